package com.melverio.game.sound;

public class SoundType {

	public final int rawId;
	// effects play through a SoundPool, the others are looping background tracks
	public final boolean isEffect;
	public final float volume;

	public SoundType(int rawId, boolean isEffect, float volume) {
		this.rawId = rawId;
		this.isEffect = isEffect;
		this.volume = volume;
	}
}
