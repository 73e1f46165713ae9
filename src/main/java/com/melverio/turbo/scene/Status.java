/*
 * Runs a status scene with four tabbed panels (avatar, skill, career, shop), a close button, and
 * star and coin counters. Pressing a tab sets a target panel and a target offset of 800. Each
 * updata frame then slides the view until it snaps and the target becomes the current panel, and
 * input is ignored during the slide. The counters ease toward the live values in Param. A
 * crystal-discount overlay may appear on reset at most once per 24 hours; tapping it raises the
 * static shop flag, which the next updata turns into a switch to the shop tab.
 */
package com.melverio.turbo.scene;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.CrystalDiscountManager;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.GameActivity;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.Sounds;
import com.melverio.turbo.data.CarrerIntro;
import com.melverio.turbo.resource.pic.BgRes;
import com.melverio.turbo.status.AbstractPanel;
import com.melverio.turbo.status.AvatarPanel;
import com.melverio.turbo.status.CareerPanel;
import com.melverio.turbo.status.ShopPanel;
import com.melverio.turbo.status.SkillPanel;

import javax.microedition.khronos.opengles.GL10;

public class Status extends Scene {
	
	/**
	 * Indices 0 to 3 select both a button and a panel, while CLOSE indexes only _btList.
	 */
	private static final int CLOSE = 4;
	private static final int AVATAR = 0;
	private static final int SKILL = 1;
	private static final int CAREER = 2;
	private static final int SHOP = 3;
	
	private Bitmap _bg;
	private Bitmap _discountBg;
	
	
	private Bitmap _fakeUp;
	private Bitmap _fakeDown;
	
	private AbstractPanel[] _panelList;
	private AvatarPanel _avatarPanel;
	private SkillPanel _skillPanel;
	private CareerPanel _careerPanel;
	private ShopPanel _shopPanel;
	
	
	private AbstractPanel _curPanel;
	private AbstractPanel _targetPanel;
	
	private GLButton[] _btList;
	
	private int _showID;
	/**
	 * The slide offsets are in 800-wide design units: _showX moves toward _targetX, and both are
	 * set back to 0 when a slide ends.
	 */
	private float _targetX;
	private float _targetY;
	private float _showX;
	private float _showY;
	private GLText _star;
	private GLText _coin;
	
	private int _showStar;
	private int _showCoin;
	
	/**
	 * Static, so any code can request the shop tab through showShop; updata consumes the request
	 * and reset clears it.
	 */
	private static boolean _shopFlag = false;
	
	public static void showShop(){
		_shopFlag = true;
	}
	
	private boolean _isShowDiscountPic = false;
	
	private RectF _discountCancel;
	private RectF _discount;



	public Status(GameActivity actvt,GLTextures textures){
		CarrerIntro.init(textures);
		_bg = new Bitmap(textures, 385);
		_discountBg = new Bitmap(textures, 318, ScaleType.KeepRatio);
		_btList = new GLButton[]{
				new GLButton(textures, 71, 70, ScaleType.KeepRatio, 5, 410),
				new GLButton(textures, 107, 106, ScaleType.KeepRatio, 155, 410),
				new GLButton(textures, 76, 75, ScaleType.KeepRatio, 305, 410),
				new GLButton(textures, 105, 104, ScaleType.KeepRatio, 455, 410),
				new GLButton(textures, 78, 77, ScaleType.KeepRatio, 715, 410)
		};
		_star = new GLText(90,25).setFont("normal.ttf").setFontSize(20).setBold(true).setAligh(AlignType.CENTER);
		_coin = new GLText(90,25).setFont("normal.ttf").setFontSize(20).setBold(true).setAligh(AlignType.CENTER);
		
		_avatarPanel = new AvatarPanel(textures);
		_skillPanel = new SkillPanel(textures);
		_careerPanel = new CareerPanel(textures);
		_shopPanel = new ShopPanel(actvt, textures);
		

		_panelList = new AbstractPanel[]{_avatarPanel,
				_skillPanel,
				_careerPanel,
				_shopPanel
		};
		
		_fakeUp = new Bitmap(textures, 120);
		_fakeDown = new Bitmap(textures, 119);
		
		_discountCancel = new RectF();
		_discount = new RectF();
		
		// The cancel area is a 65-unit square in the bottom-right corner of the discount picture,
		// which is centred on (400,240).
		_discountCancel.left= Scale.getX(400) + _discountBg.getWidth()/2 - Scale.getMin(65);
		_discountCancel.right = Scale.getX(400) + _discountBg.getWidth() / 2;
		_discountCancel.bottom = Scale.getY(240) + _discountBg.getHeight() / 2;
		_discountCancel.top = Scale.getY(240) + _discountBg.getHeight()/ 2 - Scale.getMin(65);
		
		_discount.left= Scale.getX(400) - _discountBg.getWidth()/2 ;
		_discount.right = Scale.getX(400) + _discountBg.getWidth() / 2;
		_discount.bottom = Scale.getY(240) + _discountBg.getHeight() / 2;
		_discount.top = Scale.getY(240) - _discountBg.getHeight()/ 2;
	}
	
	
	@Override
	public boolean backKeyDown() {
		
		SceneMng.tranScene(SceneMng.STAGESELECT);
		return true;
	}
	




	@Override
	public void draw(GL10 gl) {
		_bg.draw(gl);
		//draw panel
		gl.glPushMatrix();
		//translate canvas
		gl.glTranslatef(-Scale.getX(_showX), Scale.getY(_showY), 0);
		_curPanel.draw(gl);
		if(_targetX!=_showX){
			gl.glTranslatef(Scale.getX(800), 0, 0);
			_targetPanel.draw(gl);
		}
		gl.glPopMatrix();
		
		//draw fake
		gl.glPushMatrix();
		// The two decorative bars are drawn one at the origin and one pushed to the top edge by
		// its own height.
		_fakeDown.draw(gl);
		gl.glTranslatef(0, Scale.getY(480) - _fakeUp.getHeight(), 0);
		_fakeUp.draw(gl);
		gl.glPopMatrix();
		
		for(int i=0;i<_btList.length;i++){
			_btList[i].draw(gl);
		}

		//draw star & coin
		gl.glPushMatrix();
		
		// The coin text sits at (610,446), and the star text is drawn 27 scaled units lower on the
		// y axis.
		gl.glTranslatef(Scale.getX(610),Scale.getY(446),0);
		_coin.draw(gl);
		
		gl.glTranslatef(0, -Scale.getY(27), 0);
		_star.draw(gl);
		
		gl.glPopMatrix();
		if(_isShowDiscountPic){
			GLText pic = CrystalDiscountManager.pic;
			GLText whiteBg = BgRes.getWhiteBg();
			gl.glPushMatrix();
			
			  // A white background drawn in 60% black dims the whole scene under the discount
			  // picture and its frame, both centred on screen.
			  gl.glColor4f(0.0f, 0.0f, 0.0f, 0.6f);
			  whiteBg.draw(gl);
			  gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			  
			  gl.glTranslatef(Scale.getX(400),Scale.getY(240),0);
			  
			  gl.glPushMatrix();
				  
				  gl.glTranslatef(-pic.getWidth()/2, -pic.getHeight()/2, 0);
				  pic.draw(gl);
			  
			  gl.glPopMatrix();
			  
			  gl.glPushMatrix();

				  gl.glTranslatef(-_discountBg.getWidth()/2, -_discountBg.getHeight()/2, 0);
				  _discountBg.draw(gl);
			  
			  gl.glPopMatrix();
			  

			gl.glPopMatrix();
		}
	}

	@Override
	public void onPause() {
		
	}
	
	public void refreshCoin(){
		if(_showStar != Param.star){
			// Each call closes about a fifth of the gap, rounded up: for a gap of 12 the counter
			// shows +3, then +2, +2, +1 and so on.
			int s = (int)Math.ceil((Param.star - _showStar) / 5.f);
			// For a falling value, ceil rounds toward zero (for example -0.2 becomes 0), so the
			// extra -1 keeps every step non-zero and the counter always reaches the target.
			s = s > 0 ? s : s - 1;
			_showStar = _showStar + s;
			_star.resetText();
			_star.addText(_showStar+"");
		}
		if(_showCoin != Param.coin){
			int c = (int)Math.ceil((Param.coin - _showCoin) / 5.f);
			c = c > 0 ? c : c - 1;
			_showCoin = _showCoin + c;
			_coin.resetText();
			_coin.addText(_showCoin+"");
		}
	}
	
	@Override
	public void reset() {
		_showID = AVATAR;
		_btList[AVATAR].press();
		_btList[SKILL].release();
		_btList[CAREER].release();
		_btList[SHOP].release();
		
		_curPanel = _avatarPanel;
		_targetPanel = _curPanel;

		_showX = 0;
		_showY = 0;
		_targetX = 0;
		_targetY = 0;
		_shopFlag = false;
		_isShowDiscountPic = false;
		for(int i=0;i<_panelList.length;i++){
			_panelList[i].reset();
		}
		_showStar = Param.star;
		_showCoin = Param.coin;
		
		_star.resetText();
		_star.addText(_showStar+"");
		_coin.resetText();
		_coin.addText(_showCoin+"");
		// The overlay needs a loaded picture, an active discount period and some stage progress.
		if(CrystalDiscountManager.pic != null && CrystalDiscountManager.getInstance().inDiscountTime() && Param.stagePro > 0){
			long now = System.currentTimeMillis();
			long last = Save.loadTime("R");
			// It is shown when more than 24 hours have passed since the time saved under "R", or
			// when no time has been saved yet (0).
			if(((now - last) > 24 * 60 * 60 * 1000) || last == 0){
				_isShowDiscountPic = true;
				Save.saveTime("R", now);
			}else{
				// A saved time in the future, for example after the clock was set back, is reset
				// to now so the 24-hour window can resume.
				if(last > now){
					Save.saveTime("R", now);
				}
			}
			
		}
	}
	
	@Override
	public void touch(CustomMotionEvent ev) {
		// Touches are ignored while a slide is running.
		if(_showX == _targetX){
				if(!_isShowDiscountPic){
					// The active panel receives the event before the tab buttons process it, and
					// it gets nothing while the overlay is shown.
					_panelList[_showID].touch(ev);
				}
				
					switch(ev.getActionMasked()){
						case MotionEvent.ACTION_DOWN:
							if(_isShowDiscountPic){
								// The cancel square lies inside the picture's area, so it must be
								// tested first; otherwise a tap on cancel would also open the
								// shop.
								if(_discountCancel.contains(ev.getX(0), ev.getY(0))){
									_isShowDiscountPic = false;
								}else if(_discount.contains(ev.getX(0), ev.getY(0))){
									_isShowDiscountPic = false;
									Status.showShop();
								}
							}else{
								for(int i=0;i<4;i++){
									// Pressing the tab that is already selected does nothing; a
									// new tab releases the others and starts a slide toward its
									// panel, and the career panel is reset first.
									if(_btList[i].contains(ev.getX(0), ev.getY(0)) && !_btList[i].isPressed()){
										for(int j=0;j<4;j++){
											_btList[j].release();
										}
										
										_btList[i].press();
										_showID = i;
										if(_showID == CAREER){
											_careerPanel.reset();
										}
										_targetX = 800;
										_targetPanel = _panelList[i];
										Game.sound.playSound(Sounds.CLICK);
									}
								}
								// CLOSE only arms on press; the scene changes on release, and only
								// if the release is still inside the button.
								if(_btList[CLOSE].contains(ev.getX(0), ev.getY(0))){
									_btList[CLOSE].press();
								}
							}
							
							
							break;
						case MotionEvent.ACTION_UP:
							if(_btList[CLOSE].isPressed() && _btList[CLOSE].contains(ev.getX(0), ev.getY(0))){
								Game.sound.playSound(Sounds.CLICK);
								SceneMng.tranScene(SceneMng.MAIN_GAME);
							}
							_btList[CLOSE].release();
							break;
						default:
					}
				}
	}
	
	@Override
	public void updata() {
		refreshCoin();
		if(_showX != _targetX){
			float target = _targetX - _showX;
			// The slide snaps once it is within 50 units of the target.
			if(Math.abs(target) < 50){
				_showX = 0;
				_targetX = 0;
				_curPanel = _targetPanel;
			}else{
				// Gaps of 200 or more move a quarter per frame, and smaller gaps move a fixed 50;
				// from 0 toward 800 the offset goes 200, 350, 462.5, 546.9, 610.2, 660.2, 710.2,
				// 760.2, and then snaps.
				_showX += (Math.abs(target) < 200?(Math.abs(target) * 200 / target) : target) / 4;
			}
		}
		_curPanel.update();
		
		
		// This runs every frame while the skill panel is current, not just once.
		if(_curPanel == _panelList[SKILL]){
			//弹出强化提示
			HelpPanel.showHelp(HelpPanel.SKILL);	
		}
		
		if(_shopFlag){
			_shopFlag = false;
			
			// Repeats a tab press for the shop tab, including the click sound, without needing a
			// touch.
			for(int j=0;j<4;j++){
				_btList[j].release();
			}
			
			_btList[SHOP].press();
			_showID = SHOP;
			_targetX = 800;
			_targetPanel = _panelList[SHOP];
			Game.sound.playSound(Sounds.CLICK);
			
		}
	}

}
