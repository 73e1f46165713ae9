/*
 * Builds the description shown for one equipment piece or skill into a GLText. It adds a white
 * size-18 description string, then the yellow value at the index held in Param.skillList[id].
 * While that index is below maxLv for the id, it also adds the value at the next index. Values
 * come from ItemData.getData(id).value1, with value2 or value3 for some ids, and are put into
 * resource strings through getString, which fills the "**" marker. Ids 0 to 7 form four pairs that
 * each share one layout, and most ids from 8 to 20 use a current/next layout.
 */
package com.melverio.turbo.data;

import android.graphics.Color;

import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.Param;
import com.melverio.turbo.R;

public class ItemIntroTxt {
	/**
	 * Adds to text without clearing it first. An id outside 0 to 20 matches no case, so the call
	 * only sets the white size-18 font.
	 */
	public static void get(int id, GLText text) {
		// The colour and size are reset first, so the description starts white even if earlier
		// adds left the text yellow.
		text.setFontColor(Color.WHITE).setFontSize(18);
		switch (id) {
		case 0:
		case 4:
			text.addText(getString(R.string.eq_hat_des));
			// The same entry Param.skillList[id] indexes every value array of this id, so each of
			// those arrays must hold an element at that index.
			int v1 = ItemData.getData(id).value1[Param.skillList[id]];
			int v2 = ItemData.getData(id).value2[Param.skillList[id]];
			String vstr1 = getString(R.string.eq_hat_p1, "" + v1);
			String vstr2 = getString(R.string.eq_hat_p2, "" + v2);
			text.setFontColor(Color.YELLOW).addText(vstr1 + "   " + vstr2);
			// Next-index values are read only below maxLv. When the index is maxLv - 1, element
			// maxLv is read, so the arrays need maxLv + 1 elements; at maxLv this block is
			// skipped.
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				// The eq_nl string goes in white between the two value runs, then yellow is set
				// again for the next-index values.
				text.setFontColor(Color.WHITE).addText(getString(R.string.eq_nl)).setFontColor(Color.YELLOW);
				int v3 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				int v4 = ItemData.getData(id).value2[Param.skillList[id] + 1];
				vstr1 = getString(R.string.eq_hat_p1, "" + v3);
				vstr2 = getString(R.string.eq_hat_p2, "" + v4);
				text.addText(vstr1 + "   " + vstr2);
			}
			break;
		case 1:
		case 5:
			text.addText(getString(R.string.eq_glove_des));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			v2 = ItemData.getData(id).value2[Param.skillList[id]];
			int v3 = ItemData.getData(id).value3[Param.skillList[id]];
			// The first glove value is shown offset by 100, so a stored 15 prints as 115; the
			// other two print as stored.
			vstr1 = getString(R.string.eq_glove_p1, "" + (100 + v1));
			vstr2 = getString(R.string.eq_glove_p2, "" + v2);
			String vstr3 = getString(R.string.eq_glove_p3, "" + v3);
			// Glove values are joined by one space, while the other pairs use three.
			text.setFontSize(18).setFontColor(Color.YELLOW).addText(vstr1 + " " + vstr2 + " " + vstr3);
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				text.setFontColor(Color.WHITE).setFontSize(18).addText(getString(R.string.eq_nl));
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				v2 = ItemData.getData(id).value2[Param.skillList[id] + 1];
				v3 = ItemData.getData(id).value3[Param.skillList[id] + 1];
				vstr1 = getString(R.string.eq_glove_p1, "" + (100 + v1));
				vstr2 = getString(R.string.eq_glove_p2, "" + v2);
				vstr3 = getString(R.string.eq_glove_p3, "" + v3);
				text.setFontColor(Color.YELLOW).setFontSize(18).addText(vstr1 + " " + vstr2 + " " + vstr3);
			}
			break;
		case 2:
		case 6:
			text.addText(getString(R.string.eq_cloth_des));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			v2 = ItemData.getData(id).value2[Param.skillList[id]];
			// Each cloth value is shown with one decimal by splitting at the thousands. For
			// example, 1250 gives t1 = 1 and t2 = 2 and prints "1.2". The last two digits are
			// dropped, so 1050 prints "1.0".
			int t1 = v1 / 1000;
			int t2 = v1 % 1000 / 100;
			int t3 = v2 / 1000;
			int t4 = v2 % 1000 / 100;
			vstr1 = getString(R.string.eq_cloth_p1, "" + t1 + "." + t2);
			vstr2 = getString(R.string.eq_cloth_p2, "" + t3 + "." + t4);
			text.setFontColor(Color.YELLOW).addText(vstr1 + "   " + vstr2);
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				text.setFontColor(Color.WHITE).addText(getString(R.string.eq_nl)).setFontColor(Color.YELLOW);
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				v2 = ItemData.getData(id).value2[Param.skillList[id] + 1];
				t1 = v1 / 1000;
				t2 = v1 % 1000 / 100;
				t3 = v2 / 1000;
				t4 = v2 % 1000 / 100;
				vstr1 = getString(R.string.eq_cloth_p1, "" + t1 + "." + t2);
				vstr2 = getString(R.string.eq_cloth_p2, "" + t3 + "." + t4);
				text.addText(vstr1 + "   " + vstr2);
			}
			break;
		case 3:
		case 7:
			// Shoes show only value1.
			text.addText(getString(R.string.eq_shoe_des));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			vstr1 = getString(R.string.eq_shoe_p1, "" + v1);
			text.setFontColor(Color.YELLOW).addText(vstr1);
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				text.setFontColor(Color.WHITE).addText(getString(R.string.eq_nl)).setFontColor(Color.YELLOW);
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				vstr1 = getString(R.string.eq_shoe_p1, "" + v1);
				text.addText(vstr1);
			}
			break;
		case 8:
			// Ids 8 to 13, 17 and 19 share one layout: the current value with a percent sign, then
			// the next value added right after it, preceded by three spaces. No colour change
			// comes between them, so the next value stays yellow.
			text.addText(getString(R.string.skl_boost_spd));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "%");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				text.addText("   " + getString(R.string.skl_next) + v1 + "%");
			}
			break;
		case 9:
			text.addText(getString(R.string.skl_boost_dur));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "%");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				text.addText("   " + getString(R.string.skl_next) + v1 + "%");
			}
			break;
		case 10:
			text.addText(getString(R.string.skl_boost_cnt));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "%");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				text.addText("   " + getString(R.string.skl_next) + v1 + "%");
			}
			break;
		case 11:
			text.addText(getString(R.string.skl_rocket_height));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "%");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				text.addText("   " + getString(R.string.skl_next) + v1 + "%");
			}
			break;
		case 12:
			text.addText(getString(R.string.skl_rocket_spd));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "%");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				text.addText("   " + getString(R.string.skl_next) + v1 + "%");
			}
			break;
		case 13:
			text.addText(getString(R.string.skl_rocket_cnt));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "%");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				text.addText("   " + getString(R.string.skl_next) + v1 + "%");
			}
			break;
		case 14:
			text.addText(getString(R.string.skl_dj_des1));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			if (Param.skillList[id] >= 0) {
				text.addText(getString(R.string.skl_dj_des2));
				// Values for id 14 print with no unit.
				text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1);
				if (Param.skillList[id] < ItemData.getData(id).maxLv) {
					v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
					text.addText("   " + getString(R.string.skl_next) + v1);
				}
			}
			break;
		case 15:
			text.addText(getString(R.string.skl_rush_cost1));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			// An entry of 0 shows skl_hvnt_learn in yellow instead of the values. value1 at index
			// 0 is still read just above, so the array needs that element.
			if (Param.skillList[id] > 0) {
				text.addText(getString(R.string.skl_rush_cost2));
				text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1);
				if (Param.skillList[id] < ItemData.getData(id).maxLv) {
					v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
					text.addText("   " + getString(R.string.skl_next) + v1);
				}
			} else
				text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_hvnt_learn));
			break;
		case 16:
			text.addText(getString(R.string.skl_rush_cd));
			// Integer division by 1000 drops the remainder, so a stored 2500 prints "2s" and 800
			// prints "0s".
			v1 = ItemData.getData(id).value1[Param.skillList[id]] / 1000;
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "s");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1] / 1000;
				text.addText("   " + getString(R.string.skl_next) + v1 + "s");
			}
			break;
		case 17:
			text.addText(getString(R.string.skl_rush_spd));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "%");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				text.addText("   " + getString(R.string.skl_next) + v1 + "%");
			}
			break;
		case 18:
			text.addText(getString(R.string.skl_turbo_cost1));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			// Same rule as id 15: an entry above 0 shows the values, otherwise skl_hvnt_learn.
			if (Param.skillList[id] > 0) {
				text.addText(getString(R.string.skl_turbo_cost2));
				text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1);
				if (Param.skillList[id] < ItemData.getData(id).maxLv) {
					v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
					text.addText("   " + getString(R.string.skl_next) + v1);
				}
			} else
				text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_hvnt_learn));
			break;
		case 19:
			text.addText(getString(R.string.skl_turbo_spd));
			v1 = ItemData.getData(id).value1[Param.skillList[id]];
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "%");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1];
				text.addText("   " + getString(R.string.skl_next) + v1 + "%");
			}
			break;
		case 20:
			text.addText(getString(R.string.skl_turbo_dur));
			// Same truncating division as id 16.
			v1 = ItemData.getData(id).value1[Param.skillList[id]] / 1000;
			text.setFontColor(Color.YELLOW).addText(getString(R.string.skl_current) + v1 + "s");
			if (Param.skillList[id] < ItemData.getData(id).maxLv) {
				v1 = ItemData.getData(id).value1[Param.skillList[id] + 1] / 1000;
				text.addText("   " + getString(R.string.skl_next) + v1 + "s");
			}
		}
	}

	/**
	 * Passing an empty value strips any "**" marker from the resource string.
	 */
	private static String getString(int resId) {
		return getString(resId, "");
	}

	// resource strings mark the place of the value with "**"
	private static String getString(int resId, String value) {
		// String.replace substitutes every "**" in the string, not just the first.
		return GameResourse.getContext().getString(resId).replace("**", value);
	}
}
