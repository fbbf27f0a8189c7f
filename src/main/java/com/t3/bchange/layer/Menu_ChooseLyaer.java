/*
 * Offers the choice between classics and stage play on a full-screen layer with a dim backdrop and
 * a centred frame. Either choice hides this layer and the menu scene, shows the game scene,
 * randomises the background, and builds and places a board. Classics mode always uses a 7x10 board
 * with 16 bombs and is gated by Main.fufei1 and Main.fufei2. Stage mode resumes the saved stage
 * and sizes its board from stageInform, which the win layer also reads.
 */
package com.t3.bchange.layer;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Game;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Menu_ChooseLyaer extends Window{
	/**
	 * Row i holds the board for stage i+1. For example, stage 5 reads row 4, {5,5,3}, which is a
	 * 5x5 board with 3 bombs.
	 */
	public static final int[][] stageInform = new int[][]
			{	
			/**
			1	Width			
			2	Height			
			3	Bombs	
			*/
				{3,3,1},{3,3,2},{4,4,2},{4,4,3},//1-4
				{5,5,3},{5,5,4},{5,5,5},{6,6,5},//5-8
				{6,6,6},{6,6,7},{7,7,7},{7,7,8},//9-12
				{7,7,9},{7,7,10},{7,8,11},{7,9,12},//13-16
				{7,10,15},
				};
	Image back,frame;
	public Menu_ChooseLyaer() {		
		super();
		setSize(480,854);
		back = t3.imgMgr.getImage("game_pauseback");
		frame = t3.imgMgr.getImage("menu_setframe");
		// The close button only hides the layer that owns it and leaves the menu scene as it is.
		Button close = new Button(330f,300f,t3.imgMgr.getImage("menu_close")){
			public void down(int handle){
				father().hide(false);
			}
		};
		close.setMoveAction(-1);
		this.addChild(close);
		Button classics = new Button(240f,380f,t3.imgMgr.getImage("menu_classics")){
        	
			public void down(int handle){
				// The check runs later on the Android main thread. Without Main.fufei1 it shows
				// the Main.tishi dialog. With fufei1 but not fufei2 it calls
				// Main.main.buyProps(2), and no scene changes happen.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
		            @Override
		            public void run() {
		    		 if(Main.fufei1){
		    			 if(Main.fufei2){
		    			 // Both mode flags are set together so that exactly one of them is true
		    			 // when the game scene starts.
		    			 Scene_Game.b_classics=true;Scene_Game.b_stage=false;
		    			 father().hide(false);
		    			 Scene_Menu.getSingle().hide(false);
		    			 Scene_Game.getSingle().show(false);
		    			 Scene_Game.getSingle().backGround.RandomGroudn();
		    			 // Classics uses one more bomb than the 7x10 board with 15 bombs that ends
		    			 // the stage table.
		    			 GameLayer.get().init_ChessBoard(7, 10, 16);
		    			 GameLayer.get().setChessBoardStartPos(240, 400, 0.5f, 0.5f);
		    			 }else{
		    				 Main.main.buyProps(2);
		    			 }
		    		 }else{
		    			 MainGame.Dialog(Main.tishi);
		    		 }
		            }
		    		 });
			}
		};
		classics.setMoveAction(-1);
		this.addChild(classics);
		Button stage = new Button(240f,500f,t3.imgMgr.getImage("menu_stage")){
			public void down(int handle){
				Scene_Game.b_stage=true;Scene_Game.b_classics=false;
    			 father().hide(false);
    			 Scene_Menu.getSingle().hide(false);
    			 Scene_Game.getSingle().show(false);
    			 // The saved "stage" value wins. The current stageNum is used only when nothing
    			 // has been saved yet.
    			 Scene_Game.getSingle().uiLayer.stageNum = Main.date.getInt("stage", Scene_Game.getSingle().uiLayer.stageNum);
    			 Scene_Game.getSingle().backGround.RandomGroudn();
    			 // Below 17 the table row stageNum-1 is used, so stage 1 gives a 3x3 board with 1
    			 // bomb. Here the board is centred at y=400, whereas the win layer later
    			 // re-centres it at y=427.
    			 if(Scene_Game.getSingle().uiLayer.stageNum<17){
    				 GameLayer.get().init_ChessBoard(stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][0],stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][1],stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][2]);
    			 }else{
    				 // stages past the table reuse the last board
    				 GameLayer.get().init_ChessBoard(7,10,15);
    			 }
    			 GameLayer.get().setChessBoardStartPos(240, 400, 0.5f, 0.5f);
			}
		};
		stage.setMoveAction(-1);
		this.addChild(stage);
	}
	@Override
	public void paint(Graphics g) {
		// The backdrop is drawn at the origin, and the frame is drawn over it with a centre anchor
		// at the screen centre.
		g.drawImagef(back, 0, 0, 0, 0, 1, 1, 0, -1);
		g.drawImagef(frame, 240, 427, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
	}

	@Override
	public void action_end(int id) {
	}

	@Override
	public void this_event(int event) {
	}

	@Override
	public void child_event(int event, int handle) {
	}

	@Override
	public void father_event(int event) {
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
