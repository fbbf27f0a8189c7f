/*
 * Builds the settings panel from "menu_setframe", centred at (240,427), with help, about, more,
 * close and a two-state sound button. Help shows or hides Scene_Menu's help panel according to the
 * b_help flag. About and more pass their handle on to Scene_Menu's own about and more buttons. The
 * sound button flips Main.b_sound and starts or stops the looping "game" track to match it.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;

public class Menu_SetLayer extends Window{
	Image frame;
	/**
	 * Index 0 is the "menu_on" image and index 1 is "menu_off"; StateButton gets the two in this
	 * order.
	 */
	Image[] sound_im;
	public StateButton sound;
	public Menu_SetLayer() {		
		super();
		frame = t3.imgMgr.getImage("menu_setframe");
		setSize(frame.width(), frame.height());
		setAnchorf(0.5f, 0.5f);
		setPosition(480/2, 427);
		
		sound_im = new Image[2];
		sound_im[0] = t3.imgMgr.getImage("menu_on");
		sound_im[1] = t3.imgMgr.getImage("menu_off");
		
		// Help flips b_help and then shows or hides the help panel. The help panel's own release
		// flips the same flag back.
		Button help = new Button(frame.width()/2.0f,165,t3.imgMgr.getImage("menu_help")){
			public void down(int handle){
				Scene_Menu.getSingle().b_help=!Scene_Menu.getSingle().b_help;
				if(Scene_Menu.getSingle().b_help){
    				Scene_Menu.getSingle().menu_Help.show(true);
    			}else if(!Scene_Menu.getSingle().b_help){
    				Scene_Menu.getSingle().menu_Help.hide(true);
    			}
			}
		};
		help.setMoveAction(-1);
		this.addChild(help);
		
		Button about = new Button(frame.width()/2.0f,260,t3.imgMgr.getImage("menu_about")){
			public void down(int handle){
				// Reuses the behaviour of Scene_Menu's about button by calling its down directly
				// with the same handle.
				Scene_Menu.getSingle().about.down(handle);
			}
		};
		about.setMoveAction(-1);
		this.addChild(about);
		
		Button more = new Button(frame.width()/2.0f,350,t3.imgMgr.getImage("menu_more")){
			public void down(int handle){
				Scene_Menu.getSingle().more.down(handle);
			}
		};
		more.setMoveAction(-1);
		this.addChild(more);

		Button close = new Button(285,60,t3.imgMgr.getImage("menu_close")){
			public void down(int handle){
				// The panel hides itself first and then flips menuset.
				father().hide(true);
				Scene_Menu.getSingle().menuset=!Scene_Menu.getSingle().menuset;
			}
		};
		close.setMoveAction(-1);
		this.addChild(close);
		
        sound = new StateButton(280,450,sound_im){
        	
			public void state_change(int handle){
				
				// The flag is flipped before the player is checked. If the flag and the player's
				// state already agree, neither branch runs and the track is left as it is.
				Main.b_sound=!Main.b_sound;
				if(Main.b_sound&&!Main.Sound.get("game").isPlaying()){
	                     // Looping is set before start so the track repeats from its first play.
	                     Main.Sound.get("game").setLooping(true);
	                          Main.Sound.get("game").start();
	               }else if(!Main.b_sound&&Main.Sound.get("game").isPlaying()){
	            	   Main.Sound.get("game").pause();
	            	   // After pausing, seekTo(0) rewinds the track, so the next start plays from
	            	   // the beginning.
	            	   Main.Sound.get("game").seekTo(0);
	               }
			}
		};
		sound.setMoveAction(-1);
		addChild(sound);		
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
		// Touch callbacks answer true, and key callbacks answer false.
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
