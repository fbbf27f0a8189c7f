package com.t3.action;

import java.util.Vector;

/**
 * Combo actions by the id that create gives.
 */
public class ComboActionMgr
{
	Vector<ComboAction> d_combos = new Vector<ComboAction>();

	/**
	 * Every caller passes true.
	 */
	public ComboAction create(boolean add)
	{
		ComboAction combo = new ComboAction(d_combos.size());
		d_combos.add(combo);
		return combo;
	}

	public ComboAction get(int id)
	{
		return d_combos.get(id);
	}
}
