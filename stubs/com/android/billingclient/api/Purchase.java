// Stand-in for Google Play billing's Purchase: read from the purchase JSON the stand-in store writes.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	public static final class PurchaseState {
		public static final int PURCHASED = 1;
		public static final int PENDING = 2;
	}

	public static class AccountIdentifiers {
		private final String obfuscatedAccountId;

		AccountIdentifiers(String obfuscatedAccountId) {
			this.obfuscatedAccountId = obfuscatedAccountId;
		}

		public String getObfuscatedAccountId() {
			return obfuscatedAccountId;
		}
	}

	private final String originalJson;
	private final String signature;
	private final JSONObject json;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		this.originalJson = jsonPurchaseInfo;
		this.signature = signature;
		this.json = new JSONObject(jsonPurchaseInfo);
	}

	public int getPurchaseState() {
		return json.optInt("purchaseState");
	}

	public boolean isAcknowledged() {
		return json.optBoolean("acknowledged");
	}

	public String getPurchaseToken() {
		return json.optString("purchaseToken");
	}

	public String getOrderId() {
		return json.optString("orderId");
	}

	public String getPackageName() {
		return json.optString("packageName");
	}

	public long getPurchaseTime() {
		return json.optLong("purchaseTime");
	}

	/**
	 * Always returns an object, even when the JSON has no account id, where Play billing gives
	 * null.
	 */
	public AccountIdentifiers getAccountIdentifiers() {
		return new AccountIdentifiers(json.optString("obfuscatedAccountId", null));
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}
}
