/*
 * Shows a countdown bar for a timed effect. `show` picks an icon from the type constant and sets
 * both the total and the remaining time. `update` subtracts each frame's span and rebuilds the
 * seconds text. `draw` shows the panel only while time remains: background, icon, a bar scaled by
 * the remaining fraction, and the text for every type except JUMP.
 */
package com.melverio.turbo.maingame.panel;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.resource.pic.ItemRes;

import javax.microedition.khronos.opengles.GL10;

public class EffectTimePanel {

	public static final int SPEED = 0;
	public static final int FREEZE = 1;
	public static final int SLOW = 2;
	public static final int JUMP = 3;
	public static final int FALL = 4;

	private int _type;
	private Bitmap _flag;
	private Bitmap _bg;
	private Bitmap _piece;

	private float _panelX, _panelY;

	private Bitmap boy, girl;

	private GLText _timeText;

	private int _showTime;
	private int _totalTime;

	public EffectTimePanel(GLTextures textures) {
		_bg = new Bitmap(textures, 440, ScaleType.KeepRatio);
		_piece = new Bitmap(textures, 441, ScaleType.KeepRatio);
		_panelX = Scale.getX(400);
		_panelY = Scale.getY(100);
		_timeText = new GLText(220, 16, ScaleType.KeepRatio);
		_timeText.setAligh(AlignType.CENTER).setFontSize(12).setFontColor(0xff000000);

		boy = new Bitmap(textures, 193, ScaleType.KeepRatio);
		girl = new Bitmap(textures, 194, ScaleType.KeepRatio);

	}

	public void draw(GL10 gl) {
		if (_showTime > 0) {
			gl.glPushMatrix();
			gl.glTranslatef(_panelX, _panelY, 0);
			gl.glTranslatef(-_bg.getWidth() / 2, -_bg.getHeight() / 2, 0);
			_bg.draw(gl);

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(32), Scale.getMin(30), 0);
			gl.glTranslatef(-_flag.getWidth() / 2, -_flag.getHeight() / 2, 0);
			_flag.draw(gl);
			gl.glPopMatrix();

			gl.glTranslatef(Scale.getMin(65), Scale.getMin(24), 0);
			gl.glPushMatrix();
			// Multiplying by 1f avoids integer division. For example, 1500 ms left of 3000 gives a
			// horizontal scale of 110 × 0.5 = 55.
			gl.glScalef(110 * (_showTime / (_totalTime * 1f)), 1, 0);
			_piece.draw(gl);
			gl.glPopMatrix();

			// JUMP shows only the bar, with no seconds text.
			if (_type != JUMP) {
				_timeText.draw(gl);
			}
			gl.glPopMatrix();
		}

	}

	public void reset() {
		// Hides the panel at once, because `draw` and `update` both require a positive remaining
		// time.
		_showTime = 0;
	}

	public void show(int type, int time) {
		_type = type;
		// A type outside the five constants leaves `_flag` as it was from the previous `show`.
		switch (_type) {
		case SPEED:
			_flag = ItemRes.getPic(0);
			break;
		case FREEZE:
			_flag = ItemRes.getPic(1);
			break;
		case SLOW:
			_flag = ItemRes.getPic(3);
			break;
		case JUMP:
			_flag = ItemRes.getPic(2);
			break;
		case FALL:
			// FALL uses the avatar picture instead of an item picture: avatar 0 picks `boy`, any
			// other value picks `girl`.
			_flag = (Param.avatar == 0) ? boy : girl;
			break;
		}
		_totalTime = time;
		// `_totalTime` is kept separately so the bar width can be taken as a fraction of the
		// original time.
		_showTime = time;
	}

	public void update() {
		if (_showTime > 0) {
			_showTime -= Game.getLastSpanTime();
			
			_timeText.resetText();
			// Shows seconds and truncated tenths: 2350 ms gives "2.3". On the last frame the time
			// may drop below zero, for example −40, which formats as "0.0"; that text is never
			// drawn because `draw` stops at ≤ 0.
			_timeText.addText((_showTime / 1000) + "." + (_showTime % 1000) / 100);
		}
	}

}
