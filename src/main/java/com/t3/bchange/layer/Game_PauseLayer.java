/*
 * Builds the pause menu with four controls: new game, continue, return to menu and a sound toggle.
 * Each of the first three buttons hides its parent window, then changes scene or timer state
 * through Scene_Game's uiLayer. New game depends on the mode flags: classic mode resets the same
 * board, while stage mode rebuilds the board from stage 1's entry in Menu_ChooseLyaer.stageInform.
 * The sound toggle flips Main.b_sound and starts or stops the looping "game" track to match.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Game;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;

public class Game_PauseLayer extends Window{

	public Game_PauseLayer() {
		setSize(480.0F, 854.0F);
		
		back = t3.imgMgr.getImage("game_pauseback");
		frame = t3.imgMgr.getImage("menu_setframe");
		
		sounds = new Image[2];
		sounds[0] = t3.imgMgr.getImage("game_on");
		sounds[1] = t3.imgMgr.getImage("game_off");
		
		Button start = new Button(240, 340, 
				                  t3.imgMgr.getImage("game_new")){

			@Override
			public void down(int id) {
				// If neither b_classics nor b_stage is set, the button only clears pause and hides
				// the layer, and the timer is not restarted.
				Scene_Game.pause = false;
				father().hide(false);
				if(Scene_Game.b_classics){
					// Classic new game: same board with a fresh reset, a newly drawn background
					// and a restarted timer.
					GameLayer.get().rePlay();
					Scene_Game.getSingle().backGround.RandomGroudn();
					Scene_Game.getSingle().uiLayer.GameNew();
				}
				else if(Scene_Game.b_stage){
					// Stage mode always drops back to stage 1 here.
					Scene_Game.getSingle().uiLayer.stageNum = 1;
					// stageNum - 1 turns the 1-based stage into a 0-based row, so stage 1 reads
					// row 0, and columns 0, 1 and 2 of that row fill the width, height and mine
					// arguments.
					GameLayer.get().init_ChessBoard(Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][0], 
                            Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][1],
                            Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][2]);
					// The rebuilt board is centred at (240, 427) with anchor 0.5, the middle of
					// the 480x854 window, and this call follows init_ChessBoard.
					GameLayer.get().setChessBoardStartPos(240, 427, 0.5f, 0.5f);
					Scene_Game.getSingle().uiLayer.GameNew();
				}
			}
			
		};
		start.setMoveAction(-1);
		addChild(start);
		
		Button continu = new Button(220, 420,
				                    t3.imgMgr.getImage("game_continue")){

			@Override
			public void down(int id) {
				// Continue flips pause back, undoing the flip the UI pause button made, and
				// resumes the timer it paused.
				Scene_Game.pause = !Scene_Game.pause;
				father().hide(false);
				Scene_Game.getSingle().uiLayer.GameResume();
			}
			
		};
		continu.setMoveAction(-1);
		addChild(continu);
		
		Button menu = new Button(240, 500, 
				                 t3.imgMgr.getImage("game_resume")){

			@Override
			public void down(int id) {
				father().hide(false);
				Scene_Game.getSingle().hide(false);
				Scene_Menu.getSingle().show(false);
				Scene_Game.getSingle().uiLayer.GameCanle();
			}
			
		};
		menu.setMoveAction(-1);
		addChild(menu);
		
		sound = new StateButton(350, 580, sounds){

			@Override
			public void state_change(int state) {
				// Turning sound on starts the music looping only if it is not already playing.
				Main.b_sound = !Main.b_sound;
				if(Main.b_sound && !Main.Sound.get("game").isPlaying()){
					Main.Sound.get("game").setLooping(true);
					Main.Sound.get("game").start();
				}
				else if(!Main.b_sound && Main.Sound.get("game").isPlaying()){
					// Turning sound off pauses the music and seeks to 0, so it restarts from the
					// beginning the next time it starts.
					Main.Sound.get("game").pause();
					Main.Sound.get("game").seekTo(0);
				}
			}
			
		};
		sound.setMoveAction(-1);
		addChild(sound);
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(back, 
				     0, 0, 
				     0, 0, 
				     1, 1, 
				     0, 
				     -1);
		g.drawImagef(frame, 
				     240, 427, 
				     0.5f, 0.5f, 
				     1, 1, 
				     0, 
				     -1);
		
	}

	@Override
	public void upDate() {
		
	}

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
	
	Image back;
	Image frame;
	Image sounds[];
	
	public StateButton sound;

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
