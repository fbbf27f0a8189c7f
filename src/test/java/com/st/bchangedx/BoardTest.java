/*
 * Drives the mine board directly, with no screen or renderer. board builds a SweepBomb whose
 * callbacks count refusals, wins and losses and move the mark count. mines fixes where the mines
 * fall, and tap sends a press, a release and an update as one touch. Each test calls board first,
 * usually then mines, then acts through tap and longPress and reads the cells back through the
 * board's Algorithm.
 */
package com.st.bchangedx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The board rules, on SweepBomb and Algorithm as GameLayer joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest
{
	/**
	 * Counters bumped by the board's callbacks; they start at zero in every test because JUnit
	 * makes a new instance for each test method.
	 */
	int wins, loses, refused;
	SweepBomb board;
	Algorithm alg;

	/** A board whose flags move the mark count, as GameLayer's does **/
	void board(int w, int h, int mines)
	{
		// Setting a mark adds one to the mark count and cancelling takes one away, so getBomb
		// falls by one for each flag: one mine and one flag read 0.
		board = new SweepBomb() {
			@Override
			public void CallBack_SetMark(int i, int j) { addMarkNubmer(1); }
			@Override
			public void CallBack_CancleMark(int i, int j) { addMarkNubmer(-1); }
			@Override
			public void CallBack_NotUnfold(int i, int j) { refused++; }
			@Override
			public void CallBack_Winner() { wins++; }
			@Override
			public void CallBack_Lose() { loses++; }
		};
		board.init_Chessboard(w, h);
		board.setTotalBombNubmer(mines);
		board.reset();
		// The tests read and set cells through this Algorithm, the one the board itself queries.
		alg = board.getAlgorithm();
	}

	/** Mines on exactly these x, y cells: the game's own placement, with every other cell open **/
	void mines(int... xy)
	{
		// Opens every cell first, so the placement can pick only the cells closed in the next
		// loop: three x, y pairs place three mines on exactly those cells.
		for (int i = 0; i < alg.arr_height; i++)
			for (int j = 0; j < alg.arr_width; j++)
				alg.chess_setOpen(j, i);
		for (int k = 0; k < xy.length; k += 2)
			alg.chess_setClose(xy[k], xy[k + 1]);
		alg.add_Rndom_Bomb_Assign(xy.length / 2);
		// Closes every cell again so the board starts unopened, with the mines kept.
		for (int i = 0; i < alg.arr_height; i++)
			for (int j = 0; j < alg.arr_width; j++)
				alg.chess_setClose(j, i);
		// Counts the first press as already made, so the tap that follows keeps these mines
		// instead of placing its own.
		board.d_bFirstPress = true;
	}

	void tap(int x, int y)
	{
		// Press and release on the same cell, then one update so the board has acted before the
		// asserts run.
		board.OnTouchPressed(0, x, y);
		board.OnTouchReleased(0, x, y);
		board.update();
	}

	@Test
	public void firstTapPlacesTheMinesOffItsCellAndTheFlaggedCellsAndOpensIt()
	{
		// On a 13 by 1 board with 6 mines, flags on cells 7 to 12 and the tapped cell 6 leave only
		// cells 0 to 5 for the mines, so cell 6 opens showing 1: its one mined neighbour is cell
		// 5.
		board(13, 1, 6);
		for (int x = 7; x < 13; x++)
			board.longPress(x, 0);
		tap(6, 0);
		for (int x = 0; x < 13; x++)
			assertTrue(x < 6 ? alg.chess_IsBomb(x, 0) : x > 6 ? alg.chess_IsMark(x, 0) : alg.chess_get(x, 0) == 1);
	}

	@Test
	public void tapOnAnEmptyCellFloodsUpToTheNumbers()
	{
		board(5, 3, 3);
		// With column 2 mined on a 5 by 3 board, the flood from (0, 0) opens columns 0 and 1,
		// stops at column 1 where every cell borders a mine, and never reaches columns 3 and 4.
		mines(2, 0, 2, 1, 2, 2);
		tap(0, 0);
		for (int y = 0; y < 3; y++)
		{
			assertTrue(alg.chess_IsOpen(0, y) && alg.chess_IsOpen(1, y));
			assertTrue(alg.chess_IsBomb_ShowNumber(1, y));
			assertTrue(alg.chess_IsClose(3, y) && alg.chess_IsClose(4, y));
		}
	}

	@Test
	public void flagsStopAtTheMineCountAndComeOff()
	{
		// With one mine, a single flag uses up the count, so a second flag is refused; taking the
		// flag off gives the count back.
		board(3, 3, 1);
		mines(2, 2);
		board.longPress(0, 0);
		assertTrue(alg.chess_IsMark(0, 0));
		assertEquals(0, board.getBomb());
		board.longPress(1, 0);
		assertFalse(alg.chess_IsMark(1, 0));
		board.longPress(0, 0);
		assertTrue(alg.chess_IsClose(0, 0));
		assertEquals(1, board.getBomb());
	}

	@Test
	public void chordOpensTheNeighboursOnlyWhenTheFlagsMatch()
	{
		board(3, 3, 1);
		mines(2, 2);
		// The centre opens showing 1. A long press on it with no flag around is refused; after (2,
		// 2) is flagged, the same press opens all eight neighbours except the mine.
		tap(1, 1);
		board.longPress(1, 1);
		assertEquals(1, refused);
		assertTrue(alg.chess_IsClose(0, 0));
		board.longPress(2, 2);
		board.longPress(1, 1);
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 3; x++)
				assertTrue(x == 2 && y == 2 || alg.chess_IsOpen(x, y));
		// nothing is left around it to open
		board.longPress(1, 1);
		assertEquals(2, refused);
	}

	@Test
	public void openingAMineLosesAndOpeningEverySafeCellWins()
	{
		board(3, 3, 1);
		mines(2, 2);
		tap(2, 2);
		assertEquals(1, loses);
		// reset followed by mines replays the same layout; opening (0, 0) then floods every safe
		// cell, which wins, and the lose count stays at one.
		board.reset();
		mines(2, 2);
		tap(0, 0);
		assertEquals(1, wins);
		assertEquals(1, loses);
	}
}
