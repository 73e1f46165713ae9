/*
 * Runs a stage-selection scene that stacks three selection layers (big, mid, small), each built
 * with this scene so it can call back through showBig, showMid and showSmall. Two flags choose the
 * active layer. Every frame, updata fades the active layer toward full and the others toward zero,
 * and draw zooms and fades each visible layer around the screen centre. Touch and back-key input
 * go only to the active layer. While the mid layer is active, the activity's sensor is kept
 * registered.
 */
package com.melverio.turbo.scene;

import android.util.Log;

import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.Param;
import com.melverio.turbo.stageselect.BigStageSelect;
import com.melverio.turbo.stageselect.MidStageSelect;
import com.melverio.turbo.stageselect.SmallStageSelect;

import javax.microedition.khronos.opengles.GL10;

public class StageSelect extends Scene{

	private static final String TAG = "StageSelect";

	private BigStageSelect _bigStage;
	private MidStageSelect _midStage;
	private SmallStageSelect _smallStage;
	
	/**
	 * Fade level of the small layer, kept in 0..1; draw uses it for the layer's colour, opacity
	 * and zoom.
	 */
	private float _smallAlhpa;
	
	private float _midAlpha;
	
	/**
	 * Besides fading the big layer, this value also shrinks the mid layer's zoom in draw.
	 */
	private float _bigAlpha;
	
	/**
	 * These two flags pick the active layer: small wins over mid, and with both false the big
	 * layer is active.
	 */
	private boolean _isShowSmall = false;
	private boolean _isShowMid = false;
	
	/**
	 * Static, so the last small-layer id outlives this instance; reset reopens the small layer
	 * with it.
	 */
	private static int _smallID = 1;

	public StageSelect(GLTextures textures){
		_bigStage = new BigStageSelect(textures, this);
		_smallStage = new SmallStageSelect(textures, this);
		_midStage = new MidStageSelect(textures, this);
		
		
	}
	@Override
	public boolean backKeyDown() {
		if(_isShowSmall){
			_smallStage.backKeyDown();
		}else if(_isShowMid){
			_midStage.backKeyDown();
		}
		else{
			_bigStage.backKeyDown();
		}
		
		
		
		// The key is always reported as consumed, whichever layer handled it.
		return true;
	}

	@Override
	public void draw(GL10 gl) {
		if(_smallAlhpa > 0){
			gl.glPushMatrix();
				gl.glTranslatef(Scale.getX(400), Scale.getY(240), 0);
				// Zooms about the point (400,240): at alpha 0 the layer is half size, at 0.5 it is
				// 0.75, and at 1 it is full size.
				gl.glScalef(0.5f + _smallAlhpa / 2, 0.5f + _smallAlhpa / 2, 0);
				gl.glTranslatef(-Scale.getX(400), -Scale.getY(240), 0);
				
				// Putting alpha in all four channels darkens and fades the layer together; the
				// colour is restored to white right after.
				gl.glColor4f(_smallAlhpa, _smallAlhpa, _smallAlhpa, _smallAlhpa);
				_smallStage.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
			}
		
		if(_midAlpha > 0){
		gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(400), Scale.getY(240), 0);
			// Zoom depends on the other two alphas: with big at 1 and small at 0 it is 0.5, and
			// with both at 0 it is 1.
			gl.glScalef(_smallAlhpa + 1 - _bigAlpha / 2, _smallAlhpa + 1 - _bigAlpha / 2, 0);
			gl.glTranslatef(-Scale.getX(400), -Scale.getY(240), 0);
			
			gl.glColor4f(_midAlpha, _midAlpha, _midAlpha, _midAlpha);
			_midStage.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
		}
		
		if(_bigAlpha > 0){
		gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(400), Scale.getY(240), 0);
			// The big layer starts at double size and shrinks to 1 as it fades in; at alpha 0.5 it
			// is 1.5.
			gl.glScalef(2 - _bigAlpha, 2 - _bigAlpha, 0);
			gl.glTranslatef(-Scale.getX(400), -Scale.getY(240), 0);
			
			gl.glColor4f(_bigAlpha, _bigAlpha, _bigAlpha, _bigAlpha);
			_bigStage.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
		}
		
	}

	@Override
	public void onPause() {

	}

	@Override
	public void reset() {
			//检测需不需要弹出帮助
		if(Param.stagePro % 15 == 0 && Param.stagePro > 0 && Param.helpShow[5+Param.stagePro/15 - 1] ==0){
			_bigStage.reset(BigStageSelect.RACE);
			_smallAlhpa = 0;
			_midAlpha = 0;
			_bigAlpha = 1;
			_isShowSmall = false;
			_isShowMid = false;
		}else{
			if(_isShowSmall){
				_smallStage.reset(_smallID);
				_smallAlhpa = 1;
				_midAlpha = 0;
				_bigAlpha = 0;
			}else if(_isShowMid){
				_midStage.reset();
				_midAlpha = 1;
				_smallAlhpa = 0;
				_bigAlpha = 0;
			}else{
				_bigStage.reset();
				_smallAlhpa = 0;
				_midAlpha = 0;
				_bigAlpha = 1;
			}
		}
	}

	
	
	public void showBig(){
		_isShowSmall = false;
		_isShowMid = false;
		_bigStage.resetData();
	}
	
	public void showMid(){
		_midStage.reset();
		_isShowMid = true;
		_isShowSmall = false;
	}

	
	public void showMid(int id){
		_midStage.reset(id);
		_isShowMid = true;
		_isShowSmall = false;
	}

	public void showSmall(int id){
		_smallStage.reset(id);
		_isShowSmall = true;
		_isShowMid = false;
		_smallID = id;
	}
	
	
	@Override
	public void touch(CustomMotionEvent ev) {
		Log.e(TAG, "touch(CustomMotionEvent ev)");
		// Touches are dropped while any layer is part-way through a fade, so input reaches a layer
		// only after every alpha has settled at 0 or 1.
		if(_smallAlhpa > 0 && _smallAlhpa < 1){
			
		}else if(_midAlpha > 0 && _midAlpha < 1){
			
		}else if(_bigAlpha > 0 && _bigAlpha < 1){
			
		}else{
			if(_isShowSmall){
				Log.e(TAG, "_smallStage.touch(ev)");
				_smallStage.touch(ev);
			}else if(_isShowMid){
				Log.e(TAG, "_midStage.touch(ev)");
				_midStage.touch(ev);
			}else{
				Log.e(TAG, "_bigStage.touch(ev)");
				_bigStage.touch(ev);
			}
		}

	}

	@Override
	public void updata() {
		_bigStage.update();
		_smallStage.update();
		_midStage.update();
		if(_isShowSmall){
			// Each step adds span time / 200, so a full fade covers 200 units of
			// Game.getLastSpanTime(); the clamps keep every alpha within 0..1.
			_smallAlhpa += Game.getLastSpanTime() / 200f;
			if(_smallAlhpa > 1) _smallAlhpa = 1;
			_midAlpha -= Game.getLastSpanTime() / 200f;
			if(_midAlpha < 0) _midAlpha = 0;
			_bigAlpha -= Game.getLastSpanTime() / 200f;
			if(_bigAlpha < 0) _bigAlpha = 0;
		}else if(_isShowMid){
			_midAlpha += Game.getLastSpanTime() / 200f;
			if(_midAlpha > 1) _midAlpha = 1;
			_smallAlhpa -= Game.getLastSpanTime() / 200f;
			if(_smallAlhpa < 0) _smallAlhpa = 0;
			_bigAlpha -= Game.getLastSpanTime() / 200f;
			if(_bigAlpha < 0) _bigAlpha = 0;
		}else{
			_bigAlpha += Game.getLastSpanTime() / 200f;
			if(_bigAlpha > 1) _bigAlpha = 1;
			_smallAlhpa -= Game.getLastSpanTime() / 200f;
			if(_smallAlhpa < 0) _smallAlhpa = 0;
			_midAlpha -= Game.getLastSpanTime() / 200f;
			if(_midAlpha < 0) _midAlpha = 0;
		}
		
		// Logs the three alphas and their sum on every frame in which no layer is fully shown.
		if(_bigAlpha != 1 && _midAlpha != 1 && _smallAlhpa != 1){
			Log.e(TAG, _bigAlpha + "," + _midAlpha + "," + _smallAlhpa + "," + (_bigAlpha + _midAlpha + _smallAlhpa));
		}
		
		if(_isShowMid){
			// The sensor is registered only while the mid layer is active and is unregistered on
			// every other frame.
			GameResourse.getActvt().ensureSensorRegist();
		}else{
			GameResourse.getActvt().ensureSensorUnregist();
		}
	}

}
