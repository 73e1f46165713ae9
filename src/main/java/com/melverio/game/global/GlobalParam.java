package com.melverio.game.global;

public class GlobalParam {

	public static boolean SOUND_FLAG = true;
	public static boolean MUSIC_FLAG = true;

	// rebuild the game when the surface size changes; only during the first run of the activity
	public static boolean GLResetFlag;

	public static boolean needShowAd;
	public static boolean needShowHeighBright;
}
