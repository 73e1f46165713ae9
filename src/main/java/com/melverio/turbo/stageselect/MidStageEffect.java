/*
 * Animates and draws one of three seasonal particle overlays in an 840 by 480 unit space, each
 * spread over three depth layers: sprites that spin as they drift (spring and autumn), streaks
 * that slide along a shared tilt (summer), or sprites that sway while they move (winter). The
 * static initPic loads the shared textures and speeds, and it must run before init, which copies a
 * texture into _drawPic for spring and autumn. The constructor stores the season and calls init to
 * scatter particles at random. update then moves each particle by the last frame's time and wraps
 * it at the edges, and draw renders the particles through Scale.getMin. _rainAngle is static, so
 * every instance shares one tilt.
 */
package com.melverio.turbo.stageselect;

import android.graphics.Point;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;

import javax.microedition.khronos.opengles.GL10;

public class MidStageEffect {
	/**
	 * Bounds of the particle space in unscaled units; positions wrap at these edges and go through
	 * Scale.getMin only when drawn.
	 */
	private static final int WIDTH = 840;
	private static final int HEIGHT = 480;

	private static Bitmap rain;
	private static Bitmap snow;
	private static Bitmap flower1;
	private static Bitmap leaf;
	
	/**
	 * Shared tilt in degrees: update recomputes it every frame from Game.gX, and spring and autumn
	 * then pin it to 30.
	 */
	private static int _rainAngle;
	private static int _rainSpeed;
	private static int _snowSpeed;
	private static int _leafSpeed;

	private Point[] _list;
	private Point[] _list2;
	private Point[] _list3;
	/**
	 * Three layers: index 0 is drawn last with the largest scale and moves fastest, and index 2 is
	 * drawn first, smallest and slowest, which gives a parallax depth.
	 */
	private Point[][] _listList;
	private int _season;
	private Bitmap _drawPic;
	/**
	 * Per-particle spin angle and spin rate, laid out in the same layers as _listList.
	 */
	private int[][] _leafAngle;
	private int[][] _leafAngleSpd;
	
	public MidStageEffect(int season) {
		_season = season;
		init();
	}

	public static void initPic(GLTextures texs) {
		rain = new Bitmap(texs, 421, ScaleType.KeepRatio);
		snow = new Bitmap(texs, 491, ScaleType.KeepRatio);
		flower1 = new Bitmap(texs, 347, ScaleType.KeepRatio);
		leaf = new Bitmap(texs, 15, ScaleType.KeepRatio);
		
		_rainAngle = 30;
		_rainSpeed = 900;
		_snowSpeed = 200;
		_leafSpeed = 300;

	}

	public void draw(GL10 gl) {
		switch (_season) {
		case MidStageSelect.SPRING:
		case MidStageSelect.AUTUMN:
			// Layers run from index 2 down to 0, so the larger front layer ends up on top.
			for (int i2 = _listList.length-1; i2 >=0; i2--) {
				float scale = 0.8f;
				if(i2 == 1){
					scale = 1f;
				}else if(i2 == 0){
					scale = 1.2f;
				}
				for (int i = 0; i < _listList[i2].length; i++) {
					gl.glPushMatrix();
					gl.glTranslatef(
							Scale.getMin(_listList[i2][i].x),
							Scale.getMin(_listList[i2][i].y), 0);

					gl.glRotatef(_leafAngle[i2][i], 0f, 0f, 1f);
					gl.glScalef(scale, scale, 1);
					// After translating to the particle and rotating and scaling there, shifting
					// by half the sprite puts the sprite's centre on the point, so it spins about
					// its middle.
					gl.glTranslatef(-_drawPic.getWidth()/ 2f, -_drawPic.getHeight()/ 2f, 0);

					_drawPic.draw(gl);
					gl.glPopMatrix();
				}
			}
			break;
		case MidStageSelect.SUMMER:
			for (int i2 = _listList.length-1; i2 >=0; i2--) {
				float scale = 0.8f;
				if(i2 == 1){
					scale = 1f;
				}else if(i2 == 0){
					scale = 1.2f;
				}
				for (int i = 0; i < _listList[i2].length; i++) {
					gl.glPushMatrix();
					gl.glTranslatef(
							Scale.getMin(_listList[i2][i].x),
							Scale.getMin(_listList[i2][i].y), 0);

					gl.glRotatef(_rainAngle, 0f, 0f, 1f);
					gl.glScalef(scale, scale, 1);
					gl.glTranslatef(-rain.getWidth() / 2f,
							-rain.getHeight() / 2f, 0);

					rain.draw(gl);
					gl.glPopMatrix();
				}
			}
			break;
		case MidStageSelect.WINTER:
			for (int i2 = _listList.length-1; i2 >=0; i2--) {
				float scale = 0.66f;
				if(i2 == 1){
					scale = 1f;
				}else if(i2 == 0){
					scale = 1.5f;
				}
				
				// Colour is set to 1/scale, so the front layer at 1.5 is drawn at about 0.67 while
				// the back layer at 0.66 gets values above one; white is restored after the loop
				// so later draws are not tinted.
				gl.glColor4f(1f/scale, 1f/scale, 1f/scale, 1f/scale);
				for (int i = 0; i < _listList[i2].length; i++) {
					gl.glPushMatrix();
					gl.glTranslatef(
							Scale.getMin(_listList[i2][i].x),
							Scale.getMin(_listList[i2][i].y), 0);

					gl.glScalef(scale, scale, 0);
					gl.glTranslatef(-snow.getWidth() / 2f,
							-snow.getHeight() / 2f, 0);

					snow.draw(gl);
					gl.glPopMatrix();
				}
			}
			gl.glColor4f(1f,1f,1f,1f);
			break;
		}
	}

	public void init() {
		int count1,count2,count3;
		switch (_season) {
		case MidStageSelect.SPRING:
			count1 = 2;
			count2 = 3;
			count3 = 5;
			break;
		case MidStageSelect.SUMMER:
			count1 = 15;
			count2 = 25;
			count3 = 40;
			break;
		case MidStageSelect.AUTUMN:
			count1 = 2;
			count2 = 3;
			count3 = 5;
			break;
		case MidStageSelect.WINTER:
			count1 = 15;
			count2 = 25;
			count3 = 40;
			break;
		default:
			count1 = 0;
			count2 = 0;
			count3 = 0;
			break;
		}

		_list = new Point[count1];
		_list2 = new Point[count2];
		_list3 = new Point[count3];
		
		// _leafAngleSpd starts equal to the starting angle, so each spin rate is a random value in
		// -360..359 degrees per second and some particles spin backwards.
		_leafAngle = new int[][]{new int[count1],new int[count2],new int[count3]};
		_leafAngleSpd = new int[][]{new int[count1],new int[count2],new int[count3]};
		
		_listList = new Point[][]{_list,_list2,_list3};

		for(int i2 =0; i2 < _listList.length; i2++){
			for (int i = 0; i < _listList[i2].length; i++) {
				int x = Game.getRandom().nextInt(WIDTH);
				int y = Game.getRandom().nextInt(HEIGHT);
				int angle = Game.getRandom().nextInt(720) - 360;
				_listList[i2][i] = new Point(x, y);
				_leafAngle[i2][i] = angle;
				_leafAngleSpd[i2][i] = angle;
			}
		}
		
		// Only spring and autumn draw _drawPic; for the other seasons it stays unset.
		if(_season == MidStageSelect.SPRING){
			_drawPic = flower1;
		}else if(_season == MidStageSelect.AUTUMN){
			_drawPic = leaf;
		}
	}

	public void update() {
		// asin of Game.gX turned into degrees; a gX of 0.5 gives 30.
		_rainAngle = (int)(180 * Math.asin(Game.gX) / Math.PI);
		switch (_season) {
		case MidStageSelect.SPRING:
		case MidStageSelect.AUTUMN:
			_rainAngle = 30;
			for(int i2 =0; i2 < _listList.length;i2++){
				int dH = 1200;
				if(i2 == 1){
					dH = 1500;
				}else if(i2 == 2){
					dH = 2000;
				}
				for (int i = 0; i < _listList[i2].length; i++) {
					// Point coordinates are ints, so each compound assignment casts back to int
					// and drops the fraction. With speed 300, dH 1200 and a 40 ms frame, y drops
					// by 10 units; dH grows with the layer index, so the back layers move slower.
					_listList[i2][i].y -= _leafSpeed * Game.getLastSpanTime() / dH;
					// Sideways drift uses sin(PI*angle/360): an angle of 180 gives full speed
					// toward lower x, and -180 gives full speed toward higher x.
					_listList[i2][i].x -= _leafSpeed * Math.sin((Math.PI * _leafAngle[i2][i])/360) * Game.getLastSpanTime() / dH;

					// A particle that goes below 0 re-enters at y 475 with a random x, and one
					// that leaves a side re-enters at the opposite side with a random y, so the
					// count never changes.
					if (_listList[i2][i].y < 0) {
						_listList[i2][i].y = HEIGHT - 5;
						_listList[i2][i].x = Game.getRandom().nextInt(WIDTH);
					}
					if(_listList[i2][i].x < 0){
						_listList[i2][i].x = WIDTH;
						_listList[i2][i].y = Game.getRandom().nextInt(HEIGHT);
					}
					if(_listList[i2][i].x > WIDTH){
						_listList[i2][i].x = 0;
						_listList[i2][i].y = Game.getRandom().nextInt(HEIGHT);
					}
					// Spin advances by rate times seconds elapsed, and the modulo keeps the angle
					// within -359..359.
					_leafAngle[i2][i] += _leafAngleSpd[i2][i]*Game.getLastSpanTime() / 1000f;
					_leafAngle[i2][i] %= 360;
				}
			}
			break;
		case MidStageSelect.SUMMER:
			for(int i2 =0; i2 < _listList.length;i2++){
				int dH = 800;
				if(i2 == 1){
					dH = 1000;
				}else if(i2 == 2){
					dH = 1500;
				}
				for (int i = 0; i < _listList[i2].length; i++) {
					// Streaks move along the tilt: at 30 degrees, speed 900, dH 800 and a 20 ms
					// frame, x grows by 11.25 and y falls by about 19.5 before truncation.
					_listList[i2][i].x += Math.sin((Math.PI * _rainAngle)/180) * _rainSpeed * Game.getLastSpanTime() / dH;
					_listList[i2][i].y -= Math.cos((Math.PI * _rainAngle)/180) * _rainSpeed * Game.getLastSpanTime() / dH;

					if (_listList[i2][i].y < 0) {
						_listList[i2][i].y = HEIGHT - 5;
						_listList[i2][i].x = Game.getRandom().nextInt(WIDTH);
					}
					if(_listList[i2][i].x < 0){
						_listList[i2][i].x = WIDTH;
						_listList[i2][i].y = Game.getRandom().nextInt(HEIGHT);
					}
					if(_listList[i2][i].x > WIDTH){
						_listList[i2][i].x = 0;
						_listList[i2][i].y = Game.getRandom().nextInt(HEIGHT);
					}
				}
			}
			break;
		case MidStageSelect.WINTER:
			for(int i2 =0; i2 < _listList.length;i2++){
				int dH = 1500;
				if(i2 == 1){
					dH = 2000;
				}else if(i2 == 2){
					dH = 3000;
				}
				for (int i = 0; i < _listList[i2].length; i++) {
					// Winter spins only forward, because it uses the absolute value of the rate.
					_leafAngle[i2][i] += Math.abs(_leafAngleSpd[i2][i])*Game.getLastSpanTime() / 1000f;
					_leafAngle[i2][i] %=360;
					
					// Sway offset: |abs(angle) - 180| - 90 spans -90..90, and integer division by
					// 3 maps it to -30..30. So an angle of 0 leans 30 degrees off _rainAngle one
					// way, and 180 leans 30 the other way.
					int cA = _rainAngle + (Math.abs(Math.abs(_leafAngle[i2][i]) - 180)-90)/3;
					
					// The vertical step follows the shared tilt alone, while the horizontal step
					// uses the swaying angle cA.
					_listList[i2][i].y -= Math.cos((Math.PI * _rainAngle)/180) * _snowSpeed * Game.getLastSpanTime() / dH;
					_listList[i2][i].x += Math.sin((Math.PI * cA)/180) * _snowSpeed * Game.getLastSpanTime() / dH;

					if (_listList[i2][i].y < 0) {
						_listList[i2][i].y = HEIGHT - 5;
						_listList[i2][i].x = Game.getRandom().nextInt(WIDTH);
					}
					if(_listList[i2][i].x < 0){
						_listList[i2][i].x = WIDTH;
						_listList[i2][i].y = Game.getRandom().nextInt(HEIGHT);
					}
					if(_listList[i2][i].x > WIDTH){
						_listList[i2][i].x = 0;
						_listList[i2][i].y = Game.getRandom().nextInt(HEIGHT);
					}
				}
			}
			break;
		}
	}
}
