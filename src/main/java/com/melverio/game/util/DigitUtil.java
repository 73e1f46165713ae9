package com.melverio.game.util;

public class DigitUtil {

	// writes the decimal digits right-aligned in digits, returns the index of the most significant one
	public static int intToDigits(int value, int[] digits) {
		int index = digits.length;
		// A do-while, so 0 still writes one digit; 407 in length 5 gives [_,_,4,0,7] and returns
		// 2.
		do {
			digits[--index] = value % 10;
			value /= 10;
		} while (value > 0);
		return index;
	}
}
