/*
 * Shows the lose screen that GameLayer's lose callback opens: a full-screen backdrop and a looping
 * two-frame failure animation at y 208, with a menu button and a restart button. Both buttons
 * clear Scene_Game.gameLose and hide their parent window. The menu button leaves the game scene
 * and cancels the UI timer. The restart button resets the current board and starts the timer
 * again. upDate advances the animation.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.t3.bchange.scene.Scene_Game;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Game_OverLayer extends Window{

	public Game_OverLayer() {
		setSize(480.0F, 854.0F);
		// A centre anchor at (240, 427), half of 480x854, puts the window exactly over the screen.
		setAnchorf(0.5f, 0.5f);
		setPosition(240.0F, 427.0F);
		
		fails = new Image[2];
		fails[0] = t3.imgMgr.getImage("game_fail1");
		fails[1] = t3.imgMgr.getImage("game_fail2");
		
		fail = t3.frameMgr.createFrameSequence();
		// Both failure images go into one sequence with 200 as the frame argument.
		fail.addFrame(200, fails);
		
		playFail = new FrameAnimation();
		playFail.playFrameSequence(fail);
		
		Button menu = new Button(120, 750, 
				                 t3.imgMgr.getImage("game_resume")){

			@Override
			public void down(int id) {
				// Going to the menu hides this layer and the game scene, shows the menu scene,
				// then cancels the timer instead of pausing it.
				Scene_Game.gameLose = false;
				father().hide(false);
				Scene_Game.getSingle().hide(false);
				Scene_Menu.getSingle().show(false);
				Scene_Game.getSingle().uiLayer.GameCanle();
			}
			
		};
		menu.setMoveAction(-1);
		addChild(menu);
		
		Button restart = new Button(360, 750,
				                    t3.imgMgr.getImage("game_restart")){

			@Override
			public void down(int id) {
				// Restart keeps the board size and mine count through rePlay and calls GameNew to
				// start the timer, but it leaves the background image as it was, unlike the
				// classic new-game button on the pause layer.
				Scene_Game.gameLose = false;
				father().hide(false);
				GameLayer.get().rePlay();
				Scene_Game.getSingle().uiLayer.GameNew();
			}
			
		};
		restart.setMoveAction(-1);
		addChild(restart);
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.imgMgr.getImage("game_pauseback"), 
			     0, 0, 
			     0, 0, 
			     1, 1, 
			     0, 
			     -1);
		
		playFail.paint(g, 
			           0, 208, 
			           0, 0, 
			           1, 1, 
			           0, 
			           -1);
	}

	@Override
	public void upDate() {
		playFail.upDate();
	}

	/**
	 * All three touch handlers return true.
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean KeyPressed(int key, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int key, KeyEvent event) {
		return false;
	}

	@Override
	public void action_end(int id) {
		
	}
	
	FrameSequence fail;
	FrameAnimation playFail;
	Image fails[];

	@Override
	public void this_event(int id) {
		
	}

	@Override
	public void child_event(int id, int handle) {
		
	}

	@Override
	public void father_event(int id) {
		
	}
}
