/*
 * On the menu, both the exit button at (240, 520) and the back key open the exit panel, and (360,
 * 487), its no button, closes it each time.
 */
package com.t3.bchange.scene;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest
{
	@Test
	public void exitButtonAndBackKeyOpenTheExitPanelAndNoClosesIt()
	{
		Screen screen = Screen.menu();
		Scene_Menu menu = Scene_Menu.getSingle();
		screen.tap(240, 520);
		assertTrue(shown(menu.menu_Exit));
		screen.tap(360, 487);
		assertFalse(shown(menu.menu_Exit));
		// These frames let the closing run before the back key is sent.
		screen.frames(20);
		screen.key(KeyEvent.KEYCODE_BACK);
		assertTrue(shown(menu.menu_Exit));
		screen.tap(360, 487);
		assertFalse(shown(menu.menu_Exit));
	}
}
