/*
 * Two Robolectric checks on the road. The first builds the stage-0 road in game mode 0 and feeds
 * `update` view positions from 0 to 50 past the end of the last road unit; it passes as long as no
 * update throws. The second draws a spring prop on an 800x600 screen and checks the vertical
 * translation of its first recorded draw. Each check initialises the session and the textures,
 * against a recording GL, before it builds any road object.
 */
package com.melverio.turbo.maingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.layout.Screen;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;
import com.melverio.turbo.maingame.road.ItemUnit;
import com.melverio.turbo.maingame.road.SpringDraw;
import com.melverio.turbo.resource.pic.SpringScenery;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoadTest {

	@Test
	public void theViewFollowsPastTheLastItemToTheEndOfTheRoad() {
		GlobalSession.init(Robolectric.buildActivity(Activity.class).create().get());
		GLTextures textures = new GLTextures();
		textures.initTextures(null, new RecordingGL10());
		// `Param` is static state that `Road` reads, so mode and stage are set before it is built.
		Param.gameMode = 0;
		Param.stage = 0;
		Road road = new Road(textures);
		road.reset();
		ArrayList<ItemUnit> items = road.getItemList();
		// `end` is the right edge of the last road unit, the farthest point the course reaches.
		int end = road.getRoadList().get(road.getRoadList().size() - 1).getRect().right;
		// up to the last unit's end + 50, where the road view still stands on it: twice past the last item + 50
		assertTrue(items.get(items.size() - 1).getRect().right + 60 < end + 50);
		// Steps of 5 stop at the first x at or above `end + 50`. With `end` 35000, the last call
		// is 35045.
		for (int x = 0; x < end + 50; x += 5)
			road.update(x);
	}

	@Test
	public void theSpringDogStandsOnItsUnitAtTheScaleOfTheOtherProps() {
		// `CURRENT_SCREEN` is shared static state, so it is kept here and put back in `finally`
		// even if an assertion fails.
		Screen screen = Screen.CURRENT_SCREEN;
		// as wide as the design, a quarter higher
		Screen.CURRENT_SCREEN = new Screen(800, 600);
		try {
			GlobalSession.init(Robolectric.buildActivity(Activity.class).create().get());
			RecordingGL10 gl = new RecordingGL10();
			GLTextures textures = new GLTextures();
			textures.initTextures(null, gl);
			SpringScenery.init(textures);
			// a unit of length 2 in its third layout: the dog 8 above its surface
			SpringDraw spring = new SpringDraw();
			spring.set(new Rect(0, 0, 200, 100), 50, 2);
			spring.drawFront(gl);
			// Only the first recorded draw is checked, its y translation within a thousandth.
			assertEquals(108, gl.draws.get(0).ty, 1e-3f);
		} finally {
			Screen.CURRENT_SCREEN = screen;
		}
	}
}
