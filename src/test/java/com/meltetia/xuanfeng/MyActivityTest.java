package com.meltetia.xuanfeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Instrumentation;
import android.media.MediaPlayer;

import com.melverio.game.global.GlobalParam;
import com.melverio.game.sound.SoundPlayer;
import com.melverio.stub.Device;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.scene.MainGame;
import com.melverio.turbo.status.StatusTest;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

// leaving the game: the Back key's exit dialog, and the app losing the screen
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

	private Device _device;

	private static boolean musicPlaying() throws ReflectiveOperationException {
		// A current music with no player counts as not playing.
		MediaPlayer p = ((Map<?, MediaPlayer>) StatusTest.field(SoundPlayer.class, "_backgrounds", Game.sound))
				.get(Param.currentMusic);
		return p != null && p.isPlaying();
	}

	@Test
	public void backOpensTheExitDialogAndCancelGoesBackToTheGame() throws Exception {
		// Music and sound stored off, to show music() ignores them.
		StatusTest.save().edit().putBoolean("F_M", false).putBoolean("F_S", false).putInt("G", 1).commit();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The device writes what it shows into out, so the dialog text can be checked.
		_device = new Device(new PrintStream(out, true, "UTF-8"));
		_device.until("Cover");
		// music(): the billing SDK's choice (on) over the stored flags
		assertTrue(GlobalParam.MUSIC_FLAG && GlobalParam.SOUND_FLAG);
		_device.tapOn("BUTTON_START_UP");
		_device.until("StageSelect");
		_device.back();
		assertTrue(out.toString("UTF-8").contains("dialog [Exit the game?] [1 Confirm] [2 Cancel]"));
		Dialog exit = ShadowDialog.getLatestDialog();
		// Button 2 is Cancel, which must only close the dialog.
		_device.button(2);
		assertFalse(exit.isShowing());
		assertFalse(MyActivity.instance.isFinishing());
		_device.waitMs(300);
		assertEquals("StageSelect", _device.scene()); // the game's own Back would have gone to the Cover
		_device.tap(400, 240);
		_device.waitMs(500);
		// The tap on StageSelect has to show a stage title.
		assertTrue(_device.drawn("TITLE_SPRING") != null);
	}

	@Test
	public void leavingTheAppPausesTheRaceAndStoresCareersAndFocusBringsBackTheMusicUnlessPaused() throws Exception {
		// a few metres short of Trekker 1 (50 km, 2 stars) and of Trekker X (a star each 30 km)
		_device = StatusTest.toStatus(OutputStream.nullOutputStream(), "M0", 1, "0L8", 49995, "0L10", 29995);
		_device.tapOn("BUTTON_CLOSE_UP");
		_device.until("MainGame");
		_device.waitMs(1000);
		_device.tapOn("BUTTON_GAMESTART_UP");
		_device.waitMs(2000);
		assertTrue(musicPlaying());
		// Two stars from Trekker 1 and one from Trekker X.
		assertEquals(3, Param.star); // each once
		assertEquals(3, StatusTest.save().getInt("D", 0));
		assertEquals(1, Param.carrerLv[8]);
		assertTrue(_device.drawn("CAREER_SHOW_BG") != null);
		assertTrue(StatusTest.save().getInt("0L8", 0) < Param.carrerData[8]); // run on since

		MyActivity app = MyActivity.instance;
		Instrumentation system = ShadowInstrumentation.getInstrumentation();
		// Pause before focus loss, in the order the system uses.
		system.callActivityOnPause(app);
		app.onWindowFocusChanged(false);
		assertTrue(MainGame.isPaused());
		// Pausing stores the careers, so the saved distance catches up.
		assertEquals(Param.carrerData[8], StatusTest.save().getInt("0L8", 0));
		assertFalse(musicPlaying());
		system.callActivityOnResume(app);
		app.onWindowFocusChanged(true);
		// Focus coming back does not restart music while the race is paused.
		assertFalse(musicPlaying());
		// the race left from the pause panel: the Cover music comes back with the focus
		_device.frame();
		_device.tapOn("BUTTON_MENU_UP");
		_device.until("StageSelect");
		app.onWindowFocusChanged(false);
		assertFalse(musicPlaying());
		app.onWindowFocusChanged(true);
		// Outside a paused race, focus brings the music back.
		assertTrue(musicPlaying());
	}
}
