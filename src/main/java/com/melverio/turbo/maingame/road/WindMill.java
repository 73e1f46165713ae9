/*
 * Draws a windmill house with a leaf turned by an angle; updateTime advances that angle, and draw
 * renders both at the current matrix origin.
 */
package com.melverio.turbo.maingame.road;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.Game;
import com.melverio.turbo.resource.pic.WinterScenery;

import javax.microedition.khronos.opengles.GL10;

public class WindMill {

	private static Bitmap _leaf;
	private static Bitmap _mill;
	/**
	 * These fields are static, so all instances share one angle, and each constructor call resets
	 * it to zero.
	 */
	private static float _angle;

	public WindMill() {
		_mill = WinterScenery.windMillHouse;
		_leaf = WinterScenery.windMillLeaf;
		_angle = 0.0f;
	}

	public static void updateTime(){
		_angle += Game.getLastSpanTime() / 10.0f;
	}
	
	public void draw(GL10 gl) {
	 
		gl.glPushMatrix();
		
		_mill.draw(gl);
		gl.glTranslatef(Scale.getMin(80), Scale.getMin(160), 0.0f);
		// spin the leaf around its own center
		gl.glRotatef(_angle, 0.0F, 0.0F, -1.0f);		
		gl.glTranslatef(-_leaf.getWidth()/2.0f, -_leaf.getHeight()/2.0f, 0.0f);
		_leaf.draw(gl);
		gl.glPopMatrix();

	}
}
