package com.dornelio.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.dornelio.R;

public class ProgressDialog {
	public static final int TYPE_VISIT = 1;
	public static final int TYPE_NOTHING = 0;
	private View _dialog;
	private Activity _activity;
	private RelativeLayout parent;
	private ProgressLayout _progressLayout;

	private RelativeLayout _progressbg;

	/**
	 * Screen.CURRENT_SCREEN is set first because ProgressLayout's field initializers build
	 * LayoutSize objects that read it. Without this step, creating the layout would fail on a null
	 * screen. The overlay starts with its inner box hidden.
	 */
	public ProgressDialog(Activity activity, RelativeLayout parent,
			String waitString) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		Screen.CURRENT_SCREEN = new Screen(metrics.widthPixels,
				metrics.heightPixels);

		_activity = activity;
		this.parent = parent;
		_progressLayout = ProgressLayout.getLayout();
		_progressLayout.fillUpInParent(_activity, parent, activity, waitString);
		_dialog = activity.findViewById(R.id.id_progressbar_bg);
		// swallow clicks so they don't reach the views underneath
		_dialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		_progressbg = (RelativeLayout) _dialog
				.findViewById(R.id.id_progressbar_smallbg);
		_progressbg.setVisibility(View.INVISIBLE);
	}

	/**
	 * Passing true shows the inner box with the spinner. Passing false hides it and detaches the
	 * whole overlay from the parent.
	 */
	public void showProgress(boolean b) {
		if (b) {
			_progressbg.setVisibility(View.VISIBLE);
		} else {
			_progressbg.setVisibility(View.INVISIBLE);
			parent.removeView(_dialog);
		}
	}
}
