package com.melverio.turbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.dornelio.Ads;
import com.dornelio.DorneLio;
import com.dornelio.activity.AppCatalog;
import com.dornelio.server.AdServer;
import com.meltetia.xuanfeng.MyActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

// the ad SDK's jobs as the game hands them over, through GameActivity's handler
@RunWith(RobolectricTestRunner.class)
public class GameActivityHandlerTest {

	@Test
	public void moreShareAndRecommendReachTheSdk() throws Exception {
		Ads.serve();
		// Every MediaPlayer the activity creates gets 60 s of media info, so the game's music can
		// prepare.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		MyActivity act = Robolectric.buildActivity(MyActivity.class).setup().get();
		// the game pays for no ads: the interstitial comes at most once an hour
		assertTrue(DorneLio.hasPaid());

		GameResourse.handlerMsg(HandlerID.SHOW_MORE, 0);
		Ads.settle();
		assertEquals(AppCatalog.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		GameResourse.handlerMsg(HandlerID.SHOW_SHARE, 0);
		Ads.settle();
		// The share image is copied to external storage under the package's name, and its size
		// must match the bundled asset.
		File copy = new File(Environment.getExternalStorageDirectory(), "publisher/promptImgs/com.meltetia.xuanfeng.jpg");
		assertEquals(act.getAssets().open("share.jpg").available(), copy.length());
		// The .nomedia file keeps the copied image out of the device's media scanner.
		assertTrue(new File(copy.getParentFile(), ".nomedia").exists());

		// after a race result: the first request prefetches the interstitial and its images
		GameResourse.handlerMsg(HandlerID.SHOW_RECOMMEND, 0);
		// Waits until the ad server has been asked for the interstitial's image.
		Ads.await(() -> !AdServer.received("GET img/v-turbokart.png").isEmpty());
	}
}
