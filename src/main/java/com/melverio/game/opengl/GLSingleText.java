/*
 * Holds one line of text to render together with its paint, measured width and height, and line
 * number.
 */
package com.melverio.game.opengl;

import android.graphics.Paint;

public class GLSingleText {


	private String _mStrText = "";
	private Paint _mPaint = new Paint();
	
	public float sWidth = 0;
	public float sHeight = 0;
	public float lineID = 0;
	
	public GLSingleText (Paint paint, String text, float width, float height, int line){
		reset(paint, text, width, height, line);
	}
	
	public Paint getPaint(){
		return _mPaint;
	}
	
	public String getText(){
		return _mStrText;
	}
	
	public void reset(Paint paint, String text, float width, float height, int line){
		// Copies the caller's paint into the owned one, so later changes to the caller's Paint do
		// not reach this text.
		_mPaint.set(paint);
		
		_mStrText = text;
		sWidth = width;
		sHeight = height;
		lineID = line;
	}
}
