/*
 * Loads the spring scenery artwork into public static fields when init is called with the texture
 * store; until then every field is null. Most entries are single bitmaps. The cat is an animated
 * sprite built over a series of four frames. The three trees are also gathered into an array for
 * indexed access.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.maingame.road.MovingSprite;

public class SpringScenery {

	/**
	 * Frame texture ids for the moving cat, passed in this order to the bitmap series that drives
	 * its animation.
	 */
	private static final int[] CAT_ID = new int[]{334,
		335,
		336,
		337,
		};
	
	public static Bitmap house1;
	public static Bitmap house2;
	
	public static Bitmap dogHouse;
	public static Bitmap dog;
	public static Bitmap cat1;
	public static Bitmap cat2;
	public static MovingSprite cat;
    
	public static Bitmap grass1;
	public static Bitmap grass2;
	public static Bitmap flower;
	public static Bitmap flwRlgLeft;
	public static Bitmap flwRlgMid;
	public static Bitmap flwRlgRight;
	public static Bitmap roadFlw;
	public static Bitmap lamp;
    
	public static Bitmap tree1;
	public static Bitmap tree2;
	public static Bitmap tree3;
	
	public static Bitmap[] treeList;
	
	public static Bitmap railing1;
	public static Bitmap railing2;
	public static Bitmap guidePost;
	
	public static void init(GLTextures textures){
		
		house1 = new Bitmap(textures,349,ScaleType.KeepRatio);
		house2 = new Bitmap(textures,350,ScaleType.KeepRatio);
		
		dogHouse = new Bitmap(textures,343,ScaleType.KeepRatio);
		dog = new Bitmap(textures,342,ScaleType.KeepRatio);
		cat1= new Bitmap(textures,333,ScaleType.KeepRatio);
		cat2 = new Bitmap(textures,338,ScaleType.KeepRatio);
		// The moving cat wraps its own frame series and is separate from the still cat1 and cat2
		// bitmaps loaded above.
		cat = new MovingSprite(new BitmapSeriesDiff(textures,CAT_ID,ScaleType.KeepRatio));
		
		
		flwRlgLeft = new Bitmap(textures,354,ScaleType.KeepRatio);
		flwRlgMid = new Bitmap(textures,355,ScaleType.KeepRatio);
		flwRlgRight = new Bitmap(textures,356,ScaleType.KeepRatio);
		
		railing1 = new Bitmap(textures,352,ScaleType.KeepRatio);
		railing2 = new Bitmap(textures,353,ScaleType.KeepRatio);
		guidePost = new Bitmap(textures,348,ScaleType.KeepRatio);

		roadFlw = new Bitmap(textures,357,ScaleType.KeepRatio);
		
		flower = new Bitmap(textures,346,ScaleType.KeepRatio);
		lamp = new Bitmap(textures,351,ScaleType.KeepRatio);
		grass1 = new Bitmap(textures,344,ScaleType.KeepRatio);
		grass2 = new Bitmap(textures,345,ScaleType.KeepRatio);

		tree1 = new Bitmap(textures,365,ScaleType.KeepRatio);
		tree2 = new Bitmap(textures,366,ScaleType.KeepRatio);
		tree3 = new Bitmap(textures,367,ScaleType.KeepRatio);
		// The array holds the same three tree objects, so it must be built after their
		// assignments; placed earlier on a first call it would capture nulls.
		treeList = new Bitmap[]{tree1,tree2,tree3};
	}
	                                  
}
