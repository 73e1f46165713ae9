/*
 * Builds view intents for a store page of a package or for a given link. Each public method
 * catches any Throwable from URI parsing and logs it.
 */
package com.dornelio.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class RateUtil {
	public static void Rate(Activity ac) {
		try {
			new Intent(Intent.ACTION_VIEW, Uri
					.parse(getMarketUri(ac)));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void Rate(Activity ac, String url) {
		try {
			new Intent(Intent.ACTION_VIEW, Uri
					.parse(getMarketUri(url)));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void download(Activity ac, String url) {
		try {
			new Intent(Intent.ACTION_VIEW, Uri
					.parse(url));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static String getMarketUri(Activity ac) {
		return getMarketUri(ac.getPackageName());
	}

	/**
	 * Appends the package name to a fixed base link. Rate(Activity, String) passes its url
	 * argument here as the package name.
	 */
	private static String getMarketUri(String packageName) {
		return new StringBuilder("http://g.10086.cn/")
				.append(packageName).toString();
	}
}
