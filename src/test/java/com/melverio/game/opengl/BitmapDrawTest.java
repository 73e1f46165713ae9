/*
 * Checks how the sprite classes of this package turn textures into draw calls, which RecordingGL10
 * records and the tests read back from gl.draws. setUp binds GlobalSession to a fresh activity and
 * loads a GLTextures set into the recording gl, and every test draws through both. The tests cover
 * a series frame wrapping past its length, a number drawn as digit tiles, the centring of
 * differently sized frames on a wide screen, and a GLText being released once nothing holds it.
 */
package com.melverio.game.opengl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.layout.Screen;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.GLTextures;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDrawTest {

	/**
	 * Records each draw; draws.get(0) is the first draw made after setUp.
	 */
	private RecordingGL10 gl = new RecordingGL10();
	private GLTextures textures;

	@Before
	public void setUp() {
		GlobalSession.init(Robolectric.buildActivity(Activity.class).create().get());
		textures = new GLTextures();
		textures.initTextures(null, gl);
	}

	@Test
	public void seriesFrameWrapsAroundItsLength() {
		BitmapSeriesIdentical rabbit = new BitmapSeriesIdentical(textures,
				new int[] { GLTextures.AUTUMN_RABBIT1_1, GLTextures.AUTUMN_RABBIT1_2,
						GLTextures.AUTUMN_RABBIT1_3, GLTextures.AUTUMN_RABBIT1_4 }, ScaleType.KeepRatio);
		// Frame 5 of a four-frame series wraps to 5 mod 4 = 1, the second texture, RABBIT1_2.
		rabbit.setFrame(5);
		rabbit.draw(gl);
		assertArrayEquals(textures.getGLTexture(GLTextures.AUTUMN_RABBIT1_2).getTextureArray(),
				gl.draws.get(0).texCoords, 1e-6f);
	}

	@Test
	public void numberIsDrawnWithItsDigitFramesPaddedToMinDigits() {
		// number_list.png: ten digits of 20 px in a 256 px wide texture
		BitmapTiles tiles = new BitmapTiles(textures, GLTextures.NUMBER_LIST, 10, 5);
		// Padded to the five digits given to the constructor, 407 draws as 0 0 4 0 7.
		tiles.setNumber(407);
		tiles.draw(gl);
		float[] t = gl.draws.get(0).texCoords;
		int[] digits = { 0, 0, 4, 0, 7 };
		// Eight texture coordinates per digit, u and v for four corners: 5 × 8 = 40.
		assertEquals(digits.length * 8, t.length);
		for (int i = 0; i < digits.length; i++)
			assertEquals((digits[i] * 20 + 1) / 256f, t[i * 8], 1e-6f);
	}

	@Test
	public void seriesOfDifferentSizesIsCenteredOnEachAxisByThatAxisScale() {
		Screen screen = Screen.CURRENT_SCREEN;
		// twice as wide as the design, as high
		Screen.CURRENT_SCREEN = new Screen(1600, 480);
		try {
			// the logo 172x204 and the pause button 60x60, fitted to the screen
			BitmapSeriesDiff series = new BitmapSeriesDiff(textures,
					new int[] { GLTextures.LOAD_LOGO1, GLTextures.BUTTON_PAUSE }, ScaleType.FitScreen);
			float[] v = new float[12];
			series.verticesBuffer[1].get(v);
			// The 60×60 button sits centred in the 172×204 logo: (172 − 60) / 2 = 56 across,
			// doubled by the x scale, and (204 − 60) / 2 = 72 down at a y scale of 1.
			assertArrayEquals(textures.getGLTexture(GLTextures.BUTTON_PAUSE).getVertexArray(56 * 2, 72, ScaleType.FitScreen),
					v, 1e-4f);
		} finally {
			// The screen is static, so it is restored to keep the other tests on their own size.
			Screen.CURRENT_SCREEN = screen;
		}
	}

	@Test
	public void aTextNothingHoldsIsLetGo() throws InterruptedException {
		// The only reference to the new GLText is this weak one.
		WeakReference<GLText> text = new WeakReference<GLText>(new GLText(90, 25).addText("1234"));
		// Up to 20 collections with short pauses, since a single System.gc may not clear the
		// reference.
		for (int i = 0; i < 20 && text.get() != null; i++) {
			System.gc();
			Thread.sleep(20);
		}
		assertNull(text.get());
	}
}
