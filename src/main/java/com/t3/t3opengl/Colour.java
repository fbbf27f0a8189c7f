package com.t3.t3opengl;

/**
 * A colour as floats 0-1 with the same colour packed in d_argb. The float constructor takes alpha
 * first.
 */
public class Colour
{
	public float d_alpha, d_red, d_green, d_blue;
	public int d_argb;

	/** Opaque white. */
	public Colour()
	{
		this(0xffffffff);
	}

	public Colour(int argb)
	{
		this((argb >>> 24) / 255f, ((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f,
				(argb & 0xff) / 255f);
	}

	public Colour(float a, float r, float g, float b)
	{
		d_red = r;
		d_green = g;
		d_blue = b;
		setAlpha(a);
	}

	public void setAlpha(float a)
	{
		d_alpha = a;
		d_argb = Math.round(a * 255) << 24 | Math.round(d_red * 255) << 16
				| Math.round(d_green * 255) << 8 | Math.round(d_blue * 255);
	}
}
