/*
 * Stand-in for the device under Robolectric, which has no GL: a GL10 that draws nothing, the calls
 * that GLSurfaceView's thread makes (surface created, changed to 480x800, a frame after frame with
 * the main looper idled after each, as the UI thread would), the touchscreen and keys, typing into
 * a dialog, and a media decoder that knows every sound.
 */
package com.t3.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.t3.t3opengl.MainGame;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public class GLHost
{
	/** Frames a press is held for a long press (the game's is 200 ms) **/
	static final int HOLD_FRAMES = 25;

	final MainGame game;
	/** The GL10 that draws nothing **/
	public static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				Class<?> type = method.getReturnType();
				return type == int.class ? 0 : type == boolean.class ? false : null;
			});

	public GLHost(MainGame game)
	{
		this.game = game;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 480, 800);
	}

	public void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			game.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Frames until done is true; false if it is not within max frames **/
	public boolean until(BooleanSupplier done, int max)
	{
		for (int i = 0; i < max && !done.getAsBoolean(); i++)
		{
			frames(1);
		}
		return done.getAsBoolean();
	}

	public void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		game.onTouch(null, event);
		event.recycle();
	}

	void press(float x, float y, int frames)
	{
		// a frame first, so the time the game counts for the press starts at the touch
		frames(1);
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(frames);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void tap(float x, float y)
	{
		press(x, y, 1);
	}

	public void hold(float x, float y)
	{
		press(x, y, HOLD_FRAMES);
	}

	public void key(int keyCode)
	{
		game.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(1);
		game.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}

	/** Types the text into the shown dialog's field and presses its button **/
	public void name(String text)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(1);
	}
}
