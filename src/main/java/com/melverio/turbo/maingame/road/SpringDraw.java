/*
 * Draws spring props (trees, railings, houses, lamps, flowers, animals) around one road segment's
 * rectangle with OpenGL ES 1.x fixed-function matrix calls. drawBack and drawFront dispatch on
 * _length to one back-layer and one front-layer method per length. Each of those methods branches
 * on _typeRate / 25, and remainders of _typeRate choose optional props, so a given _typeRate
 * always yields the same arrangement. Every layout pushes the matrix, moves to an anchor derived
 * from _rect, then chains relative glTranslatef calls between draws, and pops so the caller's
 * matrix is left unchanged.
 */
package com.melverio.turbo.maingame.road;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.resource.pic.SpringScenery;

import javax.microedition.khronos.opengles.GL10;

/**
 * Spring scenery drawn beside road segments. _typeRate / 25 picks the layout
 * for a segment length, and the remainders of _typeRate toggle optional props.
 */
public class SpringDraw extends SeasonDraw {


	/**
	 * Layouts for length-1 segments; a quotient of _typeRate / 25 outside 0–3 matches no case and
	 * draws nothing. Anchors are passed through Scale.getMin, while bitmap widths are added to
	 * later translations directly.
	 */
	private void length1Back(GL10 gl) {
		switch (_typeRate / 25) {
		case 0:
			// Anchors 25 units left of the rectangle's horizontal centre, and the tree is then
			// shifted left by half its width. For a tree list of three, _typeRate 7 picks index 1.
			int tx = (_rect.left + _rect.right) / 2 - 25;
			int ty = _rect.bottom + 18;

			Bitmap tree = SpringScenery.treeList[_typeRate % SpringScenery.treeList.length];
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx) - tree.getWidth() / 2f, Scale.getMin(ty), 0);
				tree.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 1:
			tx = (_rect.left + _rect.right) / 2 - 25;
			ty = _rect.bottom + 18;

			Bitmap railing1 = SpringScenery.railing1;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx) - railing1.getWidth() / 2f, Scale.getMin(ty), 0);
				railing1.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 2:
			tx = _rect.left;
			ty = _rect.bottom + 18;

			Bitmap guidePost = SpringScenery.guidePost;
			Bitmap lamp = SpringScenery.lamp;
			Bitmap railing2 = SpringScenery.railing2;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);

				// Each glTranslatef is relative to the previous one, so the railing and lamp keep
				// their slots whether or not the guide post is drawn. For example, _typeRate 52
				// gives 52 % 3 = 1, so the post is drawn, and 52 % 5 = 2, so the lamp is drawn.
				// For _typeRate 50, 50 % 3 = 2, so the post is skipped.
				if (_typeRate % 3 < 2) {
					guidePost.draw(gl);
				}
				gl.glTranslatef(guidePost.getWidth() * 1.4f, 0, 0);

				railing2.draw(gl);
				gl.glTranslatef(railing2.getWidth(), 0, 0);

				if (_typeRate % 5 < 3) {
					lamp.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		case 3:
			tx = _rect.left + 18;
			ty = _rect.bottom + 18;

			Bitmap flwRlgLeft = SpringScenery.flwRlgLeft;
			Bitmap flwRlgMid = SpringScenery.flwRlgMid;
			Bitmap flwRlgRight = SpringScenery.flwRlgRight;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				flwRlgLeft.draw(gl);
				// Advancing by width minus one makes neighbouring flower-railing pieces overlap by
				// one unit instead of just touching.
				gl.glTranslatef(flwRlgLeft.getWidth() - 1, 0, 0);
				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);
				flwRlgRight.draw(gl);

			}
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Only quotient 0 has a front layer for length 1; other quotients draw nothing here.
	 */
	private void length1Front(GL10 gl) {
		switch (_typeRate / 25) {
		case 0:
			int tx = (_rect.left + _rect.right) / 2 - 100;
			int ty = _rect.bottom + 5;
			Bitmap flower = SpringScenery.flower;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				// Three flower slots in a zigzag: the second sits one flower height lower and the
				// third half a height back up. For _typeRate 10, 10 % 3 = 1 draws the first, 10 %
				// 5 = 0 skips the second, and 10 % 4 = 2 draws the third.
				if (_typeRate % 3 > 0) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(25f), -flower.getHeight(), 0);
				if (_typeRate % 5 > 1) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(75f), flower.getHeight() * 0.5f, 0);
				if (_typeRate % 4 > 1) {
					flower.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;

		}

	}

	private void length2Back(GL10 gl) {
		switch (_typeRate / 25) {
		case 0:
			int tx = _rect.left + 30;
			int ty = _rect.bottom + 18;
			Bitmap flwRlgLeft = SpringScenery.flwRlgLeft;
			Bitmap flwRlgMid = SpringScenery.flwRlgMid;
			Bitmap flwRlgRight = SpringScenery.flwRlgRight;
			Bitmap roadFlw = SpringScenery.roadFlw;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				flwRlgLeft.draw(gl);
				gl.glTranslatef(flwRlgLeft.getWidth() - 1, 0, 0);
				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);
				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);
				flwRlgRight.draw(gl);
				// Moving by two right-piece widths from the right piece's origin leaves a gap one
				// width wide before the road flower. This flower appears only for even _typeRate.
				if (_typeRate % 2 == 0) {
					gl.glTranslatef(flwRlgRight.getWidth() * 2, 0, 0);
					roadFlw.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		case 1:
			tx = _rect.left;
			ty = _rect.bottom + 18;

			Bitmap railing1 = SpringScenery.railing1;
			Bitmap tree1 = SpringScenery.treeList[_typeRate % SpringScenery.treeList.length];
			Bitmap house1 = SpringScenery.house1;
			MovingSprite cat = SpringScenery.cat;
			gl.glPushMatrix();
			{
				// The tree is placed 15 units right of tx, and the shift back by 15 puts the
				// railing at tx. The house then starts 10 units before the railing's end.
				gl.glTranslatef(Scale.getMin(tx + 15), Scale.getMin(ty), 0);

				tree1.draw(gl);
				gl.glTranslatef(-Scale.getMin(15f), 0, 0);

				railing1.draw(gl);
				gl.glTranslatef(railing1.getWidth() - Scale.getMin(10f), 0, 0);

				house1.draw(gl);
				// The cat is offset from the house's origin and appears only when _typeRate is a
				// multiple of 3, e.g. 27 (quotient 1, remainder 0).
				if ((_typeRate % 3) == 0) {
					gl.glTranslatef(Scale.getMin(110f), Scale.getMin(90f), 0);
					cat.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		case 2:
			tx = _rect.left + 10;
			ty = _rect.bottom + 18;

			Bitmap grass1 = SpringScenery.grass1;

			Bitmap dogHouse = SpringScenery.dogHouse;
			Bitmap lamp = SpringScenery.lamp;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				// The grass slot is measured from the lamp's width even when the lamp is skipped,
				// so the grass and dog house never move. For example, 60 % 7 = 4 draws the lamp,
				// and 56 % 7 = 0 does not.
				if (_typeRate % 7 > 2) {
					lamp.draw(gl);
				}
				gl.glTranslatef(lamp.getWidth() * 1.5f, 0, 0);

				grass1.draw(gl);
				gl.glTranslatef(Scale.getMin(60f), 0, 0);
				dogHouse.draw(gl);

			}
			gl.glPopMatrix();
			break;
		case 3:
			tx = _rect.left + 30;
			ty = _rect.bottom + 12;

			Bitmap grass2 = SpringScenery.grass2;
			Bitmap tree = SpringScenery.treeList[_typeRate % SpringScenery.treeList.length];

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);

				grass2.draw(gl);
				// Centres the tree 230 units right of the grass's left edge, and lifts it 6 units
				// because this layout's anchor is 12 above the bottom rather than 18.
				gl.glTranslatef(Scale.getMin(230f) - tree.getWidth() / 2f, Scale.getMin(6f), 0);
				tree.draw(gl);
			}
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Quotient 0 has no front layer at length 2.
	 */
	private void length2Front(GL10 gl) {
		switch (_typeRate / 25) {
		case 1:
			Bitmap cat2 = SpringScenery.cat2;
			Bitmap flower = SpringScenery.flower;
			int tx = (_rect.left + _rect.right) / 2;
			int ty = _rect.bottom + 13;

			// cat2 gets its own push/pop, so the flower chain below starts from the unmodified
			// matrix whether or not the cat is drawn.
			if (_typeRate % 4 > 1) {
				gl.glPushMatrix();
				{
					gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
					cat2.draw(gl);
				}
				gl.glPopMatrix();
			}

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx - 150), Scale.getMin(ty - 8), 0);
				if (_typeRate % 6 > 2) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(70f), Scale.getMin(-5f), 0);
				if (_typeRate % 8 > 3) {
					flower.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		case 2:
			Bitmap dog = SpringScenery.dog;
			tx = (_rect.left + _rect.right) / 2 - 10;
			ty = _rect.bottom + 8;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				dog.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 3:
			tx = _rect.left + 150;
			ty = _rect.bottom + 5;
			flower = SpringScenery.flower;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				if (_typeRate % 3 > 0) {
					flower.draw(gl);
				}
				// Flower slots step right and one height down, then right and back up to the first
				// slot's height. Each slot uses a different modulus, so the slots come and go
				// independently.
				gl.glTranslatef(flower.getWidth(), -flower.getHeight(), 0);
				if (_typeRate % 5 > 1) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(110f), flower.getHeight(), 0);
				if (_typeRate % 7 > 2) {
					flower.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;

		}
	}

	/**
	 * Quotient 0 starts 30 units left of the rectangle, so the first tree extends beyond its left
	 * edge.
	 */
	private void length3Back(GL10 gl) {
		switch (_typeRate / 25) {
		case 0:
			Bitmap tree1 = SpringScenery.tree1;
			Bitmap railing1 = SpringScenery.railing1;
			Bitmap house2 = SpringScenery.house2;
			Bitmap lamp = SpringScenery.lamp;
			MovingSprite cat = SpringScenery.cat;
			int tx = _rect.left - 30;
			int ty = _rect.bottom + 18;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				tree1.draw(gl);
				gl.glTranslatef(Scale.getMin(37f), 0, 0);

				railing1.draw(gl);
				gl.glTranslatef(railing1.getWidth(), 0, 0);

				house2.draw(gl);
				// The second railing starts a fixed 90 units after the house's origin, not after
				// the house bitmap's width.
				gl.glTranslatef(Scale.getMin(90f), 0, 0);

				railing1.draw(gl);
				gl.glTranslatef(railing1.getWidth() * 0.95f, 0, 0);

				lamp.draw(gl);
				// For odd _typeRate the cat is drawn 190 units left and 110 up from the lamp's
				// position, which places it back over the house.
				if (_typeRate % 2 > 0) {
					gl.glTranslatef(-Scale.getMin(190f), Scale.getMin(110f), 0);
					cat.draw(gl);
				}

			}
			gl.glPopMatrix();
			break;
		case 1:
			tx = _rect.left + 20;
			ty = _rect.bottom + 18;
			Bitmap grass1 = SpringScenery.grass1;
			// Unlike the other layouts, the tree index here comes from _typeRate % 3 rather than
			// the list length.
			Bitmap tree = SpringScenery.treeList[_typeRate % 3];
			Bitmap guidePost = SpringScenery.guidePost;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				grass1.draw(gl);
				gl.glTranslatef(Scale.getMin(220f), 0, 0);

				guidePost.draw(gl);
				// Puts the tree's centre 120 units past the guide post's right edge.
				gl.glTranslatef(guidePost.getWidth() + Scale.getMin(120f) - tree.getWidth() / 2f, 0, 0);

				tree.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 2:
			tx = _rect.left + 15;
			ty = _rect.bottom + 18;
			Bitmap railing2 = SpringScenery.railing2;
			Bitmap flwRlgLeft = SpringScenery.flwRlgLeft;
			Bitmap flwRlgMid = SpringScenery.flwRlgMid;
			Bitmap flwRlgRight = SpringScenery.flwRlgRight;
			guidePost = SpringScenery.guidePost;

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);

				// The repeated pattern is a flower-railing group followed by a plain railing. The
				// groups overlap by one unit internally, and the railings abut the groups exactly.
				flwRlgLeft.draw(gl);
				gl.glTranslatef(flwRlgLeft.getWidth() - 1, 0, 0);

				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);

				flwRlgRight.draw(gl);
				gl.glTranslatef(flwRlgRight.getWidth(), 0, 0);

				railing2.draw(gl);
				gl.glTranslatef(railing2.getWidth(), 0, 0);

				flwRlgLeft.draw(gl);
				gl.glTranslatef(flwRlgLeft.getWidth() - 1, 0, 0);

				flwRlgRight.draw(gl);
				gl.glTranslatef(flwRlgRight.getWidth(), 0, 0);

				railing2.draw(gl);
				gl.glTranslatef(railing2.getWidth(), 0, 0);

				flwRlgLeft.draw(gl);
				gl.glTranslatef(flwRlgLeft.getWidth() - 1, 0, 0);

				flwRlgRight.draw(gl);
				gl.glTranslatef(flwRlgRight.getWidth() * 2, 0, 0);

				guidePost.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 3:
			tx = _rect.left;
			ty = _rect.bottom;
			grass1 = SpringScenery.grass1;
			railing1 = SpringScenery.railing1;
			lamp = SpringScenery.lamp;
			gl.glPushMatrix();
			{
				// Grass sits on the bottom edge itself, and the following step lifts the lamp and
				// railings by 18, onto the bottom + 18 line used by most other layouts.
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				grass1.draw(gl);
				gl.glTranslatef(Scale.getMin(70f), Scale.getMin(18f), 0);

				if (_typeRate % 4 > 1) {
					lamp.draw(gl);
				}
				// The railing's slot is fixed 85 units after the lamp's, so dropping the lamp
				// leaves a gap instead of shifting the railings left.
				gl.glTranslatef(Scale.getMin(85f), 0, 0);

				railing1.draw(gl);
				gl.glTranslatef(railing1.getWidth(), 0, 0);

				railing1.draw(gl);

			}
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Both cases draw the same two-flower pattern and differ only in the starting x (left + 30 or
	 * left + 320); other quotients draw nothing.
	 */
	private void length3Front(GL10 gl) {
		switch (_typeRate / 25) {
		case 0:
			int tx = _rect.left + 30;
			int ty = _rect.bottom + 5;
			Bitmap flower = SpringScenery.flower;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				if (_typeRate % 3 > 0) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(110f), -flower.getHeight(), 0);
				if (_typeRate % 7 > 2) {
					flower.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		case 1:
			tx = _rect.left + 320;
			ty = _rect.bottom + 5;
			flower = SpringScenery.flower;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				if (_typeRate % 3 > 0) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(110f), -flower.getHeight(), 0);
				if (_typeRate % 7 > 2) {
					flower.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Every bitmap is fetched once before the switch and shared by all four cases; the tree comes
	 * from treeList by _typeRate modulo its length.
	 */
	private void length4Back(GL10 gl) {

		Bitmap tree = SpringScenery.treeList[_typeRate % SpringScenery.treeList.length];
		Bitmap tree1 = SpringScenery.tree1;
		Bitmap tree2 = SpringScenery.tree2;
		Bitmap tree3 = SpringScenery.tree3;
		Bitmap grass2 = SpringScenery.grass2;
		Bitmap house2 = SpringScenery.house2;
		Bitmap railing2 = SpringScenery.railing2;
		Bitmap lamp = SpringScenery.lamp;
		MovingSprite cat = SpringScenery.cat;

		Bitmap flwRlgLeft = SpringScenery.flwRlgLeft;
		Bitmap flwRlgMid = SpringScenery.flwRlgMid;
		Bitmap flwRlgRight = SpringScenery.flwRlgRight;

		Bitmap grass1 = SpringScenery.grass1;
		Bitmap guidePost = SpringScenery.guidePost;
		Bitmap railing1 = SpringScenery.railing1;

		switch (_typeRate / 25) {
		case 0:
			int tx = _rect.left;
			int ty = _rect.bottom + 18;
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				if (_typeRate % 2 > 0) {
					lamp.draw(gl);
				}
				// The flower-railing run is offset by 1.2 lamp widths even when the lamp is not
				// drawn, so the run's position depends only on the anchor.
				gl.glTranslatef(lamp.getWidth() * 1.2f, 0, 0);

				flwRlgLeft.draw(gl);
				gl.glTranslatef(flwRlgLeft.getWidth() - 1, 0, 0);
				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);
				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);
				flwRlgRight.draw(gl);
				gl.glTranslatef(flwRlgRight.getWidth(), 0, 0);

				railing1.draw(gl);
				gl.glTranslatef(railing1.getWidth(), 0, 0);
				flwRlgLeft.draw(gl);
				gl.glTranslatef(flwRlgLeft.getWidth() - 1, 0, 0);
				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);
				flwRlgRight.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 1:
			tx = _rect.left;
			ty = _rect.bottom + 18;

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				tree1.draw(gl);
				// Trees and grass are placed edge to edge using their own widths, with 10% and 5%
				// extra spacing after the grass and the second tree.
				gl.glTranslatef(tree1.getWidth(), 0, 0);
				grass2.draw(gl);
				gl.glTranslatef(grass2.getWidth() * 1.1f, 0, 0);
				tree2.draw(gl);
				gl.glTranslatef(tree2.getWidth() * 1.05f, 0, 0);
				tree3.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 2:
			tx = _rect.left + 20;
			ty = _rect.bottom + 18;

			// The tree is drawn in a separate push/pop, so the railing run can restart at tx
			// without undoing the tree's extra 100 units by hand.
			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx + 100), Scale.getMin(ty), 0);
				tree.draw(gl);
			}
			gl.glPopMatrix();

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				railing1.draw(gl);
				gl.glTranslatef(railing1.getWidth(), 0, 0);
				railing1.draw(gl);
				gl.glTranslatef(railing1.getWidth(), 0, 0);
				railing1.draw(gl);
				gl.glTranslatef(railing1.getWidth(), 0, 0);
				// For _typeRate 52, 52 % 3 = 1 draws a lamp right after the third railing. For 51,
				// 51 % 3 = 0 moves another 20 units and draws a guide post instead.
				if (_typeRate % 3 > 0) {
					lamp.draw(gl);
				} else {
					gl.glTranslatef(Scale.getMin(20f), 0, 0);
					guidePost.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		case 3:
			tx = _rect.left;
			ty = _rect.bottom + 18;
			gl.glPushMatrix();
			{
				// Centres the tree at tx + 285. The next step adds half its width back, so the
				// grass starts 160 units right of the tree's centre.
				gl.glTranslatef(Scale.getMin(tx + 285) - tree.getWidth() / 2f, Scale.getMin(ty), 0);
				tree.draw(gl);
				gl.glTranslatef(tree.getWidth() / 2f + Scale.getMin(160f), 0, 0);
				grass1.draw(gl);
			}
			gl.glPopMatrix();

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx), Scale.getMin(ty), 0);
				flwRlgLeft.draw(gl);
				gl.glTranslatef(flwRlgLeft.getWidth() - 1, 0, 0);
				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);
				flwRlgMid.draw(gl);
				gl.glTranslatef(flwRlgMid.getWidth() - 1, 0, 0);
				flwRlgRight.draw(gl);
				gl.glTranslatef(flwRlgRight.getWidth(), 0, 0);

				gl.glTranslatef(railing2.getWidth(), 0, 0);

				house2.draw(gl);
				gl.glTranslatef(Scale.getMin(260f), 0, 0);
				if (_typeRate % 5 > 1) {
					lamp.draw(gl);
				} else {
					guidePost.draw(gl);
				}
				// Applied after the lamp-or-post slot, so the cat is placed 160 units left and 147
				// up from that slot, over the house. It needs _typeRate % 4 of 2 or 3.
				if (_typeRate % 4 > 1) {
					gl.glTranslatef(Scale.getMin(-160f), Scale.getMin(147f), 0);
					cat.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		}

	}

	
	
	/**
	 * Quotient 0 has no front layer at length 4. In case 1 the second and last flowers are drawn
	 * whatever _typeRate is.
	 */
	private void length4Front(GL10 gl) {
		Bitmap flower = SpringScenery.flower;
		switch (_typeRate / 25) {
		case 1:
			int tx = _rect.left;
			int ty = _rect.bottom + 5;

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx + 30), Scale.getMin(ty), 0);
				if (_typeRate % 2 > 0) {
					flower.draw(gl);
				}
				// The vertical steps -1, +0.5, +0.5, -1 and +0.5 flower heights keep the row
				// zigzagging around the starting height. The horizontal steps mix scaled constants
				// with a three-flower-width jump.
				gl.glTranslatef(Scale.getMin(130f), -flower.getHeight(), 0);
				flower.draw(gl);

				gl.glTranslatef(flower.getWidth() * 3f, flower.getHeight() * 0.5f, 0);
				if (_typeRate % 3 > 0) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(100f), flower.getHeight() * 0.5f, 0);
				if (_typeRate % 4 > 1) {
					flower.draw(gl);
				}

				gl.glTranslatef(Scale.getMin(100f), -flower.getHeight(), 0);
				if (_typeRate % 5 > 1) {
					flower.draw(gl);
				}

				gl.glTranslatef(Scale.getMin(150f), flower.getHeight() * 0.5f, 0);
				flower.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 2:
			tx = _rect.left;
			ty = _rect.bottom + 5;

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx + 110), Scale.getMin(ty), 0);
				if (_typeRate % 3 > 0) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(140f), -flower.getHeight(), 0);
				if (_typeRate % 4 > 0) {
					flower.draw(gl);
				}

				gl.glTranslatef(Scale.getMin(80f), flower.getHeight() * 0.5f, 0);
				if (_typeRate % 2 > 0) {
					flower.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		case 3:
			tx = _rect.left;
			ty = _rect.bottom + 5;

			gl.glPushMatrix();
			{
				gl.glTranslatef(Scale.getMin(tx + 170), Scale.getMin(ty), 0);
				if (_typeRate % 2 > 0) {
					flower.draw(gl);
				}
				gl.glTranslatef(Scale.getMin(140f), -flower.getHeight(), 0);
				if (_typeRate % 6 > 2) {
					flower.draw(gl);
				}
			}
			gl.glPopMatrix();
			break;
		}
	}

	@Override
	public void drawBack(GL10 gl) {
		// Selects the back-layer layout by segment length; a _length outside 1–4 draws no back
		// scenery.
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
	
	@Override
	public void drawSlab(GL10 gl){
		
	}

	@Override
	public void drawFront(GL10 gl) {
		// Front-layer counterpart of drawBack with the same length dispatch; lengths outside 1–4
		// draw nothing.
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
}
