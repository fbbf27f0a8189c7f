/*
 * Plays each image in the asset folder Bmp/logo in turn, fading it in, holding it and fading it
 * out, then hands over to the loading scene. One timer drives a three-phase machine in upDate:
 * phase 0 raises alpha with the timer ratio for 500 ms, phase 1 holds full alpha for 1000 ms, and
 * phase 2 lowers it for 500 ms. When the timer runs out, the phase advances and the timer restarts
 * with the next duration. paint draws the current logo centred with that alpha, and when there are
 * no logos enter skips straight to loading.
 */
package com.t3.bchange.scene;

import android.view.KeyEvent;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.TimerMgr;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

import java.io.IOException;

public class Scene_Logo extends Scene
{
	Image[] im;
	String[] name = null;

	/**
	 * Durations in ms for fade-in, hold and fade-out; two logos take 2 × (500 + 1000 + 500) = 4000
	 * ms.
	 */
	int show = 500;
	int time = 1000;
	int hide = 500;

	/**
	 * Phase of the current logo: 0 fade-in, 1 hold, 2 fade-out.
	 */
	int state = 0;
	int timerId = t3.timerMgr.request_timer();
	/**
	 * Index into im of the logo being shown.
	 */
	int count = 0;
	float alpha = 0;
	Colour colour = new Colour();

	public Scene_Logo()
	{
		super("logo");
		load();
	}

	public void load()
	{
		try
		{
			name = MainGame.d_activity.getAssets().list("Bmp/logo");
		}
		catch (IOException e)
		{
			// A failed listing is treated like an empty folder, which enter then skips.
			name = null;
			e.printStackTrace();
		}
		if (name != null && name.length != 0)
		{
			im = new Image[name.length];
			for (int i = 0; i < name.length; i++)
			{
				im[i] = t3.imgMgr.loadImage("Bmp/logo/" + name[i]);
			}
			return;
		}
	}
	@Override
	public void init()
	{

	}

	@Override
	public void enter()
	{
		if (name == null || name.length == 0)
		{
			t3.sceneMgr.getScene("logo").hide(false);
			t3.sceneMgr.getScene("loading").show(true);// 如果没有logo就直接进入load阶段
		}else
		{
			t3.timerMgr.timer_start(timerId, show);
		}
	}

	@Override
	public void exit()
	{

	}

	@Override
	public void pause()
	{
		t3.timerMgr.timer_pause(timerId);//暂停计时器
	}

	@Override
	public void resume()
	{
		t3.timerMgr.timer_resume(timerId);//恢复计时器
	}

	@Override
	public void paint(Graphics g)
	{
		g.drawImagef(im[count], width() / 2, height() / 2, 0.5f, 0.5f, 1, 1,	0f, colour.d_argb);
	}

	@Override
	public void upDate()
	{
		// This local is the timer's run state, while this.state is the logo phase.
		int state = t3.timerMgr.timer_getState(timerId);
		if (state == TimerMgr.STATE_RUN)
		{
			float ratio = t3.timerMgr.timer_getRatio(timerId);
			if (this.state == 0)
			{//处于显示时间
				colour.setAlpha(ratio);
			}
			else if (this.state == 1)
			{//处于停留时间
				colour.setAlpha(1f);
			}
			else
			{//处于隐藏时间
				colour.setAlpha(1 - ratio);
			}
		}
		else if (state == TimerMgr.STATE_OVERTIME)
		{//到达结束时间，进入下一个阶段
			this.state++;
			if (this.state == 3)
			{//隐藏时间过完进入下一个logo
				count++;
				if (count >= name.length)
				{//到达末尾，删除logo
					for (int i = 0; i < name.length; i++)
						t3.imgMgr.deleteImageset(name[i]);
					// Clamped back to the last index so paint's im[count] stays in range.
					count = name.length - 1;
					// 进入load阶段
					t3.sceneMgr.getScene("logo").hide(false);
					t3.sceneMgr.getScene("loading").show(true);
				}
				else
				{
					t3.timerMgr.timer_start(timerId, show);
				}
				// Reset after moving to the next logo, so each new logo starts with fade-in.
				this.state = 0;
			}
			else if (this.state == 1)
			{
				t3.timerMgr.timer_start(timerId, time);
			}
			else
			{
				t3.timerMgr.timer_start(timerId, hide);
			}
		}
	}

	@Override
	public void action_end(int id)
	{

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}

}
