package com.melverio.game.opengl.scale;

/*
 * scales asset pixels (drawn for 800x480) to the screen
 */
public class BmpScaler {

	public static final BmpScaler INSTANCE = new BmpScaler();

	private BmpScaler() {
	}

	public float scaleX(float x, ScaleType type) {
		return type == ScaleType.FitScreen ? Scale.getX(x) : Scale.getMin(x);
	}

	public float scaleY(float y, ScaleType type) {
		return type == ScaleType.FitScreen ? Scale.getY(y) : Scale.getMin(y);
	}
}
