/*
 * Loads the name-label bitmaps and arranges them into two lookup tables: avatarName indexed by
 * role and itemName indexed by item. Several item ids share one label, so each of the seven
 * private bitmaps is referenced from one or more slots. init must run before either table is read.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;

public class NameRes {

	public static Bitmap[] avatarName;
	public static Bitmap[] itemName;
	
	
	private static Bitmap nemo;
	private static Bitmap winnie;
	private static Bitmap spaceStep;
	private static Bitmap dbJump;
	private static Bitmap rocket;
	private static Bitmap turbo;
	private static Bitmap booster;
	
	public static void init(GLTextures textures){
		nemo = new Bitmap(textures, 509, ScaleType.KeepRatio);
		winnie = new Bitmap(textures, 514, ScaleType.KeepRatio);
		spaceStep = new Bitmap(textures, 511, ScaleType.KeepRatio);
		dbJump = new Bitmap(textures, 507, ScaleType.KeepRatio);
		rocket = new Bitmap(textures, 510, ScaleType.KeepRatio);
		turbo = new Bitmap(textures, 513, ScaleType.KeepRatio);
		booster = new Bitmap(textures, 505, ScaleType.KeepRatio);
		
		
		// must follow Role Id
		avatarName = new Bitmap[]{
				nemo,
				winnie
		};
		
		// must follow Item Id
		itemName  = new Bitmap[21];
		// Maps each item id to a shared label by range. For example, i = 9 falls in cases 8 to 10
		// and gets booster. Ids 0 to 3 and 4 to 7 reuse the same nemo and winnie objects that
		// avatarName holds.
		for(int i=0;i<21;i++){
			switch(i){
			case 0:
			case 1:
			case 2:
			case 3:
				itemName[i] = nemo;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
				itemName[i] = winnie;
				break;
			case 8:
			case 9:
			case 10:
				itemName[i] = booster;
				break;
			case 11:
			case 12:
			case 13:
				itemName[i] = rocket;
				break;
			case 14:
				itemName[i] = dbJump;
				break;
			case 15:
			case 16:
			case 17:
				itemName[i] = spaceStep;
				break;
			case 18:
			case 19:
			case 20:
				itemName[i] = turbo;
				break;
			}
		}
	}
}
