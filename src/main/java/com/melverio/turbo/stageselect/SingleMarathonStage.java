/*
 * Draws a tappable panel showing the best result and star count stored at index 5 of
 * Param.raceResult and Param.raceStar. init(GLTextures) loads the shared static bitmaps and must
 * run before the constructor, which sizes the hit rectangle from panel. reset() refreshes the
 * number texts, and press() and release() drive the tint in draw(). _scale starts at 0, so
 * setScale() must be called before the panel shows.
 */
package com.melverio.turbo.stageselect;

import android.graphics.Color;
import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;

import javax.microedition.khronos.opengles.GL10;

public class SingleMarathonStage {

	private static Bitmap panel;
	private static Bitmap marathon_logo;
	private static Bitmap marathon_word;

	private static Bitmap star;

	private float _x;
	private float _y;

	private float _scale;

	/**
	 * Unscaled panel bounds centred on (_x, _y), built without the (340, 180) offset that draw()
	 * adds.
	 */
	private RectF _rect;

	private boolean _isPressed;

	private GLText _resultWord;
	private GLText _scoreNum;
	private GLText _starNum;

	private GLText _unlockWord;

	public SingleMarathonStage() {

		_x = Scale.getX(200);
		_y = Scale.getY(100);

		_rect = new RectF(_x - panel.getWidth() / 2.0f, _y - panel.getHeight() / 2.0f,
				_x + panel.getWidth() / 2.0f, _y + panel.getHeight() / 2.0f);

		_resultWord = new GLText(130, 25, ScaleType.KeepRatio)
				.setFont("normal.ttf").setFontColor(0xff555555).setFontSize(20);

		_scoreNum = new GLText(130, 25, ScaleType.KeepRatio)
				.setFont("normal.ttf").setFontColor(Color.rgb(50, 0, 0))
				.setFontSize(24).setBold(true).setLineSpace(-4);
		_starNum = new GLText(130, 30, ScaleType.KeepRatio)
				.setFont("spopa.ttf").setFontColor(Color.rgb(50, 0, 0))
				.setFontSize(24).setLineSpace(-4);

		_unlockWord = new GLText(130, 100, ScaleType.KeepRatio)
				.setFont("normal.ttf").setFontColor(Color.rgb(50, 0, 0))
				.setAligh(AlignType.CENTER);
		_unlockWord.setBold(true).setFontSize(22).addText("Complete\n");
		_unlockWord.setFontSize(28);
		_unlockWord.setShadowLayer(3, 0, 0, 0xff000000)
				.setFontColor(0xff00ff00).addText("\"Spring\"\n");

		_resultWord.addText("Best Place:");
		_scoreNum.addText("2nd");
		_starNum.addText("8");

		_unlockWord.setBold(false).setFontSize(20)
				.setFontColor(Color.rgb(50, 0, 0)).setShadow(false)
				.setLineSpace(2).addText("to unlock");

	}

	public static void init(GLTextures t) {

		panel = new Bitmap(t, 375, ScaleType.KeepRatio);
		marathon_logo = new Bitmap(t, 380, ScaleType.KeepRatio);
		marathon_word = new Bitmap(t, 381, ScaleType.KeepRatio);

		star = new Bitmap(t, 383);

	}

	/**
	 * Subtracts the same (340, 180) that draw() translates by, so touch points can be tested
	 * against _rect.
	 */
	public boolean contains(float x, float y) {

		return _rect.contains(x - 340, y - 180);

	}

	/**
	 * The translations put the panel centre at (340 + _x, 180 + _y) and scale about it. The last
	 * shift by half the panel size leaves the panel corner at the local origin for the children
	 * below.
	 */
	public void draw(GL10 gl) {

		gl.glPushMatrix();
		gl.glTranslatef(340, 180, 0);

		gl.glTranslatef(_x, _y, 0);
		gl.glScalef(_scale, _scale, 0);
		gl.glTranslatef(-panel.getWidth() / 2.0f, -panel.getHeight() / 2.0f, 0);

		// Only the panel takes the half-alpha tint; colour is reset to opaque right after so the
		// children draw fully visible.
		if (_isPressed) {
			gl.glColor4f(1, 1, 1, 0.5f);
		}

		panel.draw(gl);

		gl.glColor4f(1, 1, 1, 1);

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(85) - marathon_logo.getWidth() / 2.0f, Scale.getMin(260)
				- marathon_logo.getHeight() / 2.0f, 0);
		marathon_logo.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(85) - marathon_word.getWidth() / 2.0f, Scale.getMin(175)
				- marathon_word.getHeight() / 2.0f, 0);
		marathon_word.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(85) - _resultWord.getWidth() / 2.0f, Scale.getMin(70)
				- _resultWord.getHeight() / 2.0f, 0);
		_resultWord.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(86) - _scoreNum.getWidth() / 2.0f, Scale.getMin(40)
				- _scoreNum.getHeight() / 2.0f, 0);
		_scoreNum.draw(gl);
		gl.glPopMatrix();

		// The star and its count are placed by their corner rather than centred on x = 85.
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(20), Scale.getMin(80), 0);
		star.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(70), Scale.getMin(83), 0);
		_starNum.draw(gl);
		gl.glPopMatrix();

		gl.glPopMatrix();

	}

	/**
	 * @return the _isPressed
	 */
	public boolean isPressed() {
		return _isPressed;
	}

	public void press() {
		_isPressed = true;
	}

	public void release() {
		_isPressed = false;
	}

	/**
	 * Overwrites the constructor's initial texts. Stars use integer halving, so a stored 7 shows
	 * as 3, and a result of 1253 shows as 1253m.
	 */
	public void reset() {
		_scoreNum.resetText();
		_starNum.resetText();
		_scoreNum.addText("" + Param.raceResult[5] + "m");
		_starNum.addText("" + Param.raceStar[5] / 2);
	}

	/**
	 * @param scale
	 *            the _scale to set
	 */
	public void setScale(float scale) {
		_scale = scale;
	}

}
