package com.t3.t3window;

import java.util.Vector;

/**
 * Windows by the id that addWindow gives.
 */
public class WindowMgr
{
	Vector<Window> d_windows = new Vector<Window>();

	public int addWindow(Window window)
	{
		d_windows.add(window);
		return d_windows.size() - 1;
	}

	public Window getWindow(int id)
	{
		return d_windows.get(id);
	}
}
