/*
 * Queues career announcements and shows them one at a time as a banner that slides and fades in,
 * holds, then fades out over 2.5 seconds. addCareer appends to a first-in-first-out list, update
 * counts the display time down each frame and, once it runs out, pops the next entry and loads its
 * logo and title, and draw renders only while time remains. update must run before the first draw,
 * since the logo is assigned only there.
 */
package com.melverio.turbo.scene;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.data.CarrerIntro;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class CareerShowPanel {

	public static final int IN_GAME = 0;
	public static final int FINISH_GAME = 1;
	public static final int UPGRADE = 2;

	/**
	 * Static, so it is shared by all instances and each new panel replaces the background and
	 * title for every one.
	 */
	private static Bitmap _bg;

	private static GLText _title;

	private static Bitmap _logo;

	private SingleShowCareer _cur;
	
	private ArrayList<SingleShowCareer> _showList;

	
	private int _showType;
	
	private int _showTime;
	
	private float _alpha;


	public CareerShowPanel(GLTextures textures) {
		_bg = new Bitmap(textures, 125, ScaleType.KeepRatio);

		_title = new GLText(275, 25, ScaleType.KeepRatio).setFont("normal.ttf")
				.setFontSize(20).setBold(true).setLineSpace(-3);
		_showList = new ArrayList<SingleShowCareer>();
		_showTime = 0;
	}
	
	
	public class SingleShowCareer{
		public int type;
		public int level;
		public int showType;
		public SingleShowCareer(int type,int level,int showType){
			this.type = type;
			this.level = level;
			this.showType = showType;
		}
	}
	
	public void addCareer(int type,int level, int showType){
		_showList.add(new SingleShowCareer(type, level, showType));
	}

	public void draw(GL10 gl) {
		if(_showTime > 0){
			gl.glPushMatrix();
			// Slides in with the fade: at alpha 0 the banner sits one tenth of its width to the
			// left, at alpha 1 it is at x 0.
			gl.glTranslatef(_bg.getWidth()*(0.1f*_alpha-0.1f), Scale.getMin(360), 0);
			gl.glColor4f(_alpha, _alpha, _alpha, _alpha);

			_bg.draw(gl);

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(20), Scale.getMin(22), 0);
			// Translate, scale, then offset by half the logo size, so the logo shrinks to 60%
			// around its own centre at (20, 22).
			gl.glScalef(0.6f, 0.6f, 0);
			gl.glTranslatef(-_logo.getWidth() / 2, -_logo.getHeight() / 2, 0);

			_logo.draw(gl);
			gl.glPopMatrix();

			gl.glTranslatef(Scale.getMin(40), Scale.getMin(10), 0);

			_title.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			
			gl.glPopMatrix();
		}
	}

	public void update() {
		if(_showTime > 0){
			_showTime -= Game.getLastSpanTime();
			// fade in during the first 200 ms, fade out during the last 200 ms
			if(_showTime > 2300){
				// Example: 2400 ms left gives (2500 - 2400) / 200 = 0.5.
				_alpha = (2500-_showTime) / 200f;
			}else if(_showTime < 200){
				_alpha = _showTime / 200f;
			}else{
				_alpha = 1;
			}
			
		}else if(_showList.size() > 0){
			
			// Takes the oldest entry first; the next one is shown only after this one's time has
			// run out.
			_cur = _showList.get(0);
			_showList.remove(0);
			_logo = CarrerIntro.getLogo(_cur.type, _cur.level);
			_title.resetText();
			_title.addText(CarrerIntro.getTitle(_cur.type, _cur.level));
			_showType = _cur.showType;
			
			_showTime = 2500;
		}
	}

}
