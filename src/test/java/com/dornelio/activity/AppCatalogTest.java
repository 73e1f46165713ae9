/*
 * Tests the app catalog activity with the local ad server. The first test starts the catalog
 * through showCatalog and installs two packages before building it, so they drop out of the lists.
 * It then checks that three category tabs hold the remaining apps in order and the fourth is
 * empty, that the tab buttons and the pager move together with their underline, and that each
 * shown package is reported once after destroy. The second test builds a new catalog for each
 * server or network state and checks which panel takes the place of the content.
 */
package com.dornelio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dornelio.Ads;
import com.dornelio.DorneLio;
import com.dornelio.R;
import com.dornelio.adapter.SectionsPagerAdapter;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.server.AdServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppCatalogTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		Ads.serve();
	}

	@Test
	public void catalogShowsAppsNotInstalledByCategoryAndReportsThem() throws Exception {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		DorneLio.showCatalog(game, true);
		// The shadow records the intent without launching anything, so the catalog is built from
		// it further down.
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(AppCatalog.class.getName(), started.getComponent().getClassName());
		install("com.example.blocktower");
		// the only Action app: no tab is left for its category
		install("com.example.skyrunner");
		ActivityController<AppCatalog> controller = Robolectric.buildActivity(AppCatalog.class, started).setup();
		AppCatalog catalog = controller.get();
		ViewPager pager = catalog.findViewById(R.id.pager);
		SectionsPagerAdapter pages = (SectionsPagerAdapter) pager.getAdapter();
		// Ads arrive on an HTTP thread, so the test waits until the first list has rows.
		Ads.await(() -> pages.getListView1().getAdapter().getCount() > 0);
		assertTrue(AdServer.received("GET ads/").get(0).contains("more=100"));
		// There are four tab buttons, but only three tabs are named; the fourth list must stay
		// empty.
		int[] buttons = { R.id.tabButton1, R.id.tabButton2, R.id.tabButton3, R.id.tabButton4 };
		String[] tabs = { "Racing", "Casual", "Puzzle" };
		String[][] apps = { { "com.example.turbokart", "com.example.motorally" }, { "com.example.fruitmatch" },
				{ "com.example.wordgarden" } };
		for (int i = 0; i < 3; i++) {
			assertEquals(tabs[i], ((Button) catalog.findViewById(buttons[i])).getText().toString());
			assertEquals(List.of(apps[i]), packages(pages, i));
		}
		assertTrue(packages(pages, 3).isEmpty());

		// A button click moves the pager to its page and shows that page's underline.
		catalog.findViewById(R.id.tabButton2).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, catalog.findViewById(R.id.tabLine2).getVisibility());
		pager.setCurrentItem(3);
		assertEquals(View.VISIBLE, catalog.findViewById(R.id.tabLine4).getVisibility());
		assertEquals(View.INVISIBLE, catalog.findViewById(R.id.tabLine2).getVisibility());

		Ads.await(() -> !AppCatalog.getShownPackanges().isEmpty());
		List<String> shown = new ArrayList<String>(AppCatalog.getShownPackanges());
		controller.pause().stop().destroy();
		// The show reports are sent once the catalog is destroyed; the count must equal the number
		// of shown packages, and the loop then requires exactly one report for each of them.
		Ads.await(() -> Ads.count("POST ads/", "\"type\":\"more\",\"show\":1") == shown.size());
		for (String pkg : shown) {
			assertEquals(1, Ads.count("POST ads/", "\"from\":\"com.meltetia.xuanfeng\",\"to\":\"" + pkg + "\",\"type\":\"more\""));
		}
	}

	@Test
	public void catalogPanelsForErrorNoAdsAllInstalledAndNoNetwork() throws Exception {
		// Each server flag is cleared before the next case, so only one condition applies at a
		// time.
		AdServer.answerError(true);
		assertPanel(R.id.moreConnectionLost);
		AdServer.answerError(false);
		AdServer.answerNoAds(true);
		assertPanel(R.id.moreNoAds);
		AdServer.answerNoAds(false);
		// Once every offered package is installed, nothing is left to show, so the thanks panel
		// appears.
		for (String pkg : AdServer.packages()) {
			install(pkg);
		}
		assertPanel(R.id.moreThanks);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// The request count is taken first: with no active network, the catalog must show
		// connection lost without sending another GET ads/.
		int requests = AdServer.received("GET ads/").size();
		assertPanel(R.id.moreConnectionLost);
		assertEquals(requests, AdServer.received("GET ads/").size());
	}

	private static void assertPanel(int panel) throws InterruptedException {
		AppCatalog catalog = Robolectric.buildActivity(AppCatalog.class).setup().get();
		Ads.await(() -> catalog.findViewById(panel).getVisibility() == View.VISIBLE);
		// Whenever a panel shows, the content view is gone.
		assertEquals(View.GONE, catalog.findViewById(R.id.moreContent).getVisibility());
	}

	private static List<String> packages(SectionsPagerAdapter pages, int tab) {
		// The tab index picks one of the four list views; each row is a PayAdvertiser.
		ListAdapter list = new ListView[] { pages.getListView1(), pages.getListView2(),
				pages.getListView3(), pages.getListView4() }[tab].getAdapter();
		List<String> packages = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			packages.add(((PayAdvertiser) list.getItem(i)).getPackageName());
		}
		return packages;
	}

	private void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		shadowOf(app.getPackageManager()).installPackage(info);
	}
}
