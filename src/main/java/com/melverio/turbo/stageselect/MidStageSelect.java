/*
 * Runs a swipeable selector of four season pages, each a SingleMidStage placed 800 scaled units
 * apart, with a cross-fading background, parallax clouds, a row of page dots and a back button.
 * reset must run before the selector is shown: it picks the page from Param.stagePro, snaps the
 * scroll position and reinitialises every page. On release, touch either opens the tapped page
 * through the StageSelect owner or picks a neighbouring target page. update then eases _curX
 * toward _targetX, fades in the target background and animates the dots, and draw renders from
 * those values.
 */
package com.melverio.turbo.stageselect;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.HandlerID;
import com.melverio.turbo.Param;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.scene.HelpPanel;
import com.melverio.turbo.scene.StageSelect;

import javax.microedition.khronos.opengles.GL10;

public class MidStageSelect {
	/**
	 * Season indices; they double as page indices, as positions in _bg and _dotScale, and as the
	 * season codes MidStageEffect switches on.
	 */
	public static final int SPRING = 0;
	public static final int SUMMER = 1;
	public static final int AUTUMN = 2;
	public static final int WINTER = 3;
	private StageSelect _ss;
	private SingleMidStage[] _midStageList;

	/**
	 * Drag state in scaled pixels: _deltaX is the live finger offset since ACTION_DOWN, _curX is
	 * the scroll position without that offset, and _targetX is where update eases _curX to.
	 */
	private float _downX;
	private float _upX;
	private float _deltaX;
	private float _curX;
	private float _targetX;
	private int _curStage;
	private int _targetStage;
	/**
	 * Opacity of the target background over the current one; a value below 1 means a cross-fade is
	 * running.
	 */
	private float _bgAlpha;

	private GLButton _back;
	private Bitmap[] _bg;
	private Bitmap[] _cloudPic;
	private PointF[] _cloud;
	private Bitmap _dot;
	private Bitmap _dotBg;
	private float[] _dotScale;
	
	private int _helpTimeFlag;

	public MidStageSelect(GLTextures texs, StageSelect ss) {
		_ss = ss;
		MidStageEffect.initPic(texs);
		SingleMidStage.initPic(texs);

		// Tap area in scaled coordinates; a short tap inside it opens the centred page.
		_showSmallRect = new RectF();
		_showSmallRect.left = Scale.getX(175);
		_showSmallRect.right = Scale.getX(625);
		_showSmallRect.top = Scale.getY(40);
		_showSmallRect.bottom = Scale.getY(380);

		_back = new GLButton(texs, 73, 72,
				ScaleType.KeepRatio, 30, 400);

		_bg = new Bitmap[]{
				new Bitmap(texs, 364),
				new Bitmap(texs, 490),
				new Bitmap(texs, 35),
				new Bitmap(texs, 431)};

		_midStageList = new SingleMidStage[]{
				new SingleMidStage(0),
				new SingleMidStage(1),
				new SingleMidStage(2),
				new SingleMidStage(3)
		};
		
		_cloudPic = new Bitmap[]{
				new Bitmap(texs, 158, ScaleType.KeepRatio),
				new Bitmap(texs, 159, ScaleType.KeepRatio),
				new Bitmap(texs, 160, ScaleType.KeepRatio),
				new Bitmap(texs, 158, ScaleType.KeepRatio),
				new Bitmap(texs, 159, ScaleType.KeepRatio)
		};
		// Cloud positions in design units, spread past the 800-wide screen so that the wrap in
		// update keeps a steady stream.
		_cloud = new PointF[]{
				new PointF(0, 0),
				new PointF(300, 300),
				new PointF(600, 100),	
				new PointF(1050, 300),
				new PointF(1200, 100),
		};
		
		_dot = new Bitmap(texs, 306,ScaleType.KeepRatio);
		_dotBg = new Bitmap(texs, 307,ScaleType.KeepRatio);
		_dotScale = new float[4];
	}

	private void setShowStage(int tar) {
		// The dot shows at full size at once instead of growing from zero.
		_dotScale[tar] = 1;
		_curStage = tar;
	}

	public boolean backKeyDown() {
		_ss.showBig();
		return true;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		
		_bg[_curStage].draw(gl);
		// The target background is drawn over the current one with every colour channel set to the
		// fade value, and white is restored afterwards.
		if(_bgAlpha < 1){
			gl.glColor4f(_bgAlpha, _bgAlpha, _bgAlpha, _bgAlpha);
			_bg[_targetStage].draw(gl);
			gl.glColor4f(1f, 1f, 1f, 1f);
		}
		
		for (int i = 0; i < _cloud.length; i++) {
			gl.glPushMatrix();
			// Clouds shift by a tenth of the page scroll, so they move slower than the pages.
			gl.glTranslatef(Scale.getX(_cloud[i].x) - (_curX - _deltaX)/10, Scale.getY(_cloud[i].y), 0);
			_cloudPic[i].draw(gl);
			gl.glPopMatrix();
		}
		
		// Page i lands at 400 + i*800 design units minus the scroll, so when _curX equals i times
		// the scaled 800, page i is centred at 400.
		gl.glTranslatef(Scale.getX(400) - _curX + _deltaX, Scale.getY(240), 0);
		for (int i = 0; i <= WINTER; i++) {
			_midStageList[i].draw(gl);
			gl.glTranslatef(Scale.getX(800), 0, 0);
		}
		gl.glPopMatrix();
		
		gl.glPushMatrix();

		// Four dots sit at 325, 375, 425 and 475 design units on row 430; each background sprite
		// is drawn at full size and each dot is scaled by its _dotScale entry.
		gl.glTranslatef(Scale.getX(325), Scale.getY(430), 0);
		for (int i = 0; i < _dotScale.length;i++){
			gl.glPushMatrix();
			gl.glPushMatrix();
			gl.glTranslatef(-_dotBg.getWidth()/2f, -_dotBg.getHeight()/2f, 0);
			_dotBg.draw(gl);
			gl.glPopMatrix();
			gl.glScalef(_dotScale[i], _dotScale[i], 0);
			gl.glTranslatef(-_dot.getWidth()/2f, -_dot.getHeight()/2f, 0);
			_dot.draw(gl);
			gl.glPopMatrix();
			gl.glTranslatef(Scale.getX(50), 0, 0);
		}
		gl.glPopMatrix();
		_back.draw(gl);
	}

	public void reset() {
		// Opens on the page that matches progress, at 15 stages per season: stagePro 32 gives page
		// 2, and any value from 45 up gives page 3.
		int target = Param.stagePro / 15;
		if(target > 3){
			target = 3;
		}
		reset(target);
	}

	public void reset(int tar) {
		_curX = _deltaX = _downX = _upX = 0;
		_helpTimeFlag = 0;
		setShowStage(tar);
		// Alpha 1 with the target equal to the current page means no fade runs on entry.
		_bgAlpha = 1.0f;
		_targetStage = _curStage;
		_curX = _curStage * Scale.getX(800);
		_targetX = _curX;
		resetData();
	}
	public void resetData() {
		for (int i = 0; i <= WINTER; i++) {
			_midStageList[i].init();
		}
		GameResourse.handlerMsg(HandlerID.AD_HIDE, 0);
	}

	private RectF _showSmallRect;
	public void touch(CustomMotionEvent me) {
		switch(me.getActionMasked()){
		case MotionEvent.ACTION_DOWN:
			if (_back.contains(me.getX(0), me.getY(0))) {
				_back.press();
				break;
			}
			_downX = me.getX(0);
			break;
		case MotionEvent.ACTION_MOVE:
			if (_back.isPressed()){
				break;
			}
			_deltaX = me.getX(0) - _downX;
			break;
		case MotionEvent.ACTION_UP:
			if (_back.isPressed()) {
				// The back action fires only if the finger is released while still inside the
				// button.
				if (_back.contains(me.getX(0), me.getY(0))) {
					_ss.showBig();
					Game.sound.playSound(Sounds.CLICK);
				}
				_back.release();
				break;
			}
		    // Under 10 pixels counts as a tap, over 100 as a page swipe, and anything in between
		    // just slides back. A positive delta targets the previous page and a negative one the
		    // next, clamped to 0..3. A tap opens _targetStage as a 1-based index, and only if that
		    // page is unlocked.
		    if (Math.abs(_deltaX) < 10) {
		    	if(_showSmallRect.contains(me.getX(0), me.getY(0))){
		    		if(!_midStageList[_targetStage].isLocked()){
		    			_ss.showSmall(_targetStage+1);
		    		}
		    	}
		    } else if (Math.abs(_deltaX) > 100) {
				if (_deltaX > 0 && _curStage > 0) {
					_targetStage = _curStage - 1;
				} else if (_deltaX < 0 && _curStage < 3) {
					_targetStage = _curStage + 1;
				}
				_targetX = _targetStage * Scale.getX(800);
				_bgAlpha = 0f;
			}
		    // Folding the drag into _curX and clearing _deltaX leaves the drawn position unchanged
		    // and lets update start easing toward _targetX.
		    _curX -= _deltaX;
		    _deltaX = 0;
			break;
		}
	}

	public void update() {
		_helpTimeFlag += Game.getLastSpanTime();
		// At a positive multiple of 15, once more than 200 ms have passed since reset, help
		// stagePro/15 + 4 is shown, so stagePro 30 shows help 6.
		if(Param.stagePro % 15 == 0 && Param.stagePro > 0){
			int helpTarget = Param.stagePro / 15;
			if(_helpTimeFlag > 200){
				helpTarget+=5;
				HelpPanel.showHelp(helpTarget - 1);
			}
		}
		
		for (int i = 0; i <= WINTER; i++) {
			_midStageList[i].update();
		}
		
		for (int i = 0; i < _cloud.length; i++) {
			_cloud[i].x -= Game.getLastSpanTime() / 100f;
			// Clouds drift left one design unit per 100 ms and re-enter at 1200 after passing
			// -480.
			if(_cloud[i].x < -480){
				_cloud[i].x = 1200;
			}
		}
		
		// Easing runs only while no drag is active. Each frame covers a fifth of the gap, at least
		// 5 pixels, and snaps once under 5: a 400-pixel gap moves 80 and a 20-pixel gap moves 5.
		if (_targetX != _curX && _deltaX == 0) {
			float d = Math.abs(_targetX - _curX) / 5f;
			if (d < 5f) {
				d = 5f;
			}
			if (_targetX < _curX) {
				d = -d;
			}
			_curX += d;
			if ((int)(Math.abs(_targetX - _curX)) < 5) {
				_curX = _targetX;
			}
		}
		// The fade takes 300 ms, and _curStage switches only when it ends, so draw keeps the old
		// background underneath until then.
		if(_bgAlpha < 1){
			_bgAlpha += Game.getLastSpanTime() / 300f;
			if(_bgAlpha >= 1){
				_curStage = _targetStage;
			}
		}
		
		// The target dot grows by 1 per 200 ms up to 1.1, while the other dots shrink to 0.
		for(int i =0; i < _dotScale.length;i++){
			if(i == _targetStage){
				_dotScale[i] += Game.getLastSpanTime() / 200f;
				if(_dotScale[i] > 1.1f){
					_dotScale[i] = 1.1f;
				}
			}
			else{
				_dotScale[i] -= Game.getLastSpanTime() / 200f;
				if(_dotScale[i] < 0){
					_dotScale[i] = 0;
				}
			}
		}
	}
	
}
