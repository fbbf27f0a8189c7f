/*
 * Builds the main menu as a lazily created singleton: the constructor creates the background,
 * title, seven buttons and six pop-up panels, all panels hidden at first, and init attaches them.
 * Most buttons flip a public boolean and show or hide their panel to match, so each flag must stay
 * in step with its panel's visibility. The back key drives the same toggle as the exit button.
 * enter, exit, pause and resume keep the shared looping "game" track in line with Main.b_sound.
 */
package com.t3.bchange.scene;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.st.bchangedx.Main;
import com.t3.bchange.layer.Menu_About;
import com.t3.bchange.layer.Menu_BackGround;
import com.t3.bchange.layer.Menu_ChooseLyaer;
import com.t3.bchange.layer.Menu_Exit;
import com.t3.bchange.layer.Menu_Help;
import com.t3.bchange.layer.Menu_SetLayer;
import com.t3.bchange.layer.Ranking;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.ControlAction;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.ShowImage;

public class Scene_Menu extends Scene
{
	public static Scene_Menu Single = null;
	/**
	 * Each flag records whether its panel is open and flips on each press; code elsewhere that
	 * closes a panel has to clear the matching flag too.
	 */
	public boolean charts = false;
	public boolean menuexit = false;
	public boolean menuset = false;
	public boolean b_help = false;
	public boolean b_about = false;

	Menu_BackGround backGround = new Menu_BackGround();
	Menu_ChooseLyaer menu_ChooseLyaer = new Menu_ChooseLyaer();

	ShowImage title;
	public Menu_Help menu_Help;
	public Menu_About menu_About;
 	Ranking ranking;
  
	Menu_Exit menu_Exit;
	Menu_SetLayer menu_SetLayer;

	Button start;
	public Button about;
	Button help;
	public Button more;
	Button ranke;
	Button exit;
	Button set;

	public static Scene_Menu getSingle()
	{
		if (Single==null) {
			Single = new Scene_Menu();
		}
		return Single;
	}

	public Scene_Menu()
	{
		super("menuscene");
		menu_ChooseLyaer.set_show_action(ControlAction.control_show);
	 	menu_ChooseLyaer.hide(false);

		t3.imgMgr.getImageset("number_time").createImage("num", 1, 10);
		t3.imgMgr.getImageset("number_mine").createImage("num", 1, 10);
		t3.imgMgr.getImageset("number_stage").createImage("num", 1, 10);

		title = new ShowImage(240, 150, t3.imgMgr.getImage("menu_title"));
		
		menu_Help = new Menu_Help();
		menu_Help.set_show_action(ControlAction.control_show);
		menu_Help.set_hide_action(ControlAction.control_hide);
		menu_Help.hide(false);
		
		menu_About = new Menu_About();
		menu_About.set_show_action(ControlAction.control_show);
		menu_About.set_hide_action(ControlAction.control_hide);
		menu_About.hide(false);

		// Given only a show action, and closed with hide(false) both here and in its own touch
		// handler.
		ranking = new Ranking(240,427);
		ranking.set_show_action(ControlAction.control_show);
		ranking.hide(false);
  
		menu_Exit=new Menu_Exit();
		menu_Exit.set_show_action(ControlAction.control_show);
		menu_Exit.set_hide_action(ControlAction.control_hide);
 	 	menu_Exit.hide(false);

		menu_SetLayer = new Menu_SetLayer();
		menu_SetLayer.set_show_action(ControlAction.control_show);
		menu_SetLayer.set_hide_action(ControlAction.control_hide);
		menu_SetLayer.hide(false);
 	
		start = new Button(240, 320, t3.imgMgr.getImage("menu_start")) {
			@Override
			public void down(int handle)
			{ 
				// Only shows the chooser; there is no flag or toggle for it.
				menu_ChooseLyaer.show(true);  
			}
		};
		start.setMoveAction(-1);
		about = new Button(430, 770, t3.imgMgr.getImage("menu_about")) {
			@Override
			public void down(int handle)
			{
			 	// Flag and panel flip together, so a second press closes the panel.
			 	b_about = !b_about; 
				if (b_about){
					menu_About.show(true);	
				} else if (!b_about){
					menu_About.hide(true);
				}
					
			}
		};
		about.setMoveAction(-1);
		help = new Button(360, 770, t3.imgMgr.getImage("menu_help")) {
			@Override
			public void down(int handle)
			{
			 	b_help = !b_help; 
				if (b_help){
					menu_Help.show(true);	
				} else if (!b_help){
					menu_Help.hide(true);
				}
					
			}
		};
		help.setMoveAction(-1);
		more = new Button(240, 420, t3.imgMgr.getImage("menu_more")) {
			@Override
			public void down(int handle){
		 
			 
		 // Opens a fixed web address in whatever app handles ACTION_VIEW, started from Main.main.
		 Intent intent = new Intent(); 
		 intent.setData(Uri.parse("http://wapgame.189.cn")); 
		 intent.setAction(Intent.ACTION_VIEW); 
		  Main.main.startActivity(intent);
			} }; more.setMoveAction(-1);
		ranke = new Button(50, 770, t3.imgMgr.getImage("menu_charts")) {
			@Override
			public void down(int handle)
			{
				// Ranking also hides itself on touch release and clears this flag.
				charts = !charts;
				if (charts){
					// Reloads from storage on each opening, picking up entries saved by the game
					// scene's own Ranking through the shared store.
					ranking.load();
					ranking.show(true);
				}else if (!charts){
					ranking.hide(false);
				}
			 		 
			}
		};
		ranke.setMoveAction(-1);
		exit = new Button(240, 520, t3.imgMgr.getImage("menu_exit")) {
			@Override
			public void down(int handle)
			{
			
			// Same toggle as the back key in KeyPressed, sharing menuexit so either one can close
			// what the other opened.
			menuexit= ! menuexit;
			if(menuexit){
				menu_Exit.show(true);
			}else if(!menuexit){
				menu_Exit.hide(true);
			}
 			}
		};
		exit.setMoveAction(-1);
		set = new Button(290, 770, t3.imgMgr.getImage("menu_set")) {
			@Override
			public void down(int handle)
			{
				// Toggled here and by the panel's close button, like menuexit.
				menuset = !menuset;
				if (menuset) {
					menu_SetLayer.show(true);
				} else {
					menu_SetLayer.hide(true);
				}
			}
		};
		set.setMoveAction(-1);
	} 

	@Override
	public void init()
	{
		addChild(backGround); 
		addChild(title);
	 	addChild(start); 	
	 	addChild(ranke);
	 	addChild(about);
		addChild(help);
		addChild(more);
		addChild(exit);  
		addChild(set);
		// Panels are added after the buttons, with menu_Exit last.
		addChild(menu_ChooseLyaer);
		addChild(menu_SetLayer);
		addChild(menu_Help);
		addChild(menu_About);
	 	addChild(ranking);
		addChild(menu_Exit);
	}

	@Override
	public void enter()
	{
		// Starts the looping track only when sound is on and it is idle; with sound off a playing
		// track is paused and rewound.
		if(Main.b_sound&&!Main.Sound.get("game").isPlaying()){
			Main.Sound.get("game").setLooping(true);
			Main.Sound.get("game").start();
		}else if(!Main.b_sound&&Main.Sound.get("game").isPlaying()){
			Main.Sound.get("game").pause();
			Main.Sound.get("game").seekTo(0);
		}
		// The settings panel's sound button shows state 0 when sound is on and 1 when it is off.
		if(Main.b_sound)menu_SetLayer.sound.setState(0);
		else if(!Main.b_sound)menu_SetLayer.sound.setState(1);
	}

	@Override
	public void exit()
	{
		Main.Sound.get("game").pause();
		Main.Sound.get("game").seekTo(0);
	}

	@Override
	public void pause()
	{
		// Pauses only when sound is on; resume then restarts or stops the track to match
		// Main.b_sound, which may have changed in between.
		if (Main.b_sound && Main.Sound.get("game").isPlaying())
		{
			Main.Sound.get("game").pause();
			Main.Sound.get("game").seekTo(0);
		}
	}

	@Override
	public void resume()
	{
		if (Main.b_sound && !Main.Sound.get("game").isPlaying())
		{
			Main.Sound.get("game").setLooping(true);
			Main.Sound.get("game").start();
		}
		else if (!Main.b_sound && Main.Sound.get("game").isPlaying())
		{
			Main.Sound.get("game").pause();
			Main.Sound.get("game").seekTo(0);
		}
	}

	@Override
	public void paint(Graphics g)
	{

	}

	@Override
	public void upDate()
	{
 

	}

	@Override
	public void action_end(int id)
	{

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		return false;
	}
 
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{ 
		boolean b=false;
		// Back toggles the exit panel and reports the key as handled; other keys return false.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			menuexit= ! menuexit;
			if(menuexit){
				menu_Exit.show(true);
			}else if(!menuexit){
				menu_Exit.hide(true);
			}
 			b=true;
		}
		
		return b;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}
}
