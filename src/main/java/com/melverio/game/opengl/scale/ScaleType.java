package com.melverio.game.opengl.scale;

public enum ScaleType {
	// x and y scaled apart to fill the screen
	FitScreen,
	// one factor for both axes
	KeepRatio
}
