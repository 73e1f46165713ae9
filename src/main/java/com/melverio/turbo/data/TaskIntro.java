/*
 * Turns a task id and its target value v into text on a GLText: getIntro appends the task
 * sentence, and getExtraIntro appends progress as ( current / target ), using the count from
 * TaskJudge.getCurNum. getExtraIntro sorts ids into targets that must be reached and limits that
 * must not be exceeded, and turns the text red when the current number is on the wrong side. Id 11
 * and any id outside 0 to 25 add no progress.
 */
package com.melverio.turbo.data;

import android.graphics.Color;

import com.melverio.game.spirit.GLText;
import com.melverio.turbo.maingame.TaskJudge;

public class TaskIntro {

	/**
	 * Appends one sentence for task id with target v; small counts get word forms such as once or
	 * twice, and larger counts are printed as numbers.
	 */
	public static void getIntro(int id, int v, GLText text) {
		switch (id) {
		case 0:
			if (v == 8) {
				text.addText("完成比赛.");
			} else if (v == 1) {
				text.addText("获得第1名.");
			} else if (v == 2) {
				text.addText("至少获得第2名.");
			} else if (v == 3) {
				text.addText("至少获得第3名.");
			} else {
				text.addText("至少获得第" + v + "名.");
			}
			break;
		case 1:
			// v is in tenths of a second and integer division drops the tenth, so v = 455 is shown
			// as 45.
			text.addText("在" + v / 10 + "秒内完成比赛.");
			break;
		case 2:
			if (v == 0) {
				text.addText("Without falling.");
			} else if (v == 1) {
				text.addText("Fall no more than once.");
			} else if (v == 2) {
				text.addText("Fall no more than twice.");
			} else {
				text.addText("Fall no more than " + v + " times.");
			}
			break;
		case 3:
			if (v == 1) {
				text.addText("Freeze opponent once.");
			} else if (v == 2) {
				text.addText("Freeze opponent twice.");
			} else {
				text.addText("Freeze opponent " + v + " times.");
			}
			break;
		case 4:
			if (v == 0) {
				text.addText("Do not be hit.");
			} else if (v == 1) {
				text.addText("Be hit no more than once.");
			} else if (v == 2) {
				text.addText("Be hit no more than twice.");
			} else {
				text.addText("Be hit no more than " + v + " times.");
			}
			break;
		case 5:
			text.addText(v + "x Combo Freezing opponent.");
			break;
		case 6:
			text.addText(v + "x Combo taking Booster.");
			break;
		case 7:
			text.addText(v + "x Combo taking Rocket.");
			break;
		case 8:
			text.addText("Keep floating " + v / 10 + " sec.");
			break;
		case 9:
			if (v == 1)
				text.addText("Space Step once.");
			else if (v == 2)
				text.addText("Space Step twice.");
			else
				text.addText("Space Step " + v + " times.");
			break;
		case 10:
			text.addText("Turbo " + v + " times.");
			break;
		case 11:
			text.addText("Finish stage in Turbo Mode.");
			break;
		case 12:
			if (v == 1)
				text.addText("Space Step break freeze once.");
			else if (v == 2)
				text.addText("Space Step break freeze twice.");
			else
				text.addText("Space Step break freeze " + v + " times.");
			break;
		case 13:
			// A negative v matches none of these branches and adds no text.
			if (v > 1) {
				text.addText("Get no more than " + v + " items.");
			} else if (v == 1) {
				text.addText("Get no more than 1 item.");
			} else if (v == 0) {
				text.addText("Get no item.");
			}
			break;
		case 14:
			text.addText("Get " + v + " items.");
			break;
		case 15:
			text.addText("Keep energy at least " + v + ".");
			break;
		case 16:
			text.addText("Consume energy at least " + v + ".");
			break;
		case 17:
			text.addText("Double jump " + v + " times.");
			break;
		case 18:
			text.addText("Double jump no more than " + v + " times.");
			break;
		case 19:
			text.addText("Reach max speed of " + v + " kph.");
			break;
		case 20:
			text.addText("Get " + v + " scores.");
			break;
		case 21:
			if (v == 2) {
				text.addText("Swap with opponent twice.");
			} else {
				text.addText("Swap with opponent " + v + " times.");
			}
			break;
		case 22:
			text.addText("Entangle opponent " + v + " times.");
			break;
		case 23:
			if (v == 1)
				text.addText("Space Step no more than once.");
			else if (v == 2)
				text.addText("Space Step no more than twice.");
			else
				text.addText("Space Step no more than " + v + " times.");
			break;
		case 24:
			text.addText("到达第" + v + "个检录点.");
			break;
		case 25:
			text.addText("跑完" + v + "米.");
			break;
		default:
			break;
		}
	}

	/**
	 * Red is set before the suffix is written, and black is then set on the result of addText.
	 */
	public static void getExtraIntro(int id, int v, GLText text) {
		int cur = TaskJudge.getCurNum(id);
		switch (id) {
		case 0:
			if (cur > v) {
				text.setFontColor(Color.RED);
			}
			// With place target v = 3 and current place 4, cur > v turns the text red and shows (
			// 4 / 3 ).
			text.addText(" ( " + cur + " / " + v + " )").setFontColor(
					Color.BLACK);

			break;
		case 1:// values are stored in tenths of a second
			int s = cur / 10;
			int b = cur % 10;
			if (cur > v) {
				text.setFontColor(Color.RED);
			}
			// s and b split cur into whole seconds and the tenth, so cur = 123 and v = 300 show (
			// 12.3 / 30 ), in black because 123 is not above 300.
			text.addText(
					" ( " + s + "." + b + " / " + (v / 10) + " )")
					.setFontColor(Color.BLACK);
			break;
		case 3:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
		case 12:
		case 14:
		case 15:
		case 16:
		case 17:
		case 19:
		case 20:
		case 21:
		case 22:
		case 24:
		case 25:
			// These targets must be reached, so the text stays red while cur is below v, for
			// example 2 of 5 freezes.
			if (cur < v) {
				text.setFontColor(Color.RED);
			}
			text.addText(" ( " + cur + " / " + v + " )").setFontColor(
					Color.BLACK);

			break;
		case 2:
		case 4:
		case 13:
		case 18:
		case 23:
			// These are limits, so the text turns red only once cur goes above v; cur equal to v
			// stays black.
			if (cur > v) {
				text.setFontColor(Color.RED);
			}
			text.addText(" ( " + cur + " / " + v + " )").setFontColor(
					Color.BLACK);

			break;
		case 8:// values are stored in tenths of a second
			s = cur / 10;
			b = cur % 10;
			// The floating time must reach v, so the text is red while cur < v; s and b reuse the
			// case 1 declarations.
			if (cur < v) {
				text.setFontColor(Color.RED);
			}
			text.addText(
					" ( " + s + "." + b + " / " + (v / 10) + " )")
					.setFontColor(Color.BLACK);
			break;
		case 11:
		default:
			break;
		}
	}

}
