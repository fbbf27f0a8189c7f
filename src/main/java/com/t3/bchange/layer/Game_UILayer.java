/*
 * Draws the heads-up display: elapsed seconds at (130, 50), the board's getBomb() value at (350,
 * 50), and, in stage mode, a stage label with stageNum. It owns one timer from t3.timerMgr, and
 * GameNew, GamePause, GameResume and GameCanle start, pause, resume and cancel that timer for the
 * other layers. A pause button toggles Scene_Game.pause, shows the pause layer and pauses the
 * timer unless b_ranke is set.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.t3.bchange.scene.Scene_Game;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Game_UILayer extends Window{

	public Game_UILayer() {
		setSize(480.0F, 854.0F);
		
		stageNum = 1;
		b_ranke = false;
		b_pause = false;
		
		// The timer is requested once per instance, and every game reuses the same id.
		lateTimeID = t3.timerMgr.request_timer();
		
		time = t3.imgMgr.getImage("number_time");
		mine = t3.imgMgr.getImage("number_mine");
		
		Button pause = new Button(50, 760,
				                  t3.imgMgr.getImage("game_pause")){

			@Override
			public void down(int id) {
				// When b_ranke is true the pause button does nothing.
				if(!b_ranke){
					Scene_Game.pause = !Scene_Game.pause;
					Scene_Game.getSingle().pauseLayer.show(false);
					GamePause();
				}
			}
			
		};
		pause.setMoveAction(-1);
		addChild(pause);
	}

	@Override
	public void paint(Graphics g) {
		// The time is read from the timer on every paint, so it stops advancing while the timer is
		// paused.
		g.drawNumber(time, 
				     130, 50, 
				     0.5f, 0.5f, 
				     1, 1, 
				     0, 
				     getTime(), 
				     -4, 
				     -1);
		
		// The value comes from GameLayer's shared instance on every paint.
		g.drawNumber(mine, 
				    350, 50, 
				    0.5f, 0.5f, 
				    1, 1, 
				    0, 
				    GameLayer.get().getBomb(), 
				    -4, 
				    -1);
		
		if(Scene_Game.b_stage){
			g.drawImagef(t3.imgMgr.getImage("game_stage"), 
					     240, 45, 
					     0.5f, 0.5f, 
					     1, 1, 
					     0, 
					     -1);
			// The stage number is read through Scene_Game's uiLayer field rather than this
			// instance's own.
			g.drawNumber(t3.imgMgr.getImage("number_stage"), 
					     240, 90, 
					     0.5f, 0.5f, 
					     1, 1, 
					     0, 
					     Scene_Game.getSingle().uiLayer.stageNum, 
					     -4, 
					     -1);
		}
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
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
	
	boolean b_pause;
	Image mine;
	Image time;
	
	public boolean b_ranke;
	public int stageNum;

	@Override
	public void this_event(int id) {
		
	}

	@Override
	public void child_event(int id, int handle) {
		
	}

	@Override
	public void father_event(int id) {
		
	}
	
	/**
	 * The pause and over layers call this to start timing a new game.
	 */
	public void GameNew(){
		t3.timerMgr.timer_start(lateTimeID);
	}
	
	public void GamePause(){
		t3.timerMgr.timer_pause(lateTimeID);
	}
	
	public void GameResume(){
		t3.timerMgr.timer_resume(lateTimeID);
	}
	
	public void GameCanle(){
		t3.timerMgr.timer_cancel(lateTimeID);
	}
	
	// elapsed time in seconds
	public int getTime(){
		// Integer division truncates, so 65,999 ticks display as 65.
		return t3.timerMgr.timer_getTick(lateTimeID)/1000;
	}
	
	int lateTimeID;
}
