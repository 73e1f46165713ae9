package com.melverio.turbo;

import com.melverio.game.spirit.GLText;

// Nothing sets a discount (no server, no saved key), so no picture is ever set
// and no discount period is open: Status shows its discount overlay only when both exist.
public class CrystalDiscountManager {

	/** picture of the promotion, null when there is none */
	public static GLText pic;

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static CrystalDiscountManager _instance = new CrystalDiscountManager();

	public static CrystalDiscountManager getInstance() {
		return _instance;
	}

	/**
	 * Always false, so a set pic alone never opens a discount.
	 */
	public boolean inDiscountTime() {
		return false;
	}
}
