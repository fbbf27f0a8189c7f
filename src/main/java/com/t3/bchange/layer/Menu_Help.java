/*
 * Shows the "menu_helpin" picture as a panel centred at (240,427) and sized to that image. Any
 * touch release flips Scene_Menu's b_help flag and hides the panel.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Menu_Help extends Window{
	/**
	 * The image is set at field initialisation, so the constructor can read its width and height.
	 */
	Image back = t3.imgMgr.getImage("menu_helpin");

	public Menu_Help() {
		super();
		setSize(back.width(), back.height());
		// Anchoring at half the width and half the height means the position given is the panel's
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
		// The flag is flipped, not cleared, which keeps it in step with the help button in
		// Menu_SetLayer that flips the same flag.
		Scene_Menu.getSingle().b_help=!Scene_Menu.getSingle().b_help;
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
