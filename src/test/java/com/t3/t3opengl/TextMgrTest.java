package com.t3.t3opengl;

import static org.junit.Assert.assertEquals;

import com.t3.host.GLHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rows that TextMgr gives the ranking's names in its texture, set up as Scene_Loading does.
 */
@RunWith(RobolectricTestRunner.class)
public class TextMgrTest
{
	@Test
	public void eachNameKeepsARowOfItsOwnThroughDeletesUpToTheLastRow()
	{
		GLRender.getSingleton().gl = GLHost.gl;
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
