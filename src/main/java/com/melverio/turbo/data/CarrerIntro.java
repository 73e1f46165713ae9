/*
 * Turns career achievement types and levels into display text and logo images. getDes and getTitle
 * load a string resource through GameResourse's context and replace every "**" in it, either with
 * the goal from CarrerData.getGoal or with the level counted from 1. init must run before getLogo,
 * because it creates the 12 by 3 table of Bitmaps from GLTextures ids. An unknown type gives an
 * empty string from both text methods.
 */
package com.melverio.turbo.data;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.R;

public class CarrerIntro {
	/**
	 * Indexed as [type][level]. Types 10 and 11 fill only level 0, and the other slots of those
	 * rows stay null.
	 */
	private static Bitmap[][] logo;
	public static String getDes(int type, int level) {
		String des = "";
		switch(type){
			case 0:
				des = getString(R.string.cr_wk_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 1:
				des = getString(R.string.cr_s_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 2:
				des = getString(R.string.cr_ts_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 3:
				des = getString(R.string.cr_nfe_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 4:
				des = getString(R.string.cr_gc_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 5:
				des = getString(R.string.cr_c_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 6:
				des = getString(R.string.cr_sc_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 7:
				des = getString(R.string.cr_cs_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 8:
				// Types 8 and 10 show the goal after integer division by 1000, so 150000 shows as
				// "150" and 30000 as "30".
				des = getString(R.string.cr_tk_des, "" + (CarrerData.getGoal(type, level) / 1000));
				break;
			case 9:
				des = getString(R.string.cr_bh_des, "" + (CarrerData.getGoal(type, level)));
				break;
			case 10:
				des = getString(R.string.cr_tkx_des, "" + (CarrerData.getGoal(type, level) / 1000));
				break;
			case 11:
				des = getString(R.string.cr_bhx_des, "" + (CarrerData.getGoal(type, level)));
				break;
		}
		return des;
	}

	public static Bitmap getLogo(int type, int level){
		// Returns null for types 10 and 11 at levels 1 and 2. It throws for indexes outside 12 by
		// 3, or when called before init has run.
		return logo[type][level];
	}
	
	private static String getString(int id, String info){
		String content = GameResourse.getContext().getString(id);
		// String.replace swaps every literal "**", not just the first, and a text without "**"
		// comes back unchanged.
		return content.replace("**", info);
	}
	public static String getTitle(int type, int level) {
		String des = "";
		switch(type){
		case 0:
			// Levels are stored from 0, so level 0 reads as 1 in the title.
			des = getString(R.string.cr_wk_name, "" + (level + 1));
			break;
		case 1:
			des = getString(R.string.cr_s_name, "" + (level + 1));
			break;
		case 2:
			des = getString(R.string.cr_ts_name, "" + (level + 1));
			break;
		case 3:
			des = getString(R.string.cr_nfe_name, "" + (level + 1));
			break;
		case 4:
			des = getString(R.string.cr_gc_name, "" + (level + 1));
			break;
		case 5:
			des = getString(R.string.cr_c_name, "" + (level + 1));
			break;
		case 6:
			des = getString(R.string.cr_sc_name, "" + (level + 1));
			break;
		case 7:
			des = getString(R.string.cr_cs_name, "" + (level + 1));
			break;
		case 8:
			des = getString(R.string.cr_tk_name, "" + (level + 1));
			break;
		case 9:
			des = getString(R.string.cr_bh_name, "" + (level + 1));
			break;
		case 10:
			// The repeatable types take no number, so any "**" in their name text is removed.
			des = getString(R.string.cr_tkx_name, "");
			break;
		case 11:
			des = getString(R.string.cr_bhx_name, "");
			break;
		}
		return des;
	}

	// the numbers are texture ids in GLTextures
	public static void init(GLTextures glTextures) {
		// Rows are filled out of type order, with ids such as 149 to 151 for type 0 and 130 to 132
		// for type 9. Every Bitmap uses KeepRatio scaling.
		logo = new Bitmap[12][3];
		logo[9][0] = new Bitmap(glTextures, 130, ScaleType.KeepRatio);
		logo[9][1] = new Bitmap(glTextures, 131, ScaleType.KeepRatio);
		logo[9][2] = new Bitmap(glTextures, 132, ScaleType.KeepRatio);
		logo[8][0] = new Bitmap(glTextures, 134, ScaleType.KeepRatio);
		logo[8][1] = new Bitmap(glTextures, 135, ScaleType.KeepRatio);
		logo[8][2] = new Bitmap(glTextures, 136, ScaleType.KeepRatio);
		logo[3][0] = new Bitmap(glTextures, 137, ScaleType.KeepRatio);
		logo[3][1] = new Bitmap(glTextures, 138, ScaleType.KeepRatio);
		logo[3][2] = new Bitmap(glTextures, 139, ScaleType.KeepRatio);
		logo[4][0] = new Bitmap(glTextures, 140, ScaleType.KeepRatio);
		logo[4][1] = new Bitmap(glTextures, 141, ScaleType.KeepRatio);
		logo[4][2] = new Bitmap(glTextures, 142, ScaleType.KeepRatio);
		logo[0][0] = new Bitmap(glTextures, 149, ScaleType.KeepRatio);
		logo[0][1] = new Bitmap(glTextures, 150, ScaleType.KeepRatio);
		logo[0][2] = new Bitmap(glTextures, 151, ScaleType.KeepRatio);
		logo[2][0] = new Bitmap(glTextures, 126, ScaleType.KeepRatio);
		logo[2][1] = new Bitmap(glTextures, 127, ScaleType.KeepRatio);
		logo[2][2] = new Bitmap(glTextures, 128, ScaleType.KeepRatio);
		logo[5][0] = new Bitmap(glTextures, 146, ScaleType.KeepRatio);
		logo[5][1] = new Bitmap(glTextures, 147, ScaleType.KeepRatio);
		logo[5][2] = new Bitmap(glTextures, 148, ScaleType.KeepRatio);
		logo[6][0] = new Bitmap(glTextures, 152, ScaleType.KeepRatio);
		logo[6][1] = new Bitmap(glTextures, 153, ScaleType.KeepRatio);
		logo[6][2] = new Bitmap(glTextures, 154, ScaleType.KeepRatio);
		logo[7][0] = new Bitmap(glTextures, 155, ScaleType.KeepRatio);
		logo[7][1] = new Bitmap(glTextures, 156, ScaleType.KeepRatio);
		logo[7][2] = new Bitmap(glTextures, 157, ScaleType.KeepRatio);
		logo[1][0] = new Bitmap(glTextures, 143, ScaleType.KeepRatio);
		logo[1][1] = new Bitmap(glTextures, 144, ScaleType.KeepRatio);
		logo[1][2] = new Bitmap(glTextures, 145, ScaleType.KeepRatio);
		logo[10][0] = new Bitmap(glTextures, 133, ScaleType.KeepRatio);
		logo[11][0] = new Bitmap(glTextures, 129, ScaleType.KeepRatio);
	}
}
