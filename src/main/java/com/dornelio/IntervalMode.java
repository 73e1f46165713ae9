/*
 * Chooses which interstitial show interval DorneLio.setIntervalMode applies.
 */
package com.dornelio;

/**
 * 插页广告的显示间隔
 */
public enum IntervalMode {
	Default, Purchased
}
