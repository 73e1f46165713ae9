/*
 * Animates one short-lived trail particle: add places it at a point with random velocity and size,
 * update moves it under constant downward acceleration for 500 ms, and draw fades it in its last
 * 100 ms. isNone lets Shell reuse it once its time is up.
 */
package com.melverio.turbo.maingame;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.Game;
import com.melverio.turbo.resource.pic.ShellRes;

import javax.microedition.khronos.opengles.GL10;

public class ShellEffect {

	private int _showTime;

	private float _x;
	private float _y;

	private float _speedY;
	private float _speedX;

	private Bitmap _pic;

	private float _scale;

	private int _type;

	private static final int G = 1000;
	
	public ShellEffect() {
		_showTime = 0;
	}
	
	public ShellEffect add(int x, int y, int type){
		_x = x;
		_y = y;
		_pic = ShellRes.getPic(type);
		if(type == SingleShell.ENLACE){
			// ENLACE puffs drift either way (-100 to 99); other types move 200 to 299 one way.
			_speedX = Game.getRandom().nextInt(200) - 100;
		} else {
			_speedX = 200 + Game.getRandom().nextInt(100);
		}
		_speedY = Game.getRandom().nextInt(200);
		// Gives a scale of 0.20 to 0.49.
		_scale = Game.getRandom().nextInt(30) + 20;
		_scale /= 100f;
		_showTime = 500;
		return this;
	}

	public void draw(GL10 gl) {
		if (TurboCamera.needDraw(_x)) {
			if (_showTime > 0) {
				// Alpha stays 1 until the last 100 ms, so 50 ms left gives 0.5, drawn at half that
				// opacity.
				float alpha = _showTime / 100f;
				if (alpha > 1) {
					alpha = 1;
				}
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(_x), Scale.getMin(_y), 0f);
				gl.glScalef(_scale, _scale, 0f);
				gl.glColor4f(alpha, alpha, alpha, alpha / 2);
				gl.glTranslatef(-_pic.getWidth() / 2f, -_pic.getHeight() / 2f, 0f);
				_pic.draw(gl);
				gl.glColor4f(1f, 1f, 1f, 1f);
				gl.glPopMatrix();
			}
		}
	}
	
	public boolean isNone(){
		return _showTime <= 0;
	}

	public void update() {
		if (_showTime > 0) {
			_x += _speedX * Game.getLastSpanTime() / 1000f;
			_y += _speedY * Game.getLastSpanTime() / 1000f;
			// G lowers vertical speed by 1000 per second.
			_speedY -= G * Game.getLastSpanTime() / 1000f;
			_showTime-= Game.getLastSpanTime();
		}
	}

}
