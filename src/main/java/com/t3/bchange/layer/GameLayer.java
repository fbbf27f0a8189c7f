/*
 * Runs the game board as a single shared window that ties a board model (d_bomb), its renderer
 * (d_bomb_draw) and a one-pointer touch tracker (d_touch) together. Touch coordinates go to the
 * renderer to become row and column indices, and those indices go to the model. Model callbacks
 * set the Scene_Game win or lose flags, show the matching layer, pause the UI timer and play a
 * sound when Main.b_sound is on. Game_PauseLayer calls init_ChessBoard before
 * setChessBoardStartPos, which hands the renderer the model's algorithm object.
 */
package com.t3.bchange.layer;

import android.view.KeyEvent;

import com.st.bchangedx.Main;
import com.st.bchangedx.SweepBomb;
import com.st.bchangedx.SweepBombDraw;
import com.st.bchangedx.Touch;
import com.t3.bchange.scene.Scene_Game;
import com.t3.t3opengl.log;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class GameLayer extends Window{

	/**
	 * Creates the shared instance on the first call and returns it after that; there is no
	 * locking.
	 */
	static public GameLayer get(){
		if(view == null){
			view = new GameLayer();
		}
		return view;
	}
	
	/**
	 * reset runs only after the size and the mine count are set, and it is the same call rePlay
	 * uses to restart a board without resizing it.
	 */
	public void init_ChessBoard(int width, int heigth, int bomb){
		d_bomb.init_Chessboard(width, heigth);
		d_bomb.setTotalBombNubmer(bomb);
		d_bomb.reset();
	}
	
	/**
	 * The renderer gets the model's current algorithm object with the position and anchor, so this
	 * call follows init_ChessBoard whenever the board is rebuilt.
	 */
	public void setChessBoardStartPos(int pos_x, int pos_y,
			                          float anchorx, float anchory){
		d_bomb_draw.setStartPos(d_bomb.getAlgorithm(), 
				                pos_x, pos_y, 
				                anchorx, anchory);
	}
	
	public void setChessSize(int width, int height){
		d_bomb_draw.setChessSize(width, height);
	}
	
	public int getBomb(){
		return d_bomb.getBomb();
	}
	
	public void rePlay(){
		d_bomb.reset();
	}
	
	public GameLayer() {
		setSize(480.0F, 854.0F);
		
		// The anonymous subclass routes model events back into scene state, the UI timer and sound
		// effects.
		d_bomb = new SweepBomb(){

			@Override
			public void CallBack_Winner() {
				log.e("CallBack: Winner");
				Scene_Game.gameWin = true;
				Scene_Game.getSingle().winLayer.show(false);
				Scene_Game.getSingle().uiLayer.GamePause();
				if(Main.b_sound){
					Main.Sound.playSfx("shengli");
				}
			}

			@Override
			public void CallBack_Lose() {
				log.e("CallBack: Lose");
				Scene_Game.gameLose = true;
				Scene_Game.getSingle().overLayer.show(true);
				Scene_Game.getSingle().uiLayer.GamePause();
				if(Main.b_sound){
					Main.Sound.playSfx("baozha");
				}
			}

			@Override
			public void CallBack_SetMark(int i, int j) {
				// Setting a mark adds 1 and cancelling one adds -1, so a set followed by a cancel
				// on the same cell leaves the count where it was.
				addMarkNubmer(1);
				log.e("CallBack: SetMakr");
				if(Main.b_sound){
					
					Main.Sound.playSfx("flag");
				}
			}

			@Override
			public void CallBack_CancleMark(int i, int j) {
				addMarkNubmer(-1);
				log.e("CallBack: CancleMark");
				if(Main.b_sound){
					Main.Sound.playSfx("flag");
				}
			}

			@Override
			public void CallBack_unfold(int i, int j) {
				log.e("CallBack: unfold");
				if(Main.b_sound){
					Main.Sound.playSfx("down");
				}
			}

			@Override
			public void CallBack_NotUnfold(int i, int j) {
				log.e("CallBack: NotUnfold");
			}
			
		};
		
		d_touch = new Touch();
		d_bomb_draw = new SweepBombDraw();
	}

	public void printIJ(String act, int i, int j){
		log.e(act + " coorld i: " + i + " j: " + j);
	}
	
	@Override
	public void paint(Graphics g) {
		d_bomb_draw.piant(g, d_bomb.getAlgorithm());
	}

	@Override
	public void upDate() {
		d_bomb.update();
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		boolean is = false;
		// A press is taken only when the tracker reports no touch in progress, and the pointer id
		// is stored so that moves and releases from other ids fail isTouch(id).
		if(!d_touch.isTouchEx()){
			
			d_touch.setPointID(id);
			d_touch.setTouch(true);
			d_touch.setPress(x, y);
			
			// row index comes from y, column index from x
			int i = d_bomb_draw.getArrayI(y);
			int j = d_bomb_draw.getArrayJ(x);
			
			
			// The model takes the column j first and the row i second, the reverse of the local
			// naming.
			d_bomb.OnTouchPressed(id, j, i);
			
			is = true;
			log.v("gamelayer pressed.");
		}
		return is;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		boolean is = false;
		// Only the pointer that started the press is followed.
		if(d_touch.isTouch(id)){
			d_touch.setMove(x, y);
			d_touch.isPressXY(x, y);
			
			int i = d_bomb_draw.getArrayI(y);
			int j = d_bomb_draw.getArrayJ(x);
			
			d_bomb.OnTouchMoved(id, j, i);
			is = true;
		}
		return is;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		boolean is = false;
		if(d_touch.isTouch(id)){
			d_touch.setRelease(x, y);
			
			int i = d_bomb_draw.getArrayI(y);
			int j = d_bomb_draw.getArrayJ(x);
			
			d_bomb.OnTouchReleased(id, j, i);
			// normal() clears the tracker after the release is forwarded, so the next press passes
			// the isTouchEx check.
			d_touch.normal();
			is = true;
		}
		return is;
	}

	@Override
	public void action_end(int id) {
		
	}
	/**
	 * Holds the instance that get() creates.
	 */
	static GameLayer view = null;
	SweepBomb d_bomb;
	Touch d_touch;
	SweepBombDraw d_bomb_draw;

	@Override
	public boolean KeyPressed(int key, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int key, KeyEvent event) {
		return false;
	}

	@Override
	public void this_event(int id) {
		
	}

	@Override
	public void child_event(int id, int handle) {
		
	}

	@Override
	public void father_event(int id) {
		
	}
}
