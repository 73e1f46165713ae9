/*
 * Holds the objective rows and their star flags for the pre-race panel. In game mode 0 it shows
 * the stage's three tasks from `TaskData.getTask`, with completion bits taken from
 * `Param.stageStar[stage]`. In other modes it shows one race task chosen by half the mode's
 * race-star count, with the count's parity as its flag. `reset` loads the flags and the base text.
 * `refreshIntro` rebuilds the text and adds the extra intro for tasks not yet done. `draw` stacks
 * the rows with a full or empty star.
 */
package com.melverio.turbo.maingame.panel;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.GLText;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Param;
import com.melverio.turbo.data.TaskData;
import com.melverio.turbo.data.TaskIntro;

import javax.microedition.khronos.opengles.GL10;

public class ObjList {
	private static final String TAG = "ObjList";
	private GLText[] _taskTxt;
	private Bitmap _starEmpty;
	private Bitmap _starFull;
	/**
	 * One flag per task row. Only index 0 is used outside mode 0.
	 */
	private boolean[] _isGet;

	public ObjList(GLTextures textures) {
		_starEmpty = new Bitmap(textures, 254);
		_starFull = new Bitmap(textures, 383);

		_taskTxt = new GLText[3];
		for (int i = 0; i < _taskTxt.length; i++) {
			_taskTxt[i] = new GLText(435, 30, ScaleType.KeepRatio).setFont("spopa.ttf").setFontSize(20).setFontColor(0xff000000)
					.setLineSpace(-3);
		}
		_isGet = new boolean[3];
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		if (Param.gameMode == 0) {
			for (int i = 0; i < 3; i++) {
				gl.glPushMatrix();
				// The three rows sit at scaled offsets 70, 35 and 0 from the origin.
				gl.glTranslatef(0, Scale.getMin(70 - 35 * i), 0);
				if (_isGet[i]) {
					_starFull.draw(gl);
				} else {
					_starEmpty.draw(gl);
				}

				gl.glTranslatef(Scale.getMin(40), 0, 0);
				_taskTxt[i].draw(gl);
				gl.glPopMatrix();
			}
		} else {
			// The single race row uses the middle row's offset.
			gl.glTranslatef(0, Scale.getMin(35), 0);
			if (_isGet[0]) {
				_starFull.draw(gl);
			} else {
				_starEmpty.draw(gl);
			}

			gl.glTranslatef(Scale.getMin(40), 0, 0);
			_taskTxt[0].draw(gl);
		}
		gl.glPopMatrix();
	}

	public void refreshIntro() {
		int type, param;
		if (Param.gameMode == 0) {
			for (int i = 0; i < 3; i++) {
				type = TaskData.getTask(Param.stage)[i][0];
				param = TaskData.getTask(Param.stage)[i][1];
				_taskTxt[i].resetText();
				TaskIntro.getIntro(type, param, _taskTxt[i]);
				// The extra intro is appended only to tasks whose star has not yet been earned.
				if (!_isGet[i]) {
					TaskIntro.getExtraIntro(type, param, _taskTxt[i]);
				}
			}
		} else {
			type = TaskData.getRaceTask(Param.gameMode, Param.raceStar[Param.gameMode] / 2)[0];
			param = TaskData.getRaceTask(Param.gameMode, Param.raceStar[Param.gameMode] / 2)[1];
			_taskTxt[0].resetText();
			TaskIntro.getIntro(type, param, _taskTxt[0]);
			if (!_isGet[0]) {
				TaskIntro.getExtraIntro(type, param, _taskTxt[0]);
			}
		}
	}

	public void reset() {
		if (Param.gameMode == 0) {
			int stars = Param.stageStar[Param.stage];
			for (int i = 0; i < 3; i++) {
				// The stage's star count is read as three bits, low bit first. For example, 5
				// (binary 101) marks tasks 0 and 2 as done and task 1 as not done.
				_isGet[i] = (stars % 2 == 1);
				stars /= 2;
			}
			int type, param;
			for (int j = 0; j < 3; j++) {
				
				type = TaskData.getTask(Param.stage)[j][0];
				param = TaskData.getTask(Param.stage)[j][1];
				_taskTxt[j].resetText();
				TaskIntro.getIntro(type, param, _taskTxt[j]);

			}
		} else {
			// An odd race-star count marks the current race task as done. Half the count picks
			// which task it is.
			_isGet[0] = (Param.raceStar[Param.gameMode] % 2 == 1);
			int type, param;
			type = TaskData.getRaceTask(Param.gameMode, Param.raceStar[Param.gameMode] / 2)[0];
			param = TaskData.getRaceTask(Param.gameMode, Param.raceStar[Param.gameMode] / 2)[1];
			_taskTxt[0].resetText();
			TaskIntro.getIntro(type, param, _taskTxt[0]);
			if (_isGet[0]) {
				// This increments the shared count after the text is built. For example, with 3
				// the text shows task 1, the count becomes 4, and a later `refreshIntro` reads
				// task 2.
				Param.raceStar[Param.gameMode]++;
			}
		}
	}
}
