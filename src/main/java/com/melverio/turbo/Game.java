/*
 * Runs the race game frame by frame on the GL thread. drawFrame advances a clamped clock and
 * updates the scene manager unless the help overlay is open. It then draws the scene, the career
 * pop-ups and help on top. Touches go to the help panel first and reach the scene only when help
 * does not take them. Static members share the clock, random source, sound player and career panel
 * with the scenes. The synchronized methods keep touch, back key, pause and frame from overlapping
 * on one instance. The avatar helpers switch Param's current progress arrays between the boy and
 * girl sets.
 */
package com.melverio.turbo;

import android.view.MotionEvent;

import com.melverio.game.opengl.AbstractGame;
import com.melverio.game.sound.SoundPlayer;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.turbo.data.CarrerData;
import com.melverio.turbo.scene.CareerShowPanel;
import com.melverio.turbo.scene.HelpPanel;
import com.melverio.turbo.scene.MainGame;
import com.melverio.turbo.scene.SceneMng;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Game extends AbstractGame {

	// longest step of the clock, so that a stalled frame does not throw the race forward
	private static final long MAX_SPAN = 100;

	public static SoundPlayer sound;
	/** tilt, -1..1 */
	public static float gX;

	/**
	 * Starts at 1, matching the lower clamp in drawFrame, so no read ever sees a zero span.
	 */
	private static long _lastSpanTime = 1;
	private static long _gameTime;
	private static long _lastFrame;
	private static Random _random = new Random();
	private static CareerShowPanel _careerShow;

	private GLTextures _textures;
	private SceneMng _sceneMng;
	private CustomMotionEvent _event = new CustomMotionEvent();

	public Game(GameActivity act, GLTextures textures) {
		_textures = textures;
		// Kept across Game instances, so a new Game reuses the effects already loaded.
		if (sound == null) {
			sound = new SoundPlayer(act, Sounds.ALL_SOUNDS);
		}
		// Each new Game replaces the static career panel, so addCareerShow reaches the latest one.
		_careerShow = new CareerShowPanel(textures);
		_sceneMng = new SceneMng(act, this, textures);
	}

	public static void addCareerShow(int type, int level, int showType) {
		_careerShow.addCareer(type, level, showType);
	}

	public static long getGameTime() {
		return _gameTime;
	}

	public static long getLastSpanTime() {
		return _lastSpanTime;
	}

	public static Random getRandom() {
		return _random;
	}

	// a race left from its pause panel stays paused; its music is current only while it is the scene (SceneMng.tranScene)
	public static boolean isPaused() {
		return MainGame.isPaused() && Param.currentMusic == Sounds.SPRING_BGM;
	}

	public static void resetGameTime() {
		_gameTime = 0;
	}

	// the current arrays are the avatar's own, so only the progress number is copied back
	public static void saveAvatarData(int avatar) {
		if (avatar == 0) {
			Param.stageProBoy = Param.stagePro;
		} else {
			Param.stageProGirl = Param.stagePro;
		}
	}

	public static void resetAvatarData() {
		boolean boy = Param.avatar == 0;
		Param.stageStar = boy ? Param.stageStarBoy : Param.stageStarGirl;
		Param.stageTime = boy ? Param.stageTimeBoy : Param.stageTimeGirl;
		Param.stagePlace = boy ? Param.stagePlaceBoy : Param.stagePlaceGirl;
		Param.stagePro = boy ? Param.stageProBoy : Param.stageProGirl;
		Param.skillList = boy ? Param.skillListBoy : Param.skillListGirl;
		Param.carrerData = boy ? Param.carrerDataBoy : Param.carrerDataGirl;
		Param.raceResult = boy ? Param.raceResultBoy : Param.raceResultGirl;
		Param.raceStar = boy ? Param.raceStarBoy : Param.raceStarGirl;
		CarrerData.lvInit();
	}

	public synchronized boolean backKeyDown() {
		return _sceneMng.backKeyDown();
	}

	@Override
	public synchronized void drawFrame(GL10 gl) {
		long now = System.currentTimeMillis();
		// The span is clamped to 1..100 ms. The first frame (_lastFrame 0) and a 2-second stall
		// both count as 100 ms, and a repeated timestamp counts as 1.
		_lastSpanTime = Math.max(1, Math.min(MAX_SPAN, now - _lastFrame));
		_lastFrame = now;
		_gameTime += _lastSpanTime;

		// the help overlay holds the scene still until it is closed
		if (!HelpPanel.isShow()) {
			_sceneMng.update();
		}
		// The help and career panels still update while the scene is held.
		HelpPanel.update();
		_careerShow.update();

		// Draw order sets the layering: scene first, then career pop-ups, then help on top.
		_sceneMng.draw(gl);
		_careerShow.draw(gl);
		HelpPanel.draw(gl);
	}

	public void gravitySensor(float x, float y) {
		// Divides accelerometer x by standard gravity: 4.9 m/s² gives about 0.5, and anything
		// beyond ±9.81 clamps to ±1.
		gX = Math.max(-1f, Math.min(1f, x / 9.81f));
	}

	public void lazyload() {
		// Marks the lazy-load folder resident and restarts the load cursor; the uploads happen
		// later in loadInIdle.
		_textures.loadTextureFolder(TextureFolderID.LAZYLOAD);
	}

	public synchronized void onPause() {
		_sceneMng.onPause();
	}

	public synchronized void touch(MotionEvent event) {
		// One reused event object is overwritten by each touch.
		_event.transform(event);
		if (!HelpPanel.touch(_event)) {
			_sceneMng.touch(_event);
		}
	}
}
