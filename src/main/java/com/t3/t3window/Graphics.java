package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * What windows paint with, in the painting window's own coordinates (its top-left is 0,0). Anchors
 * are the fraction of the image put at x, y; rotate is in degrees; colour is an ARGB tint, -1
 * plain.
 */
public abstract class Graphics
{
	public abstract void drawImagef(Image image, float x, float y, float anchorX, float anchorY,
			float scaleX, float scaleY, float rotate, int colour);

	/** The image with its top-left at x, y. */
	public abstract void drawImage(Image image, float x, float y);

	/**
	 * The decimal digits of number from the strip's "num" cells, interval px between digits,
	 * anchored as a whole.
	 */
	public abstract void drawNumber(Image strip, float x, float y, float anchorX, float anchorY,
			float scaleX, float scaleY, float rotate, int number, int interval, int colour);
}
