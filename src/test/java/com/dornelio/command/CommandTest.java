/*
 * Checks how the ad commands talk to a local ad server and what they make of its answers. Each
 * test starts the server, fires requests through Command with lists to be filled, then polls with
 * Ads.await until the server has logged a request or the lists reach the expected sizes, because
 * the results arrive after the calls return. The first test inspects the query string and the
 * authorization the server saw. The second checks how the fields of each ad kind map onto
 * PayAdvertiser, including which image and text fields stay null.
 */
package com.dornelio.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.dornelio.Ads;
import com.dornelio.DorneLio;
import com.dornelio.IntervalMode;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.server.AdServer;
import com.dornelio.util.DeviceInformation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {
	/**
	 * Main-looper handler handed to each Command call.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Base URL returned by AdServer.start; image URLs in the answers are expected to be this
	 * prefix followed by the image path.
	 */
	private String base;

	@Before
	public void setUp() throws Exception {
		Ads.serve();
		base = AdServer.start();
	}

	@Test
	public void adRequestsCarryDeviceAppPaymentAndAuth() throws Exception {
		DeviceInformation.getDeviceInformation(DorneLio.getContext());
		// Purchased mode is set only around the request so the query carries pay=1, then put back
		// to Default so the other tests see the default mode.
		DorneLio.setIntervalMode(IntervalMode.Purchased);
		Command.getMoreAd(7, new ArrayList<PayAdvertiser>(), handler);
		DorneLio.setIntervalMode(IntervalMode.Default);
		// Waits until at least one GET to ads/ is logged, since the request goes out
		// asynchronously.
		Ads.await(() -> !AdServer.received("GET ads/").isEmpty());
		String query = AdServer.received("GET ads/").get(0);
		// The count 7 given to getMoreAd becomes more=7 and Purchased mode gives pay=1; the rest
		// describe the app and the device after DeviceInformation has run.
		for (String param : new String[] { "more=7", "pay=1", "pkg=com.meltetia.xuanfeng", "os_type=android",
				"sdk_version=1.0.0", "android_sdk=35", "lang=en", "country=US" }) {
			// The full query is the failure message, so a missing parameter shows what was
			// actually sent.
			assertTrue(query, query.contains(param));
		}
		// the publisher's key and secret, both empty here
		assertEquals(":", AdServer.auth());
	}

	@Test
	public void answersBecomeAdvertisers() throws Exception {
		List<PayAdvertiser> more = new ArrayList<PayAdvertiser>();
		List<PayAdvertiser> interstitial = new ArrayList<PayAdvertiser>();
		List<PayAdvertiser> notify = new ArrayList<PayAdvertiser>();
		Command.getMoreAd(2, more, handler);
		Command.getInterstitialAd(interstitial, handler);
		Command.getNotificationAd(1, notify, handler);
		// Waits for the counts asked for: two "more" ads, one interstitial and one notification
		// ad.
		Ads.await(() -> more.size() == 2 && interstitial.size() == 1 && notify.size() == 1);

		PayAdvertiser kart = more.get(0);
		assertEquals("Turbo Kart", kart.getAppName());
		assertEquals("com.example.turbokart", kart.getPackageName());
		assertEquals("http://market.example/turbokart", kart.getAppUrl());
		assertEquals("Racing", kart.getAppCategray());
		assertEquals(90, kart.getAppWeight());
		assertEquals("Example Games", kart.getAppVendor());
		assertEquals("FREE", kart.getAppPrice());
		assertEquals("$0.99", more.get(1).getAppPrice());
		// The answer's image path is joined to the server base, e.g. base +
		// "img/icon-turbokart.png".
		assertEquals(base + "img/icon-turbokart.png", kart.getAppIcon().getIconUrl());
		// "More" ads carry an icon but no horizontal image; interstitials carry horizontal and
		// vertical images but no icon or price; notification ads carry a description and icon but
		// no category.
		assertNull(kart.getAppHImage());

		PayAdvertiser banner = interstitial.get(0);
		assertEquals(base + "img/h-turbokart.png", banner.getAppHImage().getIconUrl());
		assertEquals(base + "img/v-turbokart.png", banner.getAppVImage().getIconUrl());
		assertNull(banner.getAppIcon());
		assertNull(banner.getAppPrice());

		assertEquals("Drift through twelve tracks.", notify.get(0).getDescription());
		assertEquals(base + "img/icon-turbokart.png", notify.get(0).getAppIcon().getIconUrl());
		assertNull(notify.get(0).getAppCategray());
	}
}
