/*
 * Keeps a horizontally scrolling strip of background pictures using a fixed pool of six
 * SingleBitmap slots. reset installs the picture set, sets the placement cursor endPoint to 0 and
 * frees every slot. Each update shifts all slots and endPoint left by the speed. It then calls
 * addPic until endPoint reaches the right-hand threshold. addPic places a random picture at
 * endPoint and advances endPoint by a gap that depends on the row type.
 */
package com.melverio.turbo.maingame.background;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.Game;

import javax.microedition.khronos.opengles.GL10;

public class RowBg {


	/**
	 * Row types; addPic uses the type to choose the vertical position and the spacing after each
	 * picture.
	 */
	public static final int REPEATE = 0;
	public static final int CLOUD = 1;
	public static final int WALL = 2;
	public static final int FOREGROUND = 3;

	private static final int MAX_AMOUNT = 6;
	private SingleBitmap[] _bgDrawList;

	private Bitmap[] _bgResList;
	private int _type;

	/**
	 * Unscaled x at which the next picture starts; it moves left with the slots on each update.
	 */
	private float endPoint;

	


	public RowBg(int type) {
		_type = type;
		_bgDrawList = new SingleBitmap[MAX_AMOUNT];
		for (int i = 0; i < _bgDrawList.length; i++) {
			_bgDrawList[i] = new SingleBitmap();
		}
	}

	
	/**
	 * Fills only the first idle slot, then advances endPoint; if every slot is busy, nothing
	 * changes. _bgResList must be non-empty, because Random.nextInt throws on a bound of 0.
	 */
	private void addPic() {
		for (int i = 0; i < _bgDrawList.length; i++) {
			if (!_bgDrawList[i].isDrawing()) {
				int index = Game.getRandom().nextInt(_bgResList.length);
				Bitmap pic = _bgResList[index];
				switch (_type) {
				case REPEATE:
					_bgDrawList[i].addPic(pic, endPoint, 0);
					// Dividing by Scale.getMin(1f) turns the scaled width back into unscaled
					// units; the minus 1 overlaps neighbouring tiles by one unit.
					endPoint += pic.getWidth() / Scale.getMin(1f) - 1;
					break;
				case CLOUD:
					// Clouds sit at a random y from 200 to 399, and the gap after each one is 100
					// to 499 units.
					_bgDrawList[i].addPic(pic, endPoint, Game.getRandom().nextInt(200) + 200);
					endPoint += pic.getWidth() + 100 + Game.getRandom().nextInt(400);
					break;
				case WALL:
					_bgDrawList[i].addPic(pic, endPoint, 0 );
					// The gap after a wall is 400 to 2399 units.
					endPoint += pic.getWidth() + 400 + Game.getRandom().nextInt(2000);
					break;
				case FOREGROUND:
					_bgDrawList[i].addPic(pic, endPoint, 0 );
					// The gap after a foreground picture is 400 to 3399 units.
					endPoint += pic.getWidth() + 400 + Game.getRandom().nextInt(3000);
					break;
				}
				break;
			}
		}
	}

	public void draw(GL10 gl) {
		for (int i = 0; i < _bgDrawList.length; i++) {
			_bgDrawList[i].draw(gl);
		}
	}

	public void reset(Bitmap[] bgRes) {
		_bgResList = bgRes;
		endPoint = 0;
		for (int i = 0; i < _bgDrawList.length; i++) {
			_bgDrawList[i].reset();
		}
		
	}



	public void update(float speed) {
		// clouds drift at their own pace regardless of the given speed
		if (_type == CLOUD) {
			// Cloud speed comes from frame time alone; a 16 ms frame gives 0.16 units.
			speed = Game.getLastSpanTime() / 100f;
		}
		
		for (int i = 0; i < _bgDrawList.length; i++) {
			_bgDrawList[i].move(speed);
		}
		
		endPoint -= speed;

		// Refills until the cursor passes 800 units, adjusted by the ratio of the x scale to the
		// min scale.
		while (endPoint < 	800f * Scale.getX(1f) / Scale.getMin(1f)) {
			addPic();
		}

	}
}
