/*
 * Shows the "menu_aboutin" picture as a panel centred at (240,427) and sized to that image. Any
 * touch release flips Scene_Menu's b_about flag and hides the panel.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Menu_About extends Window{
	/**
	 * The image is loaded when the field is initialised, which happens before the constructor
	 * body, so its size is known for setSize.
	 */
	Image back = t3.imgMgr.getImage("menu_aboutin");

	public Menu_About() {
		super();
		setSize(back.width(), back.height());
		// Anchoring at half the width and half the height makes setPosition place the panel's
		// centre.
		setAnchor(back.width()/2.0f, back.height()/2.0f);
		setPosition(480/2, 427);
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
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// The flag is flipped, not set, so it stays in step only while each show is paired with
		// exactly one release.
		Scene_Menu.getSingle().b_about=!Scene_Menu.getSingle().b_about;
	    hide(true);
		return true;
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
