/*
 * Draws the "menu_back" image as a full 480x854 layer at its origin. It sets no anchor or position
 * and has no per-frame logic. Every touch and key callback answers false.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Menu_BackGround extends Window{
	FrameSequence bomb;
	FrameSequence mouse;

	Image back;
	
	public Menu_BackGround() {
		super();
		setSize(480, 854);
		// The image is fetched once in the constructor and reused on every paint.
		back = t3.imgMgr.getImage("menu_back");
	}

	@Override
	public void paint(Graphics g) {	
		g.drawImagef(back, 0, 0, 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {

	}

	@Override
	public void action_end(int id) {
		
	}

	@Override
	public void this_event(int event) {
	}

	@Override
	public void child_event(int event, int handle) {
		
	}

	@Override
	public void father_event(int event) {
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// Unlike the menu panels, which answer true to touches, this layer answers false to every
		// touch callback.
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
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
