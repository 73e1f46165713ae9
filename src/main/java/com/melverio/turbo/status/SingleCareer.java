/*
 * Renders one career goal tile: a logo, a title, a description, a reward amount and a progress bar
 * with a count. init must run first, because the constructor and draw use the static textures and
 * bitmaps it sets. The constructor fixes the texts and the goal from type and level. reset then
 * reads current progress from Param and sets the lock state and the bar. reset must run before
 * draw, because it assigns the reward flag.
 */
package com.melverio.turbo.status;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.PieceBitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;
import com.melverio.turbo.data.CarrerData;
import com.melverio.turbo.data.CarrerIntro;

import javax.microedition.khronos.opengles.GL10;

public class SingleCareer {

	private static GLTextures _textures;
	
	private static Bitmap bonusBg;
	private static Bitmap star;
	private static Bitmap coin;
	private static Bitmap pieceBg;
	private GLText _title;
	private GLText _des;
	
	private GLText _bonus;
	private GLText _per;
	
	private SingleItemButton _logo;
	private PieceBitmap _piece;
	
	private Bitmap _bonusFlag;
	
	private int _total;
	private int _cur;
	private int _type;
	private int _level;
	
	private float _x;
	private float _y;
	private int _id = 0;
	
	public static void init(GLTextures textures){
		_textures = textures;
		bonusBg = new Bitmap(textures, 118, ScaleType.KeepRatio);
		star = new Bitmap(textures, 383, ScaleType.KeepRatio);
		coin = new Bitmap(textures, 161, ScaleType.KeepRatio);
		pieceBg = new Bitmap(textures, 122, ScaleType.KeepRatio);
	}
	
	public SingleCareer(int type, int level) {
		_type=type;
		_level=level;
		_piece = new PieceBitmap(_textures, 121, ScaleType.KeepRatio);
		_logo = new SingleItemButton(type,level, 0,0, false, true);
		
		_title=new GLText(280, 31, ScaleType.KeepRatio).setFont("normal.ttf").setFontSize(22).setLineSpace(-3);
		_des = new GLText(300,25, ScaleType.KeepRatio).setFont("normal.ttf").setFontSize(18).setLineSpace(-2);
		
		_bonus = new GLText(60,25, ScaleType.KeepRatio).setFont("spopa.ttf").setFontSize(18).setAligh(AlignType.CENTER).setLineSpace(-4);
		_per = new GLText(155,23, ScaleType.KeepRatio).setFont("normal.ttf").setFontSize(14).setAligh(AlignType.CENTER);
		
		_title.resetText();
		_title.addText(CarrerIntro.getTitle(type, level));
		
		_des.resetText();
		_des.addText(CarrerIntro.getDes(type, level));
		
		_bonus.resetText();
		_bonus.addText(""+CarrerData.getReward(type, level));
		// The goal that reset compares progress against.
		_total=CarrerData.getGoal(type, level);
	}
	
	public void draw(GL10 gl){
		gl.glPushMatrix();
		// Tiles sit two per row, 375 units apart, and each row is 95 units lower. For example, id
		// 3 lands at x 375, y -190.
		gl.glTranslatef(Scale.getX(_id%2*375),-Scale.getY((_id/2+1)*95), 0);
			gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(39f), Scale.getMin(39f), 0);
				_logo.draw(gl);
			gl.glPopMatrix();
			gl.glPushMatrix();
				// The translations below accumulate within one matrix. The description sits 23
				// under the title, and the reward background sits 30 further down. The flag is
				// nudged left of it and the reward text moved past the flag.
				gl.glTranslatef(Scale.getMin(85f), Scale.getMin(53f), 0);
				_title.draw(gl);
				gl.glTranslatef(0, -Scale.getMin(23f),0);
				_des.draw(gl);
			
				gl.glTranslatef(Scale.getMin(2f),-Scale.getMin(30f), 0);
				bonusBg.draw(gl);
				gl.glTranslatef(-star.getWidth()/3.0f, -Scale.getMin(3f), 0);
				_bonusFlag.draw(gl);
				gl.glTranslatef(star.getWidth()/1.1f, Scale.getMin(3f), 0);
				
				_bonus.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(190f),0, 0);
				pieceBg.draw(gl);
				_piece.draw(gl);
				
				_per.draw(gl);
			gl.glPopMatrix();
			
			
		gl.glPopMatrix();
	}
	
	public boolean isGet(){
		return _cur>=_total;
	}
	
	public SingleCareer reset(int id){
		_id=id;
		// Progress is stored per type, so tiles of one type at different levels share a counter
		// and differ only by goal.
		_cur=Param.carrerData[_type];
		
		// Reaching the goal unlocks the logo and shows a fixed completion label. It also clamps
		// progress so the bar never passes full.
		if(_cur>=_total){
			_logo.setLock(false);
			_per.resetText();
			_per.addText("已达成");
			_cur=_total;
		}else{
			_logo.setLock(true);
			_per.resetText();
			_per.addText(new StringBuilder().append(_cur).append("/").append(_total).toString());
		}
		// the first two entries are always shown unlocked
		if(id<2){
			_logo.setLock(false);
		}
		_bonusFlag = star;
		
		// The fraction filled, for example 3 of 10 gives 0.3.
		_piece.setShowPer(_cur/(1.0f*_total));
		
		return this;
	}
}
