/*
 * Base for status-screen panels: each holds a background bitmap and supplies its own reset, update
 * and touch handling, while drawing defaults to that background shifted slightly right.
 */
package com.melverio.turbo.status;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.turbo.GLTextures;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractPanel {
	protected Bitmap _bg;

	public AbstractPanel(GLTextures textures) {
		// Subclasses may overwrite _bg after this call to use a different background.
		_bg = new Bitmap(textures, 386);
	}

	public abstract void reset();

	public abstract void update();

	public abstract boolean touch(CustomMotionEvent event);

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(3), 0, 0);
		_bg.draw(gl);
		gl.glPopMatrix();
	}
}
