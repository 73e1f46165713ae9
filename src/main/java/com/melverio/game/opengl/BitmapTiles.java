/*
 * Shows a number as a row of digit tiles cut from one texture strip split into maxCount equal
 * columns. init builds an index buffer for maxCount quads once. setNumber splits an int into
 * digits, pads to the minimum digit count, and passes them to setTiles. updateBuffers then
 * rewrites texture coordinates and vertex positions for each digit, laid left to right. draw
 * issues indices only for the tiles currently filled.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.DigitUtil;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BitmapTiles extends BitmapConstants {

	protected ByteBuffer textureBytes = null;
	protected ByteBuffer verticesBytes = null;
	protected ByteBuffer indexBytes = null;

	protected FloatBuffer textureBuffer = null;
	protected FloatBuffer verticesBuffer = null;
	protected ShortBuffer indexBuffer = null;

	private float[] textureCoords = new float[8];
	private float[] vertexCoords = new float[12];

	private SimpleTexture _texture;
	private float _height;
	private float _singleWidth;
	private int _maxCount;
	private float[] _colOffsets;
	private int[] _datas;
	private int _dataCount;
	private int _minDigits;

	// there is not gap between tiles
	public BitmapTiles(AbstractGLTextures textures, int texture_id, int maxCount) {
		this(textures, texture_id, maxCount, 0);
	}

	public BitmapTiles(AbstractGLTextures textures, int texture_id,
			int maxCount, int minDigits) {
		_texture = (SimpleTexture) textures.getGLTexture(texture_id);
		_maxCount = maxCount;
		// Column i starts at i times the column width in texture pixels, so a digit value indexes
		// its column directly.
		_colOffsets = new float[maxCount];
		_colOffsets[0] = 0;
		for (int i = 1; i < maxCount; i++) {
			_colOffsets[i] = _colOffsets[i - 1] + _texture.width() / maxCount;
		}

		_height = BmpScaler.INSTANCE.scaleY(_texture.height(),
				ScaleType.KeepRatio);
		// The scaled width minus 20 raw pixels is divided among maxCount tiles; getWidth
		// multiplies this by the shown digit count.
		_singleWidth = 1f
				* BmpScaler.INSTANCE.scaleX(_texture.width() - 10 * 2,
						ScaleType.KeepRatio) / maxCount;
		_minDigits = minDigits;
		init();
	}

	private void init() {
		// Sizes per quad: 8 texture floats in 32 bytes, 12 vertex floats in 48 bytes, and 6 shorts
		// in 12 bytes.
		textureBytes = ByteUtil.byteBuffer(32 * _maxCount);
		verticesBytes = ByteUtil.byteBuffer(48 * _maxCount);
		indexBytes = ByteUtil.byteBuffer(12 * _maxCount);

		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
		textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
		indexBuffer = ByteUtil.asShortBuffer(indexBytes);

		short moreIndexes[] = null;
		for (short i = 0; i < _maxCount; i++) {
			moreIndexes = new short[INDEX_ARRAY.length];
			for (int j = 0; j < INDEX_ARRAY.length; j++) {
				// Each quad's indices are moved by 4 vertices; quad 2, for example, uses
				// INDEX_ARRAY plus 8.
				moreIndexes[j] = (short) (INDEX_ARRAY[j] + i * 4);
			}
			this.indexBuffer.put(moreIndexes);
		}
		this.indexBuffer.position(0);
	}

	private void setTiles(int[] datas, int length) {
		_datas = datas;
		_dataCount = length;
		updateBuffers();
	}

	private void updateBuffers() {
		textureBuffer.position(0);
		verticesBuffer.position(0);

		float texHeight = _texture.height();
		float texWidth = _texture.width() / _maxCount;
		float offsetX = 0;
		int colOffset = 0;
		for (int i = 0; i < _dataCount; i++) {
			// Each data value picks a column and must be below _maxCount; _dataCount must not
			// exceed _maxCount, or the puts below overflow the buffers.
			colOffset = _datas[i];
			texWidth = _texture.width() / _maxCount;

			// inset by one pixel on each side to avoid bleeding from neighbouring tiles
			BoundUtil.setTextureArray(_colOffsets[colOffset] + 1,
					_colOffsets[colOffset] + texWidth - 1, 0, texHeight,
					_texture.wrapWidth(), _texture.wrapHeight(), textureCoords);

			textureBuffer.put(textureCoords);

			// On-screen width of one tile after removing the two inset pixels; it also moves
			// offsetX so the tiles touch without gaps.
			texWidth = BmpScaler.INSTANCE.scaleY(texWidth - 2,
					ScaleType.KeepRatio);
			BoundUtil
					.setVertexArray(offsetX, offsetX + texWidth, _height, 0, vertexCoords);
			offsetX += texWidth;
			verticesBuffer.put(vertexCoords);
		}
		textureBuffer.position(0);
		verticesBuffer.position(0);
	}

	public void draw(GL10 gl) {
		_texture.ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture._textureId);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.textureBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.verticesBytes);

		// Only 6 indices per filled tile are drawn; before setNumber, _dataCount is 0 and nothing
		// is drawn.
		gl.glDrawElements(GL10.GL_TRIANGLES, 6 * _dataCount,
				GL10.GL_UNSIGNED_SHORT, this.indexBytes);
	}

	public float getHeight() {
		return _height;
	}

	public float getWidth() {
		return _singleWidth * _dataCount;
	}

	public void setMinDigits(int minDigits) {
		_minDigits = minDigits;
	}

	public void setNumber(int count) {
		
		int[] digits = new int[10];
		int length = DigitUtil.intToDigits(count, digits);
		// The digits used are the rightLength entries from index length to the end of the 10-slot
		// array.
		int rightLength = digits.length - length;
		
		if (_minDigits > 0 && rightLength < _minDigits){
			// Padding moves the start left by the shortfall; with length 7 and _minDigits 5,
			// rightLength goes from 3 to 5 and digits[5..9] are copied. A _minDigits above 10
			// makes length negative and arraycopy throws.
			int last = _minDigits - rightLength;
			length -= last;
			rightLength = _minDigits;
		}
		
		// Moves the chosen digits to the front so setTiles reads them from index 0.
		System.arraycopy(digits, length, digits, 0, rightLength);
		setTiles(digits, rightLength);
	}
}
