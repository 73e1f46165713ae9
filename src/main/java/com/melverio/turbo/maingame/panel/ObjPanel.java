/*
 * Shows the objective dialog before play starts. `reset` sets the title for the game mode and arms
 * the dialog. After 500 ms of game time, `update` fades it in to 0.8 alpha. `touch` consumes every
 * event while the dialog is armed and acts on the start button only once the fade reaches 0.8. A
 * completed tap hides the dialog and calls `MainGame.resume`. When the fade-out reaches zero,
 * `update` asks `HelpPanel` for first-time tips that depend on stage, mode and skills.
 */
package com.melverio.turbo.maingame.panel;

import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.scene.HelpPanel;
import com.melverio.turbo.scene.MainGame;

import javax.microedition.khronos.opengles.GL10;

public class ObjPanel {

	private Bitmap _bg;
	private GLButton _startBtn;

	private ObjList _objList;

	private GLText _stage;

	private float _alpha;

	/**
	 * True from `reset` until the start button is tapped. It controls both touch capture and the
	 * fade direction.
	 */
	private boolean _isShow;
	
	/**
	 * Set once the THUNDER tip has been requested, so it is requested at most once per `reset`.
	 */
	private boolean _show;

	public ObjPanel(GLTextures textures, ObjList list) {
		_objList = list;
		_bg = new Bitmap(textures, 253);
		_startBtn = new GLButton(textures, 80, 79,
				ScaleType.FitScreen, 322, 110);
		_stage = new GLText(210, 45, ScaleType.KeepRatio).setFont("spopa.ttf").setFontSize(32)
				.setFontColor(0xff000000).setLineSpace(-4).setAligh(AlignType.CENTER);
	}

	public void draw(GL10 gl) {
		// The dialog is fully faded, so nothing is drawn, including the start button.
		if (_alpha <= 0) {
			return;
		}

		// All four channels are scaled by `_alpha`, so the whole dialog and its contents fade
		// together.
		gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(400) - _bg.getWidth() / 2, Scale.getY(240) - _bg.getHeight() / 2, 0);
		_bg.draw(gl);

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(157), Scale.getMin(233), 0);
		_stage.draw(gl);
		gl.glPopMatrix();

		gl.glTranslatef(Scale.getMin(47), Scale.getMin(110), 0);
		_objList.draw(gl);
		gl.glPopMatrix();

		_startBtn.draw(gl);

		// Restores opaque white so drawing after this panel is not faded.
		gl.glColor4f(1, 1, 1, 1);
	}

	public void reset() {
		_isShow = true;
		_alpha = 0;
		
		_stage.resetText();
		
		// Mode 0 shows the stage number counted from 1. Modes 1–5 each get a fixed title, and any
		// other mode leaves the title empty.
		switch(Param.gameMode){
		case 0:
			_stage.addText("关卡." + (Param.stage + 1));
			break;
		case 1:
			_stage.addText("常规赛");
			break;
		case 2:
			_stage.addText("接力赛");
			break;
		case 3:
			_stage.addText("计时赛");
			break;
		case 4:
			_stage.addText("追逐赛");
			break;
		case 5:
			_stage.addText("马拉松");
			break;
		}
		_show = false;
	}

	public boolean touch(CustomMotionEvent event) {
		if (!_isShow) {
			return false;
		}
		// While still fading in, touches are swallowed but ignored, so they neither reach the game
		// nor press the button.
		if(_alpha < 0.8f){
			return true;
		}

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (_startBtn.contains(event.getX(0), event.getY(0))) {
				_startBtn.press();
				Game.sound.playSound(Sounds.START);
			}
			break;
		case MotionEvent.ACTION_UP:
			// The dialog closes only if the press started on the button and the finger lifts
			// inside it.
			if (_startBtn.contains(event.getX(0), event.getY(0)) && _startBtn.isPressed()) {
				_isShow = false;
				MainGame.resume();
				Game.sound.playSound(Sounds.SPRING_BGM);
			}
			// Releases the button on every lift, so a press that slides off does not stay latched.
			_startBtn.release();
			break;
		}
		return true;
	}

	public void update() {
		// Nothing fades during the first 500 ms of game time.
		if (Game.getGameTime() >= 500) {
			if (_isShow) {
				if (_alpha < 0.8f) {
					// The fade-in reaches 0.8 in about 400 ms and may overshoot it slightly on the
					// last frame.
					_alpha += Game.getLastSpanTime() / 500f;
				}
			} else {
				if (_alpha > 0) {
					_alpha -= Game.getLastSpanTime() / 200f;
					// The help requests fire only on the frame where `_alpha` crosses to ≤ 0.
					// Later frames fail the `_alpha > 0` test.
					if (_alpha <= 0) {
						if (Param.stage == 0 && Param.gameMode == 0) {
							HelpPanel.showHelp(HelpPanel.BEGIN);
						}
						
						// When skill 15 is owned and `showHelp` returns true for MOONWALK, the
						// TURBO and THUNDER tips are skipped for this fade-out.
						if(Param.skillList[15] > 0 && HelpPanel.showHelp(HelpPanel.MOONWALK)){
						} else {
							if(Param.skillList[18] > 0){
								HelpPanel.showHelp(HelpPanel.TURBO);
							}
							// The THUNDER tip applies only to mode 5.
							if(Param.gameMode == 5 && !_show){
								HelpPanel.showHelp(HelpPanel.THUNDER);
								_show = true;
							}
						}
					}
				}
			}
		}
	}
}
