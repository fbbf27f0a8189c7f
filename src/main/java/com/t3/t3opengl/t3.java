/*
 * Global static registry of the engine's managers, built when the class loads; mainGame, textMgr
 * and gameAudio start null here.
 */
package com.t3.t3opengl;

import com.t3.action.ComboActionMgr;
import com.t3.t3window.SceneMgr;
import com.t3.t3window.WindowMgr;

public class t3 
{
	public static FrameMgr frameMgr = new FrameMgr();
	public static ImageMgr imgMgr = new ImageMgr();
	public static TimerMgr timerMgr = new TimerMgr();
	public static WindowMgr winMgr = new WindowMgr();
	/**
	 * Static fields initialize in order, so winMgr exists here; the scene manager is added as a
	 * window and fetched back by the returned handle.
	 */
	public static SceneMgr sceneMgr = (SceneMgr)winMgr.getWindow(winMgr.addWindow(new SceneMgr()));
	public static ComboActionMgr cactMgr = new ComboActionMgr();

	/** Text **/
	public static MainGame mainGame = null;
	public static TextMgr  textMgr  = null;
	
	/** Audio **/
	public static GameAudio gameAudio = null;
}
