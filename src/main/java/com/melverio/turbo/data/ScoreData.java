/*
 * Score tables for fixed place, lap and timing bonuses, plus action scores built from base and
 * per-level values that init sets. Before init those values are 0, so getScore returns 0.
 */
package com.melverio.turbo.data;

import com.melverio.turbo.Param;

public class ScoreData {
	public static final int SHOT = 0;
	public static final int JUMP = 1;
	public static final int SPD = 2;
	private static int _shot;
	private static int _shotDelta;

	private static int _jumpDelta;

	private static int _spdDelta;

	private static int _item;

	public static int getChaseBonus(int num) {
		return 1200;
	}

	public static int getPlaceBonus(int i) {
		int s;
		if (i == 1) {
			s = 500;
		} else if (i == 2) {
			s = 300;
		} else if (i == 3) {
			s = 200;
		} else if (i == 4) {
			s = 100;
		} else {
			s = 50;
		}
		float time = 2.0f;
		// The place bonus is scaled by stage. The factor is 0.2 at stage 0 and rises 0.1 per
		// stage, then 0.1 per five stages, and is 2.0 from stage 59, so place 5 at stage 59 gives
		// 100.
		if (Param.stage < 4) {
			time = 0.2f + (Param.stage * 0.1f);
		} else if (Param.stage < 59) {
			time = 0.5f + (Param.stage / 5) * 0.1f;
		}
		return (int) (s * time);
	}

	public static int getRegularBonus(int i) {
		int s = i == 1 ? 1000 : 900 - i * 100;
		return s;
	}

	public static int getRelayBonus(int laps) {
		int s = laps == 0 ? 50 : 200 + 100 * laps;
		return s;
	}

	/**
	 * Level is capped at 4 but not bounded below; after init, SHOT at level 2 gives 10 + 10*2 =
	 * 30.
	 */
	public static int getScore(int type, int level) {
		if (level > 4)
			level = 4;
		int score;
		switch (type) {
		case SHOT:
			score = _shot + _shotDelta * level;
			break;
		case JUMP:
			score = _item + _jumpDelta * level;
			break;
		case SPD:
			score = _item + _spdDelta * level;
			break;
		default:
			score = 0;
			break;
		}
		return score;
	}

	public static int getTimingBonus(int s) {
		return s * 2 / 3;
	}

	public static void init() {
		_item = 5;
		_shot = 10;
		_spdDelta = 5;
		_shotDelta = 10;
		_jumpDelta = 15;
	}

}
