/*
 * Shows the in-game pause overlay and handles its input, doing anything only while MainGame
 * reports the game as paused. reset fills the stage or mode label and syncs the music and sound
 * toggles with the global flags. draw dims the screen and lays out the panel, the shared ObjList,
 * the title, the label and five buttons. touch toggles and saves the audio flags on press, and
 * runs menu, resume or retry on release; the two audio buttons use their pressed state to mean
 * "on".
 */
package com.melverio.turbo.maingame.panel;

import android.view.MotionEvent;

import com.melverio.game.global.GlobalParam;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.Scale;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.spirit.CustomMotionEvent;
import com.melverio.game.spirit.GLButton;
import com.melverio.game.spirit.GLText;
import com.melverio.game.util.AlignType;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.Game;
import com.melverio.turbo.GameResourse;
import com.melverio.turbo.HandlerID;
import com.melverio.turbo.Param;
import com.melverio.turbo.Save;
import com.melverio.turbo.resource.pic.BgRes;
import com.melverio.turbo.scene.MainGame;
import com.melverio.turbo.scene.SceneMng;

import javax.microedition.khronos.opengles.GL10;

public class PausePanel {

    /**
     * These values are indexes into _btList, so they must match the order of the array built at
     * the end of the constructor.
     */
    private final static int MENU = 0;
    private final static int RESUME = 1;
    private final static int RETRY = 2;

    private Bitmap _title;


    private GLText _stage;
    private GLText _bg;

    private Bitmap _panelBg;

    private GLButton _music;
    private GLButton _sound;

    private GLButton _menu;
    private GLButton _resume;
    private GLButton _retry;

    /**
     * Holds only the three action buttons; the two audio buttons are toggles and are handled
     * separately in touch.
     */
    private GLButton[] _btList;

    private ObjList _objList;

    public PausePanel(GLTextures textures, ObjList objList) {

        _objList = objList;

        _panelBg = new Bitmap(textures,
                270, ScaleType.KeepRatio);
        _title = new Bitmap(textures,
                271, ScaleType.KeepRatio);

        _bg = BgRes.getWhiteBg();

        _music = new GLButton(textures, 91, 92,
                         ScaleType.KeepRatio, AlignType.CENTER, 580, 375);

        _sound = new GLButton(textures, 93, 94,
                         ScaleType.KeepRatio, AlignType.CENTER, 645, 375);

        _menu = new GLButton(textures, 82, 81,
                         ScaleType.KeepRatio, AlignType.CENTER, 220, 110);

        _resume = new GLButton(textures, 99, 98,
                         ScaleType.KeepRatio, AlignType.CENTER, 595, 110);

        _retry = new GLButton(textures, 101, 100,
                         ScaleType.KeepRatio, AlignType.CENTER, 410, 110);

        _stage = new GLText(250, 50, ScaleType.KeepRatio)
        .setFont("spopa.ttf")
        .setFontSize(32)
        .setFontColor(0xff393000)
        .setLineSpace(-4)
        .setAligh(AlignType.CENTER);

        _btList = new GLButton[]{_menu, _resume, _retry};
    }

    /**
     * Pressed means enabled. For the music button the state change also starts Param.currentMusic
     * or stops all playback; the sound button only changes its look.
     */
    private void setMSBtn(boolean on, GLButton bt) {
        if (on) {
            bt.press();
            if(bt == _music){
                Game.sound.playSound(Param.currentMusic);
            }
        }
        else {
            bt.release();
            if(bt == _music){
                Game.sound.stopAll();
            }
        }
    }

    public void draw(GL10 gl) {

        // Nothing is drawn unless the game is paused, so the overlay disappears as soon as
        // MainGame.resume runs.
        if (MainGame.isPaused()) {
            // Black at alpha 0.7 over the white background bitmap dims the frozen game behind the
            // panel.
            gl.glColor4f(0, 0, 0, 0.7f);
            _bg.draw(gl);

            // Resets the tint to opaque white so the panel and buttons are not drawn dimmed.
            gl.glColor4f(1, 1, 1, 1);

            gl.glPushMatrix();

            // Moves the origin so the panel's centre sits at scaled point (400, 200) on the
            // screen.
            gl.glTranslatef(Scale.getX(400) - _panelBg.getWidth() / 2.0f, Scale.getY(200) - _panelBg.getHeight() / 2.0f, 0);

            {
                gl.glPushMatrix();
                _panelBg.draw(gl);

                // The ObjList offset is pushed and popped on its own so the title translation
                // below starts again from the panel origin.
                gl.glPushMatrix();
                gl.glTranslatef(Scale.getMin(60), Scale.getMin(110), 0);
                _objList.draw(gl);
                gl.glPopMatrix();


                gl.glTranslatef(0, Scale.getMin(300), 0);
                _title.draw(gl);

                // Returns to the panel origin, so the label offset on the next lines is measured
                // from the panel corner rather than from the title.
                gl.glPopMatrix();
            }

            gl.glTranslatef(Scale.getMin(155), Scale.getMin(225), 0);
            _stage.draw(gl);

            gl.glPopMatrix();

            // The buttons are drawn after the last pop, at the screen positions given in the
            // constructor, and are not moved with the panel.
            _music.draw(gl);
            _sound.draw(gl);

            _resume.draw(gl);
            _retry.draw(gl);
            _menu.draw(gl);
        }

    }

    /**
     * Must run before the panel is shown so that the label and the audio buttons match the current
     * mode and flags.
     */
    public void reset() {

        _stage.resetText();

        switch (Param.gameMode) {
            case 0:
                // Param.stage is zero-based, so stage 0 is shown with the number 1. A gameMode
                // outside 0 to 5 leaves the label empty.
                _stage.addText("关卡." + (Param.stage + 1));
                break;
            case 1:
                _stage.addText("常规赛");
                break;
            case 2:
                _stage.addText("接力赛");
                break;
            case 3:
                _stage.addText("计时赛");
                break;
            case 4:
                _stage.addText("追逐赛");
                break;
            case 5:
                _stage.addText("马拉松");
                break;
        }

        // Syncing the music button while its flag is on also restarts the current music.
        setMSBtn(GlobalParam.MUSIC_FLAG, _music);
        setMSBtn(GlobalParam.SOUND_FLAG, _sound);
    }

    // While paused, every touch is consumed by this panel.
    public boolean touch(CustomMotionEvent e) {
        if (MainGame.isPaused()) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Audio toggles act on press. Each toggle flips the global flag, saves it at
                    // once, and then updates the button.
                    if (_music.contains(e.getX(0), e.getY(0))) {
                        GlobalParam.MUSIC_FLAG = !GlobalParam.MUSIC_FLAG;
                        Save.storeSoundFlags();
                        setMSBtn(GlobalParam.MUSIC_FLAG, _music);
                    } else if (_sound.contains(e.getX(0), e.getY(0))) {
                        GlobalParam.SOUND_FLAG = !GlobalParam.SOUND_FLAG;
                        Save.storeSoundFlags();
                        setMSBtn(GlobalParam.SOUND_FLAG, _sound);
                    } else {
                        // Action buttons are only marked as pressed here; their action waits for
                        // the release.
                        for (int i = 0; i < _btList.length; i++) {
                            if (_btList[i].contains(e.getX(0), e.getY(0))) {
                                _btList[i].press();
                            }
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    for (int i = 0; i < _btList.length; i++) {
                        // The action fires only if the finger lifts inside the same button it
                        // pressed, so sliding off a button cancels it.
                        if (_btList[i].isPressed()) {
                            if (_btList[i].contains(e.getX(0), e.getY(0))) {
                                _btList[i].release();
                                switch (i) {
                                    case MENU:
                                        Save.careerSave();
                                        SceneMng.tranScene(SceneMng.STAGESELECT);
                                        break;
                                    case RESUME:
                                        MainGame.resume();
                                        GameResourse.handlerMsg(HandlerID.AD_HIDE, 0);
                                        break;
                                    case RETRY:
                                        Save.careerSave();
                                        int mode = Param.gameMode;
                                        MainGame.retry();

                                        break;
                                }
                            }
                        }
                        // Every action button is released on any lift, whether or not it fired, so
                        // no button stays pressed.
                        _btList[i].release();
                    }
            }
            return true;
        }

        return false;
    }
}
