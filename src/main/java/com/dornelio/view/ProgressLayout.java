/*
 * Builds a waiting overlay: a full-screen translucent layer holding a centred box with a spinner
 * and a line of text. Sizes are given for a WVGA design screen and rescaled to the current screen
 * by LayoutSize. Views get fixed resource ids so the dialog can look them up after fillUpInParent
 * adds them.
 */
package com.dornelio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dornelio.R;

public class ProgressLayout {
	private RelativeLayout _root;
	private RelativeLayout _bg;
	LayoutSize _progressbgSize = new LayoutSize(new LayoutSize.Data(
			Screen.WVGA, 0, 0, 263, 91, 800, 480));
	LayoutSize _waitSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, 95, 30, 180,
			38, 800, 480));
	LayoutSize _progressSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, 20, 15, 63, 63, 800, 480));

	public static ProgressLayout getLayout() {
		return new ProgressLayout();
	}

	public RelativeLayout fillUpInParent(Context context, RelativeLayout frame,
			Activity activity, String waitString) {
		// Calling this again on the same instance returns the existing root without adding a
		// second set of views.
		if (_root != null) {
			return _root;
		}

		LayoutFactory factory = new LayoutFactory(activity);

		_root = new RelativeLayout(context);
		_root.setId(R.id.id_progressbar_bg);
		factory.addChild(frame, _root, LayoutSize.getFullSize());
		 _root.setBackgroundDrawable(new ColorDrawable(0x3F000000));

		_bg = new RelativeLayout(context);
		_bg.setId(R.id.id_progressbar_smallbg);
		_bg.setBackgroundResource(R.drawable.progress_bg);
		factory.addChild(_root, _bg, _progressbgSize);
		// The rule is added after addChild because the params object only exists once addChild has
		// set it. Its zero margins let centring decide the position.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) _bg.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		// The text size is the box height divided by 1.6, then by density, giving sp. Example: a
		// height of 57 px at density 2 gives about 17.8.
		factory.addTextView(_bg,
				R.id.id_progressbar_wait, waitString,
				0xffffffff, _waitSize.getHeight() / 1.6f / factory._density,
				Gravity.LEFT, true, _waitSize);

		ProgressBar p = new ProgressBar(context);
		p.setId(R.id.id_progressbar);
		p.setIndeterminateDrawable(context.getResources().getDrawable(
				R.drawable.myprogress));
		factory.addChild(_bg, p, _progressSize);


		return _root;
	}
}
