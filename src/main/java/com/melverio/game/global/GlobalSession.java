/*
 * Holds the activity's AssetManager for the asset loaders and gives Screen.CURRENT_SCREEN its
 * first size on the first init.
 */
package com.melverio.game.global;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;

import com.melverio.game.layout.Screen;

public class GlobalSession {

	private static AssetManager _assetMgr;

	public static void init(Activity activity) {
		_assetMgr = activity.getAssets();
		if (Screen.CURRENT_SCREEN == null) {
			// landscape until the surface gives its own size
			DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
			// The larger side becomes the width, so a portrait 480x800 display gives an 800x480
			// screen.
			Screen.CURRENT_SCREEN = new Screen(Math.max(metrics.widthPixels, metrics.heightPixels),
					Math.min(metrics.widthPixels, metrics.heightPixels));
		}
	}

	public static AssetManager getAssetMgr() {
		return _assetMgr;
	}
}
