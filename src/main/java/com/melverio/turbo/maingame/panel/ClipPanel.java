/*
 * Draws a horizontal row of icons, one for each entry of the player's clip list, starting at the
 * scaled point (135, 405). Each entry's code (0–3) picks one of four bitmaps, which is centred on
 * its slot. Slots are a scaled 35 units apart. Nothing is drawn in game mode 3.
 */
package com.melverio.turbo.maingame.panel;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;
import com.melverio.turbo.maingame.player.Player;

import javax.microedition.khronos.opengles.GL10;

public class ClipPanel {
	private Bitmap _snow;
	private Bitmap _enlace;
	private Bitmap _swap;
	private Bitmap _bg;
	/**
	 * Holds the bitmap picked for the current slot. Because it is a field, it keeps its value
	 * between slots and between frames.
	 */
	private Bitmap _drawBg;

	private float _x, _y;

	private Player _player;

	public ClipPanel(GLTextures textures, Player p) {
		_snow = new Bitmap(textures, 311, ScaleType.KeepRatio);
		_enlace = new Bitmap(textures, 310, ScaleType.KeepRatio);
		_swap = new Bitmap(textures, 312, ScaleType.KeepRatio);
		_bg = new Bitmap(textures, 309, ScaleType.KeepRatio);
		_drawBg = _bg;
		
		_player = p;
		_x = Scale.getX(135);
		_y = Scale.getY(405);
	}

	public void draw(GL10 gl) {
		if(Param.gameMode == 3){
			return;
		}
		int[] list = _player.getClipList();
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		for (int i = 0; i < list.length; i++) {
			// A code outside 0–3 matches no case, so that slot reuses the bitmap picked for the
			// previous slot.
			switch (list[i]) {
			case 0:
				_drawBg = _bg;
				break;
			case 1:
				_drawBg = _snow;
				break;
			case 2:
				_drawBg = _swap;
				break;
			case 3:
				_drawBg = _enlace;
				break;
			}
			gl.glPushMatrix();
			// Shifts back by half the bitmap's size so the icon is centred on the slot origin
			// rather than hanging from its corner.
			gl.glTranslatef(-_drawBg.getWidth() / 2, -_drawBg.getHeight() / 2, 0);
			_drawBg.draw(gl);
			gl.glPopMatrix();
			// This translation happens outside the inner push/pop, so it builds up: slot i ends up
			// i × 35 scaled units right of the start.
			gl.glTranslatef(Scale.getMin(35), 0, 0);			
		}
		gl.glPopMatrix();
		
	}

}
