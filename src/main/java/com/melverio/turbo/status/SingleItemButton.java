/*
 * Draws an item or career button and hit-tests touches against it. Its background reflects lock
 * and press state, with a centred scaled icon and an optional level badge on top. The two shorter
 * constructors chain into the full one with level 0 and career mode off. The rectangle is computed
 * once from the scaled position and serves both for contains and as the draw origin of the
 * background.
 */
package com.melverio.turbo.status;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.Param;
import com.melverio.turbo.data.CarrerIntro;
import com.melverio.turbo.resource.pic.IconRes;

import javax.microedition.khronos.opengles.GL10;

public class SingleItemButton {
		private int _type;
		private float _x;
		private float _y;
		
		private float _scale;
		
		private Bitmap _bgLight;
		private Bitmap _bgDark;
		private Bitmap _bgSlct;
		private Bitmap _lvBg;
		private Bitmap _icon;
		private Bitmap _iconGirl;

		private RectF _rect;
		private GLText _lvNum;

		private boolean _isPressed;
		private boolean _isLock;
		private int _level;
		private boolean _isEquip;
		private boolean _isCarrer;
		
		public SingleItemButton(int type, float x, float y){
			this(type, x, y, false);
		}
		
		public SingleItemButton(int type, float x, float y, boolean hasStar){
			this(type, 0, x, y, hasStar, false);
		}
		
		/**
		 * hasStar picks the large panels. isCarrer picks the career logo and a 0.9 icon scale, and
		 * otherwise icons use 0.6. The level parameter only selects the career logo; the badge
		 * level comes from setLevel.
		 */
		public SingleItemButton(int type, int level, float x, float y, boolean hasStar, boolean isCarrer){
			_isCarrer=isCarrer;
			_isEquip = hasStar;
			if(_isEquip){
				_scale = 0.6f;
			}else{
				_scale = 0.6f;
			}
			if(_isCarrer){
				_scale = 0.9f;
			}
			_x = x;
			_y = y;
			_type = type;
			
			if (_isCarrer) {
				_icon = CarrerIntro.getLogo(type, level);
			} else{
				_icon = IconRes.itemIcon[type];
				// these items have a separate icon for the girl avatar, 7 slots further on
				switch(type){
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
					_iconGirl = IconRes.itemIcon[type+7];
					break;
				default:
					_iconGirl = null;
					break;
				}
			}
			if(_isEquip){
				_bgLight=IconRes.lPanelLight;
				_bgDark=IconRes.lPanelDark;
				_bgSlct=IconRes.lPanelSelect;
			}else{
				_bgLight=IconRes.sPanelLight;
				_bgDark=IconRes.sPanelDark;
				_bgSlct=IconRes.sPanelSelect;
			}
			_lvBg=IconRes.lvBg;
			_rect = new RectF();
			// The rectangle is sized from the light background and never recomputed, so the button
			// stays where it was placed at construction.
			_rect.left = Scale.getX(_x) - _bgLight.getWidth() / 2.0f;
			_rect.right = Scale.getX(_x) + _bgLight.getWidth() / 2.0f;
			_rect.top = Scale.getY(_y) - _bgLight.getHeight() / 2.0f;
			_rect.bottom = Scale.getY(_y)+ _bgLight.getHeight() / 2.0f;
			_lvNum = new GLText(30,25, ScaleType.KeepRatio).setFont("spopa.ttf").setFontSize(18).setAligh(AlignType.CENTER);
			_isLock = false;
		}
		
		public boolean contains(float x, float y){
			return _rect.contains(x, y);
		}
		
		public void draw(GL10 gl){
			gl.glPushMatrix();
						gl.glTranslatef(_rect.left, _rect.top, 0);
						
						if(_isLock){
							_bgDark.draw(gl);
						}else{
							_bgLight.draw(gl);
						}
						// The select overlay is drawn on top of whichever background applies.
						if(_isPressed){
							_bgSlct.draw(gl);
					}
			gl.glPopMatrix();
			gl.glPushMatrix();
						gl.glTranslatef(Scale.getX(_x), Scale.getY(_y), 0);
						// Scaling happens about the button centre, then the icon is offset by half
						// its size so it ends up centred after scaling.
						gl.glScalef(_scale, _scale, 0);
						gl.glTranslatef(-_icon.getWidth()/2.0f,- _icon.getHeight()/2.0f, 0);
						// A locked icon is drawn as a black silhouette. The colour is restored to
						// white afterwards so later drawing is unaffected.
						if(_isLock){
							gl.glColor4f(0, 0, 0, 1);
						}
						// The alternate icon is used only when one exists and Param.avatar is 1.
						if (_iconGirl != null && Param.avatar == 1) {
							_iconGirl.draw(gl);
						} else {
							_icon.draw(gl);
						}
						gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
			
			// The badge shows only for a level above 0 on an unlocked button. It is offset +35 in
			// x and -35 in y from the centre, in unscaled units.
			if(_level>0&&!_isLock){
				gl.glPushMatrix();
					gl.glTranslatef(Scale.getX(_x+35), Scale.getY(_y-35), 0);
	
						gl.glPushMatrix();
							gl.glScalef(0.9f, 0.9f, 0.0f);
						
							gl.glTranslatef(-_lvBg.getWidth()/2.0f, -_lvBg.getHeight()/2.0f, 0);
							_lvBg.draw(gl);
						gl.glPopMatrix();
						
						gl.glTranslatef(-_lvNum.getWidth()/1.8f,-Scale.getMin(7f), 0);
						_lvNum.draw(gl);
				gl.glPopMatrix();
			}
		}
		
		public int getLevel(){
			return _level;
		}
		
		public int getType(){
			return _type;
		}
		
		public boolean isLock(){
			return _isLock;
		}
		
		public boolean isPressed(){
			return _isPressed;
		}
		
		public void press(){
			_isPressed = true;
		}
		
		public void release(){
			_isPressed = false;
		}
		
		/**
		 * Updates the badge text and returns this for chaining.
		 */
		public SingleItemButton setLevel(int level){
			_level=level;
			_lvNum.resetText();
			_lvNum.addText(""+_level);
			return this;
		}
		
		public SingleItemButton setLock(boolean locked){
			_isLock = locked;
			return this;
		}
		
	}
