/** 计费 SDK 的替身（stand-in）：不连计费服务，每次订购都答复未付费 **/
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

	/** 未付费：既不是 102 也不是 104 **/
	private static final int UNPAID = -1;

	private static Purchase instance;

	protected Purchase() {
	}

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	/**
	 * Never calls onInitFinish, which the real SDK uses to report initialisation.
	 */
	public void init(Context context, OnPurchaseListener listener) {
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		// Answers each order at once with -1 and null details instead of charging through the real
		// billing service.
		listener.onBillingFinish(UNPAID, null);
	}
}
