/*
 * Builds the shared button, control, scene and pause animations once, each as a ComboAction from
 * t3.cactMgr, and keeps only their IDs in static fields for windows to use. The fields stay -1
 * until an instance is constructed, so one must be created before any Scene, whose constructor
 * copies control_show and control_hide. The constructor also sets the scene manager's own show and
 * hide actions.
 */
package com.t3.t3window;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.action.Move;
import com.t3.action.Rotate;
import com.t3.action.Scale;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;

public class ControlAction 
{

	//默认行为配置
	
	/** 按下行为，和松开行为（自带缩放） **/
	public static int button_down_action = -1;
	/**
	 * Each ID is -1 before the constructor runs and an ID from cactMgr after it.
	 */
	public static int button_move_action = -1;
	public static int button_up_action   = -1;
	
	public static int control_show = -1;
	public static int control_hide = -1;
	
	public static int pause_button_show = -1;
	public static int pause_button_hide = -1;
	public static int pause_layer_hide  = -1;
	
	public static int pause_background_show = -1;
	public static int pause_background_hide = -1;
	
	public static int pause_panda_show = -1;
	public static int pause_panda_hide = -1;
	
	
	// 配置完了，初始化也就是对这些ID值设置即可
	public ControlAction()
	{
		ComboAction act;
		
		/** button_down_action **/
		act = t3.cactMgr.create(true);
		act.addAction(Scale.To(new Vector2(1, 1), new Vector2(1.1f, 1.1f), 100, 0));
		button_down_action = act.getID();
		
		/** button_up_action **/
		act = t3.cactMgr.create(true);
		// Three 100-long steps with last arguments 0, 100 and 200, each starting from the previous
		// target: 1 to (0.3,1.3), to (1.3,0.3), and back to 1, so the button ends at its normal
		// size.
		act.addAction(Scale.To(new Vector2(1, 1), new Vector2(0.3f, 1.3f), 100, 0));
		act.addAction(Scale.To(new Vector2(0.3f, 1.3f), new Vector2(1.3f, 0.3f), 100, 100));
		act.addAction(Scale.To(new Vector2(1.3f, 0.3f), new Vector2(1, 1), 100, 200));
		button_up_action = act.getID();
		
		act = t3.cactMgr.create(true); 
		// Turns 0 to 90 and back to 0, so it ends unrotated.
		act.addAction(Rotate.To(0, 90, 100, 0));
		act.addAction(Rotate.To(90, 0, 100, 100));
		button_move_action = act.getID();  
		
		/** control_show & control_hide **/
		act = t3.cactMgr.create(true);
		// Only the first Colour component differs, going 0 to 1; the hide action below reverses it
		// over the same 300.
		act.addAction(Color.To
				(new Colour(0, 1, 1, 1), new Colour(1, 1, 1, 1), 300, 0));
		control_show = act.getID();
		
		act = t3.cactMgr.create(true);
		act.addAction(Color.To
				(new Colour(1, 1, 1, 1), new Colour(0, 1, 1, 1), 300, 0));
		control_hide = act.getID();
        
		/** Scene **/
		ComboAction sceneshow = t3.cactMgr.create(true);
		// The start and end Colours are equal, so over 500 no colour changes; the hide action is
		// the same.
		sceneshow.addAction(Color.To
				(new Colour(1, 1, 1, 1), new Colour(1, 1, 1, 1), 500, 0));
		
		ComboAction scenehide = t3.cactMgr.create(true);
		scenehide.addAction(Color.To
				(new Colour(1, 1, 1, 1), new Colour(1, 1, 1, 1), 500, 0));
		t3.sceneMgr.set_show_action(sceneshow.getID());
		t3.sceneMgr.set_hide_action(scenehide.getID());
		
		/** Pause **/
		ComboAction pause_button_show_ca = t3.cactMgr.create(true);
		// The first pair is 800,0 and the second is 720,0; hide swaps them, so a show followed by
		// a hide returns to the start.
		pause_button_show_ca.addAction(Move.To
				(800.0f, 0.0f, 720.0f, 0.0f, 100, 0));
		
		pause_button_show = pause_button_show_ca.getID();
		
		ComboAction pause_button_hide_ca = t3.cactMgr.create(true);
		pause_button_hide_ca.addAction(Move.To
				(720.0f, 0.0f, 800.0f, 0.0f, 100, 0));
		
		pause_button_hide = pause_button_hide_ca.getID();
		
		ComboAction pause_layer_hide_ca = t3.cactMgr.create(true);
		// Every coordinate is 0, so this runs for 200 without moving.
		pause_layer_hide_ca.addAction(Move.To
				(0.0f, 0.0f, 0.0f, 0.0f, 200, 0));
		
		pause_layer_hide = pause_layer_hide_ca.getID();
		
		ComboAction pause_background_show_ca = t3.cactMgr.create(true);
		// The first component goes from 0 to 0.5, and hide returns it to 0.
		pause_background_show_ca.addAction(Color.To
				(new Colour(0, 1, 1, 1), new Colour(0.5f, 1, 1, 1), 100,  0));
		
		pause_background_show = pause_background_show_ca.getID();
		
		ComboAction pause_background_hide_ca = t3.cactMgr.create(true);
		pause_background_hide_ca.addAction(Color.To
				(new Colour(0.5f, 1, 1, 1), new Colour(0, 1, 1, 1), 100,  0));
		
		pause_background_hide = pause_background_hide_ca.getID();
		
		ComboAction pause_panda_show_ca = t3.cactMgr.create(true);
		// Panda show and hide mirror each other between (-280,100) and (0,100) over 200.
		pause_panda_show_ca.addAction(Move.To
				(-280, 100, 0, 100, 200, 0));
		
		pause_panda_show = pause_panda_show_ca.getID();
		
		ComboAction pause_panda_hide_ca = t3.cactMgr.create(true);
		pause_panda_hide_ca.addAction(Move.To
				(0, 100, -280, 100, 200, 0));
		
		pause_panda_hide = pause_panda_hide_ca.getID();
	}
	
}
