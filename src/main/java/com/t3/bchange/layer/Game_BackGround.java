/*
 * Draws the play-screen backdrop: one of two ground images, three fixed tip images along the top,
 * and a looping two-frame mine animation at (400, 20). upDate advances the animation once per
 * tick. RandomGroudn changes which ground image paint uses. Every touch handler returns true.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

import java.util.Random;

public class Game_BackGround extends Window{

	public Game_BackGround() {
		setSize(480.0F, 854.0F);
		ran = new Random();
		
		backs = new Image[2];
		backs[0] = t3.imgMgr.getImage("ground_grass");
		backs[1] = t3.imgMgr.getImage("ground_table");
		
		tips = new Image[3];
		tips[0] = t3.imgMgr.getImage("back_time");
		tips[1] = t3.imgMgr.getImage("back_bomb");
		tips[2] = t3.imgMgr.getImage("backtip_time");
		
		bombs = new Image[2];
		bombs[0] = t3.imgMgr.getImage("mine_tip1");
		bombs[1] = t3.imgMgr.getImage("mine_tip2");
		
		bomb = t3.frameMgr.createFrameSequence();
		// Both mine images go into one sequence with 200 as the frame argument.
		bomb.addFrame(200, bombs);
		
		playBomb = new FrameAnimation();
		// Playback starts at construction and each upDate call advances it.
		playBomb.playFrameSequence(bomb);
	}

	@Override
	public void paint(Graphics g) {
		// index is 0 until RandomGroudn runs, so the grass image shows first.
		g.drawImagef(backs[index], 
				    0, 0, 
				    0, 0, 
				    1, 1, 
				    0, 
				    -1);
		
		g.drawImagef(tips[0], 
				    20, 50, 
				    0.0f, 0.5f, 
				    1, 1, 
				    0, 
				    -1);
		
		g.drawImagef(tips[1], 
				    460, 50, 
				    1.0f, 0.5f, 
				    1, 1, 
				    0, 
				    -1);
		
		g.drawImagef(tips[2], 
				    38, 47, 
				    0.0f, 0.5f, 
				    1, 1, 
				    0, 
				    -1);
		
		playBomb.paint(g, 
				      400, 20, 
				      0.0f, 0.0f, 
				      1, 1, 
				      0, 
				      -1);
		
		
	}

	@Override
	public void upDate() {
		playBomb.upDate();
	}

	/**
	 * The three touch handlers return true for any event.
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
	
	/**
	 * nextInt(150) yields 0..149, which holds 75 even and 75 odd values, so % 2 picks either image
	 * with equal chance; for example, 87 gives 1 and selects ground_table.
	 */
	public void RandomGroudn(){
		int rand = ran.nextInt(150);
		index = rand%2;
	}
	int index;
	Image backs[];
	Image tips[];
	Image bombs[];
	FrameSequence bomb;
	FrameAnimation playBomb;
	Random ran;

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
