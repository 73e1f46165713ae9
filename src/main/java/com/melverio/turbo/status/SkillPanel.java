/*
 * shows the skill tree as buttons over a line picture and keeps exactly one button pressed, whose
 * skill the info panel below describes. A touch down on another button moves the press and the
 * info. The info panel's own touch reports an upgrade, and the next update then rereads every
 * button's level from Param.skillList.
 */
package com.melverio.turbo.status;

import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;

import javax.microedition.khronos.opengles.GL10;

public class SkillPanel extends AbstractPanel {

	// columns of the skill tree: booster, rocket, double jump, space step, turbo; the first skill of a column on top
	private static final int[][] TREE = { { 8, 9, 10 }, { 11, 12, 13 }, { 14 }, { 15, 16, 17 }, { 18, 19, 20 } };

	private Bitmap _lines;
	private ItemInfoPanel _itemInfo;
	private SingleItemButton[] _btnList;
	private int _pressID;
	private boolean _refreshFlag;

	public SkillPanel(GLTextures textures) {
		super(textures);
		_lines = new Bitmap(textures, 389);
		_itemInfo = new ItemInfoPanel(textures);

		// 13 buttons, one for each skill in TREE (3 + 3 + 1 + 3 + 3).
		_btnList = new SingleItemButton[13];
		int index = 0;
		for (int c = 0; c < TREE.length; c++) {
			for (int r = 0; r < TREE[c].length; r++) {
				// column c at x 86 + 82c and row r at y 360 - 120r; e.g. skill 17 (c 3, r 2) sits
				// at 332, 120.
				_btnList[index++] = new SingleItemButton(TREE[c][r], 0, 86 + c * 82, 360 - r * 120, true, false);
			}
		}
	}

	private void refresh() {
		for (int i = 0; i < _btnList.length; i++) {
			// each button's level comes from Param.skillList, indexed by its skill id.
			_btnList[i].setLevel(Param.skillList[_btnList[i].getType()]);
		}
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(45), Scale.getY(60), 0);
		_lines.draw(gl);
		gl.glPopMatrix();

		for (int i = 0; i < _btnList.length; i++) {
			_btnList[i].draw(gl);
		}
		_itemInfo.draw(gl);
	}

	@Override
	public void reset() {
		refresh();
		_refreshFlag = false;
		for (int i = 0; i < _btnList.length; i++) {
			_btnList[i].release();
		}
		// starts on the top skill of the first column.
		_btnList[0].press();
		_pressID = 0;
		_itemInfo.setType(_btnList[0].getType(), false);
		// this panel is drawn while it slides in, before its first update
		_itemInfo.update();
	}

	@Override
	public boolean touch(CustomMotionEvent event) {
		if (_itemInfo.touch(event)) {// upgraded
			// levels are refreshed in update, not here in touch.
			_refreshFlag = true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			for (int i = 0; i < _btnList.length; i++) {
				// the pressed button is skipped, so tapping it again does not reset the info
				// panel.
				if (_pressID != i && _btnList[i].contains(event.getX(0), event.getY(0))) {
					_btnList[_pressID].release();
					_btnList[i].press();
					_pressID = i;
					_itemInfo.setType(_btnList[i].getType(), false);
				}
			}
			break;
		}
		// always false, whatever was touched.
		return false;
	}

	@Override
	public void update() {
		_itemInfo.update();
		if (_refreshFlag) {
			_refreshFlag = false;
			refresh();
		}
	}
}
