/*
 * Controls a chasing witch through four states. PRE waits at a fixed origin until the player has
 * passed. FLY steers and accelerates toward the player. SHOCK is a three-second stun started by
 * shock, which spends coins and starts a cooldown. FINISH is reached when the witch catches a
 * living player or passes a dead one. reset must run before update, because it seeds the speeds,
 * the heading and playerX, which update uses to estimate the player's speed.
 */
package com.melverio.turbo.maingame.monster;

import android.util.Log;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.data.WitchData;
import com.melverio.turbo.maingame.panel.ThunderButton;
import com.melverio.turbo.maingame.player.Player;
import com.melverio.turbo.resource.pic.BgRes;
import com.melverio.turbo.scene.MainGame;

import javax.microedition.khronos.opengles.GL10;

public class Witch {

	private static final String TAG = "Witch";

	/**
	 * Frames of the flying animation; the SHOCK state alternates between them.
	 */
	private static final int[] FLY_WITCH_ID = new int[] { 519,
			520 };

	public static final int PRE = 0;

	public static final int FLY = 1;

	public static final int SHOCK = 2;

	public static final int FINISH = 3;

	public static final int IN_SCREEN = 200;

	/**
	 * The stun timer starts at this many seconds and counts up; reaching 0 ends SHOCK.
	 */
	private static final float THUNDER_TIME = -3;

	private static final float LIGHT_TIME = -0.1f;

	private static final int ORIGIN_X = 400;

	private static final int ORIGIN_Y = 400;

	private static final int ORIGIN_FLY_SPEED = 300;

	private BitmapSeriesDiff _flyWitch;

	private float _x;

	private float _y;

	private int _status;

	private Bitmap _light;

	private float playerX;

	private float _speedAngular;

	private float _targetTheta;

	private float _theta;

	/**
	 * Turn rate in radians per second. It is 3 after reset or shock and becomes 1000 once the
	 * heading first reaches its target, so after that the heading follows the target almost at
	 * once.
	 */
	private float ACCE_ANGULAR;

	private float _speed;

	private float ACCE = 150;

	private float _targetSpeed;

	private float _flySpeed;

	private Player _player;

	private float _targetX;

	private float _targetY;

	private boolean _isLight;

	private float _lightTime;

	private boolean _firstShow;

	private float _speedX;

	private float _speedY;

	/**
	 * Largest speed, in units per second, by which the witch may exceed the player's speed when
	 * within 200 units behind.
	 */
	private final float DELTA_SPEED = 120;

	/**
	 * Remaining cooldown in milliseconds; shock is allowed only when it is 0.
	 */
	private int _thunderCD;

	private int THUNDER_CD = 20000;

	private int THUNDER_COST = 5000;

	private float _thunderTime;

	public Witch(GLTextures textures, Player player) {
		Log.e(TAG, "Witch");
		_player = player;
		_flyWitch = new BitmapSeriesDiff(textures, FLY_WITCH_ID,
				ScaleType.KeepRatio);

		_light = new Bitmap(textures, 521, ScaleType.KeepRatio);

	}

	public void draw(GL10 gl) {
		if (_isLight) {
			gl.glPushMatrix();
			// Places the light centred on the witch's x, with its bottom edge at y 480.
			gl.glTranslatef(Scale.getMin(_x), Scale.getMin(480), 0);
			gl.glTranslatef(-_light.getWidth() / 2, -_light.getHeight(), 0);
			_light.draw(gl);
			gl.glPopMatrix();
		}

		int offset = 0;

		// bob up and down once per second while flying
		if (_status != FINISH && _status != SHOCK) {
			// Bob offset: at gameTime % 1000 = 250, sin(π/2) = 1, so the offset is 8 units.
			offset = (int) (8 * Math.sin((float) (2 * Math.PI
					* (Game.getGameTime() % 1000) / 1000.0)));
		}

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getMin(_x), Scale.getMin(_y + offset), 0);
		// Rotates by the heading in degrees so the sprite faces its direction of travel.
		gl.glRotatef((float) (_theta * 180 / Math.PI), 0, 0, 1f);
		gl.glTranslatef(-_flyWitch.getWidth() / 2, -_flyWitch.getHeight() / 2,
				0);
		_flyWitch.draw(gl);
		gl.glPopMatrix();
	}

	public void drawBlack(GL10 gl) {
		if (_isLight) {

			GLText sprite = BgRes.getWhiteBg();
			// Tints the full-screen white background black while the light is shown; the colour is
			// then reset to white so later draws are not tinted.
			gl.glColor4f(0, 0, 0, 1);
			sprite.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
		}

	}

	public void finish() {
		_status = FINISH;
	}

	public float getPositionX() {
		return _x;
	}

	public float getPositionY() {
		return _y;
	}

	public int getStatus() {
		return _status;
	}

	public int getThunderCD() {
		return _thunderCD;
	}

	public int getThunderCDPer() {
		// Per-mille of the cooldown already elapsed; with 5000 ms left, 1000 - 5000*1000/20000 =
		// 750.
		return 1000 - _thunderCD * 1000 / THUNDER_CD;
	}

	public boolean isFinish() {
		return _status == FINISH;
	}

	public void reset() {
		_status = PRE;
		_x = ORIGIN_X;
		_y = ORIGIN_Y;

		_theta = 0;

		_speed = WitchData.getSpeed(MainGame.getGameTime());
		ACCE_ANGULAR = 3;
		_targetSpeed = WitchData.getSpeed(MainGame.getGameTime());
		_flySpeed = WitchData.getSpeed(MainGame.getGameTime());

		// Sets the baseline for the first player speed estimate in update.
		playerX = _player.getPositionX();

		_thunderCD = 0;

		_isLight = false;
		_firstShow = false;

		_flyWitch.setFrame(0);
	}

	public boolean shock(ThunderButton thunderButton) {
		// If any condition fails, the method returns false and changes no state or coins.
		if (!thunderEnough() || _thunderCD != 0 || !thunderButton.getAvailable()) {
			return false;
		}
		_status = SHOCK;
		_thunderTime = THUNDER_TIME;
		// The witch restarts from rest and turns slowly again when FLY resumes.
		_speed = 0;
		ACCE_ANGULAR = 3;
		_thunderCD = THUNDER_CD;

		Param.coin -= THUNDER_COST;

		_lightTime = LIGHT_TIME;
		_isLight = true;
		Game.sound.playSound(Sounds.LIGHTNING);
		return true;
	}

	public boolean thunderEnough() {
		return Param.coin >= THUNDER_COST;
	}

	public void update() {

		// Counts the cooldown down by the frame time and clamps it at 0.
		if (_thunderCD > 0) {
			_thunderCD -= Game.getLastSpanTime();
			if (_thunderCD < 0) {
				_thunderCD = 0;
			}
		}

		// Player speed in units per second, taken from the x moved since the last frame.
		float playerSpeedX = (_player.getPositionX() - playerX) * 1000
				/ Game.getLastSpanTime();
		playerX = _player.getPositionX();
		float playerY = _player.getPositionY() + 45;
		boolean isDie = _player.isDie();
		// A dead player is finished once the witch is past his x; a living one when the point
		// (x+25, y-20) is inside his rect. The switch below still runs in the same frame.
		if (isDie) {
			if (_x > playerX) {
				finish();
			}
		} else {
			if (_player.getRect().contains((int) (_x + 25), (int) (_y - 20))) {
				finish();
			}
		}

		int frame = 0;
		if (_status == SHOCK) {
			// Alternates frames every 100 ms while stunned.
			frame = (int) ((Game.getGameTime() / 100) % 2);
		}

		_flyWitch.setFrame(frame);
		switch (_status) {
		case PRE:
			// Leaves PRE once the player is more than 50 units ahead.
			if (_x + 50 < playerX) {
				_status = FLY;
			}

			break;
		case FLY:

			if (!isDie) {
				_targetX = playerX;
				_targetY = playerY;
			} else {
				_targetX = playerX;
				// With the player dead, the target height is the witch's own y, so the witch flies
				// level.
				_targetY = _y;
			}

			float diffx = _targetX - _x;
			float diffy = _targetY - _y;
			_targetTheta = (float) Math.atan2(diffy, diffx);

			// Turns toward the target without overshooting; at 3 rad/s, a 20 ms frame turns 0.06
			// rad.
			if (_theta < _targetTheta) {
				_theta += ACCE_ANGULAR * (Game.getLastSpanTime() / 1000f);
				if (_theta > _targetTheta) {
					_theta = _targetTheta;
					ACCE_ANGULAR = 1000;
				}
			} else {
				_theta -= ACCE_ANGULAR * (Game.getLastSpanTime() / 1000f);
				if (_theta < _targetTheta) {
					_theta = _targetTheta;
					ACCE_ANGULAR = 1000;
				}
			}

			// Eases the speed toward the value from WitchData at ACCE units per second squared,
			// clamping at the target.
			_targetSpeed = WitchData.getSpeed(MainGame.getGameTime());
			if (_speed < _targetSpeed) {
				_speed += ACCE * (Game.getLastSpanTime() / 1000f);
				if (_speed > _targetSpeed) {
					_speed = _targetSpeed;
				}
			} else {
				_speed -= ACCE * (Game.getLastSpanTime() / 1000f);
				if (_speed < _targetSpeed) {
					_speed = _targetSpeed;
				}

			}
			// slow down when close behind the player
			float deltaSpeed = 0;
			// Example: speed 500 and player speed 300 give a cap of 420, so deltaSpeed is 80.
			if (playerX - _x < 200
					&& _speed > (DELTA_SPEED + playerSpeedX)) {
				deltaSpeed = _speed - (DELTA_SPEED + playerSpeedX);

			}

			_speedX = (float) ((_speed - deltaSpeed) * Math.cos(_theta));
			_speedY = (float) ((_speed - deltaSpeed) * Math.sin(_theta));

			float last = _x;

			_x += _speedX * (Game.getLastSpanTime() / 1000f);

			// Keeps the witch at most 4000 units behind the player.
			if (playerX - _x > 4000) {
				_x = playerX - 4000;
			}

			_y += _speedY
					* (Game.getLastSpanTime() / 1000f);

			break;
		case SHOCK:

			float timeBeforeAdd = _thunderTime;
			_thunderTime += Game.getLastSpanTime() / 1000f;
			// The light lasts about the first 0.1 s of the stun, from -3 to -2.9.
			if (_thunderTime > -2.9f) {
				_isLight = false;
			}
			// Switches back to FLY in the frame where the timer crosses 0.
			if (timeBeforeAdd < 0 && _thunderTime >= 0) {
				_status = FLY;
			}

			break;
		default:

			break;
		}
	}





}
