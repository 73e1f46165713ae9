/*
 * Holds device facts in static fields that getDeviceInformation fills once and the static getters
 * read. Until that call runs, every getter except getSdkVersion returns null or 0.
 */
package com.dornelio.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceInformation {
	private static String osVersion;
	private static String sdkVersion = "1.0.0";
	private static String deviceType;
	private static String deviceId;
	private static String androidId;
	private static String country;
	private static String language;
	private static int androidSdkInt;

	public static String getAndroidId() {
		return androidId;
	}

	public static int getAndroidSdkInt() {
		return androidSdkInt;
	}

	public static String getCountry() {
		return country;
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static void getDeviceInformation(Context context) {
		// deviceId doubles as the filled-once guard. Because it falls back to androidId, a later
		// call repeats the work only when both sources returned null.
		if (deviceId == null) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			Locale locale = Locale.getDefault();
			country = locale.getCountry();
			language = locale.getLanguage();
			androidId = Settings.System.getString(context.getContentResolver(),
					Settings.System.ANDROID_ID);
			// TelephonyManager.getDeviceId needs the phone-state permission, and a null result
			// falls back to the Android ID below.
			if (tm != null) {
				deviceId = tm.getDeviceId();
			}
			if (deviceId == null) {
				deviceId = androidId;
			}
			// Builds deviceType as brand, space, manufacturer, space, model. For example, "Acme",
			// "AcmeCorp" and "X1" give "Acme AcmeCorp X1".
			if (android.os.Build.BRAND != null) {
				deviceType = android.os.Build.BRAND;
				deviceType = new StringBuilder(String.valueOf(deviceType))
						.append(" ").toString();
			}
			if (android.os.Build.MANUFACTURER != null) {
				deviceType = new StringBuilder(String.valueOf(deviceType))
						.append(android.os.Build.MANUFACTURER).toString();
				deviceType = new StringBuilder(String.valueOf(deviceType))
						.append(" ").toString();
			}
			deviceType = new StringBuilder(String.valueOf(deviceType))
					.append(android.os.Build.MODEL).toString();
			osVersion = android.os.Build.VERSION.RELEASE;
			androidSdkInt = android.os.Build.VERSION.SDK_INT;
		}
	}

	public static String getDeviceType() {
		return deviceType;
	}

	public static String getLanguage() {
		return language;
	}

	public static String getOsVersion() {
		return osVersion;
	}

	public static String getSdkVersion() {
		return sdkVersion;
	}
}
