/*
 * Static holder filled by GameActivity.onCreate with the activity and its handler, giving other
 * code the context and a way to post work to the main thread.
 */
package com.melverio.turbo;

import android.content.Context;
import android.os.Handler;

public class GameResourse {

	private static GameActivity _act;
	private static Context _context;
	private static Handler _handler;

	public static GameActivity getActvt() {
		return _act;
	}

	public static Context getContext() {
		return _context;
	}

	public static void init(GameActivity act, Handler handler) {
		_act = act;
		_context = act;
		_handler = handler;
	}

	/**
	 * Sends what with arg1 and arg2 = 0; it throws NullPointerException if called before init.
	 */
	public static void handlerMsg(int what, int arg1) {
		_handler.sendMessage(_handler.obtainMessage(what, arg1, 0));
	}

	public static void handlerMsg(int what, int arg1, int arg2) {
		_handler.sendMessage(_handler.obtainMessage(what, arg1, arg2));
	}
}
