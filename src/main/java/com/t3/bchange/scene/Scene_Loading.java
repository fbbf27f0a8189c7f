/*
 * Shows a loading image and spreads start-up work over frames: each upDate passes a counter to
 * load and then increments it. Frames 0 to 5 only paint the image. Frames 6 to 10 load menu
 * images, game images and audio, then set up the text manager and register the menu and game
 * scenes, and finally switch to the menu scene. After frame 10 the counter keeps rising but no
 * case matches.
 */
package com.t3.bchange.scene;

import android.view.KeyEvent;

import com.st.bchangedx.Main;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Scene_Loading extends Scene
{
	int count;
	Image image;
	public Scene_Loading(String name)
	{
		super(name);
		// Only the loading folder is read here, so the screen has its image before the larger
		// folders load in later frames.
		t3.imgMgr.loadImageForDir("Bmp/loading");
		image=t3.imgMgr.getImage("loading");
	}

	@Override
	public void init()
	{

	}

	@Override
	public void enter()
	{

	}

	@Override
	public void exit()
	{

	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void paint(Graphics g)
	{
		g.drawImage(image, 0f, 0f);

	}

	@Override
	public void upDate()
	{
		load(count);
		count++;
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
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}

	public void load(int count)
	{
		switch (count)
		{
			case 6:
				t3.imgMgr.loadImageForDir("Bmp/menu");
				break;
			case 7:
				t3.imgMgr.loadImageForDir("Bmp/game");
				break;
			case 8:
				Main.Sound.initialize("audio");
				break;
			case 9:
				// The text manager is sized and loaded before the scenes are built, since the
				// Ranking inside each scene adds stored names to it while constructing.
				t3.textMgr.setSize(40.0f);
				t3.textMgr.setLength(4);
				t3.textMgr.load();
				// Comes after steps 6 and 7 because these constructors look up menu and game
				// images by name.
				t3.sceneMgr.addScene(Scene_Menu.getSingle(), true);
				t3.sceneMgr.addScene(Scene_Game.getSingle(), true);
				break;
			case 10:
				t3.sceneMgr.getScene("menuscene").show(true);
				t3.sceneMgr.getScene("loading").hide(true);
				break;
		}
	}

}
