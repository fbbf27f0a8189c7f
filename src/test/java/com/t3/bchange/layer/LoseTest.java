/*
 * Loses the stage game by opening a mine, then checks the two buttons of the fail panel: the right
 * one restarts on a closed board, the left one returns to the menu.
 */
package com.t3.bchange.layer;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.bchange.scene.Scene_Game;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoseTest
{
	/**
	 * JUnit builds a new instance for each test, so each test gets its own launched Screen at the
	 * menu.
	 */
	Screen screen = Screen.menu();

	void lose()
	{
		// The first tap places the mines away from (1, 1), so Board.mine finds one to open next.
		Board.tap(screen, 1, 1);
		int[] mine = Board.mine();
		Board.tap(screen, mine[0], mine[1]);
		assertTrue(Scene_Game.gameLose);
		assertTrue(shown(Scene_Game.getSingle().overLayer));
	}

	@Test
	public void openingAMineShowsTheFailLayerThenRestartOrMenu()
	{
		screen.mode(500);
		lose();
		// The right button closes the panel and closes the board again; a second loss then checks
		// the left button, which shows the menu and hides the game.
		screen.tap(360, 750);
		assertFalse(shown(Scene_Game.getSingle().overLayer));
		assertTrue(Board.alg().chess_IsClose(1, 1));
		lose();
		screen.tap(120, 750);
		assertTrue(shown(Scene_Menu.getSingle()));
		assertFalse(shown(Scene_Game.getSingle()));
	}
}
