/*
 * Handles the install broadcast that carries a "referrer" extra. It parses utm_source and
 * utm_medium out of the referrer into an advertising type and a source package. It saves both to
 * the private preferences file with the install-post flag reset to 0, then calls Command to report
 * the install and the device's package names. DeviceInformation is filled before the Command calls
 * run.
 */
package com.dornelio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dornelio.DorneLio;
import com.dornelio.command.Command;
import com.dornelio.util.DeviceInformation;
import com.dornelio.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class InstallReferrerReceiver extends BroadcastReceiver {

	private static final String EXTRAS_KEY_REFERRER = "referrer";

	/**
	 * Group 1 is the shortest text after utm_source= up to the next & or the end, so
	 * "utm_source=ads&utm_medium=com.x" gives "ads" and the medium pattern gives "com.x". The
	 * greedy leading .* means a repeated key yields its last occurrence.
	 */
	private static final Pattern UTM_SOURCE_REF_PATTERN = Pattern
			.compile(".*utm_source=(.+?)(&.*|$)");
	private static final Pattern UTM_MEDIUM_REF_PATTERN = Pattern
			.compile(".*utm_medium=(.+?)(&.*|$)");

	public static final	String STATE_FROM_PACKAGE = "fromPackage";
	public static final String STATE_TO_PACKAGE = "toPackage";
	public final static String STATE_INSTALL_POST_SUCCESSFUL = "install_post_successful";
	public final static String PREFERENCES_FILE_NAME = "DorneLioAdvertiserState";
	public static final String STATE_ADV_TYPE = "adv_type";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Sets the shared context only when none is set yet, and uses the application context
		// rather than the receiver's context.
		if (DorneLio.getContext() == null) {
			DorneLio.setDorneLioContext(context.getApplicationContext());
		}
		Bundle extras = intent.getExtras();

		// With no extras or an empty referrer, advType stays "direct" and fromPackage stays empty.
		String advType = "direct";
		String fromPackage = "";
		
		if (extras != null) {
			String referrer = extras.getString(EXTRAS_KEY_REFERRER);
			if (!Util.isEmpty(referrer)) {
				Matcher sourceMatcher = UTM_SOURCE_REF_PATTERN.matcher(referrer);
				Matcher mediumMatcher = UTM_MEDIUM_REF_PATTERN.matcher(referrer);
				
				// Resets advType so that a referrer without utm_source falls into the "other" case
				// below instead of staying "direct".
				advType = "";
				if (sourceMatcher.find()) {
					advType = sourceMatcher.group(1);
				}
				if(mediumMatcher.find()) {
					fromPackage = mediumMatcher.group(1);
				}
				
				// 有referrer字段但是不是我们的渠道
				if (Util.isEmpty(advType)){
					// In this case the whole raw referrer is stored as fromPackage.
					advType = "other";
					fromPackage = referrer;
				}
				
			}
		}
		
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE).edit();
		// 获取设备信息
		DeviceInformation.getDeviceInformation(context);
		editor.putString(STATE_FROM_PACKAGE, fromPackage);
		editor.putString(STATE_ADV_TYPE, advType);
		// Resets the install-post flag to 0 before the report is attempted.
		editor.putInt(STATE_INSTALL_POST_SUCCESSFUL, 0);
		// commit() writes synchronously, so the stored values are saved before the report calls
		// below.
		editor.commit();

		// Encoding and JSON failures are only logged, and the preferences written above stay in
		// place either way.
		try {
			Command.InstalledFromAd(fromPackage, context.getPackageName(),
					advType);
			Command.SendAppPackageNames(context);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
