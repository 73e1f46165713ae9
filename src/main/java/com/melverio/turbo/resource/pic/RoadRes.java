/*
 * Holds the road artwork for four road types as shared static bitmaps, plus two fixed integer
 * tables of four rows by four columns, read by type and column. init must run once with the
 * texture store before any bitmap getter, since until then every bitmap array and the finish line
 * are null and indexing them throws. Left and right pieces and the finish line are fixed per type.
 * Middle and slab pieces are drawn at random on each call from the variants init gives that type.
 */
package com.melverio.turbo.resource.pic;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;

public class RoadRes {

	
	/**
	 * The values 0 to 3 span the four columns of each row in the two fix tables.
	 */
	public static final int LEFT = 0;
	public static final int BOTTOM = 1;
	public static final int RIGHT = 2;
	public static final int WIDTH = 3;
	
    /**
     * Reads row type, column length of the cliff table, so both must be 0 to 3 or the array access
     * throws; for example getCliffFix(3, 1) returns 323.
     */
    public static int getCliffFix(int type, int length) {
    	return _roadFixList[type][length];
    }


	private static Bitmap[] _roadLeft,_roadRight;
	private static Bitmap[][] _roadMid;
	private static Bitmap[][] _slab;
	
	private static Bitmap _finishLine;
	
	
    /**
     * One row per road type and four columns per row, indexed as [type][column] by getCliffFix.
     */
    private static final int[][] _roadFixList = new int[][] { {49,153,53,152 },
    	{37,150,37,133 },
    	{45,170,82,153 },
    	{77,323,59,153 },
    };
    

    /**
     * Same [type][column] shape as the cliff table, read by getSlabFix; for example getSlabFix(2,
     * 3) returns 96.
     */
    private static final int[][] _slabFixList = new int[][] { {32,37,20,54 },
    	{32,47,18,77 },
    	{38,34,16,96 },
    	{28,34,27,189 },
    };
    
    public static int getSlabFix(int type, int length) {
    	return _slabFixList[type][length];
    }
    
    public static Bitmap getFinishLine() {
    	return _finishLine;
    }
    
    public static Bitmap getCliffLeft(int type) {
    	return _roadLeft[type];
    }
    /**
     * Picks one of the type's middle pieces through the game's shared random source, bounded by
     * that type's variant count. init gives every type three, so successive calls can return
     * different pieces of the same type.
     */
    public static Bitmap getCliffMid(int type) {
    	int r = Game.getRandom().nextInt(_roadMid[type].length);
    	return _roadMid[type][r];
    }
    
    public static Bitmap getCliffRight(int type) {
    	return _roadRight[type];
    }
    
    /**
     * Same random pick as getCliffMid, but init gives each type a single slab, so the bound is 1.
     */
    public static Bitmap getSlab(int type) {
    	int r = Game.getRandom().nextInt(_slab[type].length);
    	return _slab[type][r];
    }
    
    /**
     * Replaces every array on each call, so bitmaps handed out earlier are not swapped for the new
     * ones. Index i in each array is the same road type as row i of the fix tables.
     */
    public static void init(GLTextures textures){
    	
    	_finishLine = new Bitmap(textures,195,ScaleType.KeepRatio);
    	
        _roadLeft =new Bitmap[4];
		_roadRight = new Bitmap[4];
		_roadMid = new Bitmap[4][];
		_slab = new Bitmap[4][];
		
		_roadLeft[0] = new Bitmap(textures,358,ScaleType.KeepRatio);
		_roadLeft[1] = new Bitmap(textures,422,ScaleType.KeepRatio);
		_roadLeft[2] = new Bitmap(textures,29,ScaleType.KeepRatio);
		_roadLeft[3] = new Bitmap(textures,483,ScaleType.KeepRatio);
		
		_roadRight[0] = new Bitmap(textures,362,ScaleType.KeepRatio);
		_roadRight[1] = new Bitmap(textures,426,ScaleType.KeepRatio);
		_roadRight[2] = new Bitmap(textures,33,ScaleType.KeepRatio);
    	_roadRight[3] = new Bitmap(textures,487,ScaleType.KeepRatio);   
		
		_roadMid[0] = new Bitmap[]{new Bitmap(textures,359,ScaleType.KeepRatio)
										,new Bitmap(textures,360,ScaleType.KeepRatio)
										,new Bitmap(textures,361,ScaleType.KeepRatio)};
		_roadMid[1] = new Bitmap[]{new Bitmap(textures,423,ScaleType.KeepRatio)
										,new Bitmap(textures,424,ScaleType.KeepRatio)
										,new Bitmap(textures,425,ScaleType.KeepRatio)};
		_roadMid[2] = new Bitmap[]{new Bitmap(textures,30,ScaleType.KeepRatio)
										,new Bitmap(textures,31,ScaleType.KeepRatio)
										,new Bitmap(textures,32,ScaleType.KeepRatio)};
		_roadMid[3] = new Bitmap[]{new Bitmap(textures,484,ScaleType.KeepRatio)
										,new Bitmap(textures,485,ScaleType.KeepRatio)
										,new Bitmap(textures,486,ScaleType.KeepRatio)};
		
		_slab[0] = new Bitmap[]{new Bitmap(textures,363,ScaleType.KeepRatio)};
		_slab[1] = new Bitmap[]{new Bitmap(textures,427,ScaleType.KeepRatio)};
		_slab[2] = new Bitmap[]{new Bitmap(textures,36,ScaleType.KeepRatio)};
		_slab[3] = new Bitmap[]{new Bitmap(textures,488,ScaleType.KeepRatio)};
		
    	
    }
}
