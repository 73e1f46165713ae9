/*
 * Loads the autumn scenery props once into shared static fields, all built from one GLTextures
 * instance. A caller must run init before reading any field, since every field stays null until
 * then. Single props are plain Bitmap objects, and the house and tree variants are also collected
 * into arrays so they can be picked by index. The animals are MovingSprite objects, each wrapping
 * a multi-frame BitmapSeriesDiff.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.maingame.road.MovingSprite;

public class AutumnScenery {

	public static Bitmap house1;
	public static Bitmap house2;
	public static Bitmap house3;
	/**
	 * Holds the same three objects as house1 to house3 in that order, so house[0] is house1.
	 * Assigning a new object to house1 later would not change this array.
	 */
	public static Bitmap[] house;
	public static Bitmap dieTree1;
	public static Bitmap dieTree2;
	public static Bitmap lamp;
	public static Bitmap leaf;
	public static Bitmap mushRoom1;
	public static Bitmap mushRoom2;
	public static Bitmap railing;
	public static Bitmap reed1;
	public static Bitmap reed2;
	public static Bitmap sign;
	public static Bitmap slabOrnament1;
	public static Bitmap slabOrnament2;
	public static Bitmap tree1;
	public static Bitmap tree2;
	public static Bitmap tree3;
	/**
	 * Built the same way as house: tree[i] is the object in tree(i+1), filled by init.
	 */
	public static Bitmap[] tree;
	public static Bitmap treeStump1;
	public static Bitmap treeStump2;

	public static MovingSprite rabbit1;// 白兔
	public static MovingSprite rabbit2;// 黑兔
	public static MovingSprite squirrel;// 松鼠



	/**
	 * Each call builds new objects and assigns them to every field, so code that kept earlier
	 * references still holds the old objects. Every image here is built with ScaleType.KeepRatio.
	 */
	public static void init(GLTextures textures){
		
		//house
		house1 = new Bitmap(textures, 11, ScaleType.KeepRatio);
		house2 = new Bitmap(textures, 12, ScaleType.KeepRatio);
		house3 = new Bitmap(textures, 13, ScaleType.KeepRatio);
		house = new Bitmap[]{house1, house2, house3};
		
		//dieTree
		dieTree1 = new Bitmap(textures, 9, ScaleType.KeepRatio);
		dieTree2 = new Bitmap(textures, 10, ScaleType.KeepRatio);
		
		//lamp
		lamp = new Bitmap(textures, 14, ScaleType.KeepRatio);
		
		//leaf
		leaf = new Bitmap(textures, 15, ScaleType.KeepRatio);
		
		//mushRoom
		mushRoom1 = new Bitmap(textures, 16, ScaleType.KeepRatio);
		mushRoom2 = new Bitmap(textures, 17, ScaleType.KeepRatio);
		
		//railing
		railing = new Bitmap(textures, 26, ScaleType.KeepRatio);
		
		//reed
		reed1 = new Bitmap(textures, 27, ScaleType.KeepRatio);
		reed2 = new Bitmap(textures, 28, ScaleType.KeepRatio);
		
		//sign
		sign = new Bitmap(textures, 34, ScaleType.KeepRatio);
		
		//slabOrnament
		slabOrnament1 = new Bitmap(textures, 37, ScaleType.KeepRatio);
		slabOrnament2 = new Bitmap(textures, 38, ScaleType.KeepRatio);
		
		//tree
		tree1 = new Bitmap(textures, 41, ScaleType.KeepRatio);
		tree2 = new Bitmap(textures, 42, ScaleType.KeepRatio);
		tree3 = new Bitmap(textures, 43, ScaleType.KeepRatio);
		tree = new Bitmap[]{tree1, tree2, tree3};
		
		//treeStump
		treeStump1 = new Bitmap(textures, 44, ScaleType.KeepRatio);
		treeStump2 = new Bitmap(textures, 45, ScaleType.KeepRatio);
		
		//rabbit 白兔
		BitmapSeriesDiff pic = new BitmapSeriesDiff(textures, new int[]{18, 
				19,20,21}, ScaleType.KeepRatio);		
		// The four indices reach BitmapSeriesDiff in the listed order, so this sprite has a
		// four-frame sequence.
		rabbit1 = new MovingSprite(pic);
		
		//rabbit 黑兔
		BitmapSeriesDiff pic1 = new BitmapSeriesDiff(textures, new int[]{22, 
				23,24,25}, ScaleType.KeepRatio);		
		rabbit2 = new MovingSprite(pic1);
			
		//squirrel 松鼠
		BitmapSeriesDiff pic2 = new BitmapSeriesDiff(textures, new int[]{39, 
				40}, ScaleType.KeepRatio);		
		// Only two indices are given here, so this sequence has two frames, while each rabbit has
		// four.
		squirrel = new MovingSprite(pic2);
	}
}
