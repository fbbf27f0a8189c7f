package com.t3.t3opengl;

/**
 * A rectangle of an imageset's texture, in texture pixels.
 */
public class Image
{
	Imageset d_set;
	float d_x, d_y, d_w, d_h;

	Image(Imageset set, float x, float y, float w, float h)
	{
		d_set = set;
		reset(x, y, w, h);
	}

	public float width()
	{
		return d_w;
	}

	public float height()
	{
		return d_h;
	}

	public void reset(float x, float y, float w, float h)
	{
		d_x = x;
		d_y = y;
		d_w = w;
		d_h = h;
	}
}
