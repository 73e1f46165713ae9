package com.melverio.turbo.maingame.player;

import android.graphics.Rect;

import com.melverio.turbo.Game;
import com.melverio.turbo.maingame.Road;
import com.melverio.turbo.maingame.Shell;

/**
 * a computer runner. Each frame it looks at the ground ahead and acts through
 * Player's public actions: jumps before a gap or a higher unit, jumps again
 * when falling short, shoots the shells it picked up, rushes out of a slow and
 * fires turbo. Its ability array (item levels) decides speed, energy and costs,
 * so a low-level runner cannot rush or turbo at all.
 */
public class NPCPlayer extends Player {

	// run-up before an edge in ms of running, drawn again after each jump
	private int _jumpLead;
	private int _shotDelay;

	public NPCPlayer(Road road, Shell shell) {
		super(road, shell);
	}

	@Override
	public Player reset(int startTime, int heroType, int[] attributes) {
		super.reset(startTime, heroType, attributes);
		// runners can start far down the course: put the road and item cursors there
		setPositionX(getPositionX());
		_jumpLead = 50 + Game.getRandom().nextInt(150);
		_shotDelay = 500 + Game.getRandom().nextInt(2000);
		return this;
	}

	private void think() {
		if (_roadPoint + 1 >= _roadList.size()) {
			return;
		}
		Rect cur = _roadList.get(_roadPoint).getRect();
		Rect next = _roadList.get(_roadPoint + 1).getRect();
		if (_status == RUN) {
			boolean blocked = next.left > cur.right || next.bottom > cur.bottom;
			if (blocked && cur.right - _rect.right < _speedX * _jumpLead / 1000) {
				jump();
				_jumpLead = 50 + Game.getRandom().nextInt(150);
			}
		} else if (_status == IN_SKY && _speedY < 0 && _rect.right <= cur.left && _y < cur.bottom + 20) {
			// falling short of the ground ahead
			jump();
		}

		if (_speedStatus == FREEZE || _speedStatus == ENLACE) {
			rush();
		}
		if (_status == RUN && turboEnough()) {
			turbo();
		}

		if (getClipList()[0] != 0) {
			_shotDelay -= Game.getLastSpanTime();
			if (_shotDelay <= 0) {
				shotShell();
				_shotDelay = 500 + Game.getRandom().nextInt(2000);
			}
		}
	}

	@Override
	public void update() {
		if (_status != DIE) {
			think();
		}
		super.update();
	}
}
