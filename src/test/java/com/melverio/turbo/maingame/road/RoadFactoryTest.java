/*
 * `RoadFactory` writes into the two lists given to its constructor, road units and items, and the
 * checks read them back. JUnit makes a new instance for each check, so each starts from empty
 * lists. One check builds a relay course with a fixed seed and checks the start unit, the total
 * length, the gaps between units, that items are sorted by x and sit on a unit, and each item
 * type's share. The other sets the item rate to 0 and checks that `addRoad` appends exactly the
 * units asked for past the end and that items keep appearing.
 */
package com.melverio.turbo.maingame.road;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.melverio.turbo.Game;
import com.melverio.turbo.data.StageData;

import java.util.ArrayList;

import org.junit.Test;

public class RoadFactoryTest {

	private ArrayList<RoadUnit> roads = new ArrayList<RoadUnit>();
	private ArrayList<ItemUnit> items = new ArrayList<ItemUnit>();
	private RoadFactory factory = new RoadFactory(roads, items);

	@Test
	public void courseCoversTheLengthWithSectionGapsAndItemSharesOnTheSurfaceSortedByX() {
		// relay: 35 km, gaps up to 220; items speed 40, snow 30, rocket 20, swap 10, slow 0
		int[] section = StageData.getRaceStage(2);
		Game.getRandom().setSeed(1); // the shares are checked on one fixed course: a random one misses them now and then
		factory.creatRoad(35000, 1, section);
		Rect start = roads.get(0).getRect();
		assertTrue(start.left <= 0 && start.right > 1000 && start.bottom == 130);
		assertTrue(roads.get(roads.size() - 1).getRect().right >= 35000);
		// 3000 more units are appended so that their gaps are checked in the same loop as the
		// generated course.
		factory.addRoad(3000);

		for (int i = 1; i < roads.size(); i++) {
			// A gap is the next unit's left minus the previous unit's right; every gap must be 110
			// to 220.
			int gap = roads.get(i).getRect().left - roads.get(i - 1).getRect().right;
			assertTrue(gap >= 110 && gap <= 220);
		}
		int[] count = new int[5];
		int u = 0;
		for (int i = 0; i < items.size(); i++) {
			Rect r = items.get(i).getRect();
			// Lefts must rise strictly, so no two items share an x.
			assertTrue(i == 0 || r.left > items.get(i - 1).getRect().left);
			// Because items are sorted, `u` only moves forward. It finds the first unit whose
			// right reaches the item's right edge.
			while (roads.get(u).getRect().right < r.right) {
				u++;
			}
			Rect ground = roads.get(u).getRect();
			assertTrue(r.left >= ground.left && r.top == ground.bottom + 10);
			count[items.get(i).getType()]++;
		}
		// Indexed by item type, so type 3 (slow) expects 0 and type 4 (swap) expects 10.
		int[] share = { 40, 30, 20, 0, 10 };
		for (int t = 0; t < 5; t++) {
			// Shares are percent of all items, within 3 points. For example, 160 speed items out
			// of 400 give 40.
			assertEquals(share[t], count[t] * 100f / items.size(), 3f);
		}
	}

	@Test
	public void addRoadAppendsAfterTheEndAndItemsNeverStopAheadEvenAtRateZero() {
		int[] section = StageData.getList(0);
		section[StageData.ITEM_RATE] = 0;
		factory.creatRoad(10000, 3, section);
		int n = roads.size();
		int end = roads.get(n - 1).getRect().right;
		// Exactly five units are added, the first starting past the old end.
		factory.addRoad(5);
		assertEquals(n + 5, roads.size());
		assertTrue(roads.get(n).getRect().left > end);
		// no two units in a row without an item
		for (int i = 1; i < roads.size(); i++) {
			Rect a = roads.get(i - 1).getRect(), b = roads.get(i).getRect();
			boolean found = false;
			for (ItemUnit item : items) {
				// An item counts for a pair when it lies wholly between the first unit's left and
				// the second unit's right.
				found |= item.getRect().left >= a.left && item.getRect().right <= b.right;
			}
			assertTrue(found);
		}
	}
}
