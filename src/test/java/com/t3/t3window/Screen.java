package com.t3.t3window;

import static org.junit.Assert.assertTrue;

import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.host.GLHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The game launched on the stand-in host, as Play starts it.
 */
public class Screen extends GLHost
{
	public final ActivityController<Main> controller;

	public Screen()
	{
		this(Robolectric.buildActivity(Main.class).setup());
	}

	Screen(ActivityController<Main> controller)
	{
		super(controller.get());
		this.controller = controller;
	}

	public static boolean shown(Window window)
	{
		return window.d_state == 1 && !window.d_hiding;
	}

	public static int state(StateButton button)
	{
		return button.d_stateIndex;
	}

	/** Launched and at the main menu **/
	public static Screen menu()
	{
		Screen screen = new Screen();
		assertTrue(screen.until(() -> Scene_Menu.Single != null && shown(Scene_Menu.Single), 1000));
		screen.frames(20);
		return screen;
	}

	/** Start, then the chooser's button at y: 380 classic, 500 stage **/
	public void mode(float y)
	{
		tap(240, 320);
		frames(20);
		tap(240, y);
		frames(5);
	}
}
