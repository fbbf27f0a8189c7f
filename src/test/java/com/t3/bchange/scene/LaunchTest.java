/*
 * Follows the launch order. The logo shows first and gives way to loading within until's limit of
 * 300, then loading gives way to the menu within 100. Once shown, the logo's imageset is gone from
 * the image manager.
 */
package com.t3.bchange.scene;

import static com.t3.t3window.Screen.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.t3.t3opengl.t3;
import com.t3.t3window.Scene;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void logoThenLoadingThenMenu()
	{
		Screen screen = new Screen();
		// Both scenes are looked up by name right after the activity is set up, while only the
		// logo is shown.
		Scene logo = t3.sceneMgr.getScene("logo");
		Scene loading = t3.sceneMgr.getScene("loading");
		assertTrue(shown(logo));
		assertFalse(shown(loading));
		assertTrue(screen.until(() -> shown(loading), 300));
		assertFalse(shown(logo));
		assertTrue(screen.until(() -> Scene_Menu.Single != null && shown(Scene_Menu.Single), 100));
		assertFalse(shown(loading));
		// the logo's imageset is freed once it has been shown
		assertNull(t3.imgMgr.getImageset("logo"));
	}
}
