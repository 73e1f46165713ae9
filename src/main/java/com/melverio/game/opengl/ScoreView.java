/*
 * Draws a score as a row of digit glyphs cut from a strip of ten equal-width glyphs for 0 to 9.
 * createBitmap must run before setScore. setScore paints the digits into an offscreen bitmap,
 * which onDraw copies to the view.
 */
package com.melverio.game.opengl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.melverio.game.opengl.scale.Scale;

public class ScoreView extends ImageView {

	private android.graphics.Bitmap _scoreBmp;
	private android.graphics.Bitmap _numBmpList;
	private int _numSingleLength;
	private int _realSingleLength;

	private Canvas _canvas;

	private Rect numrect, scorerect;

	public ScoreView(Context context, android.graphics.Bitmap num) {
		super(context);

		_numBmpList = num;
		_numSingleLength = num.getWidth() / 10;

		numrect = new Rect();
		scorerect = new Rect();

		// Each digit's drawn width is the glyph width scaled by Scale.getX(1) / Scale.getMin(1).
		_realSingleLength = (int) (_numSingleLength * Scale.getX(1) / Scale
				.getMin(1));
	}

	public void createBitmap(int w, int h) {
		_scoreBmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_4444);
		_canvas = new Canvas(_scoreBmp);
	}

	protected void onDraw(Canvas canvas) {

		if (_scoreBmp != null) {
			canvas.drawBitmap(_scoreBmp, 0, 0, null);
		}
		
	}

	public void setScore(long score) {

		_scoreBmp.eraseColor(Color.TRANSPARENT);

		int[] nums = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1 };

		numrect.top = 0;
		numrect.bottom = _numBmpList.getHeight();
		scorerect.top = 0;
		scorerect.bottom = _scoreBmp.getHeight();

		// Takes digits from least to most significant, shifting earlier ones right, so nums ends
		// in reading order followed by -1: 305 gives [3, 0, 5, -1, ...]. The do-while makes 0 draw
		// as one digit.
		do {
			for (int i = nums.length - 1; i > 0; i--) {
				nums[i] = nums[i - 1];
			}
			nums[0] = (int) (score % 10);
			score /= 10;
		} while (score != 0);

		int index = 0;
		// Draws nums[0], then shifts the array left until the -1 sentinel reaches the front; each
		// source rectangle starts at the digit times the glyph width.
		while (nums[0] != -1) {
			numrect.left = nums[0] * _numSingleLength;
			numrect.right = numrect.left + _numSingleLength;

			scorerect.left = index;
			scorerect.right = index + _realSingleLength;

			_canvas.drawBitmap(_numBmpList, numrect, scorerect, null);
			index += _realSingleLength;
			for (int i = 0; i < nums.length - 1; i++) {
				nums[i] = nums[i + 1];
			}
		}
	}
}
