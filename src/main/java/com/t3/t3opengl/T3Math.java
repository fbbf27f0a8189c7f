package com.t3.t3opengl;

public class T3Math
{
	/**
	 * The smallest power of two that is not below value, e.g. 160 gives 256.
	 */
	public static int getNextPowerOf2(float value)
	{
		int power = 1;
		while (power < value)
		{
			power <<= 1;
		}
		return power;
	}
}
