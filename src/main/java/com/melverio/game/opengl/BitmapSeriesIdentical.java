/*
 * Draws the current frame of a series whose textures all share the bounds of the first one. init
 * builds a single vertex quad from _textures[0] and sets the scaled _width and _height from it.
 * draw changes only the bound texture and its texture coordinates per index and always uses that
 * same quad.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/*
 * this class is for a series of bitmap which be use at the same time, and all bounds  are same
 */
public class BitmapSeriesIdentical extends BitmapSeries {

	protected ByteBuffer verticesBytes = null;
	protected FloatBuffer verticesBuffer = null;

	private ScaleType _scaleType;

	public BitmapSeriesIdentical(AbstractGLTextures textures, int[] texture_ids,
			ScaleType scaleType) {
		super(textures, texture_ids);
		_scaleType = scaleType;
		// The scale type must be set before init, because the quad and the sizes depend on it.
		init();
	}

	public void draw(GL10 gl) {
		int index = _curIndex;
		_textures[index].ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _textures[index].getTextureId());
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.textureBytes[index]);
		// The same vertex buffer serves every index.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.verticesBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT,
				this.indicesBytes);
	}

	protected void init() {
		super.init();
		// set vertices
		verticesBytes = ByteUtil.byteBuffer(48);
		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);

		BmpScaler scaler = BmpScaler.INSTANCE;

		// Only the first texture decides the size, so a larger later frame is stretched or cropped
		// to it; an empty series throws here.
		Texture texture = _textures[0];
		_width = scaler.scaleX(texture.width(), _scaleType);
		_height = scaler.scaleY(texture.height(), _scaleType);

		this.verticesBuffer.put(_textures[0].getVertexArray(_scaleType));
		this.verticesBuffer.position(0);

	}
}
