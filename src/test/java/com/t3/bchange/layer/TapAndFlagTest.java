/*
 * On the stage board, a tap opens a safe cell and a long press on a mine flags it, taking one off
 * the count; a second long press removes the flag and restores the count.
 */
package com.t3.bchange.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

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
		// The first tap never opens a mine, so (1, 1) opens safely.
		Board.tap(screen, 1, 1);
		assertTrue(Board.alg().chess_IsOpen(1, 1));
		assertFalse(Board.alg().chess_IsBomb(1, 1));
		int[] mine = Board.mine();
		Board.hold(screen, mine[0], mine[1]);
		assertTrue(Board.alg().chess_IsMark(mine[0], mine[1]));
		// One mine with one flag on it leaves a count of 0.
		assertEquals(0, GameLayer.get().getBomb());
		Board.hold(screen, mine[0], mine[1]);
		assertFalse(Board.alg().chess_IsMark(mine[0], mine[1]));
		assertEquals(1, GameLayer.get().getBomb());
		// held as long, a straight drag to the next cell flags nothing
		float x = Board.screenX(mine[0]), y = Board.screenY(mine[1]);
		screen.frames(1);
		screen.touch(MotionEvent.ACTION_DOWN, x, y);
		// The move is 65, one cell's width, so the finger ends on the neighbouring cell; the
		// frames after the release let the board act before the check.
		screen.touch(MotionEvent.ACTION_MOVE, x + 65, y);
		screen.frames(25);
		screen.touch(MotionEvent.ACTION_UP, x + 65, y);
		screen.frames(2);
		assertFalse(Board.alg().chess_IsMark(mine[0], mine[1]));
	}
}
