/*
 * Sums relay distances whose steps rise 10, 11, 12 up to 20 (index 3 gives 33), and lowers a
 * per-stage time value to a floor of 10000.
 */
package com.melverio.turbo.data;

public class RelayData {

	public static int getDistance(int index) {
		int last = 0;
		int add;
		for (int i = 0; i < index; i++) {
			add = 1 * i;
			if (add > 10)
				add = 10;
			add += 10;
			last += add;
		}
		return last;
	}

	public static int getTimeAdd(int stage) {
		int time;
		if (stage < 7) {
			time = 26000 - stage * 1000;
		} else {
			time = 20000 - (stage - 6) * 500;
			if (time < 10000)
				time = 10000;
		}
		return time;
	}
}
