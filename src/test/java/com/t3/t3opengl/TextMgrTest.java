package com.t3.t3opengl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * The rows that TextMgr gives the ranking's names in its texture, set up as Scene_Loading does.
 */
@RunWith(RobolectricTestRunner.class)
public class TextMgrTest
{
	@Test
	public void eachNameKeepsARowOfItsOwnThroughDeletesUpToTheLastRow()
	{
		GLRender.getSingleton().gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
		TextMgr text = new TextMgr();
		text.setSize(40.0f);
		text.setLength(4);
		text.load();
		text.add("a");
		text.add("b");
		text.add("c");
		text.upDate();
		text.del("a");
		text.add("d");
		text.upDate();
		// b is first in the list now, but its row is 1
		text.del("b");
		text.add("e");
		text.upDate();
		assertEquals(text.height, text.getImage("e").d_y, 0.01);
		assertEquals(160, text.getImage("e").width(), 0.01);
		// a name deleted before it is drawn frees no row
		text.add("f");
		text.del("f");
		text.upDate();
		int rows = (int) (text.size.d_height / text.height);
		for (int i = 3; i < rows; i++)
			text.add("n" + i);
		text.upDate();
		assertEquals((rows - 1) * text.height, text.getImage("n" + (rows - 1)).d_y, 0.01);
	}
}
