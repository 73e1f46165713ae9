/*
 * Loads five item images into a private array, and getPic returns one by id. getPic needs init to
 * have run first and an id from 0 to 4.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;

public class ItemRes {

	private static Bitmap[] _itemList;
	
	public static Bitmap getPic(int id){
		return _itemList[id];
	}
	
	public static void init(GLTextures textures){
		_itemList = new Bitmap[5];
		_itemList[0] = new Bitmap(textures, 238, ScaleType.KeepRatio);
		_itemList[1] = new Bitmap(textures, 237, ScaleType.KeepRatio);
		_itemList[2] = new Bitmap(textures, 235, ScaleType.KeepRatio);
		// Assignment order does not matter here; setting slot 4 before slot 3 gives the same
		// array.
		_itemList[4] = new Bitmap(textures, 239, ScaleType.KeepRatio);
		_itemList[3] = new Bitmap(textures, 236, ScaleType.KeepRatio);
	}
}
