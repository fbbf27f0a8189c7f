/*
 * Stand-in for the billing SDK (not served by any registry): no payment service is reached. It
 * answers unpaid (payFailed) unless a test's own call to payForTest sets it to pay.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class EgamePay
{
	/** The error code of an unpaid answer **/
	public static final int NOT_PAID = -1;

	static boolean pays = false;

	/** For tests only: nothing in the game calls it **/
	public static void payForTest(boolean pay)
	{
		pays = pay;
	}

	public static void pay(Activity activity, String alias, EgamePayListener listener)
	{
		if (pays)
		{
			listener.paySuccess(alias);
		}
		else
		{
			listener.payFailed(alias, NOT_PAID);
		}
	}
}
