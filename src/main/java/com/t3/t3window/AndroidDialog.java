package com.t3.t3window;

import android.app.Dialog;

/**
 * A dialog that MainGame shows by id; id stays -1 until MainGame.addAndroidDialog takes it.
 */
public abstract class AndroidDialog
{
	public int id = -1;

	public abstract Dialog showDialog();
}
