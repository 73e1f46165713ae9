/*
 * Equipment screen for the current avatar: draws a large portrait, four item buttons and an item
 * detail panel. Param.avatar picks the boy set (item types 0 to 3) or the girl set (types 4 to 7).
 * Touches do not swap panels or refresh levels directly: a new selection queues a detail panel
 * switch and a paid upgrade queues a level refresh, both applied in update. reset must run before
 * the first update, and update before the first draw, because _showList and _infoPanel start null.
 */
package com.melverio.turbo.status;

import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;
import com.melverio.turbo.resource.pic.NameRes;
import com.melverio.turbo.scene.HelpPanel;

import javax.microedition.khronos.opengles.GL10;

public class AvatarPanel extends AbstractPanel {

	private AbstractInfoPanel _infoPanel;
	private AvatarInfoPanel _avatarInfo;
	/**
	 * Panel queued by changePanelShow; it becomes _infoPanel on the next update.
	 */
	private AbstractInfoPanel _targetPanel;
	private boolean _needChangePanel;

	private ItemInfoPanel _itemInfo;
	private SingleItemButton[] _showList;

	private Bitmap _bigBoy;
	private Bitmap _bigGirl;
	private Bitmap _boyName;
	private Bitmap _girlName;

	private Bitmap _showAvatar;

	private SingleItemButton[] _itemListBoy;
	private SingleItemButton[] _itemListGirl;
	private boolean _refreshFlag;
	private int _pressID;

	public AvatarPanel(GLTextures textures) {
		super(textures);
		// Replaces the background the base constructor loaded.
		_bg = new Bitmap(textures, 384);

		_avatarInfo = new AvatarInfoPanel();
		_itemInfo = new ItemInfoPanel(textures);

		_bigBoy = new Bitmap(textures, 46, ScaleType.KeepRatio);
		_bigGirl = new Bitmap(textures, 47, ScaleType.KeepRatio);

		_boyName = NameRes.avatarName[0];
		_girlName = NameRes.avatarName[1];

		_itemListBoy = new SingleItemButton[] { new SingleItemButton(0, 83, 210, true),
				new SingleItemButton(1, 185, 210, true),
				new SingleItemButton(2, 83, 100, true),
				new SingleItemButton(3, 185, 100, true) };

		_itemListGirl = new SingleItemButton[] { new SingleItemButton(4, 83, 210, true),
				new SingleItemButton(5, 185, 210, true),
				new SingleItemButton(6, 83, 100, true),
				new SingleItemButton(7, 185, 100, true) };
	}

	private void changePanelShow(AbstractInfoPanel panel) {
		_targetPanel = panel;
		_needChangePanel = true;
	}

	private void changePanelShowInUpdate() {
		if (_needChangePanel) {
			_needChangePanel = false;
			_infoPanel = _targetPanel;
		}
	}

	private void refresh() {
		// Both lists hold four buttons, so one index walks both; each button's level is read from
		// Param.skillList by its item type.
		int type, len = _itemListBoy.length;
		for (int i = 0; i < len; i++) {
			type = _itemListBoy[i].getType();
			_itemListBoy[i].setLevel(Param.skillList[type]);

			type = _itemListGirl[i].getType();
			_itemListGirl[i].setLevel(Param.skillList[type]);
		}
	}

	private void refreshInDraw() {
		if (_refreshFlag) {
			refresh();
			_refreshFlag = false;
		}
	}

	private void setShow() {
		if (Param.avatar == 0) {// boy
			_showAvatar = _bigBoy;
			_showList = _itemListBoy;
		} else {// girl
			_showAvatar = _bigGirl;
			_showList = _itemListGirl;
		}

		int len = _showList.length;
		for (int i = 0; i < len; i++) {
			_showList[i].release();
		}
		// The first button is selected after every reset, and the detail panel is queued to show
		// its item.
		_showList[0].press();
		_pressID = 0;
		_itemInfo.setType(_showList[0].getType(), _showList[0].isLock());
		changePanelShow(_itemInfo);
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(380), Scale.getY(232), 0);
		gl.glTranslatef(-_showAvatar.getWidth() / 2, -_showAvatar.getHeight() / 2, 0);
		_showAvatar.draw(gl);
		gl.glPopMatrix();

		int len = _showList.length;
		for (int i = 0; i < len; i++) {
			_showList[i].draw(gl);
		}
		_infoPanel.draw(gl);

		Bitmap name = Param.avatar == 0 ? _boyName : _girlName;
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(130) - name.getWidth() / 2, Scale
				.getY(330) - name.getHeight() / 2, 0);
		name.draw(gl);
		gl.glPopMatrix();

	}

	@Override
	public void reset() {
		// Levels are copied first so the buttons match current data; clearing the flags drops any
		// switch or refresh left from before, and setShow then queues a fresh switch.
		refresh();
		_needChangePanel = false;
		_refreshFlag = false;
		setShow();
	}

	@Override
	public boolean touch(CustomMotionEvent event) {
		if (_infoPanel == _itemInfo) {
			// ItemInfoPanel returns true only after a paid upgrade, which marks the button levels
			// for refresh on the next update.
			if (_itemInfo.touch(event)) {// refresh item data
				_refreshFlag = true;
			}
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			for (int i = 0, len = _showList.length; i < len; i++) {
				// A button is taken only if it is not the current one, holds the first pointer and
				// is unlocked; the old one is released so just one stays pressed.
				if (_pressID != i && _showList[i].contains(event.getX(0), event.getY(0)) && !_showList[i].isLock()) {
					if (_pressID >= 0) {
						_showList[_pressID].release();
					}
					_showList[i].press();
					_pressID = i;
					_itemInfo.setType(_showList[i].getType(), _showList[i].isLock());
					changePanelShow(_itemInfo);
					HelpPanel.showHelp(HelpPanel.EQUIP);
				}
			}
			break;
		}
		return false;
	}

	@Override
	public void update() {
		// The queued panel is swapped in before it updates, so a newly chosen item loads its data
		// in the same update.
		changePanelShowInUpdate();
		_infoPanel.update();
		refreshInDraw();
	}
}
