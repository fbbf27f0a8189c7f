/*
 * On the menu, (360, 770) opens help and (430, 770) opens about; a tap at (240, 427) closes each
 * panel.
 */
package com.t3.bchange.scene;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest
{
	@Test
	public void helpAndAboutOpenTheirPanelsAndATapClosesThem()
	{
		Screen screen = Screen.menu();
		Scene_Menu menu = Scene_Menu.getSingle();
		screen.tap(360, 770);
		assertTrue(shown(menu.menu_Help));
		screen.tap(240, 427);
		assertFalse(shown(menu.menu_Help));
		// These frames let the help panel finish closing before about is opened.
		screen.frames(20);
		screen.tap(430, 770);
		assertTrue(shown(menu.menu_About));
		screen.tap(240, 427);
		assertFalse(shown(menu.menu_About));
	}
}
