/*
 * Wraps the purchase SDK behind static calls. init must run once with the host Activity before pay
 * is called. pay records the item ID and posts an order to the UI thread, and the shared listener
 * reports the billing result back. On success the item is credited in the Cocos2d preferences
 * file; on any outcome the result goes under BUYRESULT, the pending item is cleared and a toast is
 * shown. The pending item lives in static fields, so only one purchase is tracked at a time.
 */
package com.cyritec.threekindomsrun;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 计费工具 使用方法： 1. init初始化全局唯一实例 2. 调用getInstance获取全局唯一实例 3. 调用支付方法发起购买
 */
public class PayTool {

	/** 全局实例 **/
	private static PayTool instance;
	/** container **/
	private static Activity activity;
	/** 配置文件 **/
	private static SharedPreferences config;
	/** 当前工具类ID **/
	private static int toolId = 0;
	/**
	 * Billing code of the pending order; it is reset to "0" after each result.
	 */
	private static String priceid = "0";

	private PayTool(Activity act) {
		activity = act;

	}

	/** 进行初始化 **/
	public static void init(final Activity act) {

		// Later calls are ignored, so the first Activity and its preferences stay in use.
		if (instance == null) {
			instance = new PayTool(act);
			config = act.getSharedPreferences(
					PayConstants.COCOS2D_CONFIG, Activity.MODE_PRIVATE);

			Purchase purchase = Purchase.getInstance();
			purchase.setAppInfo(PayConstants.APPID, PayConstants.APPKEY);
			// listener is already set here, because static fields are initialized when the class
			// loads.
			purchase.init(act, listener);

		}
	}

	/** 这里返回已经被初始化过的 **/
	public static PayTool getInstance() {
		if (instance == null) {
			throw new RuntimeException("计费工具未初始化！");
		}
		return instance;
	}

	/** 计费回调 **/
	private static OnPurchaseListener listener = new PurchaseListener();

	private static class PurchaseListener implements OnPurchaseListener {

		// 初始化监听
		@Override
		public void onInitFinish(int code) {
		}

		// 账单查询监听
		@Override
		public void onQueryFinish(int code, HashMap Info) {
		}

		// 计费监听：102 和 104 视为购买成功
		@Override
		public void onBillingFinish(int code, HashMap Info) {
			// Any other code, including an unknown one, goes to fail and writes -1.
			if (code != 102 && code != 104) {
				fail();
			} else {
				success();
			}
		}

		@Override
		// 退订回调方法
		public void onUnsubscribeFinish(int code) {
		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onAfterApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onAfterDownload() {

		}

	}

	/** 付钱成功 **/
	private static void success() {
		// BUYRESULT gets 12 (ID_JB) for any coin pack, 11 for ID_FH, and 0 for DLW, JZZ or an
		// unknown ID; DLW and JZZ also add 5 to their counters, so a stored defense count of 3
		// becomes 8.
		int payid = 0;
		switch (toolId) {
		case PayConstants.ID_DLW:
			config.edit()
					.putInt(PayConstants.CONFIG_DLW,
							config.getInt(PayConstants.CONFIG_DLW, 0) + 5)
					.commit();
			break;
		case PayConstants.ID_JZZ:
			config.edit()
					.putInt(PayConstants.CONFIG_JZZ,
							config.getInt(PayConstants.CONFIG_JZZ, 0) + 5)
					.commit();
			break;
		case PayConstants.ID_JB_10:
		case PayConstants.ID_JB_1000:
		case PayConstants.ID_JB_2000:
		case PayConstants.ID_JB_3000:
		case PayConstants.ID_JB_5000:
		case PayConstants.ID_JB_8000:
		case PayConstants.ID_JB_10000:
		case PayConstants.ID_JB_20000:
			payid = PayConstants.ID_JB;
			break;
		case PayConstants.ID_FH:
			payid = PayConstants.ID_FH;
			break;
		}

		config.edit()
				.putInt(PayConstants.BUYRESULT,
						payid).commit();

		// Once the pending ID is cleared, a later stray callback writes 0 to BUYRESULT.
		toolId = 0;
		priceid = "0";
		Toast.makeText(activity, "购买成功~", Toast.LENGTH_SHORT).show();
	}

	/** 付钱失败 **/
	private static void fail() {
		// 记录的结果
		config.edit()
				.putInt(PayConstants.BUYRESULT, -1)
				.commit();

		toolId = 0;
		priceid = "0";
		Toast.makeText(activity, "购买失败~", Toast.LENGTH_SHORT).show();
	}

	/** 支付 **/
	public static void pay(final int payid) {
		// toolId is set on the caller's thread before the order is queued, so success can read it
		// when billing finishes.
		toolId = payid;
		priceid = "0";
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// An ID with no case leaves priceid as "0", and that value is still sent to order.
				switch (payid) {
				case PayConstants.ID_JB_10:
					priceid = PayConstants.JB_10;
					break;
				case PayConstants.ID_JB_1000:
					priceid = PayConstants.JB_1000;
					break;
				case PayConstants.ID_JB_2000:
					priceid = PayConstants.JB_2000;
					break;
				case PayConstants.ID_JB_3000:
					priceid = PayConstants.JB_3000;
					break;
				case PayConstants.ID_DLW:
					priceid = PayConstants.DLW;
					break;
				case PayConstants.ID_JB_5000:
					priceid = PayConstants.JB_5000;
					break;
				case PayConstants.ID_JZZ:
					priceid = PayConstants.JZZ;
					break;
				case PayConstants.ID_JB_8000:
					priceid = PayConstants.JB_8000;
					break;
				case PayConstants.ID_JB_10000:
					priceid = PayConstants.JB_10000;
					break;
				case PayConstants.ID_JB_20000:
					priceid = PayConstants.JB_20000;
					break;
				case PayConstants.ID_FH:
					priceid = PayConstants.FH;
					break;

				}

				Purchase.getInstance().order(activity, priceid, listener);

			}
		});
	}
}
