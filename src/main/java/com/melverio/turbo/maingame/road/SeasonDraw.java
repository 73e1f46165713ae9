package com.melverio.turbo.maingame.road;

import android.graphics.Rect;

import javax.microedition.khronos.opengles.GL10;

/**
 * scenery of one season; set() points it at the road unit to decorate
 */
public abstract class SeasonDraw {

	// the unit's box, bottom is its surface
	protected Rect _rect;
	// 0..99, picks the layout and its optional props
	protected int _typeRate;
	// length class 1..4
	protected int _length;

	public void set(Rect rect, int typeRate, int length) {
		_rect = rect;
		_typeRate = typeRate;
		_length = length;
	}

	public abstract void drawBack(GL10 gl);

	public abstract void drawFront(GL10 gl);

	public abstract void drawSlab(GL10 gl);
}
