/*
 * Stage-selection screen that pages horizontally between three stage panels, RACE, SEASON and
 * MARATHON, placed 800 logical units apart. touch turns a drag into _deltaX. On release it either
 * opens the tapped stage or picks a neighbouring target. update then eases the scroll offset _curX
 * toward _targetX, crossfades the backgrounds, drifts the clouds and grows the target's page dot.
 * AvatarSelect sits on top and sees each touch first.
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
import com.melverio.turbo.Save;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.scene.HelpPanel;
import com.melverio.turbo.scene.SceneMng;
import com.melverio.turbo.scene.StageSelect;

import javax.microedition.khronos.opengles.GL10;

public class BigStageSelect{
	public static final int RACE = 0;
	public static final int SEASON = 1;
	public static final int MARATHON = 2;
	
	/**
	 * _curStage is the stage whose background is fully shown; it catches up with _targetStage only
	 * when the crossfade ends.
	 */
	private int _curStage;
	private int _targetStage;
	/**
	 * Screen-pixel offsets: stage n is centred when _curX is Scale.getX(800) * n. The live drag in
	 * _deltaX is added on top in draw.
	 */
	private float _curX;
	private float _targetX;

	private float _downX;
	private float _deltaX;
	private float _upX;

	private RectF _showSmallRect;

	private Bitmap[] _bg;
	private float _bgAlpha;

	private SingleBigStage[] _bigStageList;
	private StageSelect _ss;

	private GLButton _back;
	private GLButton _avaSlct;
	private Bitmap[] _cloudPic;
	private PointF[] _cloud;
	private AvatarSelect _avatarFrame;
	private Bitmap _dot;
	private Bitmap _dotBg;
	private float[] _dotScale;

	public BigStageSelect(GLTextures textures, StageSelect ss){
		_ss = ss;
		SingleBigStage.initPic(textures);

		_showSmallRect = new RectF();
		_showSmallRect.left = Scale.getX(175);
		_showSmallRect.right = Scale.getX(625);
		_showSmallRect.top = Scale.getY(40);
		_showSmallRect.bottom = Scale.getY(380);

		_back = new GLButton(textures, 73, 72, ScaleType.KeepRatio, 30, 400);

		_avaSlct = new GLButton(textures, 85, 117, ScaleType.KeepRatio, 620, 400);
		_avatarFrame = new AvatarSelect(textures, this);

		_bg = new Bitmap[3];
		_bg[0] = new Bitmap(textures, 490);
		_bg[1] = new Bitmap(textures, 364);
		_bg[2] = new Bitmap(textures, 35);

		_bigStageList = new SingleBigStage[3];
		_bigStageList[0] = new SingleBigStage(0);
		_bigStageList[1] = new SingleBigStage(1);
		_bigStageList[2] = new SingleBigStage(2);

		_cloudPic = new Bitmap[5];
		_cloudPic[0] = new Bitmap(textures, 158, ScaleType.KeepRatio);
		_cloudPic[1] = new Bitmap(textures, 159, ScaleType.KeepRatio);
		_cloudPic[2] = new Bitmap(textures, 160, ScaleType.KeepRatio);
		_cloudPic[3] = new Bitmap(textures, 158, ScaleType.KeepRatio);
		_cloudPic[4] = new Bitmap(textures, 159, ScaleType.KeepRatio);

		_cloud = new PointF[5];
		_cloud[0] = new PointF(0, 0);
		_cloud[1] = new PointF(300, 300);
		_cloud[2] = new PointF(600, 100);
		_cloud[3] = new PointF(1050, 300);
		_cloud[4] = new PointF(1200, 100);

		_dot = new Bitmap(textures, 306, ScaleType.KeepRatio);
		_dotBg = new Bitmap(textures, 307, ScaleType.KeepRatio);
		_dotScale = new float[3];
	}

	private int _helpTimeFlag;
	private void setShowStage(int showStage){
		_dotScale[showStage] = 1;
		_curStage = showStage;
	}

	public boolean backKeyDown() {
		SceneMng.tranScene(SceneMng.COVER);
		return true;
	}

	public void draw(GL10 gl) {

		gl.glPushMatrix();
		_bg[_curStage].draw(gl);

		// The target background is drawn over the current one with colour and alpha both set to
		// _bgAlpha, so it fades in as update raises _bgAlpha.
		if (_bgAlpha < 1) {
			gl.glColor4f(_bgAlpha, _bgAlpha, _bgAlpha, _bgAlpha);
			_bg[_targetStage].draw(gl);
			gl.glColor4f(1, 1, 1, 1);
		}

		for (int i = 0; i < _cloud.length; i++) {
			gl.glPushMatrix();
			// Clouds follow the panel offset at a tenth of its speed, on top of their own drift.
			gl.glTranslatef(Scale.getX(_cloud[i].x)
					- (_curX - _deltaX) / 10, Scale.getY(_cloud[i].y), 0);
			_cloudPic[i].draw(gl);
			gl.glPopMatrix();
		}

		// Each panel is followed by a shift of 800, so with _curX equal to Scale.getX(800) the
		// SEASON panel lands at screen x 400.
		gl.glTranslatef(Scale.getX(400) - _curX + _deltaX,
				Scale.getY(240), 0);

		for(int i = 0 ; i <= 2; i++){
			_bigStageList[i].draw(gl);

			gl.glTranslatef(Scale.getX(800), 0, 0);
		}

		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(350), Scale.getY(430), 0);

		for (int i = 0; i < _dotScale.length; i++) {
			gl.glPushMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(-_dotBg.getWidth() / 2, -_dotBg.getHeight() / 2, 0);
			_dotBg.draw(gl);
			gl.glPopMatrix();
			gl.glScalef(_dotScale[i], _dotScale[i], 0);
			gl.glTranslatef(-_dot.getWidth() / 2, -_dot.getHeight() / 2, 0);
			_dot.draw(gl);
			gl.glPopMatrix();

			gl.glTranslatef(Scale.getX(50), 0, 0);
		}
		gl.glPopMatrix();

		_back.draw(gl);	
		_avaSlct.draw(gl);
		_avatarFrame.draw(gl);
	}

	public void reset(){
		reset(1);
	}

	public void reset(int showStage){
		_curX = 0;
		_downX = 0;
		_upX = 0;
		_deltaX = 0;
		_helpTimeFlag = 0;
		// RACE is shown when asked for. Any other request shows MARATHON when Param.stagePro is
		// 60, and SEASON otherwise, so reset() never lands on RACE.
		if (showStage == RACE) {
			setShowStage(RACE);
		} else if (Param.stagePro == 60) {
			setShowStage(MARATHON);
		} else {
			setShowStage(SEASON);
		}
		_bgAlpha = 1;
		_targetStage = _curStage;
		_curX = Scale.getX(800) * _curStage;
		_targetX = _curX;

		resetData();

		_avatarFrame.setShow(false);
		// The flag is cleared and persisted under "G" before the avatar overlay is forced open.
		if (Param.needSelectAvatar) {
			Param.needSelectAvatar = false;
			Save.saveData("G", 1);
			_avatarFrame.setShow(true);
		}

	}

	public void resetData() {
		for(int i = 0; i <= 2; i++){
			_bigStageList[i].init(); 
		}
		GameResourse.handlerMsg(HandlerID.AD_HIDE, 0);
	}

	public void touch(CustomMotionEvent event) {
		if (_avatarFrame.touch(event)) {
			return;
		}

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (_back.contains(event.getX(0), event.getY(0))) {
				_back.press();
			} else if (_avaSlct.contains(event.getX(0), event.getY(0))) {
				_avatarFrame.setShow(true);
			} else {
				_downX = event.getX(0);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (_back.isPressed()) {
				if (_back.contains(event.getX(0), event.getY(0))) {
					SceneMng.tranScene(SceneMng.COVER);
					Game.sound.playSound(Sounds.CLICK);
				}
				_back.release();
			} else {

				// A release with less than 10 pixels of drag counts as a tap on the visible panel;
				// locked stages ignore it.
				if (Math.abs(_deltaX) < 10) {
					if (_showSmallRect.contains(event.getX(0), event.getY(0))) {
						if (!_bigStageList[_targetStage].isLocked()) {
							if (_targetStage == SEASON) {
								_ss.showMid();
							} else if (_targetStage == RACE) {
								_ss.showSmall(SmallStageSelect.RACE);
							} else {
								Param.season = 2;
								Param.gameMode = 5;
								SceneMng.tranScene(SceneMng.STATUS);
							}
						}
					}
				} else {
					// Drags of 10 to 100 pixels still fold into _curX below, so update slides the
					// panel back to _targetX. Longer drags move one stage in the drag direction
					// but stop at the ends: dragging right on RACE keeps stage 0.
					if (Math.abs(_deltaX) > 100) {
						if (_deltaX > 0 && _curStage > 0) {
							_targetStage = _curStage - 1;
						} else if (_deltaX < 0 && _curStage < 2) {
							_targetStage = _curStage + 1;
						}

						_targetX = Scale.getX(800) * _targetStage;

						_bgAlpha = 0;
					}
				}
				// Folding the drag into _curX keeps the panel where the finger left it when
				// _deltaX is zeroed.
				_curX -= _deltaX;
				_deltaX = 0;

			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!_back.isPressed()) {
				_deltaX = event.getX(0) - _downX;
			}
			break;
		default:
			break;
		}
	}

	public void update() {
		// The button's pressed state shows the avatar: released for 0, pressed otherwise.
		if (Param.avatar == 0) {
			_avaSlct.release();
		} else {
			_avaSlct.press();
		}
		_helpTimeFlag += Game.getLastSpanTime();
		// When stagePro is a positive multiple of 15 and _helpTimeFlag has passed 200, help is
		// shown. For example, stagePro 30 gives 2 + 5 = 7, so showHelp(6) is called.
		if (Param.stagePro % 15 == 0 && Param.stagePro > 0) {
			int id = Param.stagePro / 15;
			if (_helpTimeFlag > 200) {
				id += 5;
				HelpPanel.showHelp(id - 1);
			}
		}

		for (int i = 0; i <= 2; i++) {
			_bigStageList[i].update();
		}

		for (int i = 0; i < _cloud.length; i++) {
			// Each cloud drifts left by span/100 and wraps from below -480 back to 1200.
			_cloud[i].x -= Game.getLastSpanTime() / 100.0f;
			if (_cloud[i].x < -480) {
				_cloud[i].x = 1200;
			}
		}

		// Easing waits until no drag is pending. Each step covers a fifth of the gap, with a
		// minimum of 5, and snaps to the target under 5. For example, a gap of 800 shrinks to 640
		// and then to 512.
		if (_targetX != _curX && _deltaX == 0) {
			float diff = Math.abs((_targetX - _curX)) / 5;
			if (diff < 5) {
				diff = 5;
			}
			float delta = _targetX < _curX ? -diff : diff;
			_curX = _curX + delta;
			if ((int) Math.abs(_targetX - _curX) < 5) {
				_curX = _targetX;
			}
		}

		if (_bgAlpha < 1) {
			// The fade needs a total span of 300 to reach 1, and only then does _curStage switch.
			_bgAlpha += Game.getLastSpanTime() / 300.0f;
			if (_bgAlpha >= 1) {
				_curStage = _targetStage;
			}
		}

		for (int i = 0; i < _dotScale.length; i++) {
			if(i == _targetStage){
				// The target dot grows to 1.1 while the others shrink to 0, both by span/200 per
				// update.
				_dotScale[i] += Game.getLastSpanTime() / 200.0f;
				if(_dotScale[i] > 1.1f) _dotScale[i] = 1.1f;
			}else{
			_dotScale[i] -= Game.getLastSpanTime() / 200.0f;
			if(_dotScale[i] < 0) _dotScale[i] = 0;
			}
		}
	}
}
