/*
 * Tracks twelve career achievement types, indexed 0 to 11, against fixed goal tables.
 * Param.carrerLv holds each type's level from 0 to 3, where 3 means every goal is met. The judge
 * methods compare Param.carrerData with the goal for the current level and call levelUp, which
 * adds the reward to Param.star, saves it and reports the step through Game.addCareerShow.
 */
package com.melverio.turbo.data;

import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;

public class CarrerData {

	public static int getGoal(int type, int level){
		// Level must be 0 to 2 or the lookup throws. Types 10 and 11 fill only level 0, and an
		// unknown type returns 0. For example, getGoal(1, 2) returns 3000.
		int data[] = new int[3];
		
		switch(type){
		
		case 0:
			data[0] = 60;
			data[1] = 120;
			data[2] = 180;
			break;

		case 1:
			data[0] = 200;
			data[1] = 800;
			data[2] = 3000;
			break;

		case 2:
			data[0] = 20;
			data[1] = 100;
			data[2] = 500;
			break;

		case 3:
			data[0] = 500;
			data[1] = 5000;
			data[2] = 50000;
			break;

			//升级标签
		case 4://在计算时应该以最高等级的技能寻找
			data[0] = 6;
			data[1] = 15;
			data[2] = 30;
			break;

		case 5:
			data[0] = 20;
			data[1] = 40;
			data[2] = 60;
			break;

			//星级
		case 6:
			data[0] = 60;
			data[1] = 120;
			data[2] = 180;
			break;

			//每关关卡的时间	
		case 7:
			data[0] = 20;
			data[1] = 40;
			data[2] = 60;
			break;

		case 8:
			data[0] = 50000;
			data[1] = 150000;
			data[2] = 500000;
			break;

		case 9:
			data[0] = 15000;
			data[1] = 50000;
			data[2] = 200000;
			break;

		case 10:
			data[0] = 30000;
			break;
			
		case 11:
			data[0] = 8000;
			break;
		}
		return data[level];
	}

	public static int getReward(int type, int level){
		int data[] = new int[3];
		switch (type) {

		case 0:
			data[0] = 2;
			data[1] = 5;
			data[2] = 8;
			break;

		case 1:
			data[0] = 2;
			data[1] = 5;
			data[2] = 8;
			break;

		case 2:
			data[0] = 2;
			data[1] = 5;
			data[2] = 8;
			break;

		case 3:
			data[0] = 2;
			data[1] = 4;
			data[2] = 6;
			break;

			//升级标签
		case 4://在计算时应该以最高等级的技能寻找
			data[0] = 3;
			data[1] = 7;
			data[2] = 20;
			break;

		case 5:
			data[0] = 2;
			data[1] = 5;
			data[2] = 8;
			break;

			//星级
		case 6:
			data[0] = 2;
			data[1] = 5;
			data[2] = 8;
			break;

			//每关关卡的时间	
		case 7:
			data[0] = 2;
			data[1] = 4;
			data[2] = 6;
			break;

		case 8:
			data[0] = 2;
			data[1] = 5;
			data[2] = 8;
			break;

		case 9:
			data[0] = 2;
			data[1] = 5;
			data[2] = 8;
			break;
			
		case 10:
			data[0] = 1;
			break;
		case 11:
			data[0] = 1;
			break;
		}
		return data[level];
	}
	
	// stars of a stage are stored as bit flags; count the set bits
	private static int getStageStar(int i) {
		int star = Param.stageStar[i];
		int num = 0;
		while(star > 0){
			if(star % 2 == 1){
				num++;
			}
			star /= 2;
		}
		return num;
	}
	
	public static void judgeFinishGame(){
		int finishNum = 0;
		int starNum = 0;
		int timeNum = 0;

		// Sixty stages are scanned. A stage counts as finished when stagePlace is 1, and as timed
		// when stageTime is between 1 and 500, so a time of 0 is not counted.
		for (int i = 0; i < 60; i ++) {
			starNum += getStageStar(i);
			if(Param.stagePlace[i] == 1){
				finishNum++;
			}
			if(Param.stageTime[i] <= 500 && Param.stageTime[i] > 0){
				timeNum++;
			}
		}
		Param.carrerData[6] = starNum;
		Param.carrerData[7] = timeNum;
		Param.carrerData[5] = finishNum;
		

		// This is an if rather than a loop, so each call raises a type by at most one level, even
		// when the total passes several goals.
		for(int i = 5; i<= 7; i++){
			if(Param.carrerLv[i] <= 2){
				if(Param.carrerData[i] >= getGoal(i, Param.carrerLv[i])){
					levelUp(i);
				}
			}
		}

	}

	public static void judgeInGame(int type) {
		if(Param.carrerLv[type] <= 2){
			
			switch (type) {
			//判定级升级
			//不判定BHX TKX
			case 0:
			case 1:
			case 2:
			case 3:
			case 8:
			case 9:
				if(Param.carrerData[type] >= getGoal(type, Param.carrerLv[type])){
					Save.saveData("" + Param.avatar + "L" + type, Param.carrerData[type]);
					levelUp(type);
				}
				break;
				//判定BHX TKX
			case 10:
			case 11:
				// These goals repeat: the goal is subtracted and the level is not raised. Type 10
				// at 31000 keeps 1000 and pays one star each time 30000 is reached.
				if(Param.carrerData[type] >= getGoal(type, 0)){
					Param.carrerData[type] -= getGoal(type, 0);
					Save.saveData("" + Param.avatar + "L" + type, Param.carrerData[type]);
					levelUp(type);
				}
				break;
			}
		}
	}

	public static void judgeUpgrade(){
		if(Param.carrerLv[4] == 3){return;}
		int maxSkill = 0;
		for(int i = 0; i <= 7; i++){
			if(Param.skillList[i] > maxSkill){
				maxSkill = Param.skillList[i];
			}
		}
		// The stored value only rises, to the highest of skillList[0..7]. For example, a top skill
		// of 15 meets the level 1 goal of 15.
		if(Param.carrerData[4] < maxSkill){
			Param.carrerData[4] = maxSkill;
			Save.saveData("" + Param.avatar + "L" + 4, maxSkill);
		}
		if(Param.carrerData[4] >= getGoal(4, Param.carrerLv[4])){
			levelUp(4);
		}
		
	}

	private static void levelUp(int type) {
		switch(type){
		
				case 10:
				case 11:
					Param.star += getReward(type, 0);
					Save.saveData(Save.STAR, Param.star);
					Game.addCareerShow(type, 0, 0);
					break;
					default:
					// The reward uses the level before the increment, so type 0 at level 1 pays 5
					// stars and then moves to level 2.
					Param.star += getReward(type, Param.carrerLv[type]);
					Save.saveData(Save.STAR, Param.star);
					Game.addCareerShow(type, Param.carrerLv[type], 0);
					Param.carrerLv[type]++;
					break;
		}

	}
	
	public static void lvInit(){
		for(int i = 0; i < 12; i++){
			switch (i) {
			case 10:
			case 11:
				break;

			default:
				// Each level becomes the first index whose goal still exceeds the data, or 3 if
				// none does. Type 0 at 130 meets goals 60 and 120 but not 180, so it gets level 2.
				// Types 10 and 11 keep their current level.
				Param.carrerLv[i] = 3;
				for(int j = 0; j < 3; j++){
					if(getGoal(i, j) > Param.carrerData[i]){
						Param.carrerLv[i] = j;
						break;
					}
				}
				break;
			
			}
		}
	}
}
