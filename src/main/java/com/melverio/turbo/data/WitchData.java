/*
 * Holds two fixed thunder constants, a speed that rises piecewise-linearly with game time, and a
 * bonus of three fifths of a distance.
 */
package com.melverio.turbo.data;

public class WitchData {

    public final static int THUNDER_CD = 20000; // 雷电CD
    public final static int THUNDER_COST = 5000; // 雷电消耗

    /**
     * The segments join: 40000 gives 510 and 150000 gives 730, and the slope drops from 4 to 2 to
     * 1 per 1000.
     */
    public static int getSpeed(long gameTime) {
        return (int) (gameTime < 40000 ? 350 + 4 * gameTime / 1000
                : gameTime < 150000 ? 510 + 2 * (gameTime - 40000) / 1000
                : 730 + 1 * (gameTime - 150000) / 1000);
    }

    public static int getMarathonBonus(int currentDistance) {
        // Integer math truncates, so 101 gives 60.
        return currentDistance * 3 / 5;
    }
}
