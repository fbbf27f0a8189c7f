/*
 * Mixes each axis into a new d_actScale, e.g. 1,1 to 2,0.5 at ratio 0.5 gives 1.5,0.75, which
 * GLRender.begin applies about the anchor.
 */
package com.t3.action;

import com.t3.t3opengl.Vector2;
import com.t3.t3window.Window;

public class Scale extends Action
{
	Vector2 d_from, d_to;

	Scale(Vector2 from, Vector2 to, int time, int delay)
	{
		super(time, delay);
		d_from = from;
		d_to = to;
	}

	public static Scale To(Vector2 from, Vector2 to, int time, int delay)
	{
		return new Scale(from, to, time, delay);
	}

	@Override
	void apply(Window window, float ratio)
	{
		window.d_actScale = new Vector2(mix(d_from.d_x, d_to.d_x, ratio),
				mix(d_from.d_y, d_to.d_y, ratio));
	}
}
