package com.melverio.turbo.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import cn.egame.terminal.paysdk.EgamePayYD;

import com.melverio.game.opengl.GLSingleText;
import com.melverio.game.spirit.GLText;
import com.melverio.stub.Device;
import com.melverio.turbo.Param;
import com.melverio.turbo.maingame.TaskJudge;
import com.melverio.turbo.scene.MainGame;
import com.melverio.turbo.scene.SceneMng;
import com.melverio.turbo.scene.Status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// the Status screen played on the device stand-in: tabs, equipment, skills, careers, shop
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

	private Device _device;
	/**
	 * Captures the device's printout for lastToast. It is read as UTF-8 because the toasts hold
	 * non-ASCII text.
	 */
	private ByteArrayOutputStream _out = new ByteArrayOutputStream();

	public static SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
	}

	// a profile past the first stage with these saved values, from the logo to the first stage's Status screen
	public static Device toStatus(OutputStream out, Object... keysAndValues) throws IOException {
		// "0E" and "G" go in first, so pairs for the same keys override them. Pairs must alternate
		// String and Integer.
		SharedPreferences.Editor e = save().edit().putInt("0E", 1).putInt("G", 1);
		for (int i = 0; i < keysAndValues.length; i += 2)
			e.putInt((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
		e.commit();
		Device device = new Device(new PrintStream(out, true, "UTF-8"));
		device.until("Cover");
		device.toSpringStages();
		device.tapOn("STAGE_FRAME_UP");
		device.until("Status");
		return device;
	}

	public static Object field(Class<?> c, String name, Object on) throws ReflectiveOperationException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(on);
	}

	// the text a GLText holds
	static String text(GLText t) throws ReflectiveOperationException {
		StringBuilder s = new StringBuilder();
		List<?> lines = (List<?>) field(GLText.class, "strList", t);
		// Only the first _strSize entries of strList are read. Each is followed by a space, so
		// callers trim.
		for (int i = 0; i < (Integer) field(GLText.class, "_strSize", t); i++)
			s.append(((GLSingleText) lines.get(i)).getText()).append(' ');
		return s.toString();
	}

	private static Object status() throws ReflectiveOperationException {
		return field(SceneMng.class, "_status", null);
	}

	private static String counter(String name) throws ReflectiveOperationException {
		return text((GLText) field(Status.class, name, status())).trim();
	}

	private static String skillText() throws ReflectiveOperationException {
		Object info = field(SkillPanel.class, "_itemInfo", field(Status.class, "_skillPanel", status()));
		return text((GLText) field(ItemInfoPanel.class, "_info", info));
	}

	private void tab(String name) {
		_device.tapOn(name);
		_device.waitMs(800);
	}

	// the middle of the item panel drawn around an icon: the 100-pixel icon is drawn at 0.6 from the corner given,
	// which the device puts its full height above the scaled one's bottom
	private void tapIcon(String name) {
		String[] d = _device.drawn(name);
		// The icon is drawn 60 pixels high. Its centre is 30 right of the given corner and 100 -
		// 30 = 70 below it.
		_device.tap(Float.parseFloat(d[1]) + 30, Float.parseFloat(d[2]) + 70);
		_device.frames(2);
	}

	// the name of the texture drawn right after the first draw whose line starts so
	private String after(String line) {
		List<String> drawn = _device.drawn();
		for (int i = 0; i + 1 < drawn.size(); i++) {
			if (drawn.get(i).startsWith(line))
				return drawn.get(i + 1).split(" ")[0];
		}
		return null;
	}

	// the shop's buttons, where ShopPanel lays them out: coins on top, stars below
	private void shopButton(int i) {
		// Buttons 0-2 are at y 190 and 3-5 at y 360, each row at x 145, 395 and 645.
		_device.tap(145 + i % 3 * 250, i < 3 ? 190 : 360);
	}

	// what the device stand-in printed as the last Toast
	private String lastToast() throws IOException {
		String out = _out.toString("UTF-8");
		int i = out.lastIndexOf("toast \"");
		// 7 is the length of toast followed by a space and a quote. The text runs to the next
		// quote, and null means no toast was printed.
		return i < 0 ? null : out.substring(i + 7, out.indexOf('"', i + 7));
	}

	@Test
	public void tabsShowTheirPanelsUnderTheCoinAndStarCounters() throws Exception {
		_device = toStatus(_out, "C", 1234, "D", 56, "M2", 1);
		assertNotNull(_device.drawn("AVATAR_BOY"));
		// the equipment buttons sit on the large panels, as the skills do; the small ones are the careers'
		assertNotNull(_device.drawn("PANEL_SKILL_LIGHT"));
		assertNull(_device.drawn("PANEL_ACHIEVE_LIGHT"));
		assertEquals("1234", counter("_coin"));
		assertEquals("56", counter("_star"));
		tab("BUTTON_SKILL_UP");
		assertNotNull(_device.drawn("STATUS_SKILL_LINES"));
		assertNotNull(_device.drawn("BUTTON_SKILL_DOWN"));
		tab("BUTTON_CAREER_UP");
		assertNotNull(_device.drawn("CARRER_LOGO_SPEED1"));
		tab("BUTTON_SHOP_UP");
		assertNotNull(_device.drawn("SHOP_STAR_3"));
		tab("BUTTON_AVATAR_UP");
		assertNotNull(_device.drawn("AVATAR_BOY"));
		assertNull(_device.drawn("SHOP_STAR_3"));
	}

	@Test
	public void equipmentUpgradesForCoinsAndTooFewCoinsOpenTheShop() throws Exception {
		_device = toStatus(_out, "C", 1200, "M1", 1);
		tapIcon("ICON_BOY_GLOVES");
		assertEquals("ICON_BOY_GLOVES", after("ICON_BG"));
		_device.tapOn("BUTTON_UPGRADE_UP");
		// Level 1 costs 500: 1200 leaves 700, in memory and in the save.
		assertEquals(1, Param.skillList[1]);
		assertEquals(700, Param.coin);
		assertEquals(1, save().getInt("0B1", 0));
		assertEquals(700, save().getInt("C", 0));
		_device.waitMs(500);
		assertEquals("700", counter("_coin"));
		_device.tapOn("BUTTON_UPGRADE_UP"); // level 2 costs 1000
		_device.waitMs(800);
		assertEquals(1, Param.skillList[1]);
		assertEquals(700, Param.coin);
		assertNotNull(_device.drawn("BUTTON_SHOP_DOWN"));
		assertNotNull(_device.drawn("SHOP_COIN_BUTTON"));
	}

	@Test
	public void learnedSpaceStepAndTurboCanBeUsedInTheRace() throws Exception {
		// the hat at its top level starts a race with 90 energy, what turbo needs at level 1
		_device = toStatus(_out, "D", 7, "0B0", 30, "0L4", 30, "M0", 1, "M2", 1, "M3", 1, "M4", 1);
		tab("BUTTON_SKILL_UP");
		tapIcon("ICON_RUSH ");
		assertNotNull(_device.drawn("WORD_SPACE_STEP"));
		assertTrue(skillText(), skillText().contains("Not learned yet"));
		_device.tapOn("BUTTON_UPGRADE_UP");
		_device.frames(2);
		assertEquals(1, Param.skillList[15]);
		// Space step took 2 of the 7 stars, and turbo takes the other 5.
		assertEquals(5, Param.star);
		assertTrue(skillText(), skillText().contains("Energy cost: Now: 25"));
		tapIcon("ICON_TURBO ");
		_device.tapOn("BUTTON_UPGRADE_UP");
		assertEquals(1, Param.skillList[18]);
		assertEquals(0, Param.star);
		assertEquals(0, save().getInt("D", -1));

		_device.tapOn("BUTTON_CLOSE_UP");
		_device.until("MainGame");
		_device.waitMs(1000);
		_device.tapOn("BUTTON_GAMESTART_UP");
		assertTrue(MainGame.isStart());
		_device.tap(400, 450); // the energy bar
		assertEquals(1, TaskJudge.jgList[TaskJudge.TURBO]);
		_device.tap(600, 435); // the space step button
		assertEquals(1, TaskJudge.jgList[TaskJudge.RUSH]);
	}

	// double jump has three levels: at the top the upgrade button goes; short of stars, the Shop opens
	@Test
	public void upgradesStopAtTheTopLevelAndTooFewStarsOpenTheShop() throws Exception {
		_device = toStatus(_out, "D", 6, "0B14", 2, "M2", 1);
		tab("BUTTON_SKILL_UP");
		tapIcon("ICON_DB_JUMP");
		_device.tapOn("BUTTON_UPGRADE_UP");
		// From level 2 the 6 stars buy level 3, and the button is no longer drawn.
		assertEquals(3, Param.skillList[14]);
		assertEquals(0, Param.star);
		assertNull(_device.drawn("BUTTON_UPGRADE_UP"));
		// A tap where the button stood changes nothing.
		_device.tap(620, 435);
		assertEquals(3, Param.skillList[14]);
		tapIcon("ICON_SB_SPD");
		_device.tapOn("BUTTON_UPGRADE_UP");
		// With no stars left the level stays 0 and the Shop opens.
		assertEquals(0, Param.skillList[8]);
		_device.waitMs(800);
		assertNotNull(_device.drawn("BUTTON_SHOP_DOWN"));
	}

	@Test
	public void aCareerReachedAddsItsStarsOnceAndTheListShowsItAndScrolls() throws Exception {
		_device = toStatus(_out, "C", 20000, "D", 1, "0B1", 5, "M1", 1);
		tapIcon("ICON_BOY_GLOVES");
		_device.tapOn("BUTTON_UPGRADE_UP"); // to level 6: Gear Crafter 1, 3 stars
		// The 1 star held plus the career's 3. The upgrade itself is paid in coins.
		assertEquals(4, Param.star);
		assertEquals(4, save().getInt("D", 0));
		assertEquals(6, save().getInt("0L4", 0));
		_device.frames(10);
		assertNotNull(_device.drawn("CAREER_SHOW_BG"));
		_device.tapOn("BUTTON_UPGRADE_UP");
		assertEquals(7, Param.skillList[1]);
		// Level 7 adds no more stars: the career pays once.
		assertEquals(4, Param.star);

		tab("BUTTON_CAREER_UP");
		// The position in each prefix picks one panel slot: the lit one holds level 1 and the dark
		// one level 2.
		assertEquals("CARRER_LOGO_EQUIP1", after("PANEL_ACHIEVE_LIGHT 19,386")); // Gear Crafter 1: reached
		assertEquals("CARRER_LOGO_EQUIP2", after("PANEL_ACHIEVE_DARK 394,386")); // 2: next to reach
		int top = Integer.parseInt(_device.drawn("CARRER_LOGO_DIS0")[2]);
		_device.swipe(400, 400, 400, 300);
		// A 100-pixel upward swipe moves the list up by at least 100.
		assertTrue(Integer.parseInt(_device.drawn("CARRER_LOGO_DIS0")[2]) <= top - 100);
	}

	// the six buttons reach the billing stand-in, which answers unpaid: nothing is credited
	@Test
	public void unpaidShopButtonsCreditNothing() throws Exception {
		_device = toStatus(_out, "C", 100, "D", 2);
		tab("BUTTON_SHOP_UP");
		for (int i = 0; i < 6; i++) {
			shopButton(i);
			_device.button(1);
			assertEquals("购买失败-1", lastToast());
		}
		shopButton(0);
		_device.button(2);
		assertEquals("购买取消", lastToast());
		assertEquals(100, Param.coin);
		assertEquals(2, Param.star);
		assertEquals(100, save().getInt("C", 0));
		// No "N" key is written while nothing is paid.
		assertFalse(save().contains("N"));
	}

	@Test
	public void aPaidPurchaseCreditsAndStoresCoinsOrStars() throws Exception {
		_device = toStatus(_out, "C", 100, "D", 2);
		tab("BUTTON_SHOP_UP");
		EgamePayYD.answerPaid(true);
		try {
			shopButton(1);
			_device.button(1);
			assertEquals("充值成功！您获得了 5000金币", lastToast());
			shopButton(4);
			_device.button(1);
			assertEquals("充值成功！您获得了 12星星", lastToast());
		} finally {
			// answerPaid is static, so it is reset even when an assertion fails.
			EgamePayYD.answerPaid(false);
		}
		// 100 + 5000 coins and 2 + 12 stars.
		assertEquals(5100, Param.coin);
		assertEquals(14, Param.star);
		assertEquals(5100, save().getInt("C", 0));
		assertEquals(14, save().getInt("D", 0));
		// "N" is 1 after two paid purchases.
		assertEquals(1, save().getInt("N", 0));
		_device.waitMs(500);
		assertEquals("5100", counter("_coin"));
	}
}
