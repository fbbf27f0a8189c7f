/*
 * Holds the state of one touch pointer: its id and its press, move and release positions. normal()
 * returns it to idle so a new pointer can be accepted.
 */
package com.st.bchangedx;

import com.t3.t3opengl.Vector2;

public class Touch {

	Vector2 d_press;
	Vector2 d_move;
	Vector2 d_release;
	boolean d_isTouch;
	/**
	 * This id is -1 while idle, and isTouch also requires d_isTouch, so an idle Touch matches no
	 * pointer.
	 */
	int d_pointID;

	public Touch() {
		d_press = new Vector2();
		d_move = new Vector2();
		d_release = new Vector2();
		d_pointID = -1;
	}

	public boolean isTouch(int id) {
		return d_isTouch && (d_pointID == id);
	}

	public boolean isTouchEx() {
		return d_isTouch;
	}

	public void setTouch(boolean is) {
		d_isTouch = is;
	}

	public void setPress(float x, float y) {
		d_press.setXY(x, y);
	}

	public void setMove(float x, float y) {
		d_move.setXY(x, y);
	}

	public void setRelease(float x, float y) {
		d_release.setXY(x, y);
	}

	public void setPointID(int id) {
		d_pointID = id;
	}

	
	/**
	 * The position must match exactly; a move of even one unit away counts as a drag.
	 */
	public boolean isPressXY(float x, float y) {
		return d_press.equal(x, y);
	}

	public boolean isReleaseXY(float x, float y) {
		return d_release.equal(x, y);
	}

	public void isMoveXY(float x, float y) {
		d_move.equal(x, y);
	}

	public void normal() {

		d_press.setXY(0, 0);
		d_move.setXY(0, 0);
		d_release.setXY(0, 0);
		setTouch(false);
		d_pointID = -1;
	}

}
