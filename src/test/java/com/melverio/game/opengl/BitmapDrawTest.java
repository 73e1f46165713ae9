package com.melverio.game.opengl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.GLTextures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDrawTest {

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
		rabbit.setFrame(5);
		rabbit.draw(gl);
		assertArrayEquals(textures.getGLTexture(GLTextures.AUTUMN_RABBIT1_2).getTextureArray(),
				gl.draws.get(0).texCoords, 1e-6f);
	}

	@Test
	public void numberIsDrawnWithItsDigitFramesPaddedToMinDigits() {
		// number_list.png: ten digits of 20 px in a 256 px wide texture
		BitmapTiles tiles = new BitmapTiles(textures, GLTextures.NUMBER_LIST, 10, 5);
		tiles.setNumber(407);
		tiles.draw(gl);
		float[] t = gl.draws.get(0).texCoords;
		int[] digits = { 0, 0, 4, 0, 7 };
		assertEquals(digits.length * 8, t.length);
		for (int i = 0; i < digits.length; i++)
			assertEquals((digits[i] * 20 + 1) / 256f, t[i * 8], 1e-6f);
	}
}
