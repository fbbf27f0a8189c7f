/*
 * Chords on the stage board: it opens the centre, flags the mine and long-presses the centre. That
 * opens every other cell and wins, and a tap on the next board must open its cell.
 */
package com.t3.bchange.layer;

import static org.junit.Assert.assertTrue;

import com.t3.bchange.scene.Scene_Game;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChordTest
{
	@Test
	public void longPressOnAFlaggedNumberOpensItsNeighboursAndTheNextBoardTakesTheFirstTap()
	{
		Screen screen = Screen.menu();
		screen.mode(500);
		Board.tap(screen, 1, 1);
		int[] mine = Board.mine();
		Board.hold(screen, mine[0], mine[1]);
		Board.hold(screen, 1, 1);
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 3; x++)
				assertTrue(x == mine[0] && y == mine[1] || Board.alg().chess_IsOpen(x, y));
		assertTrue(Scene_Game.gameWin);
		// (360, 750) is the win panel's next button; the stage that follows must still take its
		// first tap as an opening.
		screen.tap(360, 750);
		Board.tap(screen, 1, 1);
		assertTrue(Board.alg().chess_IsOpen(1, 1));
	}
}
