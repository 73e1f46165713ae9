/*
 * Draws a round power button with a progress ring, a coin badge and a rising, fading sprite played
 * when it is pressed. Two looks are chosen by the availability flag: unavailable draws everything
 * in grey with no glow or flash, and available follows the same full-glow and light-ring flash
 * rules as the rush button. setPersent drives the progress and the ready sound, press starts the
 * float-away sprite, and update advances the pulse, flash and fade each frame before draw.
 */
package com.melverio.turbo.maingame.panel;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.Pieslice;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Sounds;

import javax.microedition.khronos.opengles.GL10;

public class ThunderButton {
	private Bitmap _coin_5k;
	private Bitmap _minus;
	private Pieslice _circle;
	private Bitmap _light;
	private Bitmap _word;
	private Bitmap _bg;
	private float _x;
	private float _y;
	private RectF _rect;
	private int _per;

	private boolean _flashFlag;
	private long _flashTime;
	private float[] _alist;
	private float pulse;
	private boolean _enoughFlag;
	/**
	 * Selects which of the two drawing branches draw uses; reset clears it.
	 */
	private boolean _isAvailable;
	/**
	 * True while the pressed sprite is fading; update clears it once _alpha reaches 0.
	 */
	private boolean _pressed;
	/**
	 * Opacity of the pressed sprite, from 1 down to 0; the sprite is drawn only while it is above
	 * 0.
	 */
	private float _alpha;
	/**
	 * Upward offset of the pressed sprite, added in screen units without scaling.
	 */
	private float _poY;

	public ThunderButton(GLTextures textures, float x, float y) {

		_bg = new Bitmap(textures, 526,
				ScaleType.KeepRatio);

		_circle = new Pieslice(textures, 302, 360);

		_light = new Bitmap(textures, 304,
				ScaleType.KeepRatio);
		_word = new Bitmap(textures, 535,
				ScaleType.KeepRatio);

		_minus = new Bitmap(textures, 300,
				ScaleType.KeepRatio);
		_coin_5k = new Bitmap(textures, 527, ScaleType.KeepRatio);
		_circle.setShowPersent(0);

		_x = x;
		_y = y;

		_alist = new float[4];

		// Hit box sized by the light sprite around the scaled centre, fixed at construction.
		_rect = new RectF(Scale.getX(x) - _light.getWidth() / 2, Scale.getY(y)
				- _light.getHeight() / 2, Scale.getX(x) + _light.getWidth() / 2,
				Scale.getY(y) + _light.getHeight() / 2);

	}

	public boolean contains(float x, float y) {

		return _rect.contains(x, y);

	}

	public void draw(GL10 gl) {

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(_x), Scale.getY(_y), 0);

		// The pressed sprite is drawn first, so the button covers it where they overlap.
		if(_alpha>0){
			gl.glPushMatrix();
			gl.glTranslatef(0, _poY, 0);
			gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
			gl.glTranslatef(-_minus.getWidth() / 2, -_minus.getHeight() / 2, 0);
			_minus.draw(gl);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glPopMatrix();
		}
	
		
		
		if(!_isAvailable){
			gl.glPushMatrix();
			gl.glTranslatef(-_bg.getWidth() / 2, -_bg.getHeight() / 2, 0);
			// glPopMatrix does not restore the colour, so this grey also tints the ring and, when
			// _enoughFlag is true, the coin badge.
			gl.glColor4f(0.5f, 0.5f, 0.5f, 1.0f);
			_bg.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			_circle.draw(gl);
			gl.glPopMatrix();
			
			if(!_enoughFlag){
				gl.glPushMatrix();
				gl.glTranslatef(-_word.getWidth() / 2, -_word.getHeight() / 2, 0);
				gl.glColor4f(1.0f, pulse, pulse, 1.0f);
				_word.draw(gl);
				gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				gl.glPopMatrix();
			}
			gl.glPushMatrix();
			gl.glTranslatef(-_bg.getWidth() / 2, -_bg.getHeight() / 2, 0);
			// The coin badge sits at a scaled offset of (54, -8) from the background's lower
			// corner.
			gl.glTranslatef(Scale.getMin(54), Scale.getMin(-8), 0);
			_coin_5k.draw(gl);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glPopMatrix();
		}else{
			if(!_enoughFlag){
				gl.glColor4f(0.5f, 0.5f, 0.5f, 1.0f);
			}
			gl.glPushMatrix();
			gl.glTranslatef(-_bg.getWidth() / 2, -_bg.getHeight() / 2, 0);
			_bg.draw(gl);
			gl.glPopMatrix();
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			
			gl.glPushMatrix();
			_circle.draw(gl);
			gl.glPopMatrix();
			
			if (_per == 1000) {
				gl.glPushMatrix();
				gl.glScalef(0.9f, 0.9f, 0);
				gl.glTranslatef(-_light.getWidth() / 2, -_light.getHeight() / 2, 0);
				gl.glColor4f(pulse, pulse, pulse, pulse);
				_light.draw(gl);
				gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				gl.glPopMatrix();
			}
			if(!_enoughFlag){
				gl.glPushMatrix();
				gl.glTranslatef(-_word.getWidth() / 2, -_word.getHeight() / 2, 0);
				gl.glColor4f(1.0f, pulse, pulse, 1.0f);
				_word.draw(gl);
				gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				gl.glPopMatrix();
			}
			
			// flash effect
			if (_flashTime < 1000) {
				// Four light rings expand and fade, staggered as computed in update.
				for (int i = 0; i < _alist.length; i++) {
					gl.glPushMatrix();
					gl.glScalef(0.9f + 0.3f * _alist[i], 0.9f + 0.3f * _alist[i], 0);
					gl.glTranslatef(-_light.getWidth() / 2, -_light.getHeight() / 2,
							0);
					gl.glColor4f(1.0f - _alist[i], 1.0f - _alist[i],
							1.0f - _alist[i], 1.0f - _alist[i]);
					_light.draw(gl);
					gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
					gl.glPopMatrix();
				}
			}
			
			gl.glPushMatrix();
			gl.glTranslatef(-_bg.getWidth() / 2, -_bg.getHeight() / 2, 0);
			gl.glTranslatef(Scale.getMin(54), Scale.getMin(-8), 0);
			_coin_5k.draw(gl);
			gl.glPopMatrix();
		}

		gl.glPopMatrix();

	}
	
	public boolean getAvailable(){
		return _isAvailable;
	}

	/**
	 * Restarts the float-away sprite from full opacity at the button centre, even if it is already
	 * running.
	 */
	public void press(){
		_pressed = true;
		_alpha = 1;
		_poY =0;
	}
	
	/**
	 * Sets the unavailable look and ends any flash; _flashTime 1000 counts as finished.
	 */
	public void reset() {
		_isAvailable = false;
		_flashFlag = false;
		_flashTime = 1000;
		_pressed = false;
	}
	public void setAvailable(boolean flag){
		_isAvailable = flag;
	}
	public void setEnough(boolean flag){
		_enoughFlag = flag;
	}

	public void setPersent(int per) {
		_per = per;
		if (per < 1000) {
			_flashFlag = true;
		} else {
			// Only the first call at 1000 after a value below it starts the flash and plays the
			// sound.
			if (_flashFlag) {
				_flashFlag = false;
				_flashTime = 0;
				Game.sound.playSound(Sounds.RUSH_READY);
			}
		}
		_circle.setShowPersent(per);
	}

	public void update() {
		// Triangle wave from 1 down to 0 and back each second, used for the glow and the red word
		// tint.
		pulse = Math.abs(Game.getGameTime() % 1000 - 500) / 500.0f;

		// flash effect calculation
		if (_flashTime < 1000) {
			_flashTime += Game.getLastSpanTime();
			for (int i = 0; i < _alist.length; i++) {
				// Rings start 160 ms apart and each takes 500 ms: at _flashTime 700, ring 0 is
				// clamped to 1 and ring 3 is (700-480)/500 = 0.44.
				_alist[i] = (_flashTime - i * 160) / 500.0f;
				if (_alist[i] < 0) {
					_alist[i] = 0;
				} else if (_alist[i] > 1) {
					_alist[i] = 1;
				}
			}
		}
		if(_pressed){
			// It fades over one second while rising 30 units a second: after 500 ms _alpha is 0.5
			// and _poY is 15.
			_alpha -= Game.getLastSpanTime()/1000.0f;
			_poY += 30*Game.getLastSpanTime()/1000.0f;
			if(_alpha<0){
				_alpha = 0;
				_pressed = false;
			}
		}

	}

}
