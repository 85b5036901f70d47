/*
 * Robolectric tests that open the app through its launcher entry, call PayTool.pay and check the
 * SharedPreferences and toast it leaves. Before each test both static singletons are cleared by
 * reflection, so PayTool starts uninitialised. A test may plant a PaidPurchase as Purchase's
 * instance before start, so that billing answers with a chosen code.
 */
package com.cyritec.threekindomsrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayToolTest {

	/** 只在测试里：按给定结果码答复的计费 SDK **/
	static class PaidPurchase extends Purchase {
		/**
		 * Result code handed to onBillingFinish; the tests use 102 and 104 as paid outcomes.
		 */
		int code;
		/**
		 * Paycode of the latest order, checked against the PayConstants code that the pay id maps
		 * to.
		 */
		String paycode;

		@Override
		public void order(Context context, String paycode, OnPurchaseListener listener) {
			this.paycode = paycode;
			// Answers inside order itself, so prefs and the toast can be checked as soon as pay
			// returns.
			listener.onBillingFinish(code, new HashMap());
		}
	}

	private SharedPreferences prefs;

	@Before
	public void reset() throws Exception {
		// Keeps an initialised PayTool or a planted PaidPurchase from leaking in from an earlier
		// test.
		setStatic(PayTool.class, "instance", null);
		setStatic(Purchase.class, "instance", null);
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** 像桌面那样按清单里的启动项打开应用 **/
	private void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Takes whatever activity the manifest marks as launcher, rather than naming one class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.melbelix.cn");
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		prefs = app.getSharedPreferences(PayConstants.COCOS2D_CONFIG, Context.MODE_PRIVATE);
	}

	@Test
	public void startFromLauncherInitializesPayTool() throws Exception {
		try {
			PayTool.getInstance();
			fail();
		} catch (RuntimeException e) {
			assertEquals("计费工具未初始化！", e.getMessage());
		}
		start();
		assertNotNull(PayTool.getInstance());
	}

	@Test
	public void unpaidOrderFails() throws Exception {
		start();
		PayTool.pay(PayConstants.ID_JB_10);
		// The default Purchase answers -1, so BUYRESULT is set to -1.
		assertEquals(-1, prefs.getInt(PayConstants.BUYRESULT, 0));
		assertEquals("购买失败~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidOrdersCreditTheGame() throws Exception {
		PaidPurchase paid = new PaidPurchase();
		// Set before start, so the instance handed out after init is this one.
		setStatic(Purchase.class, "instance", paid);
		start();
		prefs.edit().putInt(PayConstants.CONFIG_DLW, 3).commit();

		paid.code = 102;
		PayTool.pay(PayConstants.ID_DLW);
		assertEquals(PayConstants.DLW, paid.paycode);
		// The count was 3 and is 8 after one paid DLW order, so the order adds 5.
		assertEquals(8, prefs.getInt(PayConstants.CONFIG_DLW, 0));
		assertEquals("购买成功~", ShadowToast.getTextOfLatestToast());

		paid.code = 104;
		PayTool.pay(PayConstants.ID_JZZ);
		assertEquals(PayConstants.JZZ, paid.paycode);
		assertEquals(5, prefs.getInt(PayConstants.CONFIG_JZZ, 0));

		PayTool.pay(PayConstants.ID_JB_5000);
		assertEquals(PayConstants.JB_5000, paid.paycode);
		// ID_JB_5000 records ID_JB in BUYRESULT, while ID_FH below records its own id.
		assertEquals(PayConstants.ID_JB, prefs.getInt(PayConstants.BUYRESULT, 0));

		PayTool.pay(PayConstants.ID_FH);
		assertEquals(PayConstants.FH, paid.paycode);
		assertEquals(PayConstants.ID_FH, prefs.getInt(PayConstants.BUYRESULT, 0));
	}
}
