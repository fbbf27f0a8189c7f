package com.t3.bchange.layer;

import com.st.bchangedx.Algorithm;
import com.t3.t3window.Screen;

/**
 * The board of the running game, laid out centred at (240, 400) in cells of 65x63.
 */
public class Board
{
	public static Algorithm alg()
	{
		return GameLayer.get().d_bomb.getAlgorithm();
	}

	public static int width()
	{
		int w = 0;
		while (alg().chess_IsValid(w, 0))
			w++;
		return w;
	}

	public static int height()
	{
		int h = 0;
		while (alg().chess_IsValid(0, h))
			h++;
		return h;
	}

	/** The screen point of the cell's centre **/
	static float screenX(int x)
	{
		return 240 + (x - width() / 2f) * 65 + 32;
	}

	static float screenY(int y)
	{
		return 400 + (y - height() / 2f) * 63 + 31;
	}

	public static void tap(Screen screen, int x, int y)
	{
		screen.tap(screenX(x), screenY(y));
	}

	public static void hold(Screen screen, int x, int y)
	{
		screen.hold(screenX(x), screenY(y));
	}

	/** x, y of a mine **/
	public static int[] mine()
	{
		for (int y = 0; y < height(); y++)
			for (int x = 0; x < width(); x++)
				if (alg().chess_IsBomb(x, y))
					return new int[] { x, y };
		return null;
	}

	/** The top entry of a ranking board: name and score **/
	public static String top(Ranking ranking)
	{
		return ranking.name[0] + " " + ranking.score[0];
	}

	/** Taps the top-left cell, then every safe cell still closed **/
	public static void win(Screen screen)
	{
		tap(screen, 0, 0);
		for (int y = 0; y < height(); y++)
			for (int x = 0; x < width(); x++)
				if (alg().chess_IsClose(x, y) && !alg().chess_IsBomb(x, y))
					tap(screen, x, y);
	}
}
