package com.t3.action;

import com.t3.t3opengl.Vector2;
import com.t3.t3window.Window;

/**
 * Moves the window's position; it stays where the action leaves it.
 */
public class Move extends Action
{
	float d_x1, d_y1, d_x2, d_y2;

	Move(float x1, float y1, float x2, float y2, int time, int delay)
	{
		super(time, delay);
		d_x1 = x1;
		d_y1 = y1;
		d_x2 = x2;
		d_y2 = y2;
	}

	public static Move To(float x1, float y1, float x2, float y2, int time, int delay)
	{
		return new Move(x1, y1, x2, y2, time, delay);
	}

	/**
	 * Puts the window at the point at once.
	 */
	public static Move By(Vector2 point)
	{
		return new Move(point.d_x, point.d_y, point.d_x, point.d_y, 0, 0);
	}

	@Override
	void apply(Window window, float ratio)
	{
		window.setPosition(mix(d_x1, d_x2, ratio), mix(d_y1, d_y2, ratio));
	}
}
