package com.melverio.turbo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.melverio.game.global.GlobalParam;
import com.melverio.stub.Device;
import com.melverio.turbo.status.StatusTest;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// what the game stores, played on the device stand-in and loaded again on the next start
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	private Device _device;

	private void start() throws IOException {
		_device = new Device(new PrintStream(OutputStream.nullOutputStream()));
		_device.until("Cover");
	}

	private void restart() throws IOException {
		// -1 and null mark the values a restart must load back, since a field left as it is could
		// pass from memory alone.
		Param.coin = Param.star = Param.avatar = -1;
		Param.skillListBoy = Param.skillListGirl = Param.carrerDataBoy = Param.carrerDataGirl = null;
		// Zeroed so that the 1 checked later can only come from the save.
		Arrays.fill(Param.helpShow, 0);
		start();
	}

	@Test
	public void eachAvatarKeepsItsStagesSkillsAndCareersAcrossASwitchAndARestart() throws IOException {
		// Keys start with the avatar (0 Neil, 1 Winnie), then the record, then an index: "0B8" is
		// skillList[8] = 3, "0A2" is stageStar[2] = 7, and "0L4" = 6 reads as carrerLv[4] = 1.
		StatusTest.save().edit().putInt("0E", 5).putInt("0B8", 3).putInt("0L4", 6).putInt("0A2", 7)
				.putInt("1E", 2).putInt("1B9", 4).commit();
		start();
		_device.tapOn("BUTTON_START_UP");
		_device.until("StageSelect");
		assertNotNull(_device.drawn("AVATAR_SELECT")); // first run: it opens by itself
		_device.tap(520, 267); // Winnie
		assertEquals(1, Param.avatar);
		assertNull(_device.drawn("AVATAR_SELECT"));
		assertNotNull(_device.drawn("BUTTON_WINNIE"));
		assertEquals(2, Param.stagePro);
		// Winnie has only "1E" and "1B9" stored, so none of Neil's values may show through.
		assertEquals(0, Param.skillList[8] + Param.stageStar[2] + Param.carrerLv[4]);
		assertEquals(4, Param.skillList[9]);

		_device.tapOn("BUTTON_WINNIE");
		_device.tap(282, 267); // Neil
		assertEquals(0, Param.avatar);
		assertEquals(5, Param.stagePro);
		assertEquals(3, Param.skillList[8]);
		assertEquals(7, Param.stageStar[2]);
		assertEquals(1, Param.carrerLv[4]);
		// This is raised in memory only, so switching back to Winnie has to save it into
		// stageProBoy.
		Param.stagePro = 6; // as a race result raises it
		_device.tapOn("BUTTON_NEIL");
		_device.tap(520, 267);
		assertEquals(6, Param.stageProBoy);

		restart();
		assertEquals(1, Param.avatar);
		assertFalse(Param.needSelectAvatar);
		assertEquals(2, Param.stagePro);
		assertEquals(4, Param.skillList[9]);
		assertEquals(3, Param.skillListBoy[8]);
	}

	@Test
	public void whatThePlayerEarnsIsLoadedOnTheNextStart() throws Exception {
		// stage and race records as the result panel stores them
		StatusTest.save().edit().putInt("0E", 1).putInt("G", 1).putInt("C", 5000).putInt("D", 3).putInt("0B1", 5)
				.putInt("0A0", 5).putInt("0H0", 412).putInt("0I0", 2).putInt("0J1", 3).putInt("0K1", 2).commit();
		start();
		// Sound off is stored here and checked after the restart.
		_device.tapOn("BUTTON_PAUSE_SOUND_ON");
		_device.toSpringStages();
		_device.tapOn("STAGE_FRAME_UP");
		_device.until("Status");
		_device.tap(185, 270); // the gloves, and the equipment help the first time
		_device.waitMs(700);
		_device.tapOn("HELP_BUTTON_CLOSE");
		_device.waitMs(100);
		// The upgrade costs 3500, so the 5000 stored coins leave the 1500 checked after the
		// restart. Stars go from 3 stored, plus 3, to 6.
		_device.tapOn("BUTTON_UPGRADE_UP"); // to level 6: Gear Crafter 1 and its 3 stars
		// Copies are taken before the restart, to compare with what it loads.
		int[] skills = Param.skillList.clone(), careers = Param.carrerData.clone();
		assertEquals(6, skills[1]);

		restart();
		assertEquals(1500, Param.coin);
		assertEquals(6, Param.star);
		assertArrayEquals(skills, Param.skillList);
		assertArrayEquals(careers, Param.carrerData);
		assertEquals(1, Param.carrerLv[4]);
		assertEquals(1, Param.helpShow[1]);
		assertEquals(5, Param.stageStar[0]);
		assertEquals(412, Param.stageTime[0]);
		assertEquals(2, Param.stagePlace[0]);
		assertEquals(3, Param.raceResult[1]);
		assertEquals(2, Param.raceStar[1]);
		assertEquals(0, Param.avatar);
		assertEquals(1, Param.stagePro);
		// MyActivity sets the flags from the billing SDK at every start; the stored ones load as GameActivity does
		Save.initSoundFlags();
		assertFalse(GlobalParam.SOUND_FLAG);
	}
}
