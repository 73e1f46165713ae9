/*
 * Represents one pooled projectile: add sets it up by type, update moves, animates and expires it,
 * and hitting frees it and reports its type. NONE marks a free slot that Shell's pool can refill.
 */
package com.melverio.turbo.maingame;

import android.graphics.Point;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.Game;
import com.melverio.turbo.maingame.player.Player;
import com.melverio.turbo.resource.pic.ShellRes;

import javax.microedition.khronos.opengles.GL10;

public class SingleShell {

	public static final int NONE = 0;
	public static final int FREEZE = 1;
	public static final int SWAP = 2;
	public static final int ENLACE = 3;
	
	private int _type;

	private float _alpha;
	
	private Point _p;
	private Player _master;
	private int _angle;

	private Bitmap _pic;

	private int _deltaY;
	private int _speedX;

	private int _existTime;
	
	public SingleShell() {
		_type = NONE;
		_p = new Point();
	}

	public SingleShell add(int x, int y, int type, int speed, Player master) {
		_p.x = x;
		_p.y = y;
		_master = master;
		_angle = 0;
		_alpha = 0;
		_deltaY = 0;
		_type = type;
		_pic = ShellRes.getPic(_type);
		// SWAP lasts 2.5 s and FREEZE 10 s, both moving at the given speed; ENLACE and any other
		// type stay in place for 10 s.
		if(_type == SWAP){
			_speedX = speed;
			_existTime = 2500;
		} else if(_type == FREEZE){
			_speedX = speed;
			_existTime = 10000;
		} else {
			_speedX = 0;
			_existTime = 10000;
		}
		return this;
	}

	public void draw(GL10 gl) {
		if (_type != NONE) {
			if (TurboCamera.needDraw(_p.x)) {
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(_p.x), Scale.getMin(_p.y + _deltaY), 0f);
				gl.glRotatef(_angle, 0f, 0f, -1f);
				gl.glTranslatef(-_pic.getWidth() / 2f, -_pic.getHeight() / 2f, 0f);
				// Only ENLACE pulses its opacity; the colour is set back to opaque white after
				// drawing so later sprites are unaffected.
				if(_type == ENLACE){
					gl.glColor4f(1f, 1f, 1f, 0.5f+_alpha);
				}
				_pic.draw(gl);
				gl.glColor4f(1f, 1f, 1f, 1f);
				gl.glPopMatrix();
			}
		}
	}
	
	public int getType(){
		return _type;
	}

	public Player getMaster() {
		return _master;
	}

	public Point getPoint() {
		return _p;
	}

	public int hitting() {
		int type = _type;
		_type = NONE;
		return type;
	}
	
	public boolean isNone(){
		return _type == NONE;
	}

	public void update() {
		if (_type != NONE) {
			
			if (_existTime > 0) {
				_existTime -= Game.getLastSpanTime();
				if (_existTime <= 0) {
					_type = NONE;
				}
			}

			// Speed is per second, scaled by the elapsed milliseconds; the shell still moves on
			// the frame it expires.
			_p.x += _speedX * Game.getLastSpanTime() / 1000;
			if(_type == FREEZE || _type == SWAP){
				// Spins one degree per millisecond, wrapped into 0 to 359.
				_angle += Game.getLastSpanTime();
				_angle %= 360;				
			} else if (_type == ENLACE) {
				// bob up and down with a 1080 ms period while pulsing the alpha
				_deltaY = (int) (3f * Math.sin((float) (3.141592653589793 * (Game.getGameTime() % (360 * 3)) / (180 * 3.0))));
				// Triangle wave over 1000 ms: time 0 gives 1, halved to 0.5, and time 500 gives 0,
				// so the drawn opacity 0.5 + _alpha swings between 0.5 and 1.
				_alpha = Math.abs(Game.getGameTime() % 1000 - 500) / 500f;
				_alpha /= 2f;
			}
		}
	}
}
