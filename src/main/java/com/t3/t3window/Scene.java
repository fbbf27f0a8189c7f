/*
 * Base for a full-screen scene: a Window sized to MainGame's buffer and centred with a middle
 * anchor, which maps event ids 9 and 10 to its abstract lifecycle calls. Show and hide actions are
 * copied from ControlAction when the scene is constructed, so ControlAction must already have been
 * built.
 */
package com.t3.t3window;

import com.t3.t3opengl.MainGame;

public abstract class Scene extends Window
{	
	/** 场景名字 **/
	String d_name;
	
	
	/**
	 * 函数说明：场景的初始化函数
	 * 因为场景的特殊性，初始化单独封装出来
	 * */
	public abstract void init() ;
	
	public abstract void enter();	
	
	public abstract void exit() ;
	
	public abstract void resume() ;
	
	public abstract void pause() ;
	
	public void event(int id){}
	
	
	public Scene(String _name)
	{
		  d_name = _name;
		  setSize(MainGame.d_bufWidth, MainGame.d_bufHeight);
		  setPosition(MainGame.d_bufWidth/2.0f, MainGame.d_bufHeight/2.0f);
		  setAnchorf(0.5f, 0.5f);
		 
		  
		  // The IDs are copied now, so later changes to ControlAction's fields do not reach this
		  // scene.
		  this.set_hide_action(ControlAction.control_hide);
		  this.set_show_action(ControlAction.control_show); 
	 }
	
	@Override
	public void show(boolean incation) 
	{
		super.show(incation);
		// 1: 显示状态
		set_state(1);
	}
	
	/**
	 * 函数说明: 显示场景名称 
	 */
	public String getName()
	{
		return d_name;
	}
   
	
	/**
	 * 函数说明：场景内部事件的处理函数
	 * 9: 退出场景, 10: 进入场景
	 * */
	@Override
	public void this_event(int id)
	{
	   // The subclass hook runs for every id, before exit or enter.
	   event(id);	   
	   switch(id)
	   {
	   case 9:
		   exit();
		   break;
	   case 10:
		   enter();		   
		   break;
	   default:
		   break;
	   }
	}
	
	/** 
	 * 空，场景没有孩子
	 */
	@Override
	public void child_event(int id, int handle)
	{
		
	}
	
	/** 
	 * 场景管理器的事件传播
	 * 9: 暂停, 10: 恢复
	 */
	@Override
	public void father_event(int id)
	{
		switch(id)
		{
		// From the parent, 9 pauses and 10 resumes, while the same ids in this_event exit and
		// enter.
		case 9:
			pause();
			break;
		case 10:
			resume();
			break;
		default:
			break;
		}
	}
	
}
