package com.t3.bchange.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapAndFlagTest
{
	@Test
	public void tapOpensALongPressFlagsAndUnflags()
	{
		Screen screen = Screen.menu();
		screen.mode(500);
		Board.tap(screen, 1, 1);
		assertTrue(Board.alg().chess_IsOpen(1, 1));
		assertFalse(Board.alg().chess_IsBomb(1, 1));
		int[] mine = Board.mine();
		assertTrue(mine[0] != 1 && mine[1] != 1);
		Board.hold(screen, mine[0], mine[1]);
		assertTrue(Board.alg().chess_IsMark(mine[0], mine[1]));
		assertEquals(0, GameLayer.get().getBomb());
		Board.hold(screen, mine[0], mine[1]);
		assertFalse(Board.alg().chess_IsMark(mine[0], mine[1]));
		assertEquals(1, GameLayer.get().getBomb());
	}
}
