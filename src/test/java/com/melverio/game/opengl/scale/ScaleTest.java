/*
 * Checks the scaling arithmetic of Scale and BmpScaler against an 800×480 design, with the size
 * set through the static Screen.CURRENT_SCREEN. It runs as a plain JUnit test.
 */
package com.melverio.game.opengl.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melverio.game.layout.Screen;

import org.junit.Test;

public class ScaleTest {

	private BmpScaler scaler = BmpScaler.INSTANCE;

	@Test
	public void fitScreenStretchesEachAxisKeepRatioTakesTheSmallerFactor() {
		// The factors are 1280/800 = 1.6 across and 600/480 = 1.25 down, so 400 maps to 640 and
		// 240 to 300.
		Screen.CURRENT_SCREEN = new Screen(1280, 600);
		assertEquals(640, Scale.getX(400), 1e-3);
		assertEquals(300, Scale.getY(240), 1e-3);
		assertEquals(1280, scaler.scaleX(800, ScaleType.FitScreen), 1e-3);
		assertEquals(600, scaler.scaleY(480, ScaleType.FitScreen), 1e-3);
		// KeepRatio uses the smaller factor, 1.25, on both axes: 800 × 1.25 = 1000, and
		// getMin(−100) = −125.
		assertEquals(1000, scaler.scaleX(800, ScaleType.KeepRatio), 1e-3);
		assertEquals(600, scaler.scaleY(480, ScaleType.KeepRatio), 1e-3);
		assertEquals(-125, Scale.getMin(-100), 1e-3);
	}

	@Test
	public void setBoundsReportsAChangeAndScalesFollowIt() {
		Screen.CURRENT_SCREEN = new Screen(800, 480);
		// setBounds returns false when the size does not change and true when it does.
		assertFalse(Screen.CURRENT_SCREEN.setBounds(800, 480));
		assertTrue(Screen.CURRENT_SCREEN.setBounds(1600, 1200));
		assertEquals(1200, scaler.scaleY(480, ScaleType.FitScreen), 1e-3);
		// At 1600×1200 the factors are 2 and 2.5, so KeepRatio takes 2: 480 → 960 and 800 → 1600.
		assertEquals(960, scaler.scaleY(480, ScaleType.KeepRatio), 1e-3);
		assertEquals(1600, scaler.scaleX(800, ScaleType.KeepRatio), 1e-3);
	}
}
