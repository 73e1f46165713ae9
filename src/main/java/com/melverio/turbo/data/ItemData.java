/*
 * Builds a static, in-memory table of per-item level data, keyed by item ID, where each record
 * holds a max level and arrays indexed by level. init() first fills all 50 slots with empty
 * records, then sets values for IDs 0 through 20; getData() just indexes the table. init() must
 * run before getData(), or lookups return null. Calling init() again replaces every record with a
 * fresh one built from the same formulas.
 */
package com.melverio.turbo.data;

public class ItemData {

	/**
	 * Used only so init() can create SingleItemData objects, which need an enclosing ItemData
	 * because the nested class is not static.
	 */
	private static ItemData INSTANCE;
	
	/**
	 * Per-item record. Level-indexed arrays have maxLv + 1 entries, so levels 0 to maxLv are valid
	 * indexes. Fields an item never sets stay null for arrays and 0 for ints.
	 */
	public class SingleItemData{
		public int maxLv;
		public int[] value1;
		public int[] value2;
		public int[] value3;
		/**
		 * For IDs 0 to 7, cost comes from a tiered formula; for IDs 8 to 20 it is a literal table
		 * whose last entry, at maxLv, is 0.
		 */
		public int[] cost;	
		/**
		 * rate and cost2 have 13 entries. Index 12 is never set, so it stays 0 in both.
		 */
		public int[] rate;
		public int[] cost2;
		public int costType;
	}
	
	/**
	 * Holds null in every slot until init() runs.
	 */
	private static SingleItemData[] _itemList = new SingleItemData[50];
	
	/**
	 * There is no bounds check: IDs outside 0 to 49 throw ArrayIndexOutOfBoundsException. After
	 * init(), IDs 21 to 49 return a record with maxLv 0 and null arrays.
	 */
	public static SingleItemData getData(int itemID){
		return _itemList[itemID];
	}
	
	public static void init(){
		
		if(INSTANCE==null)
			INSTANCE = new ItemData();
		
		// Every slot gets a record before any per-item assignment, so the later field writes never
		// dereference null.
		for(int i = 0; i<_itemList.length; i++)
			_itemList[i] = INSTANCE.new SingleItemData();
		
		//////init value and cost//////
		//[0]:
		_itemList[0].maxLv = 30;
		_itemList[0].value1 = new int[31];
		_itemList[0].value2 = new int[31];
		_itemList[0].cost = new int[31];
		
		for(int i = 0; i<_itemList[0].value1 .length; i++){
			// value1 rises from 30 at level 0 to 90 at level 30, and value2 from 50 to 200.
			_itemList[0].value1[i] = (i * 2) + 30;
			_itemList[0].value2[i] = (i * 5) + 50;
			// Cost adds a further slope after levels 4, 9, 14, 19 and 24. For example, at i = 12:
			// 6500 + 8*500 + 3*1000 = 13500. At i = 30 the result is 99500.
			_itemList[0].cost[i] = i * 500 + 500;
			if(i>4)
				_itemList[0].cost[i] += (i-4) * 500;
			if(i>9)
				_itemList[0].cost[i] += (i-9) * 1000;
			if(i>14)
				_itemList[0].cost[i] += (i-14) * 1000;
			if(i>19)
				_itemList[0].cost[i] += (i-19) * 2000;	
			if(i>24)
				_itemList[0].cost[i] += (i-24) * 2000;		
		}
		// Indexes 0 to 2 are 100, then the value falls to 1 at index 11. The same table is
		// repeated for items 1 to 7.
		_itemList[0].rate = new int[13];
		_itemList[0].rate[0] = 100;
		_itemList[0].rate[1] = 100;	
		_itemList[0].rate[2] = 100;	
		_itemList[0].rate[3] = 80;	
		_itemList[0].rate[4] = 60;	
		_itemList[0].rate[5] = 40;	
		_itemList[0].rate[6] = 25;	
		_itemList[0].rate[7] = 15;	
		_itemList[0].rate[8] = 10;	
		_itemList[0].rate[9] = 5;	
		_itemList[0].rate[10] = 3;	
		_itemList[0].rate[11] = 1;		
		// Indexes 0 to 2 keep the default 0, so a nonzero cost2 starts at index 3.
		_itemList[0].cost2 = new int[13];
		_itemList[0].cost2[3] = 1;	
		_itemList[0].cost2[4] = 2;	
		_itemList[0].cost2[5] = 3;	
		_itemList[0].cost2[6] = 4;	
		_itemList[0].cost2[7] = 5;	
		_itemList[0].cost2[8] = 6;	
		_itemList[0].cost2[9] = 8;	
		_itemList[0].cost2[10] = 10;	
		_itemList[0].cost2[11] = 12;	
		_itemList[0].costType = 1;	
		//[2]:
		_itemList[2].maxLv = 20;
		_itemList[2].value1 = new int[21];
		_itemList[2].value2 = new int[21];
		_itemList[2].cost = new int[21];
		
		for(int i = 0; i<_itemList[2].value1 .length; i++){
			// Both values fall linearly: value1 goes from 2500 to 500 and value2 from 2000 to 400
			// at level 20.
			_itemList[2].value1[i] = 2500 - i * 100;
			_itemList[2].value2[i] = 2000 - i * 80;
			// Since i stops at 20, the i > 24 branch never runs and the i > 19 branch runs only at
			// i = 20. There, cost is 10500 + 8000 + 11000 + 6000 + 2000 = 37500.
			_itemList[2].cost[i] = i * 500 + 500;
			if(i>4)
				_itemList[2].cost[i] += (i-4) * 500;
			if(i>9)
				_itemList[2].cost[i] += (i-9) * 1000;
			if(i>14)
				_itemList[2].cost[i] += (i-14) * 1000;
			if(i>19)
				_itemList[2].cost[i] += (i-19) * 2000;	
			if(i>24)
				_itemList[2].cost[i] += (i-24) * 2000;		
		}
		_itemList[2].rate = new int[13];
		_itemList[2].rate[0] = 100;
		_itemList[2].rate[1] = 100;	
		_itemList[2].rate[2] = 100;	
		_itemList[2].rate[3] = 80;	
		_itemList[2].rate[4] = 60;	
		_itemList[2].rate[5] = 40;	
		_itemList[2].rate[6] = 25;	
		_itemList[2].rate[7] = 15;	
		_itemList[2].rate[8] = 10;	
		_itemList[2].rate[9] = 5;	
		_itemList[2].rate[10] = 3;	
		_itemList[2].rate[11] = 1;		
		_itemList[2].cost2 = new int[13];
		_itemList[2].cost2[3] = 1;	
		_itemList[2].cost2[4] = 2;	
		_itemList[2].cost2[5] = 3;	
		_itemList[2].cost2[6] = 4;	
		_itemList[2].cost2[7] = 5;	
		_itemList[2].cost2[8] = 6;	
		_itemList[2].cost2[9] = 8;	
		_itemList[2].cost2[10] = 10;	
		_itemList[2].cost2[11] = 12;	
		_itemList[2].costType = 1;	
		//[1]:
		_itemList[1].maxLv = 10;
		_itemList[1].value1 = new int[11];
		_itemList[1].value2 = new int[11];
		_itemList[1].value3 = new int[11];
		_itemList[1].cost = new int[11];
		
		for(int i = 0; i<_itemList[1].value1 .length; i++){
			_itemList[1].value1[i] = (i * 10) + 0;
			// Integer division steps value2 up every three levels: levels 0–2 give 1, 3–5 give 2,
			// 6–8 give 3, and 9–10 give 4.
			_itemList[1].value2[i] = (i / 3) + 1;
			// (i + 1) / 3 shifts the steps by one level: levels 0–1 give 4, 2–4 give 3, 5–7 give
			// 2, and 8–10 give 1.
			_itemList[1].value3[i] = 4 - (i+1) / 3;
			// Only the first two tiers apply here, so cost[10] = 5500 + 6*500 = 8500.
			_itemList[1].cost[i] = i * 500 + 500;
			if(i>4)
				_itemList[1].cost[i] += (i-4) * 500;
		}
		_itemList[1].rate = new int[13];
		_itemList[1].rate[0] = 100;
		_itemList[1].rate[1] = 100;	
		_itemList[1].rate[2] = 100;	
		_itemList[1].rate[3] = 80;	
		_itemList[1].rate[4] = 60;	
		_itemList[1].rate[5] = 40;	
		_itemList[1].rate[6] = 25;	
		_itemList[1].rate[7] = 15;	
		_itemList[1].rate[8] = 10;	
		_itemList[1].rate[9] = 5;	
		_itemList[1].rate[10] = 3;	
		_itemList[1].rate[11] = 1;		
		_itemList[1].cost2 = new int[13];
		_itemList[1].cost2[3] = 1;	
		_itemList[1].cost2[4] = 2;	
		_itemList[1].cost2[5] = 3;	
		_itemList[1].cost2[6] = 4;	
		_itemList[1].cost2[7] = 5;	
		_itemList[1].cost2[8] = 6;	
		_itemList[1].cost2[9] = 8;	
		_itemList[1].cost2[10] = 10;	
		_itemList[1].cost2[11] = 12;	
		_itemList[1].costType = 1;
		//[3]:
		_itemList[3].maxLv = 25;
		_itemList[3].value1 = new int[26];
		_itemList[3].cost = new int[26];
		
		// This item sets no value2 or value3; value1 runs from 0 to 100 in steps of 4.
		for(int i = 0; i<_itemList[3].value1 .length; i++){
			_itemList[3].value1[i] = (i * 4) + 0;
			// Four tiers apply, with no i > 24 tier. At i = 25: 13000 + 10500 + 16000 + 11000 +
			// 12000 = 62500.
			_itemList[3].cost[i] = i * 500 + 500;
			if(i>4)
				_itemList[3].cost[i] += (i-4) * 500;
			if(i>9)
				_itemList[3].cost[i] += (i-9) * 1000;
			if(i>14)
				_itemList[3].cost[i] += (i-14) * 1000;
			if(i>19)
				_itemList[3].cost[i] += (i-19) * 2000;			
		}
		_itemList[3].rate = new int[13];
		_itemList[3].rate[0] = 100;
		_itemList[3].rate[1] = 100;	
		_itemList[3].rate[2] = 100;	
		_itemList[3].rate[3] = 80;	
		_itemList[3].rate[4] = 60;	
		_itemList[3].rate[5] = 40;	
		_itemList[3].rate[6] = 25;	
		_itemList[3].rate[7] = 15;	
		_itemList[3].rate[8] = 10;	
		_itemList[3].rate[9] = 5;	
		_itemList[3].rate[10] = 3;	
		_itemList[3].rate[11] = 1;		
		_itemList[3].cost2 = new int[13];
		_itemList[3].cost2[3] = 1;	
		_itemList[3].cost2[4] = 2;	
		_itemList[3].cost2[5] = 3;	
		_itemList[3].cost2[6] = 4;	
		_itemList[3].cost2[7] = 5;	
		_itemList[3].cost2[8] = 6;	
		_itemList[3].cost2[9] = 8;	
		_itemList[3].cost2[10] = 10;	
		_itemList[3].cost2[11] = 12;	
		_itemList[3].costType = 1;		
		//[4]:
		_itemList[4].maxLv = 30;
		_itemList[4].value1 = new int[31];
		_itemList[4].value2 = new int[31];
		_itemList[4].cost = new int[31];
		
		for(int i = 0; i<_itemList[4].value1 .length; i++){
			// Same shape as item 0, but with lower bases: value1 goes from 25 to 85 and value2
			// from 40 to 190.
			_itemList[4].value1[i] = (i * 2) + 25;
			_itemList[4].value2[i] = (i * 5) + 40;
			_itemList[4].cost[i] = i * 500 + 500;
			if(i>4)
				_itemList[4].cost[i] += (i-4) * 500;
			if(i>9)
				_itemList[4].cost[i] += (i-9) * 1000;
			if(i>14)
				_itemList[4].cost[i] += (i-14) * 1000;
			if(i>19)
				_itemList[4].cost[i] += (i-19) * 2000;	
			if(i>24)
				_itemList[4].cost[i] += (i-24) * 2000;		
		}
		_itemList[4].rate = new int[13];
		_itemList[4].rate[0] = 100;
		_itemList[4].rate[1] = 100;	
		_itemList[4].rate[2] = 100;	
		_itemList[4].rate[3] = 80;	
		_itemList[4].rate[4] = 60;	
		_itemList[4].rate[5] = 40;	
		_itemList[4].rate[6] = 25;	
		_itemList[4].rate[7] = 15;	
		_itemList[4].rate[8] = 10;	
		_itemList[4].rate[9] = 5;	
		_itemList[4].rate[10] = 3;	
		_itemList[4].rate[11] = 1;		
		_itemList[4].cost2 = new int[13];
		_itemList[4].cost2[3] = 1;	
		_itemList[4].cost2[4] = 2;	
		_itemList[4].cost2[5] = 3;	
		_itemList[4].cost2[6] = 4;	
		_itemList[4].cost2[7] = 5;	
		_itemList[4].cost2[8] = 6;	
		_itemList[4].cost2[9] = 8;	
		_itemList[4].cost2[10] = 10;	
		_itemList[4].cost2[11] = 12;	
		_itemList[4].costType = 1;
		//[6]:
		_itemList[6].maxLv = 20;
		_itemList[6].value1 = new int[21];
		_itemList[6].value2 = new int[21];
		_itemList[6].cost = new int[21];
		
		for(int i = 0; i<_itemList[6].value1 .length; i++){
			// (20 - i) * 100 gives 2000 at level 0, 100 at level 19 and 0 at level 20.
			_itemList[6].value1[i] = (20 - i*1) * 100;
			_itemList[6].value2[i] = (20 - i*1) * 80;
			_itemList[6].cost[i] = i * 500 + 500;
			if(i>4)
				_itemList[6].cost[i] += (i-4) * 500;
			if(i>9)
				_itemList[6].cost[i] += (i-9) * 1000;
			if(i>14)
				_itemList[6].cost[i] += (i-14) * 1000;
			if(i>19)
				_itemList[6].cost[i] += (i-19) * 2000;	
			if(i>24)
				_itemList[6].cost[i] += (i-24) * 2000;			
		}
		// These overrides must come after the loop, which would otherwise write 0 over level 20.
		_itemList[6].value1[20] = 99;
		_itemList[6].value2[20] = 99;
		_itemList[6].rate = new int[13];
		_itemList[6].rate[0] = 100;
		_itemList[6].rate[1] = 100;	
		_itemList[6].rate[2] = 100;	
		_itemList[6].rate[3] = 80;	
		_itemList[6].rate[4] = 60;	
		_itemList[6].rate[5] = 40;	
		_itemList[6].rate[6] = 25;	
		_itemList[6].rate[7] = 15;	
		_itemList[6].rate[8] = 10;	
		_itemList[6].rate[9] = 5;	
		_itemList[6].rate[10] = 3;	
		_itemList[6].rate[11] = 1;		
		_itemList[6].cost2 = new int[13];
		_itemList[6].cost2[3] = 1;	
		_itemList[6].cost2[4] = 2;	
		_itemList[6].cost2[5] = 3;	
		_itemList[6].cost2[6] = 4;	
		_itemList[6].cost2[7] = 5;	
		_itemList[6].cost2[8] = 6;	
		_itemList[6].cost2[9] = 8;	
		_itemList[6].cost2[10] = 10;	
		_itemList[6].cost2[11] = 12;	
		_itemList[6].costType = 1;
		//[5]:
		_itemList[5].maxLv = 10;
		_itemList[5].value1 = new int[11];
		_itemList[5].value2 = new int[11];
		_itemList[5].value3 = new int[11];
		_itemList[5].cost = new int[11];
		
		for(int i = 0; i<_itemList[5].value1 .length; i++){
			_itemList[5].value1[i] = (i * 10) + 0;
			// i / 2 + 1 gives 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6 across levels 0 to 10.
			_itemList[5].value2[i] = (i / 2) + 1;
			// 3 - i / 3 gives 3 for levels 0–2, 2 for 3–5, 1 for 6–8 and 0 for 9–10.
			_itemList[5].value3[i] = 3 - (i / 3);
			_itemList[5].cost[i] = i * 500 + 500;
			if(i>4)
				_itemList[5].cost[i] += (i-4) * 500;
		}
		_itemList[5].rate = new int[13];
		_itemList[5].rate[0] = 100;
		_itemList[5].rate[1] = 100;	
		_itemList[5].rate[2] = 100;	
		_itemList[5].rate[3] = 80;	
		_itemList[5].rate[4] = 60;	
		_itemList[5].rate[5] = 40;	
		_itemList[5].rate[6] = 25;	
		_itemList[5].rate[7] = 15;	
		_itemList[5].rate[8] = 10;	
		_itemList[5].rate[9] = 5;	
		_itemList[5].rate[10] = 3;	
		_itemList[5].rate[11] = 1;		
		_itemList[5].cost2 = new int[13];
		_itemList[5].cost2[3] = 1;	
		_itemList[5].cost2[4] = 2;	
		_itemList[5].cost2[5] = 3;	
		_itemList[5].cost2[6] = 4;	
		_itemList[5].cost2[7] = 5;	
		_itemList[5].cost2[8] = 6;	
		_itemList[5].cost2[9] = 8;	
		_itemList[5].cost2[10] = 10;	
		_itemList[5].cost2[11] = 12;	
		_itemList[5].costType = 1;	
		//[7]:
		_itemList[7].maxLv = 25;
		_itemList[7].value1 = new int[26];
		_itemList[7].cost = new int[26];
		
		for(int i = 0; i<_itemList[7].value1 .length; i++){
			// value1 runs from 0 to 75 in steps of 3. The cost tiers match item 3, so cost[25] is
			// again 62500.
			_itemList[7].value1[i] = (i * 3) + 0;
			_itemList[7].cost[i] = i * 500 + 500;
			if(i>4)
				_itemList[7].cost[i] += (i-4) * 500;
			if(i>9)
				_itemList[7].cost[i] += (i-9) * 1000;
			if(i>14)
				_itemList[7].cost[i] += (i-14) * 1000;
			if(i>19)
				_itemList[7].cost[i] += (i-19) * 2000;			
		}
		_itemList[7].rate = new int[13];
		_itemList[7].rate[0] = 100;
		_itemList[7].rate[1] = 100;	
		_itemList[7].rate[2] = 100;	
		_itemList[7].rate[3] = 80;	
		_itemList[7].rate[4] = 60;	
		_itemList[7].rate[5] = 40;	
		_itemList[7].rate[6] = 25;	
		_itemList[7].rate[7] = 15;	
		_itemList[7].rate[8] = 10;	
		_itemList[7].rate[9] = 5;	
		_itemList[7].rate[10] = 3;	
		_itemList[7].rate[11] = 1;		
		_itemList[7].cost2 = new int[13];
		_itemList[7].cost2[3] = 1;	
		_itemList[7].cost2[4] = 2;	
		_itemList[7].cost2[5] = 3;	
		_itemList[7].cost2[6] = 4;	
		_itemList[7].cost2[7] = 5;	
		_itemList[7].cost2[8] = 6;	
		_itemList[7].cost2[9] = 8;	
		_itemList[7].cost2[10] = 10;	
		_itemList[7].cost2[11] = 12;	
		_itemList[7].costType = 1;
		//[8]:
		_itemList[8].maxLv = 10;
		// From here on, items use literal tables with maxLv + 1 entries. They set no rate or
		// cost2, and their costType stays 0.
		_itemList[8].value1 = new int[]{0,10,20,30,40,50,60,70,80,90,100};
		_itemList[8].cost = new int[]{1,2,3,4,5,6,8,10,15,20,0};
		//[9]:
		_itemList[9].maxLv = 10;
		_itemList[9].value1 = new int[]{0,10,20,30,40,50,60,70,80,90,100};
		_itemList[9].cost = new int[]{1,2,3,4,5,6,8,10,15,20,0};
		//[10]:
		_itemList[10].maxLv = 10;
		// value1 rises by 2 per level, from 0 to 20.
		_itemList[10].value1 = new int[]{0,2,4,6,8,10,12,14,16,18,20};
		_itemList[10].cost = new int[]{3,4,5,6,7,8,9,10,15,20,0};
		//[11]:
		_itemList[11].maxLv = 10;
		_itemList[11].value1 = new int[]{0,10,20,30,40,50,60,70,80,90,100};
		_itemList[11].cost = new int[]{1,2,3,4,5,6,8,10,15,20,0};				
		//[12]:
		_itemList[12].maxLv = 10;
		_itemList[12].value1 = new int[]{0,10,20,30,40,50,60,70,80,90,100};
		_itemList[12].cost = new int[]{1,2,3,4,5,6,8,10,15,20,0};	
		//[13]:
		_itemList[13].maxLv = 10;
		_itemList[13].value1 = new int[]{0,10,20,30,40,50,60,70,80,90,100};
		// Same values as items 8 and 12, but the costs start at 3 and reach 30 at level 9.
		_itemList[13].cost = new int[]{3,4,5,6,7,8,10,15,20,30,0};		
		//[14]:
		_itemList[14].maxLv = 3;
		// Only four levels: value1 counts down from 3 to 0 while cost rises 1, 3, 6, then 0 at
		// maxLv.
		_itemList[14].value1 = new int[]{3,2,1,0};
		_itemList[14].cost = new int[]{1,3,6,0};			
		//[15]:
		_itemList[15].maxLv = 15;
		// Level 0 has value 200. From level 1 the value falls by 1 from 25 to 12, then drops to 10
		// at level 15; there are 16 entries for maxLv 15.
		_itemList[15].value1 = new int[]{200,25,24,23,22,21,20,19,18,17,16,15,14,13,12,10};
		_itemList[15].cost = new int[]{2,3,4,5,6,7,8,10,12,15,19,25,32,40,50,0};
		//[16]:
		_itemList[16].maxLv = 10;
		// value1 falls by 1000 per level from 12000 to 3000 at level 9, then reaches 1000 at level
		// 10.
		_itemList[16].value1 = new int[]{12000,11000,10000,9000,8000,7000,6000,5000,4000,3000,1000};
		_itemList[16].cost = new int[]{3,4,5,6,8,11,15,20,30,50,0};	
		//[17]:
		_itemList[17].maxLv = 10;
		_itemList[17].value1 = new int[]{0,10,20,30,40,50,60,70,80,90,100};
		_itemList[17].cost = new int[]{2,3,4,5,6,7,8,10,15,20,0};	
		///[18]:
		_itemList[18].maxLv = 10;
		// Level 0 has value 200 and cost 5. After that, value1 falls from 90 by 2s to 76, then by
		// 3s to 70.
		_itemList[18].value1 = new int[]{200,90,88,86,84,82,80,78,76,73,70};
		_itemList[18].cost = new int[]{5,2,3,4,6,8,10,15,20,30,0};
		///[19]:
		_itemList[19].maxLv = 10;
		_itemList[19].value1 = new int[]{0,10,20,30,40,50,60,70,80,90,100};
		_itemList[19].cost = new int[]{3,4,5,6,8,10,15,20,25,30,0};
		///[20]:
		_itemList[20].maxLv = 10;
		// Unlike most of the literal tables, value1 rises, by 1000 per level from 5000 to 15000.
		_itemList[20].value1 = new int[]{5000,6000,7000,8000,9000,10000,11000,12000,13000,14000,15000};
		_itemList[20].cost = new int[]{3,4,5,6,8,10,15,20,25,30,0};		
	}

}
