package com.t3.t3window;

import com.t3.t3opengl.MainGame;

/**
 * The root window: covers the buffer and holds the scenes, painted in the order they were added.
 */
public class SceneMgr extends Window
{
	public SceneMgr()
	{
		setSize(MainGame.d_bufWidth, MainGame.d_bufHeight);
	}

	/**
	 * Adds the scene hidden; with init its init() adds its children.
	 */
	public void addScene(Scene scene, boolean init)
	{
		scene.set_state(0);
		addChild(scene);
		if (init)
		{
			scene.init();
		}
	}

	public Scene getScene(String name)
	{
		for (Window child : d_children)
		{
			if (((Scene) child).getName().equals(name))
			{
				return (Scene) child;
			}
		}
		return null;
	}

	@Override
	public void paint(Graphics g)
	{}

	@Override
	public void upDate()
	{}
}
