/*
 * Draws one season card for stage selection: either a thumbnail with its season's animated effect
 * or a locked thumbnail with a lock icon, then a plate with the star total and the season name.
 * _type, 0 to 3, indexes each static picture array and picks one of the four shared effects.
 * initPic() must run before draw() or update(). init() must run before drawing, to set the star
 * text and lock flag from Param.
 */
package com.melverio.turbo.stageselect;

import android.graphics.Color;
import android.util.Log;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;

import javax.microedition.khronos.opengles.GL10;

public class SingleMidStage {
	private static final String TAG = "SingleMidStage";

	private static Bitmap _bg;
	private static Bitmap _star;
	private static Bitmap[] _smallPic;
	private static Bitmap[] _smallPicLock;
	private static Bitmap[] _name;
	private static Bitmap _lockPic;

	public static MidStageEffect summerRain;
	public static MidStageEffect winterSnow;
	public static MidStageEffect autumnLeaf;
	public static MidStageEffect springFlower;

	private GLText _starNum;
	private int _type;

	private boolean _isLock;

	public SingleMidStage(int type) {
		_starNum = new GLText(100, 40).setFontSize(28).setFontColor(
				Color.rgb(51, 0, 0));

		_type = type;

		_isLock = false;
	}

	/**
	 * Counts the set bits of Param.stageStar[index], so 5 (binary 101) gives 2. The loop runs only
	 * while the value is positive, so 0 or a negative entry gives 0.
	 */
	private int getStageStar(int index) {
		Log.e(TAG, "getStageStar " + index);
		int result = Param.stageStar[index];
		int starNum = 0;
		while (result > 0) {
			if (result % 2 == 1) {
				starNum++;
			}

			result /= 2;
		}

		return starNum;
	}

	public static void initPic(GLTextures t) {

		_bg = new Bitmap(t, 53, ScaleType.KeepRatio);

		_star = new Bitmap(t, 54, ScaleType.KeepRatio);

		_lockPic = new Bitmap(t, 374, ScaleType.KeepRatio);

		_smallPic = new Bitmap[] {
				new Bitmap(t, 168, ScaleType.KeepRatio),
				new Bitmap(t, 169, ScaleType.KeepRatio),
				new Bitmap(t, 166, ScaleType.KeepRatio),
				new Bitmap(t, 171, ScaleType.KeepRatio) };

		_smallPicLock = new Bitmap[] {
				new Bitmap(t, 170, ScaleType.KeepRatio),
				new Bitmap(t, 170, ScaleType.KeepRatio),
				new Bitmap(t, 167, ScaleType.KeepRatio),
				new Bitmap(t, 172, ScaleType.KeepRatio) };

		_name = new Bitmap[] {
				new Bitmap(t, 445, ScaleType.KeepRatio),
				new Bitmap(t, 446, ScaleType.KeepRatio),
				new Bitmap(t, 444, ScaleType.KeepRatio),
				new Bitmap(t, 448, ScaleType.KeepRatio) };

		// Each constructor argument equals the _type whose switch cases draw and update that
		// effect.
		summerRain = new MidStageEffect(1);
		winterSnow = new MidStageEffect(3);
		autumnLeaf = new MidStageEffect(2);
		springFlower = new MidStageEffect(0);

		Log.e(TAG, "initPic");
		summerRain.init();
		winterSnow.init();
		autumnLeaf.init();
		springFlower.init();
	}

	public void draw(GL10 gl) {

		gl.glPushMatrix();
		// After this shift, the lock icon below is centred on the caller's origin, because it sits
		// at (210, 120) from the shifted corner.
		gl.glTranslatef(-Scale.getMin(210), -Scale.getMin(120), 0);

		gl.glPushMatrix();
		if (_isLock) {
			_smallPicLock[_type].draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(210) - _lockPic.getWidth() / 2.0f,
					Scale.getMin(120) - _lockPic.getHeight() / 2.0f, 0);
			_lockPic.draw(gl);
			gl.glPopMatrix();
		} else {
			_smallPic[_type].draw(gl);
			// Halves the effect; the surrounding push and pop keep this scale off the plate drawn
			// after it.
			gl.glScalef(0.5f, 0.5f, 0);
			switch (_type) {
			case 0:
				springFlower.draw(gl);
				break;
			case 1:
				summerRain.draw(gl);
				break;
			case 2:
				autumnLeaf.draw(gl);
				break;
			case 3:
				winterSnow.draw(gl);
				break;

			}

		}

		gl.glPopMatrix();

		// These translations stack without pushes: the plate sits at (-30, -75) from the thumbnail
		// corner, the star at (32, 43) from the plate, and the name anchor a further (420, 22) on,
		// where the name is right-aligned and vertically centred.
		gl.glTranslatef(-Scale.getMin(30), -Scale.getMin(75), 0);

		_bg.draw(gl);

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(82), Scale.getMin(48), 0);
		_starNum.draw(gl);
		gl.glPopMatrix();

		gl.glTranslatef(Scale.getMin(32), Scale.getMin(43), 0);
		_star.draw(gl);

		gl.glTranslatef(Scale.getMin(420), Scale.getMin(22), 0);

		gl.glTranslatef(-_name[_type].getWidth(),
				-_name[_type].getHeight() / 2.0f, 0);
		_name[_type].draw(gl);
		gl.glPopMatrix();
	}

	public void init() {

		_starNum.resetText();

		int starCount = 0;
		_isLock = false;
		// Each type covers 15 consecutive stages, so type 2 sums indices 30 to 44.
		for (int i = _type * 15; i < (_type + 1) * 15; i++) {
			starCount += getStageStar(i);
		}

		_starNum.addText("" + starCount + " / 45");

		switch (_type) {
		case 1: // summer
		case 2: // autumn
		case 3: // winter
			// Type 0 never locks. With Param.stagePro 20, 20 / 15 = 1, so type 1 opens and types 2
			// and 3 lock.
			if ((Param.stagePro / 15) < _type) {
				_isLock = true;
			}
			break;
		}
	}

	public boolean isLocked() {
		return _isLock;
	}

	public void update() {
		switch (_type) {
		case 0:
			springFlower.update();
			break;
		case 1:
			summerRain.update();
			break;
		case 2:
			autumnLeaf.update();
			break;
		case 3:
			winterSnow.update();
			break;
		}
	}
}
