/*
 * Keeps one SimpleStore per name in a static map, so every get of the same name shares one
 * SharedPreferences and one pending editor. Reads go straight to the preferences. putInt and
 * putString only queue changes on that shared editor until commit, while fastPut* open a fresh
 * editor and commit one key at once. MainGame.d_activity must be set before the first get.
 */
package com.t3.Store;

import android.content.Context;
import android.content.SharedPreferences;

import com.t3.t3opengl.MainGame;

import java.util.HashMap;

/**
 * A named store kept across runs in SharedPreferences. put* wait for commit(); fastPut* save at
 * once.
 */
public class SimpleStore
{
	static HashMap<String, SimpleStore> d_stores = new HashMap<String, SimpleStore>();

	SharedPreferences d_prefs;
	/**
	 * Made once and reused, so queued puts from every user of this named store stay pending until
	 * any of them calls commit.
	 */
	SharedPreferences.Editor d_editor;

	SimpleStore(String name)
	{
		d_prefs = MainGame.d_activity.getSharedPreferences(name, Context.MODE_PRIVATE);
		d_editor = d_prefs.edit();
	}

	public static SimpleStore get(String name)
	{
		if (!d_stores.containsKey(name))
		{
			d_stores.put(name, new SimpleStore(name));
		}
		return d_stores.get(name);
	}

	public boolean getBoolean(String key, boolean def)
	{
		return d_prefs.getBoolean(key, def);
	}

	public int getInt(String key, int def)
	{
		return d_prefs.getInt(key, def);
	}

	public String getString(String key, String def)
	{
		return d_prefs.getString(key, def);
	}

	public void putInt(String key, int value)
	{
		d_editor.putInt(key, value);
	}

	public void putString(String key, String value)
	{
		d_editor.putString(key, value);
	}

	public void commit()
	{
		d_editor.commit();
	}

	public void fastPutBoolean(String key, boolean value)
	{
		d_prefs.edit().putBoolean(key, value).commit();
	}

	public void fastPutInt(String key, int value)
	{
		d_prefs.edit().putInt(key, value).commit();
	}
}
