// Stand-in for Google Play billing's SkuDetails: a product of the store. The stand-in store has no
// price list, so the price is empty.
package com.android.billingclient.api;

public class SkuDetails {
	private final String sku;

	SkuDetails(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public String getPrice() {
		return "";
	}
}
