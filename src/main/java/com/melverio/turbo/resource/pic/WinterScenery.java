/*
 * Loads the winter scenery artwork into public static fields when init is called with the texture
 * store; until then every field is null. Single bitmaps are loaded first. Trees and dead trees are
 * then gathered into arrays, three snowmen become two-frame moving sprites grouped in an array,
 * and a windmill object is created at the end. The arrays hold the same objects as the matching
 * single fields, so either route reaches the same bitmap or sprite.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.maingame.road.MovingSprite;
import com.melverio.turbo.maingame.road.WindMill;

public class WinterScenery {

	public static Bitmap lamp;
	
	public static Bitmap sign1;
	public static Bitmap sign2;
	
	public static Bitmap cask1;
	public static Bitmap cask2;
	public static Bitmap cask3;
	
	public static Bitmap railing1;
	public static Bitmap railing2;

	public static Bitmap dieTree1;
	public static Bitmap dieTree2;
	public static Bitmap dieTree3;	
	
	public static Bitmap flower1;
	public static Bitmap flower2;
	
	public static Bitmap house1;
	public static Bitmap house2;
	public static Bitmap house3;
	public static Bitmap roadSnow;
	
	/**
	 * A still snowman bitmap, separate from the three animated snowmen in snowMan.
	 */
	public static Bitmap snowMan0;
	/**
	 * Created with no texture store, unlike every other field here, at the end of init.
	 */
	public static WindMill windMill;
	public static Bitmap windMillLeaf;
	public static Bitmap windMillHouse;
	
	/**
	 * Holds the same three sprite objects as snowMan1 to snowMan3, in that order.
	 */
	public static MovingSprite[] snowMan;
	
	public static MovingSprite snowMan1;
	public static MovingSprite snowMan2;
	public static MovingSprite snowMan3;
	
	public static Bitmap tree1;
	public static Bitmap tree2;
	public static Bitmap tree3;
	public static Bitmap tree4;
	public static Bitmap goodTree;
	
	/**
	 * Holds tree1 to tree4 only; goodTree is loaded separately and is not in this array.
	 */
	public static Bitmap[] tree;
	public static Bitmap[] dieTree;
	
	public static void init(GLTextures textures){
		
		lamp = new Bitmap(textures,480,ScaleType.KeepRatio);
		
		sign1 = new Bitmap(textures,462,ScaleType.KeepRatio);
		sign2 = new Bitmap(textures,463,ScaleType.KeepRatio);
		
		cask1 = new Bitmap(textures,464,ScaleType.KeepRatio);
		cask2 = new Bitmap(textures,465,ScaleType.KeepRatio);
		cask3 = new Bitmap(textures,466,ScaleType.KeepRatio);
	
		railing1 = new Bitmap(textures,481,ScaleType.KeepRatio);
		railing2 = new Bitmap(textures,482,ScaleType.KeepRatio);
		
		dieTree1 = new Bitmap(textures,470,ScaleType.KeepRatio);
		dieTree2 = new Bitmap(textures,471,ScaleType.KeepRatio);
		dieTree3 = new Bitmap(textures,472,ScaleType.KeepRatio);
		
		flower1 = new Bitmap(textures,475,ScaleType.KeepRatio);
		flower2 = new Bitmap(textures,476,ScaleType.KeepRatio);
		
		house1 = new Bitmap(textures,477,ScaleType.KeepRatio);
		house2 = new Bitmap(textures,478,ScaleType.KeepRatio);
		house3 = new Bitmap(textures,479,ScaleType.KeepRatio);
		
		roadSnow = new Bitmap(textures,489,ScaleType.KeepRatio);
		
		snowMan0 = new Bitmap(textures,492,ScaleType.KeepRatio);
		
		tree1 = new Bitmap(textures,499,ScaleType.KeepRatio);
		tree2 = new Bitmap(textures,500,ScaleType.KeepRatio);
		tree3 = new Bitmap(textures,501,ScaleType.KeepRatio);
		tree4 = new Bitmap(textures,502,ScaleType.KeepRatio);
		goodTree = new Bitmap(textures,474,ScaleType.KeepRatio);
		// Both arrays copy the references at this point, so they must stay after the bitmap
		// assignments above.
		tree = new Bitmap[]{tree1,tree2,tree3,tree4};
		
		dieTree = new Bitmap[]{dieTree1,dieTree2,dieTree3};
		
		windMillHouse = new Bitmap(textures,503,ScaleType.KeepRatio);
		windMillLeaf = new Bitmap(textures,504,ScaleType.KeepRatio);
		
		// Each snowman animates over its own two frames, given in this order.
		snowMan1 = new MovingSprite(new BitmapSeriesDiff(textures,new int[]{493,494},ScaleType.KeepRatio));
		snowMan2 = new MovingSprite(new BitmapSeriesDiff(textures,new int[]{495,496},ScaleType.KeepRatio));
		snowMan3 = new MovingSprite(new BitmapSeriesDiff(textures,new int[]{497,498},ScaleType.KeepRatio));
		// Built after the three sprites exist, so it holds those exact objects rather than nulls.
		snowMan = new MovingSprite[]{snowMan1,snowMan2,snowMan3};
		
		// Created after windMillHouse and windMillLeaf are loaded.
		windMill = new WindMill();
		
	}
	
}
