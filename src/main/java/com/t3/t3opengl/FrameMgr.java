/*
 * Hands out new empty FrameSequences and keeps no record of them.
 */
package com.t3.t3opengl;

public class FrameMgr
{
	public FrameSequence createFrameSequence()
	{
		return new FrameSequence();
	}
}
