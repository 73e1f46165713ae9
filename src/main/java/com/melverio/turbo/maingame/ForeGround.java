/*
 * Wraps a single RowBg layer: reset loads the image for Param.season, and updata scrolls it by the
 * given rate times 1.1.
 */
package com.melverio.turbo.maingame;

import com.melverio.turbo.Param;
import com.melverio.turbo.maingame.background.RowBg;
import com.melverio.turbo.resource.pic.BgRes;

import javax.microedition.khronos.opengles.GL10;

public class ForeGround {

	private RowBg _fg;

	private int _season;

	
	public ForeGround() {
		_fg = new RowBg(3);
	}
	
	public void draw(GL10 gl) {

		_fg.draw(gl);
	}

	public void reset() {
		_season = Param.season;

		_fg.reset(BgRes.getFG(_season));

	}

	public void updata(float rate) {
		_fg.update(rate * 1.1f);

	}
}
