/*
 * Builds the play scene as a lazily created singleton: the constructor creates the background, UI,
 * ranking, pause, game-over and win layers, hiding all but the first two, and init attaches them
 * along with the shared GameLayer. enter starts a new game through the UI layer and brings the
 * looping "game" track and the pause panel's sound button in line with Main.b_sound. exit, pause
 * and resume stop, rewind or restart that same track. Static flags for pause, win, lose and game
 * mode are public, and only pause is set here.
 */
package com.t3.bchange.scene;

import android.view.KeyEvent;

import com.st.bchangedx.Main;
import com.t3.action.ComboAction;
import com.t3.action.Move;
import com.t3.action.Scale;
import com.t3.bchange.layer.GameLayer;
import com.t3.bchange.layer.Game_BackGround;
import com.t3.bchange.layer.Game_OverLayer;
import com.t3.bchange.layer.Game_PauseLayer;
import com.t3.bchange.layer.Game_UILayer;
import com.t3.bchange.layer.Game_WinLayer;
import com.t3.bchange.layer.Ranking;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.ControlAction;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Scene_Game extends Scene {
	/**
	 * Set on the first getSingle call; a direct constructor call does not store itself here.
	 */
	public static Scene_Game Single = null;
 
	/**
	 * Set to true by pause(); resume() leaves both this flag and the pause layer as they are.
	 */
	public static boolean pause = false;
	public static boolean gameWin = false;
	public static boolean gameLose = false;

	public static boolean b_classics = false;
	public static boolean b_stage = false;

	/**
	 * Combined action used as the game-over layer's show animation: a move by (240, 427) together
	 * with a scale from 0 to 1.
	 */
	ComboAction showAct = t3.cactMgr.create(true);

	public Game_BackGround backGround;
	public Game_UILayer uiLayer;
	public Ranking ranking;
	public Game_PauseLayer pauseLayer;
	public Game_OverLayer overLayer;
	public Game_WinLayer winLayer;

	public static Scene_Game getSingle() {
		if (Single==null) {
			Single = new Scene_Game();
		}
		return Single;
	}

	public Scene_Game() {
		super("gamescene");
		showAct.addAction(Move.By(new Vector2(240, 427)));
		showAct.addAction(Scale.To(new Vector2(0, 0), new Vector2(1, 1), 100, 0));
		backGround = new Game_BackGround();
		uiLayer = new Game_UILayer();
		// Shares the "Ranking" store with the menu's own Ranking instance.
		ranking= new Ranking(240,427);

		ranking.set_show_action(ControlAction.control_show);
		ranking.set_hide_action(ControlAction.control_hide);
		ranking.hide(false);

		pauseLayer = new Game_PauseLayer();
		pauseLayer.hide(false);

		overLayer = new Game_OverLayer();
	
		overLayer.set_show_action(showAct.getID());
		overLayer.hide(false);

		winLayer = new Game_WinLayer();
		winLayer.hide(false);
	}


	@Override
	public void init()
	{
		addChild(backGround);
		// GameLayer comes from its own accessor rather than a field, so this scene adds whatever
		// instance that returns.
		addChild(GameLayer.get());
		addChild(uiLayer);
		addChild(ranking);
		addChild(overLayer);
		addChild(winLayer);		
		addChild(pauseLayer);
		
	}

	@Override
	public void enter()
	{
		uiLayer.GameNew();
		// Starts the looping track only when sound is on and it is not already playing, so
		// re-entering does not restart it; with sound off a playing track is paused and rewound.
		if(Main.b_sound&&!Main.Sound.get("game").isPlaying()){
			Main.Sound.get("game").setLooping(true);
			Main.Sound.get("game").start();
		}else if(!Main.b_sound&&Main.Sound.get("game").isPlaying()){
			Main.Sound.get("game").pause();
			Main.Sound.get("game").seekTo(0);
		}
		// Mirrors Main.b_sound onto the pause panel's sound button, with the same mapping the
		// menu's settings panel uses.
		if(Main.b_sound)pauseLayer.sound.setState(0);
		else if(!Main.b_sound)pauseLayer.sound.setState(1);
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
		pause = true;
		// Shows the pause panel through getSingle() rather than this, and stops the music only
		// when sound is enabled.
		getSingle().pauseLayer.show(false);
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
			// Claims the back key by returning true; any other key returns false.
			return keyCode==KeyEvent.KEYCODE_BACK;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}
}
