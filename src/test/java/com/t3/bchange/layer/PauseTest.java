/*
 * Starts the stage game from a saved stage 2 and checks that pause freezes the clock and continue
 * restarts it. It then checks that sound off stops the music, that a new game drops to stage 1
 * with 1 mine and a running clock, and that the menu button leaves the game.
 */
package com.t3.bchange.layer;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Game;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PauseTest
{
	@Test
	public void pauseStopsTheClockAndOffersContinueNewGameSoundAndMenu()
	{
		// Saving stage 2 before launch makes the stage game start there, with 2 mines.
		RuntimeEnvironment.getApplication().getSharedPreferences("game_date", Context.MODE_PRIVATE)
				.edit().putInt("stage", 2).commit();
		Screen screen = Screen.menu();
		screen.mode(500);
		Game_UILayer ui = Scene_Game.getSingle().uiLayer;
		assertEquals(2, GameLayer.get().getBomb());
		// The 70 frames let the clock advance; (50, 760) is the pause button, and getTime holds
		// still while the game is paused.
		screen.frames(70);
		screen.tap(50, 760);
		assertTrue(shown(Scene_Game.getSingle().pauseLayer));
		int time = ui.getTime();
		screen.frames(70);
		assertEquals(time, ui.getTime());
		// (220, 420) continues the game, after which the clock runs again.
		screen.tap(220, 420);
		assertFalse(shown(Scene_Game.getSingle().pauseLayer));
		screen.frames(70);
		assertTrue(ui.getTime() > time);

		screen.tap(50, 760);
		// In the pause panel, (350, 580) turns sound off and stops the game music, and (240, 340)
		// starts a new game.
		screen.tap(350, 580);
		assertFalse(Main.b_sound);
		assertFalse(Main.Sound.get("game").isPlaying());
		screen.tap(240, 340);
		assertEquals(1, ui.stageNum);
		assertEquals(1, GameLayer.get().getBomb());
		time = ui.getTime();
		screen.frames(70);
		assertTrue(ui.getTime() > time);

		screen.tap(50, 760);
		// (240, 500) leaves the game for the menu.
		screen.tap(240, 500);
		assertTrue(shown(Scene_Menu.getSingle()));
		assertFalse(shown(Scene_Game.getSingle()));
	}
}
