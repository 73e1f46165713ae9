/*
 * Holds the ordered road segments and items for the current stage and draws only a small window of
 * each list around an index that tracks race progress. After the segments, it draws finish or
 * checkpoint markers chosen by game mode. The factory is given the same list instances, so reset
 * clears them and creatRoad rebuilds them in place, and the getters hand out those same lists.
 * reset must run before update and draw so the lists are filled and _totalLength is set; update
 * then shifts each window index by at most one step per call.
 */
package com.melverio.turbo.maingame;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;
import com.melverio.turbo.data.RelayData;
import com.melverio.turbo.data.StageData;
import com.melverio.turbo.maingame.road.ItemUnit;
import com.melverio.turbo.maingame.road.MovingSprite;
import com.melverio.turbo.maingame.road.RoadFactory;
import com.melverio.turbo.maingame.road.RoadUnit;
import com.melverio.turbo.maingame.road.WindMill;
import com.melverio.turbo.scene.MainGame;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Road {

	private ArrayList<RoadUnit> _roadList;
	private ArrayList<ItemUnit> _itemList;
	
	private RoadFactory _factory;
	
	private int _prograss;

	private int _roadDrawPoint;
	private int _itemDrawPoint;

	private int _totalLength;
	
	private Bitmap _finishLine;

	private Bitmap _finishWord;

	private Bitmap _cpWord;
	
	public Road(GLTextures glt) {
		_roadList = new ArrayList<RoadUnit>();
		_itemList = new ArrayList<ItemUnit>();
		// The factory keeps these exact list objects, so whatever it adds is what draw and the
		// getters see, with no copying.
		_factory = new RoadFactory(_roadList,_itemList);
		_finishLine = new Bitmap(glt, 195, ScaleType.KeepRatio);
		_finishWord = new Bitmap(glt, 508, ScaleType.KeepRatio);
		_cpWord = new Bitmap(glt, 506, ScaleType.KeepRatio);
	}
	
	public void addRoad(){
		_factory.addRoad(1);
	}
	
	public void draw(GL10 gl) {
		
		gl.glPushMatrix();
		
		// Draws segments from four ahead of _roadDrawPoint down to two behind it, back to front; i
		// >= 0 stops at the start and the size check skips indexes past the end. Example:
		// _roadDrawPoint 5 draws indexes 9 down to 3.
		for (int i = _roadDrawPoint + 4; i > _roadDrawPoint - 3 && i >= 0 ; i--) {
			if(i < _roadList.size()){
				_roadList.get(i).draw(gl);	
			}
		}
		
		// Items use a narrower window, from four ahead down to _itemDrawPoint itself; update never
		// lowers _itemDrawPoint below zero, so no lower bound check is needed.
		for (int i = _itemDrawPoint + 4; i > _itemDrawPoint - 1 ; i--) {
			if(i < _itemList.size()){
				_itemList.get(i).draw(gl);
			}
		}
	
		gl.glPopMatrix();
		
		// Modes 0 and 1 mark the finish at the stage length, mode 2 marks checkpoints from
		// RelayData, and any other mode draws no marker.
		switch (Param.gameMode) {
		case 0:
		case 1:
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(_totalLength), 0f, 0f);
			gl.glScalef(1f, 10f, 1f);
			_finishLine.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			// The word sits 20 units past the line and 360 up, both run through Scale.getMin like
			// the line's x.
			gl.glTranslatef(Scale.getMin(_totalLength + 20), Scale.getMin(360f), 0f);
			_finishWord.draw(gl);
			gl.glPopMatrix();
			break;	
		case 2:	
			// A passed checkpoint (point > 0) keeps its line, and the next one (point + 1) is
			// always drawn; distances are times 1000 to match _totalLength, so getDistance 3 puts
			// the line at x 3000.
			int point = MainGame.getCp();
			if (point > 0) {
				int cpX = RelayData.getDistance(point) * 1000;
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(cpX), 0f, 0f);
				gl.glScalef(1f, 10f, 1f);
				_finishLine.draw(gl);
				gl.glPopMatrix();				
				
				gl.glPushMatrix();
				gl.glTranslatef(Scale.getMin(cpX + 20), Scale.getMin(360f), 0f);
				_cpWord.draw(gl);
				gl.glPopMatrix();
			}
			point ++;
			
			int cpX = RelayData.getDistance(point) * 1000;	
			
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(cpX), 0f, 0f);
			gl.glScalef(1f, 10f, 1f);
			_finishLine.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(cpX + 20), Scale.getMin(360f), 0f);
			_cpWord.draw(gl);
			gl.glPopMatrix();		
				
			break;
		}
		
		
	}

	public ArrayList<ItemUnit> getItemList() {
		return _itemList;
	}

	public int getRoadLength() {
		return _totalLength;
	}

	public ArrayList<RoadUnit> getRoadList() {
		return _roadList;
	}

	public void reset() {
		_roadList.clear();
		_itemList.clear();
		int[] roadSection = null;
		// Mode 0 uses the chosen stage's layout, other modes a race layout by mode; the first
		// entry is the length in thousands, so 5 gives 5000.
		if (Param.gameMode == 0) {
			roadSection = StageData.getList(Param.stage);
		} else {
			roadSection = StageData.getRaceStage(Param.gameMode);
		}
		_totalLength = roadSection[0] * 1000;
		_factory.creatRoad(_totalLength, Param.season, roadSection);
		
		_prograss = 0;
		_roadDrawPoint = 0;
		_itemDrawPoint = 0;

	}

	public void update(int progress) {
		MovingSprite.updateTime();
		WindMill.updateTime();
		_prograss = progress;
		// Advances once progress is more than 50 past the current segment's right edge (edge 1000,
		// progress 1051), and steps back once progress falls behind the previous segment's edge;
		// the > 1 guard keeps a stepped-back index at 1 or more. The item index is only updated
		// while the road index is still inside its list.
		if (_roadDrawPoint < _roadList.size()) {
			if (_prograss > _roadList.get(_roadDrawPoint).getRect().right + 50) {
				_roadDrawPoint++;
			} else if (_roadDrawPoint > 1 && _prograss < _roadList.get(_roadDrawPoint - 1).getRect().right) {
				_roadDrawPoint--;
			}
			
			if (_itemDrawPoint < _itemList.size() && _prograss > _itemList.get(_itemDrawPoint).getRect().right + 50) {
				_itemDrawPoint++;
			} else if (_itemDrawPoint > 1 && _prograss < _itemList.get(_itemDrawPoint - 1).getRect().right) {
				_itemDrawPoint--;
			}
		}	
	}
}
