package com.melverio.turbo.maingame.road;

import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.turbo.Game;

import javax.microedition.khronos.opengles.GL10;

/**
 * animated scenery; one instance is drawn at many places, so the frame
 * depends only on a shared clock
 */
public class MovingSprite {

	private static final int FRAME_TIME = 150;

	private static long _time;

	private BitmapSeriesDiff _pic;

	public MovingSprite(BitmapSeriesDiff pic) {
		_pic = pic;
	}

	public static void updateTime() {
		_time += Game.getLastSpanTime();
	}

	public void draw(GL10 gl) {
		_pic.setFrame((int) (_time / FRAME_TIME));
		_pic.draw(gl);
	}
}
