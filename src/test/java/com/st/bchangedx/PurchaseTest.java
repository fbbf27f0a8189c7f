package com.st.bchangedx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;

import com.t3.Store.SimpleStore;
import com.t3.t3window.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest
{
	@Test
	public void purchaseIsRefusedUnpaidAndStoredWhenPaid()
	{
		// A Screen launches the activity before Main.main is used.
		new Screen();
		Main.main.buyProps(1);
		assertFalse(Main.fufei1);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("支付失败"));
		EgamePay.payForTest(true);
		Main.main.buyProps(1);
		assertTrue(Main.fufei1);
		assertTrue(SimpleStore.get("game_date").getBoolean("fufei1", false));
	}
}
