/*
 * Stand-in for the device's OpenGL ES 1.0 renderer (javax.microedition.khronos.opengles.GL10), for tests and the
 * device stand-in: nothing is drawn. glGenTextures hands out names 1, 2, 3...; each glDrawElements/glDrawArrays
 * adds to draws the bound texture, the texture coordinates of the vertices it uses and the current translation
 * (glTranslatef/glScalef under glPushMatrix/glPopMatrix/glLoadIdentity). Every other call does nothing.
 */
package com.melverio.stub;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL10 implements GL10 {

	public static class Draw {
		public final int texture;
		public final float[] texCoords;
		public final float tx, ty;

		Draw(int texture, float[] texCoords, float tx, float ty) {
			this.texture = texture;
			this.texCoords = texCoords;
			this.tx = tx;
			this.ty = ty;
		}
	}

	public final List<Draw> draws = new ArrayList<Draw>();

	private int _nextName = 1;
	private int _bound;
	private FloatBuffer _texCoords;
	// current matrix: scale then translation, {sx, sy, tx, ty}
	private float[] _m = { 1, 1, 0, 0 };
	private final ArrayDeque<float[]> _stack = new ArrayDeque<float[]>();

	public void clear() {
		draws.clear();
	}

	private void record(int vertices) {
		float[] t = new float[vertices * 2];
		FloatBuffer b = _texCoords.duplicate();
		b.get(t, 0, Math.min(t.length, b.remaining()));
		draws.add(new Draw(_bound, t, _m[2], _m[3]));
	}

	public void glBindTexture(int a, int b) { _bound = b; }
	public void glGenTextures(int a, int[] b, int c) { for (int i = 0; i < a; i++) b[c + i] = _nextName++; }
	public void glGenTextures(int a, IntBuffer b) { for (int i = 0; i < a; i++) b.put(b.position() + i, _nextName++); }
	public void glTexCoordPointer(int a, int b, int c, Buffer d) {
		_texCoords = d instanceof ByteBuffer ? ((ByteBuffer) d).duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer() : (FloatBuffer) d;
	}
	public void glDrawArrays(int a, int b, int c) { record(b + c); }
	public void glDrawElements(int a, int b, int c, Buffer d) {
		ShortBuffer s = d instanceof ShortBuffer ? (ShortBuffer) d : ((ByteBuffer) d).duplicate().order(ByteOrder.nativeOrder()).asShortBuffer();
		int max = -1;
		for (int i = 0; i < b; i++) max = Math.max(max, s.get(i));
		record(max + 1);
	}
	public void glTranslatef(float a, float b, float c) { _m[2] += _m[0] * a; _m[3] += _m[1] * b; }
	public void glScalef(float a, float b, float c) { _m[0] *= a; _m[1] *= b; }
	public void glPushMatrix() { _stack.push(_m.clone()); }
	public void glPopMatrix() { _m = _stack.pop(); }
	public void glLoadIdentity() { _m = new float[] { 1, 1, 0, 0 }; }

	public void glActiveTexture(int a) {}
	public void glAlphaFunc(int a, float b) {}
	public void glAlphaFuncx(int a, int b) {}
	public void glBlendFunc(int a, int b) {}
	public void glClear(int a) {}
	public void glClearColor(float a, float b, float c, float d) {}
	public void glClearColorx(int a, int b, int c, int d) {}
	public void glClearDepthf(float a) {}
	public void glClearDepthx(int a) {}
	public void glClearStencil(int a) {}
	public void glClientActiveTexture(int a) {}
	public void glColor4f(float a, float b, float c, float d) {}
	public void glColor4x(int a, int b, int c, int d) {}
	public void glColorMask(boolean a, boolean b, boolean c, boolean d) {}
	public void glColorPointer(int a, int b, int c, Buffer d) {}
	public void glCompressedTexImage2D(int a, int b, int c, int d, int e, int f, int g, Buffer h) {}
	public void glCompressedTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
	public void glCopyTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {}
	public void glCopyTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {}
	public void glCullFace(int a) {}
	public void glDeleteTextures(int a, int[] b, int c) {}
	public void glDeleteTextures(int a, IntBuffer b) {}
	public void glDepthFunc(int a) {}
	public void glDepthMask(boolean a) {}
	public void glDepthRangef(float a, float b) {}
	public void glDepthRangex(int a, int b) {}
	public void glDisable(int a) {}
	public void glDisableClientState(int a) {}
	public void glEnable(int a) {}
	public void glEnableClientState(int a) {}
	public void glFinish() {}
	public void glFlush() {}
	public void glFogf(int a, float b) {}
	public void glFogfv(int a, float[] b, int c) {}
	public void glFogfv(int a, FloatBuffer b) {}
	public void glFogx(int a, int b) {}
	public void glFogxv(int a, int[] b, int c) {}
	public void glFogxv(int a, IntBuffer b) {}
	public void glFrontFace(int a) {}
	public void glFrustumf(float a, float b, float c, float d, float e, float f) {}
	public void glFrustumx(int a, int b, int c, int d, int e, int f) {}
	public int glGetError() { return 0; }
	public void glGetIntegerv(int a, int[] b, int c) {}
	public void glGetIntegerv(int a, IntBuffer b) {}
	public String glGetString(int a) { return ""; }
	public void glHint(int a, int b) {}
	public void glLightModelf(int a, float b) {}
	public void glLightModelfv(int a, float[] b, int c) {}
	public void glLightModelfv(int a, FloatBuffer b) {}
	public void glLightModelx(int a, int b) {}
	public void glLightModelxv(int a, int[] b, int c) {}
	public void glLightModelxv(int a, IntBuffer b) {}
	public void glLightf(int a, int b, float c) {}
	public void glLightfv(int a, int b, float[] c, int d) {}
	public void glLightfv(int a, int b, FloatBuffer c) {}
	public void glLightx(int a, int b, int c) {}
	public void glLightxv(int a, int b, int[] c, int d) {}
	public void glLightxv(int a, int b, IntBuffer c) {}
	public void glLineWidth(float a) {}
	public void glLineWidthx(int a) {}
	public void glLoadMatrixf(float[] a, int b) {}
	public void glLoadMatrixf(FloatBuffer a) {}
	public void glLoadMatrixx(int[] a, int b) {}
	public void glLoadMatrixx(IntBuffer a) {}
	public void glLogicOp(int a) {}
	public void glMaterialf(int a, int b, float c) {}
	public void glMaterialfv(int a, int b, float[] c, int d) {}
	public void glMaterialfv(int a, int b, FloatBuffer c) {}
	public void glMaterialx(int a, int b, int c) {}
	public void glMaterialxv(int a, int b, int[] c, int d) {}
	public void glMaterialxv(int a, int b, IntBuffer c) {}
	public void glMatrixMode(int a) {}
	public void glMultMatrixf(float[] a, int b) {}
	public void glMultMatrixf(FloatBuffer a) {}
	public void glMultMatrixx(int[] a, int b) {}
	public void glMultMatrixx(IntBuffer a) {}
	public void glMultiTexCoord4f(int a, float b, float c, float d, float e) {}
	public void glMultiTexCoord4x(int a, int b, int c, int d, int e) {}
	public void glNormal3f(float a, float b, float c) {}
	public void glNormal3x(int a, int b, int c) {}
	public void glNormalPointer(int a, int b, Buffer c) {}
	public void glOrthof(float a, float b, float c, float d, float e, float f) {}
	public void glOrthox(int a, int b, int c, int d, int e, int f) {}
	public void glPixelStorei(int a, int b) {}
	public void glPointSize(float a) {}
	public void glPointSizex(int a) {}
	public void glPolygonOffset(float a, float b) {}
	public void glPolygonOffsetx(int a, int b) {}
	public void glReadPixels(int a, int b, int c, int d, int e, int f, Buffer g) {}
	public void glRotatef(float a, float b, float c, float d) {}
	public void glRotatex(int a, int b, int c, int d) {}
	public void glSampleCoverage(float a, boolean b) {}
	public void glSampleCoveragex(int a, boolean b) {}
	public void glScalex(int a, int b, int c) {}
	public void glScissor(int a, int b, int c, int d) {}
	public void glShadeModel(int a) {}
	public void glStencilFunc(int a, int b, int c) {}
	public void glStencilMask(int a) {}
	public void glStencilOp(int a, int b, int c) {}
	public void glTexEnvf(int a, int b, float c) {}
	public void glTexEnvfv(int a, int b, float[] c, int d) {}
	public void glTexEnvfv(int a, int b, FloatBuffer c) {}
	public void glTexEnvx(int a, int b, int c) {}
	public void glTexEnvxv(int a, int b, int[] c, int d) {}
	public void glTexEnvxv(int a, int b, IntBuffer c) {}
	public void glTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
	public void glTexParameterf(int a, int b, float c) {}
	public void glTexParameterx(int a, int b, int c) {}
	public void glTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
	public void glTranslatex(int a, int b, int c) {}
	public void glVertexPointer(int a, int b, int c, Buffer d) {}
	public void glViewport(int a, int b, int c, int d) {}
}
