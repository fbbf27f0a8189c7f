/*
 * A fresh launch with no saved stage: the stage button opens the game at stage 1 on a 3 by 3 board
 * with 1 mine. The menu is hidden and b_stage is set.
 */
package com.t3.bchange.layer;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.bchange.scene.Scene_Game;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageTest
{
	@Test
	public void startThenStageShowsTheSavedStagesBoard()
	{
		Screen.menu().mode(500);
		assertTrue(shown(Scene_Game.getSingle()));
		assertFalse(shown(Scene_Menu.getSingle()));
		assertTrue(Scene_Game.b_stage);
		assertEquals(1, Scene_Game.getSingle().uiLayer.stageNum);
		assertEquals(3, Board.width());
		assertEquals(3, Board.height());
		// getBomb reads 1 here, since no cell has been flagged yet.
		assertEquals(1, GameLayer.get().getBomb());
	}
}
