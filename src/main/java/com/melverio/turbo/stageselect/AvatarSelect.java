/*
 * Modal overlay for choosing between two avatars, owned by BigStageSelect. While shown, draw dims
 * the screen, paints the panel centred at logical (400, 240) and frames the pending pick. touch
 * consumes every event. A press on a portrait changes the pick at once. Releasing inside the
 * rectangle that was pressed, whether a portrait or close, commits through performClick, which
 * stores the choice, resets the stage selector and hides the overlay.
 */
package com.melverio.turbo.stageselect;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.resource.pic.BgRes;

import javax.microedition.khronos.opengles.GL10;

public class AvatarSelect {

	/**
	 * Remembers which area took the last ACTION_DOWN, so ACTION_UP acts only when released over
	 * that same area.
	 */
	private enum BtnPressed {
		Close, Boy, Girl
	};

	private boolean _needShow;
	private BigStageSelect _bss;
	private Bitmap _bg;
	private Bitmap _fg;
	private GLText _black;
	private Bitmap _closeBtn;

	private Bitmap _selectFrame;

	/**
	 * Hit areas hold absolute screen pixels, measured from the top-left of the centred _fg image.
	 * The boy spans offsets 9 to 229 across, the girl 248 to 468, and both span 10 to 267 down.
	 */
	private RectF _boy;
	private RectF _girl;

	/**
	 * Pending pick, where 0 is the boy and 1 the girl. It only becomes Param.avatar in
	 * performClick.
	 */
	private int _slctedAvt;
	private RectF _close;
	private BtnPressed _btnPressed;

	public AvatarSelect(GLTextures textures, BigStageSelect bss) {
		_bss = bss;
		_bg = new Bitmap(textures, 201, ScaleType.KeepRatio);
		_fg = new Bitmap(textures, 50, ScaleType.KeepRatio);
		_black = BgRes.getWhiteBg();

		_closeBtn = new Bitmap(textures, 204,
				ScaleType.KeepRatio);
		_selectFrame = new Bitmap(textures, 308,
				ScaleType.KeepRatio);

		_boy = new RectF();
		_boy.left = Scale.getX(400) - _fg.getWidth() / 2 + Scale.getMin(9);
		_boy.right = Scale.getX(400) - _fg.getWidth() / 2 + Scale.getMin(229);
		_boy.top = Scale.getY(240) - _fg.getHeight() / 2 + Scale.getMin(10);
		_boy.bottom = Scale.getY(240) - _fg.getHeight() / 2 + Scale.getMin(267);

		_girl = new RectF();
		_girl.left = Scale.getX(400) - _fg.getWidth() / 2 + Scale.getMin(248);
		_girl.right = Scale.getX(400) - _fg.getWidth() / 2 + Scale.getMin(468);
		_girl.top = Scale.getY(240) - _fg.getHeight() / 2 + Scale.getMin(10);
		_girl.bottom = Scale.getY(240) - _fg.getHeight() / 2
				+ Scale.getMin(267);

		// Close is an 80-unit square measured from the top-left of the larger _bg panel, at
		// offsets 585 to 665 across and 315 to 395 down.
		_close = new RectF();
		_close.left = Scale.getX(400) - _bg.getWidth() / 2 + Scale.getMin(585);
		_close.right = Scale.getX(400) - _bg.getWidth() / 2 + Scale.getMin(665);
		_close.top = Scale.getY(240) - _bg.getHeight() / 2 + Scale.getMin(315);
		_close.bottom = Scale.getY(240) - _bg.getHeight() / 2
				+ Scale.getMin(395);
	}

	private void performClick() {
		// Writes happen only on a real change: the outgoing avatar's data is saved before
		// Param.avatar switches, then the new avatar's data is reset, the choice is persisted
		// under "F" and the selector is reset. Close also comes here, so it commits any pick made
		// by a portrait press.
		if (_slctedAvt != Param.avatar) {
			Game.saveAvatarData(Param.avatar);
			Param.avatar = _slctedAvt;
			Game.resetAvatarData();
			Save.saveData("F", Param.avatar);
			_bss.reset();
		}
		setShow(false);
	}

	public void draw(GL10 gl) {
		if (_needShow) {
			// The full-screen background is tinted black at 60% alpha to dim the scene, and the
			// colour returns to opaque white before the panel is drawn.
			gl.glColor4f(0, 0, 0, 0.6f);
			_black.draw(gl);
			gl.glColor4f(1, 1, 1, 1);

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(400), Scale.getY(240), 0);

			gl.glPushMatrix();
			gl.glTranslatef(-_bg.getWidth() / 2, -_bg.getHeight() / 2, 0);
			_bg.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(-_fg.getWidth() / 2, -_fg.getHeight() / 2, 0);
			_fg.draw(gl);
			gl.glPopMatrix();

			gl.glTranslatef(Scale.getMin(296) - _closeBtn.getWidth() / 2,
					Scale.getMin(166) - _closeBtn.getHeight() / 2, 0);
			_closeBtn.draw(gl);

			gl.glPopMatrix();

			// The frame is drawn outside the centring matrix because the hit rectangles already
			// hold screen coordinates.
			gl.glPushMatrix();
			if (_slctedAvt == 0) {
				gl.glTranslatef(_boy.left, _boy.top, 0);
			} else {
				gl.glTranslatef(_girl.left, _girl.top, 0);
			}
			_selectFrame.draw(gl);
			gl.glPopMatrix();
		}
	}

	public void setShow(boolean show) {
		_needShow = show;
		if (_needShow) {
			// Opening starts the frame on the current avatar.
			_slctedAvt = Param.avatar;
		}
	}

	public boolean touch(CustomMotionEvent event) {
		if (_needShow) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				_btnPressed = null;
				if (_boy.contains(event.getX(0), event.getY(0))) {
					_slctedAvt = 0;
					_btnPressed = BtnPressed.Boy;
				} else if (_girl.contains(event.getX(0), event.getY(0))) {
					_slctedAvt = 1;
					_btnPressed = BtnPressed.Girl;
				} else if (_close.contains(event.getX(0), event.getY(0))) {
					_btnPressed = BtnPressed.Close;
				}

				if (_btnPressed != null) {
					Game.sound.playSound(Sounds.CLICK);
				}

			} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				if (_close.contains(event.getX(0), event.getY(0))) {
					if (_btnPressed == BtnPressed.Close) {
						performClick();
					}
				} else if (_boy.contains(event.getX(0), event.getY(0))) {
					if (_btnPressed == BtnPressed.Boy) {
						performClick();
					}
				} else if (_girl.contains(event.getX(0), event.getY(0))) {
					if (_btnPressed == BtnPressed.Girl) {
						performClick();
					}
				}

				_btnPressed = null;
			}
			// True tells BigStageSelect to skip its own handling of this event.
			return true;
		}
		return false;
	}

}
