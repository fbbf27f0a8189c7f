package com.t3.action;

import com.t3.t3window.Window;

/**
 * One part of a ComboAction: it starts delay ms into the combo and runs for time ms.
 */
public abstract class Action
{
	int d_time;
	int d_delay;

	Action(int time, int delay)
	{
		d_time = time;
		d_delay = delay;
	}

	/** Sets the window as it is at ratio 0-1 of this action **/
	abstract void apply(Window window, float ratio);

	static float mix(float from, float to, float ratio)
	{
		return from + (to - from) * ratio;
	}
}
