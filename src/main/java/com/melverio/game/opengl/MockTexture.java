/*
 * A Texture whose every method does nothing: loading, deleting and setters are no-ops, ids and
 * sizes are 0, and both array getters return null. PLACE_HOLDER is one shared instance, and any
 * geometry built from its arrays would receive null.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class MockTexture implements Texture {

	public static MockTexture PLACE_HOLDER = new MockTexture();
	
	@Override
	public void delTextures(GL10 gl) {

	}

	@Override
	public void ensureLoad(GL10 gl) {

	}

	@Override
	public int getFolderId() {
		return 0;
	}

	@Override
	public float[] getTextureArray() {
		return null;
	}

	@Override
	public int getTextureId() {
		return 0;
	}

	@Override
	public float[] getVertexArray(float x, float y, ScaleType type) {
		return null;
	}

	@Override
	public float[] getVertexArray(ScaleType type) {
		return null;
	}

	@Override
	public int height() {
		return 0;
	}

	@Override
	public void resetLoadFlag() {
	}

	@Override
	public void setParent(AbstractGLTextures parent) {
	}

	@Override
	public void setTextureId(int textureId) {
	}

	@Override
	public int width() {
		return 0;
	}
}
