package com.melverio.game.opengl;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGame {

	// called on the GL thread once a frame, before the textures load in idle
	public abstract void drawFrame(GL10 gl);
}
