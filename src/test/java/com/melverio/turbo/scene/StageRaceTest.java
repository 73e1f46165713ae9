/*
 * Plays season stages through the `Device` driver, which taps, runs frames and waits on drawn
 * names, and reads `MainGame`'s private objects by reflection. The checks cover a race from the
 * stage list to its result, retry and next; the left and right controls, shells, rush, turbo, a
 * fall and respawn; pause with its music and sound switches; and what a new frontier unlocks.
 * `toStage` commits the save keys before it creates the `Device`, then goes from the Cover to the
 * spring list and into a stage. Helpers look up the current game through `SceneMng`'s static field
 * on every call instead of keeping it.
 */
package com.melverio.turbo.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverio.game.global.GlobalParam;
import com.melverio.stub.Device;
import com.melverio.turbo.Game;
import com.melverio.turbo.GameActivity;
import com.melverio.turbo.Param;
import com.melverio.turbo.data.ScoreData;
import com.melverio.turbo.data.StageData;
import com.melverio.turbo.maingame.Road;
import com.melverio.turbo.maingame.Shell;
import com.melverio.turbo.maingame.SingleShell;
import com.melverio.turbo.maingame.TaskJudge;
import com.melverio.turbo.maingame.panel.TimeScorePlacePanel;
import com.melverio.turbo.maingame.player.Player;
import com.melverio.turbo.maingame.road.ItemUnit;
import com.melverio.turbo.maingame.road.RoadUnit;
import com.melverio.turbo.stageselect.SingleBigStage;
import com.melverio.turbo.stageselect.SingleMidStage;
import com.melverio.turbo.stageselect.SingleSmallStage;
import com.melverio.turbo.stageselect.SmallStageSelect;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// season stages played on the device stand-in: a stage from the list to its result, the in-race controls, pause, unlocks and help
@RunWith(RobolectricTestRunner.class)
public class StageRaceTest {

	/**
	 * Created anew in `toStage` for each check, and null before that.
	 */
	private Device _device;

	/**
	 * A `Class` argument means a static field, read with a null target; otherwise the field is
	 * looked up on the object's own class, not its superclasses. Reflective failures are rethrown
	 * unchecked so helpers and lambdas need no `throws`.
	 */
	private static Object field(Object on, String name) {
		try {
			Field f = (on instanceof Class ? (Class<?>) on : on.getClass()).getDeclaredField(name);
			f.setAccessible(true);
			return f.get(on instanceof Class ? null : on);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
	}

	private Object mainGame() {
		return field(SceneMng.class, "_mainGame");
	}

	private Player player() {
		return (Player) field(mainGame(), "_player");
	}

	private Road road() {
		return (Road) field(mainGame(), "_road");
	}

	@SuppressWarnings("unchecked")
	private List<Player> npcs() {
		return (List<Player>) field(mainGame(), "_NPCList");
	}

	/**
	 * Runs one frame each time the condition is false, and fails with `what` after 15 s of
	 * wall-clock time (15,000,000,000 ns).
	 */
	private void until(BooleanSupplier done, String what) {
		for (long end = System.nanoTime() + 15000000000L; !done.getAsBoolean(); _device.frame())
			assertTrue(what, System.nanoTime() < end);
	}

	/**
	 * The name must be followed by a space, so a longer name that merely begins the same way is
	 * not counted.
	 */
	private int count(String name) {
		int n = 0;
		for (String line : _device.drawn())
			n += line.startsWith(name + " ") ? 1 : 0;
		return n;
	}

	// a profile with the avatar chosen and the given save keys: from the Cover to the spring stage list, then the tile
	private void toStage(int x, int y, Object... keys) throws IOException {
		// Keys come as name, value pairs; each value must be an `Integer`, or the cast fails.
		SharedPreferences.Editor e = save().edit().putInt("G", 1);
		for (int i = 0; i < keys.length; i += 2)
			e.putInt((String) keys[i], (Integer) keys[i + 1]);
		e.commit();
		_device = new Device(new PrintStream(OutputStream.nullOutputStream()));
		_device.until("Cover");
		_device.toSpringStages();
		_device.tap(x, y);
		_device.until("Status");
		_device.tapOn("BUTTON_CLOSE_UP");
		_device.until("MainGame");
		_device.waitMs(600);
	}

	// past the finish line in steps, the scenery following a screen at a time
	private void runToTheFinish() {
		Player p = player();
		// From the current x in 1000 steps with a frame each. With x 200 and length 14000, the
		// last step is 13200, and the final position is length + 1.
		for (int x = p.getPositionX(); x < road().getRoadLength(); x += 1000) {
			p.setPositionX(x);
			_device.frame();
		}
		p.setPositionX(road().getRoadLength() + 1);
		until(MainGame::isFinished, "finished");
	}

	private void untilDrawn(String name) {
		until(() -> _device.drawn(name) != null, name);
	}

	@Test
	public void aSeasonStageFromTheListEndsInPlaceTimeCoinsStarsAndRecordsThenRetryAndNext() throws IOException {
		// spring's 14th stage, the frontier, 100 coins
		toStage(550, 320, "0E", 13, "C", 100);
		assertEquals(0, Param.gameMode);
		// Stage numbers are zero-based: the 14th tile is stage 13.
		assertEquals(13, Param.stage);
		assertEquals(3, count("OBJ_EMPTY_STAR"));
		assertNotNull(_device.drawn("FINISH_LINE"));
		assertEquals(StageData.getList(13)[StageData.LENGTH] * 1000, road().getRoadLength());
		assertEquals(StageData.getNpcAbility(13).length, npcs().size());
		_device.tapOn("BUTTON_GAMESTART_UP");
		assertTrue(MainGame.isStart());
		int npcX = npcs().get(0).getPositionX();
		_device.waitMs(500);
		// Half a second after the start, both the player and the first opponent have moved
		// forward.
		assertTrue(player().getPositionX() > 200 && npcs().get(0).getPositionX() > npcX);

		runToTheFinish();
		// Read at the finish; the saved record `0H13` is this in tenths of a second, so 45678 ms
		// becomes 456.
		long time = MainGame.getGameTime();
		// The HUD panel is reached through `Panel`'s private `_tspPanel` so its score can be used
		// in the coin total.
		TimeScorePlacePanel hud = (TimeScorePlacePanel) field(field(mainGame(), "_panel"), "_tspPanel");
		untilDrawn("BUTTON_NEXT_UP");
		assertNotNull(_device.drawn("RESULT_BG_NORMAL"));
		assertEquals(3, count("STAR_FULL"));
		// 100 starting coins, plus the first-place bonus, plus the race score.
		assertEquals(100 + ScoreData.getPlaceBonus(1) + hud.getScore(), Param.coin);
		assertEquals(Param.coin, save().getInt("C", 0));
		// With all three stars, `0A13` holds 7 and the star total `D` is 3.
		assertEquals(7, save().getInt("0A13", 0));
		assertEquals(3, save().getInt("D", 0));
		assertEquals(14, save().getInt("0E", 0));
		assertEquals(1, save().getInt("0I13", 0));
		assertEquals(time / 100, save().getInt("0H13", 0));

		// again, the white flash and the count skipped by taps: no new star, the bonus once more; no shell left in the air
		Shell shell = (Shell) field(mainGame(), "_shell");
		// Eleven freeze shells are put in flight so the retry has something to clear.
		for (int i = 0; i < 11; i++)
			shell.addShell(0, 1000, SingleShell.FREEZE, 0, player());
		_device.tapOn("BUTTON_RETRY_UP");
		_device.waitMs(1000);
		for (Object left : (List<?>) field(shell, "_shellList"))
			assertTrue(((SingleShell) left).isNone());
		assertFalse(MainGame.isStart() || MainGame.isFinished());
		// After a retry the player is back at x 200 and the race is neither started nor finished.
		assertEquals(200, player().getPositionX());
		assertEquals(3, count("STAR_FULL"));
		_device.tapOn("BUTTON_GAMESTART_UP");
		assertTrue(MainGame.isStart());
		int coin = Param.coin;
		runToTheFinish();
		_device.waitMs(600);
		_device.tap(400, 240);
		_device.waitMs(1000);
		_device.tap(400, 240);
		untilDrawn("BUTTON_NEXT_UP");
		// The bonus and score are paid again, but the star total stays 3 and `stagePro` stays 14,
		// since stage 13 is no longer the frontier.
		assertEquals(coin + ScoreData.getPlaceBonus(1) + hud.getScore(), Param.coin);
		assertEquals(3, Param.star);
		assertEquals(14, Param.stagePro);

		_device.tapOn("BUTTON_NEXT_UP");
		_device.until("Status");
		// Next goes on to stage 14.
		assertEquals(14, Param.stage);
	}

	@Test
	public void leftJumpsRightShootsTheClipRushTurboItemsShellsAndARespawn() throws IOException {
		// energy 90 (recovering 1 a 0.3 s), a clip of 3 costing 2 a shell, rush and turbo learned
		toStage(250, 120, "0E", 5, "0B0", 30, "0B1", 6, "0B15", 1, "0B18", 1, "M3", 1, "M4", 1);
		// a flat course: speed, speed, swap, slow trap, snow, then a wide gap and a rocket; the opponents far ahead
		ArrayList<RoadUnit> ground = road().getRoadList();
		ArrayList<ItemUnit> items = road().getItemList();
		// The generated course is replaced by four units at lefts -60, 6000, 9500 and 13000,
		// leaving a gap after the first one.
		ground.clear();
		items.clear();
		for (int left : new int[] { -60, 6000, 9500, 13000 })
			ground.add(new RoadUnit(0, false, left, 130, left < 0 ? 30 : 20));
		// Each entry is {type, x}. The y of 140 is the ground bottom 130 plus 10, where
		// `RoadFactory` puts its items.
		int[][] at = { { 0, 900 }, { 0, 1150 }, { 4, 1500 }, { 3, 1700 }, { 1, 1900 }, { 2, 6500 } };
		for (int[] item : at)
			items.add(new ItemUnit(item[0], item[1], 140));
		Player p = player(), npc = npcs().get(0);
		// Every opponent is set at 9600, far ahead of the player.
		for (Player other : npcs())
			other.setPositionX(9600);
		_device.tapOn("BUTTON_GAMESTART_UP");

		_device.tap(100, 240);
		assertEquals(Player.IN_SKY, p.getStatus());
		_device.tap(100, 240);
		_device.tap(100, 240);
		// Three left taps give one double jump and an energy cost of 3 in total.
		assertEquals(1, TaskJudge.jgList[TaskJudge.DB_JUMP]);
		assertEquals(3, TaskJudge.jgList[TaskJudge.EN_COST]);

		// Passing both speed items, at 900 and 1150, gives a combo of 2.
		until(() -> p.getPositionX() > 1150, "boosted twice");
		assertEquals(Player.SPEED_UP, p.getSpeedStatus());
		assertEquals(2, TaskJudge.jgList[TaskJudge.SPD_COMBO]);
		assertNotNull(_device.drawn("COMBO_PANEL"));
		until(() -> p.getPositionX() > 2000, "shells picked up");
		// The shells from the items at 1500, 1700 and 1900 are held in pick-up order.
		assertArrayEquals(new int[] { 2, 3, 1 }, p.getClipList());

		// swap with the runner ahead (from where the chase's thunder button stands), lay the trap before it, then freeze it
		npc.setPositionX(p.getPositionX() + 300);
		_device.tap(700, 435);
		until(() -> p.getPositionX() > npc.getPositionX(), "swapped");
		assertEquals(1, TaskJudge.jgList[TaskJudge.SWAP]);
		// A right tap fires the next shell in the clip.
		_device.tap(700, 240);
		until(() -> npc.getSpeedStatus() == Player.ENLACE, "entangled");
		assertEquals(1, TaskJudge.jgList[TaskJudge.ENTANGLE]);
		npc.setPositionX(p.getPositionX() + 300);
		_device.tap(700, 240);
		until(() -> npc.getSpeedStatus() == Player.FREEZE, "frozen");
		assertEquals(1, TaskJudge.jgList[TaskJudge.HIT]);
		// After the three shells are spent the clip reads all zeros.
		assertArrayEquals(new int[3], p.getClipList());

		// turbo from the full energy bar, then the rush: 800 a second raises the top-speed career with its banner
		untilDrawn("BUTTON_BREAK");
		int spent = TaskJudge.jgList[TaskJudge.EN_COST];
		_device.tapOn("BUTTON_BREAK");
		assertTrue(p.inTurboMode());
		// Turbo uses at least 90 energy.
		assertTrue(TaskJudge.jgList[TaskJudge.EN_COST] - spent >= 90);
		assertNotNull(_device.drawn("RUSH_BUTTON_LIGHT"));
		_device.tapOn("RUSH_BUTTON_BG_BOY");
		assertTrue(p.isInRushMode());
		assertNull(_device.drawn("RUSH_BUTTON_LIGHT"));
		untilDrawn("CAREER_SHOW_BG");
		assertEquals(1, Param.carrerLv[0]);
		// the cooldown pie fills up again
		_device.waitMs(300);
		assertNotNull(_device.drawn("RUSH_BUTTON_CIRCLE"));

		// into the gap: down, then back on the next ground
		until(p::isDie, "fell");
		assertFalse(p.inTurboMode());
		assertEquals(1, TaskJudge.jgList[TaskJudge.DEATH]);
		until(() -> !p.isDie(), "respawned");
		// The respawn puts the player at the next unit's left plus 50: 6000 + 50.
		assertEquals(6050, p.getPositionX());
		until(() -> p.getSpeedStatus() == Player.FLY, "rocket");
	}

	@Test
	public void pauseButtonAndBackPauseAndStoreCoinsThenMusicSoundResumeRetryAndMenu() throws IOException {
		toStage(250, 120, "0E", 5);
		_device.tapOn("BUTTON_GAMESTART_UP");
		_device.waitMs(300);
		// The coin count is changed during the race so the pause can be seen writing it to `C`.
		Param.coin = 77;
		_device.tapOn("BUTTON_PAUSE");
		assertTrue(MainGame.isPaused());
		assertEquals(77, save().getInt("C", 0));
		assertNotNull(_device.drawn("PAUSE_PANEL_BG"));
		int x = player().getPositionX();
		_device.waitMs(300);
		// While paused, 300 ms pass without the player moving.
		assertEquals(x, player().getPositionX());

		_device.tapOn("BUTTON_PAUSE_MUSIC_ON");
		_device.tapOn("BUTTON_PAUSE_SOUND_ON");
		assertFalse(GlobalParam.MUSIC_FLAG || GlobalParam.SOUND_FLAG);
		assertFalse(save().getBoolean("F_M", true) || save().getBoolean("F_S", true));
		assertNotNull(_device.drawn("BUTTON_PAUSE_MUSIC_OFF"));
		_device.tapOn("BUTTON_PAUSE_MUSIC_OFF");
		assertTrue(GlobalParam.MUSIC_FLAG && save().getBoolean("F_M", false));

		_device.tapOn("BUTTON_RESUME_UP");
		assertTrue(MainGame.isStart());
		_device.waitMs(300);
		assertTrue(player().getPositionX() > x);
		// Back during a race, as a GameActivity hands it to the game
		assertTrue(((Game) field(GameActivity.class, "_game")).backKeyDown());
		assertTrue(MainGame.isPaused());
		_device.frame();

		_device.tapOn("BUTTON_RETRY_UP");
		_device.waitMs(1000);
		assertFalse(MainGame.isStart() || MainGame.isPaused());
		assertEquals(200, player().getPositionX());
		assertNotNull(_device.drawn("OBJ_BG"));
		// The retry leaves a `0L0` entry in the save.
		assertTrue(save().contains("0L0"));
		_device.tapOn("BUTTON_GAMESTART_UP");
		_device.tapOn("BUTTON_PAUSE");
		_device.tapOn("BUTTON_MENU_UP");
		_device.until("StageSelect");
	}

	@Test
	public void aNewStarOnTheFrontierOpensStagesSeasonsAndRacesWithTheirHelpClosedByItsCornerOnce() throws IOException {
		// spring's last stage is the frontier; rush learned, its help not seen yet
		toStage(700, 320, "0E", 14, "0B15", 1, "M4", 1);
		_device.tapOn("BUTTON_GAMESTART_UP");
		untilDrawn("HELP4");
		// Showing the rush help sets `M3` to 1.
		assertEquals(1, save().getInt("M3", 0));
		int x = player().getPositionX();
		// the close corner answers after half a second; elsewhere a tap does nothing
		_device.waitMs(500);
		_device.tap(400, 240);
		assertTrue(HelpPanel.isShow());
		// While the help is shown, the game stays still and a tap away from the corner leaves it
		// open.
		assertEquals(x, player().getPositionX());
		_device.tapOn("HELP_BUTTON_CLOSE");
		_device.waitMs(300);
		assertFalse(HelpPanel.isShow());
		assertTrue(player().getPositionX() > x);

		runToTheFinish();
		untilDrawn("BUTTON_MENU_UP");
		// Finishing on the frontier raises `stagePro` from 14 to 15.
		assertEquals(15, Param.stagePro);
		_device.tapOn("BUTTON_MENU_UP");
		_device.until("StageSelect");
		// the first unlock turns to the race page with its help, once
		untilDrawn("UNLOCK1");
		// The unlock help sets `M5` to 1.
		assertEquals(1, save().getInt("M5", 0));
		_device.tapOn("HELP_BUTTON_CLOSE");
		_device.waitMs(500);
		assertFalse(HelpPanel.isShow());
		_device.tap(400, 240);
		_device.waitMs(800);
		assertEquals(3, count("STAGE_RACE_LOCK"));

		// what each progress opens: stages up to it, a season and a race every 15, the marathon at 60
		SmallStageSelect races = (SmallStageSelect) field(field(SceneMng.class, "_stageSelect"), "_smallStage");
		SingleSmallStage stage = new SingleSmallStage(0, 0);
		for (int pro : new int[] { 29, 30, 44, 45, 59, 60 }) {
			Param.stagePro = pro;
			races.reset(0);
			_device.frame();
			// Locked races are 3 - pro/15 + 1: pro 29 gives 3, pro 30 gives 2, pro 60 gives 0.
			assertEquals(3 - pro / 15 + 1, count("STAGE_RACE_LOCK"));
			for (int season = 1; season < 4; season++) {
				SingleMidStage page = new SingleMidStage(season);
				page.init();
				// A season page is locked while pro is below season × 15; for example, pro 44
				// still locks season 3.
				assertEquals(pro < season * 15, page.isLocked());
			}
			SingleBigStage marathon = new SingleBigStage(2);
			marathon.init();
			assertEquals(pro < 60, marathon.isLocked());
			// Tries the stages just below, at and above pro, capped at 59; only those at or below
			// pro accept a press. At pro 60 only stage 59 is tried.
			for (int n = pro - 1; n <= Math.min(pro + 1, 59); n++) {
				stage.reset(n);
				stage.press();
				assertEquals(n <= pro, stage.isPressed());
			}
		}
	}
}
