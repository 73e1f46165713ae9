/*
 * The game's main activity. It registers itself as a static instance, initialises the billing SDK,
 * and copies the SDK's music setting into the game's global sound flags. The back key is routed to
 * the SDK's exit prompt instead of closing the activity directly. exitGame depends on instance, so
 * it works only after onCreate has run.
 */
package com.meltetia.xuanfeng;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import com.melverio.game.global.GlobalParam;
import com.melverio.turbo.GameActivity;

public class MyActivity extends GameActivity {
	public AudioManager am;
	public static MyActivity instance;
	public static Handler mHandler;
	public int volumeBak;
	public static void exitGame() {
		// When the player confirms, the activity finishes and the process is then killed.
		// Cancelling leaves the game running.
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() { // 确认退出游戏
				instance.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
			@Override
			public void onCancelExit() { // 取消退出游戏
			}
		});
	}
	/**
	 * A single SDK setting drives both the sound and the music flags, so they are always switched
	 * on or off together.
	 */
	public void music(){
		if(!GameInterface.isMusicEnabled()){
			GlobalParam.SOUND_FLAG = false;
			GlobalParam.MUSIC_FLAG = false;
		}else{
			GlobalParam.SOUND_FLAG = true;
			GlobalParam.MUSIC_FLAG = true;
		}
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        GameInterface.initializeApp(this);
        music();
        mHandler = new Handler();
    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key is reported as handled so the default finish does not run, leaving the exit
        // prompt to decide.
        if (keyCode == KeyEvent.KEYCODE_BACK) { 
        	exitGame();
        	handled = true;
        }else{
        	handled = super.onKeyDown(keyCode, event);
        }
        return handled;
	}
}
