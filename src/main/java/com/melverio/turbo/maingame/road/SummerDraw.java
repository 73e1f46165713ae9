/*
 * Draws roadside scenery in two layers: drawBack for rear items and drawFront for front items,
 * while drawSlab draws nothing. Each layer first picks a layout by _length (1 to 4; any other
 * value draws nothing) and then by _typeRate / 25 (0 to 3). Smaller remainders of _typeRate swap
 * sprites, show or hide optional items, or slide items sideways. Every layout anchors at
 * _rect.left and _rect.bottom plus fixed offsets converted through Scale.getMin, and wraps its
 * drawing in glPushMatrix/glPopMatrix so the caller's matrix comes back unchanged. Successive
 * glTranslatef calls add up, so each offset is measured from the previous item, not from the
 * anchor.
 */
package com.melverio.turbo.maingame.road;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.turbo.resource.pic.SummerScenery;

import javax.microedition.khronos.opengles.GL10;

public class SummerDraw extends SeasonDraw {

	@Override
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

	private void length4Back(GL10 gl) {
		Bitmap h1 = SummerScenery.house1;
		Bitmap lamp = SummerScenery.lamp;
		Bitmap t1 = SummerScenery.tree1;
		Bitmap t2 = SummerScenery.tree2;
		Bitmap t3 = SummerScenery.tree3;
		Bitmap umb = SummerScenery.umbrella;
		// _typeRate % 4 of 0 or 1 gives sign1, and 2 or 3 gives sign3.
		Bitmap s1 = _typeRate % 4 < 2 ? SummerScenery.sign1
				: SummerScenery.sign3;
		Bitmap clthshf = SummerScenery.clothShelf;
		Bitmap fishshf = SummerScenery.fishShelf;
		Bitmap h3 = SummerScenery.house3;
		Bitmap paperbox1 = SummerScenery.paperBox1;
		Bitmap s2 = SummerScenery.sign2;

		// Odd _typeRate gives octups1 and even gives octups2; length4Front makes the opposite
		// choice for the same _typeRate.
		MovingSprite octups = _typeRate % 2 > 0 ? SummerScenery.octups1
				: SummerScenery.octups2;
		// _typeRate / 25 picks one of four layouts; a quotient of 4 or more matches no case and
		// draws nothing.
		switch (_typeRate / 25) {
		case 0:
			int x0 = _rect.left - 40;
			int y0 = _rect.bottom + 23;
			gl.glPushMatrix();

			gl.glTranslatef(Scale.getMin(x0), Scale.getMin(y0), 0.0f);
			h1.draw(gl);

			gl.glTranslatef(Scale.getMin(530), 0.0f, 0);
			lamp.draw(gl);

			// The negative x steps back 145 from the lamp, so the sprite sits 530 - 145 = 385
			// right of the house origin and 173 up.
			gl.glTranslatef(-Scale.getMin(145), Scale.getMin(173), 0);
			octups.draw(gl);

			gl.glPopMatrix();
			break;
		case 1:
			int x1 = _rect.left - 50;
			int y1 = _rect.bottom + 23;
			gl.glPushMatrix();

			gl.glTranslatef(Scale.getMin(x1), Scale.getMin(y1), 0.0f);
			// The inner push isolates the tree row: after its pop the sign lands 55 past the
			// anchor and the umbrella at 55 + 315 = 370, whatever the tree offsets are.
			gl.glPushMatrix();
			t1.draw(gl);
			gl.glTranslatef(Scale.getMin(182), 0.0f, 0);
			t2.draw(gl);
			gl.glTranslatef(Scale.getMin(305), 0.0f, 0);
			t3.draw(gl);
			gl.glPopMatrix();

			gl.glTranslatef(Scale.getMin(55), 0.0f, 0);
			s1.draw(gl);

			gl.glTranslatef(Scale.getMin(315), 0.0f, 0);
			umb.draw(gl);

			gl.glPopMatrix();
			break;
		case 2:
			int x2 = _rect.left;
			int y2 = _rect.bottom + 23;
			gl.glPushMatrix();

			gl.glTranslatef(Scale.getMin(x2), Scale.getMin(y2), 0.0f);
			clthshf.draw(gl);

			// The step is the shelf's own width plus a 20-unit gap, so the house follows the shelf
			// whatever its size.
			gl.glTranslatef(clthshf.getWidth() + Scale.getMin(20), 0.0f, 0);
			h3.draw(gl);
			gl.glTranslatef(h3.getWidth(), 0.0f, 0);
			paperbox1.draw(gl);

			gl.glTranslatef(Scale.getMin(85), 0.0f, 0);
			lamp.draw(gl);

			gl.glPopMatrix();
			break;
		case 3:
			int x3 = _rect.left;
			int y3 = _rect.bottom + 23;
			gl.glPushMatrix();

			gl.glTranslatef(Scale.getMin(x3), Scale.getMin(y3), 0.0f);
			t3.draw(gl);

			// Each item is placed at the previous item's width plus a 5-unit gap, which packs
			// tree, shelf, tree and sign into a row; s2 then follows s1 with no gap.
			gl.glTranslatef(t3.getWidth() + Scale.getMin(5), 0.0f, 0);
			fishshf.draw(gl);

			gl.glTranslatef(fishshf.getWidth() + Scale.getMin(5), 0.0f, 0);
			t3.draw(gl);

			gl.glTranslatef(t3.getWidth() + Scale.getMin(5), 0.0f, 0);
			s1.draw(gl);

			gl.glTranslatef(s1.getWidth(), 0.0f, 0);
			s2.draw(gl);

			gl.glPopMatrix();
			break;

		}
	}

	private void length3Back(GL10 gl) {
		Bitmap t1 = SummerScenery.tree1;
		Bitmap t2 = SummerScenery.tree2;
		Bitmap t3 = SummerScenery.tree3;
		Bitmap umb = SummerScenery.umbrella;
		Bitmap h3 = SummerScenery.house3;
		Bitmap lamp = SummerScenery.lamp;
		Bitmap s2 = SummerScenery.sign2;
		Bitmap s1 = SummerScenery.sign1;
		Bitmap s3 = SummerScenery.sign3;
		Bitmap clthshf = SummerScenery.clothShelf;
		Bitmap fishshf = SummerScenery.fishShelf;
		Bitmap house = SummerScenery.house2;

		switch (_typeRate / 25) {
		case 0:
			int x2 = _rect.left - 20;
			int y2 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x2), Scale.getMin(y2), 0.0f);
			t1.draw(gl);

			gl.glTranslatef(Scale.getMin(40), 0.0f, 0);
			s1.draw(gl);

			gl.glTranslatef(Scale.getMin(28), 0.0f, 0);
			// s2 is skipped when _typeRate is a multiple of 3, but the 110 step after it still
			// runs, so t2 keeps its position.
			if(_typeRate % 3 > 0){
				s2.draw(gl);
			}

			gl.glTranslatef(Scale.getMin(110), 0.0f, 0);
			t2.draw(gl);

			gl.glPopMatrix();
			break;
		case 1:
			int x3 = _rect.left + 10;
			int y3 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x3), Scale.getMin(y3), 0.0f);
			fishshf.draw(gl);

			gl.glTranslatef(fishshf.getWidth() + Scale.getMin(80), 0.0f, 0);
			clthshf.draw(gl);
			gl.glPopMatrix();
			break;

		case 2:
			int x1 = _rect.left;
			int y1 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x1), Scale.getMin(y1), 0.0f);
			if (_typeRate % 3 > 0) {
				t3.draw(gl);
			} else {
				t2.draw(gl);
			}
			// The step always uses t3's width, whichever tree was drawn, so the umbrella's
			// position does not depend on that choice.
			gl.glTranslatef(t3.getWidth() + Scale.getMin(10), 0.0f, 0);
			umb.draw(gl);
			gl.glTranslatef(umb.getWidth() + Scale.getMin(15), 0.0f, 0);
			// s3 shows for _typeRate % 6 of 3 to 5; the 45-unit step runs either way, so s1 keeps
			// a fixed place.
			if (_typeRate % 6 > 2) {
				s3.draw(gl);
			}
			gl.glTranslatef(Scale.getMin(45), 0.0f, 0);
			if (_typeRate % 4 > 1) {
				s1.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 3:
			int x0 = _rect.left;
			int y0 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x0), Scale.getMin(y0), 0.0f);
			// Tree and lamp sit inside a nested push, so after its pop the house is drawn back at
			// the anchor; for even _typeRate, house3 is first shifted 35 right.
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(220), 0.0f, 0);
			t3.draw(gl);
			gl.glTranslatef(Scale.getMin(150), 0.0f, 0);
			lamp.draw(gl);
			gl.glPopMatrix();
			if (_typeRate % 2 > 0) {
				house.draw(gl);
			} else {
				gl.glTranslatef(Scale.getMin(35), 0.0f, 0);
				h3.draw(gl);
			}
			gl.glPopMatrix();
			break;
		}
	}

	private void length2Back(GL10 gl) {
		Bitmap paperbox2 = SummerScenery.paperBox2;
		Bitmap t2 = SummerScenery.tree2;
		Bitmap h3 = SummerScenery.house3;
		Bitmap lamp = SummerScenery.lamp;
		Bitmap s2 = SummerScenery.sign2;
		Bitmap s1 = _typeRate % 4 < 2 ? SummerScenery.sign1
				: SummerScenery.sign3;
		Bitmap clthshf = SummerScenery.clothShelf;
		Bitmap woodbox = SummerScenery.woodBox;
		Bitmap h2 = SummerScenery.house2;

		MovingSprite octups = SummerScenery.octups2;
		switch (_typeRate / 25) {
		case 0:
			int x0 = _rect.left + 48;
			int y0 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x0), Scale.getMin(y0), 0.0f);
			clthshf.draw(gl);
			gl.glPopMatrix();
			break;
		case 1:
			int x1 = _rect.left + 23;
			int y1 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x1), Scale.getMin(y1), 0.0f);
			h3.draw(gl);

			// The step is 1.07 times house3's width; the sign or the lamp goes there, depending on
			// whether _typeRate % 4 > 1.
			gl.glTranslatef(1.07f * h3.getWidth(), 0.0f, 0);
			if (_typeRate % 4 > 1) {
				s1.draw(gl);
			} else {
				lamp.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 2:
			int x2 = _rect.left;
			int y2 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x2), Scale.getMin(y2), 0.0f);
			t2.draw(gl);
			gl.glTranslatef(Scale.getMin(40), 0.0f, 0);
			paperbox2.draw(gl);
			gl.glTranslatef(Scale.getMin(170), 0.0f, 0);
			woodbox.draw(gl);
			gl.glPopMatrix();
			break;
		case 3:
			int x3 = _rect.left;
			int y3 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x3), Scale.getMin(y3), 0.0f);
			h2.draw(gl);
			gl.glTranslatef(h2.getWidth(), 0.0f, 0);
			s2.draw(gl);
			// From the sign's position this steps back 160 and up 124 to place the sprite.
			gl.glTranslatef(-Scale.getMin(160), Scale.getMin(114+10), 0.0f);
			octups.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	private void length1Back(GL10 gl) {
		Bitmap t3 = SummerScenery.tree3;
		Bitmap s2 = SummerScenery.sign2;
		Bitmap s1 = _typeRate % 4 < 2 ? SummerScenery.sign1
				: SummerScenery.sign3;
		Bitmap fishshf = SummerScenery.fishShelf;
		Bitmap papperbox1 = SummerScenery.paperBox1;
		Bitmap umb = SummerScenery.umbrella;

		switch (_typeRate / 25) {
		case 0:
			int x0 = _rect.left - 3;
			int y0 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x0), Scale.getMin(y0), 0.0F);
			// _typeRate % 3 of 0 draws only the tree. 1 draws s1, then the tree one s1 width to
			// its right. 2 draws s1, then s2 and the tree together at that shifted spot.
			if(_typeRate % 3 > 0){
				s1.draw(gl);
				gl.glTranslatef(s1.getWidth(), 0.0f, 0.0f);
			}
			if(_typeRate % 3 > 1){
				s2.draw(gl);
			}
			t3.draw(gl);
			gl.glPopMatrix();
			break;
		case 1:
			int x1 = _rect.left + 2;
			int y1 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x1), Scale.getMin(y1), 0.0F);

			fishshf.draw(gl);

			gl.glPopMatrix();
			break;
		case 2:
			int x2 = _rect.left + 2;
			int y2 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x2), Scale.getMin(y2), 0.0F);
			papperbox1.draw(gl);
			gl.glPopMatrix();
			break;
		case 3:
			int x3 = _rect.left + 2;
			int y3 = _rect.bottom + 20;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x3), Scale.getMin(y3), 0.0F);
			umb.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	@Override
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

	private void length4Front(GL10 gl) {
		// Even _typeRate picks octups1 and starFish1, and odd picks octups2 and starFish2.
		MovingSprite octups = _typeRate % 2 == 0 ? SummerScenery.octups1
				: SummerScenery.octups2;
		Bitmap s = _typeRate % 2 == 0 ? SummerScenery.starFish1
				: SummerScenery.starFish2;
		Bitmap chair = SummerScenery.chair;
		Bitmap pipe = SummerScenery.pipe;

		switch (_typeRate / 25) {
		case 0:
		case 3:
			// Quotients 0 and 3 share this layout. The star slides 10 per unit of _typeRate % 25:
			// for example, _typeRate 80 gives quotient 3 and remainder 5, so x = left + 150.
			int x0 = _rect.left + 100 + _typeRate % 25 * 10;
			int y0 = _rect.bottom;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x0), Scale.getMin(y0), 0.0F);
			s.draw(gl);
			gl.glPopMatrix();
			break;
		case 1:
			int x1 = _rect.left + 255;
			int y1 = _rect.bottom + 15;

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x1), Scale.getMin(y1), 0.0F);
			octups.draw(gl);
			gl.glTranslatef(Scale.getMin(93), Scale.getMin(3), 0.0f);
			chair.draw(gl);
			gl.glPopMatrix();
			break;
		case 2:
			int x2 = _rect.left + 185;
			int y2 = _rect.bottom - 32;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x2), Scale.getMin(y2), 0.0F);
			pipe.draw(gl);
			// The gap after the pipe grows by 5 per unit of _typeRate % 25. The 32 up cancels the
			// pipe's 32 drop, so the star rests at _rect.bottom.
			gl.glTranslatef(Scale.getMin(110 + _typeRate % 25 * 5), Scale.getMin(32), 0.0f);
			s.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	private void length3Front(GL10 gl) {
		Bitmap s1 = SummerScenery.starFish1;
		Bitmap s2 = SummerScenery.starFish2;
		Bitmap pipe = SummerScenery.pipe;
		Bitmap chair = SummerScenery.chair;
		MovingSprite octups = _typeRate % 2 > 0 ? SummerScenery.octups1
				: SummerScenery.octups2;

		switch (_typeRate / 25) {
		case 0:
			int x0 = _rect.left + 95;
			int y0 = _rect.bottom - 32;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x0), Scale.getMin(y0), 0.0F);
			if (_typeRate % 3 > 0) {
				pipe.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 1:
			int x2 = _rect.left + 95;
			int y2 = _rect.bottom + 5;
			gl.glPushMatrix();
			// The sprite is placed at x2 + 85, y2 + 13 inside its own push/pop, so the star
			// placements below start again from the anchor.
			gl.glTranslatef(Scale.getMin(x2 + 85), Scale.getMin(y2 + 13), 0.0F);
			octups.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x2 + _typeRate % 25 * 2), Scale
					.getMin(y2), 0.0f);

			if (_typeRate % 2 > 0) {
				s2.draw(gl);
			}

			// The second star is offset from the first star's spot by 150 plus _typeRate % 25 and
			// 20 down, whether or not the first star was drawn.
			gl.glTranslatef(Scale.getMin(150 + _typeRate % 25), -Scale
					.getMin(20), 0.0f);
			if (_typeRate % 3 > 1) {
				s1.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 2:
			int x1 = _rect.left + 65;
			int y1 = _rect.bottom;
			gl.glPushMatrix();
			// x grows by 7 per unit of _typeRate % 25: for example, remainder 10 puts the star at
			// left + 135, while the chair stays at left + 200.
			gl.glTranslatef(Scale.getMin(x1 + _typeRate % 25 * 7), Scale
					.getMin(y1), 0.0f);
			s1.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x1 + 135), Scale.getMin(y1 + 19), 0.0f);
			chair.draw(gl);
			gl.glPopMatrix();
			break;

		case 3:
			int x3 = _rect.left + 65;
			int y3 = _rect.bottom;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x3 + _typeRate % 25 * 7), Scale
					.getMin(y3), 0.0f);
			s1.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	private void length2Front(GL10 gl) {
		Bitmap s1 = SummerScenery.starFish1;
		Bitmap s2 = SummerScenery.starFish2;
		Bitmap pipe = SummerScenery.pipe;
		// There is no case 1, so _typeRate from 25 to 49 draws nothing in this layer for this
		// length.
		switch (_typeRate / 25) {
		case 0:
			int x0 = _rect.left + 130;
			int y0 = _rect.bottom + 8;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x0), Scale.getMin(y0), 0.0F);
			// s2 shows for _typeRate % 5 of 2 to 4, and s1 for % 3 of 1 or 2; case 3 uses higher
			// thresholds, so fewer stars appear there.
			if (_typeRate % 5 > 1) {
				s2.draw(gl);
			}
			gl.glTranslatef(Scale.getMin(95), -Scale.getMin(23), 0.0f);
			if (_typeRate % 3 > 0) {
				s1.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 2:
			int x2 = _rect.left + 180;
			int y2 = _rect.bottom - 32;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x2), Scale.getMin(y2), 0.0F);
			if (_typeRate % 2 > 0) {
				pipe.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 3:
			int x3 = _rect.left + 130;
			int y3 = _rect.bottom + 8;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x3), Scale.getMin(y3), 0.0F);
			if (_typeRate % 5 > 2) {
				s2.draw(gl);
			}
			gl.glTranslatef(Scale.getMin(95), -Scale.getMin(23), 0.0f);
			if (_typeRate % 3 > 1) {
				s1.draw(gl);
			}
			gl.glPopMatrix();
			break;
		}
	}

	private void length1Front(GL10 gl) {
		MovingSprite octups = _typeRate % 2 == 0 ? SummerScenery.octups1
				: SummerScenery.octups2;
		Bitmap star1 = (_typeRate % 2 == 0) ? SummerScenery.starFish1
				: SummerScenery.starFish2;
		Bitmap ch = SummerScenery.chair;

		switch (_typeRate / 25) {
		case 0:
			int x0 = _rect.left + 58;
			int y0 = _rect.bottom + 12;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x0), Scale.getMin(y0), 0.0F);
			if (_typeRate % 5 > 1) {
				octups.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 1:
		case 2:
			// The star slides 5 per unit of _typeRate % 25 and is hidden when _typeRate is a
			// multiple of 5: for example, _typeRate 37 gives quotient 1 and remainder 12, so x =
			// left + 85, and the star is drawn.
			int x1 = _rect.left + 25 + _typeRate % 25 * 5;
			int y1 = _rect.bottom + 3;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x1), Scale.getMin(y1), 0.0F);
			if (_typeRate % 5 > 0) {
				star1.draw(gl);
			}
			gl.glPopMatrix();
			break;
		case 3:
			int x3 = _rect.left + 20;
			int y3 = _rect.bottom + 15;
			gl.glPushMatrix();
			gl.glTranslatef(Scale.getMin(x3), Scale.getMin(y3), 0.0F);
			ch.draw(gl);
			gl.glTranslatef(Scale.getMin(60), -Scale.getMin(2), 0.0f);
			octups.draw(gl);
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * The layer is left empty, so this draws nothing.
	 */
	@Override
	public void drawSlab(GL10 gl) {
	}

}
