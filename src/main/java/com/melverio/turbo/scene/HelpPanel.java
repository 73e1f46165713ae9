/*
 * Shows one-time help popups through static state, so init must run before draw or touch. showHelp
 * opens a tip only if it has never been shown, records and saves that it has, and starts a 30
 * second timer that update counts down. The BEGIN tip is drawn full screen, blinks for its first
 * 2.5 seconds and then closes on any tap. Other tips are drawn centred on a dimmed screen with a
 * close button. touch returns whether the panel is still open, so callers can use it to decide
 * whether the panel takes the input.
 */
package com.melverio.turbo.scene;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.resource.pic.BgRes;

import javax.microedition.khronos.opengles.GL10;

public class HelpPanel {

	public static final int BEGIN = 0;
	public static final int EQUIP = 1;
	public static final int SKILL = 2;
	public static final int MOONWALK = 3;
	public static final int TURBO = 4;
	public static final int UNLOCK1 = 5;
	public static final int UNLOCK2 = 6;
	public static final int UNLOCK3 = 7;
	public static final int UNLOCK4 = 8;
	public static final int THUNDER = 9;
	public static final int THUNDER_BUTTON = 10;

	private static Bitmap[] _helpList;

	private static Bitmap _closeBtn;
	
	private static Bitmap _bg;
	private static GLText _black;

	private static float _alpha;
	private static int _type;
	private static int _showTime;
	
	private static RectF _rect;

	public static void draw(GL10 gl) {
		if(_showTime > 0){
			if(_type == BEGIN){
				gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
				// The BEGIN image is drawn without a translation, full screen, using the blink
				// alpha.
				_helpList[_type].draw(gl);
				gl.glColor4f(1, 1, 1, 1);
			}else{
				// The white background tinted black at 70% alpha dims the scene behind the popup.
				gl.glColor4f(0, 0, 0, 0.7f);
				_black.draw(gl);
				
				gl.glColor4f(1, 1, 1, 1);

				gl.glPushMatrix();

				gl.glTranslatef(Scale.getX(400),Scale.getY(240), 0);

				gl.glPushMatrix();
				gl.glTranslatef(-_bg.getWidth() / 2, -_bg.getHeight() / 2, 0);
				_bg.draw(gl);
				gl.glPopMatrix();

				gl.glPushMatrix();
				gl.glTranslatef(-_helpList[_type].getWidth() / 2, -_helpList[_type].getHeight() / 2, 0);
				_helpList[_type].draw(gl);
				gl.glPopMatrix();


				// Still translated to the screen centre, so the close button is centred at (296,
				// 166) from it.
				gl.glTranslatef(Scale.getMin(296) - _closeBtn.getWidth() / 2, Scale.getMin(166) - _closeBtn.getHeight() / 2, 0);
				_closeBtn.draw(gl);	
				gl.glPopMatrix();
			}
		}
	}

	public static void init(GLTextures textures) {
			_bg = new Bitmap(textures, 201, ScaleType.KeepRatio);
			_closeBtn = new Bitmap(textures, 204, ScaleType.KeepRatio);
			_black = BgRes.getWhiteBg();
		// Order must match the constants 0 to 10, since the type indexes this array directly.
		_helpList = new Bitmap[] { new Bitmap(textures, 196),
				new Bitmap(textures, 197, ScaleType.KeepRatio),
				new Bitmap(textures, 198, ScaleType.KeepRatio),
				new Bitmap(textures, 199, ScaleType.KeepRatio),
				new Bitmap(textures, 200, ScaleType.KeepRatio),
				new Bitmap(textures, 452, ScaleType.KeepRatio),
				new Bitmap(textures, 453, ScaleType.KeepRatio),
				new Bitmap(textures, 454, ScaleType.KeepRatio),
				new Bitmap(textures, 455, ScaleType.KeepRatio),
				new Bitmap(textures, 529, ScaleType.KeepRatio),
				new Bitmap(textures, 530, ScaleType.KeepRatio) };
		
		// touch area of the close button
		_rect = new RectF();
		
		// The touch square is 80 scaled units wide and 80 high, placed relative to the
		// background's top-left corner when it is centred at (400, 240).
		_rect.left = Scale.getX(400)-_bg.getWidth()/2+Scale.getMin(585);
		_rect.right = Scale.getX(400)-_bg.getWidth()/2+Scale.getMin(665);
		_rect.top = Scale.getY(240)-_bg.getHeight()/2+Scale.getMin(315);
		_rect.bottom = Scale.getY(240)-_bg.getHeight()/2+Scale.getMin(395);

	}

	public static boolean isShow(){
		return _showTime>0;
	}
	
	public static boolean showHelp(int type){
		// The type also indexes Param.helpShow; a nonzero entry means already seen, and nothing is
		// shown.
		if(Param.helpShow[type] == 0){
			Param.helpShow[type] = 1;
			Save.saveData("M"+type, 1);

			_alpha = 0;

			_type = type;
			// Closes by itself after 30000 ms if never dismissed.
			_showTime = 30000;
			return true;
		}
		return false;
	}
	
	public static boolean touch(CustomMotionEvent event) {
		if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
			if(_type == BEGIN){
				if(_showTime > 0){
					// BEGIN can be dismissed only after its blink phase, once less than 27500 ms
					// remain.
					if(_showTime < 27500){
						_showTime = 0;
					}
				}
			}else{
				// Ignores the close button during the first 500 ms and once the popup is already
				// closing.
				if(_showTime < 29500 && _showTime >200){
					if(_rect.contains(event.getX(0), event.getY(0))){
						// Set to a short remaining time rather than 0, so the popup ends after
						// about 50 ms of updates.
						_showTime = 50;
					}
				}
			}
		}
		return _showTime > 0;
	}

	public static void update() {
		if (_showTime > 0) {
			_showTime -= Game.getLastSpanTime();
			if(_type == BEGIN){
				// blink during the first 2.5 seconds
				if (_showTime > 27500) {
					// One fade cycle per second: at 30000 ms the value is 0, at 29500 it is 1 and
					// at 29000 it is 0 again, and it reaches 1 at 27500, so the switch to the
					// steady branch is smooth.
					_alpha = (500-Math.abs(_showTime%1000-500)) / 500f;
				} else {
					_alpha = 1;
				}
			}
		}
	}

}
