/*
 * Detail and upgrade view for one item type: name, icon, description, level badge, cost and an
 * upgrade button. setType marks the item dirty and update reloads text, icon, level and next cost
 * from ItemData and Param. An upgrade happens when the button is pressed and released inside its
 * bounds: it pays, raises the level in Param.skillList, saves, queues a reload, and touch returns
 * true so the owner can refresh its own levels. Locked items and items at max level ignore touches
 * and show no button.
 */
package com.melverio.turbo.status;

import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.data.CarrerData;
import com.melverio.turbo.data.ItemData;
import com.melverio.turbo.data.ItemIntroTxt;
import com.melverio.turbo.resource.pic.IconRes;
import com.melverio.turbo.resource.pic.NameRes;
import com.melverio.turbo.scene.Status;

import javax.microedition.khronos.opengles.GL10;

public class ItemInfoPanel extends AbstractInfoPanel {

	private Bitmap _name;
	private boolean _needSet;
	private GLText _info;
	private Bitmap _itemIcon;
	private Bitmap _iconGirl;
	private Bitmap _itemBg;
	private Bitmap _lvBg;
	private Bitmap _costBg;
	private boolean _isLock;

	private int _cost;
	private int _lv;
	private GLText _lvNum;
	private GLText _costNum;
	private GLButton _upgradeBtn;
	private boolean _isCoin;

	private Bitmap _coin;
	private Bitmap _star;

	public ItemInfoPanel(GLTextures textures) {

		_info = new GLText(250, 190).setFont("normal.ttf").setFontSize(18).setShadow(true);

		_lvBg = IconRes.lvBg;
		_itemBg = IconRes.iconBg;

		_lvNum = new GLText(25, 30, ScaleType.KeepRatio)
				.setFont("spopa.ttf").setFontSize(20).setAligh(AlignType.CENTER);
		_costNum = new GLText(90, 30,
				ScaleType.KeepRatio).setFont("spopa.ttf").setFontSize(21)
				.setLineSpace(-4);
		_upgradeBtn = new GLButton(textures, 116, 115, ScaleType.KeepRatio,
				570, 15);

		_costBg = new Bitmap(textures, 163);

		_coin = new Bitmap(textures, 161, ScaleType.KeepRatio);
		_star = new Bitmap(textures, 383, ScaleType.KeepRatio);

	}

	@Override
	public boolean touch(CustomMotionEvent event) {
		boolean result = false;

		// Checked against the live level, so an item that just hit max level blocks further
		// upgrades even before the reload.
		if (isMaxLevel() || _isLock) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (_upgradeBtn.contains(event.getX(0), event.getY(0))) {
				_upgradeBtn.press();
			}
			break;
		case MotionEvent.ACTION_UP:
			// Acts only if the press began on the button and the release is still inside it; the
			// button is released on every up so it never stays pressed.
			if (_upgradeBtn.contains(event.getX(0), event.getY(0)) && _upgradeBtn.isPressed()) {
				if (costEnough()) {
					Param.skillList[_type]++;
					CarrerData.judgeUpgrade();
					// The level is saved under a key built from avatar, "B" and type, so avatar 1
					// with type 5 gives "1B5".
					Save.saveData(Param.avatar + "B" + _type, Param.skillList[_type]);
					_needSet = true;

					// sound
					Game.sound.playSound(Sounds.UPGRADE);
					result = true;
				} else {
					// With too little currency nothing is spent and the shop opens instead.
					Status.showShop();
				}
			}

			_upgradeBtn.release();
			break;
		}

		return result;
	}

	private boolean isMaxLevel() {
		return Param.skillList[_type] >= ItemData.getData(_type).maxLv;
	}

	/**
	 * Not only a check: when the balance covers _cost it deducts the cost and saves the new
	 * balance before returning true.
	 */
	private boolean costEnough() {
		if (_isCoin && Param.coin >= _cost) {
			Param.coin -= _cost;
			Save.saveData("C", Param.coin);
			return true;
		} else if (!_isCoin && Param.star >= _cost) {
			Param.star -= _cost;
			Save.saveData("D", Param.star);
			return true;
		}

		return false;
	}

	private void setTypeInUpdate() {
		if (_needSet) {
			// costType 1 means coins; any other value means stars.
			_isCoin = ItemData.getData(_type).costType == 1;

			_name = NameRes.itemName[_type];

			_info.resetText();
			ItemIntroTxt.get(_type, _info);

			_itemIcon = IconRes.itemIcon[_type];

			// Types 14 to 20 have a second icon seven slots later (21 to 27), drawn instead while
			// the girl avatar is active.
			switch (_type) {
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
				_iconGirl = IconRes.itemIcon[_type + 7];
				break;
			default:
				_iconGirl = null;
				break;
			}

			_lv = Param.skillList[_type];

			_lvNum.resetText();
			_lvNum.addText("" + _lv);

			_needSet = false;
			// At max level _cost and _costNum keep their old values; draw hides the cost in that
			// case.
			if (_lv < ItemData.getData(_type).maxLv) {
				_cost = ItemData.getData(_type).cost[_lv];
				_costNum.resetText();
				_costNum.addText("" + _cost);
			}
		}
	}

	@Override
	public void update() {
		setTypeInUpdate();
	}

	@Override
	public void draw(GL10 gl) {
		// Types 0 to 7, the ones AvatarPanel's buttons use, draw no name image.
		if (_type > 7) {
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(660) - _name.getWidth() / 2, Scale
					.getY(365) - _name.getHeight() / 2, 0);

			_name.draw(gl);

			gl.glPopMatrix();
		}

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(660), Scale.getY(280), 0);
		gl.glPushMatrix();
		gl.glTranslatef(-_itemBg.getWidth() / 2, -_itemBg.getHeight() / 2, 0);
		_itemBg.draw(gl);
		gl.glPopMatrix();

		gl.glTranslatef(-_itemIcon.getWidth() / 2, -_itemIcon.getHeight() / 2, 0);
		// Locked items show as a black silhouette; the colour returns to white after the icon.
		if (_isLock) {
			gl.glColor4f(0, 0, 0, 1);
		}
		if (_iconGirl != null && Param.avatar == 1) {
			_iconGirl.draw(gl);
		} else {
			_itemIcon.draw(gl);
		}

		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(660) - _info.getWidth() / 2, Scale
				.getY(220) - _info.getHeight(), 0);
		_info.draw(gl);
		gl.glPopMatrix();

		if (!_isLock && _lv > 0) {
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(720), Scale.getY(330), 0);
			gl.glPushMatrix();
			gl.glTranslatef(-_lvBg.getWidth() / 2, -_lvBg.getHeight() / 2, 0);
			_lvBg.draw(gl);
			gl.glPopMatrix();
			gl.glTranslatef(-_lvNum.getWidth() / 1.8f, -_lvNum.getHeight() / 2.5f, 0);

			_lvNum.draw(gl);

			gl.glPopMatrix();
		}

		if (!isMaxLevel() && !_isLock) {
			_upgradeBtn.draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(595), Scale.getY(90), 0);
			_costBg.draw(gl);
			gl.glTranslatef(Scale.getX(2), -Scale.getY(1), 0);
			if (_isCoin) {
				_coin.draw(gl);
			} else {
				_star.draw(gl);
			}

			// The number is shifted by the star width whichever currency icon was drawn.
			gl.glTranslatef(_star.getWidth(), Scale.getY(1), 0);
			_costNum.draw(gl);
			gl.glPopMatrix();
		}

	}

	@Override
	public void setType(int type, boolean isLock) {
		_type = type;
		_isLock = isLock;
		_needSet = true;
	}

}
