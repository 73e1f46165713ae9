/*
 * Draws a sky and three scrolling layers (clouds, bg1 and bg3). Each layer is shifted up by camera
 * y divided by 30, 9 or 4 and scrolled by camera deltaX over the same factor, so lower divisors
 * move faster. reset reloads every image for Param.season.
 */
package com.melverio.turbo.maingame;

import com.melverio.game.opengl.Bitmap;
import com.melverio.turbo.Param;
import com.melverio.turbo.maingame.background.RowBg;
import com.melverio.turbo.resource.pic.BgRes;

import javax.microedition.khronos.opengles.GL10;

public class BackGround {

	private Bitmap _sky;

	private RowBg _bg1, _bg3, _cloud;
	
	private RowBg _bg2;

	private TurboCamera _camera;

	private int _cameraYrate;

	private int _season;
	
	public BackGround(TurboCamera camera) {
		_camera = camera;
		_sky = BgRes.getSky(0);
		_bg1 = new RowBg(0);
		_bg3 = new RowBg(0);
		_cloud = new RowBg(1);
	}

	/**
	 * Layers are drawn back to front, and each push/pop pair keeps one layer's translation from
	 * reaching the next.
	 */
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		_sky.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(0, -TurboCamera.y / 30, 0);
		_cloud.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(0, -TurboCamera.y / 9, 0);
		_bg1.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(0, -TurboCamera.y / 4, 0);
		_bg3.draw(gl);
		gl.glPopMatrix();
	}

	public void reset() {
		_season = Param.season;
		_sky = BgRes.getSky(_season);
		_bg1.reset(BgRes.getBG1(_season));
		_bg3.reset(BgRes.getBG3(_season));
		_cloud.reset(BgRes.getCloud(_season));
	}

	/**
	 * Layers scroll by this frame's camera deltaX, so this needs a call every frame.
	 */
	public void updata() {
		int delta = TurboCamera.deltaX;
		_cloud.update(delta / 30f);
		_bg1.update(delta / 9f);
		_bg3.update(delta / 4f);
	}

}
