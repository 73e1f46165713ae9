/*
 * Returns one intro text for avatar 0 and the other text for any other value, negatives included.
 */
package com.melverio.turbo.data;

public class AvatarIntroTxt {
	public static String get(int avatar) {
		switch (avatar) {
		case 0:
			return "Neil has more energy and runs faster.";			
		default:
			return "Winnie carries more bullets and recovers sooner after injury.";
		}
	}

}
