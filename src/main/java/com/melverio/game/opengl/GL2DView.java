/*
 * Hosts the game's GL rendering, with the view acting as its own renderer, so bindGame must run
 * before the surface starts. onSurfaceCreated sets fixed GL state and initialises the textures,
 * and onSurfaceChanged records the pixel size. Each frame, onDrawFrame clears the screen, sets a
 * pixel-unit projection, lets the game draw and then calls the texture set's loadInIdle.
 */
package com.melverio.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.melverio.game.global.GlobalParam;
import com.melverio.game.layout.Screen;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GameActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer {

	private AbstractGLTextures _textures;
	private AbstractGame _game;

	private float _width = 0;
	private float _height = 0;

	public GL2DView(Context context) {
		super(context);
	}

	public GL2DView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindGame(AbstractGame game, AbstractGLTextures textures) {
		_game = game;
		_textures = textures;
		// A GLSurfaceView accepts setRenderer only once, which is why rebindGame swaps the game
		// and textures without calling it.
		setRenderer(this);
		setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}

	@Override
	public void onDrawFrame(GL10 gl) {

		gl.glClearDepthf(1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		// The ortho box is loaded into the modelview matrix while the projection stays identity;
		// one unit maps to one pixel, with the origin at the bottom-left.
		gl.glOrthof(0, _width, 0, _height, -1f, 1f);

		_game.drawFrame(gl);

		_textures.loadInIdle(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		_width = width;
		_height = height;

		gl.glViewport(0, 0, width, height);

		// Screen bounds change only for landscape sizes. The game resets only when setBounds
		// reports true and GlobalParam.GLResetFlag is set.
		if (width > height) {
			if (Screen.CURRENT_SCREEN.setBounds(width, height)) {
				if (GlobalParam.GLResetFlag) {
					GameActivity.resetGame();
				}
			}
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearDepthf(1.0f);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE with one-minus-source-alpha is the blend for premultiplied-alpha colours.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearColor(0, 0, 0, 0);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_POLYGON_SMOOTH_HINT);
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		_textures.initTextures(getResources(), gl);

		GLText.resetAllLoadState();
	}

	public void rebindGame(AbstractGame game, AbstractGLTextures textures) {
		_game = game;
		_textures = textures;
	}
}
