/*
 * Holds the placement state shared by drawable objects: a position with depth, a separate offset,
 * size, scale, rotation in degrees and alpha. Setters change the position or the offset either
 * together or one axis at a time.
 */
package com.melverio.game.spirit;

public abstract class AbstractDrawable {

	/**
	 * The position starts at 250, 250 with depth 0 until a setter or a direct field write changes
	 * it.
	 */
	public float x = 250;
	public float y = 250;
	public float z = 0;
	protected float offsetx = 0;
	protected float offsety = 0;
	protected float width = 0.0f;
	protected float height = 0.0f;
	public float scale = 1.0f;
	public float degree = 0.0f;
	public float alpha = 1.0f;
	
	public float getOffsetx() {
		return offsetx;
	}

	public float getOffsety() {
		return offsety;
	}

	public  void setOffset(float offsetx, float offsety){
		this.offsetx = offsetx;
		this.offsety = offsety;
	}
	
	public  void setOffsetx(float offsetx){
		this.offsetx = offsetx;
	}
	
	public  void setOffsety(float offsety){
		this.offsety = offsety;
	}
	
	public void setPosition(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public void setPosition(float x, float y, float z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	
}
