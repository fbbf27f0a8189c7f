package com.st.bchangedx;

/**
 * A board cell: x is the column, y the row.
 */
public class Coord
{
	public int x, y;

	public Coord()
	{}

	public Coord(int x, int y)
	{
		set(x, y);
	}

	public void set(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public boolean equals(int x, int y)
	{
		return this.x == x && this.y == y;
	}
}
