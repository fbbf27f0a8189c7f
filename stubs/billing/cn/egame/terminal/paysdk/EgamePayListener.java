/*
 * Stand-in for the billing SDK's listener (the SDK is not served by any registry): only what the
 * game calls.
 */
package cn.egame.terminal.paysdk;

public interface EgamePayListener
{
	void paySuccess(String alias);

	void payFailed(String alias, int errorCode);

	void payCancel(String alias);
}
