import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.host.GLHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.view.KeyEvent;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: launches the game on the stand-in host, lets it reach the menu, then plays the script
 * named by -Dscript, one line each: wait N (frames), tap X Y, hold X Y, back, name TEXT. The game's
 * log goes to stdout. Runs only when named: mvn -q test -Dtest=Play -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play() throws Exception
	{
		ShadowLog.stream = System.out;
		GLHost host = new GLHost(Robolectric.buildActivity(Main.class).setup().get());
		host.until(() -> Scene_Menu.Single != null, 1000);
		host.frames(30);
		String script = System.getProperty("script", "");
		for (String line : script.isEmpty() ? new String[0] : Files.readAllLines(Paths.get(script)).toArray(new String[0]))
		{
			String[] w = line.trim().split("\\s+", 2);
			String[] xy = w.length > 1 ? w[1].split("\\s+") : new String[0];
			switch (w[0])
			{
				case "wait":
					host.frames(Integer.parseInt(w[1]));
					break;
				case "tap":
					host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
					break;
				case "hold":
					host.hold(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
					break;
				case "back":
					host.key(KeyEvent.KEYCODE_BACK);
					break;
				case "name":
					host.name(w[1]);
					break;
			}
		}
		host.frames(10);
	}
}
