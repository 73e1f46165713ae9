/*
 * Draws a single texture as an indexed quad. The constructor fills the texture-coordinate and
 * vertex buffers once, and draw binds them with the shared index buffer.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/*
 * one texture drawn with its lower-left corner at the current origin
 */
public class Bitmap extends BitmapConstants {

	protected Texture _texture;
	protected ScaleType _scaleType;
	protected FloatBuffer textureBuffer;
	protected FloatBuffer verticesBuffer;

	public Bitmap(AbstractGLTextures textures, int textureIndex) {
		this(textures, textureIndex, ScaleType.FitScreen);
	}

	public Bitmap(AbstractGLTextures textures, int textureIndex, ScaleType type) {
		_texture = textures.getGLTexture(textureIndex);
		_scaleType = type;
		// 32 bytes hold the four (u, v) float pairs, and 48 bytes hold the four (x, y, z)
		// vertices.
		textureBuffer = ByteUtil.asFloatBuffer(ByteUtil.byteBuffer(32));
		textureBuffer.put(_texture.getTextureArray());
		textureBuffer.position(0);
		verticesBuffer = ByteUtil.asFloatBuffer(ByteUtil.byteBuffer(48));
		// The vertex size comes from the screen at construction time, so a later Screen.setBounds
		// does not change it.
		verticesBuffer.put(_texture.getVertexArray(_scaleType));
		verticesBuffer.position(0);
	}

	public void draw(GL10 gl) {
		// Uploads the texture here if it is not in GL memory yet, so drawing does not wait for
		// loadInIdle.
		_texture.ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.getTextureId());
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indicesBytes);
	}

	/**
	 * Sizes are recomputed from the current screen on each call.
	 */
	public float getHeight() {
		return BmpScaler.INSTANCE.scaleY(_texture.height(), _scaleType);
	}

	public float getWidth() {
		return BmpScaler.INSTANCE.scaleX(_texture.width(), _scaleType);
	}
}
