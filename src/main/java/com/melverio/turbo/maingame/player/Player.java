/*
 * Simulates one runner in a side-scrolling game. Each frame, update() recovers energy and turns
 * queued jump, shoot and rush requests into motion. It then eases horizontal speed toward a target
 * built from base, bonus, rush and turbo parts, applies gravity, and resolves hits against road
 * blocks, pickups and shells. Road blocks and items come from the shared Road and are walked
 * forward with the cursors _roadPoint and _itemPoint, so only nearby entries are tested. reset
 * must run before update, since it loads the upgrade values, pictures and hit-box offsets; a
 * master instance also drives sounds, panels, camera and task and career counters.
 */
package com.melverio.turbo.maingame.player;

import android.graphics.Rect;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.data.CarrerData;
import com.melverio.turbo.data.ItemData;
import com.melverio.turbo.data.ScoreData;
import com.melverio.turbo.maingame.Road;
import com.melverio.turbo.maingame.Shell;
import com.melverio.turbo.maingame.TaskJudge;
import com.melverio.turbo.maingame.TurboCamera;
import com.melverio.turbo.maingame.panel.ComboPanel;
import com.melverio.turbo.maingame.panel.EffectTimePanel;
import com.melverio.turbo.maingame.panel.ScoreAddPanel;
import com.melverio.turbo.maingame.road.ItemUnit;
import com.melverio.turbo.maingame.road.RoadUnit;
import com.melverio.turbo.resource.pic.PlayerRes;
import com.melverio.turbo.scene.MainGame;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Player {

	public static final String TAG = "Player";

	/**
	 * Start position; getCameraX and getCameraY subtract these so the camera keeps the runner at
	 * this offset.
	 */
	protected static final int ORIGIN_X = 200;
	protected static final int ORIGIN_Y = 130;

	/**
	 * Base speeds in world units per second, since update moves by speed * ms / 1000. dataInit
	 * scales them by percent upgrades as (100 + p) * base / 100, e.g. a run upgrade of 20 gives
	 * 120 * 300 / 100 = 360.
	 */
	protected static final int ORIGIN_RUSH_SPEED = 200;
	protected static final int ORIGIN_TURBO_SPEED = 300;
	protected static final int ORIGIN_SPD_BOOST_SPEED = 200;
	protected static final int ORIGIN_SPD_BOOST_TIME = 2500;
	protected static final int ORIGIN_RUN_SPEED = 300;
	protected static final int ORIGIN_SHOT_SPEED = 800;
	protected static final int ORIGIN_MEGA_JUMP_SPEED = 250;

	/**
	 * Values of _status. JUMP is a request that update turns into IN_SKY on the next frame.
	 */
	public static final int RUN = 0;
	public static final int JUMP = 1;
	public static final int IN_SKY = 2;
	public static final int ENLACE = 3;
	public static final int FLY = 4;

	/**
	 * DIE is only compared against _status, where ENLACE and FLY are never stored; those two are
	 * _speedStatus values.
	 */
	public static final int DIE = 3;

	/**
	 * The y axis points up: gravity in units per second squared is subtracted from _speedY each
	 * frame, and a jump starts at JUMP_SPEED, peaking after about 550 / 1200 = 0.46 s.
	 */
	protected static final int GRAVITY = 1200;
	protected static final int JUMP_SPEED = 550;

	/**
	 * Used as the starting upward speed of a mega jump, not as a height.
	 */
	protected static final int ORIGIN_MEGA_JUMP_HEIGHT = 750;

	/**
	 * Values of _speedStatus; SPEED_UP, FREEZE, ENLACE and FLY are effects that clearSpeedStatus
	 * returns to NORMAL.
	 */
	public static final int NORMAL = 0;
	public static final int SPEED_UP = 1;
	public static final int FREEZE = 2;
	public static final int MEGA_JUMP = 4;
	/**
	 * Jumps made since the last landing, compared with jumpMaxLevel (2) so the second is a double
	 * jump that costs energy.
	 */
	private int _jumpLevel;

	protected float _x;
	protected float _y;

	protected int _speedX;
	protected int _speedY;
	private int _frame;

	/**
	 * _targetSpeedX is the sum of the basal, additional, rush and turbo parts, and _speedX eases
	 * toward it.
	 */
	protected int _additionalSpeedX;
	protected int _basalSpeedX;
	protected int _targetSpeedX;
	protected int _feverSpeedX;

	/**
	 * Position proposed for the current frame; roadCollision corrects it before it is committed to
	 * _x and _y.
	 */
	protected float _targetX;
	protected float _targetY;

	private boolean _isBoy;

	/**
	 * Cursors into the road and item lists: the block the runner is on and the next item not yet
	 * taken or passed.
	 */
	protected int _roadPoint;
	protected int _itemPoint;

	protected int _status;

	/**
	 * Milliseconds left before a fallen runner respawns.
	 */
	private int _dieDelayTime;

	private boolean _inRushMode;
	protected int _rushSpeedX;

	protected int _turboSpeed;
	private int _turboTime;

	/**
	 * Gravity applied each frame; reset sets it to GRAVITY.
	 */
	protected int _g;

	/**
	 * for smooth speed
	 */
	protected int _speedStatus;
	/**
	 * Milliseconds left of the current speed effect; 0 means no timed effect. _statusAlpha fades
	 * the freeze and entangle overlay.
	 */
	private int _speedChangeTime;
	private float _statusAlpha;

	/**
	 * Rush duration and rush cooldown, both in milliseconds counting down to 0.
	 */
	private int _rushTime;
	private int _rushCD;

	/**
	 * Hit-box offsets from PlayerRes. Because y points up, _rect.top holds the feet and
	 * _rect.bottom the head.
	 */
	protected int _fixTop;
	protected int _fixLeft;
	protected int _fixRight;

	protected Rect _rect;

	private BitmapSeriesDiff _runPic;
	private Bitmap _jumpPic;

	/**
	 * Animation clock in milliseconds scaled by speed; every 80 of it advances one run frame.
	 */
	private int _runFrameTime;

	protected Shell _shell;

	protected Road _road;
	protected ArrayList<RoadUnit> _roadList;
	protected ArrayList<ItemUnit> _itemList;

	private Clip _clip;

	private PlayerEffect _effect;

	/**
	 * Set by shotShell and consumed by the next update.
	 */
	private boolean _shotFlag;

	/**
	 * Combo counts for back-to-back speed and mega-jump pickups. _megaJumpCtn at 100 means the
	 * flight bonus has not yet been cut by a jump.
	 */
	private int _speedUpLevel;
	private int _megaJumpLevel;
	private int _megaJumpCtn;

	/**
	 * Set by rush after paying energy, and applied by the next update.
	 */
	private boolean _rushFlag;
	/**
	 * Energy in points; recovery stops adding once it reaches 100. _enRecTime accumulates
	 * milliseconds toward the next point.
	 */
	private int _energy;
	long _enRecTime;

	private EffectTimePanel _timePanel;
	private ScoreAddPanel _scoreAddPanel;
	private int _inSkyTime;

	/**
	 * Effective stats derived in dataInit from the upgrade levels.
	 */
	private int runSpeed;
	private int shotSpeed;
	private int rushSpeed;
	private int spdBoostMax;
	private int spdBoostTime;
	private int spdBoostCtn;
	private int megaJumpSpeed;
	private int megaJumpHeight;
	private int megaJumpCtn;
	private int jumpMaxLevel;

	/**
	 * Only the master instance plays sounds, shows panels, moves the camera and updates task and
	 * career counters.
	 */
	private boolean _isMaster;

	private PlayerParam param = new PlayerParam();

	private ComboPanel _comboPanel;

	/**
	 * Creates a non-master runner.
	 */
	public Player(Road road, Shell shell) {
		this(road, shell, false);
	}

	/**
	 * Caches the Road's block and item lists, which update and the collision checks index into.
	 * The default pictures are replaced by reset, which must be called before use.
	 */
	public Player(Road road, Shell shell, boolean isMaster) {
		_shell = shell;

		_road = road;
		_roadList = _road.getRoadList();
		_itemList = _road.getItemList();

		_jumpPic = PlayerRes.getJumpPic(PlayerRes.GIRL_BLUE);
		_runPic = PlayerRes.getRunPic(PlayerRes.GIRL_BLUE);

		_rect = new Rect();
		_clip = new Clip();
		_effect = new PlayerEffect(this);

		_isMaster = isMaster;
	}

	/**
	 * Accumulates airborne milliseconds and records the longest stretch in tenths of a second.
	 * Landing or dying resets the count.
	 */
	private void calcSkyTime() {
		if (_status == RUN || _status == DIE) {
			_inSkyTime = 0;
		} else {
			_inSkyTime += Game.getLastSpanTime();
			if (TaskJudge.jgList[TaskJudge.SKY_TIME] < _inSkyTime / 100) {
				TaskJudge.jgList[TaskJudge.SKY_TIME] = _inSkyTime / 100;
			}
		}

	}

	/**
	 * Counts down the speed-effect, rush and turbo timers by the frame time, and clears each state
	 * when its timer reaches 0 or below.
	 */
	private void changeSpeedCtrl() {
		if (_speedChangeTime > 0) {
			// The overlay alpha rises by frame time / 200 up to 1, but never above remaining /
			// 200, so it fades out over the last 200 ms; e.g. 100 ms left gives 0.5.
			if (_statusAlpha < (float) _speedChangeTime / 200) {
				if (_statusAlpha < 1f) {
					_statusAlpha += (float) Game.getLastSpanTime() / 200;
				}
			} else {
				_statusAlpha = (float) _speedChangeTime / 200;
			}

			_speedChangeTime -= Game.getLastSpanTime();

			if (_speedChangeTime <= 0) {
				clearSpeedStatus();
			}
		}

		if (_rushTime > 0) {
			_rushTime -= Game.getLastSpanTime();

			if (_rushTime <= 0) {
				clearRushStatus();
			}
		}

		if (_turboTime > 0) {
			_turboTime -= Game.getLastSpanTime();

			if (_turboTime <= 0) {
				clearTurboStatus();
			}
		}

	}

	private void clearRushStatus() {
		_rushTime = 0;
		_inRushMode = false;
		_rushSpeedX = 0;

	}

	/**
	 * Ends any speed effect and restores plain running speed. A master also drops the combo
	 * display and, after a mega-jump flight, zeroes the jump timer panel.
	 */
	private void clearSpeedStatus() {
		if (_isMaster) {
			if (_speedStatus == FLY) {
				_comboPanel.cancelShow(2);
				showTimePanel(EffectTimePanel.JUMP, 0);
			} else if (_speedStatus == SPEED_UP) {
				_comboPanel.cancelShow(0);
			}
		}
		_speedChangeTime = 0;
		_basalSpeedX = runSpeed;
		_additionalSpeedX = 0;
		_speedStatus = NORMAL;
	}

	/**
	 * Ending turbo also empties energy, because turbo() spends energy only through energyUse,
	 * which is free while turbo lasts.
	 */
	private void clearTurboStatus() {
		_turboSpeed = 0;
		_energy = 0;
		_turboTime = 0;
		Game.sound.stopBackground(Sounds.TURBO_CTN);
	}

	/**
	 * datas holds the upgrade level for each item id, and ItemData rows give per-level values.
	 * Slots 0 to 3 apply to a boy and 4 to 7 to a girl, while 8 to 20 are shared by both.
	 */
	private void dataInit(int[] datas) {
		int base = 4;
		if (_isBoy) {
			base = 0;
		}
		param.energyOrigin = ItemData.getData(base + 0).value1[datas[base + 0]];
		param.energyRec = ItemData.getData(base + 0).value2[datas[base + 0]];

		param.shootSpdAdtion = ItemData.getData(base + 1).value1[datas[base + 1]];
		param.shootClipAmount = ItemData.getData(base + 1).value2[datas[base + 1]];
		param.shootCost = ItemData.getData(base + 1).value3[datas[base + 1]];

		param.slowDelay = ItemData.getData(base + 2).value1[datas[base + 2]];
		param.dieDelay = ItemData.getData(base + 2).value2[datas[base + 2]];

		param.runSpdAdtion = ItemData.getData(base + 3).value1[datas[base + 3]];

		param.spdBoostSpd = ItemData.getData(8).value1[datas[8]];
		param.spdBoostTime = ItemData.getData(9).value1[datas[9]];
		param.spdBoostAdtion = ItemData.getData(10).value1[datas[10]];

		param.megaJumpSpd = ItemData.getData(12).value1[datas[12]];
		param.megaJumpHeight = ItemData.getData(11).value1[datas[11]];
		param.megaJumpCtn = ItemData.getData(13).value1[datas[13]];

		param.dbJumpCost = ItemData.getData(14).value1[datas[14]];

		param.rushCost = ItemData.getData(15).value1[datas[15]];
		param.rushCD = ItemData.getData(16).value1[datas[16]];
		param.rushSpd = ItemData.getData(17).value1[datas[17]];

		param.turboNeed = ItemData.getData(18).value1[datas[18]];
		param.turboTime = ItemData.getData(20).value1[datas[20]];
		param.turboSpd = ItemData.getData(19).value1[datas[19]];

		// Converts the turbo percent bonus into a speed, e.g. 50 gives 150 * 300 / 100 = 450.
		param.turboSpd = (100 + param.turboSpd) * ORIGIN_TURBO_SPEED / 100;
		jumpMaxLevel = 2;
		runSpeed = (100 + param.runSpdAdtion) * ORIGIN_RUN_SPEED / 100;
		shotSpeed = (100 + param.shootSpdAdtion) * ORIGIN_SHOT_SPEED / 100;
		rushSpeed = (100 + param.rushSpd) * ORIGIN_RUSH_SPEED / 100;
		spdBoostMax = (100 + param.spdBoostSpd) * ORIGIN_SPD_BOOST_SPEED / 100;
		spdBoostTime = (100 + param.spdBoostTime) * ORIGIN_SPD_BOOST_TIME / 100;
		spdBoostCtn = param.spdBoostAdtion;
		megaJumpSpeed = (100 + param.megaJumpSpd) * ORIGIN_MEGA_JUMP_SPEED / 100;
		// Jump height grows with the square of starting speed, so the speed is scaled by the
		// square root of the percent. For example, +44 gives 750 * sqrt(1.44) = 900.
		megaJumpHeight = (int) (ORIGIN_MEGA_JUMP_HEIGHT * Math.sqrt(((100 + param.megaJumpHeight)) / 100f));
		megaJumpCtn = param.megaJumpCtn;
	}

	/**
	 * During a rush the run animation is drawn even in the air.
	 */
	private void drawPlayer(GL10 gl) {

		if (_status == RUN || _inRushMode) {
			_runPic.setFrame(_frame);
			_runPic.draw(gl);
		} else {
			_jumpPic.draw(gl);
		}

	}

	/**
	 * During turbo every action counts as affordable.
	 */
	private boolean energyEnough(int cost) {
		if (inTurboMode()) {
			return true;
		}
		return _energy >= cost;
	}

	/**
	 * energyRec is points per minute, so dvTime is milliseconds per point; e.g. 30 gives 2000 ms.
	 * The leftover time is dropped on each gain, so at most one point is added per frame.
	 */
	private void energyRecover() {
		long dvTime = 60000 / param.energyRec;
		_enRecTime += Game.getLastSpanTime();

		if (_enRecTime > dvTime) {
			_enRecTime = 0;
			if (_energy < 100) {
				_energy += 1;
			}
		}

	}

	/**
	 * Deducts energy when enough is available. It is free during turbo, and a master records what
	 * is spent.
	 */
	private boolean energyUse(int cost) {
		if (inTurboMode()) {
			return true;
		}

		if (_energy >= cost) {
			_energy -= cost;
			if (_isMaster) {
				TaskJudge.jgList[TaskJudge.EN_COST] += cost;
				Param.carrerData[3] += cost;
				CarrerData.judgeInGame(3);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Tests only the item at the cursor each frame. Type 0 is a speed boost and type 2 a mega
	 * jump; types 1, 3 and 4 add shells of kind 1, 3 and 2.
	 */
	private void itemCollision() {

		if (_itemPoint < _itemList.size()) {

			ItemUnit itemUnit = _itemList.get(_itemPoint);

			if (Rect.intersects(itemUnit.getRect(), _rect)) {
				if (_isMaster) {
					TaskJudge.jgList[TaskJudge.ITEM_GET]++;
				}
				switch (itemUnit.getType()) {
				case 0:

					// Taking a speed item while still boosted raises the combo; otherwise the
					// combo restarts at 0.
					if (_speedStatus == SPEED_UP) {
						_speedUpLevel++;
					} else {
						_speedUpLevel = 0;
					}
					// Clearing first restores the basal speed and hides the old combo before the
					// new boost is applied.
					clearSpeedStatus();
					if (_isMaster) {
						if (TaskJudge.jgList[TaskJudge.SPD_COMBO] < _speedUpLevel + 1) {
							TaskJudge.jgList[TaskJudge.SPD_COMBO] = _speedUpLevel + 1;
						}
						_comboPanel.show(0, _speedUpLevel + 1);
					}

					_speedStatus = SPEED_UP;
					_statusAlpha = 0;
					// Each combo level adds spdBoostCtn percent of the base boost; e.g. 200 at
					// level 2 with 10 gives 200 + 200 * 2 * 10 / 100 = 240.
					_additionalSpeedX = spdBoostMax + spdBoostMax * _speedUpLevel * spdBoostCtn / 100;
					_speedChangeTime = spdBoostTime;
					if (_isMaster) {
						showTimePanel(EffectTimePanel.SPEED, spdBoostTime);
						Game.sound.playSound(Sounds.SPEED_UP);
						showScore(ScoreData.getScore(ScoreData.SPD, _speedUpLevel), _speedUpLevel, _rect.bottom);

						// Combo levels 1 to 4 each have a sound; level 0 and levels above 4 have
						// none.
						switch (_speedUpLevel) {
						case 1:
							Game.sound.playSound(Sounds.RUN1);
							break;
						case 2:
							Game.sound.playSound(Sounds.RUN2);
							break;
						case 3:
							Game.sound.playSound(Sounds.RUN3);
							break;
						case 4:
							Game.sound.playSound(Sounds.RUN4);
							break;
						}
					}

					break;
				case 1:
					_clip.addShell(1);
					if (_isMaster) {
						Game.sound.playSound(Sounds.BULLET);
						showScore(ScoreData.getScore(1, 0), 0, _rect.bottom);

					}
					break;
				case 2:

					if (_speedStatus == FLY) {
						_megaJumpLevel++;
					} else {
						_megaJumpLevel = 0;
					}

					// Mega jump cancels any other effect and the rush, then launches at once:
					// speed jumps straight to the new target and megaJumpHeight becomes the upward
					// speed.
					clearSpeedStatus();
					clearRushStatus();
					_speedStatus = FLY;
					_status = IN_SKY;
					_statusAlpha = 0f;
					_speedChangeTime = 0;
					_megaJumpCtn = 100;
					_additionalSpeedX = megaJumpSpeed;
					updateTargetSpeed();
					_speedX = _targetSpeedX;
					_speedY = megaJumpHeight;
					_jumpLevel = 0;

					if (_isMaster) {

						if (TaskJudge.jgList[TaskJudge.JMP_COMBO] < _megaJumpLevel + 1) {
							TaskJudge.jgList[TaskJudge.JMP_COMBO] = _megaJumpLevel + 1;
						}
						_comboPanel.show(2, _megaJumpLevel + 1);
						// The large time keeps the jump panel up until landing, when
						// clearSpeedStatus shows it with 0.
						showTimePanel(EffectTimePanel.JUMP, 999999);
						Game.sound.playSound(Sounds.MEGA_JUMP);

						switch (_megaJumpLevel) {
						case 1:
							Game.sound.playSound(Sounds.RUN1);
							break;
						case 2:
							Game.sound.playSound(Sounds.RUN2);
							break;
						case 3:
							Game.sound.playSound(Sounds.RUN3);
							break;
						case 4:
							Game.sound.playSound(Sounds.RUN4);
							break;
						}
						showScore(ScoreData.getScore(ScoreData.JUMP, _megaJumpLevel), _megaJumpLevel, _rect.bottom);

					}

					break;
				case 3:
					_clip.addShell(3);
					if (_isMaster) {
						Game.sound.playSound(Sounds.BULLET);
						showScore(ScoreData.getScore(1, 0), 0, _rect.bottom);

					}
					break;
				case 4:
					_clip.addShell(2);

					if (_isMaster) {
						Game.sound.playSound(Sounds.BULLET);
						showScore(ScoreData.getScore(1, 0), 0, _rect.bottom);

					}
					break;
				}
				_itemPoint++;

			} else {
				// An item left behind is skipped one per frame, so the cursor keeps up.
				if (_rect.left > _itemList.get(_itemPoint).getRect().right) {
					_itemPoint++;
				}
			}

		}

	}

	/**
	 * Compares the proposed box with block p. rigthCol is how far the runner's front passes the
	 * block's left edge, and downCol is how far the block's top is above the feet. The smaller
	 * push wins: with 12 and 3 the runner lands and rises by 3, while with 2 and 10 it is pushed
	 * back 2 and stopped.
	 */
	private void roadCollision(int p) {
		updateRect(_targetX, _targetY);
		int rigthCol = _rect.right - _roadList.get(p).getRect().left;
		int downCol = _roadList.get(p).getRect().bottom - _rect.top;
		if (rigthCol >= 0 && downCol >= 0) {
			if (rigthCol >= downCol) {
				if (_status == IN_SKY) {

					_effect.addEffect(4);
					if (_isMaster) {
						Game.sound.playSound(Sounds.LAND);
					}
				}
				_speedY = 0;
				_targetY += downCol;
				_status = RUN;
				_jumpLevel = 0;
				if (_speedStatus == FLY) {
					clearSpeedStatus();
				}
			} else {
				_speedX = (0);
				_targetX -= rigthCol;
			}
		}

	}

	/**
	 * Panels exist only after setPanel, so runners without them skip this.
	 */
	private void showTimePanel(int id, int time) {
		if (_timePanel != null) {
			_timePanel.show(id, time);
		}

	}

	/**
	 * x is the runner's horizontal centre and y its feet, matching draw, which shifts the picture
	 * left by half its width.
	 */
	private void updateRect(float x, float y) {
		int px = (int) x;
		int py = (int) y;
		_rect.left = px - _fixLeft;
		_rect.right = px + _fixRight;
		_rect.top = py;
		_rect.bottom = py + _fixTop;
	}

	private void updateTargetSpeed() {
		_targetSpeedX = _basalSpeedX + _additionalSpeedX + _rushSpeedX + _turboSpeed;
	}

	public void beShot(int catoryNum) {
		beShot(catoryNum, null);
	}

	/**
	 * Turbo makes the runner immune. Kind 1 freezes, kind 2 swaps places with the shooter, and
	 * kind 3 entangles; freeze and entangle cut speed for slowDelay ms.
	 */
	public void beShot(int catoryNum, Player player) {
		if (inTurboMode()) {
			return;
		}
		if (_isMaster) {
			TaskJudge.jgList[TaskJudge.BEHIT]++;
		}
		switch (catoryNum) {
		case 1: {
			_speedStatus = FREEZE;
			// Slowed runners move at a fifth of run speed, e.g. 300 becomes 60.
			_basalSpeedX = runSpeed / 5;
			_additionalSpeedX = 0;
			_speedChangeTime = param.slowDelay;
			if (_isMaster) {
				showTimePanel(EffectTimePanel.FREEZE, param.slowDelay);
				Game.sound.playSound(Sounds.SLOW_DOWN);
			}

			if (player._isMaster) {
				Game.sound.playSound(Sounds.BEHIT_FREEZE);
			}

		}
			break;

		case 2: {
			// && binds first, so the swap is skipped in modes 0 and 1 once this runner is past the
			// road length, or whenever the shooter is dead.
			if ((Param.gameMode == 1 || Param.gameMode == 0) && _x > _road.getRoadLength() || player.getStatus() == DIE) {
				return;
			}
			// swap position and track progress with the shooter
			float x = _x;
			float y = _y;
			int rPoint = _roadPoint;
			int iPoint = _itemPoint;
			_x = player.getPositionX();
			_y = player.getPositionY();
			updateRect(_x, _y);
			_roadPoint = player._roadPoint;
			_itemPoint = player._itemPoint;

			player._x = x;
			player._y = y;
			player.updateRect(x, y);
			player._roadPoint = rPoint;
			player._itemPoint = iPoint;
			_effect.addEffect(1);
			player._effect.addEffect(1);
			// Either side's view jumps to a new spot, so a master moves the camera.
			if (player._isMaster || _isMaster) {
				MainGame.setCameraMode();
				Game.sound.playSound(Sounds.BEHIT_SWAP);
			}
		}
			break;
		case 3:
			_speedStatus = ENLACE;
			_basalSpeedX = runSpeed / 5;
			_additionalSpeedX = 0;

			_speedChangeTime = param.slowDelay;
			if (_isMaster) {
				showTimePanel(EffectTimePanel.SLOW, param.slowDelay);
				Game.sound.playSound(Sounds.SLOW_DOWN);
			}

			break;

		}

	}

	/**
	 * Nothing is drawn off camera or while dead. Scale.getMin maps world units to screen units.
	 */
	public void draw(GL10 gl) {
		if (!TurboCamera.needDraw(_x)) {
			return;
		}
		if (_status == DIE) {
			return;
		}

		if (inTurboMode()) {
			_effect.drawTurbo(gl);
		}
		_effect.drawPhantom(gl);

		gl.glPushMatrix();

		gl.glTranslatef(Scale.getMin(_x), Scale.getMin(_y), 0);

		gl.glTranslatef(-_runPic.getWidth() / 2f, 0, 0);
		drawPlayer(gl);
		gl.glPopMatrix();
		_effect.draw(gl);

		if (_speedStatus == FREEZE || _speedStatus == ENLACE) {
			Bitmap pic;
			if (_speedStatus == FREEZE) {
				pic = PlayerRes.getFreezePic();
			} else {
				pic = PlayerRes.getEnlacePic();
			}
			gl.glPushMatrix();
		
			gl.glTranslatef(Scale.getMin(_x), Scale.getMin(_y), 0);

			// The overlay uses the alpha faded in changeSpeedCtrl.
			gl.glColor4f(_statusAlpha, _statusAlpha, _statusAlpha, _statusAlpha);
			gl.glTranslatef(-pic.getWidth() / 2f, 0, 0);
			pic.draw(gl);

			// Restores white so later drawing is not tinted.
			gl.glColor4f(1f, 1f, 1f, 1f);
			gl.glPopMatrix();
		}

	}

	public int getCameraX() {

		return (int) (_x - ORIGIN_X);
	}

	public int getCameraY() {
		return (int) (_y - ORIGIN_Y);
	}

	public int[] getClipList() {
		return _clip.getList();
	}

	/**
	 * Returns -1 whenever the jump picture is shown instead of the run animation.
	 */
	public int getCurrentFrame() {
		if (_status != RUN && !_inRushMode) {
			return -1;
		}
		return _frame;
	}

	public int getEnergy() {
		return _energy;
	}

	public Bitmap getJumpPic() {
		return _jumpPic;
	}

	public int getPositionX() {
		return (int) _x;
	}

	public int getPositionY() {
		return (int) _y;
	}

	public Rect getRect() {
		return _rect;
	}

	public int getRoadPoint() {

		return _roadPoint;
	}

	public BitmapSeriesDiff getRunPic() {
		return _runPic;
	}

	/**
	 * Rush readiness in per mille, e.g. 750 ms left of 3000 gives 1000 - 250 = 750.
	 */
	public int getRushCDPer() {
		return 1000 - _rushCD * 1000 / param.rushCD;
	}

	public int getSpeedStatus() {
		return _speedStatus;
	}

	public int getSpeedX() {
		return _speedX;
	}

	public int getStatus() {
		return _status;
	}

	/**
	 * Returns the head height, since _rect.bottom is the upper edge when y points up.
	 */
	public float getTopY() {
		return _rect.bottom;
	}

	/**
	 * Turbo time left as a percent of the full turbo time.
	 */
	public int getTurboPer() {
		return _turboTime * 100 / param.turboTime;
	}

	public boolean inTurboMode() {
		return _turboTime > 0;
	}

	public boolean isDie() {
		return _status == DIE;
	}

	public boolean isInRushMode() {
		return _inRushMode;
	}

	public boolean isMaster() {
		return _isMaster;
	}

	/**
	 * Only queues the jump; update applies it and counts _jumpLevel. The second jump must pay
	 * dbJumpCost, and the rush is cleared because a rush holds vertical speed at 0.
	 */
	public void jump() {
		if (Game.isPaused()) {
			return;
		}
		if (_status != DIE && _jumpLevel < jumpMaxLevel) {
			if (_jumpLevel == 1) {
				if (!energyUse(param.dbJumpCost)) {
					return;
				}
			}

			clearRushStatus();
			_status = JUMP;
		}

	}

	/**
	 * _isBoy must be set before dataInit, since it picks the upgrade slots, and dataInit must run
	 * before the clip size, energy and speeds are read. The final clearSpeedStatus sets
	 * _basalSpeedX from the new runSpeed.
	 */
	public Player reset(int startTime, int heroType, int[] attributes) {
		if (heroType == PlayerRes.GIRL_BLUE || heroType == PlayerRes.GIRL_RED) {
			_isBoy = false;
		} else {
			_isBoy = true;
		}
		dataInit(attributes);
		_effect.reset();
		_clip.setSize(param.shootClipAmount);
		_status = RUN;
		_speedStatus = NORMAL;
		_shotFlag = false;
		_rushFlag = false;
		_inRushMode = false;
		_speedUpLevel = 0;
		_megaJumpLevel = 0;
		_statusAlpha = 0f;
		_rushSpeedX = 0;
		_turboTime = 0;
		_turboSpeed = 0;
		_megaJumpCtn = 100;
		_energy = param.energyOrigin;
		_jumpPic = PlayerRes.getJumpPic(heroType);
		_runPic = PlayerRes.getRunPic(heroType);
		_speedX = 0;
		_speedY = 0;
		_jumpLevel = 0;
		_dieDelayTime = 0;

		_roadPoint = 0;
		_itemPoint = 0;
		_runFrameTime = 0;
		_rushCD = 0;

		// startTime is added as a horizontal offset from the start point.
		_x = (ORIGIN_X + startTime);
		_y = ORIGIN_Y;
		updateRect(_x, _y);
		_g = GRAVITY;
		_basalSpeedX = runSpeed;

		_fixLeft = PlayerRes.getRect(heroType, 0);
		_fixRight = PlayerRes.getRect(heroType, 2);
		_fixTop = PlayerRes.getRect(heroType, 1);
		clearSpeedStatus();
		return this;
	}

	/**
	 * Energy is paid here, while the speed change waits for update. A rush needs no pending
	 * request, no active rush, a finished cooldown and a living runner.
	 */
	public void rush() {
		if (Game.isPaused()) {
			return;
		}
		if (!_rushFlag
				&& _rushTime == 0 && _status != DIE && _rushCD == 0 && energyUse(param.rushCost)) {
			_rushFlag = true;
			if (_isMaster) {
				TaskJudge.jgList[TaskJudge.RUSH]++;
			}
		}

	}

	public boolean rushEnough() {
		return energyEnough(param.rushCost);
	}

	public void setPanel(EffectTimePanel timePanel, ScoreAddPanel scoreAddPanel, ComboPanel comboPanel) {
		_timePanel = timePanel;
		_scoreAddPanel = scoreAddPanel;
		_comboPanel = comboPanel;
		_shell.setPanel(_comboPanel);
	}

	/**
	 * Moves the runner and rescans both lists for the first block and item whose right edge lies
	 * ahead.
	 */
	public void setPositionX(int x) {
		_x = x;
		updateRect(_x, _y);
		for (int i = 0; i < _roadList.size(); i++) {
			if (_roadList.get(i).getRect().right > _x) {
				_roadPoint = i;
				break;
			}
		}
		for (int i = 0; i < _itemList.size(); i++) {
			if (_itemList.get(i).getRect().right > _x) {
				_itemPoint = i;
				break;
			}
		}

	}

	/**
	 * Mode 3 ignores shooting; otherwise the shot is fired by the next update.
	 */
	public void shotShell() {
		if (Game.isPaused()) {
			return;
		}
		if (Param.gameMode == 3) {
			return;
		}
		_shotFlag = true;

	}

	public void showScore(int score, int level, float y) {
		if (_isMaster) {
			_scoreAddPanel.show(score, level, y);
		}
	}

	/**
	 * energyUse(_energy) always succeeds and spends all energy. Callers use turboEnough to check
	 * the turboNeed threshold.
	 */
	public void turbo() {
		if (Game.isPaused()) {
			return;
		}
		if (_turboTime != 0 || _status == DIE) {
			return;
		}

		energyUse(_energy);
		if (_isMaster) {
			TaskJudge.jgList[TaskJudge.TURBO]++;
			Game.sound.playSound(Sounds.TURBO);
			Game.sound.playSound(Sounds.TURBO_CTN);
		}
		_turboTime = param.turboTime;
		_turboSpeed = param.turboSpd;

	}

	public boolean turboEnough() {
		return _energy >= param.turboNeed;
	}

	/**
	 * Runs once per frame. Timers and requests are handled first, then speed and gravity, road
	 * collision, the commit of the new position, and finally the item and shell checks.
	 */
	public void update() {

		_effect.update();
		energyRecover();
		if (_rushCD > 0) {
			_rushCD -= Game.getLastSpanTime();
			if (_rushCD < 0) {
				_rushCD = 0;
			}
		}

		// Animation speed follows running speed, clamped to 0.5 to 1.5 times normal; e.g. 450
		// gives 1.5.
		float spdRatio = (float) _speedX / ORIGIN_RUN_SPEED;
		if (spdRatio < 0.5f) {
			spdRatio = 0.5f;
		} else if (spdRatio > 1.5f) {
			spdRatio = 1.5f;
		}

		if (_inRushMode) {
			spdRatio = 1.5f;
		}

		_runFrameTime += Game.getLastSpanTime() * spdRatio;
		_frame = _runFrameTime / 80;

		updateTargetSpeed();

		// While dead, only the countdown runs. The respawn drops the runner from 30 above the
		// current block, 50 in from its left edge, so gravity lands it.
		if (_status == DIE) {
			if (_dieDelayTime > 0) {
				_dieDelayTime -= Game.getLastSpanTime();
			} else {
				_y = _roadList.get(_roadPoint).getRect().bottom + 30;
				_speedY = 0;
				_x = _roadList.get(_roadPoint).getRect().left + 50;
				_status = IN_SKY;
				_effect.addEffect(1);
				if (_isMaster) {
					MainGame.setCameraMode();
				}
			}
			if (_isMaster) {
				calcSkyTime();
			}
			return;
		}

		if (_status == JUMP) {
			_speedY = JUMP_SPEED;
			_status = IN_SKY;
			_jumpLevel++;
			// The first jump during a mega-jump flight scales the bonus once by megaJumpCtn
			// percent, e.g. 250 at 60 becomes 150, and 0 ends the flight.
			if (_speedStatus == FLY && _megaJumpCtn == 100) {
				_megaJumpCtn = megaJumpCtn;

				if (_megaJumpCtn == 0) {
					clearSpeedStatus();
				} else {

					_additionalSpeedX = (_additionalSpeedX * _megaJumpCtn) / 100;
				}
			}

			if (_jumpLevel > 1) {
				_effect.addEffect(4);
				if (_isMaster) {
					TaskJudge.jgList[TaskJudge.DB_JUMP]++;
				}
			}
			if (_isMaster) {
				Game.sound.playSound(Sounds.JUMP);
			}
		}

		// A shot needs energy and a shell in the clip. The flag is cleared either way, so one
		// press fires at most once.
		if (_shotFlag) {
			if (energyEnough(param.shootCost)) {
				int shell = _clip.getShell();
				if (shell != 0) {
					energyUse(param.shootCost);
					// The shell starts at the runner's front edge, halfway up the body.
					_shell.addShell(_rect.right, (_rect.bottom + _rect.top) / 2, shell, shotSpeed, this);
					_effect.addEffect(2);
					if (_isMaster) {
						switch (shell) {
						case 1:
						case 2:
							Game.sound.playSound(Sounds.SHOOT);
							break;
						case 3:
							Game.sound.playSound(Sounds.SHOOT_TRAP);
							break;
						}
					}
				}
			}
			_shotFlag = false;
		}

		// A rush lasts 1000 ms, breaks freeze or entangle, and sets speed at once. Setting
		// _jumpLevel to 1 leaves only the paid second jump.
		if (_rushFlag) {

			_rushFlag = false;
			_rushTime = 1000;
			_rushSpeedX = rushSpeed;
			_rushCD = param.rushCD;
			switch (_speedStatus) {
			case FREEZE:
			case ENLACE:
				if (_isMaster) {
					TaskJudge.jgList[TaskJudge.RUSH_BREAK]++;
					showTimePanel(EffectTimePanel.FREEZE, 0);
					Param.carrerData[2]++;
					CarrerData.judgeInGame(2);
				}
				clearSpeedStatus();

			}
			updateTargetSpeed();
			_speedX = _targetSpeedX;
			_inRushMode = true;
			_jumpLevel = 1;

			if (_isMaster) {

				Game.sound.playSound(Sounds.RUSH);
			}
		}

		changeSpeedCtrl();

		// Speed moves toward the target by half a unit per millisecond, i.e. 500 units per second.
		if (_speedX > _targetSpeedX) {

			_speedX = (int) (_speedX - Game.getLastSpanTime() / 2);
		}
		if (_speedX < _targetSpeedX) {

			_speedX = (int) (_speedX + Game.getLastSpanTime() / 2);
			if (_speedX > _targetSpeedX) {
				_speedX = _targetSpeedX;
			}
		}

		if (_isMaster) {
			if (TaskJudge.jgList[TaskJudge.TOP_SPD] < _speedX / 10) {
				TaskJudge.jgList[TaskJudge.TOP_SPD] = _speedX / 10;
			}
			if (Param.carrerData[0] < _speedX / 10) {
				Param.carrerData[0] = _speedX / 10;
				CarrerData.judgeInGame(0);
			}
		}

		// The rush holds the runner level by zeroing vertical speed after gravity.
		_speedY = (int) (_speedY - _g * Game.getLastSpanTime() / 1000);
		if (_inRushMode) {
			_speedY = 0;

		}

		// Values are truncated to whole units. The +1 keeps slow runners moving: 60 over 16 ms is
		// 0.96, and with the +1 it still advances one unit.
		_targetX = (int) (_x + _speedX * Game.getLastSpanTime() / 1000f + 1);
		_targetY = (int) (_y + _speedY * Game.getLastSpanTime() / 1000f);

		// Past the current block, the cursor moves on, and the road is extended once fewer than 20
		// blocks remain ahead. A step in height or a gap sends the runner airborne.
		if (_rect.left >= _roadList.get(_roadPoint).getRect().right) {
			_roadPoint++;
			if (_roadPoint > _roadList.size() - 20) {
				_road.addRoad();
			}
			if (_roadList.get(_roadPoint).getRect().bottom != _roadList.get(_roadPoint - 1).getRect().bottom
					|| _roadList.get(_roadPoint).getRect().left > _roadList.get(_roadPoint - 1).getRect().right) {
				_status = IN_SKY;
			}

		}

		// Both the current and the next block are tested, since the box can overlap either.
		roadCollision(_roadPoint);
		roadCollision(_roadPoint + 1);
		if(_isMaster){
			// Distance counts the corrected movement, so blocked motion is not credited.
			MainGame.addDistance((int)(_targetX - _x));
		}
		_x = _targetX;
		_y = _targetY;
		updateRect(_x, _y);
		itemCollision();
		_shell.collision(this);

		// fell below the screen
		if (_rect.bottom < -100) {
			// Death ends turbo and speed effects and starts the respawn delay. Energy is topped up
			// to at least 15.
			_status = DIE;
			if (_isMaster) {
				TaskJudge.jgList[TaskJudge.DEATH]++;
			}
			_dieDelayTime = param.dieDelay;
			if (inTurboMode()) {
				clearTurboStatus();
			}
			clearSpeedStatus();
			if (_isMaster) {
				showTimePanel(EffectTimePanel.FALL, param.dieDelay);
				Game.sound.playSound(Sounds.DEATH);
			}

			if (_energy < 15) {
				_energy = 15;
			}
		}
		
		if (_isMaster) {
			calcSkyTime();
		}

	}

}
