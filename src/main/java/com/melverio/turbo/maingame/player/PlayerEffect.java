/*
 * tracks the short effects drawn around one player and the trail of after-images behind it.
 * addEffect starts a one-shot animation in the slot given by its type. update advances every
 * running slot by the frame's span and frees a slot once its picture has played through; it also
 * samples the player's position and run frame into a short newest-first history. draw uses the
 * slot times set by update, so update runs first in a frame. drawPhantom draws that history and
 * drawTurbo draws flames timed by a clock that keeps running.
 */
package com.melverio.turbo.maingame.player;

import android.graphics.Rect;

import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.Game;
import com.melverio.turbo.resource.pic.PlayerRes;

import javax.microedition.khronos.opengles.GL10;

/**
 * effects around one player: the one-shot born (1), shot (2) and land (4)
 * animations, the turbo flames and the after-images while running fast
 */
public class PlayerEffect {

	/**
	 * one-shot effects show each frame for 60 ms, so a 5-frame picture plays for 300 ms.
	 */
	private static final int FRAME_TIME = 60;
	private static final int TURBO_FRAME_TIME = 80;
	private static final int PHANTOM_NUM = 3;
	/**
	 * one sample every 40 ms at best, three kept, so the trail reaches roughly 120 ms into the
	 * past.
	 */
	private static final int PHANTOM_SPACE = 40;

	private Player _player;

	// by effect type: time since start, -1 when idle, and where it started
	private int[] _time = new int[5];
	private int[] _x = new int[5];
	private int[] _y = new int[5];

	/**
	 * total ms seen by update; reset leaves it alone, so the flames keep their phase.
	 */
	private long _clock;

	// past positions and run frames, the newest first
	private int[] _phX = new int[PHANTOM_NUM];
	private int[] _phY = new int[PHANTOM_NUM];
	private int[] _phFrame = new int[PHANTOM_NUM];
	/**
	 * filled history slots, 0..3; drawPhantom draws only these, so empty slots never show.
	 */
	private int _phCount;
	private int _phTime;

	public PlayerEffect(Player p) {
		_player = p;
		reset();
	}

	/**
	 * type 1 is born and type 2 is shot; every other index, 0, 3 and 4 included, gets the land
	 * picture.
	 */
	private BitmapSeriesDiff getPic(int type) {
		switch (type) {
		case 1:
			return PlayerRes.getBornPic();
		case 2:
			return PlayerRes.getShotPic();
		default:
			return PlayerRes.getLandPic();
		}
	}

	/**
	 * a type outside 0..4 throws; restarting a running effect sends it back to frame 0.
	 */
	public void addEffect(int type) {
		_time[type] = 0;
		_x[type] = _player.getPositionX();
		_y[type] = _player.getPositionY();
		if (type == 1) {
			// the player was moved: the old trail no longer fits
			_phCount = 0;
		}
	}

	public void reset() {
		for (int i = 0; i < _time.length; i++) {
			// -1 marks an idle slot, which update and draw skip.
			_time[i] = -1;
		}
		_phCount = 0;
		_phTime = 0;
	}

	public void update() {
		int span = (int) Game.getLastSpanTime();
		_clock += span;
		for (int i = 0; i < _time.length; i++) {
			if (_time[i] >= 0) {
				_time[i] += span;
				// past frames times 60 ms the slot goes idle, e.g. 5 frames end at 300 ms.
				if (_time[i] >= getPic(i).getLength() * FRAME_TIME) {
					_time[i] = -1;
				}
			}
		}
		_phTime += span;
		if (_phTime >= PHANTOM_SPACE) {
			// the overshoot is dropped, so with 16 ms frames samples fall every 48 ms, at 16, 32
			// and then 48.
			_phTime = 0;
			// shifts from the back so each entry moves one place older and the oldest falls off.
			for (int i = PHANTOM_NUM - 1; i > 0; i--) {
				_phX[i] = _phX[i - 1];
				_phY[i] = _phY[i - 1];
				_phFrame[i] = _phFrame[i - 1];
			}
			_phX[0] = _player.getPositionX();
			_phY[0] = _player.getPositionY();
			_phFrame[0] = _player.getCurrentFrame();
			if (_phCount < PHANTOM_NUM) {
				_phCount++;
			}
		}
	}

	public void draw(GL10 gl) {
		Rect rect = _player.getRect();
		for (int i = 0; i < _time.length; i++) {
			if (_time[i] < 0) {
				continue;
			}
			BitmapSeriesDiff pic = getPic(i);
			// e.g. 130 ms gives frame 130 / 60 = 2.
			pic.setFrame(_time[i] / FRAME_TIME);
			gl.glPushMatrix();
			switch (i) {
			// born and shot follow the player's current box, so they move with it; land stays at
			// the stored start point.
			case 1:
				// around the player
				gl.glTranslatef(Scale.getMin(_player.getPositionX()) - pic.getWidth() / 2,
						Scale.getMin((rect.top + rect.bottom) / 2) - pic.getHeight() / 2, 0);
				break;
			case 2:
				// at the muzzle, where the shell leaves
				gl.glTranslatef(Scale.getMin(rect.right) - pic.getWidth() / 2,
						Scale.getMin((rect.top + rect.bottom) / 2) - pic.getHeight() / 2, 0);
				break;
			default:
				// dust left where the feet touched
				gl.glTranslatef(Scale.getMin(_x[i]) - pic.getWidth() / 2, Scale.getMin(_y[i]), 0);
				break;
			}
			pic.draw(gl);
			gl.glPopMatrix();
		}
	}

	public void drawPhantom(GL10 gl) {
		// history is still sampled in other states; it is only hidden.
		if (!_player.isInRushMode() && _player.getSpeedStatus() != Player.SPEED_UP && !_player.inTurboMode()) {
			return;
		}
		BitmapSeriesDiff run = _player.getRunPic();
		// oldest first so newer images cover it; alpha is 0.4 for i 0, about 0.27 for i 1 and
		// about 0.13 for i 2.
		for (int i = _phCount - 1; i >= 0; i--) {
			float a = 0.4f * (PHANTOM_NUM - i) / PHANTOM_NUM;
			gl.glColor4f(a, a, a, a);
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(_phX[i]) - run.getWidth() / 2f, Scale.getMin(_phY[i]), 0);
			// a negative stored frame stands for the jump picture, not a run frame.
			if (_phFrame[i] < 0) {
				_player.getJumpPic().draw(gl);
			} else {
				run.setFrame(_phFrame[i]);
				run.draw(gl);
			}
			gl.glPopMatrix();
		}
		// restores opaque white so later draws are not faded.
		gl.glColor4f(1f, 1f, 1f, 1f);
	}

	public void drawTurbo(GL10 gl) {
		BitmapSeriesDiff pic = PlayerRes.getTurboPic();
		Rect rect = _player.getRect();
		pic.setFrame((int) (_clock / TURBO_FRAME_TIME));
		gl.glPushMatrix();
		// flames behind the runner
		gl.glTranslatef(Scale.getMin(rect.left) - pic.getWidth(),
				Scale.getMin((rect.top + rect.bottom) / 2) - pic.getHeight() / 2, 0);
		pic.draw(gl);
		gl.glPopMatrix();
	}
}
