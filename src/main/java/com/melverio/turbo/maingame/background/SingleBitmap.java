/*
 * Holds one placed background picture with its unscaled position, converted by Scale.getMin at
 * draw time. needDraw marks the slot as busy, and RowBg.addPic only reuses slots whose needDraw is
 * false.
 */
package com.melverio.turbo.maingame.background;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;

import javax.microedition.khronos.opengles.GL10;

public class SingleBitmap {
	private float _x;
	private float _y;
	private Bitmap _pic;
    private boolean needDraw;
	public SingleBitmap() {
		reset();

	}

	public void addPic(Bitmap pic, float x, float y) {
		_pic = pic;
		_x = x;
		_y = y;
		needDraw = true;
	}

	public void draw(GL10 gl) {
		if (needDraw) {
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(_x), Scale.getMin(_y), 0);
			_pic.draw(gl);
			gl.glPopMatrix();
		}
	}

	public boolean isDrawing() {
		return needDraw;
	}

	public void move(float distance) {
		if (!needDraw) {
			return;
		}
		_x -= distance;

		// Frees the slot once the picture's right edge has moved past the left threshold.
		if (_x + _pic.getWidth() < -Scale.getMin(800f)) {
			needDraw = false;
		}
	}

	public void reset() {

		needDraw = false;
	}
}
