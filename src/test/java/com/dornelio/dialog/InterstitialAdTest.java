package com.dornelio.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dornelio.Ads;
import com.dornelio.DorneLio;
import com.dornelio.IntervalMode;
import com.dornelio.R;
import com.dornelio.model.Icon;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.server.AdServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
	private Activity game;

	@Before
	public void setUp() throws Exception {
		Ads.serve();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// two seconds instead of ten minutes
		InterstitialAd.setShowInterval(2);
	}

	@Test
	public void showInterstitialPrefetchesThenShowsAndCloses() throws Exception {
		// The first call only prefetches, so no dialog opens yet.
		DorneLio.showInterstitial(game, true);
		assertNull(ShadowDialog.getLatestDialog());
		Ads.await(() -> !AdServer.received("GET img/v-turbokart.png").isEmpty());
		// showOne keeps asking until a dialog opens.
		Dialog dialog = showOne();
		assertTrue(dialog instanceof InterstitialAd && dialog.isShowing());
		Ads.await(() -> Ads.count("POST ads/", "\"to\":\"com.example.turbokart\",\"type\":\"interstitial\",\"show\":1") == 1);
		// The second child of the dialog's root closes it.
		ViewGroup content = dialog.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
		assertFalse(dialog.isShowing());
		// Closing leaves a refetch running; wait for it so later tests do not overlap it.
		refetched();
	}

	@Test
	public void atMostOneInterstitialPerIntervalKeptAcrossModes() throws Exception {
		Dialog first = showOne();
		first.dismiss();
		refetched();
		// Still inside the 2 s interval, so the same dialog is the latest.
		DorneLio.showInterstitial(game, true);
		assertSame(first, ShadowDialog.getLatestDialog());
		// an hour: 1.1 s more are not enough
		DorneLio.setIntervalMode(IntervalMode.Purchased);
		Thread.sleep(1100);
		DorneLio.showInterstitial(game, true);
		assertSame(first, ShadowDialog.getLatestDialog());
		// back to two seconds, only the share of the hour that passed counts
		DorneLio.setIntervalMode(IntervalMode.Default);
		InterstitialAd.setShowInterval(2);
		DorneLio.showInterstitial(game, true);
		assertSame(first, ShadowDialog.getLatestDialog());
		// 2 s more is past the 2 s interval wherever it is counted from.
		Thread.sleep(2000);
		showOne();
		refetched();
	}

	// the screen is portrait: the full-screen ad shows the vertical image, fetched as it opens when only the
	// horizontal one is there; a fetch that failed is tried again by the next one
	@Test
	public void aMissingVerticalImageIsFetchedWhenShownAndAgainAfterAFailure() throws Exception {
		// One second between ads keeps the retries short.
		InterstitialAd.setShowInterval(1);
		// as on a phone, a file that is not there decodes to nothing
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		DorneLio.showInterstitial(game, true);
		Ads.await(() -> !InterstitialAd.getPayAdvertisers().isEmpty());
		PayAdvertiser ad = InterstitialAd.getPayAdvertisers().get(0);
		Ads.await(() -> ad.getAppHImage().isIconDownload() && ad.getAppVImage().isIconDownload());
		// The vertical image is dropped from memory and disk, so only the horizontal one is left.
		Icon.recycleIcon(ad.getAppVImage());
		for (File f : new File(Environment.getExternalStorageDirectory(), "DorneLio").listFiles())
			if (f.getName().contains("v-turbokart"))
				f.delete();

		AdServer.answerError(true);
		// The dialog still opens while its vertical image fails.
		Dialog failed = showOne();
		// Two requests: the prefetch and the failed fetch on opening.
		Ads.await(() -> AdServer.received("GET img/v-turbokart.png").size() == 2);
		Ads.settle();
		failed.dismiss();
		AdServer.answerError(false);
		// With errors off, the next dialog fetches the image again and draws it.
		ImageView image = showOne().findViewById(R.id.interstitialFullScreenImageView);
		Ads.await(() -> image.getDrawable() != null);
	}

	private Dialog showOne() throws InterruptedException {
		Dialog before = ShadowDialog.getLatestDialog();
		// Up to 20 tries of about 300 ms each.
		for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == before; i++) {
			DorneLio.showInterstitial(game, true);
			Ads.settle();
		}
		assertNotSame(before, ShadowDialog.getLatestDialog());
		return ShadowDialog.getLatestDialog();
	}

	/** A shown dialog fetches the next interstitial: wait for it to end. */
	private static void refetched() throws InterruptedException {
		// A shown dialog refills the list; wait for that.
		Ads.await(() -> !InterstitialAd.getPayAdvertisers().isEmpty());
	}
}
