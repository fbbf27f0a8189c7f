/*
 * Asks whether to quit, using a panel sized to "menu_exitframe" and centred at (240,427) with two
 * buttons. Yes ends the process. No hides the panel and flips Scene_Menu's menuexit flag. All
 * touches on the panel answer true, and keys answer false.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Menu_Exit extends Window{
	Image frame;
	
	public Menu_Exit() {
		super();
		// The frame image is loaded before setSize because the panel takes its size from that
		// image.
		frame = t3.imgMgr.getImage("menu_exitframe");
		setSize(frame.width(), frame.height());
		setAnchorf(0.5f, 0.5f);
		setPosition(480/2, 427);
		
		Button yes = new Button(60,190,t3.imgMgr.getImage("menu_yes")){
			@Override
			public void down(int handle) {
				// System.exit(0) ends the process at once, and nothing is saved first.
				System.exit(0);
			}	
		};
		yes.setMoveAction(-1);
		this.addChild(yes);
		
		Button no = new Button(300,190,t3.imgMgr.getImage("menu_no")){
			@Override
			public void down(int handle) {
				// The panel is hidden before the flag is flipped. Because it is a flip, the flag
				// returns to false only if it was true when the panel opened.
				father().hide(true);
				Scene_Menu.getSingle().menuexit=!Scene_Menu.getSingle().menuexit;
			}	
		};
		no.setMoveAction(-1);
		this.addChild(no);
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(frame, 0, 0, 0, 0, 1, 1, 0, -1);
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
		// Touch callbacks answer true, and key callbacks fall through with false.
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
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
