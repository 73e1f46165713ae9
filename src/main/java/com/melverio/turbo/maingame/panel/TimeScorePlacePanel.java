/*
 * Keeps the race's score, place or checkpoint count, distance and speed, and turns them into digit
 * strips in update. draw shows each row as a label followed by its number. drawRow pushes a
 * matrix, moves to the row and past the label, and leaves the matrix pushed. draw pops it after
 * drawing the number, so every drawRow needs exactly one glPopMatrix. Positions are in the 800x480
 * design space through Scale.
 */
package com.melverio.turbo.maingame.panel;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLTime;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;
import com.melverio.turbo.scene.MainGame;

import javax.microedition.khronos.opengles.GL10;

// race read-out on the left: time, score, then place (modes 0,1,4), checkpoints (relay) or distance (timing, marathon); speed at the bottom
public class TimeScorePlacePanel {

	private Bitmap _timeWord;
	private Bitmap _scoreWord;
	private Bitmap _placeWord;
	private Bitmap _cpWord;
	private Bitmap _disWord;
	private Bitmap _speedWord;
	private Bitmap _mphWord;

	private GLTime _time;
	private BitmapTiles _scoreNum;
	private BitmapTiles _placeNum;
	private BitmapTiles _disNum;
	private BitmapTiles _speedNum;

	private int _score;
	private int _place;
	private int _dis;
	private int _speed;

	public TimeScorePlacePanel(GLTextures tex) {
		_cpWord = new Bitmap(tex, 262, ScaleType.KeepRatio);
		_disWord = new Bitmap(tex, 263, ScaleType.KeepRatio);
		_mphWord = new Bitmap(tex, 265, ScaleType.KeepRatio);
		_placeWord = new Bitmap(tex, 266, ScaleType.KeepRatio);
		_scoreWord = new Bitmap(tex, 267, ScaleType.KeepRatio);
		_speedWord = new Bitmap(tex, 268, ScaleType.KeepRatio);
		_timeWord = new Bitmap(tex, 269, ScaleType.KeepRatio);

		_time = new GLTime(tex, 305, 443, 442);
		_time.setMSecDigits(1);
		_time.setAlign(AlignType.Left);
		_scoreNum = new BitmapTiles(tex, 305, 10);
		// Place uses its own digit texture and is drawn at 0.6 scale.
		_placeNum = new BitmapTiles(tex, 272, 10);
		_disNum = new BitmapTiles(tex, 305, 10);
		_speedNum = new BitmapTiles(tex, 305, 10);
	}

	public void addScore(int score) {
		_score += score;
	}

	public int getScore() {
		return _score;
	}

	/** place, or the checkpoints reached in relay */
	public int getPlace() {
		return _place;
	}

	public void setPlace(int place) {
		_place = place;
	}

	public void setDis(int dis) {
		_dis = dis;
	}

	public void setSpeed(int speed) {
		_speed = speed;
	}

	public void reset() {
		_score = 0;
		_place = 0;
		_dis = 0;
		_speed = 0;
		// Refreshes the digit strips so that the zeros show at once.
		update();
	}

	public void update() {
		// The time is read from MainGame on each call rather than kept here.
		_time.setTime(MainGame.getGameTime());
		_scoreNum.setNumber(_score);
		_placeNum.setNumber(_place);
		_disNum.setNumber(_dis);
		_speedNum.setNumber(_speed);
	}

	private void drawRow(GL10 gl, Bitmap word, float y) {
		gl.glPushMatrix();
		// Sets the row origin at x 10 and design-space y. y grows upward, so the row at 370 is
		// near the top and the row at 20 is at the bottom.
		gl.glTranslatef(Scale.getX(10), Scale.getY(y), 0);
		word.draw(gl);
		// The gap after the label uses the KeepRatio factor, like the labels. On a 1600x960
		// screen, min(2, 2) times 90 gives 180 pixels.
		gl.glTranslatef(Scale.getMin(90), 0, 0);
	}

	public void draw(GL10 gl) {
		drawRow(gl, _timeWord, 370);
		_time.draw(gl);
		gl.glPopMatrix();

		drawRow(gl, _scoreWord, 340);
		_scoreNum.draw(gl);
		gl.glPopMatrix();

		// Modes 3 and 5 show distance. The default branch covers mode 2 with the checkpoint label
		// and every other mode with place, both using the place digits.
		switch (Param.gameMode) {
		case 3:
		case 5:
			drawRow(gl, _disWord, 310);
			_disNum.draw(gl);
			break;
		default:
			drawRow(gl, Param.gameMode == 2 ? _cpWord : _placeWord, 310);
			// The scale applies inside the pushed matrix, so only the place digits shrink, and the
			// pop below undoes it.
			gl.glScalef(0.6f, 0.6f, 0);
			_placeNum.draw(gl);
			break;
		}
		// A single pop serves both switch branches.
		gl.glPopMatrix();

		drawRow(gl, _speedWord, 20);
		_speedNum.draw(gl);
		// Moves past the speed digits plus a 5-unit gap, so the unit label follows the number
		// whatever its length.
		gl.glTranslatef(_speedNum.getWidth() + Scale.getMin(5), 0, 0);
		_mphWord.draw(gl);
		gl.glPopMatrix();
	}
}
