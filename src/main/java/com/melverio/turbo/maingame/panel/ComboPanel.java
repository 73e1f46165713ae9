/*
 * Shows a combo badge for an item type once its level reaches 2. `show` loads the item picture and
 * the level digits and arms a 5000 ms display. `update`, called once per frame, counts that time
 * down and fades the panel in or out at 1/200 per millisecond. `draw` slides the panel in from the
 * right edge. It then draws the item picture and the digits twice: a steady copy, and an enlarged
 * copy that fades out as a pulse.
 */
package com.melverio.turbo.maingame.panel;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.resource.pic.ItemRes;

import javax.microedition.khronos.opengles.GL10;

public class ComboPanel {

	private Bitmap _bg;

	private int _showTime;
	private boolean _showFlag;
	private float _alpha;
	private float _numAlpha;
	private BitmapTiles _num;
	private Bitmap _flag;
	private int _type;
	private int _level;
	private float _scale;

	public ComboPanel(GLTextures textures) {
		_num = new BitmapTiles(textures, 272, 10);
		_bg = new Bitmap(textures, 162, ScaleType.KeepRatio);
	}

	/**
	 * Only stops the display if it belongs to the given type. The panel then fades out through
	 * `update` rather than vanishing at once.
	 */
	public void cancelShow(int type) {
		if (_type == type) {
			_showFlag = false;
		}
	}

	public void draw(GL10 gl) {
		if (_alpha > 0) {
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(800), Scale.getY(325), 0);
			// The slide follows `_alpha`. At 0.5 the panel sits 0.95 of its width left of scaled x
			// 800; at 1 it sits a full width left, so its right edge meets x 800.
			gl.glTranslatef(-_bg.getWidth() * (0.9f + 0.1f * _alpha), 0, 0);
			gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
			_bg.draw(gl);

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(33) - _flag.getWidth() / 2, Scale.getMin(34) - _flag.getHeight() / 2, 0);
			_flag.draw(gl);
			gl.glPopMatrix();

			gl.glTranslatef(Scale.getMin(100), Scale.getMin(7), 0);
			gl.glPushMatrix();
			gl.glScalef(_scale, _scale, 0);
			gl.glTranslatef(-_num.getWidth() / 2, 0, 0);
			_num.draw(gl);
			gl.glPopMatrix();

			// The pulse copy grows as it fades. For example, with `_scale` 0.8 and `_numAlpha`
			// 0.5, it is drawn at 0.8 + 0.25 = 1.05.
			gl.glScalef(_scale + (1 - _numAlpha) / 2, _scale + (1 - _numAlpha) / 2, 0);
			gl.glColor4f(_numAlpha, _numAlpha, _numAlpha, _numAlpha);
			gl.glTranslatef(-_num.getWidth() / 2, 0, 0);
			_num.draw(gl);
			// Restores opaque white so later drawing is not tinted by this panel's fade.
			gl.glColor4f(1f, 1f, 1f, 1f);
			gl.glPopMatrix();
		}
	}

	public void reset() {
		_showFlag = false;
		_alpha = 0;
	}

	public void show(int type, int level) {
		if (level >= 2) {
			_level = level;
			_num.setNumber(level);
			_type = type;
			_flag = ItemRes.getPic(type);
			// The digit pulse restarts only when the panel is already mostly visible. On a fresh
			// fade-in, `_numAlpha` keeps its spent value and no pulse shows.
			if (_alpha > 0.5f) {
				_numAlpha = 1f;
			}
			// Level sets the digit size: level 2 gives 0.7, and level 5 or above is capped at 1.0.
			_scale =  0.5f + 0.1f * (level > 5 ? 5 : level);
			_showFlag = true;
			_showTime = 5000;
		}
	}

	public void update() {
		if (_showFlag) {
			if (_showTime > 0) {
				_showTime -= Game.getLastSpanTime();
				if (_showTime <= 0) {
					_showTime = 0;
					_showFlag = false;
				}
			}
			if (_alpha < 1) {
				// A full fade-in takes about 200 ms and is clamped at 1.
				_alpha += Game.getLastSpanTime() / 200f;
				if (_alpha > 1) {
					_alpha = 1;
				}
			}
			if (_numAlpha > 0) {
				_numAlpha -= Game.getLastSpanTime() / 300f;
			}
		} else {
			if (_alpha > 0) {
				// This can step slightly below 0. `draw` treats any value ≤ 0 as hidden.
				_alpha -= Game.getLastSpanTime() / 200f;
			}
		}
	}

}
