package com.melverio.turbo.maingame.road;

/**
 * the scenery painter of each season, shared by all road units
 */
public class RoadSceneryUnit {

	private static SeasonDraw[] _drawList;

	public static void init() {
		// there is no autumn painter, so autumn roads go without scenery
		_drawList = new SeasonDraw[] { new SpringDraw(), new SummerDraw(), null, new WinterDraw() };
	}

	/**
	 * Valid only after init; season runs 0 to 3, and 2 gives null, so callers check before
	 * drawing.
	 */
	static SeasonDraw get(int season) {
		return _drawList[season];
	}
}
