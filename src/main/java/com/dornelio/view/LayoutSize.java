/*
 * Holds a rectangle drawn for one screen and rescales it to Screen.CURRENT_SCREEN when a
 * LayoutSize is built. HEAD, CENTER and TAIL are negative markers for left or top that skip
 * scaling and are resolved against the current screen's width or height by getLeft and getTop.
 * CURRENT_SCREEN must be set before any LayoutSize is created.
 */
package com.dornelio.view;

public class LayoutSize {
	public static final int HEAD = -3;
	public static final int CENTER = -1;
	public static final int TAIL = -2;
	
	
	public static class Data {
		private Screen _screen;

		private int _left;
		private int _top;
		private int _width;
		private int _height;
		
		private float _parentWidth;
		private float _parentHeight;

		/**
		 * A parent size of -1 means no parent; after scaling it stays negative, so placement falls
		 * back to the screen size.
		 */
		public Data(Screen screen, int left, int top, int width, int height) {
			this(screen, left, top, width, height, -1, -1);
		}

		
		public Data(Screen screen, int left, int top, int width,
				int height, int parentWidth, int parentHeight) {
			this._screen = screen;
			this._left = left;
			this._top = top;
			this._width = width;
			this._height = height;
			this._parentHeight = parentHeight;
			this._parentWidth = parentWidth;
		}
		
		/**
		 * Uses the smaller of the two axis ratios so the rectangle keeps its proportions. Offsets
		 * keep the same fraction of free space, not the same ratio. Example: WVGA 480x800 to
		 * 720x1280 gives scale 1.5; width 180 becomes 270 and parent width 800 becomes 1200; left
		 * 95 becomes (1200-270)*(95/(800-180)), about 142.5, truncated to 142.
		 */
		public Data(Screen screen, Data data) {
			this._screen = screen;
			
			float scaleX = _screen.getWidth()*1f/data._screen.getWidth();
			float scaleY = _screen.getHeight()*1f/data._screen.getHeight();
			
			float scale = Math.min(scaleX, scaleY);
			
			this._width = (int)(data._width * scale);
			this._height = (int)(data._height * scale);
			this._parentWidth = data._parentWidth * scale;
			this._parentHeight = data._parentHeight * scale;
			
			// Negative lefts are position markers, copied unchanged so getLeft can resolve them
			// later.
			if (data._left < 0) {
				this._left = data._left;
			} else {
				float parentWidth = _parentWidth < 0 ? screen.getWidth() : _parentWidth;
				float oParentWidth = data._parentWidth < 0? data._screen.getWidth() : data._parentWidth;
				this._left = (int)((parentWidth - this._width) * (data._left/(oParentWidth - data._width)));
			}
			
			if (data._top < 0) {
				this._top = data._top;
			} else {
				float parentHeight = _parentHeight < 0 ? screen.getHeight() : _parentHeight;
				float oParentHeight = data._parentHeight < 0? data._screen.getHeight() : data._parentHeight;
				this._top = (int)((parentHeight - this._height) * (data._top/(oParentHeight - data._height)));
			}
		}
	}

	private Data _currentData;

	public LayoutSize(Data d) {
		_currentData = new Data(Screen.CURRENT_SCREEN, d);
	}

	public static LayoutSize getFullSize() {
		Screen s = Screen.CURRENT_SCREEN;
		return new LayoutSize(new Data(s, 0, 0, s.getWidth(), s.getHeight()));
	}

	public int getHeight() {
		return _currentData._height;
	}

	/**
	 * Marker values are measured against the full current screen width, not the parent width. For
	 * example, CENTER with width 270 on a 720 wide screen gives 225.
	 */
	public int getLeft() {
		int left = 0;
		int w = _currentData._screen.getWidth();
		switch (_currentData._left) {
		case HEAD:
			left = 0;
			break;
		case TAIL:
			left = w - _currentData._width;
			break;
		case CENTER:
			left = (w - _currentData._width) / 2;
			break;
		default:
			left = _currentData._left;
		}
		return left;
	}

	public int getTop() {
		int top = 0;
		int h = _currentData._screen.getHeight();
		switch (_currentData._top) {
		case HEAD:
			top = 0;
			break;
		case TAIL:
			top = h - _currentData._height;
			break;
		case CENTER:
			top = (h - _currentData._height) / 2;
			break;
		default:
			top = _currentData._top;
		}
		return top;
	}

	public int getWidth() {
		return _currentData._width;
	}

}
