package com.t3.bchange.scene;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.st.bchangedx.Main;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	@Test
	public void settingsPanelOpensActsAndCloses()
	{
		Screen screen = Screen.menu();
		Scene_Menu menu = Scene_Menu.getSingle();
		screen.tap(290, 770);
		assertTrue(shown(menu.menu_SetLayer));
		screen.tap(240, 332);
		assertTrue(shown(menu.menu_Help));
		screen.tap(50, 427);
		assertFalse(shown(menu.menu_Help));
		screen.tap(240, 427);
		assertTrue(shown(menu.menu_About));
		screen.tap(240, 517);
		Intent intent = shadowOf(screen.controller.get()).getNextStartedActivity();
		assertEquals("http://wapgame.189.cn", intent.getDataString());
		screen.tap(340, 617);
		assertFalse(Main.b_sound);
		assertFalse(Main.Sound.get("game").isPlaying());
		screen.tap(345, 227);
		assertFalse(shown(menu.menu_SetLayer));
		assertFalse(menu.menuset);
	}
}
