/*
 * A window that draws an integer with an image font through Graphics.drawNumber. The value is
 * either set at once or counted toward a target over a time span, advanced each frame by upDate
 * using MainGame's frame gap.
 */
package com.t3.t3opengl;

import android.view.KeyEvent;

import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class ShowNumber extends Window
{
	Image im;
	
	int interval;
	
	int maximum;

	float anchor_x;
	float anchor_y;
	
	int number;
	float speed;
	
	boolean change;
	
	int endNumber;
	int endTime;
	int time;
	
	
	public ShowNumber(float x,float y,Image _im)
	{
		im = _im;
		maximum = Integer.MAX_VALUE;
		setPosition(x, y);
		number = 0;
		anchor_x = 0.5f;
		anchor_y = 0.5f;
		change = false;
	}
	
	public ShowNumber(Image _im)
	{
		// Position and anchors keep their defaults, so the anchors are 0 here, not the 0.5 of the
		// other constructor.
		im = _im;
		maximum = Integer.MAX_VALUE;
		change = false;
		number = 0;
	}
	
	public void paint(Graphics g)
	{
		// Negative values draw as 0, and values at or above maximum draw as maximum; the stored
		// number is unchanged.
		if(number >= 0)
		{
			if( number < maximum )
				g.drawNumber(im, 0, 0, anchor_x, anchor_y, 1, 1, 0,number, interval,0xffffffff);
			else
				g.drawNumber(im, 0, 0, anchor_x, anchor_y, 1, 1, 0,maximum, interval,0xffffffff);
		}
		else
		{
			g.drawNumber(im, 0, 0, anchor_x, anchor_y, 1, 1, 0,0, interval,0xffffffff);
		}
	}

	public void upDate()
	{
		if(change)
		{
			time += MainGame.lastTime();
			// Each frame moves number by the elapsed fraction of the remaining gap: 0 toward 100
			// over 1000 ms gives 1 after a 16 ms frame. Once time reaches endTime it snaps to the
			// target and stops.
			number = (int) ((endNumber - number) * ((float)time/endTime)) + number;
	
			if(time >= endTime)
			{
				number = endNumber;
				change = false;
				time = 0;
			}
		}
		
		
		
	}

	public void action_end(int id)
	{
		
	}

	public void father_event(int event)
	{
		
	}

	public void this_event(int event)
	{
		
	}

	public void child_event(int event, int handle)
	{
		
	}

	public boolean OnTouchPressed(int uiTouchInfoId, float x, float y)
	{
		return false;
	}

	public boolean OnTouchMoved(int uiTouchInfoId, float x, float y)
	{
		return false;
	}

	public boolean OnTouchReleased(int uiTouchInfoId, float x, float y)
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
	
	public int number()
	{
		return number;
	}
	
	public void setNumber(int _number)
	{
		number = _number;
	}
	
	public void setNumber(int _number,int time)
	{
		// An equal target starts no count.
		if(number != _number)
		{
			change = true;
			speed =  (float)(_number-number) / time;
			endTime = time;
			endNumber = _number;
		}
	}
	
	public void setMaximum(int _maximum)
	{
		 maximum = _maximum;
	}
	
	public void setImage(Image _im)
	{
		im = _im;
	}
	
	public void setAnchorf( float x , float y)
	{
		anchor_x = x;
		anchor_y = y;
	}
}
