/*
 * Fades a window's tint: each apply mixes all four channels at the ratio into a new d_actColour,
 * which GLRender.begin multiplies into the tint of the window and its children.
 */
package com.t3.action;

import com.t3.t3opengl.Colour;
import com.t3.t3window.Window;

/**
 * Tints the window and its children.
 */
public class Color extends Action
{
	Colour d_from, d_to;

	Color(Colour from, Colour to, int time, int delay)
	{
		super(time, delay);
		d_from = from;
		d_to = to;
	}

	public static Color To(Colour from, Colour to, int time, int delay)
	{
		return new Color(from, to, time, delay);
	}

	@Override
	void apply(Window window, float ratio)
	{
		window.d_actColour = new Colour(mix(d_from.d_alpha, d_to.d_alpha, ratio),
				mix(d_from.d_red, d_to.d_red, ratio), mix(d_from.d_green, d_to.d_green, ratio),
				mix(d_from.d_blue, d_to.d_blue, ratio));
	}
}
