package com.melverio.turbo.maingame.road;

import android.graphics.Rect;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.Game;
import com.melverio.turbo.resource.pic.RoadRes;

import javax.microedition.khronos.opengles.GL10;

/**
 * one piece of ground in world units, y up: a cliff of mid tiles between two
 * caps, or a floating slab of slab tiles. bottom of the rect is the surface,
 * top is the lower edge of the picture.
 */
public class RoadUnit {

	private Rect _rect;
	private int _season;
	private boolean _isSlab;
	private int _tiles;
	private int _length;
	private int _typeRate;

	// left cap, mid tiles, right cap (cliff) or the slab tiles, picked at the first draw
	private Bitmap[] _pics;

	public RoadUnit(int season, boolean isSlab, int left, int bottom, int tiles) {
		_season = season;
		_isSlab = isSlab;
		_tiles = tiles;
		int w = isSlab ? RoadRes.getSlabFix(season, RoadRes.WIDTH) : RoadRes.getCliffFix(season, RoadRes.WIDTH);
		int h = isSlab ? RoadRes.getSlabFix(season, RoadRes.BOTTOM) : RoadRes.getCliffFix(season, RoadRes.BOTTOM);
		_rect = new Rect(left, bottom - h, left + tiles * w, bottom);
		// scenery length class 1..4: a cliff has one more tile than its class
		_length = Math.min(4, isSlab ? tiles : tiles - 1);
		_typeRate = Game.getRandom().nextInt(100);
	}

	private void choosePics() {
		if (_isSlab) {
			_pics = new Bitmap[_tiles];
			for (int i = 0; i < _tiles; i++) {
				_pics[i] = RoadRes.getSlab(_season);
			}
		} else {
			_pics = new Bitmap[_tiles + 2];
			_pics[0] = RoadRes.getCliffLeft(_season);
			for (int i = 1; i <= _tiles; i++) {
				_pics[i] = RoadRes.getCliffMid(_season);
			}
			_pics[_tiles + 1] = RoadRes.getCliffRight(_season);
		}
	}

	public void draw(GL10 gl) {
		if (_pics == null) {
			choosePics();
		}
		SeasonDraw scenery = RoadSceneryUnit.get(_season);
		if (scenery != null) {
			scenery.set(_rect, _typeRate, _length);
			if (!_isSlab) {
				scenery.drawBack(gl);
			}
		}

		gl.glPushMatrix();
		if (_isSlab) {
			int w = RoadRes.getSlabFix(_season, RoadRes.WIDTH);
			gl.glTranslatef(Scale.getMin(_rect.left - RoadRes.getSlabFix(_season, RoadRes.LEFT)), Scale.getMin(_rect.top), 0);
			for (int i = 0; i < _tiles; i++) {
				_pics[i].draw(gl);
				gl.glTranslatef(Scale.getMin(w), 0, 0);
			}
		} else {
			int w = RoadRes.getCliffFix(_season, RoadRes.WIDTH);
			int capLeft = RoadRes.getCliffFix(_season, RoadRes.LEFT);
			gl.glTranslatef(Scale.getMin(_rect.left - capLeft), Scale.getMin(_rect.top), 0);
			_pics[0].draw(gl);
			gl.glTranslatef(Scale.getMin(capLeft), 0, 0);
			for (int i = 1; i <= _tiles; i++) {
				_pics[i].draw(gl);
				gl.glTranslatef(Scale.getMin(w), 0, 0);
			}
			// the right cap sticks out RIGHT past the surface
			Bitmap right = _pics[_tiles + 1];
			gl.glTranslatef(Scale.getMin(RoadRes.getCliffFix(_season, RoadRes.RIGHT)) - right.getWidth(), 0, 0);
			right.draw(gl);
		}
		gl.glPopMatrix();

		if (scenery != null) {
			if (_isSlab) {
				scenery.drawSlab(gl);
			} else {
				scenery.drawFront(gl);
			}
		}
	}

	public Rect getRect() {
		return _rect;
	}
}
