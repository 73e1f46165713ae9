/*
 * Shared helpers: a null-or-empty string test, a network check and a list of installed non-system
 * packages. That list is used to find the first advertiser whose app is not yet installed and to
 * test whether one package is installed.
 */
package com.dornelio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dornelio.DorneLio;
import com.dornelio.command.Command;
import com.dornelio.model.PayAdvertiser;

import java.util.ArrayList;
import java.util.List;

public class Util {
	/**
	 * Every call reuses this one list. getInstalledPackageNames clears it, refills it and returns
	 * the same object, so a list a caller holds changes on the next call.
	 */
	private static List<String> installedPackageNames = new ArrayList<String>();

	public static void clickAdvEvent(Context context, String url,
			String packageName,List<String> fromPackageNames,
			List<String> toPackageNames,Command.AdType adType) {
		new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		fromPackageNames.add(context.getPackageName());
		toPackageNames.add(packageName);
		fromPackageNames.clear();
		toPackageNames.clear();
	}

	public static List<String> getInstalledPackageNames(Context context) {
		installedPackageNames.clear();
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> installedPackages = pm.getInstalledApplications(0);
		if (installedPackages != null && installedPackages.size() > 0) {
			for (ApplicationInfo app : installedPackages) {
				// Keeps only apps that are neither system apps nor updated system apps, so a
				// preinstalled app counts as not installed.
				if (app.packageName != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0
						&& (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
					installedPackageNames.add(app.packageName);
				}
			}
		}
		return installedPackageNames;
	}
	
	/**
	 * Returns the first advertiser, in list order, whose package is missing from that list. It
	 * returns null when all are installed or the list is empty.
	 */
	public static PayAdvertiser getToBeShownPayAdvertiser(List<PayAdvertiser> payAdvertisers) {
		List<String> installedPackageNames = Util.getInstalledPackageNames(DorneLio.getContext());
		for (PayAdvertiser advertiser : payAdvertisers) {
			if (!installedPackageNames.contains(advertiser.getPackageName())) {
				return advertiser;
			}
		}
		return null;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
	
	/**
	 * Returns true only when there is an active network that reports itself connected.
	 */
	public static boolean isNetworkReady(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
	
	public static boolean isTargetAppInstalled(String pkgName){
		return (getInstalledPackageNames(DorneLio.getContext()).contains(pkgName));
	}

}
