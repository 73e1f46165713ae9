/*
 * Checks that Game keeps separate progress for the two avatars. saveAvatarData copies the live
 * Param fields into one avatar's Boy or Girl store, and resetAvatarData loads the current avatar's
 * store back into those fields.
 */
package com.melverio.turbo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AvatarDataTest {

	@Test
	public void eachAvatarKeepsItsOwnProgressSkillsAndCareers() {
		// The per-avatar stores are static, so fresh zeroed arrays are set here before
		// resetAvatarData reads them.
		Param.stageStarBoy = new int[60];
		Param.stageStarGirl = new int[60];
		Param.stageTimeBoy = new int[60];
		Param.stageTimeGirl = new int[60];
		Param.stagePlaceBoy = new int[60];
		Param.stagePlaceGirl = new int[60];
		Param.skillListBoy = new int[21];
		Param.skillListGirl = new int[21];
		Param.carrerDataBoy = new int[12];
		Param.carrerDataGirl = new int[12];
		Param.stageProBoy = 0;
		Param.stageProGirl = 4;
		Param.avatar = 0;
		// Loads avatar 0 from its zeroed store, with stage progress 0.
		Game.resetAvatarData();

		Param.stagePro = 7;
		Param.skillList[15] = 2;
		Param.stageStar[3] = 5;
		Param.raceStar[1] = 1;
		Param.carrerData[0] = 130;
		Game.saveAvatarData(0);
		Param.avatar = 1;
		Game.resetAvatarData();
		assertEquals(4, Param.stagePro);
		// Avatar 1 loads its own stage progress of 4 and none of avatar 0's values.
		assertEquals(0, Param.skillList[15] + Param.stageStar[3] + Param.raceStar[1] + Param.carrerLv[0]);

		Param.stagePro = 5;
		Game.saveAvatarData(1);
		Param.avatar = 0;
		Game.resetAvatarData();
		// Avatar 0's saved values come back after the switch.
		assertEquals(7, Param.stagePro);
		assertEquals(2, Param.skillList[15]);
		assertEquals(5, Param.stageStar[3]);
		assertEquals(1, Param.raceStar[1]);
		// The 130 stored for career 0 comes back as career level 2.
		assertEquals(2, Param.carrerLv[0]);
		// Saving avatar 1 wrote its stage progress of 5 into stageProGirl.
		assertEquals(5, Param.stageProGirl);
	}
}
