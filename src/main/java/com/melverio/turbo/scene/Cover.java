/*
 * Title screen that draws a background, the game title, start and share buttons and music and
 * sound toggles, and turns touches into actions. A press on a list button records its index, and a
 * release fires it only if that button is still pressed and the finger is still over it; only the
 * start button, index 0, leads anywhere, to stage selection. The toggles flip global flags, save
 * them at once and show "on" as the pressed look. reset brings the toggles' look and the music in
 * line with the stored flags.
 */
package com.melverio.turbo.scene;

import android.view.MotionEvent;

import com.melverio.game.global.GlobalParam;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.Sounds;

import javax.microedition.khronos.opengles.GL10;

public class Cover extends Scene {
	private Bitmap _bg;
	private Bitmap _turboText;

	private GLButton _startButton;

	private GLButton _moreButton;

	private GLButton _rateButton;

	private GLButton _shareButton;

	private GLButton _musicBtn;

	private GLButton _soundBtn;

	private int _pressedID;

	private GLButton[] _buttonList;

	public Cover(GLTextures textures) {

		_bg = new Bitmap(textures, 165);
		_turboText = new Bitmap(textures, 512);

		_startButton = new GLButton(textures, 109, 108,
				ScaleType.KeepRatio, 567.0f, 183.0f);
		_musicBtn = new GLButton(textures, 91, 92,
				ScaleType.KeepRatio, 524.0f, 26.0f);
		_soundBtn = new GLButton(textures, 93, 94,
				ScaleType.KeepRatio, 604.0f, 26.0f);

		_shareButton = new GLButton(textures, 103,
				102, ScaleType.KeepRatio, 684.0f, 26.0f);

		// Only these two buttons take part in the press-and-release handling; the toggles are
		// checked separately.
		_buttonList = new GLButton[] { _startButton, _shareButton };
	}

	/**
	 * Pressed means on; the music toggle also starts the current track when turned on and stops
	 * all sound when turned off.
	 */
	private void setMSBtn(boolean i, GLButton btn) {
		if (i) {
			btn.press();
			if (btn == _musicBtn) {
				Game.sound.playSound(Param.currentMusic);
			}
		} else {
			btn.release();
			if (btn == _musicBtn) {
				Game.sound.stopAll();
			}
		}
	}

	@Override
	public boolean backKeyDown() {
		return false;
	}

	@Override
	public void draw(GL10 gl) {
		_bg.draw(gl);

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(335), Scale.getMin(360), 0);
		_turboText.draw(gl);
		gl.glPopMatrix();

		for (int i = 0; i < _buttonList.length; i++) {
			_buttonList[i].draw(gl);
		}
		_musicBtn.draw(gl);
		_soundBtn.draw(gl);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void reset() {
		setMSBtn(GlobalParam.MUSIC_FLAG, _musicBtn);
		setMSBtn(GlobalParam.SOUND_FLAG, _soundBtn);
	}

	@Override
	public void touch(CustomMotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			for (int i = 0; i < _buttonList.length; i++) {
				if (_buttonList[i].contains(event.getX(0), event.getY(0))) {
					_buttonList[i].press();
					_pressedID = i;
					break;
				}
			}
			// Toggles react on touch down, and else-if lets one event flip at most one of them.
			if (_musicBtn.contains(event.getX(0), event.getY(0))) {
				GlobalParam.MUSIC_FLAG = !GlobalParam.MUSIC_FLAG;
				Save.storeSoundFlags();
				setMSBtn(GlobalParam.MUSIC_FLAG, _musicBtn);

			} else if (_soundBtn.contains(event.getX(0), event.getY(0))) {
				GlobalParam.SOUND_FLAG = !GlobalParam.SOUND_FLAG;
				Save.storeSoundFlags();
				setMSBtn(GlobalParam.SOUND_FLAG, _soundBtn);
			}
			break;
		case MotionEvent.ACTION_UP:
			// _pressedID keeps its last value (initially 0), so after a down that hit no list
			// button this checks an earlier button; the isPressed test keeps it from firing.
			if (_buttonList[_pressedID].isPressed()) {
				if (_buttonList[_pressedID].contains(event.getX(0), event.getY(0))) {
					Game.sound.playSound(Sounds.CLICK);
					switch (_pressedID) {
					case 0:
						SceneMng.tranScene(SceneMng.STAGESELECT);
						break;

					default:
						break;
					}
				}
			}
			// Released whether or not the action fired, so dragging off a button cancels it.
			_buttonList[_pressedID].release();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}

	}

	@Override
	public void updata() {

	}

}
