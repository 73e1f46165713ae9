/*
 * Draws the winter roadside scenery for one road slab with OpenGL ES. drawBack and drawFront pick
 * a routine from the inherited _length (1 to 4), and each routine picks one of four layouts from
 * _typeRate / 25, while _typeRate % 2, % 3 or % 4 picks variants such as the sign, tree and
 * snowMan. Each layout pushes the matrix, moves to a point offset from _rect.left and
 * _rect.bottom, chains relative glTranslatef steps between draws, then pops, so the caller's
 * matrix is unchanged afterwards. Offsets go through Scale.getMin before use. drawSlab separately
 * places an optional snow patch on the road.
 */
package com.melverio.turbo.maingame.road;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.resource.pic.WinterScenery;

import javax.microedition.khronos.opengles.GL10;

public class WinterDraw extends SeasonDraw{
	/**
	 * Back layer for a length-1 slab. Variants are fixed before the switch. For example, _typeRate
	 * 57 gives layout 57 / 25 = 2, sign2 (odd), tree[1] and dieTree[0]. A layout index above 3
	 * draws nothing.
	 */
	private void length1Back(GL10 gl) {
		Bitmap cask1 = WinterScenery.cask1;
		Bitmap lamp = WinterScenery.lamp;
		Bitmap sign = _typeRate % 2 == 0 ? WinterScenery.sign1 : WinterScenery.sign2;
		Bitmap tree = WinterScenery.tree[_typeRate % 4];
		Bitmap dieTree = WinterScenery.dieTree[_typeRate % 3];
		MovingSprite snowMan = WinterScenery.snowMan[_typeRate % 3];
		Bitmap railing = _typeRate % 2 == 0 ? WinterScenery.railing1 : WinterScenery.railing2;
		WindMill windMill = WinterScenery.windMill;
		// Only indices 0 to 3 have cases, so the layout depends on _typeRate staying within 0 to
		// 99.
		switch (_typeRate / 25) {
		case 0:
			int x = _rect.left + 30;
			int y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			cask1.draw(gl);
			// Each translate is relative to the last one, so the lamp sits 25 units past the cask,
			// the snowMan 105 and the sign 180 from the start point.
			gl.glTranslatef(Scale.getMin(25), 0, 0);
			lamp.draw(gl);
			gl.glTranslatef(Scale.getMin(80), 0, 0);
			snowMan.draw(gl);
			gl.glTranslatef(Scale.getMin(75), 0, 0);
			sign.draw(gl);
			gl.glPopMatrix();
			break;
		case 1:
			x = _rect.left + 60;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			tree.draw(gl);
			gl.glPopMatrix();
			break;
		case 2:
			x = _rect.left + 35;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			railing.draw(gl);
			gl.glTranslatef(Scale.getMin(102), 0, 0);
			dieTree.draw(gl);
			gl.glPopMatrix();
			break;
		case 3:
			x = _rect.left + 75;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			windMill.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Length-1 slabs have no front-layer scenery.
	 */
	private void length1Front(GL10 gl) {

	}

	private void length2Back(GL10 gl) {
		Bitmap tree = WinterScenery.tree[_typeRate % 4];
		Bitmap tree3 = WinterScenery.tree3;
		Bitmap cask2 = WinterScenery.cask2;
		MovingSprite snowMan = WinterScenery.snowMan[_typeRate % 3];
		Bitmap house1 = WinterScenery.house1;
		Bitmap house2 = WinterScenery.house2;
		Bitmap sign = _typeRate % 2 == 0 ? WinterScenery.sign1 : WinterScenery.sign2;
		Bitmap flower1 = WinterScenery.flower1;
		Bitmap railing1 = WinterScenery.railing1;
		Bitmap railing2 = WinterScenery.railing2;
		Bitmap goodTree = WinterScenery.goodTree;
		Bitmap dieTree2 = WinterScenery.dieTree2;
		Bitmap dieTree3 = WinterScenery.dieTree3;
		switch (_typeRate / 25) {
		case 0:
			int x = _rect.left + 22;
			int y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			flower1.draw(gl);
			gl.glTranslatef(Scale.getMin(10), 0, 0);
			house1.draw(gl);
			gl.glTranslatef(Scale.getMin(300), 0, 0);
			sign.draw(gl);
			gl.glPopMatrix();
			break;
		case 1:
			x = _rect.left + 35;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			cask2.draw(gl);
			// Subtracting half the tree width here and adding it back after the draw keeps the
			// next item 258 scaled units past the cask, whichever tree variant was picked. The
			// width is used as-is, without Scale.getMin.
			gl.glTranslatef(Scale.getMin(173) - tree.getWidth() / 2.0f, 0, 0);
			tree.draw(gl);
			gl.glTranslatef(Scale.getMin(85) + tree.getWidth() / 2.0f, 0, 0);
			// Only remainders 1 and 2 draw, so in this layout the snowMan drawn is always
			// snowMan[1] or snowMan[2], never snowMan[0].
			if (_typeRate % 3 > 0) {
				snowMan.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 2:
			x = _rect.left + 15;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			// The inner push lets flower1 and tree3 be placed from the layout origin. After the
			// pop, house2 is placed from that origin again instead of from tree3.
			gl.glPushMatrix();
			flower1.draw(gl);
			gl.glTranslatef(Scale.getMin(222), 0, 0);
			tree3.draw(gl);
			gl.glPopMatrix();
			gl.glTranslatef(Scale.getMin(50), 0, 0);
			house2.draw(gl);
			// Steps back 60 after the forward 50, so the first railing starts 10 units left of the
			// layout origin.
			gl.glTranslatef(-Scale.getMin(60), 0, 0);
			railing1.draw(gl);
			// Moving by railing1's own width puts railing2 directly after it, with no gap.
			gl.glTranslatef(railing1.getWidth(), 0, 0);
			railing2.draw(gl);
			gl.glTranslatef(Scale.getMin(153), 0, 0);
			railing1.draw(gl);
			gl.glTranslatef(railing1.getWidth(), 0, 0);
			railing2.draw(gl);
			gl.glTranslatef(Scale.getMin(53), 0, 0);
			sign.draw(gl);
			gl.glPopMatrix();
			break;
		case 3:
			x = _rect.left + 35;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			goodTree.draw(gl);
			gl.glTranslatef(Scale.getMin(120), 0, 0);
			dieTree2.draw(gl);
			gl.glTranslatef(Scale.getMin(157), 0, 0);
			dieTree3.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Front layer for a length-2 slab, drawn with a y offset of 14 instead of the back layer's 17.
	 * Layouts 0 and 1 have nothing in front.
	 */
	private void length2Front(GL10 gl) {
		Bitmap snowMan0 = WinterScenery.snowMan0;
		MovingSprite snowMan = WinterScenery.snowMan[_typeRate % 3];
		switch (_typeRate / 25) {
		case 2:
			int x = _rect.left + 320;
			int y = _rect.bottom + 14;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			snowMan0.draw(gl);
			gl.glPopMatrix();
			break;
		case 3:
			x = _rect.left + 245;
			y = _rect.bottom + 14;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			snowMan.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	private void length3Back(GL10 gl) {
		Bitmap lamp = WinterScenery.lamp;
		WindMill windMill = WinterScenery.windMill;
		Bitmap tree = WinterScenery.tree[_typeRate % 4];
		Bitmap tree3 = WinterScenery.tree3;
		Bitmap tree4 = WinterScenery.tree4;
		Bitmap tree1 = WinterScenery.tree1;
		Bitmap cask3 = WinterScenery.cask3;
		Bitmap cask2 = WinterScenery.cask2;
		Bitmap house3 = WinterScenery.house3;
		Bitmap sign = _typeRate % 2 == 0 ? WinterScenery.sign1 : WinterScenery.sign2;
		Bitmap flower1 = WinterScenery.flower1;
		Bitmap flower2 = WinterScenery.flower2;
		Bitmap railing1 = WinterScenery.railing1;
		Bitmap railing2 = WinterScenery.railing2;
		Bitmap goodTree = WinterScenery.goodTree;
		Bitmap dieTree2 = WinterScenery.dieTree2;
		Bitmap dieTree3 = WinterScenery.dieTree3;
		Bitmap dieTree1 = WinterScenery.dieTree1;
		switch (_typeRate / 25) {
		case 0:
			int x = _rect.left;
			int y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			flower1.draw(gl);
			gl.glTranslatef(Scale.getMin(45), 0, 0);
			windMill.draw(gl);
			// The tree width is subtracted and later added back, so cask3 lands 300 units past the
			// windmill for every tree variant.
			gl.glTranslatef(Scale.getMin(225) - tree.getWidth() / 2.0f, 0, 0);
			tree.draw(gl);
			gl.glTranslatef(Scale.getMin(75) + tree.getWidth() / 2.0f, 0, 0);
			cask3.draw(gl);
			gl.glTranslatef(Scale.getMin(130), 0, 0);
			lamp.draw(gl);
			gl.glPopMatrix();
			break;
		case 1:
			x = _rect.left;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			// Two nested push/pop groups both start from the layout origin. The trees and flowers
			// do not shift the railings placed after them.
			gl.glPushMatrix();
			tree4.draw(gl);
			gl.glTranslatef(Scale.getMin(215), 0, 0);
			tree3.draw(gl);
			gl.glTranslatef(Scale.getMin(150), 0, 0);
			tree1.draw(gl);
			gl.glPopMatrix();
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(198), 0, 0);
			flower1.draw(gl);
			gl.glTranslatef(Scale.getMin(115), 0, 0);
			flower2.draw(gl);
			gl.glPopMatrix();
			gl.glTranslatef(Scale.getMin(50), 0, 0);
			railing1.draw(gl);
			// Adding railing1's width plus a 2-unit gap places the next railing just past the
			// previous one. The later steps use gaps of 2 and 10.
			gl.glTranslatef(Scale.getMin(2) + railing1.getWidth(), 0, 0);
			railing2.draw(gl);
			gl.glTranslatef(Scale.getMin(213), 0, 0);
			railing1.draw(gl);
			gl.glTranslatef(Scale.getMin(2) + railing1.getWidth(), 0, 0);
			railing1.draw(gl);
			gl.glTranslatef(Scale.getMin(10) + railing1.getWidth(), 0, 0);
			railing2.draw(gl);
			gl.glPopMatrix();
			break;
		case 2:
			x = _rect.left + 20;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			gl.glPushMatrix();
			goodTree.draw(gl);
			// The tree is placed from the layout origin inside its own push, with its width halved
			// against 425. After the pop, house3 is placed 65 units from the origin.
			gl.glTranslatef(Scale.getMin(425) - tree.getWidth() / 2.0f, 0, 0);
			tree.draw(gl);
			gl.glPopMatrix();
			gl.glTranslatef(Scale.getMin(65), 0, 0);
			house3.draw(gl);
			gl.glTranslatef(Scale.getMin(10), 0, 0);
			cask2.draw(gl);
			gl.glTranslatef(Scale.getMin(410), 0, 0);
			sign.draw(gl);
			gl.glPopMatrix();
			break;
		case 3:
			x = _rect.left;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			dieTree3.draw(gl);
			gl.glTranslatef(Scale.getMin(115), 0, 0);
			flower2.draw(gl);
			gl.glTranslatef(Scale.getMin(48), 0, 0);
			dieTree2.draw(gl);
			gl.glTranslatef(Scale.getMin(82), 0, 0);
			dieTree1.draw(gl);
			gl.glTranslatef(Scale.getMin(125), 0, 0);
			windMill.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Front layer for a length-3 slab. Only layouts 0 and 2 draw anything.
	 */
	private void length3Front(GL10 gl) {
		Bitmap snowMan0 = WinterScenery.snowMan0;
		MovingSprite snowMan = WinterScenery.snowMan[_typeRate % 3];
		switch (_typeRate / 25) {
		case 0:
			int x = _rect.left + 190;
			int y = _rect.bottom + 14;
			gl.glPushMatrix();
			// The snowMan slides with the low part of _typeRate. For example, _typeRate 13 adds 13
			// * 5 = 65 to the 190 base, and the sum is scaled as one value. The extra offset runs
			// from 0 to 120.
			gl.glTranslatef(Scale.getMin(x + (_typeRate % 25) * 5), Scale.getMin(y), 0);
			snowMan.draw(gl);
			gl.glPopMatrix();
			break;
		case 2:
			x = _rect.left + 290;
			y = _rect.bottom + 14;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			// An even _typeRate draws the picked MovingSprite. An odd one draws the snowMan0
			// bitmap instead.
			if (_typeRate % 2 == 0) {
				snowMan.draw(gl);
			} else {
				snowMan0.draw(gl);
			}
			gl.glPopMatrix();
			break;
		}
	}

	private void length4Back(GL10 gl) {
		Bitmap lamp = WinterScenery.lamp;
		WindMill windMill = WinterScenery.windMill;
		Bitmap tree = WinterScenery.tree[_typeRate % 4];
		Bitmap tree3 = WinterScenery.tree3;
		Bitmap tree4 = WinterScenery.tree4;
		Bitmap tree1 = WinterScenery.tree1;
		Bitmap cask3 = WinterScenery.cask3;
		Bitmap cask2 = WinterScenery.cask2;
		Bitmap cask1 = WinterScenery.cask1;
		Bitmap house3 = WinterScenery.house3;
		Bitmap house2 = WinterScenery.house2;
		Bitmap house1 = WinterScenery.house1;
		Bitmap sign = _typeRate % 2 == 0 ? WinterScenery.sign1 : WinterScenery.sign2;
		Bitmap flower1 = WinterScenery.flower1;
		Bitmap flower2 = WinterScenery.flower2;
		Bitmap railing1 = WinterScenery.railing1;
		Bitmap railing2 = WinterScenery.railing2;
		Bitmap goodTree = WinterScenery.goodTree;
		Bitmap dieTree2 = WinterScenery.dieTree2;
		Bitmap dieTree3 = WinterScenery.dieTree3;
		Bitmap dieTree1 = WinterScenery.dieTree1;
		switch (_typeRate / 25) {
		case 0:
			int x = _rect.left;
			int y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			gl.glPushMatrix();
			// Inside this push, tree4 and flower1 are placed from the origin. After the pop,
			// house3 is drawn at the origin itself.
			gl.glTranslatef(Scale.getMin(355) - tree4.getWidth() / 2.0f, 0, 0);
			tree4.draw(gl);
			gl.glTranslatef(Scale.getMin(25) + tree4.getWidth() / 2.0f, 0, 0);
			flower1.draw(gl);
			gl.glPopMatrix();
			house3.draw(gl);
			gl.glTranslatef(Scale.getMin(13), 0, 0);
			cask2.draw(gl);
			gl.glTranslatef(Scale.getMin(365), 0, 0);
			house1.draw(gl);
			gl.glTranslatef(Scale.getMin(273), 0, 0);
			sign.draw(gl);
			gl.glPopMatrix();
			break;
		case 1:
			x = _rect.left + 28;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			gl.glPushMatrix();
			goodTree.draw(gl);
			gl.glTranslatef(Scale.getMin(90), 0, 0);
			tree1.draw(gl);
			gl.glTranslatef(Scale.getMin(130), 0, 0);
			tree3.draw(gl);
			gl.glTranslatef(Scale.getMin(157), 0, 0);
			flower1.draw(gl);
			gl.glTranslatef(Scale.getMin(60), 0, 0);
			tree4.draw(gl);
			gl.glTranslatef(Scale.getMin(175), 0, 0);
			lamp.draw(gl);
			gl.glPopMatrix();
			// After the pop, the railings are measured from the layout origin again, at 185, 260
			// and 455 units.
			gl.glTranslatef(Scale.getMin(185), 0, 0);
			railing1.draw(gl);
			gl.glTranslatef(Scale.getMin(75), 0, 0);
			railing1.draw(gl);
			gl.glTranslatef(Scale.getMin(195), 0, 0);
			railing1.draw(gl);
			gl.glPopMatrix();
			break;
		case 2:
			x = _rect.left + 45;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			dieTree2.draw(gl);
			gl.glTranslatef(Scale.getMin(153), 0, 0);
			dieTree3.draw(gl);
			gl.glTranslatef(Scale.getMin(90), 0, 0);
			dieTree2.draw(gl);
			gl.glTranslatef(Scale.getMin(85), 0, 0);
			dieTree1.draw(gl);
			gl.glTranslatef(Scale.getMin(130), 0, 0);
			cask2.draw(gl);
			gl.glTranslatef(Scale.getMin(95), 0, 0);
			flower2.draw(gl);
			gl.glPopMatrix();
			break;
		case 3:
			x = _rect.left;
			y = _rect.bottom + 17;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			gl.glPushMatrix();
			// The half-width correction is undone in the next step, so goodTree sits 395 units
			// from the origin whatever the width of the chosen tree.
			gl.glTranslatef(Scale.getMin(82) - tree.getWidth() / 2.0f, 0, 0);
			tree.draw(gl);
			gl.glTranslatef(Scale.getMin(313) + tree.getWidth() / 2.0f, 0, 0);
			goodTree.draw(gl);
			gl.glPopMatrix();
			gl.glTranslatef(Scale.getMin(48), 0, 0);
			railing1.draw(gl);
			gl.glTranslatef(Scale.getMin(47), 0, 0);
			house2.draw(gl);
			gl.glTranslatef(Scale.getMin(215), 0, 0);
			cask3.draw(gl);
			gl.glTranslatef(Scale.getMin(145), 0, 0);
			cask2.draw(gl);
			gl.glTranslatef(Scale.getMin(110), 0, 0);
			cask1.draw(gl);
			gl.glTranslatef(Scale.getMin(28), 0, 0);
			lamp.draw(gl);
			gl.glTranslatef(Scale.getMin(68), 0, 0);
			sign.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Front layer for a length-4 slab. Only layouts 1 and 3 draw a snowMan.
	 */
	private void length4Front(GL10 gl) {
		MovingSprite snowMan = WinterScenery.snowMan[_typeRate % 3];
		switch (_typeRate / 25) {
		case 1:
			int x = _rect.left + 125;
			int y = _rect.bottom + 14;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			snowMan.draw(gl);
			gl.glPopMatrix();
			break;
		case 3:
			x = _rect.left + 270;
			y = _rect.bottom + 14;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			snowMan.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Draws the scenery behind the road for this slab. Lengths outside 1 to 4 draw nothing.
	 */
	public void drawBack(GL10 gl) {
		switch (_length) {
		case 1:
			length1Back(gl);
			break;
		case 2:
			length2Back(gl);
			break;
		case 3:
			length3Back(gl);
			break;
		case 4:
			length4Back(gl);
			break;
		}
	}

	/**
	 * Draws the scenery in front of the road. It uses the same _length dispatch as drawBack.
	 */
	public void drawFront(GL10 gl) {
		switch (_length) {
		case 1:
			length1Front(gl);
			break;
		case 2:
			length2Front(gl);
			break;
		case 3:
			length3Front(gl);
			break;
		case 4:
			length4Front(gl);
			break;
		}
	}

	@Override
	public void drawSlab(GL10 gl) {
		Bitmap bitmap = WinterScenery.roadSnow;
		// snow patch on the road, placed along the slab according to _typeRate
		if (_typeRate % 3 > 1) {
			// Multiplication runs before the integer division. For example, _length 3 and
			// _typeRate 50 give 2 * 189 * 50 / 100 = 189, so x = left + 202. A length-1 slab
			// always puts the patch at left + 13.
			int x = _rect.left + 13 + ((_length - 1)* 189   * _typeRate / 100);
			int y = _rect.bottom - 10;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x), Scale.getMin(y), 0);
			bitmap.draw(gl);
			gl.glPopMatrix();
		}
	}

}
