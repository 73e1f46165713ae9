/*
 * Loads the player character's animation frames and hit-rectangle numbers and serves them by
 * character id. The six id constants index both the jump images and the run sequences, so the
 * element order in init must match BOY_RED1 through BOY_BLUE2. The land, born, shot and turbo
 * sequences and the freeze and enlace images are single objects shared by every character. Every
 * getter needs init to have run first.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;

public class PlayerRes {
	private static BitmapSeriesDiff[] _Run;
	private static Bitmap[] _Jump;
	/**
	 * index must be one of the six character id constants; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Bitmap getJumpPic(int index){
		return _Jump[index];
	}
	public static BitmapSeriesDiff getRunPic(int index){
		return _Run[index];
	}
	
	private static BitmapSeriesDiff _Land;
	public static BitmapSeriesDiff getLandPic(){
		return _Land;
	}
	

	private static BitmapSeriesDiff _turbo;
	public static BitmapSeriesDiff getTurboPic(){
		return _turbo;
	}
	
	private static Bitmap _Enlace;
	public static Bitmap getEnlacePic(){
		return _Enlace;
	}
	
	private static BitmapSeriesDiff _Born;
	public static BitmapSeriesDiff getBornPic(){
		return _Born;
	}
	
	private static BitmapSeriesDiff _Shot;
	public static BitmapSeriesDiff getShotPic(){
		return _Shot;
	}
	
	private static Bitmap _Freeze;
	public static Bitmap getFreezePic(){
		return _Freeze;
	}
	
	public static final int BOY_RED1 = 0;
	public static final int BOY_RED2 = 1;
	public static final int GIRL_RED = 2;
	public static final int GIRL_BLUE = 3;
	public static final int BOY_BLUE = 4;
	public static final int BOY_BLUE2 = 5;
	
	public static final int LEFT = 0;
	public static final int TOP = 1;
	public static final int RIGHT = 2;
	public static final int WIDTH = 3;
	
	/**
	 * Reads entry type from the girl table for GIRL_RED and GIRL_BLUE, and from the boy table for
	 * every other id, including unknown ids through default. For example, getRect(GIRL_BLUE, TOP)
	 * returns 66. type must be 0 to 3.
	 */
	public static int getRect(int id, int type){
		switch(id){
		case BOY_RED1:
		case BOY_RED2:
		case BOY_BLUE:
		case BOY_BLUE2:
			return BOY_RECT[type];
		case GIRL_RED:
		case GIRL_BLUE:
			return GIRL_RECT[type];
		default:
			return BOY_RECT[type];
		}
	}
	
	//0:left, 1:top, 2:right, 3:width
	private static final int[] GIRL_RECT = {13,66, 20,0};
	
	/**
	 * The width entry is 0 in both tables, so getRect(id, WIDTH) returns 0 for every id.
	 */
	private static final int[] BOY_RECT = {12,64, 13,0};

	private static final int[] GIRL_BLUE_RUN_ID = new int[]{
		 66,67,68,69
	};
	private static final int[] GIRL_RED_RUN_ID = new int[]{
		288,289,290,291
	};
	private static final int[] BOY_RED1_RUN_ID = new int[]{
		 278, 279, 280, 281
	};
	private static final int[] BOY_RED2_RUN_ID = new int[]{
		 283, 284, 285, 286
	};
	private static final int[] BOY_BLUE_RUN_ID = new int[]{
		 56, 57, 58, 59
	};
	private static final int[] BOY_BLUE2_RUN_ID = new int[]{
		 61, 62, 63, 64
	};
	private static final int[] LAND_ID = new int[]{
		 181,182,183,184,185,186
	};
	private static final int[] BORN_ID = new int[]{
		 173,174,175,176,177,178,179,180
	};
	private static final int[] SHOT_ID = new int[]{
		 187,188,189,190
	};
	/**
	 * Index 450 is listed twice, so the four entries come from three distinct indices: 449, 450,
	 * 451, then 450 again.
	 */
	private static final int[] TURBO_ID = new int[]{
		 449,450,451,450
	};
	
	public static void init(GLTextures textures){
		// Listed in the same id order as _Run; for example, getJumpPic(GIRL_BLUE) returns the
		// image built from index 65.
		_Jump = new Bitmap[]{
				new Bitmap(textures, 277, ScaleType.KeepRatio),
				new Bitmap(textures, 282, ScaleType.KeepRatio),
				new Bitmap(textures, 287, ScaleType.KeepRatio),
				new Bitmap(textures, 65, ScaleType.KeepRatio),
				new Bitmap(textures, 55, ScaleType.KeepRatio),
				new Bitmap(textures, 60, ScaleType.KeepRatio)
			};
		
		// Position 0 holds BOY_RED1_RUN_ID, position 2 GIRL_RED_RUN_ID and position 5
		// BOY_BLUE2_RUN_ID, matching the id constants.
		_Run = new BitmapSeriesDiff[]{
				new BitmapSeriesDiff(textures, BOY_RED1_RUN_ID, ScaleType.KeepRatio),
				new BitmapSeriesDiff(textures, BOY_RED2_RUN_ID, ScaleType.KeepRatio),
				new BitmapSeriesDiff(textures, GIRL_RED_RUN_ID, ScaleType.KeepRatio),
				new BitmapSeriesDiff(textures, GIRL_BLUE_RUN_ID, ScaleType.KeepRatio),
				new BitmapSeriesDiff(textures, BOY_BLUE_RUN_ID, ScaleType.KeepRatio),
				new BitmapSeriesDiff(textures, BOY_BLUE2_RUN_ID, ScaleType.KeepRatio),
			};
		
		_Land = new BitmapSeriesDiff(textures, LAND_ID, ScaleType.KeepRatio);
		_Born = new BitmapSeriesDiff(textures, BORN_ID, ScaleType.KeepRatio);
		_Shot = new BitmapSeriesDiff(textures, SHOT_ID, ScaleType.KeepRatio);
		_turbo = new BitmapSeriesDiff(textures, TURBO_ID, ScaleType.KeepRatio);

		_Freeze = new Bitmap(textures, 387,  ScaleType.KeepRatio);
		_Enlace = new Bitmap(textures, 390,  ScaleType.KeepRatio);
		
	}
}
