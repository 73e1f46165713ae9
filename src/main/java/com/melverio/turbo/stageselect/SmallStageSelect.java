/*
 * Runs the small stage-select screen for one of six views chosen by reset: four race tiles (RACE),
 * one marathon tile (MARATHON), or a 15-tile grid for one season. update drives drifting clouds
 * and a pop-in scale and rotation that draw then passes to the tiles. touch presses a tile or
 * button on ACTION_DOWN and acts on ACTION_UP only if the same item is still pressed and still
 * under the finger. It then writes Param.season, gameMode and stage and switches scene, or goes
 * back through StageSelect. reset must run before draw or touch so that _stageID indexes the
 * background list and picks the tile set.
 */
package com.melverio.turbo.stageselect;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.scene.SceneMng;
import com.melverio.turbo.scene.StageSelect;

import javax.microedition.khronos.opengles.GL10;

public class SmallStageSelect {
	private StageSelect _ss;
	
	/**
	 * These values index _bgList and pick the view; seasons 1 to 4 map to season index _stageID -
	 * 1.
	 */
	public static final int RACE = 0;
	public static final int SPRING = 1;
	public static final int SUMMER = 2;
	public static final int AUTUMN = 3;
	public static final int WINTER = 4;
	public static final int MARATHON = 5;
	
	private GLButton _back, _timePlace;
	private GLButton[] _sysBtnList;
	private SingleMarathonStage _maraStage;
	private static final String TAG = "SmallStageSelect";
	private boolean needResetShow;
	private boolean _isTime;
	
	private static final int BACK_BTN = 0;
	
	/**
	 * Six backgrounds, one per view id; the race and marathon views share one picture.
	 */
	private Bitmap[] _bgList;

	private SingleSmallStage[] _stageList;
	private SingleRaceStage[] _raceList;
	private int _stageID, _pressedID;
	
	private Bitmap[] _cloudPic;
	private PointF[] _cloud;
	private int _showTime;
	private float _stageScale, _angle;
	private int _sysPressID;

	public SmallStageSelect(GLTextures textures, StageSelect ss) {
		_ss = ss;
		SingleSmallStage.init(textures);
		SingleRaceStage.init(textures);
		SingleMarathonStage.init(textures);
		_bgList = new Bitmap[6];		
		_bgList[0] = new Bitmap(textures, 490);
		_bgList[1] = new Bitmap(textures, 515);
		_bgList[2] = new Bitmap(textures, 516);
		_bgList[3] = new Bitmap(textures, 517);
		_bgList[4] = new Bitmap(textures, 518);
		_bgList[5] = new Bitmap(textures, 490);
		
		
		// Three rows of five tiles at y 360, 260 and 160, filled row by row, so index i is row i /
		// 5 and column i % 5.
		_stageList = new SingleSmallStage[15];
		_stageList[0] = new SingleSmallStage(100, 360);
		_stageList[1] = new SingleSmallStage(250, 360);
		_stageList[2] = new SingleSmallStage(400, 360);
		_stageList[3] = new SingleSmallStage(550, 360);
		_stageList[4] = new SingleSmallStage(700, 360);
		_stageList[5] = new SingleSmallStage(100, 260);
		_stageList[6] = new SingleSmallStage(250, 260);
		_stageList[7] = new SingleSmallStage(400, 260);
		_stageList[8] = new SingleSmallStage(550, 260);
		_stageList[9] = new SingleSmallStage(700, 260);
		_stageList[10] = new SingleSmallStage(100, 160);
		_stageList[11] = new SingleSmallStage(250, 160);
		_stageList[12] = new SingleSmallStage(400, 160);
		_stageList[13] = new SingleSmallStage(550, 160);
		_stageList[14] = new SingleSmallStage(700, 160);
		
		_raceList = new SingleRaceStage[4];
		_raceList[0] = new SingleRaceStage(0, 130, 245);
		_raceList[1] = new SingleRaceStage(1, 310, 245);
		_raceList[2] = new SingleRaceStage(2, 490, 245);
		_raceList[3] = new SingleRaceStage(3, 670, 245);
		
		_maraStage = new SingleMarathonStage();
		_back = new GLButton(textures, 73, 72, ScaleType.KeepRatio, 30, 410);
		_timePlace = new GLButton(textures, 112, 95, ScaleType.KeepRatio,
				AlignType.CENTER, 701, 443);
		
		_sysBtnList = new GLButton[1];
		_sysBtnList[0] = _back;
		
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
	}

	public boolean backKeyDown(){
		if(_stageID == RACE || _stageID == MARATHON){
			_ss.showBig();
		}else{
			// Seasons go back to their mid screen, e.g. SUMMER (2) goes to showMid(1).
			_ss.showMid(_stageID - 1);
		}
		return true;
	}
	
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(400) - _bgList[_stageID].getWidth() / 2.0f, 
				Scale.getY(240) - _bgList[_stageID].getHeight() / 2.0f, 0);
		_bgList[_stageID].draw(gl);
		gl.glPopMatrix();
		
		// Clouds appear only in the race and marathon views; the time/place toggle appears only in
		// season grids.
		if(_stageID == RACE || _stageID == MARATHON){
			for(int i = 0; i < _cloud.length; i ++){
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getX(_cloud[i].x), Scale.getY(_cloud[i].y), 0);
				_cloudPic[i].draw(gl);
				gl.glPopMatrix();
			}
		}
		
		if(_stageID == RACE){
			for(int i = 0; i < _raceList.length; i ++){
				_raceList[i].setScale(_stageScale);
				_raceList[i].draw(gl);
			}
		}else if(_stageID != MARATHON){
			for(int i = 0; i < _stageList.length; i ++){ 
				_stageList[i].setScale(_stageScale);
				_stageList[i].setRotate(_angle);
				_stageList[i].draw(gl);
			}
			_timePlace.draw(gl);
		}else{
			_maraStage.setScale(_stageScale);
			_maraStage.draw(gl);
		}
		_back.draw(gl);

	}
	
	public void reset(int stageID){
		_stageID = stageID;
		_pressedID = 0;
		_sysPressID = 0;
		// Starting negative holds the tiles at scale 0 until 150 time units have passed, which
		// delays the pop-in.
		_showTime = - 150;

		needResetShow = false;
		_isTime = true;
		_timePlace.release();
		if(_stageID == RACE){
			for(int i = 0; i < _raceList.length; i ++){
				_raceList[i].setLock(false);
				_raceList[i].reset();
			}
			// One more race tile opens every 15 progress points; for example stagePro 32 unlocks
			// tiles 0 and 1 and locks 2 and 3.
			if(Param.stagePro < 60){
				_raceList[3].setLock(true);	
			}
			if(Param.stagePro < 45){
				_raceList[2].setLock(true);
			}
			if(Param.stagePro < 30){
				_raceList[1].setLock(true);
			}
			if(Param.stagePro < 15){
				_raceList[0].setLock(true);
			}
		}else if(_stageID == MARATHON){
			_maraStage.reset();
		}else{
			for(int i = 0; i < _stageList.length; i ++){
				// Tile i shows global stage (season - 1) * 15 + i, e.g. AUTUMN (3) tile 4 is stage
				// 34.
				_stageList[i].reset((stageID - 1) * 15 + i);
			}
		}
	}

	public void touch(CustomMotionEvent event) {
		int actionCode = event.getActionMasked();
		
		switch (actionCode) {
		case MotionEvent.ACTION_DOWN:
			// Only the first tile hit is pressed; if nothing is hit, _pressedID keeps its old
			// value, and ACTION_UP then finds that tile not pressed and does nothing.
			if(_stageID == RACE){
				for(int i = 0; i < _raceList.length; i ++){
					if(_raceList[i].contains(event.getX(0), event.getY(0))){
						_raceList[i].press();
						_pressedID = i;
						break;
					}
				}				
			}else if(_stageID != MARATHON){
				for(int i = 0; i < _stageList.length; i ++){
					if(_stageList[i].contains(event.getX(0), event.getY(0))){
						_stageList[i].press();
						_pressedID = i;
						break;
					}
				}
				
				// The toggle flips on touch-down; the tiles are relabelled later in update through
				// needResetShow.
				if(_timePlace.contains(event.getX(0), event.getY(0))){
					_isTime = !_isTime;
					needResetShow = true;
					if(_isTime){
						_timePlace.release();
					}else{
						_timePlace.press();
					}
				}
			}else{
				if(_maraStage.contains(event.getX(0), event.getY(0))){
					_maraStage.press();
				}
			}
			
			for(int i = 0; i < _sysBtnList.length; i ++){
				if(_sysBtnList[i].contains(event.getX(0), event.getY(0))){
					_sysPressID = i;
					_sysBtnList[_sysPressID].press();
				}
			}

			break;
		case MotionEvent.ACTION_UP:
			// The button fires only if it was pressed on down and the finger is still on it, so
			// sliding off cancels.
			if(_sysBtnList[_sysPressID].isPressed() && 
					_sysBtnList[_sysPressID].contains(event.getX(0), event.getY(0))){
					Game.sound.playSound(Sounds.CLICK);
					switch(_sysPressID){
					case BACK_BTN:
						if(_stageID == RACE || _stageID == MARATHON){
							_ss.showBig();
						}else{
							_ss.showMid(_stageID - 1);
						}
						break;
					}
			}	
			// Released whether or not it fired, so a cancelled press does not stay highlighted.
			_sysBtnList[_sysPressID].release();

			if(_stageID == RACE){
				if(_raceList[_pressedID].isPressed()
						&& _raceList[_pressedID].contains(event.getX(0), event.getY(0))){
					
					Param.season = _pressedID;
					// race modes follow the stage mode (0)
					Param.gameMode = _pressedID + 1;
					SceneMng.tranScene(SceneMng.STATUS);
				}
				_raceList[_pressedID].release();
			}else if(_stageID == MARATHON){
				if(_maraStage.isPressed() && _maraStage.contains(event.getX(0), event.getY(0))){
					Param.season = 2;
					Param.gameMode = 5;
					SceneMng.tranScene(SceneMng.STATUS);
				}
				_maraStage.release();
			}else{
				// Locked tiles ignore press(), so a locked stage can never pass this check.
				if(_stageList[_pressedID].isPressed()
						&& _stageList[_pressedID].contains(event.getX(0), event.getY(0))){

					Param.season = _stageID - 1;
					Log.e(TAG, "Param.season " + Param.season);
					Param.gameMode = 0;
					Param.stage = _stageList[_pressedID].getStage();
					// the very first stage on a fresh profile goes straight to the race, the others through Status
					if(Param.stage == 0 && Param.stagePro == 0){
						SceneMng.tranScene(SceneMng.MAIN_GAME);
					}else{
						SceneMng.tranScene(SceneMng.STATUS);
					}					
				}
				_stageList[_pressedID].release();

			}
			break;
		default:
			break;
		}
	}

	public void update() {
		for(int i = 0; i < _cloud.length; i ++){
			// Clouds drift left by span / 100 per frame and wrap from beyond -480 back to 1200.
			_cloud[i].x -= Game.getLastSpanTime() / 100.0f;
			if(_cloud[i].x < -480){
				_cloud[i].x = 1200;
			}
		}
		
		if(needResetShow){
			for(int i = 0; i < _stageList.length; i ++){
				_stageList[i].setShowType(_isTime);
			}
			needResetShow = false;
		}

		// The animation stops updating once _showTime reaches 5000, leaving scale 1 and angle 360.
		if(_showTime < 5000){
			_showTime += Game.getLastSpanTime();
			if(_showTime > 0){
				if(_showTime > 200 && _showTime < 700){
					// Between 200 and 700 the angle falls from about 718 (at 201) to 360 (at 700),
					// a spin that settles on a full turn.
					_angle = 360.0f * 1000 / (_showTime + 300);
				}else{
					_angle = 360;
				}
				// Scale rises from 0 to 1.25 by 200, falls back to 1.0 by 280 (1.25 - 80 / 320),
				// then stays at 1.
				if(_showTime < 200){
					_stageScale = _showTime / 160.0f;
				}else if(_showTime < 280){ 
					_stageScale = 1.25f - (_showTime - 200) / 320.0f;
				}else{
					_stageScale = 1;
				}
			}else{
				_stageScale = 0;
				_angle = 0;
			}
		}
	}
}
