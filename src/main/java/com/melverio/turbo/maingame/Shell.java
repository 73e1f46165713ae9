/*
 * Keeps a growable pool of shells and a pool of trail effects: addShell fills an idle shell,
 * collision tests each live shell against one player and applies the hit, and update moves shells,
 * spawns trail puffs about every 50 ms and times out the hit combo. The combo state
 * (_masterHitLevel, _masterHitTime, _lastTarget) is shared by all shells and only counts shells
 * whose shooter reports isMaster(). setPanel must be called before a FREEZE hit or a combo
 * timeout, since both use _comboPanel.
 */
package com.melverio.turbo.maingame;

import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.data.CarrerData;
import com.melverio.turbo.data.ScoreData;
import com.melverio.turbo.maingame.panel.ComboPanel;
import com.melverio.turbo.maingame.player.Player;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Shell {
	/**
	 * Slots made up front; both pools only grow when every slot is busy and never shrink.
	 */
	private static final int SHELL_NUM = 10;
	private static final int SHELL_EFFECT_NUM = 50;
	private ArrayList<SingleShell> _shellList;
	private ArrayList<ShellEffect> _shellEffect;
	private int _effectAddTime;

	private ComboPanel _comboPanel;
	private int _masterHitLevel;
	private int _masterHitTime;
	private Player _lastTarget;
	
	public Shell() {

		_shellList = new ArrayList<SingleShell>();
		_shellEffect = new ArrayList<ShellEffect>();
		for (int i = 0; i < SHELL_NUM; i++) {
			_shellList.add(new SingleShell());
		}
		for (int i = 0; i < SHELL_EFFECT_NUM; i++) {
			_shellEffect.add(new ShellEffect());
		}
	}
	
	/**
	 * Reuses the first idle effect, or appends a new one when all are showing.
	 */
	private void addEffect(int x, int y, int type){
		for (int i = 0; i < _shellEffect.size(); i++) {
			if (_shellEffect.get(i).isNone()) {
				_shellEffect.get(i).add(x, y, type);
				return;
			}
		}
		_shellEffect.add(new ShellEffect().add(x, y, type));
	}

	public void addShell(int x, int y, int type, int spd,
						Player master) {
		for (int i = 0; i < _shellList.size(); i++) {
			if (_shellList.get(i).isNone()) {
				_shellList.get(i).add(x, y, type, spd, master);
				return;
			}
		}
		_shellList.add(new SingleShell().add(x, y, type, spd, master));
	}

	public void collision(Player target) {
		for (int i = 0; i < _shellList.size(); i++) {
			SingleShell shell = _shellList.get(i);
			// 接触是否
			if (!shell.isNone() && shell.getMaster() != target) {
				if (target.getRect().contains(shell.getPoint().x, shell.getPoint().y)) {

					// hitting() returns the type and frees the slot, so one shell hits at most
					// once.
					int shellType = shell.hitting();
					Player master = shell.getMaster();
					// Hitting the same target twice in a row does not count toward tasks or combo.
					if(master.isMaster() && target != _lastTarget){
						if(shellType == SingleShell.FREEZE){
							TaskJudge.jgList[TaskJudge.HIT] ++;	
							Param.carrerData[TaskJudge.HIT] ++;
							CarrerData.judgeInGame(TaskJudge.HIT);
							// HIT_COMBO keeps the best chain reached, level + 1.
							if(TaskJudge.jgList[TaskJudge.HIT_COMBO] < _masterHitLevel + 1){
								TaskJudge.jgList[TaskJudge.HIT_COMBO] = _masterHitLevel + 1;
							}
							_comboPanel.show(1, _masterHitLevel+1);
							// The timer below 1500 means at least 500 ms since the last counted
							// hit, or no chain yet; levels 1 to 4 play rising sounds, level 0 and
							// higher levels are silent.
							if(_masterHitTime < 1500){
								//mutil hit, level up
								switch(_masterHitLevel){
									case 0:
										break;
									case 1:
										Game.sound.playSound(Sounds.SHOOT1);
										break;
									case 2:
										Game.sound.playSound(Sounds.SHOOT2);
										break;
									case 3:
										Game.sound.playSound(Sounds.SHOOT3);
										break;
									case 4:
										Game.sound.playSound(Sounds.SHOOT4);
										break;
									default:
								}
							}
							// Opens a 2000 ms window for the next hit; the score uses the level
							// before the increment, so the first hit scores level 0 and the second
							// level 1.
							_masterHitTime = 2000;
							master.showScore(ScoreData.getScore(ScoreData.SHOT, _masterHitLevel), _masterHitLevel, master.getTopY());
							_masterHitLevel ++;
							_lastTarget = target;
						} else {
							if(shellType == SingleShell.ENLACE){
								TaskJudge.jgList[TaskJudge.ENTANGLE] ++;
							} else if(shellType == SingleShell.SWAP){
								TaskJudge.jgList[TaskJudge.SWAP] ++;	
							}
							// Non-FREEZE hits score as level 0 and neither advance the combo nor
							// set _lastTarget.
							master.showScore(ScoreData.getScore(ScoreData.SHOT, 0), 0, master.getTopY());
						}
					}
					// The target is shot whoever fired, even when nothing was counted above.
					target.beShot(shellType, master);
				}
			}
		
		}
	}

	public void draw(GL10 gl) {
		for (int i = 0; i < _shellEffect.size(); i++) {
			_shellEffect.get(i).draw(gl);
		}
		for (int i = 0; i < _shellList.size(); i++) {
			_shellList.get(i).draw(gl);
		}
	}

	public void reset() {
		_masterHitLevel = 0;
		_masterHitTime = 0;
		_lastTarget = null;
		// Frees every shell by discarding hitting()'s result; effects are left to fade on their
		// own timers.
		for (int i = 0; i < _shellList.size(); i++) {
			_shellList.get(i).hitting();
		}
	}
	
	public void setPanel(ComboPanel panel){
		_comboPanel = panel;
	}
	
	public void update() {
		if(_masterHitTime > 0){
			_masterHitTime -= Game.getLastSpanTime();
			if(_masterHitTime <= 0){
				_masterHitTime = 0;
				_comboPanel.cancelShow(1);
				_masterHitLevel = 0;
				_lastTarget = null;
			}
		}
		_effectAddTime -= Game.getLastSpanTime();
		for (int i = 0; i < _shellList.size(); i++) {
			SingleShell shell = _shellList.get(i);
			shell.update();
			// update runs first, so a shell that expired this frame spawns no puff.
			if(_effectAddTime < 0 && shell.getType() != SingleShell.NONE){
				addEffect(shell.getPoint().x, shell.getPoint().y, shell.getType());
			}
		}
		
		for (int i = 0; i < _shellEffect.size(); i++) {
			_shellEffect.get(i).update();
		}
		
		// Reset only after the loop so every live shell spawns a puff in the same frame.
		if(_effectAddTime < 0){
			_effectAddTime = 50;
		}
	}
}
