/*
 * Message codes for GameActivity's handler, numbered one after another from 0; senders and the
 * handler's switch must use these same values.
 */
package com.melverio.turbo;

public class HandlerID {
	public static final int AD_HIDE = 0;
	public static final int AD_SHOW = AD_HIDE + 1;
	public static final int SHOW_MORE = AD_SHOW + 1;
	public static final int SHOW_SHARE = SHOW_MORE + 1;
	public static final int SHOW_RATE = SHOW_SHARE + 1;
	
	public static final int SHOW_RECOMMEND = SHOW_RATE +1;
	public static final int SHOW_SPONSOR_PAY = SHOW_RECOMMEND + 1;
	public static final int SHOW_PURCHASE_MESSAGE = SHOW_SPONSOR_PAY + 1;
}
