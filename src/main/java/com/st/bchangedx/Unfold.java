/*
 * Flood-fills outward from a cell with a breadth-first queue and returns the cells to open. The
 * open and closed lists and the start cell are static, so each call clears them. The returned list
 * is the shared closed list, which the next call empties. Neighbours come from the eight direction
 * bits masked by d_direction. Only empty cells, or the start cell when it is open and numbered,
 * spread to their neighbours.
 */
package com.st.bchangedx;

import java.util.Iterator;
import java.util.LinkedList;

class Unfold {
	public final static int FLAG_NOTFIND = -1;
	/**
	 * Each direction is one bit, from 1 to 128, so the sets are bit masks; DIRECTION_8 has all
	 * eight bits.
	 */
	public final static int DIR_UP = 0x01;
	public final static int DIR_DOWN = 0x01<<1;
	public final static int DIR_LEFT = 0x01<<2;
	public final static int DIR_RIGHT = 0x01<<3;
	public final static int DIR_LEFTUP = 0x01<<4;
	public final static int DIR_LEFTDOWN = 0x01<<5;
	public final static int DIR_RIGHTUP = 0x01<<6;
	public final static int DIR_RIGHTDOWN = 0x01<<7;

	public final static int DIRECTION_4 = DIR_UP | DIR_DOWN | DIR_LEFT | DIR_RIGHT;
	public final static int DIRECTION_8 = 0xff;

	/**
	 * Both setters write this shared mask, which also limits the neighbour scan in
	 * SweepBomb.isUnfold.
	 */
	static int d_direction = DIRECTION_8;
	public static void setSearchDir(int dir){
		d_direction = dir;
	}
	public static void setFindDir(int dir){
		d_direction = dir;
	}

	static int[][] d_map;
	static int d_width;
	static int d_height;

	static int d_startX;
	static int d_startY;
	static int d_endX;
	static int d_endY;

	static LinkedList<Coord> d_openList;
	static LinkedList<Coord> d_closeList;

	/**
	 * Returns null when the start coordinate is invalid.
	 */
	public static LinkedList<Coord> upfold(Algorithm alg, int startX, int startY) {
		if (d_openList == null) {
			d_openList = new LinkedList<Coord>();
		}
		if (d_closeList == null) {
			d_closeList = new LinkedList<Coord>();
		}
		if (findInit(alg, startX, startY)) {
			d_openList.addLast(new Coord(startX, startY));

			do {
				Coord coord = d_openList.get(0);
				// The list is taken from the front and added to at the back, so cells are visited
				// in breadth-first order.
				d_openList.remove(0);

				if (add_Condition(alg, coord.x, coord.y)) {
					// Marked cells are not added to the result.
					d_closeList.addFirst(coord);
				}

				 
				// Numbered cells are returned but stop the spread, except at an open numbered
				// start cell, which chords into its neighbours.
				if (upfold_Condition(alg, coord.x, coord.y)) {
					upfoldCoord(alg, coord);
				}
	
				
			} while (!d_openList.isEmpty());

			return d_closeList;
		}
		return null;
	}
	
	public static boolean add_Condition(Algorithm alg,  int x, int y){
		return !alg.chess_IsMark(x, y) &&   ( 
				alg.chess_IsNULL(x, y) 
				|| alg.chess_IsBomb(x, y)
				|| alg.chess_IsBomb_ShowNumber(x, y));
	}
	
	public static boolean upfold_Condition(Algorithm alg,  int x, int y){
		return alg.chess_IsNULL(x, y) || ( 
				d_startX == x && d_startY == y
				&& alg.chess_IsOpen(x, y) && alg.chess_IsBomb_ShowNumber(x, y));
	}

	public static boolean findInit(Algorithm alg, int startX, int startY) {
		d_map = alg.array;
		d_width = d_map[0].length;
		d_height = d_map.length;

		d_startX = startX;
		d_startY = startY;

		d_openList.clear();
		d_closeList.clear();

		return alg.coord_isVaild(startX, startY);
	}

	/**
	 * A neighbour already queued or already returned is skipped, so each accepted cell enters the
	 * result once.
	 */
	public static void upfoldCoord(Algorithm alg, Coord site) {
		// walk the eight direction bits, masked by the active search directions
		int bit = Unfold.DIR_UP;
		for (int i = 0; i < 8; i++, bit *= 2){
			
			int dir = bit & d_direction;
			
			Coord new_site = Unfold.getDirectionCoord(site, 1, dir);
			if (new_site == null)
				continue;
			
				if (contains(d_openList, new_site.x, new_site.y)) {
					continue;
				}
				if (contains(d_closeList, new_site.x, new_site.y)) {
					continue;
				}
				inster(d_openList, new_site);
		}
	}


	public static Coord getDirectionCoord(Coord self, int step, int dir) {
		int x = 0;
		int y = 0;
		boolean bFindDir = false;

		// Up means y minus 1, so y grows downward. A dir of 0 or with several bits set matches no
		// case and gives null.
		switch (dir) {
		case DIR_UP:
			x = self.x;
			y = self.y - 1;
			bFindDir = true;
			break;
		case DIR_DOWN:
			x = self.x;
			y = self.y + 1;
			bFindDir = true;
			break;
		case DIR_LEFT:
			x = self.x - 1;
			y = self.y;
			bFindDir = true;
			break;
		case DIR_RIGHT:
			x = self.x + 1;
			y = self.y;
			bFindDir = true;
			break;
		case DIR_LEFTUP:
			x = self.x - 1;
			y = self.y - 1;
			bFindDir = true;
			break;
		case DIR_LEFTDOWN:
			x = self.x - 1;
			y = self.y + 1;
			bFindDir = true;
			break;
		case DIR_RIGHTUP:
			x = self.x + 1;
			y = self.y - 1;
			bFindDir = true;
			break;
		case DIR_RIGHTDOWN:
			x = self.x + 1;
			y = self.y + 1;
			bFindDir = true;
			break;
		default:
			break;
		}
		if (!bFindDir) {
			return null;
		}
		return new Coord(x, y);
	}

	/**
	 * This is a linear scan, so each lookup costs time in proportion to the list length.
	 */
	public static boolean contains(LinkedList<Coord> list, int x, int y) {
		Iterator<Coord> ite = list.iterator();
		while (ite.hasNext()) {
			Coord m = ite.next();
			if (m.equals(x, y)) {
				return true;
			}
		}
		return false;
	}

	public static void inster(LinkedList<Coord> list, Coord m) {
		list.addLast(m);
	}

}
