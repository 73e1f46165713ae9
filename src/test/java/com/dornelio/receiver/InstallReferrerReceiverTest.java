/*
 * Sends the install-referrer broadcast to the app and checks what its receiver writes to the
 * DorneLioAdvertiserState preferences and reports to the ad server. refer sends the broadcast and
 * idles the main looper so the receiver has run before any assert, while server reports are
 * awaited through Ads.await. The first test also installs a second package so the app list in the
 * device report can be checked. The second covers a missing referrer and a referrer with no
 * trailing "&".
 */
package com.dornelio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.dornelio.Ads;
import com.dornelio.server.AdServer;
import com.meltetia.xuanfeng.CmgameApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same preferences file the receiver writes, read directly to check adv_type, fromPackage
	 * and install_post_successful.
	 */
	private final SharedPreferences state = app.getSharedPreferences("DorneLioAdvertiserState", Context.MODE_PRIVATE);

	@Before
	public void setUp() throws Exception {
		Ads.serve();
	}

	@Test
	public void referrerBroadcastStoresSourceAndReportsInstallAndApps() throws Exception {
		assertTrue(app instanceof CmgameApplication);
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.turbokart";
		other.applicationInfo = new ApplicationInfo();
		other.applicationInfo.packageName = other.packageName;
		// Once installed here, the package manager lists it, so the device report's app_list is
		// expected to hold this app and then this package.
		shadowOf(app.getPackageManager()).installPackage(other);
		// utm_source becomes adv_type and utm_medium becomes fromPackage.
		refer("utm_source=banner&utm_medium=com.other.game&");
		assertEquals("banner", state.getString("adv_type", null));
		assertEquals("com.other.game", state.getString("fromPackage", null));
		// Both the install report and the device post are asynchronous, so the test waits for the
		// flag to read 1 and for a device post to be logged.
		Ads.await(() -> state.getInt("install_post_successful", 0) == 1 && !AdServer.received("POST device/").isEmpty());
		// Exactly one install report is expected, going from the referring package to this app and
		// typed by the referrer's source.
		assertEquals(1, Ads.count("POST ads/", "\"from\":\"com.other.game\",\"to\":\"com.meltetia.xuanfeng\",\"type\":\"banner\",\"install\":1"));
		assertTrue(AdServer.received("POST device/").get(0).contains("\"app_list\":[\"com.meltetia.xuanfeng\",\"com.example.turbokart\"]"));
	}

	@Test
	public void referrerParsing() throws Exception {
		// With no referrer, the type falls back to "direct" and the source package to an empty
		// string.
		refer(null);
		assertEquals("direct", state.getString("adv_type", null));
		assertEquals("", state.getString("fromPackage", null));
		// the last value needs no "&" after it
		refer("utm_source=mail&utm_medium=com.other.game");
		assertEquals("mail", state.getString("adv_type", null));
		assertEquals("com.other.game", state.getString("fromPackage", null));
		// The test ends only after the install report has gone through.
		Ads.await(() -> state.getInt("install_post_successful", 0) == 1);
	}

	private void refer(String referrer) {
		// The referrer extra may be null, as referrerParsing sends it.
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
		// Idling runs the queued broadcast delivery on the main looper, so the preferences are
		// written before the asserts read them.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
