package com.melverio.game.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.melverio.game.opengl.GL2DView;
import com.melverio.turbo.R;

/*
 * the game's content view, built in code: the GL view over the whole screen; its renderer is set by bindGame
 */
public class GameLayout {

	private Activity _activity;

	public GameLayout(Activity activity) {
		_activity = activity;
	}

	public View gen() {
		RelativeLayout layout = new RelativeLayout(_activity);
		GL2DView view = new GL2DView(_activity);
		view.setId(R.id.game_view);
		layout.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return layout;
	}
}
