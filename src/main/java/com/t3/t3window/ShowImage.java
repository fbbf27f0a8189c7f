/*
 * Paints one image over the whole window, which is sized to match it.
 */
package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * An image centred at x, y.
 */
public class ShowImage extends Window
{
	Image d_image;

	public ShowImage(float x, float y, Image image)
	{
		d_image = image;
		setSize(image.width(), image.height());
		// setAnchorf scales by the size, so setSize must come first.
		setAnchorf(0.5f, 0.5f);
		setPosition(x, y);
	}

	@Override
	public void paint(Graphics g)
	{
		g.drawImage(d_image, 0, 0);
	}

	@Override
	public void upDate()
	{}
}
