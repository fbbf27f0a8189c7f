/*
 * Checks the window engine with Box windows that log every event. Hide and show reach the window
 * and its shown children, and a hide action delays the hide to the action's end. A touch goes down
 * the children from the top until one takes it, and its release returns to that taker. Timers
 * count only running time against a hand-set clock, and Colour keeps its packed and fractional
 * values in step.
 */
package com.t3.t3window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.action.ComboAction;
import com.t3.action.Move;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.TimerMgr;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The engine rules that the scenes and layers rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest
{
	/**
	 * Events in the order the Box windows receive them, compared whole by the asserts.
	 */
	StringBuilder said = new StringBuilder();

	/**
	 * Square test window that logs its events and touches; takes decides whether it claims a
	 * touch.
	 */
	class Box extends Window
	{
		String name;
		boolean takes;

		Box(String name, boolean takes, float x, float y, float size)
		{
			this.name = name;
			this.takes = takes;
			setSize(size, size);
			setPosition(x, y);
		}

		public void paint(Graphics g) {}
		public void upDate() {}
		public void this_event(int e) { said.append(name + "this" + e + " "); }
		public void father_event(int e) { said.append(name + "father" + e + " "); }
		public void action_end(int id) { said.append(name + "end "); }
		public boolean OnTouchPressed(int id, float x, float y)
		{
			// Points arrive in the window's own coordinates: top at (20, 20) logs a press at (30,
			// 30) as 10,10.
			said.append(name + "@" + (int) x + "," + (int) y + " ");
			return takes;
		}
		public boolean OnTouchReleased(int id, float x, float y)
		{
			said.append(name + "^ ");
			return takes;
		}
	}

	@Test
	public void showAndHideTellTheWindowAndItsShownChildrenAndAHideActionHidesAtItsEnd()
	{
		Box root = new Box("r", false, 0, 0, 100), a = new Box("a", false, 0, 0, 10);
		Box b = new Box("b", false, 0, 0, 10);
		root.addChild(a);
		root.addChild(b);
		// b is hidden before the log is cleared, so hiding and showing root send 9, then 10, to
		// root itself and as father events to a alone.
		b.hide(false);
		said.setLength(0);
		root.hide(false);
		root.show(false);
		assertEquals("rthis9 afather9 rthis10 afather10 ", said.toString());

		ComboAction away = t3.cactMgr.create(true);
		away.addAction(Move.By(new Vector2(5, 6)));
		// With a hide action, a stays at d_state 1 until the next window_upDate ends the move,
		// which leaves d_state at 0 and d_x at 5 and calls action_end.
		a.set_hide_action(away.getID());
		a.hide(true);
		assertEquals(1, a.d_state);
		a.window_upDate();
		assertEquals(0, a.d_state);
		assertEquals(5, a.d_x, 0);
		assertTrue(said.toString().endsWith("aend "));
	}

	@Test
	public void aTouchGoesToTheTopmostChildHoldingItUntilOneTakesItAndItsReleaseBackToTheTaker()
	{
		Box root = new Box("r", false, 0, 0, 100);
		Box low = new Box("low", true, 10, 10, 50), top = new Box("top", false, 20, 20, 50);
		root.addChild(low);
		root.addChild(top);
		// low spans 10 to 60 and top 20 to 70; a press at (30, 30) reaches top first, which
		// declines, then low, which takes it, so root never logs it.
		assertTrue(root.window_touch_pressed(0, 30, 30));
		assertEquals("top@10,10 low@20,20 ", said.toString());
		said.setLength(0);
		top.takes = true;
		// The release at (90, 90) goes to low, the taker, although it lies outside low and top now
		// takes touches.
		assertTrue(root.window_touch_Released(0, 90, 90));
		assertEquals("low^ ", said.toString());
		top.takes = false;
		said.setLength(0);
		// (65, 65) misses low; top declines and root hears it and declines, so the press returns
		// false.
		assertFalse(root.window_touch_pressed(0, 65, 65));
		assertEquals("top@45,45 r@65,65 ", said.toString());
		// Once hidden, top no longer gets touches.
		top.hide(false);
		said.setLength(0);
		root.window_touch_pressed(0, 65, 65);
		assertEquals("r@65,65 ", said.toString());
	}

	@Test
	public void timersCountOnlyRunningTimeAndEndAtTheirLength()
	{
		TimerMgr timers = new TimerMgr();
		// listTime is set by hand, so the counts are exact: 200 of 500 ms run gives a ratio of
		// 0.4.
		timers.listTime = 1000;
		int id = timers.request_timer();
		timers.timer_start(id, 500);
		timers.listTime = 1200;
		assertEquals(TimerMgr.STATE_RUN, timers.timer_getState(id));
		assertEquals(0.4f, timers.timer_getRatio(id), 0.001f);
		// Paused at 200, the tick stays there while the clock jumps; after resume, 300 more make
		// 500, which counts as overtime with a ratio of 1.
		timers.timer_pause(id);
		timers.listTime = 5000;
		assertEquals(200, timers.timer_getTick(id));
		timers.timer_resume(id);
		timers.listTime = 5300;
		assertEquals(TimerMgr.STATE_OVERTIME, timers.timer_getState(id));
		assertEquals(1, timers.timer_getRatio(id), 0);
		// Cancelling sets the tick back to 0.
		timers.timer_cancel(id);
		assertEquals(0, timers.timer_getTick(id));
	}

	@Test
	public void colourKeepsItsPackedValueInStep()
	{
		// A new Colour is opaque white; setAlpha(0) clears only the top byte of d_argb, and
		// d_alpha keeps alpha as a fraction, 0x80 being 128 of 255.
		Colour colour = new Colour();
		assertEquals(0xffffffff, colour.d_argb);
		colour.setAlpha(0);
		assertEquals(0x00ffffff, colour.d_argb);
		assertEquals(0x80112233, new Colour(0x80112233).d_argb);
		assertEquals(0x80, new Colour(0x80112233).d_alpha * 255, 0.01);
	}
}
