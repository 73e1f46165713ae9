/*
 * Base for animations over several textures. The constructor looks up each frame's texture, and
 * init builds one texture-coordinate buffer per frame. The subclass's draw then uses the frame at
 * _curIndex.
 */
package com.melverio.game.opengl;

import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

/*
 * frames of an animation; the subclass sets its scale type and then calls init()
 */
public abstract class BitmapSeries extends BitmapConstants {

	protected Texture[] _textures;
	protected int _curIndex;
	/**
	 * The subclass sets _width and _height; they stay 0 otherwise.
	 */
	protected float _width;
	protected float _height;
	protected ByteBuffer[] textureBytes;

	public BitmapSeries(AbstractGLTextures textures, int[] textureIds) {
		_textures = new Texture[textureIds.length];
		for (int i = 0; i < textureIds.length; i++) {
			_textures[i] = textures.getGLTexture(textureIds[i]);
		}
	}

	protected void init() {
		textureBytes = new ByteBuffer[_textures.length];
		for (int i = 0; i < _textures.length; i++) {
			// 32 bytes hold the four (u, v) float pairs of one frame.
			textureBytes[i] = ByteUtil.byteBuffer(32);
			ByteUtil.asFloatBuffer(textureBytes[i]).put(_textures[i].getTextureArray());
		}
	}

	public abstract void draw(GL10 gl);

	public float getHeight() {
		return _height;
	}

	public int getLength() {
		return _textures.length;
	}

	public float getWidth() {
		return _width;
	}

	public void setFrame(int frame) {
		// Wraps past the end: with 4 frames, frame 6 shows index 2. frame must not be negative,
		// since % keeps the sign.
		_curIndex = frame % _textures.length;
	}
}
