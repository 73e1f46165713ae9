package com.melverio.turbo.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.melverio.game.global.GlobalParam;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.layout.Screen;
import com.melverio.stub.Device;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.GLTextures;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// the start path played on the device stand-in, from the logo to a race
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Set by start(); JUnit makes a new instance for each test, so each test gets its own device.
	 */
	private Device _device;

	private SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
	}

	private void start() throws IOException {
		// The device's printed reports go nowhere; these tests read state through scene() and
		// drawn() instead.
		_device = new Device(new PrintStream(OutputStream.nullOutputStream()));
	}

	// the title of the stage-select page in the middle of the screen
	private String page() {
		for (String line : _device.drawn()) {
			// Splitting "NAME x,y wxh" on space, comma and x gives the name, left, top, width and
			// height.
			String[] d = line.split("[ ,x]");
			// Picks the title whose horizontal centre lies within 100 of 504: a title at left 400
			// and width 200 has centre 500 and is chosen.
			if (d[0].startsWith("TITLE_") && Math.abs(Float.parseFloat(d[1]) + Float.parseFloat(d[3]) / 2 - 504) < 100)
				return d[0];
		}
		return null;
	}

	// a profile past the first stage, avatar chosen: a stage opens the Status screen
	private void toStageSelect() throws IOException {
		// Committed before start(), so the values are already stored when the Device constructor
		// creates the activity.
		save().edit().putInt("0E", 1).putInt("G", 1).commit();
		start();
		_device.until("Cover");
		_device.tapOn("BUTTON_START_UP");
		_device.until("StageSelect");
	}

	// from the seasons page: spring, its first stage
	private void toStatus() {
		// The first tap at the screen centre must land on the spring page.
		_device.tap(400, 240);
		_device.waitMs(500);
		assertEquals("TITLE_SPRING", page());
		_device.tap(400, 240);
		_device.waitMs(800);
		_device.tapOn("STAGE_FRAME_UP");
		_device.until("Status");
	}

	@Test
	public void startShowsTheLogoThenTheCover() throws IOException {
		start();
		_device.frame();
		assertEquals("PreLogo", _device.scene());
		assertTrue(_device.drawn("LOAD_AIYOUXI_LOGO") != null);
		_device.until("Cover");
		assertTrue(_device.drawn("BUTTON_START_UP") != null);
	}

	@Test
	public void theFirstLogoIsCentredOnAScreenOfAnotherShape() {
		Screen screen = Screen.CURRENT_SCREEN;
		// as wide as the design, a quarter higher
		Screen.CURRENT_SCREEN = new Screen(800, 600);
		try {
			GlobalSession.init(Robolectric.buildActivity(Activity.class).create().get());
			RecordingGL10 gl = new RecordingGL10();
			GLTextures textures = new GLTextures();
			textures.initTextures(null, gl);
			// the logo, 1:1 on this screen, centred at 400,300
			new PreLogo(textures, null).draw(gl);
			// ty is the logo's bottom edge, with y counted from the bottom, so centring it at 300
			// puts that edge half the logo's height lower: a 200-high logo gives 200.
			assertEquals(300 - textures.getGLTexture(GLTextures.LOAD_AIYOUXI_LOGO).height() / 2f, gl.draws.get(0).ty, 1e-3f);
		} finally {
			// CURRENT_SCREEN is static, so it is restored even when the test fails, which keeps
			// later tests from seeing 800x600.
			Screen.CURRENT_SCREEN = screen;
		}
	}

	@Test
	public void coverFlipsAndStoresMusicAndSoundThenStartOpensStageSelect() throws IOException {
		start();
		_device.until("Cover");
		_device.tapOn("BUTTON_PAUSE_MUSIC_ON");
		assertFalse(GlobalParam.MUSIC_FLAG);
		// Each default is the opposite of the expected value, so a missing key also fails.
		assertFalse(save().getBoolean("F_M", true));
		assertTrue(_device.drawn("BUTTON_PAUSE_MUSIC_OFF") != null);
		_device.tapOn("BUTTON_PAUSE_SOUND_ON");
		assertFalse(GlobalParam.SOUND_FLAG);
		assertFalse(save().getBoolean("F_S", true));
		_device.tapOn("BUTTON_PAUSE_MUSIC_OFF");
		assertTrue(GlobalParam.MUSIC_FLAG);
		assertTrue(save().getBoolean("F_M", false));
		_device.tapOn("BUTTON_START_UP");
		_device.until("StageSelect");
	}

	@Test
	public void stageSelectMovesBetweenPagesAndAStageOpensStatus() throws IOException {
		toStageSelect();
		assertEquals("TITLE_SEASON", page());
		// A left-to-right swipe shows the tournament page, and the reverse swipe brings back the
		// seasons.
		_device.swipe(200, 240, 600, 240);
		_device.waitMs(800);
		assertEquals("TITLE_TOURNAMENT", page());
		_device.swipe(600, 240, 200, 240);
		_device.waitMs(800);
		assertEquals("TITLE_SEASON", page());
		toStatus();
	}

	@Test
	public void statusCloseStartsARace() throws IOException {
		toStageSelect();
		toStatus();
		_device.tapOn("BUTTON_CLOSE_UP");
		_device.until("MainGame");
		_device.waitMs(1000);
		_device.tapOn("BUTTON_GAMESTART_UP");
		assertTrue(MainGame.isStart());
	}
}
