package com.melverio.turbo.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverio.stub.Device;
import com.melverio.turbo.Param;
import com.melverio.turbo.data.RelayData;
import com.melverio.turbo.data.ScoreData;
import com.melverio.turbo.data.WitchData;
import com.melverio.turbo.maingame.Panel;
import com.melverio.turbo.maingame.Road;
import com.melverio.turbo.maingame.monster.Witch;
import com.melverio.turbo.maingame.player.Player;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// the race modes played on the device stand-in: the marathon from the witch page, then the tournament's four races
// from its race list. Races are shortened by the player's public API and MainGame's timer, not by their rules.
@RunWith(RobolectricTestRunner.class)
public class RaceModesTest {

	private Device _device;
	private Object _game;
	private Player _player;
	private ArrayList<Player> _npcs;
	private Road _road;

	/**
	 * The scene keeps these fields private, so the test reads them by reflection.
	 */
	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/**
	 * This is the same preferences file the game saves to.
	 */
	private static SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
	}

	// a race panel (or, without one, the page in the middle), the Status screen, its close button, the objectives' Start
	@SuppressWarnings("unchecked")
	private void start(String panel, int npcs) throws Exception {
		// The witch page has no panel name to tap, so its middle opens it.
		if (panel == null)
			_device.tap(400, 240);
		else
			_device.tapOn(panel);
		_device.until("Status");
		_device.tapOn("BUTTON_CLOSE_UP");
		_device.until("MainGame");
		_device.waitMs(1000);
		_device.tapOn("BUTTON_GAMESTART_UP");
		assertTrue(MainGame.isStart());
		_game = field(SceneMng.class, "_mainGame").get(null);
		_player = (Player) field(MainGame.class, "_player").get(_game);
		_npcs = (ArrayList<Player>) field(MainGame.class, "_NPCList").get(_game);
		_road = (Road) field(MainGame.class, "_road").get(_game);
		// Runners per mode here: 7 for the marathon and the regular race, 49 for the relay, none
		// for timing, 29 for the chase.
		assertEquals(npcs, _npcs.size());
	}

	// the player runs on to x, in steps the camera and the background can follow
	private void runTo(int x) {
		// The player moves at most 2000 per frame, with the last step clamped to x.
		for (int at = _player.getPositionX(); at < x; _device.frame()) {
			at = Math.min(x, at + 2000);
			_player.setPositionX(at);
		}
	}

	private void setTime(long ms) throws Exception {
		// In the relay and the timing race this is the time left, so setting it short ends the
		// race soon after.
		field(MainGame.class, "_gameTime").setLong(null, ms);
	}

	private void untilFinished() {
		// 15 s of wall time, so a race that never ends fails rather than hangs.
		for (long end = System.nanoTime() + 15000000000L; !MainGame.isFinished(); _device.frame())
			assertTrue("race still on", System.nanoTime() < end);
	}

	// taps through the result panel's count, then its Menu button
	private void menu() {
		for (long end = System.nanoTime() + 15000000000L; _device.drawn("BUTTON_MENU_UP") == null; _device.tap(400, 240))
			assertTrue("no Menu", System.nanoTime() < end);
		_device.tapOn("BUTTON_MENU_UP");
		_device.until("StageSelect");
	}

	private void closeHelp(int type) throws Exception {
		for (long end = System.nanoTime() + 10000000000L; !HelpPanel.isShow(); _device.frame())
			assertTrue("no help " + type, System.nanoTime() < end);
		// The help shown must be the expected one, not just any help.
		assertEquals(type, field(HelpPanel.class, "_type").get(null));
		_device.waitMs(600);
		_device.tapOn("HELP_BUTTON_CLOSE");
		_device.waitMs(100);
		assertFalse(HelpPanel.isShow());
	}

	@Test
	public void everyRaceModePlaysFromItsPageToItsResult() throws Exception {
		// "0E" 60 opens all 60 stages, and "C" 10000 coins pays the 5000 for thunder with 5000
		// left.
		save().edit().putInt("0E", 60).putInt("G", 1).putInt("M8", 1).putInt("C", 10000).commit();
		_device = new Device(new PrintStream(OutputStream.nullOutputStream()));
		_device.until("Cover");
		_device.tapOn("BUTTON_START_UP");
		_device.until("StageSelect");
		marathon();
		_device.swipe(200, 240, 600, 240);
		_device.waitMs(800);
		_device.swipe(200, 240, 600, 240);
		_device.waitMs(800);
		assertEquals("396", _device.drawn("TITLE_TOURNAMENT")[1]);
		_device.tap(400, 240);
		_device.waitMs(800);
		regular();
		relay();
		timing();
		chase();
	}

	// the witch chases, far runners are brought near, thunder shocks her; the race ends when she catches the player
	private void marathon() throws Exception {
		assertEquals("396", _device.drawn("TITLE_WITCH")[1]);
		start(null, 7);
		Witch witch = (Witch) field(MainGame.class, "_witch").get(_game);
		closeHelp(HelpPanel.THUNDER);
		closeHelp(HelpPanel.THUNDER_BUTTON);
		assertEquals(Witch.FLY, witch.getStatus());

		// All seven runners are put 3000 ahead; after one frame exactly one stands behind the
		// player.
		for (Player npc : _npcs)
			npc.setPositionX(_player.getPositionX() + 3000);
		_device.frame();
		int near = 0;
		for (Player npc : _npcs)
			near += npc.getPositionX() < _player.getPositionX() ? 1 : 0;
		assertEquals(1, near);

		_device.tapOn("RUSH_BUTTON_BG_WITCH");
		// Thunder costs 5000: 10000 - 5000.
		assertEquals(Witch.SHOCK, witch.getStatus());
		assertEquals(5000, Param.coin);
		float x = witch.getPositionX();
		_device.waitMs(1000);
		// A second tap a second later charges nothing and leaves her where she is.
		_device.tapOn("RUSH_BUTTON_BG_WITCH");
		assertEquals(5000, Param.coin);
		assertEquals(x, witch.getPositionX(), 0);
		assertFalse(MainGame.isFinished());
		// the coins shown count down to the 5000 left
		_device.frames(40);
		assertEquals(5000, field(Panel.class, "_showCoin").getInt(field(MainGame.class, "_panel").get(_game)));

		// frozen by snow, the player is caught
		for (long end = System.nanoTime() + 20000000000L; !MainGame.isFinished(); _device.waitMs(1000)) {
			assertTrue("not caught", System.nanoTime() < end);
			if (witch.getStatus() == Witch.FLY && _player.getSpeedStatus() != Player.FREEZE)
				_player.beShot(1, _npcs.get(0));
		}
		assertTrue(witch.isFinish());
		int distance = MainGame.getDistance();
		menu();
		// "J" plus the mode number holds each race's result: 5 marathon, 1 regular, 2 relay, 3
		// timing, 4 chase.
		assertEquals(distance, save().getInt("0J5", -1));
		// At least this much, since other coins earned in the race may add to it.
		assertTrue(Param.coin >= 5000 + WitchData.getMarathonBonus(distance));
	}

	// seven runners; the place is one more than the runners ahead, the result and the race task go by it
	private void regular() throws Exception {
		start("STAGE_RACE_REGULAR_LOGO", 7);
		assertTrue(_device.drawn("SHELL_FLAG") != null);
		int line = _road.getRoadLength();
		runTo(line - 300);
		_device.waitMs(300);
		assertFalse(MainGame.isFinished());
		// Two runners put ahead, 50 before the line, make the player finish 3rd.
		_npcs.get(0).setPositionX(line - 50);
		_npcs.get(1).setPositionX(line - 50);
		_device.frame();
		int coin = Param.coin;
		runTo(line + 50);
		untilFinished();
		menu();
		assertEquals(3, save().getInt("0J1", -1));
		assertEquals(2, save().getInt("0K1", -1));
		assertTrue(Param.coin >= coin + ScoreData.getRegularBonus(3));
	}

	// checkpoints add time, the road grows as the player nears its end, the race ends when the time runs out
	private void relay() throws Exception {
		start("STAGE_RACE_RELAY_LOGO", 49);
		long time = MainGame.getGameTime();
		// The relay starts with getTimeAdd(0), less under 2 s that may run down before this check.
		assertTrue(time <= RelayData.getTimeAdd(0) && time > RelayData.getTimeAdd(0) - 2000);
		// Checkpoint 1 lies 10 thousand along the road; the player runs 50 past it.
		runTo(RelayData.getDistance(1) * 1000 + 50);
		_device.frame();
		assertEquals(1, MainGame.getCp());
		// 1500 ms of slack allows for the time run down meanwhile.
		assertEquals(time + RelayData.getTimeAdd(1), MainGame.getGameTime(), 1500);
		runTo(_road.getRoadLength() - 1500);
		_device.frame();
		// 1500 before the road's end, checkpoint 3 has been passed.
		assertEquals(3, MainGame.getCp());
		int roads = _road.getRoadList().size();
		for (long end = System.nanoTime() + 5000000000L; _road.getRoadList().size() == roads; _device.waitMs(300)) {
			assertTrue("road not grown", System.nanoTime() < end);
			_device.tap(100, 240);
		}
		assertFalse(MainGame.isFinished());
		setTime(1000);
		untilFinished();
		menu();
		// The relay's result is the checkpoint count, 3.
		assertEquals(3, save().getInt("0J2", -1));
	}

	// ninety seconds for distance, with no runners and no shooting
	private void timing() throws Exception {
		start("STAGE_RACE_TIME_LOGO", 0);
		// Of the 90 s, less than 2 s may have run.
		assertTrue(MainGame.getGameTime() > 88000);
		assertNull(_device.drawn("SHELL_FLAG"));
		assertTrue(_device.drawn("PANEL_WORD_DISTANCE") != null);
		_device.waitMs(1000);
		assertFalse(MainGame.isFinished());
		// Half a second left ends the race.
		setTime(500);
		untilFinished();
		int distance = MainGame.getDistance();
		assertTrue(distance > 0);
		menu();
		assertEquals(distance, save().getInt("0J3", -1));
	}

	// ends as soon as the player is first
	private void chase() throws Exception {
		start("STAGE_RACE_CHASE_LOGO", 29);
		int first = 0;
		for (Player npc : _npcs)
			first = Math.max(first, npc.getPositionX());
		runTo(first - 400);
		_device.frame();
		assertFalse(MainGame.isFinished());
		for (Player npc : _npcs)
			first = Math.max(first, npc.getPositionX());
		runTo(first + 300);
		untilFinished();
		// The chase stores its time in tenths of a second.
		long time = MainGame.getGameTime() / 100;
		menu();
		assertEquals(time, save().getInt("0J4", -1));
		assertEquals(2, save().getInt("0K4", -1));
	}

	// each checkpoint lies 10 (thousand) past the one before, one more each time up to 20; each adds a second less
	// than the one before, from the seventh half a second less, never below 10 s
	@Test
	public void relayCheckpointsComeFartherApartAndAddLessTime() {
		// Gaps are 10, 11, 12, 13, growing by 1 each time.
		int[] at = { 0, 10, 21, 33, 46 };
		for (int i = 0; i < at.length; i++)
			assertEquals(at[i], RelayData.getDistance(i));
		assertEquals(20, RelayData.getDistance(12) - RelayData.getDistance(11));
		assertEquals(20, RelayData.getDistance(30) - RelayData.getDistance(29));
		// 26000 at checkpoint 0, then 1000 less each time, gives 20000 at 6.
		assertEquals(26000, RelayData.getTimeAdd(0));
		assertEquals(20000, RelayData.getTimeAdd(6));
		assertEquals(19500, RelayData.getTimeAdd(7));
		// 19500 at 7, less 500 per checkpoint, reaches 10000 at 26: 19500 - 19 x 500.
		assertEquals(10000, RelayData.getTimeAdd(26));
		assertEquals(10000, RelayData.getTimeAdd(40));
	}
}
