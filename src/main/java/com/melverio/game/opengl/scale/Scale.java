package com.melverio.game.opengl.scale;

import com.melverio.game.layout.Screen;

/*
 * maps the 800x480 design space to screen pixels
 */
public class Scale {

	private static final float DESIGN_WIDTH = 800;
	private static final float DESIGN_HEIGHT = 480;

	public static float getX(float x) {
		return x * Screen.CURRENT_SCREEN.getWidth() / DESIGN_WIDTH;
	}

	public static float getY(float y) {
		return y * Screen.CURRENT_SCREEN.getHeight() / DESIGN_HEIGHT;
	}

	// KeepRatio: the smaller of the two factors on both axes
	public static float getMin(float v) {
		return v * Math.min(Screen.CURRENT_SCREEN.getWidth() / DESIGN_WIDTH,
				Screen.CURRENT_SCREEN.getHeight() / DESIGN_HEIGHT);
	}
}
