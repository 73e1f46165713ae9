/*
 * Builds the per-level background layers and hands them out: a sky image, sets of cloud, bg1, bg3
 * and foreground images, and a plain white backdrop. Every table is indexed by level, and init
 * fills levels 0 to 3. A getter must be called after init with a level in that range; otherwise it
 * throws a NullPointerException or an ArrayIndexOutOfBoundsException. The getters return the
 * stored arrays themselves, so writing an element through a returned array changes what every
 * later caller sees.
 */
package com.melverio.turbo.resource.pic;

import android.graphics.Color;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;

public class BgRes {

	/**
	 * Holds one sky image per level, indexed 0 to 3. Unlike the other layers, these are built with
	 * the two-argument Bitmap constructor, without a ScaleType.
	 */
	private static Bitmap[] sky;
	/**
	 * Holds one array of foreground images per level. The lengths differ by level: two, two, four
	 * and two.
	 */
	private static Bitmap[][] fg;
	/**
	 * The array length varies by level: five at level 0, two at level 1, and three each at levels
	 * 2 and 3. Callers must therefore use the array's length, not a fixed count.
	 */
	private static Bitmap[][] bg1;
	private static Bitmap[][] bg2;
	private static Bitmap[][] bg3;
	/**
	 * Every level gets exactly three cloud images.
	 */
	private static Bitmap[][] cloud;

	private static GLText whiteBg;

	public static Bitmap[] getBG1(int level) {
		return bg1[level];
	}

	public static Bitmap[] getBG2(int level) {
		return bg2[level];
	}
	
	public static Bitmap[] getBG3(int level) {
		return bg3[level];
	}

	public static Bitmap[] getCloud(int level) {
		return cloud[level];
	}

	public static Bitmap[] getFG(int level) {
		return fg[level];
	}

	public static Bitmap getSky(int level) {
		return sky[level];		
	}
	
	public static GLText getWhiteBg(){
		return whiteBg;
	}
	
	/**
	 * Rebuilds every table from scratch on each call. The size of 4 in each allocation sets the
	 * number of levels, so adding a level means growing each allocation and filling the new slot
	 * in every table a getter reads.
	 */
	public static void init(GLTextures textures){
		sky = new Bitmap[4];
		sky[0] = new Bitmap(textures, 364);
		sky[1] = new Bitmap(textures, 431);
		sky[2] = new Bitmap(textures, 35);
		sky[3] = new Bitmap(textures, 490);
		
		// An 800 by 480 GLText with its background color set to white, built once here and shared
		// through getWhiteBg.
		whiteBg = new GLText(800, 480).setBgColor(Color.WHITE);
		
		{
			bg1 = new Bitmap[4][];
			bg2 = new Bitmap[4][];
			bg3 = new Bitmap[4][];
			fg = new Bitmap[4][];
			cloud = new Bitmap[4][];
			cloud[0] = new Bitmap[]{
					new Bitmap(textures, 339, ScaleType.KeepRatio),
					new Bitmap(textures, 340, ScaleType.KeepRatio),
					new Bitmap(textures, 341, ScaleType.KeepRatio),
			};
			cloud[1] = new Bitmap[]{
					new Bitmap(textures, 400, ScaleType.KeepRatio),
					new Bitmap(textures, 401, ScaleType.KeepRatio)	,
					new Bitmap(textures, 402, ScaleType.KeepRatio)	,
			};
			cloud[2] = new Bitmap[]{
					new Bitmap(textures, 6, ScaleType.KeepRatio),
					new Bitmap(textures, 7, ScaleType.KeepRatio)	,
					new Bitmap(textures, 8, ScaleType.KeepRatio)	,
			};
			cloud[3] = new Bitmap[]{
					new Bitmap(textures, 467, ScaleType.KeepRatio),
					new Bitmap(textures, 468, ScaleType.KeepRatio)	,
					new Bitmap(textures, 469, ScaleType.KeepRatio)	,
			};
			
			bg1[0] = new Bitmap[]{
					new Bitmap(textures, 325, ScaleType.KeepRatio),
					new Bitmap(textures, 326, ScaleType.KeepRatio),
					new Bitmap(textures, 327, ScaleType.KeepRatio),
					new Bitmap(textures, 328, ScaleType.KeepRatio),	
					new Bitmap(textures, 329, ScaleType.KeepRatio),	
			};
			bg1[1] = new Bitmap[]{
					new Bitmap(textures, 391, ScaleType.KeepRatio),
					new Bitmap(textures, 392, ScaleType.KeepRatio),	
			};
			bg1[2] = new Bitmap[]{
					new Bitmap(textures, 0, ScaleType.KeepRatio),
					new Bitmap(textures, 1, ScaleType.KeepRatio),
					new Bitmap(textures, 2, ScaleType.KeepRatio),
			};
			bg1[3] = new Bitmap[]{
					new Bitmap(textures, 456, ScaleType.KeepRatio),
					new Bitmap(textures, 457, ScaleType.KeepRatio),
					new Bitmap(textures, 458, ScaleType.KeepRatio),
			};
			
			
			bg3[0] = new Bitmap[]{
					new Bitmap(textures, 330, ScaleType.KeepRatio),
					new Bitmap(textures, 331, ScaleType.KeepRatio),
					new Bitmap(textures, 332, ScaleType.KeepRatio),
			};
			bg3[1] = new Bitmap[]{
					new Bitmap(textures, 393, ScaleType.KeepRatio),
					new Bitmap(textures, 394, ScaleType.KeepRatio),
					new Bitmap(textures, 395, ScaleType.KeepRatio),
			};
			bg3[2] = new Bitmap[]{
					new Bitmap(textures, 3, ScaleType.KeepRatio),
					new Bitmap(textures, 4, ScaleType.KeepRatio),
					new Bitmap(textures, 5, ScaleType.KeepRatio),
			};
			bg3[3] = new Bitmap[]{
					new Bitmap(textures, 459, ScaleType.KeepRatio),
					new Bitmap(textures, 460, ScaleType.KeepRatio),
					new Bitmap(textures, 461, ScaleType.KeepRatio),
			};
			

			fg[0] = new Bitmap[]{
					new Bitmap(textures, 344, ScaleType.KeepRatio),	
					new Bitmap(textures, 345, ScaleType.KeepRatio),	
			};
			fg[1] = new Bitmap[]{
					new Bitmap(textures, 403, ScaleType.KeepRatio),	
					new Bitmap(textures, 404, ScaleType.KeepRatio),	
			};
			// Level 2 uses texture indices 27, 28, 16 and 17, the same ones AutumnScenery uses for
			// its reeds and mushrooms. Here they are built as separate Bitmap objects.
			fg[2] = new Bitmap[]{
					new Bitmap(textures,  27, ScaleType.KeepRatio),	
					new Bitmap(textures,  28, ScaleType.KeepRatio),	
					new Bitmap(textures,  16, ScaleType.KeepRatio),	
					new Bitmap(textures,  17, ScaleType.KeepRatio),	
			};
			fg[3] = new Bitmap[]{
					new Bitmap(textures, 473, ScaleType.KeepRatio),	
					new Bitmap(textures, 474, ScaleType.KeepRatio),	
			};			
		}
	}
}
