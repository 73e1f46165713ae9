package com.melverio.turbo.maingame.player;

/**
 * the shell magazine: one slot a shell, 0 empty, shot first in first out
 */
public class Clip {

	private int[] _list = new int[0];

	public void setSize(int size) {
		_list = new int[size];
	}

	// a shell picked up with the clip full is lost
	public void addShell(int type) {
		for (int i = 0; i < _list.length; i++) {
			if (_list[i] == 0) {
				_list[i] = type;
				return;
			}
		}
	}

	public int getShell() {
		int shell = _list[0];
		System.arraycopy(_list, 1, _list, 0, _list.length - 1);
		_list[_list.length - 1] = 0;
		return shell;
	}

	public int[] getList() {
		return _list;
	}
}
