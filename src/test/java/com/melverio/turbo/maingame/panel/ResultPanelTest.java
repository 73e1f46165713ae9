package com.melverio.turbo.maingame.panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.melverio.game.global.GlobalSession;
import com.melverio.stub.RecordingGL10;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.GameActivity;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.data.ScoreData;
import com.melverio.turbo.data.TaskData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// a season stage's result: place bonus and score into coins (and the coin careers), the three place tasks into star bits, the frontier into stagePro
@RunWith(RobolectricTestRunner.class)
public class ResultPanelTest {

	private ResultPanel _result;
	private TimeScorePlacePanel _tsp;

	private void race(int stage, int place, int score) {
		Param.stage = stage;
		// Cleared for each race, so the score added to the coins is only this race's.
		_tsp.reset();
		_tsp.setPlace(place);
		_tsp.addScore(score);
		_result.showResult();
		// the records and stars are saved once the white flash is over
		for (int i = 0; i < 600; i++)
			_result.update();
	}

	@Test
	public void placeAndScoreBecomeCoinsTasksBecomeStarsAndOnlyTheFrontierStageRaisesStagePro() {
		Activity act = Robolectric.buildActivity(GameActivity.class).get();
		GlobalSession.init(act);
		GameResourse.init((GameActivity) act, new Handler());
		Save.init(act);
		GLTextures tex = new GLTextures();
		tex.initTextures(null, new RecordingGL10());
		TaskData.init();
		ScoreData.init();
		Param.gameMode = 0;
		Param.avatar = 0;
		Param.stageStar = new int[60];
		Param.stagePlace = new int[60];
		Param.stageTime = new int[60];
		Param.carrerData = new int[12];
		// Stage index 25 is the frontier, so a result there raises stagePro to 26.
		Param.stagePro = 25;
		Param.coin = 1000;
		Param.star = 0;
		_tsp = new TimeScorePlacePanel(tex);
		_result = new ResultPanel(tex, new ObjList(tex), _tsp);
		SharedPreferences save = act.getSharedPreferences("save", Context.MODE_PRIVATE);

		// stage 26 (bonus x1): 4th place gives 100 and only "5th or better"; the frontier opens the next stage
		race(25, 4, 30);
		assertEquals(1000 + 100 + 30, Param.coin);
		// Stage stars are bits, one per place task: 1 is "5th or better", and all three make 7.
		assertEquals(1, Param.stageStar[25]);
		assertEquals(1, Param.star);
		assertEquals(26, Param.stagePro);
		// Saved under avatar 0: "0A" stars, "0E" stagePro, "0I" place, "C" coins.
		assertEquals(1, save.getInt("0A25", 0));
		assertEquals(26, save.getInt("0E", 0));
		assertEquals(4, save.getInt("0I25", 0));
		assertEquals(1130, save.getInt("C", 0));
		// the coins won count for the bounty hunter careers
		assertEquals(130, Param.carrerData[9]);
		assertEquals(130, Param.carrerData[11]);

		// first there again: the two missing stars and the better place; no longer the frontier
		race(25, 1, 0);
		// 1st on a x1 stage gives 500, and the score is 0.
		assertEquals(1130 + 500, Param.coin);
		assertEquals(7, Param.stageStar[25]);
		assertEquals(3, save.getInt("D", 0));
		assertEquals(26, Param.stagePro);
		assertEquals(1, save.getInt("0I25", 0));
		race(25, 2, 0);
		// A 2nd after a 1st leaves the best place stored.
		assertEquals(1, save.getInt("0I25", 0));
		// 1 + the two new stars; the 2nd place adds none, since its bit is already set.
		assertEquals(3, Param.star);

		// 6th on the frontier: no task, no star, nothing opens
		race(26, 6, 0);
		assertEquals(0, Param.stageStar[26]);
		assertEquals(26, Param.stagePro);
		assertEquals(6, save.getInt("0I26", 0));

		// the place bonus grows with the stage: x0.2 on the first, x0.5 from the fourth, x2 on the last
		int[][] bonus = { { 0, 1, 100 }, { 3, 2, 150 }, { 4, 5, 25 }, { 58, 1, 800 }, { 59, 3, 400 } };
		for (int[] b : bonus) {
			Param.stage = b[0];
			assertEquals(b[2], ScoreData.getPlaceBonus(b[1]));
		}
	}
}
