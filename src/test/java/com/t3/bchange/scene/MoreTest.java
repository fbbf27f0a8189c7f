/*
 * Tapping (240, 420) on the menu starts a view intent for the game page, read back through
 * Robolectric's shadow of the activity.
 */
package com.t3.bchange.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTest
{
	@Test
	public void moreOpensTheGamePage()
	{
		Screen screen = Screen.menu();
		screen.tap(240, 420);
		// getNextStartedActivity hands back the next intent the activity started.
		Intent intent = shadowOf(screen.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://wapgame.189.cn", intent.getDataString());
	}
}
