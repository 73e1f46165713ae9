/*
 * Base for textures. It keeps the resolution id, the folder id and the owning texture set. The
 * one-argument getVertexArray places the texture at the origin.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;

public abstract class AbstractTexture implements Texture {

	protected int _resolutionId;
	protected int _folderId;
	/**
	 * Set by registerTextures through setParent, and null until then.
	 */
	protected AbstractGLTextures _parent;

	public AbstractTexture(int resolutionId, int folderId) {
		_resolutionId = resolutionId;
		_folderId = folderId;
	}

	@Override
	public float[] getVertexArray(ScaleType type) {
		return getVertexArray(0, 0, type);
	}

	@Override
	public void setParent(AbstractGLTextures parent) {
		_parent = parent;
	}
}
