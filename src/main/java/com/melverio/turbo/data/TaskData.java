/*
 * Static tables of int pairs that init fills: five race tables chosen by a 1-based type, and a
 * task table. getRaceTask clamps an index past a table's end to its last row, and getTask always
 * returns slot 0. Both read tables that stay null until init runs, so init has to be called first.
 */
package com.melverio.turbo.data;

public class TaskData {
	private static int[][][] taskList;
	private static int[][][] raceList;

	/**
	 * Types 1 to 5 select raceList[0] to raceList[4], and other types fall outside the array. The
	 * returned row is the stored array itself, so changing it alters the table.
	 */
	public static int[] getRaceTask(int type, int index) {
		int[][] list = raceList[type - 1];
		// Only indexes past the end are clamped. raceList[1] ends with {24, 100}, so index 500 for
		// type 2 returns that row; a negative index is not clamped.
		if (list.length <= index)
			index = list.length - 1;
		return list[index];
	}

	/**
	 * The index argument is not used.
	 */
	public static int[][] getTask(int index) {
		return taskList[0];
	}

	/**
	 * raceInit runs first and then taskList is rebuilt, so calling init again replaces both
	 * tables.
	 */
	public static void init() {
		raceInit();
		// Only slot 0 of the 60 is given rows; the others stay null.
		taskList = new int[60][][];
		taskList[0] = new int[][] { new int[] { 0, 5 }, new int[] { 0, 3 }, new int[] { 0, 1 } };
	}

	private static void raceInit() {
		raceList = new int[5][][];
		// Each row is a pair. The first six rows have 0 followed by 6 down to 1, then the first
		// value becomes 1 and the second falls from 500 to 10.
		raceList[0] = new int[][] { new int[] { 0, 6 }, new int[] { 0, 5 }, new int[] { 0, 4 }, new int[] { 0, 3 },
				new int[] { 0, 2 }, new int[] { 0, 1 }, new int[] { 1, 500 }, new int[] { 1, 480 }, new int[] { 1, 460 },
				new int[] { 1, 440 }, new int[] { 1, 420 }, new int[] { 1, 400 }, new int[] { 1, 380 }, new int[] { 1, 360 },
				new int[] { 1, 340 }, new int[] { 1, 320 }, new int[] { 1, 300 }, new int[] { 1, 280 }, new int[] { 1, 260 },
				new int[] { 1, 240 }, new int[] { 1, 220 }, new int[] { 1, 200 }, new int[] { 1, 180 }, new int[] { 1, 160 },
				new int[] { 1, 140 }, new int[] { 1, 120 }, new int[] { 1, 100 }, new int[] { 1, 80 }, new int[] { 1, 60 },
				new int[] { 1, 40 }, new int[] { 1, 20 }, new int[] { 1, 10 } };

		// The first value is 24 in every row; the second rises from 4 to 30 by one, then 35, 40
		// and 100.
		raceList[1] = new int[][] { new int[] { 24, 4 }, new int[] { 24, 5 }, new int[] { 24, 6 }, new int[] { 24, 7 },
				new int[] { 24, 8 }, new int[] { 24, 9 }, new int[] { 24, 10 }, new int[] { 24, 11 }, new int[] { 24, 12 },
				new int[] { 24, 13 }, new int[] { 24, 14 }, new int[] { 24, 15 }, new int[] { 24, 16 }, new int[] { 24, 17 },
				new int[] { 24, 18 }, new int[] { 24, 19 }, new int[] { 24, 20 }, new int[] { 24, 21 }, new int[] { 24, 22 },
				new int[] { 24, 23 }, new int[] { 24, 24 }, new int[] { 24, 25 }, new int[] { 24, 26 }, new int[] { 24, 27 },
				new int[] { 24, 28 }, new int[] { 24, 29 }, new int[] { 24, 30 }, new int[] { 24, 35 }, new int[] { 24, 40 },
				new int[] { 24, 100 } };

		// The first value is 25 in every row; the second rises from 1400 to 10000.
		raceList[2] = new int[][] { new int[] { 25, 1400 }, new int[] { 25, 1500 }, new int[] { 25, 1550 },
				new int[] { 25, 1600 }, new int[] { 25, 1650 }, new int[] { 25, 1700 }, new int[] { 25, 1750 },
				new int[] { 25, 1800 }, new int[] { 25, 1850 }, new int[] { 25, 1900 }, new int[] { 25, 2000 },
				new int[] { 25, 2100 }, new int[] { 25, 2200 }, new int[] { 25, 2300 }, new int[] { 25, 2400 },
				new int[] { 25, 2500 }, new int[] { 25, 2600 }, new int[] { 25, 2700 }, new int[] { 25, 2800 },
				new int[] { 25, 2900 }, new int[] { 25, 3000 }, new int[] { 25, 3500 }, new int[] { 25, 4000 },
				new int[] { 25, 4500 }, new int[] { 25, 10000 } };

		// The first value is 1 in every row; the second falls from 1200 to 10 in shrinking steps.
		raceList[3] = new int[][] { new int[] { 1, 1200 }, new int[] { 1, 1160 }, new int[] { 1, 1120 }, new int[] { 1, 1080 },
				new int[] { 1, 1040 }, new int[] { 1, 1000 }, new int[] { 1, 960 }, new int[] { 1, 920 }, new int[] { 1, 880 },
				new int[] { 1, 850 }, new int[] { 1, 820 }, new int[] { 1, 790 }, new int[] { 1, 760 }, new int[] { 1, 730 },
				new int[] { 1, 700 }, new int[] { 1, 670 }, new int[] { 1, 640 }, new int[] { 1, 610 }, new int[] { 1, 580 },
				new int[] { 1, 550 }, new int[] { 1, 520 }, new int[] { 1, 500 }, new int[] { 1, 480 }, new int[] { 1, 460 },
				new int[] { 1, 440 }, new int[] { 1, 420 }, new int[] { 1, 400 }, new int[] { 1, 380 }, new int[] { 1, 360 },
				new int[] { 1, 340 }, new int[] { 1, 320 }, new int[] { 1, 300 }, new int[] { 1, 280 }, new int[] { 1, 260 },
				new int[] { 1, 240 }, new int[] { 1, 220 }, new int[] { 1, 200 }, new int[] { 1, 180 }, new int[] { 1, 160 },
				new int[] { 1, 140 }, new int[] { 1, 120 }, new int[] { 1, 100 }, new int[] { 1, 90 }, new int[] { 1, 80 },
				new int[] { 1, 70 }, new int[] { 1, 60 }, new int[] { 1, 50 }, new int[] { 1, 10 } };

		// The first value is 25 in every row; the second rises from 1200 to 100000.
		raceList[4] = new int[][] { new int[] { 25, 1200 }, new int[] { 25, 1400 }, new int[] { 25, 1600 },
				new int[] { 25, 1800 }, new int[] { 25, 2000 }, new int[] { 25, 2200 }, new int[] { 25, 2400 },
				new int[] { 25, 2600 }, new int[] { 25, 2800 }, new int[] { 25, 3000 }, new int[] { 25, 3200 },
				new int[] { 25, 3400 }, new int[] { 25, 3600 }, new int[] { 25, 3800 }, new int[] { 25, 4000 },
				new int[] { 25, 4200 }, new int[] { 25, 4400 }, new int[] { 25, 4600 }, new int[] { 25, 4800 },
				new int[] { 25, 5000 }, new int[] { 25, 5500 }, new int[] { 25, 6000 }, new int[] { 25, 6500 },
				new int[] { 25, 7000 }, new int[] { 25, 7500 }, new int[] { 25, 10000 }, new int[] { 25, 15000 },
				new int[] { 25, 20000 }, new int[] { 25, 30000 }, new int[] { 25, 50000 }, new int[] { 25, 100000 } };
	}

}
