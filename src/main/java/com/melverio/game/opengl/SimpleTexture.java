/*
 * A texture taken from one whole asset image. ensureLoad decodes the file from its resolution and
 * folder path and uploads it under the GL name from setTextureId. delTextures frees that upload,
 * and _isLoaded records which of the two states holds. The drawn size is the image size times the
 * optional scale, passed through BmpScaler.
 */
package com.melverio.game.opengl;

import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/*
 * a texture made of one whole image file of the folder
 */
public class SimpleTexture extends AbstractTexture {

	/**
	 * GL texture name handed out by initTextures and reused after each delete.
	 */
	int _textureId;
	private String _fileName;
	private int _width;
	private int _height;
	/**
	 * Passed with _width and _height to BoundUtil.setTextureArray to derive the texture
	 * coordinates.
	 */
	private int _wrapWidth;
	private int _wrapHeight;
	private float _scaleX = 1;
	private float _scaleY = 1;
	private boolean _isLoaded;

	public SimpleTexture(int resolutionId, int folderId, String fileName,
			int width, int height, int wrapWidth, int wrapHeight) {
		super(resolutionId, folderId);
		_fileName = fileName;
		_width = width;
		_height = height;
		_wrapWidth = wrapWidth;
		_wrapHeight = wrapHeight;
	}

	// scales the displayed size only, not the texture coordinates
	public SimpleTexture setScale(float sx, float sy) {
		_scaleX = sx;
		_scaleY = sy;
		return this;
	}

	@Override
	public void delTextures(GL10 gl) {
		if (_isLoaded) {
			gl.glDeleteTextures(1, new int[] { _textureId }, 0);
			_isLoaded = false;
		}
	}

	@Override
	public void ensureLoad(GL10 gl) {
		// A negative resolution id means the texture is never loaded from assets, and an uploaded
		// texture is not uploaded twice.
		if (_resolutionId < 0 || _isLoaded)
			return;
		String path = _parent.getFolder(_resolutionId, _folderId) + _fileName;
		try {
			InputStream in = GlobalSession.getAssetMgr().open(path);
			android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap == null) {
				// A file that cannot be decoded becomes an Error rather than a blank texture.
				throw (new Error("Bitmap decode failed " + path));
			}
			gl.glBindTexture(GL10.GL_TEXTURE_2D, _textureId);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Uploads the decoded pixels to level 0 of the bound name, then frees the Java
			// bitmap's pixel memory.
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			bitmap.recycle();
			_isLoaded = true;
			// onLoaded then deletes the other textures of this texture's exclusive group, so at
			// most one of them stays uploaded.
			_parent.onLoaded(gl, this);
		} catch (IOException iex) {
			// A missing asset becomes an unchecked Error on the calling thread.
			throw new Error(iex);
		}
	}

	@Override
	public int getFolderId() {
		return _folderId;
	}

	@Override
	public float[] getTextureArray() {
		return BoundUtil.setTextureArray(0, _width, 0, _height, _wrapWidth, _wrapHeight);
	}

	@Override
	public int getTextureId() {
		return _textureId;
	}

	@Override
	public float[] getVertexArray(float x, float y, ScaleType type) {
		BmpScaler scale = BmpScaler.INSTANCE;
		// Gives the left edge x, the right edge x plus the scaled width, the top y plus the scaled
		// height, and the bottom y. Example: with FitScreen on a 1600x960 screen, a width of 100
		// spans x to x + 200.
		return BoundUtil.setVertexArray(x, x + scale.scaleX(width(), type),
				y + scale.scaleY(height(), type), y);
	}

	@Override
	public int height() {
		// Truncates: a height of 45 with scale 0.5 gives 22.
		return (int) (_height * _scaleY);
	}

	@Override
	public void resetLoadFlag() {
		// Forgets the upload without a GL delete, so the next ensureLoad uploads again under the
		// name given by setTextureId.
		_isLoaded = false;
	}

	@Override
	public void setTextureId(int textureId) {
		_textureId = textureId;
	}

	@Override
	public int width() {
		return (int) (_width * _scaleX);
	}

	public int wrapHeight() {
		return _wrapHeight;
	}

	public int wrapWidth() {
		return _wrapWidth;
	}
}
