// Stand-in for Google Play billing's BillingClient (v4): the Play Store's billing service can't run
// here, so this client keeps the store itself: the purchases made and not yet consumed, shared by
// every client as the store is. Nothing is paid unless a test marks the product with setPaid.
// Answers are posted to the main looper, as the service answers asynchronously.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
	public static final class BillingResponseCode {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
		public static final int ITEM_NOT_OWNED = 8;
	}

	public static final class SkuType {
		public static final String INAPP = "inapp";
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder enablePendingPurchases() {
			return this;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Builds without a listener and without enablePendingPurchases, unlike Play billing, whose
		 * build throws for either.
		 */
		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	/** Products whose billing flow ends paid; purchase token to JSON of purchases not consumed. */
	private static final Set<String> sPaid = new HashSet<>();
	private static final Map<String, String> sOwned = new LinkedHashMap<>();
	private static int sOrders;

	private final PurchasesUpdatedListener listener;
	private final Handler main = new Handler(Looper.getMainLooper());

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	/** For tests only: the user pays for this product in its billing flows. */
	public static void setPaid(String productId) {
		sPaid.add(productId);
	}

	/** For tests only: nothing paid, nothing owned. */
	public static void reset() {
		sPaid.clear();
		sOwned.clear();
	}

	public void startConnection(final BillingClientStateListener listener) {
		main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
		final List<SkuDetails> details = new ArrayList<>();
		// Every id asked for gets details here, where Play billing lists only the products set up
		// for the app.
		for (String sku : params.skus) {
			details.add(new SkuDetails(sku));
		}
		main.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		final String sku = params.skuDetails.getSku();
		if (!sPaid.contains(sku)) {
			main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
			return new BillingResult(BillingResponseCode.OK, "");
		}
		String token = UUID.randomUUID().toString();
		try {
			JSONObject json = new JSONObject()
					.put("orderId", "GPA." + (++sOrders))
					.put("packageName", activity.getPackageName())
					.put("productId", sku)
					.put("purchaseTime", System.currentTimeMillis())
					.put("purchaseState", Purchase.PurchaseState.PURCHASED)
					.put("purchaseToken", token)
					.put("obfuscatedAccountId", params.obfuscatedAccountId)
					.put("acknowledged", false);
			sOwned.put(token, json.toString());
			final List<Purchase> purchases = new ArrayList<>();
			// The signature is empty, whereas Play signs each purchase JSON.
			purchases.add(new Purchase(json.toString(), ""));
			main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return new BillingResult(BillingResponseCode.OK, "");
	}

	/**
	 * skuType is ignored, and consumed purchases are gone from sOwned, unlike Play billing, whose
	 * history also lists consumed purchases.
	 */
	public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
		final List<PurchaseHistoryRecord> records = new ArrayList<>();
		for (String json : sOwned.values()) {
			records.add(new PurchaseHistoryRecord(json, ""));
		}
		main.post(() -> listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK, ""), records));
	}

	public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
		final String token = params.purchaseToken;
		final BillingResult result = sOwned.remove(token) != null
				? new BillingResult(BillingResponseCode.OK, "")
				: new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
		main.post(() -> listener.onConsumeResponse(result, token));
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
		String json = sOwned.get(params.purchaseToken);
		BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
		if (json != null) {
			try {
				sOwned.put(params.purchaseToken, new JSONObject(json).put("acknowledged", true).toString());
				result = new BillingResult(BillingResponseCode.OK, "");
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		final BillingResult answer = result;
		main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
	}
}
