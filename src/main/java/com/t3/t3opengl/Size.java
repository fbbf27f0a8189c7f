/*
 * Mutable float width and height pair: the setters change it in place, while add, sub, multiply
 * and division return a new Size and leave both operands as they were.
 */
package com.t3.t3opengl;

public class Size
{
	public Size(float w, float h)
	{
		setWH(w, h);
	}
	
	public Size(Size siz)
	{
		setWH(siz.d_width, siz.d_height);
	}
	
	public Size()
	{
		setWH(0, 0);
	}
	
	public void setW(float w)
	{
		d_width = w;
	}
	
	public void setH(float h)
	{
		d_height = h;
	}
	
	public float getW()
	{
		return d_width;
	}
	
	public float getH()
	{
		return d_height;
	}
	
	public void setWH(float w, float h)
	{
		d_width = w;
		d_height = h;
	}
	
	public Size add(Size size)
	{
		return new Size(d_width + size.d_width, d_height + size.d_height);
	}
	
	public Size sub(Size size)
	{
		return new Size(d_width - size.d_width, d_height - size.d_height);
	}
	
	public Size multiply(Size size)
	{
		return new Size(d_width * size.d_width, d_height * size.d_height);
	}
	
	public Size division(Size size)
	{
		return new Size(d_width / size.d_width, d_height / size.d_height);
	}
	
	public void reset()
	{
		d_height = 0.0f;
		d_width = 0.0f;
	}
	
	public float d_width;
	public float d_height;
	
	/**
	 * Builds a new Size from the two fields rather than going through Object.clone.
	 */
	public Size clone()
	{
		return new Size(d_width, d_height);
	}
	
	public boolean equal(Size s)
	{
		// Exact float comparison, so sizes that differ only by rounding are not equal.
		return d_width == s.d_width && d_height == s.d_height;
	}
	
	public boolean equal(float w, float h)
	{
		return d_width == w && d_height == h;
	}
}
