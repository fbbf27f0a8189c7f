package com.t3.t3opengl;

import java.util.Random;

public class Tools
{
	static Random random = new Random();

	/**
	 * A random whole number from min to max, both included.
	 */
	public static int rand(int min, int max)
	{
		return min + random.nextInt(max - min + 1);
	}
}
