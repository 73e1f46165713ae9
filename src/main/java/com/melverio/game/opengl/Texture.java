/*
 * The contract AbstractGLTextures and the drawables use to load, free, bind and place a texture.
 * It covers the GL name, the residency folder, texture coordinates, scaled vertices and size.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public interface Texture {

	void delTextures(GL10 gl);

	void ensureLoad(GL10 gl);

	int getFolderId();

	float[] getTextureArray();

	int getTextureId();

	// lower-left corner at (x, y), size scaled by BmpScaler
	float[] getVertexArray(float x, float y, ScaleType type);

	float[] getVertexArray(ScaleType type);

	int height();

	void resetLoadFlag();

	void setParent(AbstractGLTextures parent);

	void setTextureId(int textureId);

	int width();
}
