/*
 * A Bitmap that can show only part of its texture. setShowPer stores a fraction and marks the
 * geometry dirty, and draw rebuilds the texture and vertex buffers before drawing.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class PieceBitmap extends Bitmap {
	
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOP = 2;
	public static final int BOTTOM = 3;
	
	private float _showPersent = 1.0f;
	private boolean _needReset = false;
	private int _pieceType = LEFT;
	
	public PieceBitmap(AbstractGLTextures textures, int index){
		this(textures, index, ScaleType.FitScreen);
	}
	
	public PieceBitmap(AbstractGLTextures textures, int index, ScaleType scaleType){
		super(textures, index, scaleType);
	}
	
	
	private void changePerInDraw() {
		if(_needReset){
			
			float textureArray[] = _texture.getTextureArray();
			// Scales the u of the third and fourth coordinate pairs, and below the x of the third
			// and fourth xyz vertices, by the same fraction; with 0.5, a u of 1.0 becomes 0.5.
			// Scaling starts from what the texture returns each time, not from the buffers.
			textureArray[4] = textureArray[4] * this._showPersent;
			textureArray[6] = textureArray[6] * this._showPersent;
			
			textureBuffer.put(textureArray);
			
			textureBuffer.position(0);
			
			float[] vertexArray = _texture.getVertexArray(_scaleType);
			vertexArray[6] = vertexArray[6] * this._showPersent;
			vertexArray[9] = vertexArray[9] * this._showPersent;
			
			verticesBuffer.put(vertexArray);
			verticesBuffer.position(0);
			_needReset = false;
		}
	}
	
	public void draw(GL10 gl) {
		changePerInDraw();
		super.draw(gl);
		
	}
	
	public void setShowPer(float per){
		// Equal values are ignored, so the buffers are rebuilt only on a real change.
		if(_showPersent != per){
			_showPersent = per;
			_needReset = true;
		}
	}
	
	public void setShowType(int type){
		_pieceType = type;
	}
}
