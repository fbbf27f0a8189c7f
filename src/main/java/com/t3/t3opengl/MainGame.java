/*
 * Runs the game as a full-screen activity whose GLSurfaceView calls back into it for frames,
 * surface changes and touches. Each frame updates the timer, scene windows and text, then clears
 * the screen. The scene manager and the render hook draw, active touches can be marked, and the
 * thread then sleeps to hold the target frame rate. Touches are scaled from screen pixels into a
 * fixed logical buffer and given to the scene manager before the overridable Touch hooks; keys go
 * the same way. Much of the state is static, so other classes reach the activity, scales and GL
 * handle without a reference.
 */
package com.t3.t3opengl;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.t3.t3window.AndroidDialog;
import com.t3.t3window.ControlAction;
import com.t3.t3window.SceneMgr;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainGame extends Activity implements GLSurfaceView.Renderer,View.OnTouchListener
{
	public static MainGame d_activity;

	SceneMgr d_sceneManager;

	GLSurfaceView glView;

	/**
	 * Registered dialogs indexed by the id that addAndroidDialog assigns; 20 is only the starting
	 * capacity.
	 */
	static Vector<AndroidDialog> anroidDialog = new Vector<AndroidDialog>(20);

	public static float d_scrnWidth;
	public static float d_scrnHeight;
	/**
	 * Logical drawing size (800 by 480 unless setSize changes it); touch coordinates and GLRender
	 * work in these units rather than pixels.
	 */
	public static float d_bufWidth = 800;
	public static float d_bufHeight = 480;
	public static float d_WidthScale;
	public static float d_HeightScale;
	float d_WidthTouchScale;
	float d_HeightTouchScale;
	static GL10 gl = null;

	/**
	 * time holds the previous frame's start, and runtime the gap between the last two frames in
	 * milliseconds.
	 */
	static long time = 0;
	static long temptime = 0;
	static int runtime = 0;

	/**
	 * Initialize the model data
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// init runs before the view exists and before d_activity is set, so an override must not
		// use either.
		init();

		// Window features must be requested before setContentView, which comes at the end of this
		// method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Create our OpenGL view:
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);

		// These registrations come before anything that reads them, such as GameAudio, which
		// reaches assets and services through d_activity.
		t3.mainGame = this;

		// setup activity
		d_activity = this;

		d_sceneManager = t3.sceneMgr;
		d_sceneManager.set_state(1);

		// Ten slots indexed directly by pointer id, so onTouch needs ids 0 to 9. State 3 marks a
		// slot as not pressed, and the overlay skips such slots.
		uiTouchInfo = new TouchInfo[10];

		showTouch = false;
		for (int i = 0; i < 10; i++)
		{
			uiTouchInfo[i] = new TouchInfo();
			uiTouchInfo[i].id = i;
			uiTouchInfo[i].state = 3;
		}
		GLRender.getSingleton();
		t3.timerMgr.listTime = System.currentTimeMillis();

		// Set our view as the activity's content:
		setContentView(glView);
	}

	public void init()
	{}

	public void main()
	{}

	@Override
	public synchronized void onDrawFrame(GL10 gl)
	{
		// The first frame only records its start, so runtime stays 0 then; later frames store the
		// gap, e.g. starts at 1000 and 1017 give 17.
		if (time == 0)
		{
			time = System.currentTimeMillis();
		}
		else
		{
			temptime = System.currentTimeMillis();
			runtime = (int) (temptime - time);
			time = temptime;
		}

		st = System.currentTimeMillis();
		t3.timerMgr.listTime = st;
		// The scene updates before the update hook, and renders before the render hook, so
		// subclass drawing comes after the scene's.
		d_sceneManager.window_upDate();
		// Executing once every frame

		update();

		t3.textMgr.upDate();

		// Clear color and buffers
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Both client arrays stay enabled for all drawing in this frame and are turned off at its
		// end.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		d_sceneManager.window_render();

		render(GLRender.getSingleton());

		// Debug overlay: for each pressed slot it draws lines across the whole buffer and a circle
		// whose radius is the touch size times 300.
		if (showTouch)
		{

			for (int i = 0; i < 10; i++)
			{
				if (uiTouchInfo[i].state != 3)
				{
					float x = t3.mainGame.uiTouchInfo[i].x;

					float y = t3.mainGame.uiTouchInfo[i].y;

					GLRender.getSingleton().drawLine(x, 0, x, d_bufHeight, 1,
							0xffff0000);

					GLRender.getSingleton().drawLine(0, y, d_bufWidth, y, 1,
							0xffff0000);

					GLRender.getSingleton().drawCircle(x, y,
							uiTouchInfo[i].size * 300, 30, 1, 0xffff0000);

				}
			}

		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		et = System.currentTimeMillis();

		fps++;
		// lastTime advances by exactly 1000 rather than jumping to et, so the one-second windows
		// stay aligned and an overrun is counted in the next window.
		if (et - lastTime >= 1000)
		{
			lastTime += 1000;
			lastFPS = fps;
			fps = 0;
			if (isShowFPS)
			{
				log.v("FPS:" + lastFPS);
			}
		}

		en = System.currentTimeMillis();
		// Sleeps the rest of the frame budget minus the last oversleep: at 60 fps the budget is
		// about 16.67 ms, so a 5 ms frame with 2 ms of earlier oversleep sleeps (long) 9.67 = 9
		// ms.
		sleepTime = (long) (d_sleepTime - (en - st) - OverTime);

		if (sleepTime <= 0)
		{
			// At least 1 ms, so even a slow frame yields the thread.
			sleepTime = 1;
		}
		try
		{
			Thread.sleep(sleepTime);
			// Keeps how much longer the sleep took than asked, to be taken off the next frame's
			// sleep.
			OverTime = (System.currentTimeMillis() - en) - sleepTime;
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	public void update()
	{}

	public void render(GLRender g)
	{}

	

	/**
	 * Called if the geometry of the view changes, for example when the device's
	 * screen orientation changes.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		log.v("Screen width:" + width + " height: " + height + ".");

		d_scrnWidth = width;
		d_scrnHeight = height;

		// Screen size over buffer size: a 1600 by 960 surface on an 800 by 480 buffer gives 2, and
		// the touch scale of 0.5 maps pixel 400 to buffer x 200.
		d_WidthScale = width / d_bufWidth;
		d_HeightScale = height / d_bufHeight;

		d_WidthTouchScale = 1 / d_WidthScale;
		d_HeightTouchScale = 1 / d_HeightScale;

		GLRender.getSingleton().Changed(width, height, (int) d_bufWidth,
				(int) d_bufHeight);
	}

	/**
	 * Called when the OpenGL context is created or re-created.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{

		// Runs each time the GL context is created; the handle is kept for setBackgroundColour.
		MainGame.gl = gl;
		GLRender.getSingleton().gl = gl;
		log.e("onSurfaceCreated(GL10 gl, EGLConfig config)");

		GLRender.getSingleton().glCreated();
		// isInit is static, so only the first context in the process builds the managers and runs
		// main; a later context calls againLoad instead.
		if(!isInit)
		{
			new ControlAction();
	
			t3.textMgr = new TextMgr();
			t3.gameAudio = GameAudio.getInstance();
			isInit = true;
			main();
		}
		else
		{
			againLoad();
		}

	}

	/**
	 * Returns runtime, the gap between the last two frames, not the lastTime field used for the
	 * FPS window.
	 */
	public static int lastTime()
	{
		return runtime;
	}

	@Override
	public synchronized void onPause()
	{
		d_sceneManager.hide(true);
		// 暂停
		log.e("onPause");
		super.onPause();
	}

	@Override
	public synchronized void onResume()
	{
		// 恢复
		log.e("onResume");
		super.onResume();
		d_sceneManager.show(true);
		d_sceneManager.set_state(1);
		// Resetting lastTime to now keeps the paused time out of the FPS count.
		en = System.currentTimeMillis();
		lastTime = en;
	}

	public void againLoad()
	{}
	
	static boolean isInit = false;

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		log.e("onDestroy");
		// Ends the process, so static fields such as isInit, d_activity and the dialog list start
		// fresh on the next launch.
		System.exit(0);
	}

	int lastFPS = 0;
	int fps = 0;
	long en = 0;
	long lastTime = 0;
	long OverTime = 0;
	long st = 0;
	long et = 0;
	long sleepTime = 0;
	boolean isShowFPS = true;
	// 画面刷新频率
	int frameRate = 60;
	// 计算休眠时间毫秒
	float d_sleepTime = 1000.0f / frameRate;

	/**
	 * Changes the budget that onDrawFrame sleeps against; 30 gives 33.33 ms per frame.
	 */
	public void setFps(int fps)
	{
		this.frameRate = fps;
		d_sleepTime = 1000.0f / frameRate;
	}

	public void isShowFps(boolean show)
	{
		isShowFPS = show;
	}

	public static void setBackgroundColour(Colour colour)
	{
		// Uses the handle stored in onSurfaceCreated, so it works only after that.
		gl.glClearColor(colour.d_red, colour.d_green, colour.d_blue,
				colour.d_alpha);
	}

	public static void setBackgroundColour(int colour)
	{
		setBackgroundColour(new Colour(colour));
	}

	public static void exit()
	{
		d_activity.finish();
	}

	@Override
	public synchronized boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The scene manager sees the key first, and KeyDown runs only if the scene did not consume
		// it. A key neither consumes falls to the default Activity handling.
		if (d_sceneManager.window_key_pressed(keyCode, event)
				|| KeyDown(keyCode, event))
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public synchronized boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (d_sceneManager.window_key_released(keyCode, event)
				|| KeyUp(keyCode, event))
		{
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public boolean KeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	public boolean KeyUp(int keyCode, KeyEvent event)
	{
		return false;
	}

	public static void Dialog(int id)
	{
		// Posting to the main looper lets this be called from the render thread, while showDialog
		// runs on the UI thread.
		Handler mHandler = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				d_activity.showDialog(msg.what);
			}
		};

		Message msg = new Message();
		msg.what = id;
		mHandler.sendMessage(msg);
	}

	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		// An id outside the list shows a toast and returns null.
		if (id >= anroidDialog.size() || id < 0)
			Toast.makeText(this, "AndroidDialog 错误的ID", Toast.LENGTH_SHORT).show();
		else
		{
			AndroidDialog andDialog = anroidDialog.get(id);
			if (andDialog != null)
				dialog = andDialog.showDialog();
		}
		return dialog;
	}

	public static int addAndroidDialog(AndroidDialog andDialog)
	{
		// Only a dialog with id -1 is accepted, which keeps one dialog from being added twice. Its
		// id becomes its index, the value Dialog and onCreateDialog use.
		if (andDialog != null && andDialog.id == -1)
		{
			andDialog.id = anroidDialog.size();
			anroidDialog.add(andDialog);
			return andDialog.id;
		}
		log.e("Add AndroidDialog fall !!!");
		return -1;
	}

	boolean showTouch;
	TouchInfo[] uiTouchInfo;

	public void showTouch(boolean show)
	{
		showTouch = show;
	}

	public boolean TouchDown(int id, float x, float y)
	{
		return false;
	}

	public boolean TouchMove(int id, float x, float y)
	{
		return false;
	}

	public boolean TouchUp(int id, float x, float y)
	{
		return false;
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event)
	{

		// The index comes from the action bits; slots are addressed by pointer id, which stays
		// fixed for a finger through its gesture.
		final int action = event.getAction();
		final int act = action & MotionEvent.ACTION_MASK;
		final int index = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		final int id = event.getPointerId(index);

		switch (act)
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				// State 0 marks a fresh press. The scene window handler, scene OnTouchPressed and
				// TouchDown are called in that order with buffer coordinates, and their results
				// are ignored.
				uiTouchInfo[id].state = 0;
				uiTouchInfo[id].move_x = 0;
				uiTouchInfo[id].move_y = 0;
				uiTouchInfo[id].size = event.getSize(index);
				uiTouchInfo[id].x = event.getX(index) * d_WidthTouchScale;
				uiTouchInfo[id].y = event.getY(index) * d_HeightTouchScale;

				d_sceneManager.window_touch_pressed(id, uiTouchInfo[id].x,
						uiTouchInfo[id].y);
				d_sceneManager.OnTouchPressed(id, uiTouchInfo[id].x,
						uiTouchInfo[id].y);
				TouchDown(id, uiTouchInfo[id].x,
						uiTouchInfo[id].y);
			}
				break;
			case MotionEvent.ACTION_CANCEL:
				log.e("ACTION_CANCEL");
				break;
			case MotionEvent.ACTION_MOVE:
			{
				int pointerCount = event.getPointerCount();
				// A move event carries every pointer; move_x and move_y hold the change since the
				// last event, and state goes from 0 to 1 on the first real move.
				for (int i = 0; i < pointerCount; i++)
				{
					int moveId = event.getPointerId(i);

					uiTouchInfo[moveId].move_x = event.getX(i)
							* d_WidthTouchScale - uiTouchInfo[moveId].x;
					uiTouchInfo[moveId].move_y = event.getY(i)
							* d_HeightTouchScale - uiTouchInfo[moveId].y;
					uiTouchInfo[moveId].x = event.getX(i) * d_WidthTouchScale;
					uiTouchInfo[moveId].y = event.getY(i) * d_HeightTouchScale;
					uiTouchInfo[moveId].size = event.getSize(i);

					// Hooks fire when either axis changed, so a straight drag is a move too.
					if (uiTouchInfo[moveId].move_x != 0
							|| uiTouchInfo[moveId].move_y != 0)
					{
						if (uiTouchInfo[moveId].state == 0)
							uiTouchInfo[moveId].state = 1;

						d_sceneManager.window_touch_moved(moveId,
								uiTouchInfo[moveId].x, uiTouchInfo[moveId].y);
						d_sceneManager.OnTouchMoved(moveId,
								uiTouchInfo[moveId].x, uiTouchInfo[moveId].y);
						TouchMove(moveId,
								uiTouchInfo[moveId].x,
								uiTouchInfo[moveId].y);
					}

				}
			}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			{
				// The final delta and position are set before the handlers run.
				uiTouchInfo[id].state = 3;

				uiTouchInfo[id].move_x = event.getX(index) * d_WidthTouchScale
						- uiTouchInfo[id].x;
				uiTouchInfo[id].move_y = event.getY(index) * d_HeightTouchScale
						- uiTouchInfo[id].y;

				uiTouchInfo[id].x = event.getX(index) * d_WidthTouchScale;
				uiTouchInfo[id].y = event.getY(index) * d_HeightTouchScale;
				uiTouchInfo[id].size = event.getSize(index);

				d_sceneManager.window_touch_Released(id, uiTouchInfo[id].x,
						uiTouchInfo[id].y);
				d_sceneManager.OnTouchReleased(id, uiTouchInfo[id].x,
						uiTouchInfo[id].y);
				TouchUp(id, uiTouchInfo[id].x,
						uiTouchInfo[id].y);
			}
				break;

		}
		// Always consumed, so the view does no further handling.
		return true;
	}

	/**
	 * Sets only the logical size and requested orientation, and a square size leaves the
	 * orientation as it was. The scales follow at the next onSurfaceChanged, where they are
	 * computed.
	 */
	public void setSize(float width, float height)
	{
		d_bufWidth = width;
		d_bufHeight = height;
		
		if (width > height)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else if (width < height)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
