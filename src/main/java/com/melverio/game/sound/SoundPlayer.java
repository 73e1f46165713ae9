package com.melverio.game.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.melverio.game.global.GlobalParam;

import java.util.HashMap;

/*
 * effects through a SoundPool (when SOUND_FLAG is on), background loops through one MediaPlayer each (when MUSIC_FLAG is on)
 */
public class SoundPlayer {

	private Context _context;
	private SoundPool _pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	private HashMap<SoundType, Integer> _effects = new HashMap<SoundType, Integer>();
	private HashMap<SoundType, MediaPlayer> _backgrounds = new HashMap<SoundType, MediaPlayer>();

	// loads the effects of sounds
	public SoundPlayer(Context context, SoundType[] sounds) {
		_context = context;
		for (SoundType sound : sounds) {
			if (sound.isEffect)
				_effects.put(sound, _pool.load(context, sound.rawId, 1));
		}
	}

	private MediaPlayer background(SoundType sound) {
		MediaPlayer player = _backgrounds.get(sound);
		if (player == null) {
			player = MediaPlayer.create(_context, sound.rawId);
			player.setLooping(true);
			player.setVolume(sound.volume, sound.volume);
			_backgrounds.put(sound, player);
		}
		return player;
	}

	// a background track goes on from where it was paused
	public synchronized void playSound(SoundType sound) {
		// no track yet: Cover.reset plays Param.currentMusic before the first scene change sets it
		if (sound == null)
			return;
		if (sound.isEffect) {
			if (GlobalParam.SOUND_FLAG)
				_pool.play(_effects.get(sound), sound.volume, sound.volume, 1, 0, 1f);
		} else if (GlobalParam.MUSIC_FLAG) {
			MediaPlayer player = background(sound);
			if (!player.isPlaying())
				player.start();
		}
	}

	// the track starts from its beginning when it plays next
	public synchronized void resetBackground(SoundType sound) {
		background(sound).seekTo(0);
	}

	public synchronized void stopAll() {
		for (MediaPlayer player : _backgrounds.values()) {
			if (player.isPlaying())
				player.pause();
		}
	}

	public synchronized void stopBackground(SoundType sound) {
		MediaPlayer player = _backgrounds.get(sound);
		if (player != null && player.isPlaying()) {
			player.pause();
			player.seekTo(0);
		}
	}
}
