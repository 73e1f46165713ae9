package com.dornelio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dornelio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link PagerAdapter} that holds four tab views, each with its own list.
 */
public class SectionsPagerAdapter extends PagerAdapter {
	private List<View> tabViews = new ArrayList<View>();
	private View tabView1;
	private View tabView2;
	private View tabView3;
	private View tabView4;

	/**
	 * All four tab views are inflated up front and kept for the adapter's life, so each position
	 * always maps to the same view and its list.
	 */
	public SectionsPagerAdapter(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		tabView1 = inflater.inflate(R.layout.game_list_region, null);
		tabView2 = inflater.inflate(R.layout.game_list_region, null);
		tabView3 = inflater.inflate(R.layout.game_list_region, null);
		tabView4 = inflater.inflate(R.layout.game_list_region, null);
		tabViews.add(tabView1);
		tabViews.add(tabView2);
		tabViews.add(tabView3);
		tabViews.add(tabView4);
	}
	
	/**
	 * Only detaches the view from the pager; it stays in tabViews and instantiateItem adds it
	 * back.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView(tabViews.get(position));
	}

	@Override
	public int getCount() {
		return tabViews.size();
	}

    /**
     * Each getter looks up moreList in its own tab view, since all four share the game_list_region
     * layout.
     */
    public ListView getListView1() {
    	return (ListView) tabView1.findViewById(R.id.moreList);
    }
    
    public ListView getListView2() {
    	return (ListView) tabView2.findViewById(R.id.moreList);
    }
    
    public ListView getListView3() {
    	return (ListView) tabView3.findViewById(R.id.moreList);
    }
    
    public ListView getListView4() {
    	return (ListView) tabView4.findViewById(R.id.moreList);
    }

	/**
	 * The view itself is the page key, which isViewFromObject compares by identity.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager)container).addView(tabViews.get(position), 0);
		return tabViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

}
