/*
 * Shows the end-of-race result screen and drives it through a timed sequence. showResult must be
 * called first: it reads the race outcome, credits the coin reward, fills the digit displays and
 * sets _isShow. update then advances _showTime. A white overlay fades out, and the records and
 * stars are saved once that fade reaches zero. The panel then fades in, and score and bonus count
 * down into the total. A star overlay follows if a new star was earned, then the buttons appear.
 * draw mirrors these phases from the same fields, and touch lets a tap skip a phase or press a
 * button.
 */
package com.melverio.turbo.maingame.panel;

import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.game.spirit.GLText;
import com.melverio.game.spirit.GLTime;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.HandlerID;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.data.CarrerData;
import com.melverio.turbo.data.ScoreData;
import com.melverio.turbo.data.TaskData;
import com.melverio.turbo.data.WitchData;
import com.melverio.turbo.maingame.TaskJudge;
import com.melverio.turbo.resource.pic.BgRes;
import com.melverio.turbo.scene.MainGame;
import com.melverio.turbo.scene.SceneMng;

import javax.microedition.khronos.opengles.GL10;

public class ResultPanel {

	private static final String TAG = "ResultPanel";

	/**
	 * Indices into _btnList, so they must match the array order built in the constructor.
	 */
	private static final int RETRY = 0;
	private static final int MENU = 1;
	private static final int NEXT = 2;


	/**
	 * Milliseconds of _showTime that the opening white-overlay phase lasts; the panel itself is
	 * drawn only from this point on.
	 */
	private static final int SPE_TIME = 1200;

	private Bitmap _bg;
	private Bitmap[] _bg2List;
	private Bitmap _coin;


	private Bitmap _lStar;
	private Bitmap _starLight;
	private Bitmap _bigStar;
	private BitmapTiles _place;
	private BitmapTiles _score;
	private BitmapTiles _stage;
	private BitmapTiles _bonus;
	private BitmapTiles _total;
	private GLTime _time;

	private GLButton _retry;
	private GLButton _menu;
	private GLButton _next;
	private GLButton[] _btnList;

	private ObjList _obj;
	private TimeScorePlacePanel _tsp;

	private GLText _whiteBg;

	private int _timeNum;
	private int _rewardNum;

	private boolean _isShow;

	private boolean _countFlag;
	private boolean _saveFlag;
	
	private int _showScore;
	private int _showBonus;
	private int _showTotal;
	
	private int _showTime;
	private float _alpha;
	
	private boolean _starFlag;
	private boolean _objResetFlag;
    /**
     * Stars lit on this screen: in stage mode one entry per task index, in other modes only entry
     * 0 is used.
     */
    private boolean[] _lightStar;

	public ResultPanel(GLTextures tex, ObjList obj, TimeScorePlacePanel tsp) {
		_obj = obj;
		_tsp = tsp;
		_bg = new Bitmap(tex, 292, ScaleType.KeepRatio);
		_bg2List = new Bitmap[]{
			 new Bitmap(tex, 294, ScaleType.KeepRatio)
			,new Bitmap(tex, 295, ScaleType.KeepRatio)
			,new Bitmap(tex, 296, ScaleType.KeepRatio)
			,new Bitmap(tex, 297, ScaleType.KeepRatio)
			,new Bitmap(tex, 293, ScaleType.KeepRatio)
			,new Bitmap(tex, 531, ScaleType.KeepRatio)
		};
		_coin = new Bitmap(tex, 161, ScaleType.KeepRatio);
		_lStar = new Bitmap(tex, 255, ScaleType.KeepRatio);
		_starLight = new Bitmap(tex, 299, ScaleType.KeepRatio);
		_bigStar = new Bitmap(tex, 298, ScaleType.KeepRatio);
		_place = new BitmapTiles(tex, 272, 10);
		_score = new BitmapTiles(tex, 305, 10);
		_stage = new BitmapTiles(tex, 305, 10);
		_bonus = new BitmapTiles(tex, 305, 10);
		_total = new BitmapTiles(tex, 305, 10);
		_retry = new GLButton(tex, 101
				, 100, ScaleType.KeepRatio
						, AlignType.CENTER, 397, 105);
		_menu = new GLButton(tex, 82
				, 81, ScaleType.KeepRatio
						, AlignType.CENTER, 190, 105);
		_next = new GLButton(tex, 87
				, 86, ScaleType.KeepRatio
						, AlignType.CENTER, 605, 105);
		_btnList = new GLButton[]{_retry, _menu, _next};
		_time = new GLTime(tex, 305, 443, 442);
		_time.setMSecDigits(1);
		_time.setAlign(AlignType.Left);
		_lightStar = new boolean[3];
		_whiteBg = BgRes.getWhiteBg();
	}

	/**
	 * Keeps the best result per stage or mode, treating a stored 0 as no record, so the first
	 * result is always written. Stage mode and modes 1 and 4 keep the lower value; modes 2, 3 and
	 * 5 keep the higher. For example, a stored place of 3 and a new place of 2 is saved; a new
	 * place of 4 is not. Star checks then run through taskGetJudge.
	 */
	private void saveData() {
		if (Param.gameMode == 0) {
			if (Param.stagePlace[Param.stage] > _rewardNum || Param.stagePlace[Param.stage] == 0) {
				Param.stagePlace[Param.stage] = _rewardNum;
				Save.saveData((Param.avatar+"I"+Param.stage), _rewardNum);
			}
			if (Param.stageTime[Param.stage] > _timeNum || Param.stageTime[Param.stage] == 0) {
				Param.stageTime[Param.stage] = _timeNum;
				Save.saveData((Param.avatar+"H"+Param.stage), _timeNum);
			}
		} else {
			switch (Param.gameMode) {
			case 1:
				if (Param.raceResult[Param.gameMode] > _rewardNum || Param.raceResult[Param.gameMode] == 0) {
					Param.raceResult[Param.gameMode] = _rewardNum;
					Save.saveData((Param.avatar+"J"+Param.gameMode), _rewardNum);
				}
				break;
			case 2:
				// Higher is better in this mode, and a stored 0 is beaten by any positive result
				// without a special case.
				if (Param.raceResult[Param.gameMode] < _rewardNum) {
					Param.raceResult[Param.gameMode] = _rewardNum;
					Save.saveData((Param.avatar+"J"+Param.gameMode), _rewardNum);
				}
				break;
			case 3:
				if (Param.raceResult[Param.gameMode] < _rewardNum) {
					Param.raceResult[Param.gameMode] = _rewardNum;
					Save.saveData((Param.avatar+"J"+Param.gameMode), _rewardNum);
				}
				break;
			case 4:
				// This mode ranks by time rather than place, so the lower _timeNum wins.
				if (Param.raceResult[Param.gameMode] > _timeNum || Param.raceResult[Param.gameMode] == 0) {
					Param.raceResult[Param.gameMode] = _timeNum;
					Save.saveData((Param.avatar+"J"+Param.gameMode), _timeNum);
				}
				break;
			case 5:
				if (Param.raceResult[Param.gameMode] < _rewardNum) {
					Param.raceResult[Param.gameMode] = _rewardNum;
					Save.saveData((Param.avatar+"J"+Param.gameMode), _rewardNum);
				}
				break;
			default:
				break;
			}
		}
		taskGetJudge();
	}

	private void showRecommend() {
		GameResourse.handlerMsg(HandlerID.SHOW_RECOMMEND, 0);
	}

	/**
	 * Lights a star for each finished task whose bit is not yet set in the stage's star mask.
	 * Setting _starFlag to false makes update and draw play the star overlay. It then saves the
	 * mask, career data, star count and coins.
	 */
	private void taskGetJudge() {
		int star;
		if (Param.gameMode == 0) {
			int num = TaskData.getTask(Param.stage).length;
			for (int i = 0; i < num; i++) {
				if (TaskJudge.isFinish(TaskData.getTask(Param.stage)[i][0]
				              , TaskData.getTask(Param.stage)[i][1])) {
					// test bit i of the stage's star mask; key becomes that bit's value
					star = Param.stageStar[Param.stage];
					// Example: stageStar 3 (binary 011) and i = 2 divide down to star 0, with key
					// 4. The bit is clear, so 4 is added, giving mask 7.
					int key = 1;
					int temp = i;
					while (temp > 0) {
						star /= 2;
						temp--;
						key *= 2;
					}
			        if (star % 2 == 0) {
			        	_lightStar[i] = true;
			        	_starFlag = false;
			        	Param.stageStar[Param.stage] += key;
			        	Param.star++;
				        // Progress advances only when the furthest unlocked stage is replayed,
				        // capped at 60. After the first increment, stage no longer equals
				        // stagePro, so one call unlocks at most one stage.
				        if (Param.stage == Param.stagePro) {
				        	if (Param.stagePro < 60) {
				        		Param.stagePro++;
				        		Save.saveData((Param.avatar+"E"), Param.stagePro);
				        	}
				        }
			        } else {
			        	_lightStar[i] = false;
			        }
				} else {
					_lightStar[i] = false;
				}
			}
			Save.saveData((Param.avatar+"A"+Param.stage), Param.stageStar[Param.stage]);
			CarrerData.judgeFinishGame();
		} else {
			// The race task is chosen by half the mode's star count, so every two stars move to
			// the next task entry.
			if (TaskJudge.isFinish(TaskData.getRaceTask(Param.gameMode, Param.raceStar[Param.gameMode] / 2)[0]
			              , TaskData.getRaceTask(Param.gameMode, Param.raceStar[Param.gameMode] / 2)[1])) {
				Param.raceStar[Param.gameMode]++;
				Param.star++;
				_lightStar[0] = true;
				_starFlag = false;
				// Rounds the star count up to an even number before saving: 3 becomes 4, and 2
				// stays 2.
				int num = (Param.raceStar[Param.gameMode] + 1) / 2 * 2;
				Save.saveData((Param.avatar+"K"+Param.gameMode), num);
			} else {
				_lightStar[0] = false;
			}
		}
		// These saves run whether or not a star was earned, so the coin credit from showResult is
		// also persisted here.
		Save.careerSave();
		Save.saveData("D", Param.star);
		Save.saveData("C", Param.coin);
	}

	public void draw(GL10 gl) {
		if (!_isShow) {
			return;
		}
		if (_showTime < SPE_TIME) {
			gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
			_whiteBg.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
		} else {
			// The panel uses the fade-in alpha until counting ends. After that, the colour stays
			// white from the reset at the end of the previous draw.
			if (!_countFlag) {gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
			}
			gl.glPushMatrix();
			// Centres the background on the scaled point (400, 255); every later translation is
			// relative to its lower-left corner.
			gl.glTranslatef(Scale.getX(400) - _bg.getWidth() / 2
					, Scale.getY(255) - _bg.getHeight() / 2, 0);
			gl.glPushMatrix(); {
				_bg.draw(gl);
				gl.glTranslatef(Scale.getMin(96)
						, Scale.getMin(211), 0);
				_bg2List[Param.gameMode].draw(gl);
			} gl.glPopMatrix();
			// The place digits are shown only in modes 0 and 1.
			if (Param.gameMode <= 1) {
				gl.glPushMatrix(); {
					gl.glTranslatef(Scale.getMin(153)
							, Scale.getMin(265), 0);
					gl.glTranslatef(-_place.getWidth() / 2, -_place.getHeight() / 2, 0);
					_place.draw(gl);
				} gl.glPopMatrix();
			}
			gl.glPushMatrix(); {
				gl.glTranslatef(Scale.getMin(325)
						, Scale.getMin(298), 0);
				if (Param.gameMode == 0) {
					gl.glPushMatrix(); {
						gl.glScalef(0.7f, 0.7f, 0);
						_stage.draw(gl);
					} gl.glPopMatrix();
				}
				gl.glTranslatef(Scale.getMin(195), 0, 0);
				gl.glPushMatrix(); {
					gl.glScalef(0.7f, 0.7f, 0);
					// Modes 0, 1 and 4 show the race time. Modes 2, 3 and 5 reuse _stage, which
					// showResult set to the place or distance.
					switch (Param.gameMode) {
					case 0:
					case 1:
					case 4:
						_time.draw(gl);
						break;
					case 2:
					case 3:
					case 5:
						_stage.draw(gl);
						break;
					}
				} gl.glPopMatrix();
				gl.glTranslatef(0, -Scale.getMin(30), 0);
				gl.glPushMatrix(); {
					gl.glScalef(0.7f, 0.7f, 0);
					_score.draw(gl);
				} gl.glPopMatrix();
				// The bonus digits sit 195 units left of the score in modes 0 and 1 and 247 in the
				// others.
				int bX = 247;
				switch (Param.gameMode) {
				case 0:
				case 1:
					bX = 195;
					break;
				}
				gl.glTranslatef(-Scale.getMin(bX), 0, 0);
				gl.glPushMatrix(); {
					gl.glScalef(0.7f, 0.7f, 0);
					_bonus.draw(gl);
				} gl.glPopMatrix();
				gl.glTranslatef(0, -Scale.getMin(55), 0);
				_coin.draw(gl);
				gl.glTranslatef(_coin.getWidth(), Scale.getMin(2), 0);
				_total.draw(gl);
			} gl.glPopMatrix();
			gl.glPushMatrix(); {
				gl.glTranslatef(Scale.getMin(125), Scale.getMin(90), 0);
				_obj.draw(gl);
			} gl.glPopMatrix();
			gl.glPopMatrix();

			// The dimmed star overlay appears only while a newly earned star is pending, after
			// counting has ended and 3500 ms have passed.
			if (!_starFlag) {
				if (_showTime > 3500) {
					gl.glColor4f(0, 0, 0, 0.8f*_alpha);
					_whiteBg.draw(gl);
					
					gl.glPushMatrix(); {
						gl.glTranslatef(Scale.getX(400), Scale.getY(255), 0);
						gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
						// One full turn of the glow every 20000 units of game time: at a time of
						// 5000, the angle is 90 degrees.
						float angle = (360L * (Game.getGameTime()%20000)) / 20000f;
						gl.glPushMatrix(); {
							gl.glRotatef(angle, 0, 0, 1);
							gl.glTranslatef(-_starLight.getWidth() / 2, -_starLight.getHeight() / 2, 0);
							_starLight.draw(gl);
						} gl.glPopMatrix();
						gl.glPushMatrix(); {
							if (_showTime < 5500) {
								// While fading in, the big star grows from nothing and turns
								// through 180 degrees until alpha reaches 1.
								gl.glRotatef(180 * _alpha - 180, 0, 0, -1);
								gl.glScalef(_alpha, _alpha, 1);
							}
							gl.glTranslatef(-_bigStar.getWidth() / 2, -_bigStar.getHeight() / 2, 0);
							_bigStar.draw(gl);
						} gl.glPopMatrix();
						gl.glTranslatef(Scale.getMin(123) - _bg.getWidth() / 2
								, Scale.getMin(89) - _bg.getHeight() / 2, 0);
						if (Param.gameMode == 0) {
							// Three small stars, stacked 35 units apart, one per stage task.
							for (int i = 0; i < 3; i++) {
								gl.glPushMatrix(); {
									gl.glTranslatef(0, Scale.getMin(70 - i * 35), 0);
									if (_lightStar[i]) {
										gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
										_lStar.draw(gl);
									}
								} gl.glPopMatrix();
							}
						} else {
							gl.glPushMatrix(); {
								gl.glTranslatef(0, Scale.getMin(35), 0);
								if (_lightStar[0]) {
									gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
									_lStar.draw(gl);
								}
							} gl.glPopMatrix();
						}
					} gl.glPopMatrix();
				}
			}

			// Buttons appear only when counting is done and no star overlay is pending. Next is
			// shown only if the following stage is unlocked.
			if (_starFlag && _countFlag) {
				_retry.draw(gl);
				_menu.draw(gl);
				if (Param.gameMode == 0) {
					if (Param.stagePro > Param.stage) {
						_next.draw(gl);	
					}
				}
			}
			gl.glColor4f(1, 1, 1, 1);
		}
	}	

	public void reset() {
		_isShow = false;
	}

	/**
	 * Picks this mode's result value, stores it in _rewardNum or _timeNum, and looks up the bonus
	 * table for the mode. The score and bonus are added to Param.coin and the career counters
	 * straight away, while the display starts with total 0 so update can count them up.
	 */
	public void showResult() {
		int bouns = 0;
		switch (Param.gameMode) {
		case 0:
			_rewardNum = _tsp.getPlace();
			_place.setNumber(_rewardNum);
			// The cast applies before the division, so the integer game time is divided by 100
			// with truncation.
			_timeNum = (int) MainGame.getGameTime() / 100;
			_stage.setNumber(Param.stage + 1);
			bouns = ScoreData.getPlaceBonus(_rewardNum);
			break;
		case 1:
			_rewardNum = _tsp.getPlace();
			_place.setNumber(_rewardNum);
			_timeNum = (int) MainGame.getGameTime() / 100;
			bouns = ScoreData.getRegularBonus(_rewardNum);
			break;
		case 2:
			_rewardNum = _tsp.getPlace();
			_stage.setNumber(_rewardNum);
			bouns = ScoreData.getRelayBonus(_rewardNum);
			break;
		case 3:
			_rewardNum = MainGame.getDistance();
			_stage.setNumber(_rewardNum);
			bouns = ScoreData.getTimingBonus(_rewardNum);
			break;
		case 4:
			_timeNum = (int) MainGame.getGameTime() / 100;
			bouns = ScoreData.getChaseBonus(_timeNum);
			break;
		case 5:
			_rewardNum = MainGame.getDistance();
			_stage.setNumber(_rewardNum);
			bouns = WitchData.getMarathonBonus(_rewardNum);
			break;
		}
		int scoreBouns = _tsp.getScore();
		Param.coin = bouns + scoreBouns + Param.coin;
		Param.carrerData[9] += bouns + scoreBouns;
		Param.carrerData[11] += bouns + scoreBouns;
		CarrerData.judgeInGame(9);
		CarrerData.judgeInGame(11);
		_score.setNumber(scoreBouns);
		_bonus.setNumber(bouns);
		_showScore = scoreBouns;
		_showBonus = bouns;
		_showTotal = 0;
		_total.setNumber(0);
		_time.setTime(MainGame.getGameTime());
		_countFlag = false;
		_starFlag = true;
		_objResetFlag = true;
		_obj.reset();
		// These task inputs must be set here because taskGetJudge reads them later, when update
		// calls saveData.
		TaskJudge.jgList[TaskJudge.TIME] = _timeNum;
		TaskJudge.jgList[TaskJudge.PLACE] = _rewardNum;
		TaskJudge.jgList[TaskJudge.SCORE] = scoreBouns;
		_showTime = 0;
		_isShow = true;
		_saveFlag = true;
	}

	/**
	 * Taps are used only for skipping phases or pressing buttons, and the method always returns
	 * false.
	 */
	public boolean touch(CustomMotionEvent event) {
		if (_isShow) {
			if (_showTime < SPE_TIME && _showTime > 500) {
				if (event.getActionIndex() == 0) {
					// Leaves _showTime just under SPE_TIME, so the next update still runs the
					// opening branch before the panel phase starts.
					_showTime = SPE_TIME - 5;
				}
			} else if (_showTime > 1500 && _showTime < 3000) {
				if (event.getActionIndex() == 0) {
					_showTime = 3000;
				}
			} else {
				if (_countFlag && _starFlag) {
					switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:			
						for (int i = 0; i < _btnList.length; i++) {
							if (_btnList[i].contains(event.getX(0), event.getY(0))) {
								_btnList[i].press();
							}
						}
						break;
					case MotionEvent.ACTION_UP:
						for (int i = 0; i < _btnList.length; i++) {
							if (_btnList[i].isPressed()) {
								if (_btnList[i].contains(event.getX(0), event.getY(0))) {
									switch (i) {
									case RETRY:
										MainGame.retry();
										break;
									case MENU:
										SceneMng.tranScene(SceneMng.STAGESELECT);
										break;
									case NEXT:
										if (Param.gameMode == 0) {
											// On the last stage of a 15-stage group, such as stage
											// 14 or 29, Next returns to stage select with the
											// group reset flag set instead of moving on.
											if (Param.stage % 15 == 14 && Param.stagePro > Param.stage) {
												Param.bigStageResetFlag = true;
												SceneMng.tranScene(SceneMng.STAGESELECT);
											} else if (Param.stagePro > Param.stage && Param.stage < 59) {
												Param.stage++;
												SceneMng.tranScene(SceneMng.STATUS);
											}
										}
										break;
									}
								}
							}
							// Every button is released on lift, pressed or not, so a press that
							// slides off the button never fires.
							_btnList[i].release();
						}
						break;
					}
				}
			}
		}
		return false;
	}

	public void update() {
		if (!_isShow) {return;}
		if (_showTime < SPE_TIME) {
			_showTime += Game.getLastSpanTime();
			// Alpha falls from 1 to 0 over the first 500 ms: at 250 ms it is 0.5.
			_alpha = (500 - _showTime) / 500f;
			if (_alpha < 0) {_alpha = 0;}
			// _saveFlag makes the save run exactly once per showResult, on the first frame the
			// overlay is fully gone.
			if (_alpha == 0 && _saveFlag) {
				_saveFlag = false;
				saveData();
			}
		} else {
			// The panel fades in over 200 ms after SPE_TIME: at 1300 ms alpha is 0.5. From 3000
			// ms, _showTime stops advancing until both counts reach zero.
			_alpha = (_showTime - SPE_TIME) / 200f;
			if (_alpha > 1) {_alpha = 1;}
			if (_showTime < 3000) {
				_showTime += Game.getLastSpanTime();
			} else {
				if (_showScore > 0) {
					// Each frame moves a fifth of what remains, but at least 10 and never more
					// than what is left. Example: 1000 moves 200; 37 moves 10; 7 moves 7.
					int dShow = _showScore / 5;
					if (dShow < 10) {
						dShow = 10 > _showScore ? _showScore : 10;
					}
					_showScore -= dShow;
					_showTotal += dShow;
					_score.setNumber(_showScore);
					_total.setNumber(_showTotal);
				} else if (_showBonus > 0) {
					int dShow = _showBonus / 5;
					if (dShow < 10) {
						dShow = 10 > _showBonus ? _showBonus : 10;
					}
					_showBonus -= dShow;
					_showTotal += dShow;
					_bonus.setNumber(_showBonus);
					_total.setNumber(_showTotal);
				} else {
					// The recommendation is shown here only if no star overlay follows; otherwise
					// it waits until that overlay fades out.
					if (!_countFlag) {
						_countFlag = true;
						if (_starFlag) {
							showRecommend();
						}
					}
					_showTime += Game.getLastSpanTime();
					if (_showTime > 3500) {
						if (!_starFlag) {
							if (_showTime < 5500) {
								// The star overlay fades in from 3500 to 4200 ms and holds until
								// 5500 ms. It then fades out, reaching 0 at 6200 ms, which clears
								// the overlay and enables the buttons.
								_alpha = (_showTime - 3500) / 700f;
								if (_alpha > 1) {_alpha = 1;}
							} else {
								if (_objResetFlag) {
									_obj.reset();
									_objResetFlag = false;
								}
								_alpha = (6200 - _showTime) / 700f;
								if (_alpha < 0) {
									_alpha = 0;
									_starFlag = true;
									showRecommend();
								}
							}
						}		
					}
				}
			}
		}
	}
}
