package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * A button that shows one image per state; a tap steps to the next state and calls
 * state_change.
 */
public class StateButton extends Button
{
	Image[] d_states;
	int d_stateIndex;

	public StateButton(float x, float y, Image[] states)
	{
		super(x, y, states[0]);
		d_states = states;
	}

	public void setState(int state)
	{
		d_stateIndex = state;
		d_image = d_states[state];
	}

	public void state_change(int state)
	{}

	@Override
	public void down(int handle)
	{
		setState((d_stateIndex + 1) % d_states.length);
		state_change(d_stateIndex);
	}
}
