package com.t3.t3opengl;

import java.util.Vector;

/**
 * Frames in order, each an image shown for its own number of ms.
 */
public class FrameSequence
{
	Vector<Image> d_images = new Vector<Image>();
	Vector<Integer> d_times = new Vector<Integer>();

	public void addFrame(int ms, Image[] images)
	{
		for (Image image : images)
		{
			d_images.add(image);
			d_times.add(ms);
		}
	}
}
