/** 计费 SDK 的替身（stand-in）：只有 PayTool 实现的回调 **/
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap Info);

	void onBillingFinish(int code, HashMap Info);

	void onUnsubscribeFinish(int code);

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();
}
