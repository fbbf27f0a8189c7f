/*
 * Shows the win overlay for a finished board: a 480x854 panel centred on (240,427) that draws a
 * dim backdrop and loops a two-image animation. It offers three buttons, and each one first clears
 * Scene_Game.gameWin and hides this panel through its father(). Event 10 decides which of restart
 * and next is visible, from Scene_Game's b_classics and b_stage flags. In classics mode the same
 * event also offers the finishing time to the ranking. The next button moves the stage forward,
 * saves it under "stage", and rebuilds the board from Menu_ChooseLyaer.stageInform.
 */
package com.t3.bchange.layer;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.st.bchangedx.Main;
import com.t3.bchange.scene.Scene_Game;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Game_WinLayer extends Window{
	
	/**
	 * Holds the two images that become the frames of the win animation, in order.
	 */
	Image[] wins;
	FrameSequence win;
	FrameAnimation playWin;
	Button restart;
	Button next;
	public Game_WinLayer(){		
		setSize(480,854);
		setAnchorf(0.5f, 0.5f);
		setPosition(240,427);
		
		wins = new Image[2];
		wins[0] = t3.imgMgr.getImage("game_win1");
		wins[1] = t3.imgMgr.getImage("game_win2");
		win = t3.frameMgr.createFrameSequence();
		win.addFrame(200, wins);
		playWin = new FrameAnimation();
		playWin.playFrameSequence(win);
		
		
		// Restart and next share the point (360,750), so this_event shows only one of them at a
		// time.
		restart = new Button(360,750,t3.imgMgr.getImage("game_restart")){
			public void down(int handle){
				// The win flag is cleared before the layer is hidden and the board replayed, so
				// later steps see a game that is no longer won.
				Scene_Game.gameWin=false;
				father().hide(false);
				GameLayer.get().rePlay();
				Scene_Game.getSingle().uiLayer.GameNew();
			}
		};
		restart.setMoveAction(-1);
		this.addChild(restart);
       
		next = new Button(360,750,t3.imgMgr.getImage("game_next")
        		){
        	
			public void down(int handle){
		    	   // Only finishing stage 3 is gated by Main.fufei1; every other stage takes the
		    	   // plain branch below.
		    	   if(Scene_Game.getSingle().uiLayer.stageNum==3){
		    		   if(Main.fufei1){
		    			   Scene_Game.gameWin=false;
		    			   father().hide(false);
		    			   GameLayer.get().rePlay(); 
		    			   Scene_Game.getSingle().uiLayer.GameNew();
		    			   Scene_Game.getSingle().backGround.RandomGroudn();
		    			   // The stage is raised before it is saved and before the board is built,
		    			   // so both use the new number.
		    			   Scene_Game.getSingle().uiLayer.stageNum+=1;
		    			   Main.date.fastPutInt("stage", Scene_Game.getSingle().uiLayer.stageNum);
		    			   // Row stageNum-1 is read after the increment. For example, stage 3
		    			   // becomes 4 and row 3 gives a 4x4 board with 3 bombs. From 17 on, the
		    			   // literal 7,10,15 matches the table's last row.
		    			   if(Scene_Game.getSingle().uiLayer.stageNum<17){
		        			    GameLayer.get().init_ChessBoard(Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][0],Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][1], Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][2]);
		        		}else if(Scene_Game.getSingle().uiLayer.stageNum>=17){
		        				GameLayer.get().init_ChessBoard(7,10,15);
		        		}
		    			   // Re-centres the new board on the screen centre with a centre anchor,
		    			   // so every board size stays centred.
		    			   GameLayer.get().setChessBoardStartPos(240,427,0.5f,0.5f);
		    			   log.e("zhifuwancheng");
		    		   }else{
		    			   // The Runnable runs later on the Android main thread and reads
		    			   // Main.fufei1 again at that time. If the flag is still false it calls
		    			   // Main.main.buyProps(1) and leaves the panel shown and the stage
		    			   // unchanged.
		    			   new Handler(Looper.getMainLooper()).post(new Runnable() {
		    		            @Override
		    		            public void run() {
		    				    	   if(Main.fufei1){
		    			    			   Scene_Game.gameWin=false;
		    			    			   father().hide(false);
		    			    			   GameLayer.get().rePlay(); 
		    			    			   Scene_Game.getSingle().uiLayer.GameNew();
		    			    			   Scene_Game.getSingle().backGround.RandomGroudn();
		    			    			   Scene_Game.getSingle().uiLayer.stageNum+=1;
		    			    			   Main.date.fastPutInt("stage", Scene_Game.getSingle().uiLayer.stageNum);
		    			    			   if(Scene_Game.getSingle().uiLayer.stageNum<17){
		    			        			    GameLayer.get().init_ChessBoard(Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][0],Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][1], Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][2]);
		    			        		}else if(Scene_Game.getSingle().uiLayer.stageNum>=17){
		    			        				GameLayer.get().init_ChessBoard(7,10,15);
		    			        		}
		    			    			   GameLayer.get().setChessBoardStartPos(240,427,0.5f,0.5f);
		    			    	   }else{
		    			    		   Main.main.buyProps(1);
		    			    	   }
		    		            }
		    		   });
		    			   // This log line is written as soon as the Runnable is posted, before
		    			   // the Runnable itself runs.
		    			   log.e("jinruzhifu");
		    		   }
		    	   }else{
		    		   Scene_Game.gameWin=false;
		    		   father().hide(false);
	    			   GameLayer.get().rePlay(); 
	    			   Scene_Game.getSingle().uiLayer.GameNew();
	    			   Scene_Game.getSingle().backGround.RandomGroudn();
	    			   Scene_Game.getSingle().uiLayer.stageNum+=1;
	    			   Main.date.fastPutInt("stage", Scene_Game.getSingle().uiLayer.stageNum);
	    			  if(Scene_Game.getSingle().uiLayer.stageNum<17){
	        			    GameLayer.get().init_ChessBoard(Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][0],Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][1], Menu_ChooseLyaer.stageInform[Scene_Game.getSingle().uiLayer.stageNum-1][2]);
	        		}else if(Scene_Game.getSingle().uiLayer.stageNum>=17){
	        				GameLayer.get().init_ChessBoard(7,10,15);
	        		}
	    			   GameLayer.get().setChessBoardStartPos(240,427,0.5f,0.5f);
	    			   log.e("buyongzhifu");
		    	   }
			}
		};
		next.setMoveAction(-1);
		this.addChild(next);
		
		// The left-hand button leaves the game scene for the menu scene and then calls GameCanle
		// on the UI layer.
		Button menu = new Button(120,750,t3.imgMgr.getImage("game_resume")){
			public void down(int handle){
				Scene_Game.gameWin=false;
				father().hide(false);
				Scene_Game.getSingle().hide(false);
				Scene_Menu.getSingle().show(false);
				Scene_Game.getSingle().uiLayer.GameCanle();
			}
		};
		menu.setMoveAction(-1);
		this.addChild(menu);
		
	}
	
	public void paint(Graphics g){	
		// The backdrop is drawn at the panel origin first, and the animation is painted over it
		// 165 pixels lower.
		g.drawImagef(t3.imgMgr.getImage("game_pauseback"), 0, 0, 0, 0, 1, 1, 0, -1);
		playWin.paint(g, 0, 165, 0, 0, 1, 1, 0, -1);
	}

	public void upDate() {
		// Moves the animation on each tick; without this call the first frame would stay on
		// screen.
		playWin.upDate();
	}

	@Override
	public void action_end(int id) {
		
	}

	@Override
	public void this_event(int event) {
		switch(event){
		// Event 10 swaps the two overlapping buttons to suit the mode. If neither mode flag is
		// set, both buttons keep their earlier visibility.
		case 10:
			if(Scene_Game.b_classics){
		    	  next.hide(false);
		    	  restart.show(false);
		       }else if(Scene_Game.b_stage){
		    	   restart.hide(false);
		    	   next.show(false);
		       }
			// The time goes into the ranking only in classics mode, and only when ranking.isEnter
			// accepts it.
			if(Scene_Game.b_classics&&Scene_Game.getSingle().ranking.isEnter(Scene_Game.getSingle().uiLayer.getTime())){
				Scene_Game.getSingle().ranking.add(Scene_Game.getSingle().uiLayer.getTime());
			}
			break;
		}
	}

	@Override
	public void child_event(int event, int handle) {
		
	}

	@Override
	public void father_event(int event) {
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// All three touch callbacks answer true, while both key callbacks answer false.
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
