/*
 * Writes the mixed angle to d_actRotate, e.g. 0 to 90 at ratio 0.5 gives 45; GLRender.begin turns
 * by it.
 */
package com.t3.action;

import com.t3.t3window.Window;

/**
 * Turns the window about its anchor, in degrees.
 */
public class Rotate extends Action
{
	float d_from, d_to;

	Rotate(float from, float to, int time, int delay)
	{
		super(time, delay);
		d_from = from;
		d_to = to;
	}

	public static Rotate To(float from, float to, int time, int delay)
	{
		return new Rotate(from, to, time, delay);
	}

	@Override
	void apply(Window window, float ratio)
	{
		window.d_actRotate = mix(d_from, d_to, ratio);
	}
}
