/*
 * Buys both items, wins a classic game and names the winner. A ten-letter name is refused and Tom
 * is stored with the time as score. The ranking panel opened from the menu then lists Tom first,
 * closes on a tap and opens again.
 */
package com.t3.bchange.scene;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;

import com.st.bchangedx.Main;
import com.t3.Store.SimpleStore;
import com.t3.bchange.layer.Board;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RankingTest
{
	@Test
	public void aRankingClassicWinAsksForANameAndStoresIt()
	{
		Screen screen = Screen.menu();
		// With both purchases paid, the classic button at 380 starts the game directly.
		EgamePay.payForTest(true);
		Main.main.buyProps(1);
		Main.main.buyProps(2);
		screen.mode(380);
		Board.win(screen);
		// The time is read right after the win, before naming, so it can be matched against the
		// stored score.
		int time = Scene_Game.getSingle().uiLayer.getTime();
		assertTrue(time > 0);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// The ten-letter name gets a toast and the dialog stays open; Tom is then accepted and
		// saved as Name0 and score0.
		screen.name("ABCDEFGHIJ");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("4"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		screen.name("Tom");
		SimpleStore store = SimpleStore.get("Ranking");
		assertEquals("Tom", store.getString("Name0", ""));
		assertEquals(time, store.getInt("score0", 0));

		// (120, 750) returns to the menu and (50, 770) opens the ranking; (240, 427) closes it
		// before it is opened once more.
		screen.tap(120, 750);
		screen.tap(50, 770);
		assertTrue(shown(Scene_Menu.getSingle().ranking));
		assertEquals("Tom " + time, Board.top(Scene_Menu.getSingle().ranking));
		screen.tap(240, 427);
		assertTrue(!shown(Scene_Menu.getSingle().ranking));
		screen.tap(50, 770);
		assertTrue(shown(Scene_Menu.getSingle().ranking));
	}
}
