/*
 * Draws one stage tile of a season's grid and keeps its state. reset(stage) loads that stage's
 * time, place, star mask and lock from Param and builds the text through setShowType. press and
 * release change only the pressed flag. draw renders the lock picture or the tile with stars,
 * label and number, scaled and star-rotated by values the owning screen sets each frame. init must
 * run before any constructor, because the constructor sizes the hit rectangle from the shared
 * stageLight bitmap.
 */
package com.melverio.turbo.stageselect;

import android.graphics.Color;
import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;

import javax.microedition.khronos.opengles.GL10;

public class SingleSmallStage {
	
	/**
	 * _scale and _rotate are pushed in every frame by the owning screen for the pop-in animation;
	 * they do not move the hit rectangle.
	 */
	private float _x, _y, _scale, _rotate;
	
	/**
	 * _time is in tenths of a second, split into _sec and _mSec; _place 0 marks a stage with no
	 * result yet.
	 */
	private int _time, _sec, _mSec, _stage, _star, _place;
	private boolean _isPressed, _isLocked, _isTime, _isNew;
	
	private RectF _rect;
	private GLText _tpNum = new GLText(55, 20, ScaleType.KeepRatio);
	
	/**
	 * Shared by all instances and null until init is called; wordTime in particular is relabelled
	 * by every instance's setShowType.
	 */
	static private Bitmap stageLight, stageDark, stageLock, starFull, starEmpty;
	static private BitmapTiles stageNum;
	static private GLText wordStage, wordTime;

	
	// counts the set bits of the stage's star mask
	private int getStar(){
		int star = Param.stageStar[_stage];
		int count = 0;
		
		// A zero or negative mask counts as 0 stars; for example mask 5 (binary 101) gives 2.
		while(star > 0){
			if(star % 2 == 1){
				count++;
			}
			star /= 2;
		}
		return count;
	}
	
	public SingleSmallStage(int x, int y){
		_tpNum.setFontSize(16).setFontColor(Color.rgb(22, 50,1)).setAligh(AlignType.Right)
				.setLineSpace(-1);
		_x = Scale.getX(x);
		_y = Scale.getY(y);
		_scale = 1;

		// Centred on the scaled position with the unscaled light-tile size, so touches are tested
		// against the tile at scale 1.
		_rect = new RectF(_x - stageLight.getWidth() / 2.0f, _y - stageLight.getHeight() / 2.0f,
				_x + stageLight.getWidth() / 2.0f, _y + stageLight.getHeight() / 2.0f);

	}

	public static void init(GLTextures textures) {
		stageLight = new Bitmap(textures, 370, ScaleType.KeepRatio);
		stageDark = new Bitmap(textures, 368, ScaleType.KeepRatio);
		stageLock = new Bitmap(textures, 369, ScaleType.KeepRatio);
		starFull = new Bitmap(textures, 383, ScaleType.KeepRatio);
		starEmpty = new Bitmap(textures, 382, ScaleType.KeepRatio);

		wordStage = new GLText(60, 22, ScaleType.KeepRatio);
		wordStage.setFont("fzsejt.ttf").setFontSize(15).setLineSpace(-1)
				.addText("关卡");
		wordTime = new GLText(60, 22, ScaleType.KeepRatio);
		wordTime.setFont("fzsejt.ttf").setFontSize(15).setLineSpace(-1)
				.addText("时间");

		stageNum = new BitmapTiles(textures, 252, 10);
	}

	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		gl.glScalef(_scale, _scale, 0);

		gl.glPushMatrix();
		gl.glTranslatef(-stageLight.getWidth() / 2.0f, -stageLight.getHeight() / 2.0f,
				0);
		
		// Each branch pops the tile-corner matrix once, so the outer push and pop stay balanced.
		if(_isLocked){
			stageLock.draw(gl);
			gl.glPopMatrix();
		}else{
			if (_isPressed) {
				stageDark.draw(gl);
			} else {
				stageLight.draw(gl); 
			}	
			
			gl.glTranslatef(Scale.getMin(18) + starFull.getWidth() / 2.0f
					, Scale.getMin(63) + starFull.getHeight() / 2.0f,
					0);
			
			int star = _star;
			// Exactly three slots are drawn, filled from the left; each full star is rotated about
			// its own centre, and each slot steps right by one star width.
			for(int i = 0; i < 3; i ++){
				if(star > 0){
					star --;
					gl.glPushMatrix();
					gl.glRotatef(_rotate, 0, 0, 1);
					gl.glTranslatef(-starFull.getWidth() / 2.0f, -starFull.getHeight() / 2.0f,
							0);
					starFull.draw(gl);
					gl.glPopMatrix();					
				}else{
					gl.glPushMatrix();
					gl.glTranslatef(-starFull.getWidth() / 2.0f, -starFull.getHeight() / 2.0f,
							0);	
					starEmpty.draw(gl);
					gl.glPopMatrix();
				}
				gl.glTranslatef(starFull.getWidth(), 0, 0);
			}
			
			gl.glPopMatrix();
			
			// A stage with no result shows only the stage label and number, placed lower, with no
			// time or place text.
			if(_isNew){
				gl.glPushMatrix();
				gl.glTranslatef(-Scale.getMin(50), -Scale.getMin(14), 0);
				wordStage.draw(gl);
				gl.glPopMatrix();

				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(28), -Scale.getMin(3), 0);

				stageNum.setNumber(_stage + 1);
				gl.glTranslatef(-stageNum.getWidth() / 2.0f, -stageNum.getHeight() / 2.0f, 0);
				stageNum.draw(gl);				
				gl.glPopMatrix();
			}else{
				gl.glPushMatrix();
				gl.glTranslatef(-Scale.getMin(50), -Scale.getMin(3), 0);
				wordStage.draw(gl);

				gl.glTranslatef(0, -Scale.getMin(25), 0);
				wordTime.draw(gl);				
				gl.glPopMatrix();	
				
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(28), Scale.getMin(8), 0);

				stageNum.setNumber(_stage + 1);
				gl.glTranslatef(-stageNum.getWidth() / 2.0f, -stageNum.getHeight() / 2.0f, 0);
				stageNum.draw(gl);				
				gl.glPopMatrix();	
	
				gl.glPushMatrix();
				gl.glTranslatef(-Scale.getMin(5), -Scale.getMin(27), 0);
				
				_tpNum.draw(gl);
				gl.glPopMatrix();			
			}

		}
		
		gl.glPopMatrix();
	}

	public int getStage() {
		return _stage;
	}

	public boolean isPressed() {
		return _isPressed;
	}

	public void press() {
		if(!_isLocked){
			_isPressed = true;
		}
	}

	public void release() {
		_isPressed = false;
	}
	
	public void reset(int stage){
		_stage = stage;
		_time = Param.stageTime[_stage];
		_place = Param.stagePlace[_stage];
		_star = getStar();
		
		_sec = _time / 10;
		_mSec = _time % 10;
		// Locked while the saved progress is below this stage index, so stage 0 is never locked.
		_isLocked = Param.stagePro < _stage;
		_isPressed = false;
		// Time mode is the default after every reset, which also recomputes _isNew.
		setShowType(true);
	}

	public void setRotate(float rotate){
		_rotate = rotate;
	}
	
	public void setScale(float scale){
		_scale = scale;
	}

	/**
	 * With time true the text becomes seconds and tenths, e.g. _time 153 gives "15.3s"; otherwise
	 * it becomes the centred place number.
	 */
	public void setShowType(boolean time){
		_isTime = time;		
		String state;
		if(_isTime){
			state = "时间";
			_tpNum.resetText();
			_tpNum.setAligh(AlignType.Right)
					.addText(_sec + "." + _mSec + "s");
		}else{
			state = "名次";
			_tpNum.resetText();
			_tpNum.setAligh(AlignType.CENTER)
					.addText(_place + "");
			
		}
		
		if(_place == 0){
			_isNew = true;
		}else{
			_isNew = false;
		}

		// wordTime is static, so the last call sets this label for every tile.
		wordTime.resetText();
		wordTime.addText(state);
	}
	
}
