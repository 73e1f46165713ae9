/*
 * Plays the opening intro in two timed phases and then hands over to the cover scene. updata
 * advances two clocks by Game.getLastSpanTime: first _ayxLogoTime counts down while the _aiyouxi
 * image fades in and out, then _comicTime counts up and sets the positions, alphas and logo frame
 * that draw reads. Partway through, it requests the cover textures and calls dataInit, which has
 * SceneMng build the remaining scenes and copies saved progress into Param. Once every texture is
 * loaded, the whole picture fades out and SceneMng.tranScene switches to COVER.
 */
package com.melverio.turbo.scene;

import android.util.Log;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.TextureFolderID;

import javax.microedition.khronos.opengles.GL10;

public class PreLogo extends Scene {

	/**
	 * Logo animation built from one texture per entry of LOGO_ID; updata picks its frame from
	 * _comicTime.
	 */
	private BitmapSeriesDiff _logo;
	private Bitmap _logoLight;
	private Bitmap _dhWord;
	private Bitmap _dhWordLight;
	private Bitmap _gameWord;
	private Bitmap _gameWordLight;
	private Bitmap _line;
	private Bitmap _aiyouxi;

	/**
	 * True until the logo sound has played once; reset sets it back.
	 */
	private boolean _logoSoundFlag;

	/**
	 * Counts down from AYX_TIME; while it is positive only the _aiyouxi image is drawn and
	 * _comicTime does not advance.
	 */
	private long _ayxLogoTime;

	/**
	 * Time since the first phase ended; every step of the second phase is keyed to thresholds on
	 * this value.
	 */
	private long _comicTime;
	private static long AYX_TIME;

	/**
	 * Makes sure the cover textures and saved data are loaded only once per reset.
	 */
	private boolean _needLoading;

	private GLTextures _textures;
	private float _logoX;
	private float _logoY;

	private float _lineX;
	private float _lineY;

	private float _dhX;
	private float _dhY;

	private float _gameX;
	private float _gameY;

	/**
	 * _allAlpha is the fade of the whole picture at the end. The other alphas fade single parts
	 * and are not clamped, so they can rise past 1 or fall below 0, and draw skips any part whose
	 * alpha is not above 0.
	 */
	private float _allAlpha;
	private float _logoAlpha;
	private float _lineAlpha;
	private float _dhAlpha;
	private float _gameAlpha;
	private float _lightAlpha;

	private final static int[] LOGO_ID = { 245, 246, 247, 248, 249 };
	private SceneMng _mng;
	private final static int SCREEN_WIDTH = 800;
	private final static int SCREEN_HEIGHT = 480;

	/**
	 * Creates every image from the given textures and calls reset so the intro starts at its first
	 * phase.
	 */
	public PreLogo(GLTextures textures, SceneMng mng) {
		_mng = mng;
		_textures = textures;
		_gameWord = new Bitmap(textures, 242,
				ScaleType.KeepRatio);
		_gameWordLight = new Bitmap(textures, 243,
				ScaleType.KeepRatio);
		_dhWord = new Bitmap(textures, 240, ScaleType.KeepRatio);
		_dhWordLight = new Bitmap(textures, 241,
				ScaleType.KeepRatio);
		_logoLight = new Bitmap(textures, 250,
				ScaleType.KeepRatio);
		_logo = new BitmapSeriesDiff(textures, LOGO_ID, ScaleType.KeepRatio);
		_line = new Bitmap(textures, 244, ScaleType.KeepRatio);
		_aiyouxi = new Bitmap(textures, 536, ScaleType.KeepRatio);
		reset();
	}

	/**
	 * startCreat runs first so the other scenes exist before Param is filled. Each saved value is
	 * read by key: 0 for the boy or 1 for the girl, then a category letter, then the index, so
	 * stage 5 stars for the girl read "1A5".
	 */
	private void dataInit() {
		_mng.startCreat();
		Param.stageStarBoy = new int[60];
		Param.stageStarGirl = new int[60];
		for (int i = 0; i < 60; i++) {
			Param.stageStarBoy[i] = Save.loadData("0A" + i);
			Param.stageStarGirl[i] = Save.loadData("1A" + i);
		}
		Param.stageTimeBoy = new int[60];
		Param.stageTimeGirl = new int[60];
		for (int i = 0; i < 60; i++) {
			Param.stageTimeBoy[i] = Save.loadData("0H" + i);
			Param.stageTimeGirl[i] = Save.loadData("1H" + i);
		}
		Param.stagePlaceBoy = new int[60];
		Param.stagePlaceGirl = new int[60];
		for (int i = 0; i < 60; i++) {
			Param.stagePlaceBoy[i] = Save.loadData("0I" + i);
			Param.stagePlaceGirl[i] = Save.loadData("1I" + i);
		}

		// The race arrays are filled only at indices 1 to 5 and helpShow at 0 to 19, so these
		// Param arrays must already exist with room for those indices.
		for (int i = 1; i < 6; i++) {
			Param.raceResultBoy[i] = Save.loadData("0J" + i);
			Param.raceResultGirl[i] = Save.loadData("1J" + i);
			Param.raceStarBoy[i] = Save.loadData("0K" + i);
			Param.raceStarGirl[i] = Save.loadData("1K" + i);
		}
		for (int i = 0; i < 20; i++) {
			Param.helpShow[i] = Save.loadData("M" + i);
		}

		Log.e("PreLogo", "helpShow[10] " + Param.helpShow[10]);

		Param.stageProBoy = Save.loadData("0E");
		Param.stageProGirl = Save.loadData("1E");

		Param.skillListBoy = new int[21];
		Param.skillListGirl = new int[21];
		for (int i = 0; i < 21; i++) {
			Param.skillListBoy[i] = Save.loadData("0B" + i);
			Param.skillListGirl[i] = Save.loadData("1B" + i);
		}

		Param.carrerDataBoy = new int[12];
		Param.carrerDataGirl = new int[12];
		for (int i = 0; i < 12; i++) {
			Param.carrerDataBoy[i] = Save.loadData("0L" + i);
			Param.carrerDataGirl[i] = Save.loadData("1L" + i);
		}
		Param.coin = Save.loadData("C");
		Param.star = Save.loadData("D");
		// needSelectAvatar is true when "G" reads 0; Game.resetAvatarData runs last so it sees the
		// loaded avatar.
		Param.needSelectAvatar = Save.loadData("G") == 0;
		Param.avatar = Save.loadData("F");
		Game.resetAvatarData();
	}

	/**
	 * Maps a coordinate from the layout used here to screen space through Scale.
	 */
	private float getScaleX(float x) {
		return Scale.getX(x);
	}

	private float getScaleY(float y) {
		return Scale.getY(y);
	}

	@Override
	public boolean backKeyDown() {
		return true;
	}

	@Override
	public void draw(GL10 gl) {

		// AYX_TIME is 4000 after reset, so alpha is (2000 - |t - 2000|) / 500: 0 at t = 4000, 1 at
		// 3500, 4 at 2000, and back to 0 at 0. glColor4f clamps values to [0, 1], so the image is
		// fully shown from 3500 to 500 and fades over 500 at each end.
		if (_ayxLogoTime > 0) {
			float alpha = (AYX_TIME / 2 - Math.abs(_ayxLogoTime - AYX_TIME / 2))
					/ 500.0f;
			gl.glColor4f(alpha, alpha, alpha, alpha);
			gl.glPushMatrix();
			// 400 and 240 are the middle of the 800 by 480 layout; half the image size is taken
			// off so the image is centred there, as with each part below.
			gl.glTranslatef(getScaleX(400) - _aiyouxi.getWidth() / 2.0f,
					getScaleY(240) - _aiyouxi.getHeight() / 2.0f, 0f);
			_aiyouxi.draw(gl);

			gl.glPopMatrix();
			gl.glColor4f(1f, 1f, 1f, 1f);
		} else if (_comicTime > 0) {
			// Sets the overall fade. While _allAlpha is below 1, the parts below skip their own
			// color and keep this one, so the final fade dims everything together.
			gl.glColor4f(_allAlpha, _allAlpha, _allAlpha, _allAlpha);

			if (_lineAlpha > 0) {
				gl.glPushMatrix();
				gl.glTranslatef(getScaleX(_lineX) - _line.getWidth() / 2.0f,
						getScaleY(_lineY) - _line.getHeight() / 2.0f, 0f);
				gl.glColor4f(_lineAlpha, _lineAlpha, _lineAlpha, _lineAlpha);
				_line.draw(gl);
				// Back to white, so the logo drawn next is at full color while the line is still
				// fading.
				gl.glColor4f(1f, 1f, 1f, 1f);
				gl.glPopMatrix();
			}

			if (_logoAlpha > 0) {
				gl.glPushMatrix();
				gl.glTranslatef(getScaleX(_logoX) - _logo.getWidth() / 2.0f,
						getScaleY(_logoY) - _logo.getHeight() / 2.0f, 0f);
				_logo.draw(gl);
				gl.glPopMatrix();
			}

			if (_dhAlpha > 0) {
				if (_allAlpha >= 1)
					gl.glColor4f(_dhAlpha, _dhAlpha, _dhAlpha, _dhAlpha);
				gl.glPushMatrix();
				gl.glTranslatef(getScaleX(_dhX) - _dhWord.getWidth() / 2.0f,
						getScaleY(_dhY) - _dhWord.getHeight() / 2.0f, 0f);
				_dhWord.draw(gl);
				gl.glPopMatrix();
			}

			if (_gameAlpha > 0) {
				if (_allAlpha >= 1)
					gl.glColor4f(_gameAlpha, _gameAlpha, _gameAlpha, _gameAlpha);
				gl.glPushMatrix();
				gl
						.glTranslatef(getScaleX(_gameX)
								- _gameWord.getWidth() / 2.0f, getScaleY(_gameY)
								- _gameWord.getHeight() / 2.0f, 0f);
				_gameWord.draw(gl);
				gl.glPopMatrix();
			}

			// The three highlight images reuse the positions of the logo and both words, so each
			// sits exactly over its part.
			if (_lightAlpha > 0) {

				if (_allAlpha >= 1)
					gl.glColor4f(_lightAlpha, _lightAlpha, _lightAlpha,
							_lightAlpha);
				gl.glPushMatrix();
				gl.glTranslatef(getScaleX(_logoX) - _logoLight.getWidth()
						/ 2.0f, getScaleY(_logoY) - _logoLight.getHeight()
						/ 2.0f, 0f);
				_logoLight.draw(gl);
				gl.glPopMatrix();

				gl.glPushMatrix();
				gl.glTranslatef(getScaleX(_dhX) - _dhWordLight.getWidth()
						/ 2.0f, getScaleY(_dhY) - _dhWordLight.getHeight()
						/ 2.0f, 0f);
				_dhWordLight.draw(gl);
				gl.glPopMatrix();

				gl.glPushMatrix();
				gl.glTranslatef(getScaleX(_gameX) - _gameWordLight.getWidth()
						/ 2.0f, getScaleY(_gameY) - _gameWordLight.getHeight()
						/ 2.0f, 0f);
				_gameWordLight.draw(gl);
				gl.glPopMatrix();

			}

			gl.glColor4f(1f, 1f, 1f, 1f);

		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void reset() {
		_needLoading = true;
		_logoSoundFlag = true;
		_comicTime = 0;
		AYX_TIME = 2000 * 2;
		_ayxLogoTime = AYX_TIME;

		// _lineX starts at -400, off the left of the layout, and updata slides it to the centre at
		// 400; _logoY becomes 298, 10 more than the line.
		_lineX = -400.0f;
		_lineY = 288.0f;
		_logoX = 400.0f;
		_logoY = _lineY + 10;
		_dhX = 400.0f;
		_dhY = 150.0f;
		_gameX = 400.0f;
		_gameY = 96.0f;
		_allAlpha = 1.0f;
		_lightAlpha = 0.0f;
		_lineAlpha = 1.0f;
		_gameAlpha = 0.0f;
		_dhAlpha = 0.0f;
		_logoAlpha = 0.0f;
	}

	@Override
	public void touch(CustomMotionEvent event) {
	}

	@Override
	public void updata() {

		// The first phase only counts down; the second begins on the first update after
		// _ayxLogoTime reaches 0 or below.
		if (_ayxLogoTime > 0) {
			_ayxLogoTime -= Game.getLastSpanTime();
		} else {

			_comicTime += Game.getLastSpanTime();
			if (_comicTime > 0) {
				// The line moves 800 units per 300 time units, so from -400 it reaches the centre
				// after about 300. From then on, each update holds it there, fades it out over 300
				// and shows the logo.
				_lineX += 800 * Game.getLastSpanTime() / 300;
				if (_lineX > 400) {
					_lineX = 400.0f;
					_lineAlpha -= Game.getLastSpanTime() / 300f;
					_logoAlpha = 1.0f;
					// Logo frames advance every 50 from _comicTime 300 and stay on the last one:
					// at 420 the frame is (420 - 300) / 50 = 2.
					int frame = (int) ((_comicTime - 300) / 50);
					if (frame >= _logo.getLength())
						frame = _logo.getLength() - 1;
					_logo.setFrame(frame);
				}

				if (_logoSoundFlag && _comicTime > 200) {
					Game.sound.playSound(Sounds.LOGO_SOUND);
					_logoSoundFlag = false;
				}

				// Each part fades in over 500: _dhWord from 1300 and _gameWord from 1800. The
				// highlights rise from 2300 to 2800 and then fall again.
				if (_comicTime > 1300) {
					_dhAlpha += Game.getLastSpanTime() / 500f;
				}

				if (_comicTime > 1800) {
					_gameAlpha += Game.getLastSpanTime() / 500f;
				}

				if (_comicTime > 2300) {
					if (_comicTime < 2800) {
						_lightAlpha += Game.getLastSpanTime() / 500f;
					}
				}

				if (_comicTime > 2800) {
					_lightAlpha -= Game.getLastSpanTime() / 500f;
				}

				// At 3300 the cover textures are requested and dataInit runs; _needLoading stops
				// later updates from repeating it.
				if (_comicTime > 3300 && _needLoading) {
					_textures.loadTextureFolder(TextureFolderID.COVER);
					dataInit();
					_needLoading = false;
				}

				// The final fade waits until at least 4300 and until every texture is loaded, then
				// takes 500. The _allAlpha > 0 test stops tranScene from being called again once
				// it has fired.
				if (_comicTime > 4300 && _textures.isLoadedEverything()
						&& _allAlpha > 0) {
					_allAlpha -= Game.getLastSpanTime() / 500f;
					if (_allAlpha <= 0) {
						SceneMng.tranScene(SceneMng.COVER);
					}
				}
			}

		}
	}

}
