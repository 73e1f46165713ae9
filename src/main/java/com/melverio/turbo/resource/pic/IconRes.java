/*
 * Creates the panel, background and item icon bitmaps and exposes them as public static fields.
 * init must run before any field is read, because every field is null until then. Item icons sit
 * in a fixed-size array indexed by slot number. The slots are filled in an order that does not
 * follow the texture indices.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;

public class IconRes {

	/**
	 * Three panel images for the light, dark and select states. The group starting with l below
	 * has the same three states.
	 */
	public static Bitmap sPanelLight;
	public static Bitmap sPanelDark;
	public static Bitmap sPanelSelect;

	public static Bitmap lPanelLight;
	public static Bitmap lPanelDark;
	public static Bitmap lPanelSelect;

	public static Bitmap iconBg;
	public static Bitmap lvBg;

	public static Bitmap[] itemIcon;
	
	public static void init(GLTextures textures){
		sPanelLight = new Bitmap(textures, 257, ScaleType.KeepRatio);
		sPanelDark = new Bitmap(textures, 256, ScaleType.KeepRatio);
		sPanelSelect = new Bitmap(textures, 258, ScaleType.KeepRatio);

		lPanelLight = new Bitmap(textures, 260, ScaleType.KeepRatio);
		lPanelDark = new Bitmap(textures, 259, ScaleType.KeepRatio);
		lPanelSelect = new Bitmap(textures, 261, ScaleType.KeepRatio);

		iconBg = new Bitmap(textures, 205, ScaleType.KeepRatio);
		lvBg = new Bitmap(textures, 216, ScaleType.KeepRatio);

		// Fifty slots are allocated, but init fills only indices 0 to 27. The other slots stay
		// null, so reading one of them gives null, not an exception.
		itemIcon = new Bitmap[50];

		// Slot order and texture order differ inside each group; for example, slot 0 gets texture
		// 208 while slot 2 gets 206. Moving these lines around changes nothing, but changing a
		// slot number moves that icon.
		itemIcon[2] = new Bitmap(textures, 206, ScaleType.KeepRatio);
		itemIcon[1] = new Bitmap(textures, 207, ScaleType.KeepRatio);
		itemIcon[0] = new Bitmap(textures, 208, ScaleType.KeepRatio);
		itemIcon[3] = new Bitmap(textures, 209, ScaleType.KeepRatio);

		itemIcon[6] = new Bitmap(textures, 212, ScaleType.KeepRatio);
		itemIcon[5] = new Bitmap(textures, 213, ScaleType.KeepRatio);
		itemIcon[4] = new Bitmap(textures, 214, ScaleType.KeepRatio);
		itemIcon[7] = new Bitmap(textures, 215, ScaleType.KeepRatio);

		itemIcon[8] = new Bitmap(textures, 227, ScaleType.KeepRatio);
		itemIcon[9] = new Bitmap(textures, 228, ScaleType.KeepRatio);
		itemIcon[10] = new Bitmap(textures, 226, ScaleType.KeepRatio);

		itemIcon[12] = new Bitmap(textures, 219, ScaleType.KeepRatio);
		itemIcon[11] = new Bitmap(textures, 218, ScaleType.KeepRatio);
		itemIcon[13] = new Bitmap(textures, 217, ScaleType.KeepRatio);

		itemIcon[15] = new Bitmap(textures, 220, ScaleType.KeepRatio);
		itemIcon[16] = new Bitmap(textures, 221, ScaleType.KeepRatio);
		itemIcon[17] = new Bitmap(textures, 224, ScaleType.KeepRatio);

		// Slots 14 and 21 are set apart from their neighbours. Each line writes only its own slot,
		// so where it sits in the sequence has no effect.
		itemIcon[14] = new Bitmap(textures, 210, ScaleType.KeepRatio);

		itemIcon[18] = new Bitmap(textures, 229, ScaleType.KeepRatio);
		itemIcon[19] = new Bitmap(textures, 231, ScaleType.KeepRatio);
		itemIcon[20] = new Bitmap(textures, 233, ScaleType.KeepRatio);

		itemIcon[22] = new Bitmap(textures, 223, ScaleType.KeepRatio);
		itemIcon[23] = new Bitmap(textures, 222, ScaleType.KeepRatio);
		itemIcon[24] = new Bitmap(textures, 225, ScaleType.KeepRatio);

		itemIcon[21] = new Bitmap(textures, 211, ScaleType.KeepRatio);

		itemIcon[25] = new Bitmap(textures, 230, ScaleType.KeepRatio);
		itemIcon[26] = new Bitmap(textures, 232, ScaleType.KeepRatio);
		itemIcon[27] = new Bitmap(textures, 234, ScaleType.KeepRatio);

	}
}
