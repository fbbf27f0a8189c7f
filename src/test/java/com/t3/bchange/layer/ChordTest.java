package com.t3.bchange.layer;

import static org.junit.Assert.assertTrue;

import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChordTest
{
	@Test
	public void longPressOnAFlaggedNumberOpensItsNeighbours()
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
	}
}
