package com.melverio.turbo.maingame.road;

import android.graphics.Rect;

import com.melverio.turbo.Game;
import com.melverio.turbo.data.StageData;
import com.melverio.turbo.resource.pic.RoadRes;

import java.util.ArrayList;
import java.util.Random;

/**
 * lays out a course from a StageData section: cliffs and slabs with gaps
 * between them, and items on them, sorted by x
 */
public class RoadFactory {

	// the players start running at this height (Player.ORIGIN_Y)
	private static final int SURFACE = 130;
	private static final int STEP = 40;
	private static final int START_LEFT = -60;
	private static final int START_TILES = 8;
	// one item place per this much surface
	private static final int ITEM_SPACE = 300;
	private static final int ITEM_LIFT = 10;

	// section index of each item type: speed up, snow, rocket, slow, swap
	private static final int[] ITEM_SHARE = { StageData.SPD_UP, StageData.SNOW, StageData.JUMP, StageData.SLOW,
			StageData.SWAP };

	private ArrayList<RoadUnit> _roadList;
	private ArrayList<ItemUnit> _itemList;

	private int _season;
	private int[] _section;
	// right end of the last unit
	private int _x;
	private int _cliffBottom;
	private boolean _lastEmpty;

	public RoadFactory(ArrayList<RoadUnit> roads, ArrayList<ItemUnit> items) {
		_roadList = roads;
		_itemList = items;
	}

	public void creatRoad(int totalLength, int season, int[] section) {
		_season = season;
		_section = section;
		_cliffBottom = SURFACE;
		_lastEmpty = false;
		addUnit(new RoadUnit(season, false, START_LEFT, SURFACE, START_TILES));
		while (_x < totalLength + 1000) {
			addRoad(1);
		}
	}

	public void addRoad(int n) {
		Random r = Game.getRandom();
		int range = _section[StageData.CLIFF_WIDTH_RANGE];
		for (int i = 0; i < n; i++) {
			int left = _x + range / 2 + r.nextInt(range / 2 + 1);
			if (r.nextInt(3) == 0) {
				// a slab floats 40..80 above the last cliff, about the section's slab length long
				int tile = RoadRes.getSlabFix(_season, RoadRes.WIDTH);
				int len = _section[StageData.SLAB_LENGTH];
				int tiles = Math.max(1, Math.min(4, (len / 2 + r.nextInt(len + 1) + tile / 2) / tile));
				addUnit(new RoadUnit(_season, true, left, _cliffBottom + STEP + STEP / 2 * r.nextInt(3), tiles));
			} else {
				_cliffBottom = SURFACE + STEP * (r.nextInt(3) - 1);
				addUnit(new RoadUnit(_season, false, left, _cliffBottom, 2 + r.nextInt(4)));
			}
		}
	}

	private void addUnit(RoadUnit unit) {
		_roadList.add(unit);
		Rect rect = unit.getRect();
		_x = rect.right;
		int places = Math.max(1, rect.width() / ITEM_SPACE);
		boolean empty = true;
		for (int i = 0; i < places; i++) {
			// no two units in a row without an item, so the list always reaches past the players
			if (Game.getRandom().nextInt(100) < _section[StageData.ITEM_RATE] || (empty && _lastEmpty && i == places - 1)) {
				int x = rect.left + rect.width() * (2 * i + 1) / (2 * places) - ItemUnit.SIZE / 2;
				_itemList.add(new ItemUnit(itemType(), x, rect.bottom + ITEM_LIFT));
				empty = false;
			}
		}
		_lastEmpty = empty;
	}

	private int itemType() {
		int sum = 0;
		for (int i = 0; i < ITEM_SHARE.length; i++) {
			sum += _section[ITEM_SHARE[i]];
		}
		int r = Game.getRandom().nextInt(sum);
		for (int type = 0; type < ITEM_SHARE.length; type++) {
			r -= _section[ITEM_SHARE[type]];
			if (r < 0) {
				return type;
			}
		}
		return 0;
	}
}
