/*
 * Wraps an Android MotionEvent. transform stores the event and copies each pointer's coordinates
 * into fixed arrays, flipping Y so it grows upward. The action accessors read the stored event, so
 * transform must run before any getter is used.
 */
package com.melverio.game.spirit;

import android.os.Build;
import android.view.MotionEvent;

import com.melverio.game.opengl.scale.Scale;

public class CustomMotionEvent {

	/**
	 * There is room for ten pointers, indexed by pointer index.
	 */
	private float[] _curX = new float[10];
	private float[] _curY = new float[10];
	private MotionEvent _ev;
	
	private void leftDownTrans(MotionEvent ev)
	{
		for (int i = 0; i < ev.getPointerCount(); i++)
		{
			_curX[i] = ev.getX(i);
			// Y is measured from the bottom: the scaled value of 480 minus the raw touch Y.
			_curY[i] = Scale.getY(480) - ev.getY(i);
		}
	}
	
	
	public int getActionIndex(){
		// Before FROYO, the pointer index is extracted from the packed action value by mask and
		// shift, and the action itself by mask alone.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO){
			return (_ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		return _ev.getActionIndex();
	}
	
	public int getActionMasked(){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO){
			return _ev.getAction() & MotionEvent.ACTION_MASK;
		}
		return _ev.getActionMasked();
		
	}
	
	public float getX(int i){
		return _curX[i];
	}
	
	public float getY(int i){
		return _curY[i];
	}
	
	public void transform(MotionEvent ev){
		_ev = ev;
		leftDownTrans(ev);
	}
	
	
	
}
