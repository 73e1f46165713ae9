package com.melverio.turbo.data;

import com.melverio.turbo.Game;

/**
 * These are fixed tables for stages, races and NPC levels, all static. Only getRaceNPC for race 2
 * gives a different result from one call to the next. Every other result depends on the index
 * alone, as long as no one writes into the shared level rows.
 */
public class StageData{
	
	 /**
	  * These are positions in the nine-entry rows returned by getList and getRaceStage. They are
	  * declared out of order. The rows hold stage length, cliff width range, slab length, speed
	  * up, snow, jump, swap, slow and item rate at positions 0 to 8. They do not index the
	  * 21-entry level rows.
	  */
	 public static final int LENGTH = 0;
	 public static final  int JUMP = 5;
	 public static final int SLAB_LENGTH = 2;
	 public static final int CLIFF_WIDTH_RANGE = 1;
	 public static final int  SPD_UP = 3;
	 public static final int SNOW = 4;
	 public static final int SWAP = 6;
	 public static final int SLOW = 7;
	 public static final int ITEM_RATE= 8 ;
	
	 /**
	  * Holds whichever row getList or getRaceStage built last. Each call stores a new array here
	  * before returning it, so callers get their own array rather than this field's later
	  * contents.
	  */
	 private static int[] stageList;
	 /**
	  * Each level row has 21 entries read by position, and entries 6 to 13 and 18 carry no label.
	  * In every level, entry 6 equals entry 2 and entries 7 to 13 all equal entry 3. For example,
	  * lv5 has 1 at entries 2 and 6 and 4 at entry 3 and entries 7 to 13. The final modifier fixes
	  * only the reference, not the contents. getNpcAbility and getRaceNPC hand out these very
	  * arrays, so a write into a returned row changes that level for every later caller.
	  */
	 private static final int[] lv0 ={
		 //0: move spd
		 	0,
		 //1: cliff turn rand
		 	0,
		 //2: single slab length
		 	0,
		 //3: turbo probability
		 	0,
		 //4: snow slope rand
		 	0,
		 //5: Jump probability
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	0,
		 //15:continue slab rand
		 	0,
		 //16:spin for 180 rand
		 	0,
		 //17: reverse for -1 rand
		 	0,
		 	0,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };
	 /**
	  * Entry 14 is 1 in every level except lv0, where it is 0.
	  */
	 private static final int[] lv1 ={
		 //0: move spd
		 	3,
		 //1: cliff turn rand
		 	1,
		 //2: single slab length
		 	0,
		 //3: turbo probability
		 	0,
		 //4: snow slope rand
		 	3,
		 //5: Jump probability
		 	1,
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 	0,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	1,
		 //15:continue slab rand
		 	0,
		 //16:spin for 180 rand
		 	0,
		 //17: reverse for -1 rand
		 	0,
		 	0,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };
	 private static final int[] lv2 ={
		 //0: move spd
		 	3,
		 //1: cliff turn rand
		 	2,
		 //2: single slab length
		 	0,
		 //3: turbo probability
		 	1,
		 //4: snow slope rand
		 	3,
		 //5: Jump probability
		 	2,
		 	0,
		 	1,
		 	1,
		 	1,
		 	1,
		 	1,
		 	1,
		 	1,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	1,
		 //15:continue slab rand
		 	0,
		 //16:spin for 180 rand
		 	0,
		 //17: reverse for -1 rand
		 	0,
		 	0,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };
	 private static final int[] lv3 ={
		 //0: move spd
		 	4,
		 //1: cliff turn rand
		 	3,
		 //2: single slab length
		 	0,
		 //3: turbo probability
		 	2,
		 //4: snow slope rand
		 	5,
		 //5: Jump probability
		 	3,
		 	0,
		 	2,
		 	2,
		 	2,
		 	2,
		 	2,
		 	2,
		 	2,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	1,
		 //15:continue slab rand
		 	0,
		 //16:spin for 180 rand
		 	0,
		 //17: reverse for -1 rand
		 	0,
		 	0,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };
	 private static final int[] lv4 ={
		 //0: move spd
		 	4,
		 //1: cliff turn rand
		 	4,
		 //2: single slab length
		 	0,
		 //3: turbo probability
		 	3,
		 //4: snow slope rand
		 	5,
		 //5: Jump probability
		 	4,
		 	0,
		 	3,
		 	3,
		 	3,
		 	3,
		 	3,
		 	3,
		 	3,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	1,
		 //15:continue slab rand
		 	0,
		 //16:spin for 180 rand
		 	0,
		 //17: reverse for -1 rand
		 	0,
		 	0,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };
	 /**
	  * Entry 15 is nonzero from lv5 up, and entries 16 and 17 are nonzero from lv6 up.
	  */
	 private static final int[] lv5 ={
		 //0: move spd
		 	4,
		 //1: cliff turn rand
		 	5,
		 //2: single slab length
		 	1,
		 //3: turbo probability
		 	4,
		 //4: snow slope rand
		 	5,
		 //5: Jump probability
		 	5,
		 	1,
		 	4,
		 	4,
		 	4,
		 	4,
		 	4,
		 	4,
		 	4,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	1,
		 //15:continue slab rand
		 	1,
		 //16:spin for 180 rand
		 	0,
		 //17: reverse for -1 rand
		 	0,
		 	0,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };
	 private static final int[] lv6 ={
		 //0: move spd
		 	5,
		 //1: cliff turn rand
		 	6,
		 //2: single slab length
		 	1,
		 //3: turbo probability
		 	5,
		 //4: snow slope rand
		 	6,
		 //5: Jump probability
		 	6,
		 	1,
		 	5,
		 	5,
		 	5,
		 	5,
		 	5,
		 	5,
		 	5,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	1,
		 //15:continue slab rand
		 	3,
		 //16:spin for 180 rand
		 	1,
		 //17: reverse for -1 rand
		 	1,
		 	0,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };
	 private static final int[] lv7 ={
		 //0: move spd
		 	6,
		 //1: cliff turn rand
		 	7,
		 //2: single slab length
		 	1,
		 //3: turbo probability
		 	6,
		 //4: snow slope rand
		 	7,
		 //5: Jump probability
		 	7,
		 	1,
		 	6,
		 	6,
		 	6,
		 	6,
		 	6,
		 	6,
		 	6,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	1,
		 //15:continue slab rand
		 	5,
		 //16:spin for 180 rand
		 	2,
		 //17: reverse for -1 rand
		 	2,
		 	0,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };
	 /**
	  * Entry 18 is 0 in lv0 to lv7 and 9 from lv8 up.
	  */
	 private static final int[] lv8 ={
		 //0: move spd
		 	7,
		 //1: cliff turn rand
		 	8,
		 //2: single slab length
		 	3,
		 //3: turbo probability
		 	7,
		 //4: snow slope rand
		 	8,
		 //5: Jump probability
		 	8,
		 	3,
		 	7,
		 	7,
		 	7,
		 	7,
		 	7,
		 	7,
		 	7,
		 //14:slab prob, 1:slab, 2:cliff, 3:rail
		 	1,
		 //15:continue slab rand
		 	6,
		 //16:spin for 180 rand
		 	3,
		 //17: reverse for -1 rand
		 	3,
		 //18: max NPC
		 	9,
		 //19: slow rate
		 	0,
		 //20: swap rate
		 	0
	 };

	 /**
	  * lv9 and lv10 are the only levels with nonzero entries 19 and 20.
	  */
	 private static final int[] lv9 = {
			 //0: move spd
			 	8,
			 //1: cliff turn rand
			 	9,
			 //2: single slab length
			 	4,
			 //3: turbo probability
			 	8,
			 //4: snow slope rand
			 	9,
			 //5: Jump probability
			 	9,
			 	4,
			 	8,
			 	8,
			 	8,
			 	8,
			 	8,
			 	8,
			 	8,
			 //14:slab prob, 1:slab, 2:cliff, 3:rail
			 	1,
			 //15:continue slab rand
			 	8,
			 //16:spin for 180 rand
			 	4,
			 //17: reverse for -1 rand
			 	4,
			 //18: max NPC
			 	9,
			 //19: slow rate
			 	2,
			 //20: swap rate
			 	2
	 };
	 private static final int[] lv10 = {
			 //0: move spd
			 	9,
			 //1: cliff turn rand
			 	9,
			 //2: single slab length
			 	6,
			 //3: turbo probability
			 	9,
			 //4: snow slope rand
			 	10,
			 //5: Jump probability
			 	9,
			 	6,
			 	9,
			 	9,
			 	9,
			 	9,
			 	9,
			 	9,
			 	9,
			 //14:slab prob, 1:slab, 2:cliff, 3:rail
			 	1,
			 //15:continue slab rand
			 	9,
			 //16:spin for 180 rand
			 	5,
			 //17: reverse for -1 rand
			 	5,
			 //18: max NPC
			 	9,
			 //19: slow rate
			 	5,
			 //20: swap rate
			 	5
	 };
	
	/**
	 * Returns the nine-entry stage row for a stage index, laid out by the index constants above.
	 * Indices 0 to 59 have their own row, and negative or larger indices fall to the default row.
	 * Every call builds a new array, so changing a returned row affects neither later calls nor an
	 * earlier result.
	 */
	public static int[] getList(int index){
		stageList = new int[]{
				//stage length
				10,
				//cliff width range
				100,
				//slab length
				200,
				
				//speed up
				80,
				//snow
				20,
				//jump
				0,
				//swap
				0,
				//slow
				0,
				//item rate
				70
		};
		
		// In every row here, speed up, snow, jump, swap and slow add up to 100. Case 0 gives 50 +
		// 50 + 0 + 0 + 0 = 100, and case 53 gives 10 + 10 + 30 + 10 + 40 = 100. Keep that total
		// when editing a row. Stage length never drops from 0 to 59, running from 10 up to 34.
		// Cliff width range rises from 100 to 200 and slab length falls from 200 to 120 over
		// stages 0 to 4, and both stay fixed from there on.
		switch(index){
			case 0: stageList = new int[]{
					//stage length
					10,
					//cliff width range
					100,
					//slab length
					200,
					
					//speed up
					50,
					//snow
					50,
					//jump
					0,
					//swap
					0,
					//slow
					0,
					//item rate
					60
			};
				break;
			case 1: stageList = new int[]{
					//stage length
					13,
					//cliff width range
					120,
					//slab length
					180,
					
					//speed up
					30,
					//snow
					70,
					//jump
					0,
					//swap
					0,
					//slow
					0,
					//item rate
					70
			};
				break;
			case 2: stageList = new int[]{
					//stage length
					15,
					//cliff width range
					150,
					//slab length
					160,
					
					//speed up
					40,
					//snow
					30,
					//jump
					30,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 3: stageList = new int[]{
					//stage length
					18,
					//cliff width range
					180,
					//slab length
					140,
					
					//speed up
					60,
					//snow
					30,
					//jump
					10,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 4: stageList = new int[]{
					//stage length
					20,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					40,
					//jump
					20,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 5: stageList = new int[]{
					//stage length
					20,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					60,
					//jump
					20,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 6: stageList = new int[]{
					//stage length
					20,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					60,
					//snow
					20,
					//jump
					20,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 7: stageList = new int[]{
					//stage length
					21,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					35,
					//snow
					30,
					//jump
					35,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 8: stageList = new int[]{
					//stage length
					21,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					60,
					//jump
					20,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 9: stageList = new int[]{
					//stage length
					22,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					0,
					//snow
					30,
					//jump
					70,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 10: stageList = new int[]{
					//stage length
					22,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					50,
					//jump
					20,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 11: stageList = new int[]{
					//stage length
					23,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					30,
					//jump
					30,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 12: stageList = new int[]{
					//stage length
					23,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					60,
					//jump
					20,
					//swap
					0,
					//slow
					0,
					//item rate
					70
			};
				break;
			case 13: stageList = new int[]{
					//stage length
					24,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					60,
					//snow
					20,
					//jump
					20,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 14: stageList = new int[]{
					//stage length
					24,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					40,
					//jump
					20,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 15: stageList = new int[]{
					//stage length
					25,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					10,
					//jump
					20,
					//swap
					40,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 16: stageList = new int[]{
					//stage length
					25,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 17: stageList = new int[]{
					//stage length
					26,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					50,
					//snow
					30,
					//jump
					10,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 18: stageList = new int[]{
					//stage length
					26,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					40,
					//jump
					20,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 19: stageList = new int[]{
					//stage length
					26,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 20: stageList = new int[]{
					//stage length
					27,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					10,
					//snow
					30,
					//jump
					50,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 21: stageList = new int[]{
					//stage length
					27,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					40,
					//jump
					10,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 22: stageList = new int[]{
					//stage length
					27,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					20,
					//jump
					10,
					//swap
					30,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 23: stageList = new int[]{
					//stage length
					27,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					50,
					//jump
					10,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 24: stageList = new int[]{
					//stage length
					27,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					50,
					//snow
					30,
					//jump
					10,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 25: stageList = new int[]{
					//stage length
					28,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					40,
					//jump
					10,
					//swap
					20,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 26: stageList = new int[]{
					//stage length
					28,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					50,
					//snow
					30,
					//jump
					10,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 27: stageList = new int[]{
					//stage length
					28,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					30,
					//jump
					20,
					//swap
					20,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 28: stageList = new int[]{
					//stage length
					28,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					50,
					//snow
					10,
					//jump
					30,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 29: stageList = new int[]{
					//stage length
					28,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					40,
					//jump
					20,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
				break;
			// Stage 30 is the first row with a nonzero slow entry; its snow and swap entries are
			// both 0.
			case 30: stageList = new int[]{
					//stage length
					29,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					0,
					//jump
					30,
					//swap
					0,
					//slow
					40,
					//item rate
					65
			};
				break;
			case 31: stageList = new int[]{
					//stage length
					29,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					20,
					//jump
					10,
					//swap
					30,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 32: stageList = new int[]{
					//stage length
					29,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					40,
					//jump
					20,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 33: stageList = new int[]{
					//stage length
					29,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					20,
					//jump
					10,
					//swap
					10,
					//slow
					20,
					//item rate
					65
			};
				break;
			case 34: stageList = new int[]{
					//stage length
					29,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					30,
					//jump
					10,
					//swap
					20,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 35: stageList = new int[]{
					//stage length
					30,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					40,
					//jump
					10,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 36: stageList = new int[]{
					//stage length
					30,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 37: stageList = new int[]{
					//stage length
					30,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					40,
					//jump
					20,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 38: stageList = new int[]{
					//stage length
					30,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					10,
					//snow
					10,
					//jump
					60,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 39: stageList = new int[]{
					//stage length
					30,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					40,
					//jump
					10,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 40: stageList = new int[]{
					//stage length
					31,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					40,
					//jump
					10,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 41: stageList = new int[]{
					//stage length
					31,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					10,
					//jump
					10,
					//swap
					10,
					//slow
					40,
					//item rate
					65
			};
				break;
			case 42: stageList = new int[]{
					//stage length
					31,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					40,
					//jump
					10,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 43: stageList = new int[]{
					//stage length
					31,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					40,
					//jump
					20,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 44: stageList = new int[]{
					//stage length
					31,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
				break;
			case 45: stageList = new int[]{
					//stage length
					32,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					55,
					//snow
					30,
					//jump
					10,
					//swap
					5,
					//slow
					0,
					//item rate
					65
			};
				break;
			case 46: stageList = new int[]{
					//stage length
					32,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					10,
					//jump
					10,
					//swap
					10,
					//slow
					50,
					//item rate
					65
			};
				break;
			case 47: stageList = new int[]{
					//stage length
					32,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					40,
					//jump
					10,
					//swap
					10,
					//slow
					(10),
					//item rate
					65
			};
				break;
			case 48: stageList = new int[]{
					//stage length
					32,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					(10),
					//item rate
					65
			};
				break;
			case 49: stageList = new int[]{
					//stage length
					32,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					(10),
					//item rate
					65
			};
				break;
			case 50: stageList = new int[]{
					//stage length
					33,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					30,
					//jump
					10,
					//swap
					10,
					//slow
					(10),
					//item rate
					70
			};
				break;
			case 51: stageList = new int[]{
					//stage length
					33,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					10,
					//snow
					20,
					//jump
					50,
					//swap
					10,
					//slow
					(10),
					//item rate
					65
			};
				break;
			case 52: stageList = new int[]{
					//stage length
					33,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					40,
					//jump
					10,
					//swap
					5,
					//slow
					(5),
					//item rate
					65
			};
				break;
			case 53: stageList = new int[]{
					//stage length
					33,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					10,
					//snow
					10,
					//jump
					30,
					//swap
					10,
					//slow
					(40),
					//item rate
					65
			};
				break;
			case 54: stageList = new int[]{
					//stage length
					33,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					20,
					//jump
					10,
					//swap
					30,
					//slow
					(10),
					//item rate
					65
			};
				break;
			case 55: stageList = new int[]{
					//stage length
					34,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					(10),
					//item rate
					65
			};
				break;
			case 56: stageList = new int[]{
					//stage length
					34,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					30,
					//jump
					10,
					//swap
					10,
					//slow
					(30),
					//item rate
					65
			};
				break;
			case 57: stageList = new int[]{
					//stage length
					34,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					20,
					//snow
					40,
					//jump
					10,
					//swap
					10,
					//slow
					(20),
					//item rate
					65
			};
				break;
			case 58: stageList = new int[]{
					//stage length
					34,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					30,
					//jump
					10,
					//swap
					10,
					//slow
					(10),
					//item rate
					65
			};
				break;
			case 59: stageList = new int[]{
					//stage length
					34,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					(10),
					//item rate
					40
			};
				break;
			// This row covers any index outside 0 to 59, negatives included. Its five weights are
			// 30 + 15 + 25 + 15 + 15 = 100, and it is one of the rows using both swap and slow.
			default:	stageList = new int[]{
					//stage length
					20,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					30,
					//snow
					15,
					//jump
					25,
					//swap
					15,
					//slow
					(15),
					//item rate
					(65)
			};
			
		}
		return stageList;
	}
	
	/**
	 * Returns the level rows for a stage index. Indices 0 to 59 have their own list, and any other
	 * index gets seven lv1 rows. The outer array is new on each call, but its rows are the shared
	 * level arrays, so the same level can appear several times as one object.
	 */
	public static int[][] getNpcAbility(int index){
		switch(index){
			// The row count varies with the index: four rows for stages 0 and 1, five for stage 2,
			// six for stage 3, and seven for every later stage and the default.
			case 0: return new int[][]{
					lv0,
					lv0,
					lv0,
					lv0
			};
			case 1: return new int[][]{
					lv0,
					lv0,
					lv0,
					lv1
			};
			case 2: return new int[][]{
					lv0,
					lv0,
					lv0,
					lv0,
					lv1
			};
			case 3: return new int[][]{
					lv0,
					lv0,
					lv0,
					lv0,
					lv1,
					lv1
			};
			// Rows are not kept in order of strength. This list puts lv0 second among lv1 rows,
			// and case 5 ends with lv0 after stronger rows.
			case 4: return new int[][]{
					lv1,
					lv0,
					lv1,
					lv1,
					lv1,
					lv1,
					lv1
			};
			case 5: return new int[][]{
					lv2,
					lv2,
					lv1,
					lv1,
					lv1,
					lv1,
					lv0
			};
			case 6: return new int[][]{
					lv2,
					lv2,
					lv2,
					lv1,
					lv1,
					lv1,
					lv0
			};
			case 7: return new int[][]{
					lv2,
					lv2,
					lv2,
					lv1,
					lv1,
					lv1,
					lv1
			};
			case 8: return new int[][]{
					lv2,
					lv2,
					lv2,
					lv2,
					lv1,
					lv1,
					lv1
			};
			case 9: return new int[][]{
					lv2,
					lv2,
					lv2,
					lv2,
					lv2,
					lv1,
					lv1
			};
			case 10: return new int[][]{
					lv3,
					lv2,
					lv2,
					lv2,
					lv2,
					lv2,
					lv1
			};
			case 11: return new int[][]{
					lv3,
					lv3,
					lv2,
					lv2,
					lv2,
					lv2,
					lv1
			};
			case 12: return new int[][]{
					lv3,
					lv3,
					lv3,
					lv2,
					lv2,
					lv2,
					lv1
			};
			case 13: return new int[][]{
					lv4,
					lv3,
					lv3,
					lv3,
					lv2,
					lv2,
					lv1
			};
			case 14: return new int[][]{
					lv5,
					lv4,
					lv3,
					lv3,
					lv2,
					lv2,
					lv2
			};
			case 15: return new int[][]{
					lv4,
					lv4,
					lv3,
					lv3,
					lv3,
					lv2,
					lv2
			};
			case 16: return new int[][]{
					lv4,
					lv4,
					lv4,
					lv3,
					lv3,
					lv3,
					lv2
			};
			case 17: return new int[][]{
					lv5,
					lv4,
					lv4,
					lv3,
					lv3,
					lv3,
					lv2
			};
			case 18: return new int[][]{
					lv5,
					lv4,
					lv4,
					lv4,
					lv3,
					lv3,
					lv2
			};
			case 19: return new int[][]{
					lv5,
					lv5,
					lv4,
					lv4,
					lv3,
					lv3,
					lv2
			};
			case 20: return new int[][]{
					lv5,
					lv5,
					lv4,
					lv4,
					lv4,
					lv3,
					lv2
			};
			case 21: return new int[][]{
					lv5,
					lv5,
					lv5,
					lv4,
					lv4,
					lv3,
					lv2
			};
			case 22: return new int[][]{
					lv5,
					lv5,
					lv5,
					lv4,
					lv4,
					lv4,
					lv3
			};
			case 23: return new int[][]{
					lv5,
					lv5,
					lv5,
					lv5,
					lv4,
					lv4,
					lv3
			};
			case 24: return new int[][]{
					lv5,
					lv5,
					lv5,
					lv5,
					lv5,
					lv4,
					lv3
			};
			case 25: return new int[][]{
					lv6,
					lv5,
					lv5,
					lv5,
					lv5,
					lv4,
					lv3
			};
			case 26: return new int[][]{
					lv6,
					lv6,
					lv5,
					lv5,
					lv5,
					lv4,
					lv3
			};
			case 27: return new int[][]{
					lv6,
					lv6,
					lv6,
					lv5,
					lv5,
					lv4,
					lv3
			};
			case 28: return new int[][]{
					lv7,
					lv6,
					lv6,
					lv5,
					lv5,
					lv4,
					lv4
			};
			case 29: return new int[][]{
					lv7,
					lv7,
					lv6,
					lv5,
					lv5,
					lv4,
					lv4
			};
			// The strongest level does not rise steadily with the index. Stage 29 opens with lv7
			// and this one with lv6, as also happens from stage 14 (lv5) to 15 (lv4) and from 44
			// (lv9) to 45 (lv8).
			case 30: return new int[][]{
					lv6,
					lv6,
					lv5,
					lv5,
					lv5,
					lv4,
					lv3
			};
			case 31: return new int[][]{
					lv6,
					lv6,
					lv6,
					lv5,
					lv5,
					lv4,
					lv3
			};
			case 32: return new int[][]{
					lv6,
					lv6,
					lv6,
					lv5,
					lv5,
					lv4,
					lv4
			};
			case 33: return new int[][]{
					lv7,
					lv6,
					lv6,
					lv6,
					lv5,
					lv4,
					lv4
			};
			case 34: return new int[][]{
					lv7,
					lv6,
					lv6,
					lv6,
					lv5,
					lv5,
					lv4
			};
			case 35: return new int[][]{
					lv7,
					lv7,
					lv6,
					lv6,
					lv5,
					lv5,
					lv4
			};
			case 36: return new int[][]{
					lv7,
					lv7,
					lv6,
					lv6,
					lv5,
					lv5,
					lv5
			};
			case 37: return new int[][]{
					lv7,
					lv7,
					lv7,
					lv6,
					lv5,
					lv5,
					lv5
			};
			case 38: return new int[][]{
					lv7,
					lv7,
					lv7,
					lv6,
					lv5,
					lv5,
					lv5
			};
			case 39: return new int[][]{
					lv7,
					lv7,
					lv7,
					lv7,
					lv5,
					lv5,
					lv5
			};
			case 40: return new int[][]{
					lv7,
					lv7,
					lv7,
					lv7,
					lv6,
					lv5,
					lv5
			};
			case 41: return new int[][]{
					lv8,
					lv7,
					lv7,
					lv7,
					lv6,
					lv5,
					lv5
			};
			case 42: return new int[][]{
					lv8,
					lv8,
					lv7,
					lv7,
					lv6,
					lv6,
					lv5
			};
			case 43: return new int[][]{
					lv8,
					lv8,
					lv8,
					lv7,
					lv6,
					lv6,
					lv5
			};
			case 44: return new int[][]{
					lv9,
					lv8,
					lv8,
					lv7,
					lv6,
					lv6,
					lv5
			};
			case 45: return new int[][]{
					lv8,
					lv7,
					lv7,
					lv7,
					lv6,
					lv6,
					lv5
			};
			case 46: return new int[][]{
					lv8,
					lv8,
					lv7,
					lv7,
					lv6,
					lv6,
					lv5
			};
			case 47: return new int[][]{
					lv8,
					lv8,
					lv7,
					lv7,
					lv6,
					lv6,
					lv6
			};
			case 48: return new int[][]{
					lv8,
					lv8,
					lv8,
					lv7,
					lv6,
					lv6,
					lv6
			};
			case 49: return new int[][]{
					lv8,
					lv8,
					lv8,
					lv7,
					lv7,
					lv6,
					lv6
			};
			case 50: return new int[][]{
					lv8,
					lv8,
					lv8,
					lv8,
					lv7,
					lv6,
					lv6
			};
			case 51: return new int[][]{
					lv8,
					lv8,
					lv8,
					lv8,
					lv7,
					lv7,
					lv6
			};
			case 52: return new int[][]{
					lv9,
					lv8,
					lv8,
					lv8,
					lv7,
					lv7,
					lv6
			};
			case 53: return new int[][]{
					lv9,
					lv9,
					lv8,
					lv8,
					lv7,
					lv7,
					lv6
			};
			case 54: return new int[][]{
					lv9,
					lv9,
					lv8,
					lv8,
					lv7,
					lv7,
					lv7
			};
			case 55: return new int[][]{
					lv10,
					lv9,
					lv8,
					lv8,
					lv8,
					lv7,
					lv7
			};
			case 56: return new int[][]{
					lv10,
					lv9,
					lv9,
					lv8,
					lv8,
					lv7,
					lv7
			};
			case 57: return new int[][]{
					lv10,
					lv10,
					lv9,
					lv9,
					lv8,
					lv8,
					lv7
			};
			case 58: return new int[][]{
					lv10,
					lv10,
					lv10,
					lv9,
					lv9,
					lv8,
					lv8
			};
			case 59: return new int[][]{
					lv10,
					lv10,
					lv10,
					lv10,
					lv10,
					lv9,
					lv8
			};
			default: return new int[][]{
					lv1,
					lv1,
					lv1,
					lv1,
					lv1,
					lv1,
					lv1
			};
		}
	}
	
	/**
	 * Race index 1 to 5 picks an opponent list of shared level rows. Race 3 and any index without
	 * a case return an empty array, never null.
	 */
	public static int[][] getRaceNPC(int index){
		// This stays the result when no case matches, so index 0, negative indices and values
		// above 5 yield zero rows.
		int[][] npcList = new int[0][];
		int i = 0;
		switch(index){
			case 1:
				npcList = new int[][]{
					lv9,
					lv8,
					lv7,
					lv6,
					lv5,
					lv4,
					lv3
				};
				break;
			case 2:
				// The 49 rows are drawn anew on each call, so two calls for race 2 give different
				// fields.
				npcList = new int[49][];
				for(i = 0; i < npcList.length; i++){
					// The six outcomes split 3:2:1, so with an even draw lv4 comes up half the
					// time, lv5 a third and lv6 a sixth. Over 49 rows that averages about 24.5,
					// 16.3 and 8.2.
					switch(Game.getRandom().nextInt(6)){
						case 0:
						case 1:	
						case 2:
							npcList[i] = lv4;
							break;
						case 3:	
						case 4:
							npcList[i] = lv5;
							break;
						case 5:
							npcList[i] = lv6;
							break;
						// Any draw outside 0 to 5 would leave that row null.
						default:
				
					}
				}
				break;
			case 3:
				npcList = new int[0][];
				break;
			case 4:
				// All 29 rows point at the one lv5 array.
				npcList = new int[29][];
				for(i = 0; i < npcList.length; i++){
				npcList[i] = lv5;
			}
				break;
			case 5:
				// Here lv8 and lv9 each appear twice, giving seven rows, the same count as race 1.
				npcList = new int[][]
				{lv9,lv8,lv7,lv6,lv5,lv8,lv9};
				break;
		}
		return npcList;
	}

	
	/**
	 * Returns the stage row for race index 1 to 5, in the same nine-entry layout as getList. Every
	 * race row has stage length 35, and speed up through slow again add up to 100; race 5 gives 30
	 * + 30 + 25 + 0 + 15 = 100.
	 */
	public static int[] getRaceStage(int index){
		// This row is returned as is for any index other than 1 to 5, race 0 included. It matches
		// the row getList starts from.
		stageList = new int[]{
				//stage length
				10,
				//cliff width range
				100,
				//slab length
				200,
				
				//speed up
				80,
				//snow
				20,
				//jump
				0,
				//swap
				0,
				//slow
				0,
				//item rate
				70
		};
		switch(index){
			case 1: stageList = new int[]{
					//stage length
					35,
					//cliff width range
					200,
					//slab length
					120,
					
					//speed up
					40,
					//snow
					30,
					//jump
					30,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
			break;
			case 2: stageList = new int[]{
					//stage length
					35,
					//cliff width range
					220,
					//slab length
					100,
					
					//speed up
					40,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					0,
					//item rate
					65
			};
			break;
			case 3: stageList = new int[]{
					//stage length
					35,
					//cliff width range
					220,
					//slab length
					100,
					
					//speed up
					50,
					//snow
					0,
					//jump
					50,
					//swap
					0,
					//slow
					0,
					//item rate
					65
			};
			break;
			case 4: stageList = new int[]{
					//stage length
					35,
					//cliff width range
					220,
					//slab length
					100,
					
					//speed up
					30,
					//snow
					30,
					//jump
					20,
					//swap
					10,
					//slow
					10,
					//item rate
					65
			};
			break;
			case 5: stageList = new int[]{
					//stage length
					35,
					//cliff width range
					220,
					//slab length
					100,
					
					//speed up
					30,
					//snow
					30,
					//jump
					25,
					//swap
					0,
					//slow
					15,
					//item rate
					65
			};
			break;
		}
		
		return stageList;
	}

}
