/*
 * a fixed square pickup: its box runs from left, y to left + 50, y + 50 in world units. draw moves
 * to the box's left and top corner in scaled units and draws the picture of its type there.
 */
package com.melverio.turbo.maingame.road;

import android.graphics.Rect;

import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.resource.pic.ItemRes;

import javax.microedition.khronos.opengles.GL10;

/**
 * a pickup in world units: 0 speed up, 1 snow cannon, 2 rocket, 3 slow trap, 4 swap
 */
public class ItemUnit {

	public static final int SIZE = 50;

	private Rect _rect;
	private int _type;

	public ItemUnit(int type, int left, int y) {
		_type = type;
		_rect = new Rect(left, y, left + SIZE, y + SIZE);
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(_rect.left), Scale.getMin(_rect.top), 0);
		ItemRes.getPic(_type).draw(gl);
		gl.glPopMatrix();
	}

	public Rect getRect() {
		return _rect;
	}

	public int getType() {
		return _type;
	}
}
