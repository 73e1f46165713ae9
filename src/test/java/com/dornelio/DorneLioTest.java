/*
 * Tests the SDK's register and notification-ad flow against the local ad server that setUp starts
 * through Ads.serve. The first test registers an activity, waits for one notification and one show
 * report, then checks the register ping, the notify query, the icon download, the posted
 * notification and the record kept on external storage. The second test writes that record itself
 * to set the last notify time and the apps already notified, then runs initNotificationAd. The
 * helpers rndata, read and write share one file holding a single line of Base64-encoded UTF-8
 * JSON.
 */
package com.dornelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import com.dornelio.notification.NotificationAd;
import com.dornelio.server.AdServer;
import com.dornelio.util.Base64;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DorneLioTest {
	private static final long HOUR = 3600 * 1000;
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications = shadowOf(
			(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	@Before
	public void setUp() throws Exception {
		Ads.serve();
	}

	@Test
	public void registerPingsAndPostsOneNotificationAd() throws Exception {
		// register runs once a process; the tests share one
		java.lang.reflect.Field registered = DorneLio.class.getDeclaredField("registered");
		registered.setAccessible(true);
		// The target is null because the field is static; setting it to false lets this test
		// register even if another test in the process already did.
		registered.set(null, false);
		DorneLio.register(Robolectric.buildActivity(Activity.class).setup().get());
		// count finds the fragment across all POST ads/ bodies, so a second show report would make
		// it 2 and the wait would time out.
		Ads.await(() -> notifications.size() == 1
				&& Ads.count("POST ads/", "\"to\":\"com.example.turbokart\",\"type\":\"notify\",\"show\":1") == 1);
		String ping = AdServer.received("POST register/").get(0);
		assertTrue(ping, ping.contains("\"to\":\"com.meltetia.xuanfeng\"") && ping.contains("\"type\":\"direct\"")
				&& ping.contains("\"os_type\":\"android\""));
		assertTrue(AdServer.received("GET notify/").get(0).contains("notify=1"));
		assertEquals(1, AdServer.received("GET img/icon-turbokart.png").size());
		// The notification was posted with id 1.
		Notification n = notifications.getNotification(1);
		assertEquals("Turbo Kart", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("http://market.example/turbokart", shadowOf(n.contentIntent).getSavedIntent().getDataString());
		JSONObject kept = read();
		assertEquals(1, kept.getInt("com.example.turbokart"));
		// notify.time is written when the notification is posted, so it must lie within the last
		// hour.
		assertTrue(System.currentTimeMillis() - kept.getLong("notify.time") < HOUR);
	}

	@Test
	public void notificationAdWaitsTwentyFourHoursAndNotifiesAnAppOnce() throws Exception {
		// 23 hours is inside the 24-hour wait, so after settling no notify request may have gone
		// out.
		write(new JSONObject().put("notify.time", System.currentTimeMillis() - 23 * HOUR));
		NotificationAd.initNotificationAd();
		Ads.settle();
		assertEquals(0, AdServer.received("GET notify/").size());

		// 25 hours is past the wait, so the notify request is sent; the offered app is already
		// stored with count 1, so nothing is posted.
		write(new JSONObject().put("notify.time", System.currentTimeMillis() - 25 * HOUR).put("com.example.turbokart", 1));
		NotificationAd.initNotificationAd();
		Ads.await(() -> AdServer.received("GET notify/").size() == 1);
		// Settling after the request leaves time for a notification that must not appear.
		Ads.settle();
		assertEquals(0, notifications.size());
	}

	private static File rndata() {
		return new File(Environment.getExternalStorageDirectory(), "publisher/rndata");
	}

	private static JSONObject read() throws Exception {
		// Reverses write: decodes the file's first line from Base64, then parses it as JSON.
		return new JSONObject(new String(Base64.decode(Files.readAllLines(rndata().toPath()).get(0)), "UTF-8"));
	}

	private static void write(JSONObject kept) throws Exception {
		rndata().getParentFile().mkdirs();
		Files.write(rndata().toPath(), Base64.encode(kept.toString().getBytes("UTF-8")).getBytes("UTF-8"));
	}
}
