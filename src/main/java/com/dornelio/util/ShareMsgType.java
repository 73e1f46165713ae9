/*
 * Maps each kind of share message to a string resource. It fills the resource with the app label
 * wrapped in #...#, the device model, the CURRENT store link for this package and two caller
 * values.
 */
package com.dornelio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dornelio.R;

/**
 * 共享信息文字的类型
 * 
 */
public enum ShareMsgType {
	Empty(R.string.share_content),
	Score(R.string.share_content_score),
	ScoreMode(R.string.share_content_score_mode),
	Level(R.string.share_content_level),
	LevelMode(R.string.share_content_level_mode),
	MiracleCity(R.string.share_mcity);

	/** 显示分享菜单的分享文字 */
	private int _strResId;

	ShareMsgType(int strResId) {
		_strResId = strResId;
	}

	/**
	 * 拼出共享信息的内容
	 * 
	 * @return 共享菜单的分享文字
	 */
	public String format(Context context, String v1, String v2) {
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInfo = null;
		CharSequence applicationName = "";
		// If the label lookup fails, the error is logged and the label stays empty, which gives
		// "##".
		try {
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			applicationName = packageManager
					.getApplicationLabel(applicationInfo);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String pn = "#" + applicationName + "#";

		String model = Build.MODEL;

		String addr = PublisherType.CURRENT.getSharePrefix() + context.getPackageName();

		// The format arguments go in this order: label, model, store link, v1, v2. A label "Game"
		// gives "#Game#" as the first argument.
		return context.getString(_strResId, pn, model, addr, v1, v2);
	}
}
