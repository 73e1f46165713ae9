/*
 * Hosts the game: onCreate builds the layout, sets up the global session, save data and resources,
 * then creates the GLTextures and the Game and binds them to the GL2DView found in that layout.
 * Static fields hold the activity, view, textures, game and handler so that resetGame,
 * GameResourse and the handler can reach them. Touches and the back key go to the Game, and
 * accelerometer readings reach Game.gravitySensor once ensureSensorRegist has been called. The
 * handler runs UI work such as toasts and catalog screens on the main thread, while lifecycle
 * callbacks pause the game, stop sounds and pause or resume the GL view.
 */
package com.melverio.turbo;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.paysdk.EgamePayYD;

import com.melverio.game.global.GlobalParam;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.layout.GameLayout;
import com.melverio.game.layout.Screen;
import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.GL2DView;
import com.melverio.turbo.status.ShopPanel;
import com.dornelio.IntervalMode;
import com.dornelio.DorneLio;
import com.dornelio.util.RateUtil;
import com.dornelio.util.ShareFileUtil;

public class GameActivity extends Activity {

    public static boolean windowHasFocus = false;

	/**
	 * Set at the start of onCreate and read by the handler callbacks and resetGame.
	 */
	private static GameActivity _act;

	static GL2DView _glView;

	static GLTextures _textures;

	private static Game _game;

	private static Handler _handler;

	/**
	 * Read and written only inside synchronized(this), so the listener is registered at most once
	 * until it is unregistered.
	 */
	private boolean _sensorRegisted;

	SensorManager _sensorMgr;

	/**
	 * Millisecond timestamp taken in onStart, which onStop subtracts from the current time.
	 */
	private long singleGameTime;

	// 短代计费ID
	private static int _ItemID = 0;
	/**
	 * Pay codes indexed by item id, so buyItem needs 0 <= id < 6 or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] purID = { "128669", "128670", "128671",
			"128672", "128673", "128674" };

	private SensorListener _lsn = new SensorListener() {

		@Override
		public void onSensorChanged(int sensor, float[] values) {
			// Only the X and Y axes are passed on, and Z is ignored.
			float y = values[SensorManager.DATA_Y];
			float x = values[SensorManager.DATA_X];
			_game.gravitySensor(x, y);
		}

		@Override
		public void onAccuracyChanged(int sensor, int accuracy) {
		}
	};

	/**
	 * Must run before GameResourse.init, which stores this handler for messages sent from game
	 * code.
	 */
	private void handlerInit() {
		_handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HandlerID.AD_HIDE:
					break;
				case HandlerID.AD_SHOW:
					break;
				case HandlerID.SHOW_MORE:
					GlobalParam.needShowHeighBright = false;
					DorneLio.showCatalog(_act, GlobalParam.needShowAd);
					break;
				case HandlerID.SHOW_SHARE:
					ShareFileUtil.getShareFileFromAsset(_act, "share.jpg");
					break;
				case HandlerID.SHOW_RATE:
					RateUtil.Rate(_act);
					break;
				case HandlerID.SHOW_RECOMMEND:
					DorneLio.showInterstitial(_act, GlobalParam.needShowAd);
					break;

				// arg1 picks the currency (1 means coins, any other value stars) and arg2 is the
				// amount, so arg1=1 and arg2=500 shows a centred long toast reporting 500 coins.
				case HandlerID.SHOW_PURCHASE_MESSAGE:
					int coin = msg.arg1;
					int number = msg.arg2;
					String s = "星星";
					if (coin == 1) {
						s = "金币";
					}
					Toast toast = Toast.makeText(getApplicationContext(),
							"充值成功！您获得了 " + number + s, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					break;

				}
			}
		};

	}

	/**
	 * Builds a fresh Game on the existing textures and rebinds the view, so onCreate must already
	 * have set _act, _textures and _glView.
	 */
	public static void resetGame() {

		_game = new Game(_act, _textures);
		_glView.rebindGame(_game, _textures);
	}

	public void buyItem(int id) {
		// Kept in a static field so the success callback can credit it through
		// ShopPanel.purchaseItem.
		_ItemID = id;

		EgamePayYD.pay(this, purID[id],new EgamePayListener(){

			@Override
			public void paySuccess(String payCode) {
				ShopPanel.purchaseItem(_ItemID);
				
			}

			@Override
			public void payFailed(String payCode, int errorInt) {
				// Failure and cancellation only show a toast and credit nothing.
				Toast.makeText(GameResourse.getContext(), "购买失败" + errorInt, Toast.LENGTH_LONG).show();
			}

			@Override
			public void payCancel(String payCode) {
				Toast.makeText(GameResourse.getContext(), "购买取消", Toast.LENGTH_LONG).show();
			}
			
		});

	}

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The game gets the event only when no view handled it, and if there is no game a new one
		// is created instead.
		if (!super.dispatchTouchEvent(event)) {
			if (_game != null) {
				_game.touch(event);
			} else {
				resetGame();
			}
		}
		return false;
	}

	/**
	 * Registers at normal delay. An exception is only printed and the flag stays true, so later
	 * calls do nothing until ensureSensorUnregist clears it.
	 */
	public void ensureSensorRegist() {
		synchronized (this) {
			if (_sensorRegisted == false) {
				_sensorRegisted = true;
				try {
					_sensorMgr.registerListener(_lsn, SensorManager.SENSOR_ACCELEROMETER,
							SensorManager.SENSOR_DELAY_NORMAL);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
	}

	public void ensureSensorUnregist() {
		synchronized (this) {
			if (_sensorRegisted) {
				try {
					_sensorMgr.unregisterListener(_lsn);
				} catch (Throwable t) {
					t.printStackTrace();
				}
				// Cleared even if unregistering threw, so a later ensureSensorRegist can try
				// again.
				_sensorRegisted = false;
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		_act = this;

		setContentView(new GameLayout(this).gen());

		handlerInit();
		GlobalSession.init(this);
		GameResourse.init(this, _handler);

		GlobalParam.GLResetFlag = true;
		
		DorneLio.register(this);
		
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Save must be initialised before its sound flags are read.
		Save.init(this);
		
		Save.initSoundFlags();
		
		DataProvider.init(this);
		GlobalParam.needShowAd = false;
		if (!GlobalParam.needShowAd) {
			DorneLio.setIntervalMode(IntervalMode.Purchased);
		}
		// Cleared again when a SHOW_MORE message opens the catalog.
		GlobalParam.needShowHeighBright = DorneLio.hasNew(this);
		
		// The view comes from the layout set above, so setContentView has to run first.
		_glView = ((GL2DView) findViewById(R.id.game_view));
		
		if (Build.VERSION.SDK_INT >= 14) {  
			_glView.setSystemUiVisibility(View.STATUS_BAR_HIDDEN); 
        }
		
		
		// Small when the longer side is at most 480: a 480x320 screen gives 480 and counts as
		// small, while 800x480 gives 800 and does not.
		AbstractGLTextures.isSmallScreen = Math.max(Screen.CURRENT_SCREEN.getHeight(), Screen.CURRENT_SCREEN.getWidth()) <= 480;
		
		// Textures are created before the Game, which takes them in its constructor.
		_textures = new GLTextures();

		_game = new Game(this, _textures);

		_glView.bindGame(_game, _textures);
		// Fetched last, so ensureSensorRegist must not run before onCreate returns.
		_sensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	/**
	 * called when a key is pressed down.
	 * 
	 * @param keyCode
	 *            code of the key pressed
	 * @param event
	 *            the event detail
	 * @return boolean true if this event is consumed, false otherwise
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Search is always consumed. Back goes to the game, which reports whether it used the key,
		// and anything left unconsumed falls through to the default Activity handling.
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (_game == null) {
				handled = false;
			}else{
				handled = _game.backKeyDown();
			}
		}
		if (!handled) {
			handled =super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * called when this activity enters pause state.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// The game is paused and all sounds stopped before the GL view pauses.
		_game.onPause();
		Game.sound.stopAll();

		// Set true in onCreate, so it stays true only until the first pause.
		GlobalParam.GLResetFlag = false;

		if (_glView != null) {
			_glView.onPause();
		}
	}

	/**
	 * called when this activity enters on resume.
	 */
	@Override
	protected void onResume() {

		// The GL view resumes before the superclass call, the reverse of the order in onPause.
		if (_glView != null) {
			_glView.onResume();
		}

		super.onResume();

	}

	/**
	 * called on activity starts.
	 */
	@Override
	protected void onStart() {
		singleGameTime = System.currentTimeMillis();
		super.onStart();
	}

	/**
	 * called on activity stops.
	 */
	@Override
	protected void onStop() {
		long duration = System.currentTimeMillis() - singleGameTime;
		super.onStop();
		// The accelerometer listener is released on stop, so ensureSensorRegist must be called
		// again after a restart.
		ensureSensorUnregist();

	}

	@Override
	public void onWindowFocusChanged(boolean windowFocus) {
		// Focus is published for other code; music restarts only if a track is set and the game is
		// not paused, and losing focus stops all sounds.
		windowHasFocus = windowFocus;
		if(windowFocus){
			if(Param.currentMusic != null && !Game.isPaused()){
				Game.sound.playSound(Param.currentMusic);
			}
		} else {
			Game.sound.stopAll();
		}
		super.onWindowFocusChanged(windowFocus);
	}
}
