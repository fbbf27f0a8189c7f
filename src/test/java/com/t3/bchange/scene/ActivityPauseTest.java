/*
 * Pausing the activity during a game shows the pause layer and stops the music; 40 frames later
 * the scene manager itself is hidden. Resuming shows the manager and the game again and restarts
 * the music.
 */
package com.t3.bchange.scene;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.st.bchangedx.Main;
import com.t3.t3opengl.t3;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityPauseTest
{
	@Test
	public void pausingTheActivityPausesTheGameAndResumeShowsIt()
	{
		Screen screen = Screen.menu();
		screen.mode(500);
		assertTrue(Main.Sound.get("game").isPlaying());
		screen.controller.pause();
		assertTrue(shown(Scene_Game.getSingle().pauseLayer));
		assertFalse(Main.Sound.get("game").isPlaying());
		// The frames let the pause run on before the manager is checked.
		screen.frames(40);
		assertFalse(shown(t3.sceneMgr));
		screen.controller.resume();
		assertTrue(shown(t3.sceneMgr));
		assertTrue(shown(Scene_Game.getSingle()));
		assertTrue(Main.Sound.get("game").isPlaying());
	}
}
