/*
 * Scrollable career list with drag, momentum and a fading scrollbar. reset picks which entries to
 * show and sets the scroll range; touch tracks a drag as an offset from its start plus a release
 * speed; update coasts with that speed when no drag is active and fades the bar; draw shifts the
 * list by the committed scroll plus the live drag offset.
 */
package com.melverio.turbo.status;

import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class CareerPanel extends AbstractPanel {

	private ArrayList<SingleCareer> _showList;
	private Bitmap _line;

	private Bitmap _rollBg;
	private Bitmap _roll;
	private float _rollAlpha;
	private float _persent;
	private float _rollLength;

	private SingleCareer[] _careerList;

	private boolean _isMoving;
	private float _startY;
	private float _lastY;
	private long _preTime;
	private long _curTime;
	private float _deltaY;
	private float _showY;
	private float _totalLength;

	private float _speedY;

	public CareerPanel(GLTextures textures) {
		super(textures);

		SingleCareer.init(textures);

		_showList = new ArrayList<SingleCareer>();
		_line = new Bitmap(textures, 388, ScaleType.KeepRatio);
		_rollBg = new Bitmap(textures, 123, ScaleType.KeepRatio);
		_roll = new Bitmap(textures, 124, ScaleType.KeepRatio);

		int index = 0;

		// 32 slots: two single entries, then ten groups of three levels each (2 + 10 × 3).
		_careerList = new SingleCareer[32];
		_careerList[index++] = new SingleCareer(10, 0);
		_careerList[index++] = new SingleCareer(11, 0);
		for (int i = 0; i < 10; i++) {
			_careerList[index++] = new SingleCareer(i, 0);
			_careerList[index++] = new SingleCareer(i, 1);
			_careerList[index++] = new SingleCareer(i, 2);
		}

		_rollLength = _rollBg.getHeight() - _roll.getHeight();
	}

	@Override
	public void reset() {
		_showList.clear();

		_showList.add(_careerList[0].reset(0));
		_showList.add(_careerList[1].reset(1));

		// each group shows its careers up to and including the first one not yet earned
		int index = 2;
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 3; j++) {
				_careerList[i * 3 + 2 + j].reset(index++);
				_showList.add(_careerList[i * 3 + 2 + j]);

				if (!_careerList[i * 3 + 2 + j].isGet()) {
					break;
				}
			}
		}

		_rollAlpha = 0;
		// Every group shows at least one entry, so index runs from 12 to 32; with integer division
		// 12 gives 2 × 95 = 190 and 32 gives 12 × 95 = 1140 before scaling.
		_totalLength = Scale.getY((index - 7) / 2 * 95);

	}

	@Override
	public void update() {
		_persent = (_showY + _deltaY) / _totalLength;
		// The bar fades out while idle and in while dragging or coasting, a full change taking 300
		// time units, clamped to 0..1.
		if (_speedY == 0 && !_isMoving) {
			_rollAlpha -= Game.getLastSpanTime() / 300f;
			if (_rollAlpha <= 0) {
				_rollAlpha = 0;
			}
		} else {
			_rollAlpha += Game.getLastSpanTime() / 300f;
			if (_rollAlpha >= 1) {
				_rollAlpha = 1;
			}
		}

		if (!_isMoving) {
			if (Math.abs(_speedY) > 30) {
				// This subtracts the sign of the speed times the elapsed span, so speed drops by
				// one per time unit; 1000 with a span of 16 becomes 984. Under 30 it snaps to
				// zero.
				_speedY -= _speedY * Game.getLastSpanTime() / Math.abs(_speedY);
			} else
				_speedY = 0;

			// Speed is per 1000 time units; reaching either end of the range stops the coast.
			_showY += _speedY * Game.getLastSpanTime() / 1000;
			if (_showY < 0) {
				_showY = 0;
				_speedY = 0;
			} else if (_showY > _totalLength) {
				_showY = _totalLength;
				_speedY = 0;
			}
		}

	}

	@Override
	public boolean touch(CustomMotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Only touches with scaled y under 405 start a drag.
			if (event.getY(0) < Scale.getY(405)) {
				_isMoving = true;

				_startY = event.getY(0);
				_lastY = _startY;
				_preTime = System.currentTimeMillis();
				_curTime = _preTime;
				_speedY = 0;
			}
			break;

		case MotionEvent.ACTION_UP:

			if (_isMoving) {
				// The drag offset joins _showY only on release; until then draw adds it
				// separately.
				_showY += _deltaY;
				_deltaY = 0;
			}
			_isMoving = false;

			break;
		case MotionEvent.ACTION_MOVE:
			if (_isMoving) {
				_curTime = System.currentTimeMillis();
				float deltaY = (event.getY(0) - _startY);

				// Measured from the drag start and clamped so that _showY plus the offset stays
				// within 0.._totalLength.
				if (_showY + deltaY < 0) {
					_deltaY = -_showY;
				} else if (_showY + deltaY > _totalLength) {
					_deltaY = _totalLength - _showY;
				} else {
					_deltaY = deltaY;
				}

				// The release speed comes from the latest move only, in distance per 1000 time
				// units, capped at magnitude 1000.
				_speedY = (event.getY(0) - _lastY) * 1000 / (_curTime - _preTime);

				if (Math.abs(_speedY) > 1000) {
					_speedY = _speedY * 1000 / Math.abs(_speedY);
				}

				_lastY = event.getY(0);
				_preTime = _curTime;
			}
			break;
		}

		return false;
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(378), Scale.getY(205), 0f);
		gl.glTranslatef(-_line.getWidth() / 2, -_line.getHeight() / 2, 0);
		_line.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(15), Scale.getY(400) + _showY
				+ _deltaY, 0f);

		int len = _showList.size();
		for (int i = 0; i < len; i++) {

			_showList.get(i).draw(gl);
		}
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glColor4f(_rollAlpha, _rollAlpha, _rollAlpha, _rollAlpha);
		gl.glTranslatef(Scale.getX(770) - _rollBg.getWidth() / 2, Scale
				.getY(383)
				- _rollBg.getHeight(), 0);

		_rollBg.draw(gl);

		// At zero scroll the thumb is offset by the full _rollLength (track height minus thumb
		// height) from the track origin; at full scroll it sits at the origin.
		gl.glTranslatef(_rollBg.getWidth() / 2 - _roll.getWidth() / 2, _rollLength * (1 - _persent), 0f);
		_roll.draw(gl);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();

	}
}
