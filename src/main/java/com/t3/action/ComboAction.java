package com.t3.action;

import com.t3.t3window.Window;

import java.util.Vector;

/**
 * Actions played together, each from its own delay. It holds no progress: a window that plays it
 * keeps its own time, so one combo serves many windows.
 */
public class ComboAction
{
	int d_id;
	int d_length;
	Vector<Action> d_actions = new Vector<Action>();

	ComboAction(int id)
	{
		d_id = id;
	}

	public void addAction(Action action)
	{
		d_actions.add(action);
		d_length = Math.max(d_length, action.d_delay + action.d_time);
	}

	public int getID()
	{
		return d_id;
	}

	/** ms until the last action ends **/
	public int length()
	{
		return d_length;
	}

	/**
	 * Sets the window as it is time ms into the combo: each action that has started, a later one
	 * over an earlier.
	 */
	public void apply(Window window, int time)
	{
		for (Action action : d_actions)
		{
			if (time >= action.d_delay)
			{
				float ratio = action.d_time == 0 ? 1
						: Math.min(1f, (time - action.d_delay) / (float) action.d_time);
				action.apply(window, ratio);
			}
		}
	}
}
