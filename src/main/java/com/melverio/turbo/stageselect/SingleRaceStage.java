/*
 * Draws one of four race mode panels at a design point given to the constructor. _season, 0 to 3,
 * indexes the logo and title arrays and picks the starting texts. init(GLTextures) loads the
 * shared static bitmaps and must run before any constructor, which reads panel's size. setLock()
 * switches draw() to a greyed logo with a lock overlay and the unlock text, and stops press() from
 * setting the pressed state. reset() fills the score and star texts from Param at index _season +
 * 1. setScale() must be called before drawing because _scale starts at 0.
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

public class SingleRaceStage {

	private static Bitmap panel;

	private static Bitmap time_logo;
	private static Bitmap time_word;
	private static Bitmap relay_logo;
	private static Bitmap relay_word;
	private static Bitmap chase_logo;
	private static Bitmap chase_word;
	private static Bitmap regular_logo;
	private static Bitmap regular_word;
	private static Bitmap lock_logo;
	private static Bitmap[] logo;
	private static Bitmap[] title;

	private static Bitmap star;

	private static GLText wordGet;

	private float _x;
	private float _y;

	private int _season;

	private float _scale;

	/**
	 * Panel bounds centred on (_x, _y) at unscaled size; no extra offset is involved, so
	 * contains() tests screen points directly.
	 */
	private RectF _rect;

	private boolean _isPressed;

	private boolean _isLock;

	private GLText _resultWord;
	private GLText _scoreNum;
	private GLText _starNum;

	private GLText _unlockWord;

	public SingleRaceStage(int season, int x, int y) {

		_x = Scale.getX(x);
		_y = Scale.getY(y);

		_rect = new RectF(_x - panel.getWidth() / 2.0f, _y - panel.getHeight() / 2.0f,
				_x + panel.getWidth() / 2.0f, _y + panel.getHeight() / 2.0f);

		_season = season;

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
		_unlockWord.setBold(true).setFontSize(22).addText("完成\n");
		_unlockWord.setFontSize(28);
		// Sets per-season starting texts. A season outside 0 to 3 leaves them empty, and draw()
		// would then fail when indexing logo and title.
		switch (_season) {
		case 0:
			_unlockWord.setShadowLayer(3, 0, 0, 0xff000000)
					.setFontColor(0xff00ff00).addText("\"春季\"\n");

			_resultWord.addText("最佳名次 :");
			_scoreNum.addText("2nd");
			_starNum.addText("8");
			break;
		case 1:
			_unlockWord.setShadowLayer(3, 0, 0, 0xffffffff)
					.setFontColor(Color.rgb(254, 84, 87)).addText("\"夏季\"\n");

			_resultWord.addText("最多检录 :");
			_scoreNum.addText("5 Check");
			_starNum.addText("3");
			break;
		case 2:
			_unlockWord.setShadowLayer(3, 0, 0, Color.rgb(87, 41, 5))
					.setFontColor(Color.rgb(250, 198, 0)).addText("\"秋季\"\n");

			_resultWord.addText("最远距离 :");
			_scoreNum.addText("1253m");
			_starNum.addText("15");

			break;
		case 3:
			_unlockWord.setShadowLayer(3, 0, 0, 0xffffffff)
					.setFontColor(Color.rgb(50, 160, 217)).addText("\"冬季\"\n");

			_resultWord.addText("最短时间 :");
			_scoreNum.addText("142.6s");
			_starNum.addText("27");
			break;
		}

		_unlockWord.setBold(false).setFontSize(20)
				.setFontColor(Color.rgb(50, 0, 0)).setShadow(false)
				.setLineSpace(2).addText("解锁");

	}

	public static void init(GLTextures t) {

		panel = new Bitmap(t, 375, ScaleType.KeepRatio);
		time_logo = new Bitmap(t, 380, ScaleType.KeepRatio);
		time_word = new Bitmap(t, 381, ScaleType.KeepRatio);
		relay_logo = new Bitmap(t, 378, ScaleType.KeepRatio);
		relay_word = new Bitmap(t, 379, ScaleType.KeepRatio);
		chase_logo = new Bitmap(t, 372, ScaleType.KeepRatio);
		chase_word = new Bitmap(t, 373, ScaleType.KeepRatio);
		regular_logo = new Bitmap(t, 376, ScaleType.KeepRatio);
		regular_word = new Bitmap(t, 377, ScaleType.KeepRatio);

		lock_logo = new Bitmap(t, 374, ScaleType.KeepRatio);

		// Array order fixes the season mapping: index 0 regular, 1 relay, 2 time, 3 chase.
		logo = new Bitmap[] { regular_logo, relay_logo, time_logo, chase_logo };
		title = new Bitmap[] { regular_word, relay_word, time_word, chase_word };

		wordGet = new GLText(130, 25, ScaleType.KeepRatio)
				.setFont("normal.ttf").setFontColor(0xff555555).setFontSize(20)
				.addText("获得:");

		star = new Bitmap(t, 383);

	}

	public boolean contains(float x, float y) {

		return _rect.contains(x, y);

	}

	/**
	 * Places the panel centre at (_x, _y) and scales about it, then shifts by half the panel size
	 * so the panel corner is the local origin for the children.
	 */
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);

		gl.glScalef(_scale, _scale, 0);
		gl.glTranslatef(-panel.getWidth() / 2.0f, -panel.getHeight() / 2.0f, 0);

		if (_isPressed) {
			gl.glColor4f(1, 1, 1, 0.5f);
		}

		panel.draw(gl);

		gl.glColor4f(1, 1, 1, 1);

		gl.glPushMatrix();
		gl.glTranslatef(
				Scale.getMin(85) - logo[_season].getWidth() / 2.0f,
				Scale.getMin(260) - logo[_season].getHeight()
						/ 2.0f, 0);
		// The locked logo is drawn at half grey and half alpha. The colour is then restored so the
		// lock icon, drawn at the same corner, stays opaque.
		if (_isLock) {
			gl.glColor4f(0.5f, 0.5f, 0.5f, 0.5f);
			logo[_season].draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			lock_logo.draw(gl);
		} else {
			logo[_season].draw(gl);
		}
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(
				Scale.getMin(85) - title[_season].getWidth() / 2.0f,
				Scale.getMin(175) - title[_season].getHeight()
						/ 2.0f, 0);
		title[_season].draw(gl);
		gl.glPopMatrix();

		// A locked panel shows only the unlock text in place of the result, score and star rows.
		if (_isLock) {
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(85) - _unlockWord.getWidth() / 2.0f,
					Scale.getMin(70) - _unlockWord.getHeight() / 2.0f, 0);
			_unlockWord.draw(gl);
			gl.glPopMatrix();
		} else {
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(85) - _resultWord.getWidth() / 2.0f,
					Scale.getMin(70) - _resultWord.getHeight() / 2.0f, 0);
			_resultWord.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(86) - _scoreNum.getWidth() / 2.0f,
					Scale.getMin(40) - _scoreNum.getHeight() / 2.0f, 0);
			_scoreNum.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(20), Scale.getMin(80), 0);
			star.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(70), Scale.getMin(83), 0);
			_starNum.draw(gl);
			gl.glPopMatrix();
		}
		gl.glPopMatrix();

	}

	/**
	 * @return the _isPressed
	 */
	public boolean isPressed() {
		return _isPressed;
	}

	/**
	 * Locked panels ignore presses, so isPressed() stays false and the panel never takes the
	 * half-alpha tint.
	 */
	public void press() {
		if (!_isLock) {
			_isPressed = true;
		}
	}

	public void release() {
		_isPressed = false;
	}

	/**
	 * Season s reads Param.raceResult and Param.raceStar at s + 1. Stars are halved with integer
	 * division, so a stored 9 shows as 4.
	 */
	public void reset() {
		_scoreNum.resetText();
		_starNum.resetText();
		switch (_season) {
		case 0:
			String rankingStr;
			// A result of 0 gets its own fixed text, 1 to 3 get ordinal suffixes, and any other
			// value gets "th", so 5 gives 5th.
			switch (Param.raceResult[1]) {
			case 0:
				rankingStr = "无战绩";
				break;
			case 1:
				rankingStr = "1st";
				break;
			case 2:
				rankingStr = "2nd";
				break;
			case 3:
				rankingStr = "3rd";
				break;
			default:
				rankingStr = "" + Param.raceResult[1] + "th";
				break;
			}
			_scoreNum.addText(rankingStr);
			_starNum.addText("" + Param.raceStar[1] / 2);
			break;
		case 1:
			_scoreNum.addText("" + Param.raceResult[2] + " 次");
			_starNum.addText("" + Param.raceStar[2] / 2);
			break;
		case 2:
			_scoreNum.addText("" + Param.raceResult[3] + "m");
			_starNum.addText("" + Param.raceStar[3] / 2);
			break;
		case 3:
			// The time is stored in tenths of a second: 1426 gives 1426 / 10 = 142 and 1426 % 10 =
			// 6, shown as 142.6s.
			int time = Param.raceResult[4];
			_scoreNum.addText("" + time / 10 + "." + time % 10 + "s");
			_starNum.addText("" + Param.raceStar[4] / 2);
			break;
		}
	}

	/**
	 * @param isLock
	 *            the _isLock to set
	 */
	public void setLock(boolean isLock) {
		this._isLock = isLock;
	}

	/**
	 * @param scale
	 *            the _scale to set
	 */
	public void setScale(float scale) {
		_scale = scale;
	}

}
