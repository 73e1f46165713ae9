/*
 * Checks GLTextures against the packaged assets, drawing through RecordingGL10. One test draws
 * every texture id up to LOAD_AIYOUXI_LOGO, skipping placeholders. The other swaps texture folders
 * and checks which images stay loaded. idle keeps calling loadInIdle until isLoadedEverything is
 * true, and loaded reads the shared PlistCache, so the folder state can be checked after each
 * idle.
 */
package com.melverio.game.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melverio.game.global.GlobalSession;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.TextureFolderID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLTexturesTest {

	private RecordingGL10 gl = new RecordingGL10();
	private GLTextures textures;

	@Before
	public void setUp() {
		GlobalSession.init(Robolectric.buildActivity(Activity.class).create().get());
		textures = new GLTextures();
		textures.initTextures(null, gl);
	}

	private void idle() {
		// Capped at 1000 steps, so a loader that never finishes fails the assert instead of
		// hanging the test.
		for (int i = 0; i < 1000 && !textures.isLoadedEverything(); i++)
			textures.loadInIdle(gl);
		assertTrue(textures.isLoadedEverything());
	}

	private boolean loaded(String item) {
		// Load state is kept per image name in the shared PlistCache singleton.
		return PlistCache.INSTANCE.get(item).imageInfo.isLoaded;
	}

	@Test
	public void everyTextureResolvesAndDrawsFromTheShippedAssets() {
		for (int i = 0; i <= GLTextures.LOAD_AIYOUXI_LOGO; i++) {
			// Ids that resolve to the placeholder have no drawable asset and are skipped.
			if (textures.getGLTexture(i) == MockTexture.PLACE_HOLDER)
				continue;
			// Cleared so draws.get(0) is this texture's draw.
			gl.clear();
			new Bitmap(textures, i).draw(gl);
			assertTrue("texture " + i, gl.draws.get(0).texture > 0 && textures.getGLTexture(i).width() > 0);
		}
	}

	@Test
	public void seasonFolderReplacesThePreviousOneWhileTheFirstFoldersStay() {
		idle();
		assertTrue(loaded("avatar_head_boy.png"));
		textures.loadTextureFolder(TextureFolderID.COVER);
		textures.loadTextureFolder(TextureFolderID.SPRING);
		idle();
		assertTrue(loaded("cover_autumn_leaf.png") && loaded("spring_bg3_1.png"));
		textures.loadTextureFolder(TextureFolderID.WINTER);
		idle();
		// Loading WINTER unloads SPRING, while the cover and avatar images loaded earlier stay.
		assertEquals(false, loaded("spring_bg3_1.png"));
		assertTrue(loaded("winter_bg1_1.png") && loaded("cover_autumn_leaf.png") && loaded("avatar_head_boy.png"));
		// NONE unloads the season folder as well.
		textures.loadTextureFolder(TextureFolderID.NONE);
		idle();
		assertEquals(false, loaded("winter_bg1_1.png"));
	}
}
