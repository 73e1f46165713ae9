/*
 * Keeps game progress and settings in the private SharedPreferences file "save", under the short
 * key strings declared below. init must run before any other call. The save and store methods do
 * nothing while _saves is null, while the load methods read from it directly. Integer and long
 * reads fall back to getDefaultValue, which gives 0 for any key absent from _defaultValues. Every
 * write uses commit(), which writes synchronously, so the value is stored when the call returns.
 */
package com.melverio.turbo;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.melverio.game.global.GlobalParam;

import java.util.HashMap;

public class Save {

	public static final String STAGE_STAR = "A";
	public static final String SKILL = "B";
	public static final String COIN = "C";
	public static final String STAR = "D";
	public static final String STAGE_PRO = "E";
	public static final String AVATAR = "F";

	public static final String AVATAR_SELECT = "G";
	public static final String RACE_RESULT = "J";
	public static final String RACE_STAR = "K";
	
	public static final String CARRER = "L";
	
	public static final String STAGE_TIME = "H";
	public static final String STAGE_PLACE = "I";
	
	public static final String SHOW_DISCOUNT_PIC_TIME = "R";
	
	public static final String HELP = "M";

	public static final String PURCHASE = "N";
	public static final String PUR_RATE = "O";
	
	public static final String CHECK_DEVICEID = "P";
	public static final String DEVICEID = "Q";
	
	private static final String FLAG_SOUND = "F_S";
	private static final String FLAG_MUSIC = "F_M";
		
	private static Context _context;
	private static SharedPreferences _saves;
	private static HashMap<String, Integer> _defaultValues;

	public static void careerSave(){
		if(_saves != null){
			SharedPreferences.Editor editor = _saves.edit();
			for(int i = 0; i < 12; i++){
				// Each key joins the avatar number, "L" and the index, so avatar 1, index 3 gives
				// "1L3". CarrerData writes single entries in the same format, and Param.carrerData
				// needs at least 12 entries.
				editor.putInt("" + Param.avatar + "L" + i, Param.carrerData[i]);
			}
			editor.commit();
		}
	}
	
	private static void newGameInit() {
	}

	public static int getDefaultValue(String key) {
		// The map is built on the first lookup, and a key without an entry yields 0.
		if (_defaultValues == null) {
			_defaultValues = new HashMap<String, Integer>();
			newGameInit();
		}

		Integer i = _defaultValues.get(key);
		if (i == null) {
			return 0;
		} else {
			return i.intValue();
		}
	}

	public static void init(Context context) {
		_context = context;
		_saves = _context.getSharedPreferences("save",
				Context.MODE_PRIVATE);
	}
	
	public static int loadData(String key){
		int d = getDefaultValue(key);
		return _saves.getInt(key, d);
	}

	public static void saveData(String key, int value) {
		if (_saves != null) {
			SharedPreferences.Editor editor = _saves.edit();
			editor.putInt(key, value);
			editor.commit();
		}
	}

	public static void initSoundFlags() {
		if (_saves != null) {
			// Both flags read as true when nothing has been stored yet.
			GlobalParam.MUSIC_FLAG = _saves.getBoolean(FLAG_MUSIC, true);
			GlobalParam.SOUND_FLAG = _saves.getBoolean(FLAG_SOUND, true);
		}
	}

	public static void storeSoundFlags() {
		if (_saves != null) {
			SharedPreferences.Editor editor = _saves.edit();
			editor.putBoolean(FLAG_MUSIC, GlobalParam.MUSIC_FLAG);
			editor.putBoolean(FLAG_SOUND, GlobalParam.SOUND_FLAG);
			editor.commit();
		}

	}
	
	public static long loadTime(String key) {
		// The int default is widened to long, so a missing key reads as 0.
		long d = getDefaultValue(key);
		return _saves.getLong(key, d);
	}

	public static void saveTime(String key, long time) {
		if (_saves != null) {
			SharedPreferences.Editor editor = _saves.edit();
			editor.putLong(key, time);
			editor.commit();
		}
	}
	
	public static String loadDeviceID(){
		String devideId = "";
		// The id is made only once: the ANDROID_ID setting with a random int appended as decimal
		// text is stored under DEVICEID. CHECK_DEVICEID is then set to 1, so later calls just read
		// the stored string.
		if (loadData(CHECK_DEVICEID) == 0) {
			if (_saves != null) {
				devideId = Settings.System.getString(_context.getContentResolver(), Settings.System.ANDROID_ID);
				devideId += Game.getRandom().nextInt();
				SharedPreferences.Editor editor = _saves.edit();
				editor.putString(DEVICEID, devideId);
				editor.commit();
				saveData(CHECK_DEVICEID, 1);
			}
		}
		
		
		return _saves.getString(DEVICEID, devideId);
	}
}
