package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.GLRender;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;

import java.util.HashMap;
import java.util.Vector;

/**
 * Base of every layer, scene and control. A window sits with its anchor point at its position in
 * its father's coordinates and paints in its own, top-left 0,0. Only shown windows are updated,
 * painted and get events; children paint in the order they were added, and events go to the
 * topmost child holding the point first, then to the window itself, until a handler returns true;
 * the window that took a pointer's press gets that pointer's release.
 * show sends this_event(10) and hide this_event(9), and their shown children get father_event
 * with the same id. An action (a ComboAction id) plays over MainGame.lastTime() and ends with
 * action_end; a window hidden with its hide action goes away at its end.
 */
public abstract class Window
{
	Vector<Window> d_children = new Vector<Window>();
	Window d_father;

	float d_x, d_y;
	float d_width, d_height;
	float d_anchorX, d_anchorY;

	/** 1 shown, 0 hidden **/
	int d_state = 1;
	boolean d_hiding;
	int d_showAction = -1;
	int d_hideAction = -1;
	int d_action = -1;
	int d_actionTime;
	/** For each pointer, the child that took its press, or this window **/
	HashMap<Integer, Window> d_pressed = new HashMap<Integer, Window>();

	/** What the playing action sets: scale, rotation and colour over the window **/
	public Vector2 d_actScale = new Vector2(1, 1);
	public float d_actRotate;
	public Colour d_actColour = new Colour();

	public abstract void paint(Graphics g);

	public abstract void upDate();

	public void action_end(int id)
	{}

	public void this_event(int event)
	{}

	public void child_event(int event, int handle)
	{}

	public void father_event(int event)
	{}

	public boolean OnTouchPressed(int id, float x, float y)
	{
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}

	public boolean OnTouchReleased(int id, float x, float y)
	{
		return false;
	}

	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}

	public void setSize(float w, float h)
	{
		d_width = w;
		d_height = h;
	}

	public float width()
	{
		return d_width;
	}

	public float height()
	{
		return d_height;
	}

	public void setPosition(float x, float y)
	{
		d_x = x;
		d_y = y;
	}

	/** The anchor in px from the top-left **/
	public void setAnchor(float x, float y)
	{
		d_anchorX = x;
		d_anchorY = y;
	}

	/** The anchor as a fraction of the size set before **/
	public void setAnchorf(float x, float y)
	{
		setAnchor(x * d_width, y * d_height);
	}

	public void addChild(Window child)
	{
		child.d_father = this;
		d_children.add(child);
	}

	public Window father()
	{
		return d_father;
	}

	public void set_state(int state)
	{
		d_state = state;
	}

	public void set_show_action(int id)
	{
		d_showAction = id;
	}

	public void set_hide_action(int id)
	{
		d_hideAction = id;
	}

	public void show(boolean withAction)
	{
		d_state = 1;
		d_hiding = false;
		play(withAction ? d_showAction : -1);
		this_event(10);
		tellChildren(10);
	}

	public void hide(boolean withAction)
	{
		if (withAction && d_hideAction != -1)
		{
			d_hiding = true;
			play(d_hideAction);
		}
		else
		{
			d_state = 0;
			play(-1);
		}
		this_event(9);
		tellChildren(9);
	}

	void tellChildren(int event)
	{
		for (int i = 0; i < d_children.size(); i++)
		{
			if (d_children.get(i).d_state == 1)
			{
				d_children.get(i).father_event(event);
			}
		}
	}

	/** Starts the action, -1 for none: the action's scale, rotation and colour are cleared **/
	void play(int id)
	{
		d_action = id;
		d_actionTime = 0;
		d_actScale = new Vector2(1, 1);
		d_actRotate = 0;
		d_actColour = new Colour();
		if (id != -1)
		{
			t3.cactMgr.get(id).apply(this, 0);
		}
	}

	public void window_upDate()
	{
		if (d_state != 1)
		{
			return;
		}
		if (d_action != -1)
		{
			ComboAction action = t3.cactMgr.get(d_action);
			d_actionTime += MainGame.lastTime();
			action.apply(this, d_actionTime);
			if (d_actionTime >= action.length())
			{
				int id = d_action;
				play(-1);
				if (d_hiding)
				{
					d_hiding = false;
					d_state = 0;
				}
				action_end(id);
			}
		}
		upDate();
		for (int i = 0; i < d_children.size(); i++)
		{
			d_children.get(i).window_upDate();
		}
	}

	public void window_render()
	{
		if (d_state != 1)
		{
			return;
		}
		GLRender g = GLRender.getSingleton();
		float[] tint = g.begin(d_x, d_y, d_anchorX, d_anchorY, d_actScale, d_actRotate,
				d_actColour);
		paint(g);
		for (int i = 0; i < d_children.size(); i++)
		{
			d_children.get(i).window_render();
		}
		g.end(tint);
	}

	public boolean window_touch_pressed(int id, float x, float y)
	{
		return touch(0, id, x, y);
	}

	public boolean window_touch_moved(int id, float x, float y)
	{
		return touch(1, id, x, y);
	}

	public boolean window_touch_Released(int id, float x, float y)
	{
		return touch(2, id, x, y);
	}

	/** x, y in the father's coordinates; kind 0 pressed, 1 moved, 2 released **/
	boolean touch(int kind, int id, float x, float y)
	{
		x += d_anchorX - d_x;
		y += d_anchorY - d_y;
		// A release goes back the way its pointer's press went, wherever it is.
		Window taker = kind == 1 ? null : d_pressed.remove(id);
		if (kind == 2 && taker != null)
		{
			return taker == this ? OnTouchReleased(id, x, y) : taker.touch(kind, id, x, y);
		}
		if (d_state != 1 || d_hiding || x < 0 || y < 0 || x > d_width || y > d_height)
		{
			return false;
		}
		for (int i = d_children.size() - 1; i >= 0; i--)
		{
			if (d_children.get(i).touch(kind, id, x, y))
			{
				if (kind == 0)
				{
					d_pressed.put(id, d_children.get(i));
				}
				return true;
			}
		}
		switch (kind)
		{
			case 0:
				if (OnTouchPressed(id, x, y))
				{
					d_pressed.put(id, this);
					return true;
				}
				return false;
			case 1:
				return OnTouchMoved(id, x, y);
			default:
				return OnTouchReleased(id, x, y);
		}
	}

	public boolean window_key_pressed(int keyCode, KeyEvent event)
	{
		return key(true, keyCode, event);
	}

	public boolean window_key_released(int keyCode, KeyEvent event)
	{
		return key(false, keyCode, event);
	}

	boolean key(boolean pressed, int keyCode, KeyEvent event)
	{
		if (d_state != 1 || d_hiding)
		{
			return false;
		}
		for (int i = d_children.size() - 1; i >= 0; i--)
		{
			if (d_children.get(i).key(pressed, keyCode, event))
			{
				return true;
			}
		}
		return pressed ? KeyPressed(keyCode, event) : KeyReleased(keyCode, event);
	}
}
