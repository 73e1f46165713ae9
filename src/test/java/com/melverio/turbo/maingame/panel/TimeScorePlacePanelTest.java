/*
 * Checks the HUD row: `addScore` sums, `setPlace` stores, and `reset` brings both back. The word
 * drawn in the third row depends on `Param.gameMode`, which `draw` reads each time it is called. A
 * texture counts as drawn when its texture coordinates match a recorded draw, since the recording
 * GL keeps coordinates rather than texture ids.
 */
package com.melverio.turbo.maingame.panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melverio.game.global.GlobalSession;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeScorePlacePanelTest {

	@Test
	public void scoreAddsUpAndTheThirdRowIsPlaceCheckpointsOrDistanceByMode() {
		GlobalSession.init(Robolectric.buildActivity(Activity.class).create().get());
		GLTextures textures = new GLTextures();
		RecordingGL10 gl = new RecordingGL10();
		textures.initTextures(null, gl);
		TimeScorePlacePanel hud = new TimeScorePlacePanel(textures);
		hud.reset();
		hud.addScore(30);
		hud.addScore(12);
		hud.setPlace(3);
		assertEquals(42, hud.getScore());
		assertEquals(3, hud.getPlace());

		// by game mode: stage, regular, relay, timing, chase, marathon
		int place = GLTextures.PANEL_WORD_PLACE, cp = GLTextures.PANEL_WORD_CP, dis = GLTextures.PANEL_WORD_DISTANCE;
		// Indexed by game mode 0 to 5, in the order given in the comment above.
		int[] word = { place, place, cp, dis, place, dis };
		for (int mode = 0; mode < word.length; mode++) {
			Param.gameMode = mode;
			gl.clear();
			hud.draw(gl);
			// Each of the three words must be drawn exactly when it is this mode's word, so only
			// one of them appears per mode.
			for (int w : new int[] { place, cp, dis })
				assertEquals(w == word[mode], drawn(textures, gl, w));
		}

		hud.reset();
		assertEquals(0, hud.getScore() + hud.getPlace());
	}

	/**
	 * Returns true on the first recorded draw whose coordinates equal the texture's array. Two
	 * textures with the same coordinates could not be told apart.
	 */
	private static boolean drawn(GLTextures textures, RecordingGL10 gl, int texture) {
		for (RecordingGL10.Draw d : gl.draws)
			if (Arrays.equals(textures.getGLTexture(texture).getTextureArray(), d.texCoords))
				return true;
		return false;
	}
}
