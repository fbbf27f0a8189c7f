/*
 * Tracks the current frame index and the time spent on it, and draws that frame through
 * Graphics.drawImagef.
 */
package com.t3.t3opengl;

import com.t3.t3window.Graphics;

/**
 * Plays a FrameSequence in a loop, advanced by MainGame.lastTime() at each upDate.
 */
public class FrameAnimation
{
	FrameSequence d_sequence;
	int d_frame;
	int d_time;

	public void playFrameSequence(FrameSequence sequence)
	{
		d_sequence = sequence;
		d_frame = 0;
		d_time = 0;
	}

	public void upDate()
	{
		d_time += MainGame.lastTime();
		// Leftover time carries over and several frames can pass in one update: with 100 ms frames
		// and 250 ms elapsed, two frames advance and 50 ms remain.
		while (d_time >= d_sequence.d_times.get(d_frame))
		{
			d_time -= d_sequence.d_times.get(d_frame);
			d_frame = (d_frame + 1) % d_sequence.d_images.size();
		}
	}

	public void paint(Graphics g, float x, float y, float anchorX, float anchorY, float scaleX,
			float scaleY, float rotate, int colour)
	{
		g.drawImagef(d_sequence.d_images.get(d_frame), x, y, anchorX, anchorY, scaleX, scaleY,
				rotate, colour);
	}
}
