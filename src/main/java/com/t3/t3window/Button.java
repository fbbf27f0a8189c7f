package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * An image button centred at x, y. A press plays the down action, moving the pointer the move
 * action (-1: none) and its release the up action; down(id), the tap, follows only when the
 * release is over the button.
 */
public class Button extends ShowImage
{
	int d_downAction = ControlAction.button_down_action;
	int d_upAction = ControlAction.button_up_action;
	int d_moveAction = ControlAction.button_move_action;
	int d_pressId = -1;

	public Button(float x, float y, Image image)
	{
		super(x, y, image);
	}

	public void down(int handle)
	{}

	public void setMoveAction(int id)
	{
		d_moveAction = id;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		d_pressId = id;
		play(d_downAction);
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		if (d_pressId == id && d_moveAction != -1 && d_action != d_moveAction)
		{
			play(d_moveAction);
		}
		return d_pressId == id;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		if (d_pressId != id)
		{
			return false;
		}
		d_pressId = -1;
		play(d_upAction);
		if (x >= 0 && y >= 0 && x <= d_width && y <= d_height)
		{
			down(id);
		}
		return true;
	}
}
