/*
 * Builds and drives the in-race HUD: it creates the widgets, resets them together for each stage,
 * updates and draws them each frame, and routes touches. Pause, object and result panels share one
 * ObjList, and the player is handed the effect-time, score-add and combo panels. In game mode 5 it
 * also runs the thunder button, a bouncing hint arrow and a coin counter that counts down toward
 * Param.coin. Touch input goes first to the overlay panels and then, on press events, to buttons
 * or to jump and shoot.
 */
package com.melverio.turbo.maingame;

import android.view.MotionEvent;

import com.melverio.game.layout.Screen;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.maingame.monster.Witch;
import com.melverio.turbo.maingame.panel.ClipPanel;
import com.melverio.turbo.maingame.panel.ComboPanel;
import com.melverio.turbo.maingame.panel.EffectTimePanel;
import com.melverio.turbo.maingame.panel.EnergyPanel;
import com.melverio.turbo.maingame.panel.ObjList;
import com.melverio.turbo.maingame.panel.ObjPanel;
import com.melverio.turbo.maingame.panel.PausePanel;
import com.melverio.turbo.maingame.panel.ProgressLine;
import com.melverio.turbo.maingame.panel.ResultPanel;
import com.melverio.turbo.maingame.panel.RushButton;
import com.melverio.turbo.maingame.panel.ScoreAddPanel;
import com.melverio.turbo.maingame.panel.ThunderButton;
import com.melverio.turbo.maingame.panel.TimeScorePlacePanel;
import com.melverio.turbo.maingame.player.Player;
import com.melverio.turbo.scene.HelpPanel;
import com.melverio.turbo.scene.MainGame;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Panel {

	private ClipPanel _clipPanel;
	private EffectTimePanel _effectTimePanel;
	private EnergyPanel _enPanel;
	private TimeScorePlacePanel _tspPanel;
	private GLButton _pauseBtn;
	private ProgressLine _progressLine;
	private ScoreAddPanel _scoreAddPanel;

	private PausePanel _pausePanel;
	private ObjPanel _objPanel;
	private ObjList _objList;
	private ResultPanel _resultPanel;
	private ComboPanel _comboPanel;

	private RushButton _rushBtn;
	
	private ThunderButton _thunderBtn;
	
	private BitmapTiles _coin;
	private int _showCoin;
	private Bitmap _coin_single;
	
	
	private Bitmap _arrow;
	private boolean _isShow = false;
	
	private Witch _witch;
	private Player _player;

	/**
	 * The thunder button is supplied by the caller and is not created here; the player's rush and
	 * the witch's thunder state feed the buttons during update.
	 */
	public Panel(GLTextures textures, Player player, ArrayList<Player> players,
			TurboCamera camera, Witch witch, ThunderButton thunderBtn) {
		_witch = witch;
		_player = player;
		_objList = new ObjList(textures);
		_progressLine = new ProgressLine(textures, player, players, witch);
		_scoreAddPanel = new ScoreAddPanel(textures, camera, this);
		_clipPanel = new ClipPanel(textures, player);
		_effectTimePanel = new EffectTimePanel(textures);
		_pauseBtn = new GLButton(textures, 90,
				ScaleType.KeepRatio, 720, 420);
		_enPanel = new EnergyPanel(textures, player, 400, 30);
		_tspPanel = new TimeScorePlacePanel(textures);
		_comboPanel = new ComboPanel(textures);
		
		_rushBtn = new RushButton(textures, 600, 45);
	
		_thunderBtn = thunderBtn;
		_coin=new BitmapTiles(textures, 305, 10);
		_coin_single = new Bitmap(textures, 528, ScaleType.KeepRatio);

		_arrow = new Bitmap(textures, 534, ScaleType.KeepRatio);
		
		_pausePanel = new PausePanel(textures, _objList);
		_objPanel = new ObjPanel(textures, _objList);
		_resultPanel = new ResultPanel(textures, _objList, _tspPanel);

		player.setPanel(_effectTimePanel, _scoreAddPanel, _comboPanel);
	}

	public void addScore(int score) {
		_tspPanel.addScore(score);
	}

	/**
	 * Overlay panels are drawn last so they cover the HUD; the rush button is drawn only when
	 * skill 15 is above zero.
	 */
	public void draw(GL10 gl) {
		_scoreAddPanel.draw(gl);
		_progressLine.draw(gl);
		_pauseBtn.draw(gl);
		_clipPanel.draw(gl);
		_effectTimePanel.draw(gl);
		_enPanel.draw(gl);
		_tspPanel.draw(gl);
		if (Param.skillList[15] > 0) {
			_rushBtn.draw(gl);
		}
		
		if (Param.gameMode == 5) {
			_thunderBtn.draw(gl);
			
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(650f), Scale.getY(82f), 0);
			// The arrow shows only when thunder is affordable, off cooldown and the player is less
			// than 200 ahead of the witch. _v falls by 10 per 1000 span units and resets to 3.3
			// when _deltaY drops below 0, which makes the arrow bounce.
			if (_witch.thunderEnough() && _witch.getThunderCD() == 0 && _player.getPositionX()- _witch.getPositionX()<200) {
				// bouncing arrow above the thunder button
				_v -= 10 * Game.getLastSpanTime() / 1000f;
				_deltaY += _v;
				if (_deltaY < 0) {
					_deltaY = 0;
					_v = 3.3f;
				}
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(36), Scale.getMin(23 + _deltaY), 0);
				_arrow.draw(gl);
				gl.glPopMatrix();
			}
			// The coin digits are scaled by 0.65 and centred, then the single-coin icon is scaled
			// a further 1.5 times (0.975 net) and placed so its right edge meets the digits' left
			// edge, centred vertically.
			gl.glTranslatef(Scale.getMin(60), Scale.getMin(15), 0);
			gl.glScalef(0.65f, 0.65f, 0);
			gl.glTranslatef(-_coin.getWidth()/2f, -_coin.getHeight()/2f, 0);
			_coin.draw(gl);
			
			gl.glTranslatef(0, _coin.getHeight()/2f, 0);
			gl.glScalef(1.5f, 1.5f, 0);
			gl.glTranslatef(-_coin_single.getWidth(), -_coin_single.getHeight()/2f, 0);
			_coin_single.draw(gl);
			gl.glPopMatrix();

		}
		
		_comboPanel.draw(gl);

		_objPanel.draw(gl);
		_resultPanel.draw(gl);
		_pausePanel.draw(gl);
	}

	/**
	 * _deltaY starts at 31.25 with _v at 0, so the arrow first falls before bouncing; _isShow lets
	 * the thunder help appear again for the new stage.
	 */
	public void reset(int stage) {
		_objList.reset();
		_progressLine.reset(stage);
		_resultPanel.reset();
		_effectTimePanel.reset();
		_enPanel.reset();
		_tspPanel.reset();
		_scoreAddPanel.reset();
		_objPanel.reset();
		_pausePanel.reset();
		_comboPanel.reset();
		_rushBtn.reset();
		_thunderBtn.reset();
		
		_showCoin = Param.coin;
		_isShow = false;
		_deltaY = 31.25f;
		_v = 0;
	}

	public void setDistance(int dis) {
		_tspPanel.setDis(dis);
	}

	public void setPlace(int place) {
		_tspPanel.setPlace(place);
	}

	public void showResult() {
		_resultPanel.showResult();
	}

	/**
	 * After the finish only the result panel sees touches. Otherwise a press is handled by the
	 * pause or object panel or the buttons. true is returned only when the pause or object panel
	 * consumes the touch, so buttons, jump and shoot still return false.
	 */
	public boolean touch(CustomMotionEvent event) {

		if (MainGame.isFinished()) {// 到终点后
			return _resultPanel.touch(event);
		}
		if (_pausePanel.touch(event)) {
			return true;
		}
		if (_objPanel.touch(event)) {
			return true;
		}

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN: {

			float x = event.getX(event.getActionIndex());
			float y = event.getY(event.getActionIndex());
			if (_pauseBtn.contains(x, y)) {
				_objList.refreshIntro();
				MainGame.pause();
				break;
			}

			if (_rushBtn.contains(x, y) && Param.skillList[15] > 0) {
				_player.rush();
				break;
			}
			
			if (_thunderBtn.contains(x, y) && Param.gameMode == 5) {
				if (_witch.shock(_thunderBtn)) {
					_thunderBtn.press();
				}
				break;
			}
			

			if (_enPanel.contains(x, y)) {
				if (_player.turboEnough()) {
					_player.turbo();
					_enPanel.turbo();
				}

				break;
			}
			// A press on no control jumps on the left half of the screen and fires a shell on the
			// right half.
			if (event.getX(event.getActionIndex()) < Screen.CURRENT_SCREEN
					.getWidth() / 2) {
				_player.jump();
				break;
			} else {
				_player.shotShell();
				break;
			}
		}
		}

		return false;
	}

	public void update() {
		_scoreAddPanel.update();
		_progressLine.update();
		_effectTimePanel.update();
		_resultPanel.update();
		_enPanel.update();

		_tspPanel.setSpeed(_player.getSpeedX() / 10);
		_tspPanel.update();
		_objPanel.update();

		_rushBtn.setPersent(_player.getRushCDPer());
		_rushBtn.setEnough(_player.rushEnough());
		_rushBtn.update();
		
		_thunderBtn.setPersent(_witch.getThunderCDPer());
		_thunderBtn.setEnough(_witch.thunderEnough());
		_thunderBtn.update();
		// The counter is set before it steps, so the shown number lags one frame.
		_coin.setNumber(_showCoin);
		_comboPanel.update();
		
		// The counter only counts down, by a fifth of the gap or at least 1: 120 against 100 steps
		// 120, 116, 113 and so on, then 1 per frame near the end, clamped so it never passes
		// Param.coin.
		if (_showCoin > Param.coin) {
			int sub = _showCoin - Param.coin;
			_showCoin -= Math.max(1, sub/5);
			if (_showCoin < Param.coin) {
				_showCoin = Param.coin;
			}
		}
		
		if (Param.gameMode == 5) {
			// Thunder is usable only while the player is less than 800 ahead of the witch and past
			// x = 500.
			if (_player.getPositionX()
					- _witch.getPositionX() < 800
					&& _player.getPositionX() > 500) {
				_thunderBtn.setAvailable(true);
			} else {
				_thunderBtn.setAvailable(false);
			}

			// The thunder help is shown once per reset, the first time thunder is affordable, off
			// cooldown and usable.
			if (!_isShow && _witch.thunderEnough() && _witch.getThunderCD() == 0 
					&& _thunderBtn.getAvailable()) {
				HelpPanel.showHelp(HelpPanel.THUNDER_BUTTON);
				_isShow = true;
			}
		}
		
	}
	
	private float _deltaY, _v;

	public void updatePgLine(int rangeX) {

		_progressLine.resetPro(rangeX);

	}
}
