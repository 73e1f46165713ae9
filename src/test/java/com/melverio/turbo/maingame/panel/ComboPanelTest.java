/*
 * Forces `Game`'s private static frame span to 100 ms, so each `ComboPanel.update` advances the
 * combo by a fixed amount. After `show`, the combo must still draw at 4900 ms and draw nothing
 * four frames later, at 5300 ms. The old span is saved and restored in `finally`, because other
 * code reads the same static.
 */
package com.melverio.turbo.maingame.panel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melverio.game.global.GlobalSession;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.resource.pic.ItemRes;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComboPanelTest {

	@Test
	public void comboShowsFiveSecondsThenFadesEvenWhenTheFramesEndItExactly() throws Exception {
		GlobalSession.init(Robolectric.buildActivity(Activity.class).create().get());
		GLTextures textures = new GLTextures();
		RecordingGL10 gl = new RecordingGL10();
		textures.initTextures(null, gl);
		ItemRes.init(textures);
		ComboPanel combo = new ComboPanel(textures);
		combo.reset();
		combo.show(0, 3);
		// frames of 100 ms, the longest a frame counts: the 50th ends the 5000 ms to the millisecond
		Field span = Game.class.getDeclaredField("_lastSpanTime");
		span.setAccessible(true);
		long before = span.getLong(null);
		try {
			span.setLong(null, 100);
			// 49 frames of 100 ms give 4900 ms, still inside the five seconds.
			for (int i = 0; i < 49; i++)
				combo.update();
			combo.draw(gl);
			assertFalse(gl.draws.isEmpty());
			// Four more frames reach 5300 ms, past the exact 5000 ms end and beyond.
			for (int i = 0; i < 4; i++)
				combo.update();
			// The recorded draws are cleared so only this `draw` is judged.
			gl.clear();
			combo.draw(gl);
			assertTrue(gl.draws.isEmpty());
		} finally {
			span.setLong(null, before);
		}
	}
}
