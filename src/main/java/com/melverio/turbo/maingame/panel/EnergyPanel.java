/*
 * Shows the player's energy gauge, centred at a scaled (x, y). It flips to a second bitmap when
 * `turboEnough` reports true. `update` derives two pulse alphas from game time and reads energy,
 * or the turbo percentage while in turbo mode. It steps the displayed number toward that value and
 * moves `_breakAlpha` between −1 and 1. `draw` shows the gauge while `_breakAlpha` is below 0 and
 * the break bitmap otherwise, squashing each vertically by the magnitude to give a flip.
 */
package com.melverio.turbo.maingame.panel;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.PieceBitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.maingame.player.Player;

import javax.microedition.khronos.opengles.GL10;

public class EnergyPanel {

	private Player _p;

	private Bitmap _bg;
	private PieceBitmap _enPiece;
	private Bitmap _break;

	/**
	 * Ranges from −1 to 1. Negative values show the gauge and positive values show the break
	 * bitmap; the magnitude is the vertical scale.
	 */
	private float _breakAlpha;
	private boolean _breakFlag;

	private float _turboAlhpa;
	private float _lowAlpha;

	private GLText _num;

	private RectF _rect;
	
	/**
	 * `_showEn` is the number currently displayed. `_curEn` is the target it steps toward each
	 * frame.
	 */
	private int _showEn;
	private int _curEn;
	
	private float _x, _y;

	public EnergyPanel(GLTextures textures, Player p, int x, int y) {
		_x = Scale.getX(x);
		_y = Scale.getY(y);
		_p = p;
		_bg = new Bitmap(textures, 191, ScaleType.KeepRatio);
		_break = new Bitmap(textures, 74, ScaleType.KeepRatio);
		_enPiece = new PieceBitmap(textures, 192, ScaleType.KeepRatio);
		_num = new GLText(100, 30, ScaleType.KeepRatio).setFont("spopa.ttf").setFontSize(16)
				.setAligh(AlignType.CENTER)
				.setShadowLayer(1, 0, 0, 0xff000000);
		
		// The touch area is the break bitmap's box centred on the panel position. It is fixed at
		// construction.
		_rect = new RectF(_x - _break.getWidth() / 2, _y - _break.getHeight() / 2, _x
				+ _break.getWidth() / 2, _y + _break.getHeight() / 2);
	}

	private void setBreak(boolean flag) {
		_breakFlag = flag;
	}
	
	private void setEnergy(int en){
		_curEn = en;
	}
	
	public boolean contains(float x, float y){
		return _rect.contains(x, y);
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		
		// At −1 the gauge is drawn at full height. As the value nears 0 it collapses, and past 0
		// the break bitmap grows back to full height at 1. Each half takes about 100 ms.
		if(_breakAlpha < 0){
			gl.glScalef(1, -_breakAlpha, 0);
			gl.glTranslatef(-_bg.getWidth()/2, -_bg.getHeight()/2, 0);
			
			if (_p.inTurboMode()) {
				gl.glColor4f(1f, 1f, 1f, _turboAlhpa);
			} else if (_p.getEnergy() < 10) {
				// `_lowAlpha` swings from 0 to 1, so green and blue pulse while red stays at 1,
				// giving a red throb below 10 energy.
				gl.glColor4f(1f, _lowAlpha, _lowAlpha, 1f);
			}
			gl.glPushMatrix();
			_bg.draw(gl);
			gl.glTranslatef(Scale.getMin(48), Scale.getMin(6), 0);
			_enPiece.draw(gl);
			gl.glPopMatrix();
			
			gl.glTranslatef(Scale.getX(145) - _num.getWidth() / 2, -Scale.getMin(1), 0);
			gl.glColor4f(1f, 1f, 1f, 1f);
			_num.draw(gl);
		} else {
			gl.glScalef(1, _breakAlpha, 0);
			gl.glTranslatef(-_break.getWidth()/2, -_break.getHeight()/2, 0);
			gl.glColor4f(1f, 1f, 1f, _turboAlhpa);
			_break.draw(gl);
			gl.glColor4f(1f, 1f, 1f, 1f);
		}

		gl.glPopMatrix();
	}

	public void reset() {
		_showEn = 0;
		_breakFlag = false;
		// Starts with the gauge fully shown and the displayed number at 0.
		_breakAlpha = -1;
	}

	public void turbo(){
		// Makes the displayed number count down from 100 toward the turbo percentage read in
		// `update`.
		_showEn = 100;
	}
	
	public void update() {
		// Makes a triangle wave with a 1000 ms period: game time 0 mod 1000 gives 1.0, and 500
		// gives 0.5. `_lowAlpha` then remaps the range 0.5–1.0 onto 0–1.
		_turboAlhpa = Math.abs(Game.getGameTime() % 1000 - 500) / 1000f + 0.5f;
		_lowAlpha = (_turboAlhpa - 0.5f) * 2;
		
		setEnergy(_p.getEnergy());
		setBreak(_p.turboEnough());
		if(_p.inTurboMode()){
			// In turbo mode the turbo percentage overrides the energy as the target.
			_curEn = _p.getTurboPer();
		}
		
		if(_showEn != _curEn){
			// step grows with the distance, signed towards the target
			int offset = (Math.abs(_curEn - _showEn) / 10 + 1) * (_curEn - _showEn) / Math.abs(_curEn - _showEn);
			_showEn += offset;
			_enPiece.setShowPer(_showEn / 100f);
			_num.resetText();
			_num.addText("" + _showEn);
		}
		
		if (_breakFlag) {
			_breakAlpha += Game.getLastSpanTime() / 100f;
			if(_breakAlpha > 1){
				_breakAlpha = 1;
			}
		} else {
			_breakAlpha -= Game.getLastSpanTime() / 100f;
			if(_breakAlpha < -1){
				_breakAlpha = -1;
			}
		}

	}

}
