/*
 * Static entry point of the SDK, with all state shared by every caller. register stores the
 * application context, and only its first call gathers device information, pings and starts
 * notification ads. showCatalog starts the catalog activity, and showInterstitial hands the
 * activity to InterstitialAd. setIntervalMode records whether the user has paid and sets the
 * matching interstitial interval, which hasPaid reads back. getContext returns null until register
 * or setDorneLioContext sets it.
 */
package com.dornelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dornelio.activity.AppCatalog;
import com.dornelio.command.Command;
import com.dornelio.dialog.InterstitialAd;
import com.dornelio.notification.NotificationAd;
import com.dornelio.util.DeviceInformation;

/**
 * SDK的入口: 注册, 推荐列表, 插页广告
 */
public class DorneLio {

	private static Context context;
	private static boolean registered = false;
	private static IntervalMode intervalMode = IntervalMode.Default;
	private static CallbackInterface callBack;
	/** 发行商的key和secret: 本程序没有设定 */
	private static String key = "";
	private static String secret = "";

	public static void register(Context ctx) {
		// The context is replaced on every call, even when already registered.
		context = ctx.getApplicationContext();
		if (registered) {
			return;
		}
		registered = true;
		DeviceInformation.getDeviceInformation(context);
		// A failing ping is only logged, so registration still finishes and notification ads still
		// start.
		try {
			Command.Ping(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		NotificationAd.initNotificationAd();
	}

	public static Context getContext() {
		return context;
	}

	public static void setDorneLioContext(Context ctx) {
		context = ctx;
	}

	public static boolean hasPaid() {
		return intervalMode == IntervalMode.Purchased;
	}

	public static String getKey() {
		return key;
	}

	public static String getSecret() {
		return secret;
	}

	public static CallbackInterface getCallBack() {
		return callBack;
	}

	/** 打开推荐列表 */
	public static void showCatalog(Activity activity, boolean needShowAd) {
		activity.startActivity(new Intent(activity, AppCatalog.class));
	}

	/** 插页广告, 按时间间隔显示 */
	public static void showInterstitial(Activity activity, boolean needShowAd) {
		InterstitialAd.showAd(activity);
	}

	public static void setIntervalMode(IntervalMode mode) {
		intervalMode = mode;
		// Purchased selects the purchased interval, and any other mode selects the default.
		InterstitialAd.setShowInterval(mode == IntervalMode.Purchased ? InterstitialAd.PURCHASED_SHOW_INTERVAL
				: InterstitialAd.DEFAULT_SHOW_INTERVAL);
	}

	/** 不联网: SDK不在本地保存推荐列表, 所以没有可比较的新应用 */
	public static boolean hasNew(Context ctx) {
		return false;
	}
}
