/*
 * Shows paid advertiser entries, grouped by app category, in a ViewPager of up to four tabs, each
 * backed by its own list and adapter. onCreate wires the tabs, shows a progress panel and starts a
 * background thread that asks Command.getMoreAd to fill allPayAdvertisers and post a result code
 * to the handler. On the main thread the handler drops apps that are already installed, derives
 * the categories and splits the ads among the tabs, then picks a random starting tab. Tab clicks
 * and page swipes both reach selectTab, so the highlight follows the visible page. onDestroy
 * reports the shown packages and frees icon bitmaps.
 */
package com.dornelio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dornelio.DorneLio;
import com.dornelio.R;
import com.dornelio.adapter.DorneLioAdapter;
import com.dornelio.adapter.SectionsPagerAdapter;
import com.dornelio.command.Command;
import com.dornelio.model.Icon;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.util.Util;
import com.dornelio.view.ProgressDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class AppCatalog extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Set in onCreate and returned by getInstance, so it points at the most recently created
     * activity.
     */
    private static AppCatalog instance;

    /**
     * Static and shared through getShownPackanges; onDestroy reports every entry, then clears the
     * list.
     */
    private static List<String> shownPackanges = new ArrayList<String>();

    /**
     * Built in onDestroy to hold one copy of this app's package name for each shown package, and
     * cleared after the report.
     */
    private static List<String> thisPackages = new ArrayList<String>();
    /**
     * Passed unchanged to Util.clickAdvEvent on every item click.
     */
    private static List<String> fromPackages = new ArrayList<String>();
    private static List<String> toPackages = new ArrayList<String>();

    /**
     * Count of ads requested from Command.getMoreAd.
     */
    private static final int FETCH_MORE_ADV_SIZE = 100;

    /**
     * Filled on the worker thread, then filtered and split on the main thread; payAdvertisers1 to
     * 4 back the adapters, so they are only added to, never replaced.
     */
    private List<PayAdvertiser> allPayAdvertisers = new ArrayList<PayAdvertiser>();
    private List<PayAdvertiser> payAdvertisers1 = new ArrayList<PayAdvertiser>();
    private List<PayAdvertiser> payAdvertisers2 = new ArrayList<PayAdvertiser>();
    private List<PayAdvertiser> payAdvertisers3 = new ArrayList<PayAdvertiser>();
    private List<PayAdvertiser> payAdvertisers4 = new ArrayList<PayAdvertiser>();

    private DorneLioAdapter dorneLioAdapter1;
    private DorneLioAdapter dorneLioAdapter2;
    private DorneLioAdapter dorneLioAdapter3;
    private DorneLioAdapter dorneLioAdapter4;

    private ListView moreListView1;
    private ListView moreListView2;
    private ListView moreListView3;
    private ListView moreListView4;

    private ViewPager viewPager;

    private RelativeLayout moreThanks;
    private RelativeLayout moreContent;
    private RelativeLayout moreNoAds;
    private RelativeLayout moreConnectionLost;
    private RelativeLayout moreProcessProgressBar;

    private Button tabButton1;
    private Button tabButton2;
    private Button tabButton3;
    private Button tabButton4;

    private LinearLayout tabLine1;
    private LinearLayout tabLine2;
    private LinearLayout tabLine3;
    private LinearLayout tabLine4;

    private ProgressDialog progressDialog;

    /**
     * The first four distinct categories, in order of first appearance; a null field means that
     * tab has no category.
     */
    private String categray1;
    private String categray2;
    private String categray3;
    private String categray4;

    /**
     * Removes ads for installed packages through the iterator, which avoids a
     * ConcurrentModificationException, then derives the categories from what remains, so a
     * category whose apps are all installed gets no tab.
     */
    private void filterPackage() {
        List<String> packages = Util.getInstalledPackageNames(this);
        for (Iterator<PayAdvertiser> iter = allPayAdvertisers.iterator(); iter.hasNext();) {
            PayAdvertiser payAdvertiser = iter.next();
            if (packages.contains(payAdvertiser.getPackageName())) {
                iter.remove();
            }
        }
        sortCategray();
    }

    public static AppCatalog getInstance() {
        return instance;
    }

    public static List<String> getShownPackanges() {
        return shownPackanges;
    }

    /**
     * Highlights the underline and text of tab index 0 to 3 and greys out the other tabs; any
     * other index greys out all four.
     */
    private void selectTab(int index) {
        LinearLayout[] lines = {tabLine1, tabLine2, tabLine3, tabLine4};
        Button[] tabs = {tabButton1, tabButton2, tabButton3, tabButton4};

        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                lines[i].setVisibility(View.VISIBLE);
                tabs[i].setTextColor(getResources().getColor(R.color.app_categray_color));
            } else {
                lines[i].setVisibility(View.INVISIBLE);
                tabs[i].setTextColor(getResources().getColor(R.color.tab_name_color));
            }
        }
    }

    /**
     * Only tabs 0 to 2 with content are random candidates. Example: lists 1 and 3 non-empty gives
     * [0, 2], which is shuffled, and the first entry is shown. With no candidates it goes to tab 3
     * if list 4 has ads, otherwise to tab 0. The highlight is then set by onPageSelected when the
     * page actually changes.
     */
    private void setRandomTab() {
        List<Integer> tabs = new LinkedList<Integer>();
        if (!payAdvertisers1.isEmpty()) tabs.add(0);
        if (!payAdvertisers2.isEmpty()) tabs.add(1);
        if (!payAdvertisers3.isEmpty()) tabs.add(2);
        Collections.shuffle(tabs);
        if (tabs.size() > 0) viewPager.setCurrentItem(tabs.get(0), true);
        else if (payAdvertisers4.size() == 0) viewPager.setCurrentItem(0, true);
        else viewPager.setCurrentItem(3, true);
    }

    /**
     * Each ad goes to the first tab whose category matches it. Ads of a fifth or later category
     * land in no list.
     */
    private void sortAds()
    {
        for (PayAdvertiser payAdvertiser : allPayAdvertisers) {
            String categray = payAdvertiser.getAppCategray();
            // The null checks cover fewer than four categories, where the later categray fields
            // stay unset.
            if ((categray1 != null) && categray.equals(categray1)) payAdvertisers1.add(payAdvertiser);
            else if ((categray2 != null) && categray.equals(categray2)) payAdvertisers2.add(payAdvertiser);
            else if ((categray3 != null) && categray.equals(categray3)) payAdvertisers3.add(payAdvertiser);
            else if ((categray4 != null) && categray.equals(categray4)) payAdvertisers4.add(payAdvertiser);
        }

        setRandomTab();
    }

    /**
     * Collects distinct categories in first-seen order. Example: categories Games, Tools, Games,
     * News give categray1 Games, categray2 Tools and categray3 News; categray4 stays null and
     * tabButton4 keeps its layout text.
     */
    private void sortCategray() {
        List<String> categrays = new ArrayList<String>();
        for (PayAdvertiser payAdvertiser : allPayAdvertisers) {
            String cartegray = payAdvertiser.getAppCategray();
            if (!categrays.contains(cartegray)) {
                categrays.add(cartegray);
            }
        }

        if (categrays.size() >= 1) {
            categray1 = categrays.get(0);
            tabButton1.setText(categray1);
        }
        if (categrays.size() >= 2) {
            categray2 = categrays.get(1);
            tabButton2.setText(categray2);
        }
        if (categrays.size() >= 3) {
            categray3 = categrays.get(2);
            tabButton3.setText(categray3);
        }
        if (categrays.size() >= 4) {
            categray4 = categrays.get(3);
            tabButton4.setText(categray4);
        }
    }

    /**
     * Created on the main thread with no explicit looper, so messages posted by the worker are
     * handled on the UI thread, where views may be touched.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The progress panel is hidden for every result code, and nulling the field stops it
            // from being hidden twice.
            if (progressDialog != null) {
                progressDialog.showProgress(false);
                progressDialog = null;
            }
            switch (msg.what) {
                case Command.COMMAND_SUCCESS_MESSAGE:
                    filterPackage();
                    // Empty after filtering means every offered app is already installed, so the
                    // thanks panel replaces the content.
                    if (allPayAdvertisers.size() == 0) {
                        moreThanks.setVisibility(View.VISIBLE);
                        moreContent.setVisibility(View.GONE);
                    } else {
                        sortAds();
                        dorneLioAdapter1.notifyDataSetChanged();
                        dorneLioAdapter2.notifyDataSetChanged();
                        dorneLioAdapter3.notifyDataSetChanged();
                        dorneLioAdapter4.notifyDataSetChanged();
                    }
                    break;
                case Command.COMMAND_ERROR_MESSAGE:
                    moreConnectionLost.setVisibility(View.VISIBLE);
                    moreContent.setVisibility(View.GONE);
                    break;
                case Command.COMMAND_NO_ADS_MESSAGE:
                    moreNoAds.setVisibility(View.VISIBLE);
                    moreContent.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the thread started in onCreate. The handler then receives one of the Command message
     * codes.
     */
    private Runnable getMoreAdvRunnable = new Runnable() {
        public void run() {
            Command.getMoreAd(FETCH_MORE_ADV_SIZE, allPayAdvertisers, handler);
        }
    };

    /**
     * Moves the pager and sets the highlight directly; the page change also triggers
     * onPageSelected.
     */
    @Override
    public void onClick(View view) {
        if (view == tabButton1) {
            viewPager.setCurrentItem(0, true);
            selectTab(0);
        } else if (view == tabButton2) {
            viewPager.setCurrentItem(1, true);
            selectTab(1);
        } else if (view == tabButton3) {
            viewPager.setCurrentItem(2, true);
            selectTab(2);
        } else if (view == tabButton4) {
            viewPager.setCurrentItem(3, true);
            selectTab(3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DorneLio.register(this);

        // requestFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.more_activity);
        // Assigned only after the layout is set.
        AppCatalog.instance = this;

        moreContent = (RelativeLayout)findViewById(R.id.moreContent);
        moreConnectionLost = (RelativeLayout)findViewById(R.id.moreConnectionLost);
        moreNoAds  = (RelativeLayout)findViewById(R.id.moreNoAds);
        moreThanks = (RelativeLayout)findViewById(R.id.moreThanks);

        // When offline, only the connection-lost panel is shown; the pager, tabs, adapters and
        // progress dialog stay null and no fetch is started.
        if (Util.isNetworkReady(getApplicationContext())) {
            SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this);

            moreProcessProgressBar = (RelativeLayout)findViewById(R.id.moreProcessProgressBar);

            viewPager = (ViewPager) findViewById(R.id.pager);
            viewPager.setAdapter(sectionsPagerAdapter);
            viewPager.setOnPageChangeListener(this);

            tabButton1 = (Button) findViewById(R.id.tabButton1);
            tabButton1.setOnClickListener(this);
            tabButton2 = (Button) findViewById(R.id.tabButton2);
            tabButton2.setOnClickListener(this);
            tabButton3 = (Button) findViewById(R.id.tabButton3);
            tabButton3.setOnClickListener(this);
            tabButton4 = (Button) findViewById(R.id.tabButton4);
            tabButton4.setOnClickListener(this);

            tabLine1 = (LinearLayout) findViewById(R.id.tabLine1);
            tabLine2 = (LinearLayout) findViewById(R.id.tabLine2);
            tabLine3 = (LinearLayout) findViewById(R.id.tabLine3);
            tabLine4 = (LinearLayout) findViewById(R.id.tabLine4);

            // The list views come from the pager adapter, so they can only be read after it is
            // constructed.
            moreListView1 = sectionsPagerAdapter.getListView1();
            moreListView2 = sectionsPagerAdapter.getListView2();
            moreListView3 = sectionsPagerAdapter.getListView3();
            moreListView4 = sectionsPagerAdapter.getListView4();

            // Each adapter wraps the same-numbered list, which is why the handler only needs
            // notifyDataSetChanged after sortAds.
            dorneLioAdapter1 = new DorneLioAdapter(this, payAdvertisers1);
            moreListView1.setAdapter(dorneLioAdapter1);
            moreListView1.setOnItemClickListener(this);
            dorneLioAdapter2 = new DorneLioAdapter(this, payAdvertisers2);
            moreListView2.setAdapter(dorneLioAdapter2);
            moreListView2.setOnItemClickListener(this);
            dorneLioAdapter3 = new DorneLioAdapter(this, payAdvertisers3);
            moreListView3.setAdapter(dorneLioAdapter3);
            moreListView3.setOnItemClickListener(this);
            dorneLioAdapter4 = new DorneLioAdapter(this, payAdvertisers4);
            moreListView4.setAdapter(dorneLioAdapter4);
            moreListView4.setOnItemClickListener(this);

            // The progress panel is shown before the worker starts, so the handler always finds a
            // dialog to hide.
            progressDialog = new ProgressDialog(this, moreProcessProgressBar, "Loading...");
            progressDialog.showProgress(true);
            new Thread(getMoreAdvRunnable).start();
        } else {
            moreConnectionLost.setVisibility(View.VISIBLE);
            moreContent.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the shown ads once per activity instance, then recycles the icon of each ad still in
     * allPayAdvertisers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shownPackanges.size() > 0) {
            // one entry of this app's package per shown package
            for(int i=0; i < shownPackanges.size(); i++) {
                thisPackages.add(getPackageName());
            }
            // Both exceptions are only printed, and the lists are cleared afterwards either way.
            try {
                Command.shownAd(thisPackages, shownPackanges, Command.AdType.MORE);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            thisPackages.clear();
            shownPackanges.clear();
        }
        for (PayAdvertiser payAdvertiser : allPayAdvertisers) {
            Icon.recycleIcon(payAdvertiser.getAppIcon());
        }
    }

    /**
     * The list is chosen by the pager's current page, not by parent, and position indexes into it;
     * any page other than 0 to 2 falls through to list 4.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayAdvertiser payAdvertiser = null;
        if (viewPager.getCurrentItem() == 0) {
            payAdvertiser = payAdvertisers1.get(position);
        } else if (viewPager.getCurrentItem() == 1) {
            payAdvertiser = payAdvertisers2.get(position);
        } else if (viewPager.getCurrentItem() == 2) {
            payAdvertiser = payAdvertisers3.get(position);
        } else {
            payAdvertiser = payAdvertisers4.get(position);
        }

        // Passes the ad's URL and package name with the shared fromPackages and toPackages lists
        // to Util.clickAdvEvent.
        if (payAdvertiser != null) {
            Util.clickAdvEvent(this, payAdvertiser.getAppUrl(), payAdvertiser.getPackageName(),
                                            fromPackages, toPackages, Command.AdType.MORE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the tab highlight in step with swipes and with programmatic setCurrentItem calls.
     */
    @Override
    public void onPageSelected(int page) {
        if (page == 0) {
            selectTab(0);
        } else if (page == 1) {
            selectTab(1);
        } else if (page == 2) {
            selectTab(2);
        } else if (page == 3) {
            selectTab(3);
        }
    }
}
