/*
 * Wins stage boards three times in a row, tapping next on each win panel. After the third win,
 * next asks for purchase 1: billing refuses, so the panel stays up, stage 3 is the one saved and
 * the board keeps 2 mines.
 */
package com.t3.bchange.layer;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Game;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WinStageTest
{
	@Test
	public void winningAStageSavesTheNextUntilStage3AsksForPurchase()
	{
		Screen screen = Screen.menu();
		screen.mode(500);
		Game_WinLayer win = Scene_Game.getSingle().winLayer;
		for (int stage = 1; stage <= 3; stage++)
		{
			// Each pass clears the board and shows the win panel with next but no restart; (360,
			// 750) is that next button.
			Board.win(screen);
			assertTrue(Scene_Game.gameWin);
			assertTrue(shown(win) && shown(win.next) && !shown(win.restart));
			screen.tap(360, 750);
		}
		assertEquals(3, Scene_Game.getSingle().uiLayer.stageNum);
		assertEquals(3, Main.date.getInt("stage", 0));
		assertEquals(2, GameLayer.get().getBomb());
		assertTrue(shown(win));
		assertFalse(Main.fufei1);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("114288"));
	}
}
