/*
 * Renders wrapped text, or an image decoded from bytes, into an Android Bitmap and uploads it as
 * an OpenGL texture drawn as a single quad. addText splits a string into pieces at newlines and at
 * the wrap width, recording each piece with its line number. drawText later lays these pieces out
 * line by line with the chosen alignment. draw renders and uploads through bindTexture only while
 * the loaded flag is clear, and otherwise just binds and draws. resetAllLoadState clears that flag
 * on every instance still reachable, and texture names come from a static counter offset by 10000.
 */
package com.melverio.game.spirit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.opengl.BitmapConstants;
import com.melverio.game.opengl.BoundUtil;
import com.melverio.game.opengl.ByteUtil;
import com.melverio.game.opengl.GLSingleText;
import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.microedition.khronos.opengles.GL10;

public class GLText extends BitmapConstants {
	// weak: a text that nothing else holds any more is let go
	private static Set<GLText> textManage = Collections.newSetFromMap(new WeakHashMap<GLText, Boolean>());
	/**
	 * This offset is added to every texture name, so the names used here start at 10000 and
	 * increase with nextTextureId.
	 */
	private static final int TEXTURE_ID = 10000;
	private static int nextTextureId = 0;

	private static final boolean IS_BOLD = false;
	private static final boolean IS_ANTIALIAS = true;
	private static final int ALPHA = 255;
	/**
	 * Default text size, restored by reset.
	 */
	private static final int FONTSIZE = 20;

	private static Typeface _defaultTypeface = null;

	private float _x = 0.0f;
	private float _y = 0.0f;

	private int mTextWidth = 0;
	private int mTextHeight = 0;
	/**
	 * Power-of-two sizes of the backing bitmap, at least as large as the text area; for example, a
	 * text width of 300 gives 512.
	 */
	private int mWrapWidth = 0;
	private int mWrapHeight = 0;
	private int mFontHeight = 0;
	private int mLineNum = 0;
	private int mLineSpace = 0;

	private int bgColor;
	/**
	 * When positive, only the first showLine lines are drawn.
	 */
	private int showLine = 0;

	private ArrayList<GLSingleText> strList = new ArrayList<GLSingleText>();

	private AlignType _align;
	private Paint mPaint = new Paint();

	private RectF _rect = new RectF();

	protected ByteBuffer textureBytes = null;
	protected ByteBuffer verticesBytes = null;
	protected ByteBuffer tBy = null;
	protected ByteBuffer vBy = null;
	protected FloatBuffer textureBuffer = null;
	protected FloatBuffer verticesBuffer = null;
	protected FloatBuffer vBu = null;
	protected FloatBuffer tBu = null;

	/**
	 * Number of strList entries in use. Entries past this count are kept so addSingleText can
	 * reuse them.
	 */
	private int _strSize;
	private float _drawX;
	private float _drawY;

	// bitmap
	private boolean _isBitmap = false;
	private byte[] _bitmapByteArray;
	private Bitmap needDrawBmp;

	private Bitmap bmp;

	private boolean _isLoaded;
	private int textureId;
	private ScaleType _scaleType;

	/**
	 * Shadow reach in pixels, subtracted from the x position of right-aligned lines.
	 */
	private int _shadowL;

	/**
	 * Bitmaps shared by exact size. Instances with equal wrapped sizes draw into the same Bitmap,
	 * which works because draw renders into it immediately before uploading.
	 */
	private static ArrayList<Bitmap> caches = new ArrayList<Bitmap>();

	/**
	 * Returns the cached bitmap whose width and height match exactly, or creates an ARGB_8888
	 * bitmap of that size and caches it. Locking on the class keeps the lookup and insert
	 * together.
	 */
	private static Bitmap getBmp(int w, int h) {
		synchronized (GLText.class) {
			for (int i = 0; i < caches.size(); i++) {
				Bitmap bmp = caches.get(i);
				if (bmp.getWidth() == w && bmp.getHeight() == h) {
					return bmp;
				}
			}

			Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			caches.add(bmp);
			return bmp;
		}
	}

	/**
	 * Recycles every cached bitmap and empties the list, so getBmp creates new ones on its next
	 * calls.
	 */
	public static void resetCaches() {
		synchronized (GLText.class) {
			for (Bitmap bmp : caches) {
				bmp.recycle();
			}

			caches.clear();
		}
	}

	public GLText(int textWidth, int textHeight) {
		this(textWidth, textHeight, 0, 0);
	}

	public GLText(int textWidth, int textHeight, int x, int y) {
		this(textWidth, textHeight, ScaleType.FitScreen);

		// The position and the hit rectangle go through Scale per axis, matching FitScreen
		// scaling.
		this._x = Scale.getX(x);
		this._y = Scale.getY(y);
		_rect.left = _x;
		_rect.right = _x + Scale.getX(textWidth);
		_rect.top = _y;
		_rect.bottom = _y + Scale.getY(textHeight);
	}

	public GLText(int textWidth, int textHeight, ScaleType scaleType) {

		mTextWidth = textWidth;
		mTextHeight = textHeight;
		_scaleType = scaleType;

		// Each dimension doubles from 2 until it reaches the text size; a size of 0, 1 or 2 stays
		// at 2.
		mWrapWidth = 2;
		mWrapHeight = 2;
		_shadowL = 0;
		while (mWrapWidth < mTextWidth) {
			mWrapWidth *= 2;
		}
		while (mWrapHeight < mTextHeight) {
			mWrapHeight *= 2;
		}

		bmp = getBmp(mWrapWidth, mWrapHeight);

		textureId = nextTextureId;
		nextTextureId++;
		// reset restores paint defaults and clears the text. It sets the typeface to null, which
		// is why the default typeface is applied afterward.
		reset();

		textureInit();
		textManage.add(this);
		if (_defaultTypeface != null) {
			mPaint.setTypeface(_defaultTypeface);
		}
	}

	public GLText(byte[] bitmapByteArray) {
		_isBitmap = true;
		_bitmapByteArray = bitmapByteArray;
		// The image is decoded here only to learn its size. drawBitmap decodes the bytes again on
		// each render, so only the byte array is kept.
		needDrawBmp = BitmapFactory.decodeByteArray(_bitmapByteArray, 0, _bitmapByteArray.length);
		mTextWidth = needDrawBmp.getWidth();
		mTextHeight = needDrawBmp.getHeight();
		mWrapWidth = 2;
		mWrapHeight = 2;
		while (mWrapWidth < mTextWidth) {
			mWrapWidth *= 2;
		}
		while (mWrapHeight < mTextHeight) {
			mWrapHeight *= 2;
		}
		
		needDrawBmp.recycle();
		// Unlike the text constructor, this path creates its own bitmap instead of sharing one
		// from the cache.
		bmp = Bitmap.createBitmap(mWrapWidth, mWrapHeight, Bitmap.Config.ARGB_8888);

		textureId = nextTextureId;
		nextTextureId++;
		_isLoaded = false;
		// Images built from bytes always use KeepRatio scaling.
		_scaleType = ScaleType.KeepRatio;
		textureInit();
		textManage.add(this);
	}

	public GLText addText(String str) {
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// Line height is the font's ascent-to-descent span, rounded up, plus the extra line space.
		mFontHeight = (int) (Math.ceil(fm.descent - fm.ascent) + mLineSpace);

		int size = str.length();
		int i = 0;
		// offset is the width of the current piece, built from rounded-up character widths. _drawX
		// carries the width already used on this line by earlier addText calls, so consecutive
		// calls continue the same line.
		int offset = 0;
		int spaceOffset = 0;
		int spacePos = 0;
		int lineStart = 0;
		char letter;
		while (i < size) {
			letter = str.charAt(i);
			float[] widths = new float[1];
			mPaint.getTextWidths(String.valueOf(letter), widths);
			// A newline closes the current piece at this point; the newline character itself is
			// not stored.
			if (letter == '\n') {
				addSingleText(str.substring(lineStart, i), offset, mFontHeight, mLineNum);
				mLineNum++;
				_drawX = 0;
				spacePos = 0;
				lineStart = i + 1;
				offset = 0;
			} else {
				if (letter == ' ') {
					spaceOffset = offset;
					spacePos = i;
				}
				offset += Math.ceil(widths[0]);
				// For example, with a width of 100, 10-pixel characters and "aaa bbbbbbbb", the
				// overflow comes at i = 10. The last space is at index 3, so "aaa" is emitted with
				// width 30 and scanning resumes at index 4. A space at index 0 counts as no space.
				if (offset + _drawX > mTextWidth) {
					// wrap at the last space if there is one, otherwise before the current letter
					if (spacePos != 0) {
						addSingleText(str.substring(lineStart, spacePos), spaceOffset, mFontHeight, mLineNum);
						lineStart = spacePos + 1;
						// Setting i to the space position makes i++ restart the scan just after
						// the space.
						i = spacePos;
					} else {
						addSingleText(str.substring(lineStart, i), offset - (int) Math.ceil(widths[0]),
								mFontHeight, mLineNum);
						lineStart = i;
						// Stepping back one makes the letter that overflowed the first letter of
						// the next line.
						i--;
					}
					mLineNum++;
					_drawX = 0;
					spacePos = 0;
					offset = 0;
				} else if (i == size - 1) {
					addSingleText(str.substring(lineStart, size), offset, mFontHeight, mLineNum);
					_drawX += offset;
					offset = 0;
				}
			}
			i++;
		}
		return this;
	}

	private void addSingleText(String str, float offset, float fontHeight, int lineNum) {
		// GLSingleText objects left from before a resetText are overwritten in place rather than
		// reallocated.
		if (strList.size() > _strSize) {
			strList.get(_strSize).reset(mPaint, str, offset, fontHeight, lineNum);
		} else {
			strList.add(new GLSingleText(mPaint, str, offset, fontHeight, lineNum));
		}
		_strSize++;
	}

	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}

	private void textureInit() {
		// 32 bytes hold four vertices of two texture floats, and 48 bytes hold four vertices of
		// three position floats. These sizes match the 2 and 3 components passed to the GL pointer
		// calls in draw.
		textureBytes = ByteUtil.byteBuffer(32);
		verticesBytes = ByteUtil.byteBuffer(48);
		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
		textureBuffer = ByteUtil.asFloatBuffer(textureBytes);

		// texture
		float[] t = BoundUtil.setTextureArray(0f, mTextWidth, 0f, mTextHeight, mWrapWidth, mWrapHeight);
		textureBuffer.put(t);
		textureBuffer.position(0);

		BmpScaler scale = BmpScaler.INSTANCE;

		// Vertex size scales the text size through BmpScaler according to this instance's scale
		// type.
		float[] v = BoundUtil.setVertexArray(0f, scale.scaleX(mTextWidth, _scaleType), scale.scaleY(mTextHeight, _scaleType), 0f);
		verticesBuffer.put(v);
		verticesBuffer.position(0);
	}

	/**
	 * Only instances still held elsewhere remain in the weak set, so only those are marked for
	 * re-upload.
	 */
	public static void resetAllLoadState() {
		for (GLText text : textManage) {
			text.resetLoad();
		}
	}

	public void resetLoad() {
		_isLoaded = false;
	}

	public void draw(GL10 gl) {
		// Rendering and upload happen lazily, on the thread that calls draw. Once uploaded, later
		// draws only bind and draw.
		if (!_isLoaded) {
			drawText();
			bindTexture(gl);
		}
		gl.glPushMatrix();

		gl.glTranslatef(_x, _y, 0);

		// Uses the same offset name as bindTexture.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId + TEXTURE_ID);

		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
		// Six indices from indicesBytes form the quad as two triangles.
		gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indicesBytes);
		gl.glPopMatrix();
	}

	public float getHeight() {
		// FitScreen scales each axis separately; every other scale type uses Scale.getMin.
		return _scaleType == ScaleType.FitScreen ? Scale.getY(mTextHeight) : Scale.getMin(mTextHeight);
	}

	public float getWidth() {
		return _scaleType == ScaleType.FitScreen ? Scale.getX(mTextWidth) : Scale.getMin(mTextWidth);
	}

	/**
	 * Restores style defaults and clears the text. resetText alone clears the text but keeps the
	 * style.
	 */
	public void reset() {
		bgColor = Color.TRANSPARENT;
		mPaint.setTextSize(FONTSIZE);
		mPaint.setColor(Color.WHITE);
		mPaint.setFakeBoldText(IS_BOLD);
		mPaint.setAntiAlias(IS_ANTIALIAS);
		mPaint.setAlpha(ALPHA);
		mPaint.setTypeface(null);
		mPaint.setShadowLayer(0.0f, 0.0f, 0.0f, Color.BLACK);
		mPaint.setTextSkewX(0.0f);
		_align = AlignType.Left;
		showLine = 0;
		resetText();
	}

	public void resetText() {
		// Only the count is cleared, so strList entries stay available for reuse. The cleared load
		// flag makes the next draw render again.
		_strSize = 0;
		_isLoaded = false;
		_drawX = 0;
		_drawY = 0;
		mFontHeight = 0;
		mLineNum = 0;
	}

	public GLText setAligh(AlignType align) {
		this._align = align;
		return this;
	}

	public GLText setAlpha(float alpha) {
		// For example, 1.2 gives 306, clamped to 255, and -0.1 gives -25, clamped to 0.
		int alpha_i = (int) (alpha * 255);
		alpha_i = alpha_i > 255 ? 255 : alpha_i;
		alpha_i = alpha_i < 0 ? 0 : alpha_i;
		mPaint.setAlpha(alpha_i);
		return this;
	}

	public GLText setAntiAlias(boolean isAntiAlias) {
		mPaint.setAntiAlias(isAntiAlias);
		return this;
	}

	public GLText setBgColor(int color) {
		bgColor = color;
		return this;
	}

	public GLText setBold(boolean isBold) {
		mPaint.setFakeBoldText(isBold);
		return this;
	}

	public GLText setFont(String path) {

		Typeface tf = null;
		if (path == null) {
			// A null path selects the platform default typeface.
			tf = Typeface.DEFAULT;
		} else {
			tf = Typeface.createFromAsset(GlobalSession.getAssetMgr(), path);
		}
		mPaint.setTypeface(tf);
		return this;
	}

	public GLText setFontColor(int color) {
		mPaint.setColor(color);
		return this;
	}

	public GLText setFontSize(int size) {
		mPaint.setTextSize(size);
		return this;
	}

	public GLText setLineSpace(int lineSpace) {
		this.mLineSpace = lineSpace;
		return this;
	}

	public GLText setShadow(boolean hasShadow) {
		if (hasShadow) {
			mPaint.setShadowLayer(2.0f, 1.0f, 2.0f, Color.BLACK);
			// Right-aligned lines move 3 pixels left to leave room for this shadow.
			_shadowL = 3;
		} else {
			mPaint.setShadowLayer(0.0f, 0.0f, 0.0f, Color.BLACK);
			_shadowL = 0;
		}
		return this;
	}

	public GLText setShadowLayer(float radius, float dx, float dy, int color) {
		mPaint.setShadowLayer(radius, dx, dy, color);
		// The radius, truncated to an int, becomes the right-alignment margin.
		_shadowL = (int) radius;
		return this;
	}

	public GLText setShowLine(int showLine) {
		this.showLine = showLine;
		return this;
	}

	public GLText setSkew(boolean isSkew) {
		if (isSkew) {
			// A negative skew slants the glyphs to the right.
			mPaint.setTextSkewX(-0.3f);
		} else {
			mPaint.setTextSkewX(0.0f);
		}
		return this;
	}

	public static void setDefaultTypeface(String path) {
		// Affects only GLText objects created afterward through the size-based constructors.
		_defaultTypeface = Typeface.createFromAsset(GlobalSession.getAssetMgr(), path);
	}

	private void bindTexture(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId + TEXTURE_ID);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Uploads the whole wrapped bitmap as mipmap level 0, then marks the instance as loaded.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
		_isLoaded = true;
	}

	private void drawBitmap() {
		bmp.eraseColor(Color.TRANSPARENT);
		Canvas canvas = new Canvas(bmp);
		needDrawBmp = BitmapFactory.decodeByteArray(_bitmapByteArray, 0, _bitmapByteArray.length);

		canvas.drawBitmap(needDrawBmp, 0, 0, null);
		// Each render decodes the image fresh and recycles it after copying it into bmp.
		needDrawBmp.recycle();
	}

	private void drawText() {
		if (_isBitmap) {
			drawBitmap();
			return;
		}
		// The background color fills the whole wrapped bitmap, including the area outside the
		// text.
		bmp.eraseColor(bgColor);

		Canvas canvas = new Canvas(bmp);
		_drawY = 0;

		int drawLineNum = mLineNum;
		if (showLine > 0 && showLine < drawLineNum + 1) {
			drawLineNum = showLine - 1;
		}
		for (int j = 0; j <= drawLineNum; j++) {
			float offset = 0;
			float maxHeight = 0;
			// Pieces are stored in line order, so the scan stops at the first piece of a later
			// line.
			for (int i = 0; i < _strSize; i++) {
				if (strList.get(i).lineID == j) {
					if (strList.get(i).sHeight > maxHeight) {
						maxHeight = strList.get(i).sHeight;
					}
					offset += strList.get(i).sWidth;
				}
				if (strList.get(i).lineID > j) {
					break;
				}
			}
			// A line with no pieces ends drawing for that line and every line after it.
			if (maxHeight == 0) {
				return;
			}

			// This is half the free width; for example, width 200 with a 120-wide line gives 40.
			// Center alignment starts at 40, and right alignment starts at 80 minus _shadowL.
			offset = (mTextWidth - offset) / 2;
			if (_align == AlignType.CENTER) {
				_drawX = offset;
			} else if (_align == AlignType.Right) {
				_drawX = 2 * offset - _shadowL;
			} else {
				_drawX = 0;
			}
			// y is a baseline that advances by the tallest piece before the line is drawn.
			_drawY += maxHeight;
			for (int i = 0; i < _strSize; i++) {
				if (strList.get(i).lineID == j) {
					canvas.drawText(strList.get(i).getText(), _drawX, _drawY, strList.get(i).getPaint());
					_drawX += strList.get(i).sWidth;
				}
				if (strList.get(i).lineID > j) {
					break;
				}
			}
		}
	}
}
