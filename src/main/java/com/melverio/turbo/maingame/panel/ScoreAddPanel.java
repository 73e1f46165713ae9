/*
 * Shows popping score numbers and adds each score to the panel. Two SingleScore slots alternate,
 * so a new score starts in front while the previous one finishes its animation behind it. update
 * advances both slots and draw paints the back one first, so the newest number is on top.
 */
package com.melverio.turbo.maingame.panel;

import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.maingame.Panel;
import com.melverio.turbo.maingame.TurboCamera;

import javax.microedition.khronos.opengles.GL10;

public class ScoreAddPanel {
	/**
	 * Shared horizontal position for every score; it is unscaled and passed through Scale.getX
	 * when drawn.
	 */
	private static float x = 200.0f;
	private Panel _panel;
	
	
	private SingleScore _fShow;
	private SingleScore _bShow;
	
	private TurboCamera _camera;

	public ScoreAddPanel(GLTextures textures, TurboCamera camera, Panel panel){
		_panel = panel;
		_fShow =new SingleScore(textures);
		_bShow =new SingleScore(textures);
		_camera = camera;
	}
	
	public void draw(GL10 gl) {
		
		_bShow.draw(gl);
		_fShow.draw(gl);
		
	}

	public void reset() {
		_fShow.clear();
		_bShow.clear();
	}

	public void show(int score, int mult, float y){
		// Swap before showing, so the slot still animating the last score becomes the back one and
		// is not cut short.
		SingleScore temp = _bShow;
		_bShow = _fShow;
		_fShow = temp;
		_fShow.show(score,mult,y);
		_panel.addScore(score);
	}

	public void update() {
		_fShow.update();
		_bShow.update();
	}
	

	

	
	public  class SingleScore {

		private BitmapTiles _num;

		private float _basalScale;
		private int _showTime;
		private float _scale;
		
		private float _y;

		public SingleScore(GLTextures textures) {
			_num = new BitmapTiles(textures, 305, 10);
			// Any _showTime of 2000 or more keeps the number hidden; 3000 is the idle state.
			_showTime = 3000;
		}

		public void clear(){
			_showTime = 3000;
		}


		public void draw(GL10 gl) {
			if (_showTime < 2000) {
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getX(x-3), Scale.getMin(_y), 0);
				gl.glScalef(_scale * _basalScale, _scale * _basalScale, 0);
				// Shift left by half the number's width so that it is centred on x.
				gl.glTranslatef(-_num.getWidth() / 2, 0, 0);
				
				_num.draw(gl);
				
				gl.glPopMatrix();
			}
		}
		
		public void show(int score,int mult,float y) {

			_y=y-TurboCamera.y;
			// The multiplier is capped at 4: mult 2 gives 0.9 + 0.3 = 1.2, and any mult of 4 or
			// more gives 1.5.
			_basalScale =0.9f + 0.15f*(mult>4?4:mult);
			
			_num.setNumber(score);
			_showTime = 0;
			_scale = 0;
		}

		public void update() {
			if (_showTime < 2000) {
				_showTime += Game.getLastSpanTime();
				// Timeline: it grows to 200/160 = 1.25 by 200 ms, settles to 1.25 - 80/320 = 1.0
				// by 280 ms, holds until 1500 ms, then shrinks to 0 at 1700 ms and hides at 2000
				// ms.
				if (_showTime < 200) {
					_scale = _showTime / 160.0f;
				} else if (_showTime < 280) {
					_scale = 1.25f - (_showTime - 200) / 320.0f;
				} else if (_showTime < 1500) {
					_scale = 1.0f;
				} else {
					_scale = (1700 - _showTime) / 200.0f;
					if (_scale < 0.0f) {
						_scale = 0;
					}
				}
			}
		}
	}
}
