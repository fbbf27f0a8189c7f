package com.t3.t3opengl;

/**
 * One pointer's slot in MainGame: state 0 down, 1 moving, 3 released.
 */
public class TouchInfo
{
	public int id;
	public int state;
	public float x, y;
	public float move_x, move_y;
	public float size;
}
