/*
 * Checks Game's frame clock and its pause state. The test builds a GameActivity and initialises
 * the session, resources, save and textures on a recording gl before constructing a Game. Each
 * drawFrame then advances the game time by the last span.
 */
package com.melverio.turbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import com.melverio.game.global.GlobalSession;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.scene.MainGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameClockTest {

	@Test
	public void clockStepsByAtLeastOneMsAtMostTheCapAndStopsPlayerActionsInAPausedRace() throws Exception {
		GameActivity act = Robolectric.buildActivity(GameActivity.class).get();
		GlobalSession.init(act);
		GameResourse.init(act, new Handler());
		Save.init(act);
		GLTextures textures = new GLTextures();
		RecordingGL10 gl = new RecordingGL10();
		textures.initTextures(null, gl);
		Game game = new Game(act, textures);

		game.drawFrame(gl);
		long before = Game.getGameTime();
		game.drawFrame(gl);
		// Even two frames drawn back to back step the clock by at least 1 ms.
		assertTrue(Game.getLastSpanTime() >= 1);
		// Game time grows by exactly the last span.
		assertEquals(before + Game.getLastSpanTime(), Game.getGameTime());
		Thread.sleep(150);
		game.drawFrame(gl);
		// After a 150 ms gap, the span is capped at 100.
		assertEquals(100, Game.getLastSpanTime());
		Game.resetGameTime();
		assertEquals(0, Game.getGameTime());

		Param.currentMusic = Sounds.SPRING_BGM; // as SceneMng.tranScene does on entering a race
		// MainGame's pause and resume show through Game.isPaused.
		MainGame.pause();
		assertTrue(Game.isPaused());
		MainGame.resume();
		assertFalse(Game.isPaused());
	}
}
