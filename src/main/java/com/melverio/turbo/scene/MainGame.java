/*
 * Runs one race scene. The constructor builds the camera, shell, background, road, player, witch
 * and panel once; reset() starts a race by clearing the static counters, choosing looks and NPC
 * abilities by game mode, and placing the NPCs. Each frame, updata() handles a pending retry and
 * the start sounds, checks the mode's finish rule, and updates the panel, scenery and road; it
 * advances timers and players only in START, then aims the camera at the player. Distance, time,
 * checkpoint and status are static, so the static methods act on the running race.
 */
package com.melverio.turbo.scene;

import android.util.Log;

import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.sound.SoundType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.HandlerID;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.data.CarrerData;
import com.melverio.turbo.data.ItemData;
import com.melverio.turbo.data.RelayData;
import com.melverio.turbo.data.ScoreData;
import com.melverio.turbo.data.StageData;
import com.melverio.turbo.data.TaskData;
import com.melverio.turbo.maingame.BackGround;
import com.melverio.turbo.maingame.ForeGround;
import com.melverio.turbo.maingame.Panel;
import com.melverio.turbo.maingame.Road;
import com.melverio.turbo.maingame.Shell;
import com.melverio.turbo.maingame.TaskJudge;
import com.melverio.turbo.maingame.TurboCamera;
import com.melverio.turbo.maingame.monster.Witch;
import com.melverio.turbo.maingame.panel.ThunderButton;
import com.melverio.turbo.maingame.player.NPCPlayer;
import com.melverio.turbo.maingame.player.Player;
import com.melverio.turbo.maingame.road.RoadSceneryUnit;
import com.melverio.turbo.resource.pic.AutumnScenery;
import com.melverio.turbo.resource.pic.BgRes;
import com.melverio.turbo.resource.pic.IconRes;
import com.melverio.turbo.resource.pic.ItemRes;
import com.melverio.turbo.resource.pic.NameRes;
import com.melverio.turbo.resource.pic.PlayerRes;
import com.melverio.turbo.resource.pic.RoadRes;
import com.melverio.turbo.resource.pic.ShellRes;
import com.melverio.turbo.resource.pic.SpringScenery;
import com.melverio.turbo.resource.pic.SummerScenery;
import com.melverio.turbo.resource.pic.WinterScenery;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class MainGame extends Scene {

	/**
	 * NPCs with an index below this start 70 apart from 70 onward; later ones start at (i - 6) *
	 * 500 + 500, so index 7 starts at 1000 and index 8 at 1500.
	 */
	private static final int AI_NUMBER = 7;

	private static final String TAG = "MainGame";

	/**
	 * Values of _status: reset() sets PRE, resume() sets START, pause() sets PAUSE and finish()
	 * sets FINISH.
	 */
	public static final int PRE = 0;
	public static final int START = 1;
	public static final int PAUSE = 2;
	public static final int FINISH = 3;

	private BackGround _bg;
	private ForeGround _fg;

	private Road _road;

	private Player _player;
	private ArrayList<Player> _NPCList;

	/**
	 * Raw distance; whole units are this value divided by 40.
	 */
	private static int _distance;

	/**
	 * Counts down in modes 2 and 3 and up in the other modes, in the same unit as
	 * Game.getLastSpanTime().
	 */
	private static long _gameTime;

	/**
	 * Checkpoints passed so far; only pointCheck() increments it.
	 */
	private static int _cp;

	/**
	 * Last whole distance unit already added to career data, so each unit is credited once.
	 */
	private static int _recDis;
	private static int _status;

	private ThunderButton _thunderBtn;
	private Witch _witch;

	/**
	 * Set by retry() so that reset() runs at the start of the next updata() call.
	 */
	private static boolean _resetFlag;
	private static boolean _cameraModeChange;
	private boolean _isSet;
	/**
	 * Set by reset() and cleared by updata() after the start sounds play, so they play once per
	 * race.
	 */
	private static boolean _startSoundFlag;

	private Panel _panel;

	private TurboCamera _camera;

	private Shell _shell;

	public MainGame(GLTextures gltextures) {

		// Resource classes are initialized before any game object is built.
		dataInit(gltextures);
		_camera = new TurboCamera();
		_shell = new Shell();
		_bg = new BackGround(_camera);
		_fg = new ForeGround();
		_road = new Road(gltextures);
		_player = new Player(_road, _shell, true);

		// Stays empty until reset(); the panel gets this same list, so the NPCs added in reset()
		// are visible to it.
		_NPCList = new ArrayList<Player>();

		_witch = new Witch(gltextures, _player);

		_thunderBtn = new ThunderButton(gltextures, 700, 45);
		_panel = new Panel(gltextures, _player, _NPCList, _camera, _witch, _thunderBtn);

	}

	/**
	 * Adds to the raw distance and, when the whole-unit count goes up, adds the gain to career
	 * counters 8 and 10 and checks them. Example: with _distance 75 and _recDis 1, adding 10 gives
	 * 85, which is 2 units, so each counter gains 1 and _recDis becomes 2.
	 */
	public static void addDistance(int distance) {

		_distance += distance;
		// raw distance is counted in units of 40
		int dis = _distance / 40;

		// Only an increase is credited; a negative argument never takes anything off the career
		// counters.
		if (_recDis < dis) {

			Param.carrerData[8] += (dis - _recDis);
			Param.carrerData[10] += (dis - _recDis);

			CarrerData.judgeInGame(8);
			CarrerData.judgeInGame(10);
			_recDis = dis;
		}

		TaskJudge.jgList[TaskJudge.DISTANCE] = getDistance();
	}

	private void dataInit(GLTextures gltextures) {
		BgRes.init(gltextures);
		RoadRes.init(gltextures);
		PlayerRes.init(gltextures);
		SpringScenery.init(gltextures);
		SummerScenery.init(gltextures);
		AutumnScenery.init(gltextures);
		WinterScenery.init(gltextures);
		ItemRes.init(gltextures);
		ShellRes.init(gltextures);
		RoadSceneryUnit.init();
		IconRes.init(gltextures);
		NameRes.init(gltextures);

		ItemData.init();
		ScoreData.init();
		TaskData.init();
	}

	/**
	 * Stores the turbo and energy state for task judging, stops the turbo loop and plays the end
	 * sounds. Setting FINISH stops updata() from calling this again.
	 */
	private void finish() {
		Log.e(TAG, "finish()");
		SoundType voice = null;
		SoundType sound = null;
		if(_player.inTurboMode()){
			TaskJudge.jgList[TaskJudge.TURBO_FIN] = 1;
		}
		TaskJudge.jgList[TaskJudge.ENERGY] = _player.getEnergy();
		
		Game.sound.playSound(Sounds.PHOTO);
		Game.sound.stopBackground(Sounds.TURBO_CTN);

		// 0 or 1, choosing between the two variants of each end voice.
		int v = Game.getRandom().nextInt(2);


		switch (Param.gameMode) {
		case 0:
		case 1:
			// Voices by place: 1 gets BEST, 2 to 3 GOOD, 4 to 5 NORM, and 6 to 8 BAD. For example,
			// third place plays a GOOD voice with the good crowd sound.
			switch (getPlace()) {
			case 1:
				if (v == 0){
					voice = Sounds.END_VOICE_BEST2;
				}else{
					voice = Sounds.END_VOICE_BEST1;
				}
				sound = Sounds.END_VOICE_CROWD_GOOD;
				break;
			case 2:
			case 3:
				if (v == 0){
					voice = Sounds.END_VOICE_GOOD2;
				}else{
					voice = Sounds.END_VOICE_GOOD1;
				}
				sound = Sounds.END_VOICE_CROWD_GOOD;
				break;
			case 4:
			case 5:
				if (v == 0){
					voice = Sounds.END_VOICE_NORM2;
				}else{
					voice = Sounds.END_VOICE_NORM1;
				}
				sound = Sounds.END_VOICE_CROWD_NORM;
				break;
			case 6:
			case 7:
			case 8:
				if (v == 0){
					voice = Sounds.END_VOICE_BAD2;
				}else{
					voice = Sounds.END_VOICE_BAD1;
				}
				sound = Sounds.END_VOICE_CROWD_BAD;
				break;
			default:
				break;
			}
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			if (v == 0){
				voice = Sounds.END_VOICE_NORM2;
			}else{
				voice = Sounds.END_VOICE_NORM1;
			}
			sound = Sounds.END_VOICE_CROWD_NORM;
			break;

		default:
			break;
		}
		
		// A place above 8 or a mode outside 0 to 5 leaves both null, so no end sound plays.
		if (voice != null && sound != null) {			
			Game.sound.playSound(sound);
			Game.sound.playSound(voice);
		}
		
		Log.e(TAG, "_panel.showResult()");
		_panel.showResult();
		_status = FINISH;
	}

	public static int getCp() {
		return _cp;
	}

	public static int getDistance() {
		return _distance / 40;
	}

	public static long getGameTime() {
		return _gameTime;
	}

	/**
	 * Place is 1 plus the number of NPCs strictly ahead of the player, so a tie goes in the
	 * player's favor. With two NPCs ahead the result is 3.
	 */
	private int getPlace() {
		int place = 1;
		float x = _player.getPositionX();
		for (int i = 0; i < _NPCList.size(); i++) {
			float xNPC = _NPCList.get(i).getPositionX();
			if (xNPC > x) {
				place++;
			}
		}
		return place;

	}

	/**
	 * Counts the NPCs strictly within 300 of the player on either side.
	 */
	private int getPlayerNum() {
		int num = 0;
		float x = _player.getPositionX();
		for (int i = 0; i < _NPCList.size(); i++) {
			float xNPC = _NPCList.get(i).getPositionX();
			if (xNPC > x - 300 && xNPC < x + 300) {
				num++;
			}
		}
		return num;

	}

	public static boolean isFinished() {
		return _status == FINISH;
	}

	public static boolean isPaused() {
		return _status == PAUSE;
	}

	public static boolean isStart() {
		return _status == START;
	}

	/**
	 * Saves the coin count whenever the race is paused.
	 */
	public static void pause() {
		_status = PAUSE;
		Save.saveData("C", Param.coin);
	}

	/**
	 * Checkpoint n sits at RelayData.getDistance(n) * 1000. Reaching the next one adds its time
	 * bonus, moves the panel's progress line to the following checkpoint and plays a sound. At
	 * most one checkpoint is passed per call.
	 */
	private void pointCheck() {
		int next = RelayData.getDistance(_cp + 1) * 1000;

		if (_player.getPositionX() >= next) {
			_gameTime += RelayData.getTimeAdd(_cp + 1);
			_cp++;
			_panel.setPlace(_cp);
			_panel.updatePgLine(RelayData.getDistance(_cp + 1) * 1000);
			Game.sound.playSound(Sounds.TIME_ADD);
		}
		TaskJudge.jgList[TaskJudge.CP] = _cp;

	}

	public static void resume() {
		_status = START;
	}

	/**
	 * The reset is put off until the next updata() instead of running from the caller.
	 */
	public static void retry() {
		_resetFlag = true;
		GameResourse.handlerMsg(HandlerID.AD_HIDE, 0);
	}

	public static void setCameraMode() {
		_cameraModeChange = true;
	}

	@Override
	public boolean backKeyDown() {
		// The back key is always consumed. In PRE or PAUSE it does nothing else.
		if (_status == START) {
			pause();
		} else if (_status == FINISH) {
			if (Param.gameMode == 5) {
				SceneMng.tranScene(SceneMng.COVER);
			} else {
				SceneMng.tranScene(SceneMng.STAGESELECT);
			}

		}

		return true;
	}

	@Override
	public void draw(GL10 gl) {

		_bg.draw(gl);
		
		if (Param.gameMode == 5) {
			_witch.drawBlack(gl);
		}

		gl.glPushMatrix();
		// Road, players, witch and shell are drawn in world space, shifted by the camera on both
		// axes.
		gl.glTranslatef(Scale.getMin(-TurboCamera.x), Scale.getMin(-TurboCamera.y), 0);
		_road.draw(gl);

		for (int i = 0; i < _NPCList.size(); i++) {
			Player other = _NPCList.get(i);
			other.draw(gl);
		}
		_player.draw(gl);
		if (Param.gameMode == 5) {
			_witch.draw(gl);
		}

		_shell.draw(gl);

		gl.glPopMatrix();

		gl.glPushMatrix();
		// The foreground follows only the camera's vertical offset; its horizontal motion comes
		// through updata(TurboCamera.deltaX).
		gl.glTranslatef(0, Scale.getMin(-TurboCamera.y), 0);
		_fg.draw(gl);
		gl.glPopMatrix();

		// Drawn last, without the camera shift, so the panel sits on top in screen space.
		_panel.draw(gl);

	}

	@Override
	public void onPause() {
		// Pausing and saving happen only while a race is running.
		if (_status == START) {
			pause();
			Save.careerSave();
		}
	}

	@Override
	public void reset() {
		
		Game.resetGameTime();
		
		TaskJudge.reset();
		_resetFlag = false;
		 _startSoundFlag = true;
		_cameraModeChange = false;
		_status = PRE;
		_isSet = false;
		int heroType = 0;

		// Modes 0, 1, 4 and 5 count time up from 0. Mode 2 starts with the first relay time bonus,
		// and mode 3 starts at 90000 and counts down.
		switch (Param.gameMode) {
		case 0:
		case 1:
		case 4:
		case 5:
			_gameTime = 0;
			_witch.reset();
			break;
		case 2:
			_gameTime = RelayData.getTimeAdd(0);
			break;
		case 3:
			_gameTime = 90000;
			break;
		}

		
		_distance = 0;
		_recDis = 0;
		_cp = 0;

		_bg.reset();
		_fg.reset();
		_road.reset();

		_shell.reset();

		switch (Param.avatar) {
		case 0:
			heroType = PlayerRes.BOY_BLUE;
			break;
		case 1:
			heroType = PlayerRes.GIRL_RED;
			break;
		default:
			heroType = PlayerRes.BOY_RED1;
			break;
		}

		_player.reset(0, heroType, Param.skillList);
		



		_camera.reset();

		_NPCList.clear();
		int[][] aiAbilities;
		if (Param.gameMode == 0) {
			aiAbilities = StageData.getNpcAbility(Param.stage);
		} else {
			aiAbilities = StageData.getRaceNPC(Param.gameMode);
		}
		for (int i = 0; i < aiAbilities.length; i++) {
			// NPC looks are random in 0 to 2 for avatar 0 and 3 to 5 for avatar 1; other avatars
			// keep the heroType already chosen for the player.
			switch (Param.avatar) {
			case 0:
				heroType = Game.getRandom().nextInt(3);
				break;
			case 1:
				heroType = Game.getRandom().nextInt(3) + 3;
				break;
			default:
				break;
			}
			if (i < AI_NUMBER) {
				_NPCList.add(new NPCPlayer(_road, _shell).reset((i + 1) * 70, heroType, aiAbilities[i]));

			} else {
				_NPCList.add(new NPCPlayer(_road, _shell).reset((i - 6) * 500 + 500, heroType,
						aiAbilities[i]));
			}
		}

		// The panel is reset after the NPCs are placed, using the road length of this race.
		_panel.reset(_road.getRoadLength());

		Game.sound.stopAll();
		Game.sound.resetBackground(Param.currentMusic);

		// Sets up the progress line and the CP task value for the new race before the first frame.
		pointCheck();
		


	}

	@Override
	public void touch(CustomMotionEvent event) {
		_panel.touch(event);
	}

	@Override
	public void updata() {
		
		
		if(Param.gameMode == 5 && isStart() && !_isSet){
			_isSet = true;
			
		}
		
		// Runs before anything else in the frame so that the frame uses fresh race state.
		if(_resetFlag){
			reset();
		}
		
		if(_startSoundFlag){
			_startSoundFlag = false;
			Game.sound.playSound(Sounds.START_CROWD);
			switch (Game.getRandom().nextInt(3)) {
			case 0:
				Game.sound.playSound(Sounds.START_VOICE1);
				break;
			case 1:
				Game.sound.playSound(Sounds.START_VOICE2);
				break;
			case 2:
				Game.sound.playSound(Sounds.START_VOICE3);
				break;
			}
		}
		
		// Finish rules: modes 0 and 1 end past the road length, modes 2 and 3 when the time runs
		// out, mode 4 on reaching first place, and mode 5 when the witch reports it is finished.
		if (!isFinished()) {
			switch (Param.gameMode) {
			case 0:
			case 1:
				if (_player.getPositionX() > _road.getRoadLength()) {
					finish();
				}
				break;
			case 2:
			case 3:
				if (_gameTime <= 0) {
					finish();
				}
				break;
			case 4:
				if (getPlace() == 1) {
					finish();
				}
				break;
			case 5:
				if (_witch.isFinish()) {
					finish();
				}
			}
		}

		if (_status != PAUSE) {
			if (_status!= FINISH) {
				switch (Param.gameMode) {
				case 0:
				case 1:
				case 4:
					_panel.setPlace(getPlace());
					break;
				case 3:
				case 5:
					_panel.setDistance(_distance / 40);
					break;
				}
			}

			_panel.update();
		}
		// Scenery, road and camera keep updating even while the race is paused or finished.
		_bg.updata();
		_fg.updata(TurboCamera.deltaX);
		_road.update(_player.getCameraX());

		// Timers, the player, shells and NPCs advance only in START.
		if (_status == START) {
			switch (Param.gameMode) {
			case 2:
				pointCheck();
				// Clamped at 0 so that the mode 2 and 3 finish check sees an exact end.
				_gameTime -= Game.getLastSpanTime();
				if (_gameTime < 0) {
					_gameTime = 0;
				}
				break;
			case 3:
				_gameTime -= Game.getLastSpanTime();
				if (_gameTime < 0) {
					_gameTime = 0;
				}
				break;
			case 5:
				
				float x = _player.getPositionX();
				float y = _player.getPositionY();
				_witch.update();
				
				int pNum = getPlayerNum();
				
				// move one far-away NPC closer when few are near the player
				for ( int i = 0; i < _NPCList.size(); i++) {
					float xNPC = _NPCList.get(i).getPositionX();
					if (_NPCList.get(i).getPositionX() > x +2400 && pNum < 3 ) {
						_NPCList.get(i).setPositionX((int) x - 2000);
						break;
					}else if(_NPCList.get(i).getPositionX() < x -2400  && pNum < 3){
						_NPCList.get(i).setPositionX((int) x + 2000);
						break;
					}
				}		
				_gameTime += Game.getLastSpanTime();
				break;
			default:
				_gameTime += Game.getLastSpanTime();
				break;
			}

			_player.update();
			_shell.update();
			
			
			for (int i = 0; i < _NPCList.size(); i++) {
				Player other = _NPCList.get(i);
				other.update();
			}
		}
		// A camera mode request is used once and turns on the camera's inching.
		if (_cameraModeChange) {
			_cameraModeChange = false;
			_camera.setInching(true);
		}
		// The camera target is set from the player every frame, in any status.
		_camera.setTarget(_player.getCameraX(), _player.getCameraY());
		_camera.update();
		
		

	}
}
