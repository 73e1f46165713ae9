/*
 * Declares the game's audio as SoundType constants, each pairing a raw resource with a boolean and
 * a float, which ranges from 0.6 to 1.0 here, and gathers them all in ALL_SOUNDS. SPRING_BGM,
 * COVER_BGM and TURBO_CTN are the only entries created with false, and every other entry uses
 * true. Java initializes static fields in textual order, so ALL_SOUNDS must stay after every
 * constant it lists, or it would capture nulls.
 */
package com.melverio.turbo;

import com.melverio.game.sound.SoundType;

public class Sounds {
	
	/**
	 * These two share the same arguments, false with 0.7, and differ only in their resource.
	 */
	public static final SoundType SPRING_BGM = new SoundType(R.raw.game_bg1, false, 0.7f);
	public static final SoundType COVER_BGM = new SoundType(R.raw.cover, false, 0.7f);

	public static final SoundType TURBO_CTN = new SoundType(R.raw.turbo_ctn,false, 1.0f);
	// 跑动声音
	public static final SoundType RUN1 = new SoundType(R.raw.run1, true, 0.9f);
	/**
	 * RUN1 through RUN4 are numbered variants with identical arguments, true and 0.9, so choosing
	 * any one of them gives the same settings.
	 */
	public static final SoundType RUN2 = new SoundType(R.raw.run2, true, 0.9f);
	public static final SoundType RUN3 = new SoundType(R.raw.run3, true, 0.9f);
	public static final SoundType RUN4 = new SoundType(R.raw.run4, true, 0.9f);

	// 跳起声音
	public static final SoundType JUMP = new SoundType(R.raw.jump, true, 1.0f);

	// 死亡声音
	public static final SoundType DEATH = new SoundType(R.raw.death,true,  1.0f);

	// 发射声音
	public static final SoundType SHOOT = new SoundType(R.raw.shoot,true,  1.0f);
	public static final SoundType SHOOT_TRAP = new SoundType(R.raw.shoot_trap, true, 1.0f);
	/**
	 * SHOOT1 to SHOOT4 use 0.9, while SHOOT and SHOOT_TRAP above use 1.0.
	 */
	public static final SoundType SHOOT1 = new SoundType(R.raw.shoot1, true, 0.9f);
	public static final SoundType SHOOT2 = new SoundType(R.raw.shoot2, true, 0.9f);
	public static final SoundType SHOOT3 = new SoundType(R.raw.shoot3, true, 0.9f);
	public static final SoundType SHOOT4 = new SoundType(R.raw.shoot4, true, 0.9f);
	
	public static final SoundType RUSH_READY = new SoundType(R.raw.rush_ready,true,  0.9f);
	public static final SoundType MEGA_JUMP = new SoundType(R.raw.mega_jump,true,   1.0f);
	public static final SoundType SPEED_UP = new SoundType(R.raw.speed_up,true,   1.0f);
	public static final SoundType BULLET = new SoundType(R.raw.eat_bullets,true,   1.0f);
	
	public static final SoundType SLOW_DOWN = new SoundType(R.raw.slowdown,true,   1.0f);
	public static final SoundType BEHIT_SWAP = new SoundType(R.raw.behit_exchange,true,   0.8f);
	
	public static final SoundType BEHIT_FREEZE = new SoundType(R.raw.behit_freeze,true,   1.0f);
	public static final SoundType LAND = new SoundType(R.raw.landing,true,   1.0f);
	
	public static final SoundType PHOTO = new SoundType(R.raw.photo,true,   1.0f);
	/**
	 * RUSH has the lowest float in the class, 0.6.
	 */
	public static final SoundType RUSH = new SoundType(R.raw.rush,true,   0.6f);

	/**
	 * The three start voices share true and 0.8, unlike the horn and crowd entries below, which
	 * use 1.0.
	 */
	public static final SoundType START_VOICE1 = new SoundType(R.raw.start_voice1, true, 0.8f);
	public static final SoundType START_VOICE2 = new SoundType(R.raw.start_voice2, true, 0.8f);
	public static final SoundType START_VOICE3 = new SoundType(R.raw.start_voice3, true, 0.8f);

	public static final SoundType LIGHTNING = new SoundType(R.raw.lightning,true,1.0f);

	public static final SoundType START = new SoundType(R.raw.start,true,1.0f);//the horn!		
	public static final SoundType START_CROWD = new SoundType(R.raw.start_crowd,true,1.0f);//the crowd!
	
	public static final SoundType CLICK = new SoundType(R.raw.btn_click, true, 1.0f);
	public static final SoundType TURBO = new SoundType(R.raw.turbo, true, 1.0f);
	public static final SoundType TIME_ADD = new SoundType(R.raw.time_add, true, 1.0f);
	public static final SoundType UPGRADE = new SoundType(R.raw.button_upgrade, true, 1.0f);
	
	public static final SoundType LOGO_SOUND = new SoundType(R.raw.melverio_logo_sound, true, 1.0f);

	/**
	 * The finish voices come in four tiers with two variants each, and the crowd entries after
	 * them cover only the bad, normal and good tiers.
	 */
	public static final SoundType END_VOICE_BAD1 = new SoundType(R.raw.voice_finish_bad1,true,1.0f);
	public static final SoundType END_VOICE_BAD2 = new SoundType(R.raw.voice_finish_bad2,true,1.0f);

	public static final SoundType END_VOICE_NORM1 = new SoundType(R.raw.voice_finish_norm1,true,1.0f);
	public static final SoundType END_VOICE_NORM2 = new SoundType(R.raw.voice_finish_norm2,true,1.0f);

	public static final SoundType END_VOICE_GOOD1 = new SoundType(R.raw.voice_finish_good1,true,1.0f);
	public static final SoundType END_VOICE_GOOD2 = new SoundType(R.raw.voice_finish_good2,true,1.0f);

	public static final SoundType END_VOICE_BEST1 = new SoundType(R.raw.voice_finish_best1,true,1.0f);
	public static final SoundType END_VOICE_BEST2 = new SoundType(R.raw.voice_finish_best2,true,1.0f);
	
	public static final SoundType END_VOICE_CROWD_BAD = new SoundType(R.raw.voice_finish_bad_crowd,true,1.0f);
	public static final SoundType END_VOICE_CROWD_NORM = new SoundType(R.raw.voice_finish_normal_crowd,true,1.0f);
	public static final SoundType END_VOICE_CROWD_GOOD = new SoundType(R.raw.voice_finish_good_crowd,true,1.0f);
	
	/**
	 * Holds each of the 47 constants exactly once, in an order unrelated to their declaration. A
	 * new constant is not part of this array unless it is added here.
	 */
	public static final SoundType ALL_SOUNDS[] = { COVER_BGM,
		SPRING_BGM, JUMP, SHOOT, SHOOT1, SHOOT2, SHOOT3, SHOOT4, DEATH,
		BULLET, MEGA_JUMP, SPEED_UP, SLOW_DOWN, LAND, PHOTO, RUSH, RUN1, RUN2,
		RUN3, RUN4, SHOOT_TRAP, BEHIT_SWAP,START_VOICE1,START_VOICE2,START_VOICE3, START,START_CROWD,BEHIT_FREEZE,
		RUSH_READY, CLICK,TURBO,TURBO_CTN, END_VOICE_BAD1, END_VOICE_BAD2, 
		END_VOICE_NORM1, END_VOICE_NORM2, END_VOICE_GOOD1, END_VOICE_GOOD2,
		END_VOICE_BEST1, END_VOICE_BEST2, END_VOICE_CROWD_BAD, END_VOICE_CROWD_NORM, END_VOICE_CROWD_GOOD,
		UPGRADE, TIME_ADD, LOGO_SOUND, LIGHTNING};

}
