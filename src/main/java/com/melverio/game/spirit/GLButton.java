/*
 * Provides a touchable image button. It loads an up and a down image, converts its position
 * through Scale, and keeps a hit rectangle that updateRect recomputes whenever the position
 * changes. press and release swap the image that is shown. draw renders the current image around
 * its anchor, scaled about the image centre, and contains tests a touch against the rectangle.
 * While the button is not visible, draw, press and release do nothing and contains returns false.
 */
package com.melverio.game.spirit;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;

import javax.microedition.khronos.opengles.GL10;

public class GLButton {

	private Bitmap _upImg;
	private Bitmap _downImg;
	private Bitmap _currentImg;
	
	private boolean _isPressed = false;
	private AlignType _align;

	private boolean _isVisitable = true;
	
	private RectF _rect = new RectF();
	
	private float _x;
	private float _y;
	private float _width;
	private float _height;
	

	private float _scale;
	
	public GLButton(GLTextures textures, int img, ScaleType scaleType, float x, float y){
		// The same image is used for both the up and the down state.
		this(textures, img, img, scaleType, x, y);
	}
	
	public GLButton(GLTextures textures, int upImg, int downImg, ScaleType scaleType, float x, float y){
		// Left alignment is the default.
		this(textures, upImg, downImg, scaleType, AlignType.Left, x, y);
	}
	
	public GLButton(GLTextures textures, int upImg, int downImg, ScaleType scaleType, AlignType align, float x, float y){
		_align = align;		
		_upImg = new Bitmap(textures, upImg, scaleType);
		_downImg = new Bitmap(textures, downImg, scaleType);
		_currentImg = _upImg;
		_x = Scale.getX(x);
		_y = Scale.getY(y);
		// Size is taken from the up image at construction only, so later setImg or setScale calls
		// do not change the hit rectangle.
		_width = _upImg.getWidth();
		_height = _upImg.getHeight();
		_scale = 1.0f;
		updateRect();
	}
	
	
	private void updateRect(){	
		// Left alignment treats (_x, _y) as the corner with the smallest coordinates. Any other
		// alignment treats it as the centre; for example, width 100 at _x 200 gives left 150 and
		// right 250.
		if (_align == AlignType.Left){
			_rect.left = _x;
			_rect.right = _x + _width;
			_rect.top = _y ;
			_rect.bottom = _y + _height;
		}else{
			_rect.left = _x - _width / 2;
			_rect.right = _x + _width / 2;
			_rect.top = _y - _height / 2;
			_rect.bottom = _y + _height / 2;
		}
	}
	
	public boolean contains(float x, float y){
		if (!_isVisitable)
			return false;

		return _rect.contains(x, y);
	}
	
	public void draw(GL10 gl) {
		if (!_isVisitable)
			return;

		gl.glPushMatrix();
		// Moving to the image centre first makes glScalef scale about the centre. The shift back
		// by half the size then places the image, which draws from its own origin, so that it
		// stays centred.
		if (_align == AlignType.Left){
			gl.glTranslatef(_x + _currentImg.getWidth() / 2, _y + _currentImg.getHeight() / 2, 0);
		}else {
			gl.glTranslatef(_x , _y, 0);
		}
		gl.glScalef(_scale, _scale, 1);
		gl.glTranslatef(-_currentImg.getWidth() / 2, -_currentImg.getHeight() / 2, 0);
		_currentImg.draw(gl);
		gl.glPopMatrix();
	}
	
	
	public Bitmap getImg(){
		return this._currentImg;
	}
	
	public boolean isPressed(){
		return this._isPressed;
	}
	
	public void press(){
		if (!_isVisitable)
			return;
		
		this._isPressed = true;
		_currentImg = _downImg;
	}
	
	
	public void release() {
		if (!_isVisitable)
			return;

		this._isPressed = false;
		_currentImg = _upImg;
	}
	
	
	/**
	 * All three references point to one bitmap, so pressing no longer changes the appearance.
	 */
	public void setImg(Bitmap img) {
		this._currentImg = img;		
		_upImg = img;
		_downImg = img;
	}
	
	public void setImg(Bitmap upImg, Bitmap downImg) {
		this._upImg = upImg;
		this._downImg = downImg;
		// The shown image returns to the up image, while _isPressed keeps its value.
		this._currentImg = _upImg;
	}
	
	
	public void setScale(float scale){
		this._scale = scale;
	}
	
	public void setVisitable(boolean isVisitable) {
		this._isVisitable = isVisitable;
	}

	
	/**
	 * Inputs are in unscaled units and pass through Scale, as in the constructor, before the
	 * rectangle is rebuilt.
	 */
	public void setXY(float x, float y) {
		this._x = Scale.getX(x);
		this._y = Scale.getY(y);		
		updateRect();
	}

	
	public void setY(float y){
		this._y =  Scale.getY(y);
		updateRect();
	}


	
}
