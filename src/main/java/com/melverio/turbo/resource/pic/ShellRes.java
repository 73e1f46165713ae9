/*
 * Loads the shell bitmaps into a four-slot static array on init and hands them out by type index.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;

public class ShellRes {

	
	private static Bitmap[] shellList;
	public static Bitmap getPic(int type){
		return shellList[type];
	}
	
	public static void init(GLTextures textures){
		// Slot 0 is never filled, so getPic(0) returns null; types 1 to 3 return a bitmap, and any
		// call before init throws.
		shellList = new Bitmap[4];
		shellList[1] = new Bitmap(textures,324,ScaleType.KeepRatio);
		shellList[2] = new Bitmap(textures,439,ScaleType.KeepRatio);
		shellList[3] = new Bitmap(textures,323,ScaleType.KeepRatio);
		
	}
	
}
