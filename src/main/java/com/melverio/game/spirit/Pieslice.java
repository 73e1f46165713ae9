/*
 * Builds a triangle fan once in the constructor: a centre vertex, then n + 1 rim vertices running
 * clockwise from twelve o'clock. Texture coordinates come from the ellipse inscribed in the
 * texture rectangle. setShowPersent sets how many segments are shown. draw renders only those
 * segments and does nothing at zero.
 */
package com.melverio.game.spirit;

import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.ByteUtil;
import com.melverio.game.opengl.Texture;
import com.melverio.game.opengl.scale.ScaleType;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/*
 * a round texture shown as a pie around the current origin: per/1000 of it, clockwise from twelve o'clock
 */
public class Pieslice {

	private Texture _texture;
	private int _n;
	private int _count;
	private FloatBuffer _textureBuffer;
	private FloatBuffer _verticesBuffer;

	// n: segments of the whole circle
	public Pieslice(AbstractGLTextures textures, int textureIndex, int n) {
		_texture = textures.getGLTexture(textureIndex);
		_n = n;
		// Holds n + 2 points: the centre plus n + 1 rim points, the last of which repeats the
		// first to close the full circle.
		_textureBuffer = ByteUtil.floatBuffer((n + 2) * 2);
		_verticesBuffer = ByteUtil.floatBuffer((n + 2) * 3);

		// BoundUtil order: [0],[1] = left, top; [4],[5] = right, bottom
		float[] t = _texture.getTextureArray();
		float[] v = _texture.getVertexArray(ScaleType.KeepRatio);
		float cu = (t[0] + t[4]) / 2, cv = (t[1] + t[5]) / 2;
		float ru = (t[4] - t[0]) / 2, rv = (t[5] - t[1]) / 2;
		// The radii are half the KeepRatio-scaled width and height, so the pie keeps the texture's
		// aspect.
		float rx = (v[6] - v[0]) / 2, ry = (v[1] - v[4]) / 2;

		_textureBuffer.put(cu).put(cv);
		_verticesBuffer.put(0).put(0).put(0);
		for (int i = 0; i <= n; i++) {
			// i = 0 points straight up (pi/2), and growing i lowers the angle, so the points go
			// clockwise. With n = 4 they run up, right, down, left, up.
			double a = Math.PI / 2 - 2 * Math.PI * i / n;
			float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
			// texture v grows downwards
			_textureBuffer.put(cu + ru * cos).put(cv - rv * sin);
			_verticesBuffer.put(rx * cos).put(ry * sin).put(0);
		}
		_textureBuffer.position(0);
		_verticesBuffer.position(0);
	}

	public void draw(GL10 gl) {
		if (_count == 0)
			return;
		_texture.ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.getTextureId());
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, _textureBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, _verticesBuffer);
		// _count segments need _count + 2 fan vertices: the centre plus _count + 1 rim points.
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, _count + 2);
	}

	// per: 0..1000
	public void setShowPersent(int per) {
		// Integer division rounds down: with n = 60, per 525 gives 31 segments, and per 1000 gives
		// all 60.
		_count = per * _n / 1000;
	}
}
