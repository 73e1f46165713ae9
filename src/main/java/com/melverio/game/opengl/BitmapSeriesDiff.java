/*
 * Draws one frame at a time from a series of textures of different sizes, placing each inside one
 * shared bounding box. init finds the largest raw width and height over all textures. It then
 * builds a separate 12-float vertex quad for each texture, shifted inside that box by the
 * horizontal and vertical alignment. Last, it turns _width and _height into scaled units. draw
 * binds the texture at _curIndex together with that texture's own coordinates and quad, and reuses
 * the inherited index buffer.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/*
 * this class is for a series of bitmap which be use at the same time, but bounds  are different
 */
public class BitmapSeriesDiff extends BitmapSeries{

	/**
	 * One direct buffer per texture, in the same order as _textures; each holds 48 bytes, which is
	 * 4 vertices of 3 floats of 4 bytes.
	 */
	protected ByteBuffer[] verticesBytes;
	protected FloatBuffer[] verticesBuffer;

	private ScaleType _scaleType;
	private AlignType _alignH;
	private AlignType _alignV;

	// aligns to CENTER both horizontally and vertically
	public BitmapSeriesDiff(AbstractGLTextures textures, int[] texture_ids,
			ScaleType scaleType) {
		this(textures, texture_ids, scaleType, AlignType.CENTER,
				AlignType.CENTER);
	}

	/**
	 * @param alignH
	 *            horizontal
	 * @param alignV
	 *            vertical
	 */
	public BitmapSeriesDiff(AbstractGLTextures textures, int[] texture_ids,
			ScaleType scaleType, AlignType alignH, AlignType alignV) {
		super(textures, texture_ids);
		_scaleType = scaleType;
		_alignH = alignH;
		_alignV = alignV;
		// init reads _scaleType and both alignments, so it must run after they are assigned here.
		init();
	}

	public void draw(GL10 gl) {
		int index = _curIndex;
		_textures[index].ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _textures[index].getTextureId());

		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.textureBytes[index]);
		// Unlike the identical series, the vertex data changes with the index, because each frame
		// has its own offset inside the box.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.verticesBytes[index]);

		// Six unsigned-short indices draw the quad as two triangles.
		gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT,
				this.indicesBytes);
	}

	public float getCurrentHeight() {
		return BmpScaler.INSTANCE.scaleY(_textures[_curIndex].height(), _scaleType);
	}

	public float getCurrentWidth() {
		return BmpScaler.INSTANCE.scaleX(_textures[_curIndex].width(), _scaleType);
	}

	protected void init() {
		super.init();
		int len = _textures.length;
		Texture texture = null;
		// find the max
		for (int i = 0; i < len; i++) {
			texture = _textures[i];
			// Sizes are compared in raw texture units; scaling happens only after all offsets are
			// computed.
			if (_height < texture.height())
				_height = texture.height();

			if (_width < texture.width())
				_width = texture.width();
		}
		this.verticesBuffer = new FloatBuffer[len];
		this.verticesBytes = new ByteBuffer[len];
		BmpScaler scaler = BmpScaler.INSTANCE;
		// set vertices with different align
		for (int i = 0; i < _textures.length; i++) {
			this.verticesBytes[i] = ByteUtil.byteBuffer(48);
			this.verticesBuffer[i] = ByteUtil
					.asFloatBuffer(this.verticesBytes[i]);
			texture = _textures[i];

			float startX = 0;
			switch (_alignH){
				case Left:
					startX = 0;
					break;
				case Right:
					// Right alignment shifts the quad by the whole width gap; for a box 100 wide
					// and a texture 60 wide the shift is scaleX(40), while CENTER uses half of the
					// gap, scaleX(20).
					startX = scaler.scaleX(_width - texture.width(),_scaleType);
					break;
				case CENTER:
				default:
					startX = scaler.scaleX((_width - texture.width()) / 2, _scaleType);
					break;
			}

			float startY = 0;

			switch (_alignV){
				case Top:
					// Top shifts the quad up by the full height gap and Bottom leaves it at 0, so
					// startY is measured up from the bottom edge of the box.
					startY = scaler.scaleY(_height - texture.height(),_scaleType);
					break;
				case Bottom:
					startY = 0;
					break;
				case CENTER:
				default:
					startY = scaler.scaleY((_height - texture.height()) / 2, _scaleType);
					break;
			}

			float[] vertices = texture.getVertexArray(startX, startY, _scaleType);

			this.verticesBuffer[i].put(vertices);
			this.verticesBuffer[i].position(0);
		}
		// This runs after the loop because the offsets above need the unscaled maximums.
		_width = scaler.scaleX(_width, _scaleType);
		_height = scaler.scaleY(_height, _scaleType);
	}
}
