/*
 * Without both purchases the classic button shows a notice and refuses to start. With item 1
 * bought and item 2 refused, the game stays hidden. Once both are paid, classic opens on a 7 by 10
 * board with 16 mines.
 */
package com.t3.bchange.layer;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import cn.egame.terminal.paysdk.EgamePay;

import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Game;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassicTest
{
	@Test
	public void classicNeedsBothPurchases()
	{
		Screen screen = Screen.menu();
		// Without purchases, the classic button brings up an alert dialog instead of the game.
		screen.mode(380);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertTrue(shadowOf(notice).getMessage().toString().contains("经典模式"));
		notice.dismiss();

		// Only the first purchase goes through; billing is set to fail again before the tap, so
		// the second purchase is refused with a toast.
		EgamePay.payForTest(true);
		Main.main.buyProps(1);
		EgamePay.payForTest(false);
		screen.tap(240, 380);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("114289"));
		assertFalse(Main.fufei2);
		assertFalse(shown(Scene_Game.getSingle()));

		// With billing paying, the first tap buys item 2 and a second tap at the same point starts
		// classic mode.
		EgamePay.payForTest(true);
		screen.tap(240, 380);
		assertTrue(Main.fufei2);
		screen.tap(240, 380);
		assertTrue(shown(Scene_Game.getSingle()));
		assertTrue(Scene_Game.b_classics);
		assertEquals(7, Board.width());
		assertEquals(10, Board.height());
		assertEquals(16, GameLayer.get().getBomb());
	}
}
