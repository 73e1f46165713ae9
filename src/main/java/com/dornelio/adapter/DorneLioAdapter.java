package com.dornelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dornelio.R;
import com.dornelio.activity.AppCatalog;
import com.dornelio.adapter.wrapper.MoreListeitemViewWrapper;
import com.dornelio.model.PayAdvertiser;

import java.util.List;

/**
 * Rows are drawn from the same list passed to the superclass, so changes to that list show after
 * notifyDataSetChanged.
 */
public class DorneLioAdapter extends ArrayAdapter<PayAdvertiser> {
	private List<PayAdvertiser> payAdvertisers;

	public DorneLioAdapter (Context context, List<PayAdvertiser> advertisers) {
		super(context, R.layout.more_listitem, advertisers);
		payAdvertisers = advertisers;
	}

	@Override
	public int getCount() {
		return payAdvertisers.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		MoreListeitemViewWrapper wrapper = null;
		
		// A recycled row already carries its wrapper as its tag; only a fresh row needs inflating
		// and a new wrapper.
		if(row == null)
		{
			LayoutInflater inflater = (LayoutInflater)AppCatalog.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.more_listitem, parent, false);
			wrapper = new MoreListeitemViewWrapper(row, payAdvertisers);

			row.setTag(wrapper);
		}else {
			wrapper = (MoreListeitemViewWrapper)row.getTag();
		}
		
		wrapper.drawListItem(position);
		return row;
	}
}
