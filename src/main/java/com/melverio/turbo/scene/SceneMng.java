/*
 * Owns the scenes and moves between them with a fade through black. tranScene can be called from
 * any scene: it picks the target, swaps texture folders and music, and sets _needTranScene. update
 * then raises _sceneAlpha until the screen is covered, swaps _currentScene, and lowers it again.
 * Only the intro exists at first; startCreat, called from the intro's data loading, builds the
 * other scenes and the list indexed by the scene constants.
 */
package com.melverio.turbo.scene;

import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.GameActivity;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.HandlerID;
import com.melverio.turbo.Param;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.TextureFolderID;
import com.melverio.turbo.resource.pic.BgRes;

import javax.microedition.khronos.opengles.GL10;

public class SceneMng {
	public static final int COVER = 0;
	public static final int MAIN_GAME = 1;
	public static final int LOGO = 2;
	public static final int STAGESELECT = 3;
	public static final int STATUS = 4;
	/**
	 * Opacity of the black overlay drawn over the current scene.
	 */
	private float _sceneAlpha;
	private static boolean _needTranScene;

	private static Scene[] _sceneList;
	private static Scene _currentScene;
	private static Scene _targetScene;
	private static Cover _cover;
	private static MainGame _mainGame;
	private static PreLogo _logo;
	private static StageSelect _stageSelect;
	private static Status _status;
	private static GLTextures _textures;
	private GameActivity _act;
	private Game _game;

	public SceneMng(GameActivity act, Game game, GLTextures textures) {
		_act = act;
		_game = game;
		_textures = textures;
		_logo = new PreLogo(textures, this);
		_sceneAlpha = 0;
		_needTranScene = false;
		_currentScene = _logo;
		_targetScene = _currentScene;
		// Holds only the intro until startCreat replaces it with a list whose positions match
		// COVER to STATUS.
		_sceneList = new Scene[] { _logo, };
		_textures = textures;
	}

	/**
	 * Runs before _currentScene changes, so it compares the scene still shown with the requested
	 * one. Leaving the main game loads the NONE folder; entering it loads the folder for
	 * Param.season 0 to 3, and any other season value loads nothing.
	 */
	private static void clearupMem(int scene) {
		if (_currentScene == _mainGame && scene != MAIN_GAME) {
			_textures.loadTextureFolder(TextureFolderID.NONE);
		} else if (_currentScene != _mainGame && scene == MAIN_GAME) {
			switch (Param.season) {
			case 0:
				_textures.loadTextureFolder(TextureFolderID.SPRING);
				break;
			case 1:
				_textures.loadTextureFolder(TextureFolderID.SUMMER);
				break;
			case 2:
				_textures.loadTextureFolder(TextureFolderID.AUTUMN);
				break;
			case 3:
				_textures.loadTextureFolder(TextureFolderID.WINTER);
				break;
			}
		}

	}

	public static void tranScene(int scene) {
		
		if(scene != STAGESELECT){
			GameResourse.getActvt().ensureSensorUnregist();
		}
		
		clearupMem(scene);

		if (scene != COVER)
			GameResourse.handlerMsg(HandlerID.AD_HIDE, 0);

		// A request for the scene already shown, or one made while a fade is running, changes no
		// scene, though the sensor, texture, ad and music steps still run.
		if (_currentScene != _sceneList[scene] && !_needTranScene) {
			// 需要切换场景,且当前为过者不在切换过程中
			_targetScene = _sceneList[scene];
			_targetScene.reset();
			_needTranScene = true;
		}

		switch (scene) {
		case COVER:
		case STAGESELECT:
		case STATUS:
			// The background track is reset and stopped only when it changes, so repeated calls do
			// not restart it. The cover track is played on each call for the three menu scenes.
			if(Param.currentMusic != Sounds.COVER_BGM){
				Param.currentMusic = Sounds.COVER_BGM;
				Game.sound.resetBackground(Param.currentMusic);
				Game.sound.stopAll();
			}
			
			Game.sound.playSound(Sounds.COVER_BGM);
			break;
		case MAIN_GAME:
			if(Param.currentMusic != Sounds.SPRING_BGM){
				Param.currentMusic = Sounds.SPRING_BGM;
				Game.sound.resetBackground(Param.currentMusic);
				Game.sound.stopAll();
			}
			
			break;
		}
	}

	public boolean backKeyDown() {
		if (!_needTranScene) {
			return _currentScene.backKeyDown();
		}
		return true;
	}

	private GLText _black;

	public void draw(GL10 gl) {

		// The overlay is drawn after the scene. _black is set in startCreat, which has run before
		// any transition can raise _sceneAlpha.
		_currentScene.draw(gl);

		if (_sceneAlpha > 0) {
			gl.glColor4f(0f, 0f, 0f, _sceneAlpha);
			_black.draw(gl);
			gl.glColor4f(1f, 1f, 1f, 1f);
		}

	}

	public void onPause() {
		if (_currentScene == _targetScene) {
			_currentScene.onPause();
		}
	}

	public void startCreat() {
		_game.lazyload();
		_cover = new Cover(_textures);
		_mainGame = new MainGame(_textures);
		_stageSelect = new StageSelect(_textures);
		_status = new Status(_act, _textures);
		_sceneList = new Scene[] { _cover, _mainGame, _logo, _stageSelect,
				_status, };
		HelpPanel.init(_textures);
		_black = BgRes.getWhiteBg();
	}

	public boolean touch(CustomMotionEvent event) {
		// Input reaches the scene only while no overlay is shown, and the result is always false.
		if (_sceneAlpha == 0) {
			_currentScene.touch(event);
		}
		return false;
	}

	public void update() {
		if (_needTranScene) {
			if (_currentScene != _targetScene) {
				// At 1/150 per time unit, the overlay takes 150 to cover the screen and 150 to
				// clear it. The old scene stops updating while it is being covered, and the new
				// one updates as it is revealed.
				_sceneAlpha += Game.getLastSpanTime() / 150f;
				if (_sceneAlpha > 1) {
					_sceneAlpha = 1;
					_currentScene = _targetScene;
				}
			} else {
				_sceneAlpha -= Game.getLastSpanTime() / 150f;
				if (_sceneAlpha < 0) {
					_sceneAlpha = 0;
					_needTranScene = false;
				}
			}
		}

		if (_currentScene == _targetScene) {
			_currentScene.updata();
		}
	}
}
