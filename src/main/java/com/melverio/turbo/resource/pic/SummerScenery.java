/*
 * Loads the summer scenery artwork into public static fields when init is called with the texture
 * store; before that call every field is null. All entries but the two octopus sprites are single
 * bitmaps. Each octopus is a moving sprite over its own four-frame series, taken from the two id
 * arrays below.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.maingame.road.MovingSprite;

public class SummerScenery {

	/**
	 * Frame texture ids for the first octopus sprite, used in this order; OCT_ID2 holds the second
	 * sprite's four frames.
	 */
	private static final int[] OCT_ID1 = new int[]{410,
		411,
		412,
		413,
		};
	
	private static final int[] OCT_ID2 = new int[]{414,
		415,
		416,
		417,
		};
	
	
	public static Bitmap fishShelf;
	public static Bitmap clothShelf;
	public static Bitmap woodBox;
	public static Bitmap paperBox1;
	public static Bitmap paperBox2;
	public static Bitmap house1;
	public static Bitmap house2;
	public static Bitmap house3;
	public static Bitmap tree1;
	public static Bitmap tree2;
	public static Bitmap tree3;
	
	public static Bitmap starFish1;
	public static Bitmap starFish2;
	public static Bitmap sign1;
	public static Bitmap sign2;
	public static Bitmap sign3;
	public static Bitmap chair;
	public static Bitmap lamp;
	public static Bitmap umbrella;
	public static Bitmap pipe;
	/**
	 * Each sprite owns a separate frame series, so the two octopuses animate from different
	 * artwork.
	 */
	public static MovingSprite octups1;
    public static MovingSprite octups2;
	
	public static void init(GLTextures textures){
		fishShelf = new Bitmap(textures,405,ScaleType.KeepRatio);
		clothShelf= new Bitmap(textures,399,ScaleType.KeepRatio);
		woodBox = new Bitmap(textures,438,ScaleType.KeepRatio);
		paperBox1= new Bitmap(textures,418,ScaleType.KeepRatio);
		paperBox2= new Bitmap(textures,419,ScaleType.KeepRatio);
		
		house1= new Bitmap(textures,406,ScaleType.KeepRatio);
		house2= new Bitmap(textures,407,ScaleType.KeepRatio);
		house3= new Bitmap(textures,408,ScaleType.KeepRatio);
	
		tree1= new Bitmap(textures,434,ScaleType.KeepRatio);
		tree2= new Bitmap(textures,435,ScaleType.KeepRatio);
		tree3= new Bitmap(textures,436,ScaleType.KeepRatio);
		
		starFish1= new Bitmap(textures,432,ScaleType.KeepRatio);
		starFish2= new Bitmap(textures,433,ScaleType.KeepRatio);
		sign1= new Bitmap(textures,428,ScaleType.KeepRatio);
		sign2= new Bitmap(textures,429,ScaleType.KeepRatio);
		sign3= new Bitmap(textures,430,ScaleType.KeepRatio);
		
		chair= new Bitmap(textures,398,ScaleType.KeepRatio);
		lamp= new Bitmap(textures,409,ScaleType.KeepRatio);
		umbrella= new Bitmap(textures,437,ScaleType.KeepRatio);
		pipe= new Bitmap(textures,420,ScaleType.KeepRatio);
		// The sprites are built last, after every still bitmap, though none of the still bitmaps
		// is passed to them.
		octups1= new MovingSprite(new BitmapSeriesDiff(textures,OCT_ID1,ScaleType.KeepRatio));
		octups2= new MovingSprite(new BitmapSeriesDiff(textures,OCT_ID2,ScaleType.KeepRatio));
	}
	
}
