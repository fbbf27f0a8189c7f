/*
 * Keeps a five-slot leaderboard of names and scores in the "Ranking" SimpleStore, where a lower
 * non-zero score ranks higher and 0 marks an empty slot. load reads the slots and builds a text
 * image for each filled name, and paint draws those rows over the background. A new score goes
 * through add(int), which opens an Android text dialog. The dialog's confirm button calls
 * add(String), which inserts the entry, shifts lower entries down and writes every slot back with
 * store.
 */
package com.t3.bchange.layer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import com.t3.Store.SimpleStore;
import com.t3.bchange.scene.Scene_Menu;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.AndroidDialog;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class Ranking extends Window
{

	final boolean big = false;
	final int length = 5;
	final int nameLength = 8;
	Image back;
	Image number;
	String[] name;
	/**
	 * Score per slot, best first; 0 means the slot is empty, and both load and paint skip such
	 * slots.
	 */
	int[] score;
	/**
	 * Text image per slot, set only when that slot's score is non-zero.
	 */
	Image[] image;
	/**
	 * Dialog id returned by MainGame.addAndroidDialog, used to open and reopen the name prompt.
	 */
	int keyboard;
	/**
	 * Name used for the next entry and shown as the prompt's hint; it is written to the store so
	 * it outlasts the session.
	 */
	String lastName;
	/**
	 * Score waiting for a name between add(int) and the dialog's call to add(String).
	 */
	int addScore;

	SimpleStore ss;

	public Ranking(float x, float y)
	{
		back = t3.imgMgr.getImage("game_chartsback");
		number = t3.imgMgr.getImage("number_stage");
		ss = SimpleStore.get("Ranking");
		setSize(back.width(), back.height());
		setAnchorf(0.5f, 0.5f);
		setPosition(x, y);
		load();
		createKeyboard();
	}

	@Override
	public void paint(Graphics g)
	{
		g.drawImage(back, 0, 0);
		for (int i = 0; i < length; i++)
		{
			if (score[i] != 0)
			{
				// Row i is centred at y = 260 + 70*i, so slot 4 sits at 540, with the name at x
				// 189 and the score at x 350.
				g.drawImagef(image[i], 189, i * 70 + 260, 0.5f, 0.5f, 1, 1,
						0, 0xffffffff);
				g.drawNumber(number, 350, i * 70 + 260, 0.5f, 0.5f, 1, 1, 0,
						score[i], 0, 0xffffffff);
			}
		}
	}

	@Override
	public void upDate()
	{
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		// Any touch release closes the board, and the menu's charts flag follows.
		Scene_Menu.getSingle().charts = false;
		hide(false);
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public void action_end(int id)
	{
	}

	@Override
	public void this_event(int event)
	{
	}

	@Override
	public void child_event(int event, int handle)
	{
	}

	@Override
	public void father_event(int event)
	{
	}

	public void load()
	{
		name = new String[length];
		score = new int[length];
		image = new Image[length];
		for (int i = 0; i < length; i++)
		{ 
			name[i] = ss.getString("Name" + i,"");
			score[i] = ss.getInt("score" + i, 0);
			if (score[i] != 0)
			{
				// The name is registered with textMgr before its image is requested.
				t3.textMgr.add(name[i]);
				image[i] = t3.textMgr.getImage(name[i]);
			}
		} 
		// Falls back to a fixed default name when none has been stored.
		lastName = ss.getString("lastName", "无名");
	}

	public void store()
	{
		for (int i = 0; i < length; i++)
		{
			ss.putString("Name" + i, name[i]);
			ss.putInt("score" + i, score[i]);
		}
		ss.putString("lastName", lastName);
		ss.commit();
	}

	public boolean isEnter(int score)
	{
		// Compares only with the last slot: if it is empty (0) any score enters, otherwise the
		// score must be strictly lower.
		return contrast(score, this.score[length - 1]);
	}

	public void add(int score)
	{
		// Only a qualifying score opens the name dialog; the score waits in addScore until the
		// dialog's confirm button calls add(String).
		if (contrast(score, this.score[length - 1])){
			addScore=score;
			MainGame.Dialog(keyboard);
		}
	}
	public void add(String name){
		for (int i = 0; i < length; i++)
		{
			// With scores [30,45,60,0,0] and addScore 50, the first slot it beats is i=2; slots 3
			// and 4 take 60 and 0, giving [30,45,50,60,0].
			if (contrast(addScore , score[i]))
			{
				t3.textMgr.add(name);
				for (int j = (length - 1); j > i; j--)
				{
					score[j] = score[j - 1];
					this.name[j] = this.name[j - 1];
					image[j]=image[j - 1];
				}
				score[i] = addScore;
				this.name[i] =name;
				image[i] = t3.textMgr.getImage(name);
				break;
			}
		}
		// Runs even when no slot took the score, rewriting the unchanged slots and lastName.
		store();
	
	}

	public boolean contrast(int score1, int score2)
	{
		// True when score1 beats score2: lower wins and an empty slot (0) loses to anything; equal
		// scores do not beat, so a tie goes below the existing entry.
		return score1 < score2 || score2 == 0;
	}
	public void createKeyboard(){
		keyboard = MainGame.addAndroidDialog(new AndroidDialog()
		{
			@Override
			public Dialog showDialog()
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(
						t3.mainGame);
				final EditText input = new EditText(t3.mainGame);
				input.setSingleLine(true);
				// The hint shows the last used name; leaving the field empty keeps that name for
				// the entry.
				input.setHint(lastName);
				builder.setView(input);
				builder.setTitle("请输入您的尊姓大名!!!");
				
				builder.setPositiveButton("完成",
						new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						String name=input.getText().toString();
						// Over 8 units a toast appears and the dialog reopens for another try;
						// four CJK characters (8 units) pass, five (10) are rejected.
						if(getStringOfByteNumber(name)>nameLength){
							Toast.makeText(MainGame.d_activity, "名字长度请不要超过4个中文字符哦!!!", Toast.LENGTH_SHORT).show();
							MainGame.Dialog(keyboard);
						}else{
							if(!name.equals(""))lastName=name;
							// Runs on the UI thread, so it takes its turn with the frames as touches do.
							synchronized (MainGame.d_activity)
							{
								add(lastName);
							}
						}
					}
				});

				return builder.create();
			}
		});
	}
	
	
	/**
	 * Counts each char above 255 as 2 and any other as 1, so "ab" gives 2 and two CJK characters
	 * give 4.
	 */
	public int getStringOfByteNumber(String msg){ 
			int valueLength = 0; 
		/* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
		char[] sArray=msg.toCharArray();
		 for(char s:sArray){
			 System.out.println(s+"");
			 if(255<s) 
			 valueLength += 2; 
			 else valueLength += 1; 
		 }
		return valueLength; 
		} 
}
