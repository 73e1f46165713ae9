/*
 * Draws one card of the big-stage menu for a type index from 0 to 2, showing a picture, an
 * optional lock overlay, a star total and a name sprite. The static initPic must run first,
 * because it loads the shared sprites that every card picks from by _type. init should run before
 * draw, to fill the star text and the lock state from Param.
 */
package com.melverio.turbo.stageselect;

import android.graphics.Color;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;

import javax.microedition.khronos.opengles.GL10;

public class SingleBigStage {

	private static Bitmap _bg;
	private static Bitmap _star;
	private static Bitmap _lockPic;

	/**
	 * Per-type sprites picked by _type, three entries each, so the type must be 0, 1 or 2.
	 */
	private static Bitmap[] _smallPic;
	private static Bitmap[] _smallPicLock;
	private static Bitmap[] _name;

	private GLText _starNum;
	private int _type;

	private boolean _isLock;

	public SingleBigStage(int type) {
		_starNum = new GLText(200, 40).setFontSize(28).setFontColor(
				Color.rgb(51, 0, 0));
		_type = type;
		_isLock = false;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// Shifting left 210 and up 120 puts the card's point (210, 120), where the lock sprite is
		// centred, on the caller's origin.
		gl.glTranslatef(-Scale.getMin(210), -Scale.getMin(120), 0);

		gl.glPushMatrix();
		if (_isLock) {
			_smallPicLock[_type].draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(210) - _lockPic.getWidth() / 2f,
					Scale.getMin(120) - _lockPic.getHeight() / 2f, 0);
			_lockPic.draw(gl);
			gl.glPopMatrix();
		} else {
			_smallPic[_type].draw(gl);
			gl.glScalef(0.50f, 0.50f, 0);
		}
		gl.glPopMatrix();

		gl.glTranslatef(-Scale.getMin(30), -Scale.getMin(75), 0);
		_bg.draw(gl);

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(82), Scale.getMin(48), 0);
		_starNum.draw(gl);
		gl.glPopMatrix();

		gl.glTranslatef(Scale.getMin(32), Scale.getMin(43), 0);
		_star.draw(gl);

		// The name is right-aligned at 420 units and vertically centred on that row, by
		// subtracting its full width and half its height.
		gl.glTranslatef(Scale.getMin(420), Scale.getMin(22), 0);
		gl.glTranslatef(-_name[_type].getWidth(),
				-_name[_type].getHeight() / 2f, 0);
		_name[_type].draw(gl);

		gl.glPopMatrix();
	}

	// each set bit of the stage's star mask is one earned star
	private int getStageStar(int StageNum) {
		int tempStarNum = Param.stageStar[StageNum];
		int SumStarNum = 0;
		// A zero or negative mask counts no stars; mask 5, binary 101, gives 2.
		while (tempStarNum > 0) {
			if (tempStarNum % 2 == 1) {
				SumStarNum++;
			}
			tempStarNum /= 2;
		}
		return SumStarNum;
	}

	public void init() {
		_starNum.resetText();
		_isLock = false;
		if(_type == BigStageSelect.RACE){
			int count = 0;
			// The race total adds slots 1 to 4, each halved by integer division, so a slot value
			// of 5 adds 2.
			for (int i = 1; i <= 4; i++) {
				count += Param.raceStar[i] / 2;
			}
			_starNum.addText(count+"");
		}else if(_type == BigStageSelect.SEASON){
			int count = 0;
			// The season total counts set bits over all 60 stages, 15 per season, against 180
			// possible stars.
			for (int i = 0; i < 4 * 15; i++) {
				count += getStageStar(i);
			}
			_starNum.addText(count + " / 180");
		}else{
			int count = Param.raceStar[5] / 2;
			_starNum.addText(count+"");
			// The third type stays locked until stagePro reaches 60, the stage count used for the
			// season total.
			if(Param.stagePro < 60){
				_isLock = true;
			}else {
				_isLock = false;
			}
		}
	}

	public static void initPic(GLTextures texs) {
		_bg = new Bitmap(texs, 53, ScaleType.KeepRatio);
		_star = new Bitmap(texs, 54, ScaleType.KeepRatio);
		_lockPic = new Bitmap(texs, 374, ScaleType.KeepRatio);
		
		_smallPic = new Bitmap[]{
				new Bitmap(texs, 164, ScaleType.KeepRatio),
				new Bitmap(texs, 525, ScaleType.KeepRatio),
				new Bitmap(texs, 524, ScaleType.KeepRatio)
		};
		_smallPicLock = new Bitmap[]{
				new Bitmap(texs, 170, ScaleType.KeepRatio),
				new Bitmap(texs, 170, ScaleType.KeepRatio),
				new Bitmap(texs, 524, ScaleType.KeepRatio)
		};
		_name = new Bitmap[]{
				new Bitmap(texs, 447, ScaleType.KeepRatio),
				new Bitmap(texs, 532, ScaleType.KeepRatio),
				new Bitmap(texs, 533, ScaleType.KeepRatio)
		};
	}

	public boolean isLocked(){
		return _isLock;
	}
	
	public void update() {
		
	}
}
