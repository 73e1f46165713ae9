/*
 * Holds a screen size in pixels and the shared CURRENT_SCREEN against which every LayoutSize is
 * scaled.
 */
package com.dornelio.view;

public class Screen {
	private int _width;
	private int _height;

	public Screen(int width, int height) {
		this._width = width;
		this._height = height;
	}

	public int getHeight() {
		return _height;
	}

	public int getWidth() {
		return _width;
	}

	public static final Screen WVGA = new Screen(480, 800);

	/**
	 * This stays null until ProgressDialog sets it.
	 */
	public static Screen CURRENT_SCREEN;
}
