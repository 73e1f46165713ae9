package com.dornelio.adapter.wrapper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelio.R;
import com.dornelio.activity.AppCatalog;
import com.dornelio.model.Icon;
import com.dornelio.model.PayAdvertiser;

import java.util.List;

/**
 * Holds the row's child views so findViewById runs once per inflated row rather than on every
 * redraw.
 */
public class MoreListeitemViewWrapper {
	private ImageView dorneLioListitemAppIcon;
	private TextView dorneLioListitemAppName, dorneLioListitemAppVendor, dorneLioListitemAppPrice;
	private List<PayAdvertiser> payAdvertisers;

	public MoreListeitemViewWrapper(View view, List<PayAdvertiser> payAdvertisers) {
		this.payAdvertisers = payAdvertisers;
		dorneLioListitemAppIcon = (ImageView)view.findViewById(R.id.dorneLioListitemAppIcon);
		dorneLioListitemAppName = (TextView)view.findViewById(R.id.dorneLioListitemAppName);
		dorneLioListitemAppVendor = (TextView)view.findViewById(R.id.dorneLioListitemAppVendor);
		dorneLioListitemAppPrice = (TextView)view.findViewById(R.id.dorneLioListitemAppPrice);
	}

	/**
	 * Besides binding the row, records its package as shown; the contains check keeps each package
	 * in the shared list once, however often the row is redrawn.
	 */
	public void drawListItem(int position) {
                PayAdvertiser myAdvertiser = payAdvertisers.get(position);
                List<String> shownPackages = AppCatalog.getShownPackanges();
		Icon.drawIcon(myAdvertiser.getAppIcon(), dorneLioListitemAppIcon, R.drawable.app_icon);
		dorneLioListitemAppName.setText(myAdvertiser.getAppName());
		dorneLioListitemAppVendor.setText(myAdvertiser.getAppVendor());
		dorneLioListitemAppPrice.setText(myAdvertiser.getAppPrice());
                String packageName = myAdvertiser.getPackageName();
                if(!shownPackages.contains(packageName)) {
                    shownPackages.add(packageName);
                }
	}

}
