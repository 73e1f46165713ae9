package com.melverio.turbo;

// Called once in GameActivity.onCreate. There is no data for it to provide and no source
// for it (no consumer reads anything it could fill), so nothing is loaded here.
public class DataProvider {

	/**
	 * Does nothing with act, so calling it again changes nothing.
	 */
	public static void init(GameActivity act) {
	}
}
