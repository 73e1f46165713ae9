/*
 * Shows a shop of six priced buttons and credits a purchase once it completes. The constructor
 * loads backgrounds and flag bitmaps into static fields, then builds the buttons, which read those
 * statics, so the order inside the constructor matters. On touch down a button is marked pressed;
 * on touch up the activity is asked to buy it. The static purchaseItem adds the reward to Param,
 * saves it and posts a message.
 */
package com.melverio.turbo.status;

import android.graphics.Color;
import android.graphics.RectF;

import com.melverio.game.global.GlobalParam;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.GameActivity;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;

import javax.microedition.khronos.opengles.GL10;

public class ShopPanel extends AbstractPanel {

	private static final int[] DOLLOR_LIST = { 1,3, 5, 8, 12, 24 };
	/**
	 * Amount granted per item id: indexes 0 to 2 are coin amounts and 3 to 5 are star amounts,
	 * split by the id < 3 test in purchaseItem.
	 */
	private static final int[] REWARD_LIST = { 1000, 5000, 10000, 5, 12, 30 };
	
	/**
	 * Static so the inner buttons can read it, and reassigned each time a ShopPanel is built.
	 */
	private static Bitmap coin_bg;
	private static Bitmap star_bg;
	private static Bitmap rate_bg;

	private static Bitmap[] flagList;
	private GameActivity _act;

	private SingleShopButton[] _btList;
	private String[] _currentID;

	public ShopPanel(GameActivity act, GLTextures textures) {
		super(textures);
		_act = act;
		coin_bg = new Bitmap(textures, 316, ScaleType.KeepRatio);
		star_bg = new Bitmap(textures, 322, ScaleType.KeepRatio);
		
		rate_bg = new Bitmap(textures, 317, ScaleType.KeepRatio);
		flagList = new Bitmap[] {
				new Bitmap(textures, 313, ScaleType.KeepRatio),
				new Bitmap(textures, 314, ScaleType.KeepRatio),
				new Bitmap(textures, 315, ScaleType.KeepRatio),
				new Bitmap(textures, 319, ScaleType.KeepRatio),
				new Bitmap(textures, 320, ScaleType.KeepRatio),
				new Bitmap(textures, 321, ScaleType.KeepRatio)
				};
		// Built after the bitmaps above because each button's constructor reads flagList and
		// coin_bg. The integer pairs are unscaled centre positions.
		_btList = new SingleShopButton[] {
				new SingleShopButton(0, 145, 290).setDollar(DOLLOR_LIST[0]).setValue(REWARD_LIST[0]),
				new SingleShopButton(1, 395, 290).setDollar(DOLLOR_LIST[1]).setValue(REWARD_LIST[1]),
				new SingleShopButton(2, 645, 290).setDollar(DOLLOR_LIST[2]).setValue(REWARD_LIST[2]),
				new SingleShopButton(3, 145, 120).setDollar(DOLLOR_LIST[3]).setValue(REWARD_LIST[3]),
				new SingleShopButton(4, 395, 120).setDollar(DOLLOR_LIST[4]).setValue(REWARD_LIST[4]),
				new SingleShopButton(5, 645, 120).setDollar(DOLLOR_LIST[5]).setValue(REWARD_LIST[5])
				};
	}

	/**
	 * Item id must be 0 to 5 or the REWARD_LIST lookup throws. Example: id 1 grants 5000 * 100 /
	 * 100 = 5000 coins and posts 5000 with flag 1, while id 4 grants 12 stars with flag 0.
	 */
	public static void purchaseItem(int id) {
		
		int coins = 0;
		int star = 0;
		int bought = 0;

		// the first three items give coins, the rest give stars
		if (id < 3) {
			coins = REWARD_LIST[id] * (100) / 100;
			bought = coins;
		} else {
			star = REWARD_LIST[id] * (100) / 100;
			bought = star;
		}

		// Stored and needShowAd cleared on every purchase, before the reward is added.
		Save.saveData("N", 1);
		GlobalParam.needShowAd = false;
		if (coins > 0) {
			Param.coin = Param.coin + coins;
			Save.saveData("C", Param.coin);
		}
		if (star > 0) {
			Param.star+=star;
			Save.saveData("D", Param.star);
		}
		GameResourse.handlerMsg(7, id < 3? 1 : 0, bought);
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		for (int i = 0; i < _btList.length; i++) {
			_btList[i].draw(gl);
		}
	}

	@Override
	public void reset() {

	}

	@Override
	public boolean touch(CustomMotionEvent e) {
		switch (e.getActionMasked()) {
		case 0: // down
			// Only the first button under the pointer is pressed, so overlapping rectangles
			// resolve by array order.
			for (int i = 0; i < _btList.length; i++) {
				if (_btList[i].contains(e.getX(0), e.getY(0))) {
					_btList[i].press();
					break;
				}
			}
			break;
		case 1: // up
			// A buy fires only when the pointer lifts over a button it pressed. Every button is
			// released afterwards, whether or not the lift hit it.
			for (int i = 0; i < _btList.length; i++) {
				if (_btList[i].isPressed() && _btList[i].contains(e.getX(0), e.getY(0))) {
					_act.buyItem(i);
				}
				_btList[i].release();
			}
			
			break;
		}
		// Returns false for every event, including ones that started a buy.
		return false;
	}

	@Override
	public void update() {
	}

	public class SingleShopButton {
		private int _id;
		private int _x;
		private int _y;
		private boolean _isPress;
		private RectF _rect;
		private GLText _valueTxt;
		private GLText _dollar;
		private Bitmap _bg;
		private Bitmap _flag;
		private int _value;

		private int _rate;
		private GLText _rateTxt;

		private GLText _addValue;

		public SingleShopButton(int id, int x, int y) {
			_valueTxt = new GLText(110, 50, ScaleType.KeepRatio).setFont("spopa.ttf")
					.setFontSize(25).setFontColor(0xff1a3f5a).setLineSpace(-3);
			_addValue = new GLText(110, 50, ScaleType.KeepRatio).setFont("spopa.ttf")
					.setFontSize(20).setFontColor(Color.rgb(160, 0, 0)).setLineSpace(-2);

			_rateTxt = new GLText(57, 38, ScaleType.KeepRatio).setFont("normal.ttf");
			_dollar = new GLText(85, 25, ScaleType.KeepRatio).setFont("normal.ttf").setFontSize(20)
					.setAligh(AlignType.Right);
			_id = id;
			_bg = _id < 3? coin_bg : star_bg;

			_flag = flagList[_id];

			_x = x;
			_y = y;
			// The hit area is centred on the scaled position and sized from coin_bg for both coin
			// and star buttons, matching the corner that draw translates to.
			_rect = new RectF(Scale.getX(_x) - coin_bg.getWidth() / 2.0f, Scale.getY(_y)
					- coin_bg.getHeight() / 2.0f, Scale.getX(_x) + coin_bg.getWidth() / 2.0f,
					Scale.getY(_y) + coin_bg.getHeight() / 2.0f);
		}

		public boolean contains(float x, float y) {
			return _rect.contains(x, y);
		}

		public void draw(GL10 gl) {
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getX(_x) - coin_bg.getWidth()/2.0f, Scale.getY(_y)- coin_bg.getHeight() / 2.0f, 0.0f);
			
			// Half alpha dims the background and flag while the button is held. The colour is
			// reset to opaque before the text is drawn.
			if (_isPress) {
				gl.glColor4f(1, 1, 1, 0.5f);
			}
			_bg.draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(61f) - _flag.getWidth() / 2.0f, Scale.getMin(63f)
					- _flag.getHeight() / 2.0f, 0.0f);
			_flag.draw(gl);
			gl.glPopMatrix();

			gl.glColor4f(1, 1, 1, 1);

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(115f), Scale.getMin(63f), 0.0f);
			_valueTxt.draw(gl);
			gl.glPopMatrix();
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(125f), Scale.getMin(42f), 0.0f);

			_dollar.draw(gl);
			gl.glPopMatrix();

			// The bonus amount and the badge appear only when _rate is positive. The badge is
			// rotated 10 degrees about a point inset from the background's corner at its full
			// height, and the badge and its text are each centred on that point.
			if (_rate > 0) {
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(115f), Scale.getMin(40f), 0.0f);
				_addValue.draw(gl);
				gl.glPopMatrix();
			
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(10f), _bg.getHeight() - Scale.getMin(10f), 0.0f);
				gl.glRotatef(10, 0.0f, 0.0f, 1.0f);
				gl.glPushMatrix();
				gl.glTranslatef(-rate_bg.getWidth() / 2.0f, -rate_bg.getHeight() / 2.0f, 0.0f);
				rate_bg.draw(gl);
				gl.glPopMatrix();
				gl.glTranslatef(-_rateTxt.getWidth() / 2.0f, -_rateTxt.getHeight() / 2.0f, 0.0f);

				_rateTxt.draw(gl);
				gl.glPopMatrix();
			}

			gl.glPopMatrix();
		}

		public int getRate() {
			return _rate;
		}

		public boolean isPressed() {
			return _isPress;
		}

		public void press() {
			_isPress = true;
		}

		public void release() {
			_isPress = false;
		}

		/**
		 * Replaces the price text and returns this so calls can chain in the constructor list.
		 */
		public SingleShopButton setDollar(int d) {
			_dollar.resetText();
			_dollar.addText("￥ " + d);
			return this;
		}

		/**
		 * Reads _value, so setValue must come first: a value of 5000 at rate 20 shows "+ 1000".
		 * The badge text is the rate with a percent sign in bold 19-point, then a 14-point word on
		 * the next line. A rate of 0 or less leaves both texts untouched.
		 */
		public void setRate(int rate) {
			_rate = 0;
			if (rate > 0) {
				_addValue.resetText();
				_addValue.addText("+ " + _value * rate / 100);

				_rateTxt.resetText();
				_rateTxt.setFontColor(Color.rgb(160, 0, 0)).setFontSize(19)
						.setLineSpace(-3).setAligh(AlignType.CENTER).setBold(true)
						.addText(new StringBuilder().append(rate).append("%\n").toString());
				_rateTxt.setFontSize(14).addText("Extra");
			}
		}

		/**
		 * Stores the amount for setRate and shows it as plain digits.
		 */
		public SingleShopButton setValue(int value) {
			_value = value;
			_valueTxt.resetText();
			_valueTxt.addText(new StringBuilder().append(value).toString());
			return this;
		}
	}
}
