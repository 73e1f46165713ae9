/*
 * Checks that SoundPlayer respects the global sound and music flags. A player is built over
 * Sounds.ALL_SOUNDS. Effects are checked through the shadow of its private SoundPool, which is
 * read by reflection, and music through the MediaPlayer that Robolectric reports as created.
 */
package com.melverio.game.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.melverio.game.global.GlobalParam;
import com.melverio.turbo.Sounds;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

	private Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new test instance for each test, so each test gets its own player.
	 */
	private SoundPlayer player = new SoundPlayer(context, Sounds.ALL_SOUNDS);
	/**
	 * Set by the create listener when the player makes its MediaPlayer, and null until then.
	 */
	private MediaPlayer created;

	@Test
	public void effectPlaysOnlyWhileSoundIsOn() throws Exception {
		// The pool is private, so reflection is needed to reach its shadow.
		Field pool = SoundPlayer.class.getDeclaredField("_pool");
		pool.setAccessible(true);
		ShadowSoundPool shadow = shadowOf((SoundPool) pool.get(player));
		GlobalParam.SOUND_FLAG = false;
		player.playSound(Sounds.CLICK);
		// The shadow reports plays by resource id, so CLICK's raw id is the key.
		assertFalse(shadow.wasResourcePlayed(Sounds.CLICK.rawId));
		GlobalParam.SOUND_FLAG = true;
		player.playSound(Sounds.CLICK);
		assertTrue(shadow.wasResourcePlayed(Sounds.CLICK.rawId));
	}

	@Test
	public void backgroundLoopPlaysOnlyWhileMusicIsOnAndStopAllPausesIt() {
		// ShadowMediaPlayer needs media info registered for a data source before it can play it;
		// the URI is built from the package name and the raw id.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName()
				+ "/" + Sounds.COVER_BGM.rawId), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created = mediaPlayer);
		GlobalParam.MUSIC_FLAG = false;
		player.playSound(Sounds.COVER_BGM);
		// With music off, no MediaPlayer is created at all.
		assertNull(created);
		GlobalParam.MUSIC_FLAG = true;
		player.playSound(Sounds.COVER_BGM);
		assertTrue(created.isPlaying() && created.isLooping());
		// stopAll leaves the background player stopped.
		player.stopAll();
		assertFalse(created.isPlaying());
	}
}
