/*
 * Runs a minesweeper board from touch input. The touch methods follow a single pointer and start a
 * timer set to 200 units of MainGame.lastTime(). update() advances that timer and then drains a
 * one-slot event queue. A long press fires when the timer expires; a short press fires when the
 * pointer is released at its exact press position before that. Each processed event edits the
 * Algorithm board by marking, unmarking, opening or chording. The lose check comes before the win
 * check, and each outcome calls an empty callback hook.
 */
package com.st.bchangedx;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.log;

import java.util.Iterator;
import java.util.LinkedList;

public class SweepBomb {

	public final static int VAL_INVALID = -1;

	/**
	 * Each CLOSE_ code equals its OPEN_ code plus 10, so the open codes run from 0 to 9 and the
	 * closed codes from 10 to 19.
	 */
	public final static int OPEN_NULL = 0;
	public final static int OPEN_BOMB1_NUMBER = 1;
	public final static int OPEN_BOMB2_NUMBER = 2;
	public final static int OPEN_BOMB3_NUMBER = 3;
	public final static int OPEN_BOMB4_NUMBER = 4;
	public final static int OPEN_BOMB5_NUMBER = 5;
	public final static int OPEN_BOMB6_NUMBER = 6;
	public final static int OPEN_BOMB7_NUMBER = 7;
	public final static int OPEN_BOMB8_NUMBER = 8;
	public final static int OPEN_BOMB = 9;

	public final static int CLOSE_NULL = 10;
	public final static int CLOSE_BOMB1_NUMBER = 11;
	public final static int CLOSE_BOMB2_NUMBER = 12;
	public final static int CLOSE_BOMB3_NUMBER = 13;
	public final static int CLOSE_BOMB4_NUMBER = 14;
	public final static int CLOSE_BOMB5_NUMBER = 15;
	public final static int CLOSE_BOMB6_NUMBER = 16;
	public final static int CLOSE_BOMB7_NUMBER = 17;
	public final static int CLOSE_BOMB8_NUMBER = 18;
	public final static int CLOSE_BOMB = 19;

	public final static int EVENT_LONGPRESS = 1;
	public final static int EVENT_SHORTPRESS = 2;

	int d_totalBombNumber;
	/**
	 * This counter is only changed through setMarkNubmer and addMarkNubmer; the mark and unmark
	 * actions below leave it unchanged.
	 */
	int d_markNumber;

	Coord d_touch_coord;
	/**
	 * This flag stays false until the first short press on a closed cell places the bombs; reset()
	 * clears it so the next game places bombs again.
	 */
	boolean d_bFirstPress;

	Timer d_timer;
	Event d_event;
	Touch d_touch;
	
	Algorithm d_alg;

	public SweepBomb() {
		initObject();
	}

	public void initObject() {
		// The timer calls timer_over once and then cancels itself, so one held press queues at
		// most one long-press event.
		d_timer = new Timer() {
			@Override
			public void timer_over() {
				d_event.sendEvent(EVENT_LONGPRESS);
			};
		};
		d_timer.SettingTime(200);
		
		d_event = new Event() {
			@Override
			public void process(int event) {
				switch (event) {
				case EVENT_LONGPRESS:
					longPress(d_touch_coord.x, d_touch_coord.y);
					break;
				case EVENT_SHORTPRESS:
					shortPress(d_touch_coord.x, d_touch_coord.y);
					break;
				default:
					break;
				}
				// Lose is tested first, so a move that both loses and completes the board reports
				// only the loss.
				if (d_alg.isLose()) {
					CallBack_Lose();
				}else {
					if (d_alg.isWinner()) {
						CallBack_Winner();
					}
				}
			}
		};
		
		d_touch = new Touch();
		
		d_touch_coord = new Coord();
		d_alg = new Algorithm();
	}

	/**
	 * Clears the board cells, touch, timer and pending event, but keeps the total bomb count and
	 * the board size.
	 */
	public void reset() {
		d_alg.initArray();
		d_touch.normal();
		d_timer.cancle();
		d_event.reset();

		setMarkNubmer(0);
		d_bFirstPress = false;
	}
	
	public void setTotalBombNubmer(int num) {
		d_totalBombNumber = num;
	}

	public void setMarkNubmer(int num) {
		d_markNumber = num;
	}

	public int getTotalBombNubmer() {
		return d_totalBombNumber;
	}

	public int getMarkNubmer() {
		return d_markNumber;
	}
	
	public void addMarkNubmer(int offset){
		d_markNumber += offset;
	}
	

	/**
	 * This is the number of bombs still unmarked, for example 10 total minus 3 marks gives 7.
	 */
	public int getBomb() {
		return d_totalBombNumber - d_markNumber;
	}

	public void init_Chessboard(int w, int h) {
		d_alg.createArray(w, h);
	}
	
	public Algorithm getAlgorithm(){
		return d_alg;
	}

	public void chess_setMark(int i, int j) {
		d_alg.chess_setMark(i, j);
	}

	public void printChess(){
		d_alg.printChess();
	}
	
	public void update(){
		// The timer runs before the event queue, so a long press sent by the timer is processed in
		// the same update() call.
		d_timer.update();
		d_event.update();
	}
	
	/**
	 * Opens every cell the flood fill returns except marked ones, so marks survive a cascade.
	 */
	public void unfold(int x, int y) {
		LinkedList<Coord> coord_List = Unfold.upfold(d_alg, x, y);
		Iterator<Coord> ite = coord_List.iterator();
		while (ite.hasNext()) {
			Coord coord = ite.next();
			if (!d_alg.chess_IsMark(coord.x, coord.y)) {
				d_alg.chess_setOpen(coord.x, coord.y);
				d_alg.printCoord("upfold child ", coord.x, coord.y);
			}
		}
	}
	
	/**
	 * This chord test applies only to an open numbered cell, and it needs the neighbour mark count
	 * to equal the number. It returns false when all 8 neighbours are marked, open or invalid,
	 * since nothing is left to open. Example: a 2 with 2 marked, 3 open and 0 invalid neighbours
	 * gives a sum of 5, which is not 8, so the result is true.
	 */
	public boolean isUnfold(int x, int y) {
		d_alg.printCoord("upfold Parent ", x, y);
		if (d_alg.chess_IsOpen(x, y) && d_alg.chess_IsBomb_ShowNumber(x, y)) {
			int number = d_alg.chess_get(x, y);

			int notOpen_markNumber = 0;
			int open_number = 0;
			int invaild_number = 0;
			Coord parent = new Coord(x, y);

			// walk the eight direction bits, masked by the active search directions
			int bit = Unfold.DIR_UP;
			// bit doubles from 1 to 128; directions left out of Unfold.d_direction mask to 0,
			// getDirectionCoord returns null for them, and they are skipped.
			for (int i = 0; i < 8; i++, bit *= 2) {
				int dir = bit & Unfold.d_direction;
				Coord child = Unfold.getDirectionCoord(parent, 1, dir);
				if (child == null)
					continue;
				if (d_alg.chess_IsMark(child.x, child.y)) {
					notOpen_markNumber++;
				}
				if (d_alg.chess_IsOpen(child.x, child.y)) {
					open_number++;
				}
				if (!d_alg.chess_IsValid(child.x, child.y)) {
					invaild_number++;
				}
			}
			if (number != notOpen_markNumber) {
				return false;
			}
			log.e( 
					"markCount: " + notOpen_markNumber 
					+ " openCount: " + open_number 
					+ " invalidCount: " + invaild_number );
			if (8 == (notOpen_markNumber + open_number + invaild_number)){
				return false;
			}
			return true;
		}
		return false;
	}
	
	public void CallBack_Winner(){
		
	}
	
	public void CallBack_Lose(){
		
	}
	
	public void CallBack_SetMark(int i, int j){
		
	}
	
	public void CallBack_CancleMark(int i, int j){
		
	}
	
	public void CallBack_unfold(int i, int j){
		
	}
	
	public void CallBack_NotUnfold(int i, int j){
		
	}

	/**
	 * A long press toggles the mark on a closed cell, or chords an open numbered cell when
	 * isUnfold allows it.
	 */
	public void longPress(int i, int j) {
		log.e("Event: LongPress");
		if (d_alg.chess_IsMark(i, j)) {
			d_alg.chess_cancleMark(i, j);
			// All callbacks get the coordinates swapped, with the second argument first.
			CallBack_CancleMark(j, i);
		} else {
			if (d_alg.chess_IsClose(i, j)) {
				// A new mark is placed only while getMarkNubmer() is below the total bomb count.
				if(getMarkNubmer() < getTotalBombNubmer()){
					d_alg.chess_setMark(i, j);
					CallBack_SetMark(j, i);
				}
			} else {
				if (d_alg.chess_IsBomb_ShowNumber(i, j)) {
					if (
isUnfold(i, j)) {
						unfold(i, j);
						CallBack_unfold(j, i);
					}else {
						CallBack_NotUnfold(j, i);
					}
				}
			}
		}
	}

	/**
	 * A short press opens a closed cell. On the first such press it also places the bombs, passing
	 * the pressed cell, so the layout is made after the player's first choice.
	 */
	public void shortPress(int i, int j) {
		log.e("Event: ShortPress");
		if (d_alg.chess_IsMark(i, j)) {
			d_alg.chess_cancleMark(i, j);
			CallBack_CancleMark(j, i);
		} else {
			if (d_alg.chess_IsClose(i, j)) {
				if (!d_bFirstPress) {
					d_alg.add_Rndom_Bomb_Assign_Ex(getTotalBombNubmer(), i, j);
					d_bFirstPress = true;
				}
				unfold(i, j);
				CallBack_unfold(j, i);
			} else {
				if (d_alg.chess_IsBomb_ShowNumber(i, j)) {

				}
			}
		}
	}

	/**
	 * Only one pointer is tracked; any press while a touch is active returns false and is ignored.
	 */
	public boolean OnTouchPressed(int id, int x, int y) {
		boolean bHit = false;
		if (!d_touch.isTouchEx()) {
			bHit = true;
			d_touch.setPointID(id);
			d_touch.setTouch(true);
			d_touch.setPress(x, y);
			d_timer.start();
			d_touch_coord.set(x, y);
		}
		return bHit;
	}

	public boolean OnTouchMoved(int id, int x, int y) {
		boolean bHit = false;
		if (d_touch.isTouch(id)) {
			bHit = true;
			d_touch.setMove(x, y);
			// Any move off the exact press position cancels the timer. After that, even a release
			// back at that position finds the timer stopped and sends no event.
			if (!d_touch.isPressXY(x, y)) {
				d_timer.cancle();
			}
			d_touch_coord.set(x, y);
		}
		return bHit;
	}

	public boolean OnTouchReleased(int id, int x, int y) {
		boolean bHit = false;
		if (d_touch.isTouch(id)) {
			bHit = true;
			d_touch.setRelease(x, y);
			d_touch_coord.set(x, y);
			// A short press needs both a release at the exact press position and a timer that has
			// not yet fired; if the timer fired, the long press already handled this touch.
			if (d_touch.isPressXY(x, y)) {
				if (d_timer.isRun()) {
					d_timer.cancle();
					d_event.sendEvent(EVENT_SHORTPRESS);
				}
			} else {
				d_timer.cancle();
			}
			d_touch.normal();
		}

		return bHit;
	}

	/**
	 * The timer sums the per-frame values from MainGame.lastTime() and fires when the sum reaches
	 * settingTime.
	 */
	abstract class Timer {
		boolean run;
		long lastTime;
		long totalTime;
		long settingTime;

		public void SettingTime(int ls) {
			settingTime = ls;
		}

		public void update() {
			if (run) {
				lastTime = MainGame.lastTime();
				totalTime += lastTime;
				// If settingTime is 0, the timer fires on the first update after start().
				if (totalTime >= settingTime) {
					timer_over();
					cancle();
				}
			}
		}

		public void start() {
			run = true;
			lastTime = 0;
			totalTime = 0;
			if (0 == settingTime) {
				log.e("The Timer SettingTime = 0");
			}
		}

		public void cancle() {
			run = false;
			lastTime = 0;
			totalTime = 0;
		}

		public boolean isRun() {
			return run;
		}

		public abstract void timer_over();
	}

	/**
	 * The event queue holds one slot: a second sendEvent before update() overwrites the first, and
	 * update() processes the event and then clears it.
	 */
	abstract class Event {
		int event = -1;
		boolean event_have = false;

		public void update() {
			if (event_have) {
				process(event);
				reset();
			}
		}

		public void reset() {
			event_have = false;
			event = -1;
			log.v("event reset.");
		}

		public void sendEvent(int e) {
			event_have = true;
			event = e;
		}
		
		public abstract void process(int event);
	}

}
