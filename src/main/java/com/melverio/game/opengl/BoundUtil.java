/*
 * Turns rectangle bounds into flat quad arrays: 8 texture coordinates divided by the texture's
 * wrap size, and 12 vertex coordinates with z set to 0. Both flag tables list the corners in the
 * same order (left-top, left-bottom, right-bottom, right-top), so the texture entries and vertex
 * entries match corner by corner. Each variant either fills a caller's array or allocates one of
 * the right length.
 */
package com.melverio.game.opengl;

public class BoundUtil {

	private static final int Z = 0;
	private static final int LEFT = 1;
	private static final int RIGHT = 2;
	private static final int TOP = 3;
	private static final int BOTTOM = 4;

	/**
	 * Maps each of the 12 vertex slots, three per corner as x, y, z, to the bound it copies.
	 */
	private static final int[] VERTEX_BOUNDS_FLAG;

	private static final int[] TEXTURE_BOUNDS_FLAG = { LEFT, TOP, LEFT, BOTTOM,
			RIGHT, BOTTOM, RIGHT, TOP };

	static {
		VERTEX_BOUNDS_FLAG = new int[12];
		VERTEX_BOUNDS_FLAG[0] = LEFT;
		VERTEX_BOUNDS_FLAG[1] = TOP;
		VERTEX_BOUNDS_FLAG[2] = Z;

		VERTEX_BOUNDS_FLAG[3] = LEFT;
		VERTEX_BOUNDS_FLAG[4] = BOTTOM;
		VERTEX_BOUNDS_FLAG[5] = Z;

		VERTEX_BOUNDS_FLAG[6] = RIGHT;
		VERTEX_BOUNDS_FLAG[7] = BOTTOM;
		VERTEX_BOUNDS_FLAG[8] = Z;

		VERTEX_BOUNDS_FLAG[9] = RIGHT;
		VERTEX_BOUNDS_FLAG[10] = TOP;
		VERTEX_BOUNDS_FLAG[11] = Z;
	}

	public static void setTextureArray(float left, float right, float top,
			float bottom, float wrapWidth, float wrapHeight, float[] output) {
		// Pixel bounds become 0..1 coordinates; left 32 with wrapWidth 128 gives 0.25.
		float textureLeft = left / wrapWidth;
		float textureRight = right / wrapWidth;
		float textureTop = top / wrapHeight;
		float textureBottom = bottom / wrapHeight;

		for (int i = 0; i < TEXTURE_BOUNDS_FLAG.length; i++) {
			switch (TEXTURE_BOUNDS_FLAG[i]) {
			case LEFT:
				output[i] = textureLeft;
				break;
			case RIGHT:
				output[i] = textureRight;
				break;
			case TOP:
				output[i] = textureTop;
				break;
			case BOTTOM:
				output[i] = textureBottom;
				break;
			// Not reached, since the table holds only LEFT, RIGHT, TOP and BOTTOM.
			default:
				break;
			}
		}
	}

	/**
	 * Allocating form, for callers that keep the array; the void form lets callers reuse one
	 * array.
	 */
	public static float[] setTextureArray(float left, float right, float top,
			float bottom, float wrapWidth, float wrapHeight) {

		float[] vertices = new float[TEXTURE_BOUNDS_FLAG.length];

		setTextureArray(left, right, top, bottom, wrapWidth, wrapHeight,
				vertices);

		return vertices;
	}

	public static void setVertexArray(float left, float right, float top,
			float bottom, float[] output) {

		for (int i = 0; i < VERTEX_BOUNDS_FLAG.length; i++) {
			switch (VERTEX_BOUNDS_FLAG[i]) {
			case Z:
				// Quads lie flat in the z = 0 plane.
				output[i] = 0;
				break;
			case LEFT:
				output[i] = left;
				break;
			case RIGHT:
				output[i] = right;
				break;
			case TOP:
				output[i] = top;
				break;
			case BOTTOM:
				output[i] = bottom;
				break;
			default:
				break;
			}
		}
	}

	public static float[] setVertexArray(float left, float right, float top,
			float bottom) {

		float[] vertices = new float[VERTEX_BOUNDS_FLAG.length];

		setVertexArray(left, right, top, bottom, vertices);

		return vertices;
	}

}
