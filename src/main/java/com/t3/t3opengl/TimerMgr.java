package com.t3.t3opengl;

import java.util.Vector;

/**
 * Timers that run on listTime, the time of the current frame in ms. A timer started without a
 * length counts up with no end; one with a length is STATE_OVERTIME once it is reached. Paused
 * time is not counted.
 */
public class TimerMgr
{
	public static final int STATE_STOP = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_PAUSE = 2;
	public static final int STATE_OVERTIME = 3;

	public long listTime;

	Vector<Timer> d_timers = new Vector<Timer>();

	class Timer
	{
		int state = STATE_STOP;
		long start;
		long pausedAt;
		int length;
	}

	public int request_timer()
	{
		d_timers.add(new Timer());
		return d_timers.size() - 1;
	}

	public void timer_start(int id)
	{
		timer_start(id, 0);
	}

	public void timer_start(int id, int ms)
	{
		Timer t = d_timers.get(id);
		t.state = STATE_RUN;
		t.start = listTime;
		t.length = ms;
	}

	public void timer_pause(int id)
	{
		Timer t = d_timers.get(id);
		if (t.state == STATE_RUN)
		{
			t.state = STATE_PAUSE;
			t.pausedAt = listTime;
		}
	}

	public void timer_resume(int id)
	{
		Timer t = d_timers.get(id);
		if (t.state == STATE_PAUSE)
		{
			t.state = STATE_RUN;
			t.start += listTime - t.pausedAt;
		}
	}

	public void timer_cancel(int id)
	{
		d_timers.get(id).state = STATE_STOP;
	}

	public int timer_getState(int id)
	{
		Timer t = d_timers.get(id);
		if (t.state == STATE_RUN && t.length > 0 && listTime - t.start >= t.length)
		{
			return STATE_OVERTIME;
		}
		return t.state;
	}

	/**
	 * Elapsed ms: 0 for a stopped timer, never past the length of one that has a length.
	 */
	public int timer_getTick(int id)
	{
		Timer t = d_timers.get(id);
		if (t.state == STATE_STOP)
		{
			return 0;
		}
		long tick = (t.state == STATE_PAUSE ? t.pausedAt : listTime) - t.start;
		return (int) (t.length > 0 ? Math.min(tick, t.length) : tick);
	}

	/**
	 * Elapsed share of the length, 0 to 1; 0 for a timer with no length.
	 */
	public float timer_getRatio(int id)
	{
		Timer t = d_timers.get(id);
		return t.length > 0 ? timer_getTick(id) / (float) t.length : 0;
	}
}
