package com.melverio.game.opengl;

import java.nio.ByteBuffer;

public class BitmapConstants {

	// two triangles over the 4 vertices of a quad in BoundUtil order
	protected static final short[] INDEX_ARRAY = { 0, 1, 2, 0, 2, 3 };

	protected static final ByteBuffer indicesBytes = ByteUtil.byteBuffer(12);

	static {
		ByteUtil.asShortBuffer(indicesBytes).put(INDEX_ARRAY);
	}
}
