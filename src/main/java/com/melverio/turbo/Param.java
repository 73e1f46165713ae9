package com.melverio.turbo;

import com.melverio.game.sound.SoundType;

public class Param {

	public static final String Font1 = "normal.ttf";
	public static final String Font2 = "spopa.ttf";
	
	public static final String FontChina = "fzsejt.ttf"; //方正少儿简体

	/** season:spring,summer,fall */
	public static int season = 0;
	/** stage:normal stage:1, ice stage:2, zombie stage:3 */
	public static int stage;
	/** how far has this level completed */
	public static int stagePro = 0;
	/** current total game mode, single game mode:0, relay game mode:1, race mode:2 */
	public static int gameMode = 0;
	/** avatar */
	public static int avatar = 0;
	public static boolean needSelectAvatar = false;
	/** list of current active skill */
	public static int[] skillList = new int[21];
	/** career data */
	public static int[] carrerData = new int[12];
	/** career level */
	public static int[] carrerLv = new int[12];
	/** coin */
	public static int coin = 0;
	/** star */
	public static int star = 0;
	/** current playing music */
	public static SoundType currentMusic = null;
	
	/** which place did the player got, and score of each stage */
	public static int[] stageStar;
	/**
	 * These stage arrays and the Boy and Girl copies below have no initializer, so they stay null
	 * until assigned; reading them earlier throws.
	 */
	public static int[] stageTime;
	public static int[] stagePlace;
	
	public static int[] stageStarBoy;
	public static int[] stageTimeBoy;
	public static int[] stagePlaceBoy;
	
	public static int[] stageStarGirl;
	public static int[] stageTimeGirl;
	public static int[] stagePlaceGirl;
	
	public static int stageProBoy = 0;
	public static int stageProGirl = 0;
	
	/**
	 * The Boy and Girl skill and career arrays are also null until assigned, unlike skillList (21)
	 * and carrerData (12).
	 */
	public static int[] skillListBoy;
	public static int[] skillListGirl;
	
	public static int[] carrerDataBoy;
	public static int[] carrerDataGirl;
	
	/** the levels raced,1VS.1 */
	public static int[] raceResult = new int[6];
	/**
	 * Boy and Girl race arrays have six entries each, matching raceResult.
	 */
	public static int[] raceResultBoy = new int[6];
	public static int[] raceResultGirl = new int[6];
	public static int[] raceStar = new int[6];
	public static int[] raceStarBoy = new int[6];
	public static int[] raceStarGirl = new int[6];
	
	/**help panel:*/
	public static int[] helpShow = new int[20];
	public static boolean bigStageResetFlag = false;
}
