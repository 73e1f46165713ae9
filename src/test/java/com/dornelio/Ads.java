package com.dornelio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.dornelio.server.AdServer;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Test help: the ad-server stand-in, and waiting for the SDK's HTTP threads. */
public class Ads {

	/** Before any SDK call: Command reads the server's address once. */
	public static void serve() throws Exception {
		// Set before any SDK call, since Command reads the address only once.
		System.setProperty("dornelio.base_url", AdServer.start());
		// Clears what the last test left on the shared server.
		AdServer.reset();
		// each test has a new Application; DorneLio would keep the first one
		DorneLio.setDorneLioContext(RuntimeEnvironment.getApplication());
		// The SDK keeps its files under external storage, which must read as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Runs the main looper until the condition holds (5 s at most). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			// Idling first delivers what SDK threads posted to the main looper before the
			// condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Checked after the condition, so a condition that holds on the last pass still
			// succeeds.
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}

	/** Runs the main looper for a while, for what should not happen. */
	public static void settle() throws InterruptedException {
		// About 300 ms (15 × 20 ms) of looper runs, long enough for an unwanted request or dialog
		// to show.
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** How often part occurs in what came in as request. */
	public static int count(String request, String part) {
		// Limit -1 keeps trailing empty pieces, so a part at the very end counts: "a,b," split on
		// "," gives 3 pieces and a count of 2. Pattern.quote makes quotes and dots match
		// literally.
		return String.join("", AdServer.received(request)).split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
