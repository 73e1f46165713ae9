/*
 * Keeps global counters for in-game tasks: other code bumps jgList slots by the named indexes,
 * isFinish tests a task type against a target number, and getCurNum reports the value a task type
 * reads. Task types 0 to 25 are their own numbering, not slot indexes, so both switches must map
 * each type to the same slot. The counters are static and shared by the whole game, so reset must
 * zero them between races.
 */
package com.melverio.turbo.maingame;

public class TaskJudge {

	public static final int DB_JUMP = 0;
	public static final int HIT = 1;
	public static final int BEHIT = 2;
	public static final int HIT_COMBO = 3;
	public static final int ITEM_GET = 4;
	public static final int SPD_COMBO = 5;
	public static final int JMP_COMBO = 6;
	public static final int DEATH = 7;
	public static final int TOP_SPD = 8;
	public static final int RUSH = 9;
	public static final int TURBO = 10;
	public static final int TURBO_FIN = 11;
	public static final int ENERGY = 12;
	public static final int EN_COST = 13;
	public static final int SKY_TIME = 14;
	public static final int PLACE = 15;
	public static final int RUSH_BREAK = 16;
	public static final int TIME = 17;
	public static final int SCORE = 18;
	public static final int SWAP = 19;
	public static final int ENTANGLE = 20;
	public static final int CP = 21;
	public static final int DISTANCE = 22;
	
	/**
	 * Only slots 0 to 22 are named; the rest stay zero unless written elsewhere.
	 */
	public static int[] jgList = new int[50];
	
	// the task type selects which counter in jgList is compared against num
	public static boolean isFinish(int type, int num){
		// Types 0, 1, 2, 4, 13, 18 and 23 are limits that pass while the counter is at most num;
		// the rest need at least num, so type 3 with num 5 passes once HIT reaches 5. Type 11
		// ignores num and only needs TURBO_FIN above 0. ITEM_GET, DB_JUMP and RUSH each back both
		// a limit type and a minimum type. Any unknown type returns false.
		switch(type){
		case 0:
			if(TaskJudge.jgList[TaskJudge.PLACE] > num) return false;
			break;
		case 1:
			if(TaskJudge.jgList[TaskJudge.TIME] > num) return false;
			break;
		case 2:
			if(TaskJudge.jgList[TaskJudge.DEATH] > num) return false;
			break;
		case 3:
			if(TaskJudge.jgList[TaskJudge.HIT] < num) return false;
			break;	
		case 4:
			if(TaskJudge.jgList[TaskJudge.BEHIT] > num) return false;
			break;	
		case 5:
			if(TaskJudge.jgList[TaskJudge.HIT_COMBO] < num) return false;
			break;	
		case 6:
			if(TaskJudge.jgList[TaskJudge.SPD_COMBO] < num) return false;
			break;	
		case 7:
			if(TaskJudge.jgList[TaskJudge.JMP_COMBO] < num) return false;
			break;	
		case 8:
			if(TaskJudge.jgList[TaskJudge.SKY_TIME] < num) return false;
			break;	
		case 9:
			if(TaskJudge.jgList[TaskJudge.RUSH] < num) return false;
			break;	
		case 10:
			if(TaskJudge.jgList[TaskJudge.TURBO] < num) return false;
			break;	
		case 11:
			if(TaskJudge.jgList[TaskJudge.TURBO_FIN] <= 0) return false;
			break;	
		case 12:
			if(TaskJudge.jgList[TaskJudge.RUSH_BREAK] < num) return false;
			break;	
		case 13:
			if(TaskJudge.jgList[TaskJudge.ITEM_GET] > num) return false;
			break;	
		case 14:
			if(TaskJudge.jgList[TaskJudge.ITEM_GET] < num) return false;
			break;	
		case 15:
			if(TaskJudge.jgList[TaskJudge.ENERGY] < num) return false;
			break;	
		case 16:
			if(TaskJudge.jgList[TaskJudge.EN_COST] < num) return false;
			break;	
		case 17:
			if(TaskJudge.jgList[TaskJudge.DB_JUMP] < num) return false;
			break;
		case 18:
			if(TaskJudge.jgList[TaskJudge.DB_JUMP] > num) return false;
			break;	
		case 19:
			if(TaskJudge.jgList[TaskJudge.TOP_SPD] < num) return false;
			break;	
		case 20:
			if(TaskJudge.jgList[TaskJudge.SCORE] < num) return false;
			break;	
		case 21:
			if(TaskJudge.jgList[TaskJudge.SWAP] < num) return false;
			break;																										
		case 22:
			if(TaskJudge.jgList[TaskJudge.ENTANGLE] < num) return false;
			break;	
		case 23:
			if(TaskJudge.jgList[TaskJudge.RUSH] > num) return false;
			break;	
		case 24:
			if(TaskJudge.jgList[TaskJudge.CP] < num) return false;
			break;	
		case 25:
			if(TaskJudge.jgList[TaskJudge.DISTANCE] < num) return false;
			break;	
		default:
			return false;
		}
		return true;
	}
	
	/**
	 * Uses the same type-to-slot mapping as isFinish, so shown progress matches the check; unknown
	 * types return 0.
	 */
	public static int getCurNum(int type){
		int num = 0;
		switch(type){
		case 0:
			num = TaskJudge.jgList[TaskJudge.PLACE];
			break;
		case 1:
			num = TaskJudge.jgList[TaskJudge.TIME];
			break;
		case 2:
			num = TaskJudge.jgList[TaskJudge.DEATH];
			break;
		case 3:
			num = TaskJudge.jgList[TaskJudge.HIT];
			break;	
		case 4:
			num = TaskJudge.jgList[TaskJudge.BEHIT];
			break;	
		case 5:
			num = TaskJudge.jgList[TaskJudge.HIT_COMBO];
			break;	
		case 6:
			num = TaskJudge.jgList[TaskJudge.SPD_COMBO];
			break;	
		case 7:
			num = TaskJudge.jgList[TaskJudge.JMP_COMBO];
			break;	
		case 8:
			num = TaskJudge.jgList[TaskJudge.SKY_TIME];
			break;	
		case 9:
			num = TaskJudge.jgList[TaskJudge.RUSH];
			break;	
		case 10:
			num = TaskJudge.jgList[TaskJudge.TURBO];
			break;	
		case 11:
			num = TaskJudge.jgList[TaskJudge.TURBO_FIN];
			break;	
		case 12:
			num = TaskJudge.jgList[TaskJudge.RUSH_BREAK];
			break;	
		case 13:
			num = TaskJudge.jgList[TaskJudge.ITEM_GET];
			break;	
		case 14:
			num = TaskJudge.jgList[TaskJudge.ITEM_GET];
			break;	
		case 15:
			num = TaskJudge.jgList[TaskJudge.ENERGY];
			break;	
		case 16:
			num = TaskJudge.jgList[TaskJudge.EN_COST];
			break;
		case 17:
			num = TaskJudge.jgList[TaskJudge.DB_JUMP];
			break;	
		case 18:
			num = TaskJudge.jgList[TaskJudge.DB_JUMP];
			break;	
		case 19:
			num = TaskJudge.jgList[TaskJudge.TOP_SPD];
			break;	
		case 20:
			num = TaskJudge.jgList[TaskJudge.SCORE];
			break;	
		case 21:
			num = TaskJudge.jgList[TaskJudge.SWAP];
			break;	
		case 22:
			num = TaskJudge.jgList[TaskJudge.ENTANGLE];
			break;	
		case 23:
			num = TaskJudge.jgList[TaskJudge.RUSH];
			break;	
		case 24:
			num = TaskJudge.jgList[TaskJudge.CP];
			break;	
		case 25:
			num = TaskJudge.jgList[TaskJudge.DISTANCE];
			break;	
		default:
		}
		return num;
	}

	public static void reset() {
		// Clears all 50 slots, named or not.
		for(int i=0; i< jgList.length; i++){
			jgList[i] = 0;
		}
	}
	
}
