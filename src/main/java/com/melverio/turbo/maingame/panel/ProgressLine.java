/*
 * Draws a horizontal race progress bar with a finish flag and markers for the player, the NPC
 * racers and, in mode 5, a witch. reset picks the reference distance for the current
 * Param.gameMode and allocates the NPC fraction array, so it must run before update and draw in
 * modes 0, 1, 4 and 5. update turns world X positions into fractions of the bar, and draw
 * multiplies those fractions by the bar's on-screen length. resetPro moves the measured span
 * forward for relay legs.
 */
package com.melverio.turbo.maingame.panel;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.Param;
import com.melverio.turbo.data.RelayData;
import com.melverio.turbo.maingame.monster.Witch;
import com.melverio.turbo.maingame.player.Player;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class ProgressLine {
	
	private static final String TAG = "ProgressLine";
	private Bitmap _line;
	private Bitmap _red;
	private Bitmap _blue;
    private BitmapSeriesDiff _witchIcon;
	private Bitmap _flag;

	private Player _master;
	private ArrayList<Player> _npcList;
    private Witch _witch;

	private float _start;
	private float _totalDistance;
	/**
	 * On-screen length of the bar in pixels; a fraction of 1 puts a marker under the flag.
	 */
	private float _totalLength;

	private float _masterScale;
	private float _witchScale;
    private float _witchSize;
	private float[] _npcScale;

    /**
     * In mode 5 the bar covers GAP on each side of the player, 4000 units in total.
     */
    public final static int GAP = 2000;

    private static final int[] WITCHICON_ID = {522, 523};


    public ProgressLine(GLTextures textures, Player master, ArrayList<Player> npcList, Witch witch){
		_line = new Bitmap(textures, 275);
		_red = new Bitmap(textures, 276, ScaleType.KeepRatio);
		_blue = new Bitmap(textures, 273, ScaleType.KeepRatio);
        _witchIcon = new BitmapSeriesDiff(textures, WITCHICON_ID, ScaleType.KeepRatio);
		_flag = new Bitmap(textures, 274, ScaleType.KeepRatio);
		_master = master;
		_npcList = npcList;
        _witch = witch;
		_totalLength = Scale.getX(560);
	}
	
	/**
	 * The two markers swap colours with Param.avatar, so the player and the opponents always get
	 * different colours.
	 */
	private void drawEnemy(GL10 gl){
		if (Param.avatar == 0) {
			_red.draw(gl);
		} else {
			_blue.draw(gl);
		}
	}
	
	private void drawPlayer(GL10 gl){
		if (Param.avatar == 0) {
			_blue.draw(gl);
		} else {
			_red.draw(gl);
		}
	}

    private void drawWitch(GL10 gl) {
        _witchIcon.draw(gl);
    }
	
	public void draw(GL10 gl){
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(115), Scale.getY(445), 0);
		_line.draw(gl);
		
		gl.glPushMatrix();
		// The flag is drawn at the far end of the bar and shifted up so it stands above the line.
		gl.glTranslatef(_totalLength, -Scale.getMin(17), 0);
		_flag.draw(gl);
		gl.glPopMatrix();
		
		gl.glTranslatef(0, Scale.getMin(1), 0);

		switch (Param.gameMode) {
		case 0:
		case 1:
			for (int i = 0; i < _npcScale.length; i++) {
				gl.glPushMatrix();
				gl.glTranslatef(_totalLength * _npcScale[i], 0, 0);
				drawEnemy(gl);
				gl.glPopMatrix();
			}
			
			gl.glPushMatrix();
			gl.glTranslatef(_totalLength * _masterScale, 0, 0);
			drawPlayer(gl);
			gl.glPopMatrix();
			
			
			break;
		case 2:
			
			gl.glPushMatrix();
			gl.glTranslatef(_totalLength * _masterScale, 0, 0);
			drawPlayer(gl);
			gl.glPopMatrix();
			
			break;
		case 3:
			break;
		case 4:
			for (int i = 0; i < _npcScale.length; i++) {
				// Only opponents ahead of the player and less than _totalDistance ahead are drawn;
				// anyone behind or too far ahead is hidden.
				if(_npcScale[i] > 0 && _npcScale[i] < 1){	
					gl.glPushMatrix();
					gl.glTranslatef(_totalLength * _npcScale[i], 0, 0);
					drawEnemy(gl);
					gl.glPopMatrix();
				}
			}
			
			gl.glPushMatrix();
			gl.glTranslatef(_totalLength * _masterScale, 0, 0);
			drawPlayer(gl);
			gl.glPopMatrix();
			
			break;
		case 5:
			// positions are relative to the player, who sits in the middle of the line
			for (int i = 0; i < _npcScale.length; i++) {
				if(_npcScale[i] > -0.5f && _npcScale[i] < 0.5f ){	
					gl.glPushMatrix();
					// A fraction of 0 maps to the middle of the bar. For example, -0.25 lands at a
					// quarter of _totalLength.
					gl.glTranslatef(_totalLength * 0.5f + _totalLength * _npcScale[i], 0, 0);
					drawEnemy(gl);
					gl.glPopMatrix();
				}
			}			
			gl.glPushMatrix();
            {

                gl.glTranslatef(_totalLength * _masterScale, 0, 0);
                drawPlayer(gl);
            }
			gl.glPopMatrix();

            gl.glPushMatrix();

            {

                gl.glTranslatef(_totalLength * 0.5f + _totalLength * _witchScale, 0, 0);
                // _witchSize shrinks the icon when the witch is more than GAP behind, which shows
                // how far back she is while her icon stays pinned to the left end.
                gl.glScalef(_witchSize, _witchSize, 1);
                drawWitch(gl);
            }
            gl.glPopMatrix();

			break;
		}
		
		gl.glPopMatrix();		
	}
	
	public void reset(int distance){
		_start = 0;
		switch (Param.gameMode) {
		case 0:
		case 1:
			_totalDistance = distance;
			_npcScale = new float[_npcList.size()];
			break;
		case 2:
            // The relay leg length is multiplied by 1000 to match the world X units used in
            // update.
            _totalDistance = RelayData.getDistance(1) * 1000;
			break;
		case 3:
            _totalDistance = 0;
			break;
		case 4:
            _totalDistance = 10000;
            _npcScale = new float[_npcList.size()];
			break;
		case 5:
            _totalDistance = GAP*2;
            _npcScale = new float[_npcList.size()];
			break;
		}
	}
	
	/**
	 * Starts the next relay leg: the old end becomes the new start. With start 1000 and distance
	 * 3000, a player at 2000 is drawn halfway along.
	 */
	public void resetPro(int distance){
		_start = _totalDistance;
		_totalDistance = distance;
	}
	
	public void update(){
		switch (Param.gameMode) {
		case 0:
		case 1:
			for (int i = 0; i < _npcScale.length; i++) {
				// The fraction is capped at 1 so finished NPCs stay on the flag. The player's
				// fraction is not capped, so the player marker can pass the flag.
				_npcScale[i] = _npcList.get(i).getPositionX() / _totalDistance;
				if(_npcScale[i] > 1){
					_npcScale[i] = 1;
				}
			}
			
			_masterScale = _master.getPositionX() / _totalDistance;
			
			break;
		case 2:
			_masterScale = (_master.getPositionX() - _start) / (_totalDistance - _start);
			break;
		case 3:
			break;
		case 4:
			_masterScale = 0;
			for (int i = 0; i < _npcScale.length; i++) {
				// Uses the distance relative to the player over 10000 units. For example, an NPC
				// 2500 ahead gives 0.25; the player is fixed at 0.
				_npcScale[i] = (_npcList.get(i).getPositionX() - _master.getPositionX()) / _totalDistance;
			}
			break;
		case 5:
            _masterScale = 0.5f;
			float distance = GAP*2;
			for (int i = 0; i < _npcScale.length; i++) {
				_npcScale[i] = (_npcList.get(i).getPositionX() - _master.getPositionX()) / distance;
			}

            // the icon blinks while the witch is struck by the thunder
            int frame = _witch.getStatus() == Witch.SHOCK? (int)(Game.getGameTime() / 100 % 2) :0;
            _witchIcon.setFrame(frame);

            float x = _witch.getPositionX();
            float mx = _master.getPositionX();
            if(x< mx-2000){
                _witchScale = -0.5f;
                // This gives 2000 divided by the gap, with a floor of 0.5. A gap of 3000 gives
                // about 0.67, and a gap of 5000 gives 0.4, which is raised to 0.5.
                _witchSize = 1/((mx- x)/2000);
                if(_witchSize<0.5){
                    _witchSize = 0.5f;
                }
            }else{
			    // Maps the range -2000 to +2000 onto -0.5 to 0.5. At exactly 2000 behind this
			    // gives -0.5 at size 1, which meets the clamped branch above.
			    _witchScale = (x - mx) / 2000 / 2;
                _witchSize = 1;
            }
			break;
		}		
	}
}
