/*
 * Tracks a target point through the static x and y, which needDraw and other classes read for
 * culling. setTarget sets the goal and update moves toward it each frame. Before the race starts,
 * a 200-unit lead that shrinks by one per 10 ms pushes the goal forward.
 */
package com.melverio.turbo.maingame;

import com.melverio.turbo.Game;
import com.melverio.turbo.scene.MainGame;

public class TurboCamera {
	public static int x, y;
	
	public static int deltaX;
	
	private int _targetX, _targetY;
	private boolean _isInching;
	
	private int _beginDeltaX;
	private boolean _beginning;
	
	public static boolean needDraw(float px) {
		// The visible band runs from 100 before x to 900 after it.
		if (px > x - 100 && px < x + 900) {
			return true;
		}
		return false;
	}
	
	public void reset() {
		x = 0;
		y = 0;
		
		_targetX = 0;
		_targetY = 0;
	
		_isInching = false;
		_beginning = true;
		_beginDeltaX = 200;
	}
	
	public void setInching(boolean isIn) {
		_isInching = isIn;
	}
	
	public void setTarget(int xx, int yy) {
		_targetX = _beginDeltaX + xx;
		_targetY = yy;
		// Negative y is clamped to 0, y below 400 is divided by 2.5 (300 gives 120), and higher y
		// drops by 240 (500 gives 260).
		if(_targetY < 0){
			_targetY = 0;
		} else if(_targetY < 400){
			_targetY = (int)(_targetY/2.5f); 
		} else {
			_targetY -= 240;
		}

	}
	
	public void update() {
		if(MainGame.isStart()){
			_beginning = false;
			_beginDeltaX = 0;
		}
		if(_beginning){
			if(_beginDeltaX > 0){
				_beginDeltaX -= Game.getLastSpanTime()/10;			
			} else {
				_beginDeltaX = 0;
			}
		}
		deltaX = (_targetX - x);
		// Without inching the camera covers the whole gap in one frame; inching moves the gap
		// times span/100 (16 ms gives 16%) with steps of at least 10 and ends within 30.
		if (_isInching) {
			if (Math.abs(deltaX) < 30)
				_isInching = false;
			deltaX *= Game.getLastSpanTime()/100f;
			if (Math.abs(deltaX) < 10 && Math.abs(deltaX) > 0)
				deltaX = 10 * Math.abs(deltaX)/deltaX;
		}
		// Vertical movement always eases by span/150 of the gap.
		int deltaY = (int) ((_targetY - y ) * Game.getLastSpanTime() / 150);
		x += deltaX;
		y += deltaY;
	}
}
