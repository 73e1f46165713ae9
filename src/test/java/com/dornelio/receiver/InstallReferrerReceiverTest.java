package com.dornelio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.meltetia.xuanfeng.CmgameApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {

	@Test
	public void referrerBroadcastStoresSourceAndFromPackage() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof CmgameApplication);
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.putExtra("referrer", "utm_source=banner&utm_medium=com.other.game&"));
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences state = app.getSharedPreferences("DorneLioAdvertiserState", Context.MODE_PRIVATE);
		assertEquals("banner", state.getString("adv_type", null));
		assertEquals("com.other.game", state.getString("fromPackage", null));
	}
}
