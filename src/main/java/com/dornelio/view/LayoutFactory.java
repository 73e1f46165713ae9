/*
 * Builds Android views and places them inside a RelativeLayout at pixel positions and sizes taken
 * from a LayoutSize. The constructor reads the default display's density, which callers use to
 * turn pixel sizes into text sizes. addTextView creates a TextView, attaches it to the given
 * group, and then applies id, text, colour, gravity and size.
 */
package com.dornelio.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LayoutFactory {
	protected Context _context;
	protected float _density;

	public LayoutFactory(Activity activity) {
		_context = activity;
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		_density = metrics.density;
	}

	protected void addChild(RelativeLayout l, View child, LayoutSize size) {
		child.setLayoutParams(getParams(size));
		l.addView(child);
	}

	/**
	 * Only left and top margins are set, so a child is placed by its offset from the parent's
	 * top-left corner unless the caller adds layout rules afterwards.
	 */
	protected RelativeLayout.LayoutParams getParams(LayoutSize size) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				size.getWidth(), size.getHeight());
		params.setMargins(size.getLeft(), size.getTop(), 0, 0);
		return params;
	}

	/**
	 * Returns null and creates nothing when the group is null; an id of zero or below and a null
	 * text leave those properties unset. A RelativeLayout parent gets params from size, while any
	 * other group type ignores size entirely.
	 */
	protected TextView addTextView(ViewGroup l, int id, String text,
			int textcolor, float textSize, int gravity, boolean singleLine,
			LayoutSize size) {
		TextView v = null;
		if (l == null) {
			return v;
		}
		v = new TextView(_context);
		if (l instanceof RelativeLayout) {
			addChild((RelativeLayout) l, v, size);
		} else {
			l.addView(v);
		}
		if (id > 0) {
			v.setId(id);
		}
		if (text != null) {
			v.setText(text);
		}
		if(singleLine){
			v.setSingleLine();
		}
		v.setTextColor(textcolor);
		v.setGravity(gravity);
		v.setTextSize(textSize);
		return v;
	}
}
