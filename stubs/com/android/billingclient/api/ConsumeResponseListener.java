// Stand-in for Google Play billing's ConsumeResponseListener: told how a consume ended.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
