/*
 * Turns sound off from the pause panel and goes to the menu, then works the menu's settings panel.
 * A drag off its button opens nothing, while a plain tap opens it. Its items open help, about and
 * the game page and turn sound back on, and its close button hides it. Taking sound and giving it
 * back must leave the device's music volume where it was set.
 */
package com.t3.bchange.scene;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;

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
		screen.mode(500);
		// Pause, sound off, then menu: b_sound is false from here on.
		screen.tap(50, 760);
		screen.tap(350, 580);
		screen.tap(240, 500);
		assertFalse(Main.b_sound);
		// A press on the settings button released 90 points to the left opens nothing; a plain tap
		// there opens the panel with its sound button in state 1, since sound is off.
		screen.touch(MotionEvent.ACTION_DOWN, 290, 770);
		screen.touch(MotionEvent.ACTION_UP, 200, 770);
		screen.frames(2);
		assertFalse(shown(menu.menu_SetLayer));
		screen.tap(290, 770);
		assertTrue(shown(menu.menu_SetLayer));
		assertEquals(1, Screen.state(menu.menu_SetLayer.sound));
		// Panel items: (240, 332) help, (240, 427) about, (240, 517) the game page, (340, 617)
		// sound; (240, 300) closes help and about.
		screen.tap(240, 332);
		assertTrue(shown(menu.menu_Help));
		screen.tap(240, 300);
		assertFalse(shown(menu.menu_Help));
		screen.tap(240, 427);
		assertTrue(shown(menu.menu_About));
		screen.tap(240, 300);
		assertFalse(shown(menu.menu_About));
		screen.tap(240, 517);
		Intent intent = shadowOf(screen.controller.get()).getNextStartedActivity();
		assertEquals("http://wapgame.189.cn", intent.getDataString());
		screen.tap(340, 617);
		// Turning sound back on sets the button to state 0 and restarts the game music.
		assertTrue(Main.b_sound);
		assertEquals(0, Screen.state(menu.menu_SetLayer.sound));
		assertTrue(Main.Sound.get("game").isPlaying());
		// (345, 227) closes the panel and clears menuset.
		screen.tap(345, 227);
		assertFalse(shown(menu.menu_SetLayer));
		assertFalse(menu.menuset);
		// sound taken at 7 of 15 steps and given back leaves the device's music volume at 7
		AudioManager audio = (AudioManager) screen.controller.get().getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		Main.Sound.initialize("audio");
		Main.Sound.release();
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
