/*
 * Lets a listener be told when the interstitial close button is pressed.
 */
package com.dornelio;

public interface CallbackInterface {
	void InterstitialCloseButtonPressed();
}
