/*
 * Defines what each scene provides, so SceneMng can drive it every frame: drawing, updating,
 * touch, back key, pause and reset.
 */
package com.melverio.turbo.scene;

import com.melverio.game.spirit.CustomMotionEvent;

import javax.microedition.khronos.opengles.GL10;

public abstract class Scene {
	public abstract void draw(GL10 gl);
	public abstract void updata();
	public abstract void touch(CustomMotionEvent event);
	public abstract boolean backKeyDown();
	public abstract void onPause();
	public abstract void reset();
}
