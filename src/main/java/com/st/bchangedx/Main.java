/*
 * Sets up the game at start: it fixes a 480x800 size, loads the saved data store, registers the
 * logo and loading scenes and shows the logo. It then restores two purchase flags and registers a
 * prompt dialog, whose handle is kept in tishi. buyProps starts an EgamePay payment for one of two
 * items, and each success handler sets and saves the matching flag. The static main and date
 * fields are assigned in main(), so buyProps and its callbacks depend on main() having run first.
 */
package com.st.bchangedx;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.t3.Store.SimpleStore;
import com.t3.bchange.scene.Scene_Loading;
import com.t3.bchange.scene.Scene_Logo;
import com.t3.t3opengl.GameAudio;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.AndroidDialog;

public class Main extends MainGame {

	public static GameAudio Sound = GameAudio.getInstance();

	/**
	 * Null until main() loads the "game_date" store; the purchase flags are read from it and saved
	 * back to it.
	 */
	public static SimpleStore date = null;

	@Override
	public void init()
	{
		setSize(480, 800);
	}

	public static boolean b_sound = true;
	public static Main main;
	/**
	 * Both start false and are replaced by the stored values in main(); after that, only a
	 * successful payment sets them to true.
	 */
	public static boolean fufei1 = false, fufei2 = false;

	/**
	 * Holds the handle returned by addAndroidDialog for the prompt dialog registered in main().
	 */
	public static int tishi;

	@Override
	public void main()
	{
	    d_activity.isShowFps(false);

	    date = SimpleStore.get("game_date");

	    t3.sceneMgr.addScene(new Scene_Logo(), true);
		t3.sceneMgr.addScene(new Scene_Loading("loading"), true);
		t3.sceneMgr.getScene("logo").show(false);

		main = this;
		// Passing the current value as the default keeps it false when nothing has been stored
		// yet.
		fufei1 = date.getBoolean("fufei1", fufei1);
		fufei2 = date.getBoolean("fufei2", fufei2);

		tishi = addAndroidDialog(new AndroidDialog() {
			@Override
			public Dialog showDialog() {
				return new AlertDialog.Builder(d_activity)
						.setTitle("提示")
						.setMessage("请在闯关模式中激活游戏正版后开启经典模式")
						.setNegativeButton("确认",
								new DialogInterface.OnClickListener() {

									// The listener is empty, so the button only dismisses the
									// dialog.
									@Override
									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).show();
			}
		});
	}
	public void buyProps(int alia) {

		String moneyAlias = "";
		// Case 0 does nothing. Cases 1 and 2 each pay for one item alias and, on success, set
		// fufei1 or fufei2 respectively.
		switch (alia) {
		case 0:
			break;
		case 1: {
			moneyAlias = "114288";
			EgamePay.pay(main, moneyAlias, new EgamePayListener() {

				@Override
				public void paySuccess(String alias) {
					fufei1 = true;
					// Saved at once, so the purchase persists across restarts; failure and cancel
					// only show a Toast and leave the flag unchanged.
					date.fastPutBoolean("fufei1", fufei1);
					Toast.makeText(main, "道具(" + alias + ")支付成功。",
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void payFailed(String alias, int errorCode) {
					Toast.makeText(main,
							"道具(" + alias + ")支付失败：" + errorCode,
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void payCancel(String alias) {

					Toast.makeText(main, "道具(" + alias + ")支付操作被取消。",	Toast.LENGTH_LONG).show();
				}
			});
			break;
		}
		case 2: {
			moneyAlias = "114289";
			EgamePay.pay(main, moneyAlias, new EgamePayListener() {

				@Override
				public void paySuccess(String alias) {
					fufei2 = true;
					date.fastPutBoolean("fufei2", fufei2);
					Toast.makeText(main, "道具(" + alias + ")支付成功。",
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void payFailed(String alias, int errorCode) {
					Toast.makeText(main,
							"道具(" + alias + ")支付失败：" + errorCode,
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void payCancel(String alias) {

					Toast.makeText(main, "道具(" + alias + ")支付操作被取消。",	Toast.LENGTH_LONG).show();
				}

			});
			break;
		}
		}
	}
}
