package com.melverio.game.layout;

public class Screen {

	public static Screen CURRENT_SCREEN;

	private int _width;
	private int _height;

	public Screen(int width, int height) {
		_width = width;
		_height = height;
	}

	// true when the size changed; Scale and BmpScaler read the new one
	public boolean setBounds(int width, int height) {
		if (width == _width && height == _height)
			return false;
		_width = width;
		_height = height;
		return true;
	}

	public int getHeight() {
		return _height;
	}

	public int getWidth() {
		return _width;
	}
}
