/*
 * Draws a time value from digit tiles and separator images. setTime splits milliseconds into
 * minutes, seconds and a fraction trimmed to the chosen digit count. draw lays these parts out
 * from the current origin and restores the matrix afterward. Under right alignment, the default,
 * it steps leftward: fraction, seconds separator, seconds, then minutes when they are nonzero.
 * Left alignment draws the same parts rightward in reverse order.
 */
package com.melverio.game.spirit;

import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class GLTime {

	private int _min;
	private int _sec;
	private int _mSec;	
		
	private Bitmap _secSep;
	private Bitmap _minSep;
	private BitmapTiles _number;
	private int _mSecDigits;
	private AlignType _align;
	
	public GLTime(AbstractGLTextures textures, int numeber, int secSep, int minSep){
		_number = new BitmapTiles(textures, numeber, 10, 3);
		_secSep = new Bitmap(textures, secSep, ScaleType.KeepRatio);
		_minSep = new Bitmap(textures, minSep, ScaleType.KeepRatio);
		_mSecDigits = 3;
		_align = AlignType.Right;
	}
		
	public void draw(GL10 gl){
		
		gl.glPushMatrix();
		if (_align == AlignType.Left){
			if (_min > 0){
				// Minutes are drawn without padding, while seconds are padded to two digits.
				_number.setMinDigits(1);
				_number.setNumber(_min);
				_number.draw(gl);
				gl.glTranslatef(_number.getWidth(), 0, 0);
				
				_minSep.draw(gl);
				gl.glTranslatef(_minSep.getWidth(), 0, 0);
			}
			
			_number.setMinDigits(2);
			_number.setNumber(_sec);			
			_number.draw(gl);
			gl.glTranslatef(_number.getWidth(), 0, 0);
			
			_secSep.draw(gl);
			gl.glTranslatef(_secSep.getWidth(), 0, 0);
			// With zero fraction digits the fraction is skipped, but the seconds separator is
			// still drawn.
			if (_mSecDigits > 0){
				_number.setMinDigits(_mSecDigits);
				_number.setNumber(_mSec);
				_number.draw(gl);
			}			
		}else{
			if (_mSecDigits > 0){
				_number.setMinDigits(_mSecDigits);
				_number.setNumber(_mSec);
				// Under right alignment, each part's width is subtracted before the part is drawn,
				// so the final digit ends at the original origin.
				gl.glTranslatef(-_number.getWidth(),0, 0);
				_number.draw(gl);
			}
			
			gl.glTranslatef(-_secSep.getWidth(), 0, 0);
			_secSep.draw(gl);
			
			_number.setMinDigits(2);
			_number.setNumber(_sec);
			gl.glTranslatef(-_number.getWidth(),0, 0);
			_number.draw(gl);	
			
			if (_min > 0){
				gl.glTranslatef(-_minSep.getWidth(), 0, 0);
				_minSep.draw(gl);
				
				_number.setMinDigits(1);
				_number.setNumber(_min);
				gl.glTranslatef(-_number.getWidth(),0, 0);
				_number.draw(gl);				
			}					
		}
		gl.glPopMatrix();
	}
	
	public float getHeight(){
		return _number.getHeight();
	}
	
	public void setAlign(AlignType align){
		_align = align;
	}
	
	public void setMSecDigits(int digits){
		// Values of 3 or more keep all three millisecond digits, because the trimming loop in
		// setTime does not run.
		_mSecDigits = digits;
	}
	
	public void setTime(long millis){
		
		// For example, 83456 ms gives 456 ms, 23 s and 1 min; with two fraction digits, the loop
		// divides once, giving 45.
		_mSec = (int) (millis % 1000);
		_sec = (int) ((millis / 1000) % 60);
		// Minutes do not wrap at 60, so 3,600,000 ms shows 60 minutes.
		_min = (int) (millis / 60000);
		
		for(int i = 3 - _mSecDigits; i > 0; i--){
		    _mSec /= 10;
		}
	}
	
}
