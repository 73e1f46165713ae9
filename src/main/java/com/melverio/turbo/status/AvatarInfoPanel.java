/*
 * Shows the avatar picked by the integer type: its name image, an animated running sprite and
 * intro text. setType only records the choice; the next update loads the matching resources and
 * then advances the animation, so setType and one update must come before the first draw, which
 * would otherwise meet null bitmaps.
 */
package com.melverio.turbo.status;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.Game;
import com.melverio.turbo.data.AvatarIntroTxt;
import com.melverio.turbo.resource.pic.NameRes;
import com.melverio.turbo.resource.pic.PlayerRes;

import javax.microedition.khronos.opengles.GL10;

public class AvatarInfoPanel extends AbstractInfoPanel {

	private Bitmap _name;
	private BitmapSeriesDiff _runKid;
	/**
	 * Set by setType and cleared once resources are loaded, so each type change costs one reload.
	 */
	private boolean _needSet = false;
	private GLText _info = new GLText(220, 190).setFont("normal.ttf").setFontSize(20).setBold(true);

	private boolean _isLock;

	public AvatarInfoPanel() {

	}

	@Override
	public boolean touch(CustomMotionEvent event) {
		return false;
	}

	private void setTypeInUpdate() {
		if (_needSet) {
			_name = NameRes.avatarName[_type];
			// Type 0 uses the blue boy run frames; every other type falls through to the red girl
			// frames.
			if (_type == 0) {
				_runKid = PlayerRes.getRunPic(PlayerRes.BOY_BLUE);
			} else {
				_runKid = PlayerRes.getRunPic(PlayerRes.GIRL_RED);
			}

			_info.resetText();
			_info.addText(AvatarIntroTxt.get(_type));
			_needSet = false;
		}
	}

	@Override
	public void update() {
		setTypeInUpdate();
		// The frame index is game time divided by 100, so the animation steps once per 100 time
		// units; time 2350 gives frame 23.
		_runKid.setFrame((int) (Game.getGameTime() / 100));
	}

	@Override
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(660) - _name.getWidth() / 2, Scale
				.getY(365) - _name.getHeight() / 2, 0);

		_name.draw(gl);

		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(660), Scale.getY(280), 0);
		gl.glScalef(1.1f, 1.1f, 0);
		gl.glTranslatef(-_runKid.getWidth() / 2, -_runKid.getHeight() / 2, 0);
		// A locked avatar is drawn as a black silhouette; the colour goes back to white right
		// after so later draws are not tinted.
		if (_isLock) {
			gl.glColor4f(0, 0, 0, 1);
		}
		_runKid.draw(gl);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scale.getX(660) - _info.getWidth() / 2, Scale
				.getY(200) - _info.getHeight(), 0);
		_info.draw(gl);
		gl.glPopMatrix();

	}

	@Override
	public void setType(int type, boolean isLock) {
		_type = type;
		_isLock = isLock;
		_needSet = true;
	}

}
