/*
 * Contract for a detail panel keyed by an integer type and a lock flag, which it updates, answers
 * touches for and draws with OpenGL.
 */
package com.melverio.turbo.status;

import com.melverio.game.spirit.CustomMotionEvent;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractInfoPanel {
	protected int _type;

	public abstract void update();

	public abstract boolean touch(CustomMotionEvent event);

	public abstract void draw(GL10 gl);

	public abstract void setType(int type, boolean isLock);
}
