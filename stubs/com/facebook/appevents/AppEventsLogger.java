// Stand-in for the Facebook SDK's AppEventsLogger: there is no Facebook server here, so each event
// is logged under the tag "FBAppEvents" with its value and parameters, to show what would be sent.
// A purchase is sent as the purchase event with its amount as value and the currency as parameter.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.TreeMap;

public class AppEventsLogger {
	public static final String TAG = "FBAppEvents";
	private static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logEvent(String eventName, Bundle parameters) {
		Log.i(TAG, eventName + " params=" + sorted(parameters));
	}

	public void logEvent(String eventName, double valueToSum, Bundle parameters) {
		Log.i(TAG, eventName + " value=" + valueToSum + " params=" + sorted(parameters));
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
		logPurchase(purchaseAmount, currency, new Bundle());
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
		Bundle params = new Bundle(parameters);
		params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.getCurrencyCode());
		logEvent(EVENT_NAME_PURCHASED, purchaseAmount.doubleValue(), params);
	}

	private static TreeMap<String, Object> sorted(Bundle parameters) {
		TreeMap<String, Object> map = new TreeMap<>();
		for (String key : parameters.keySet()) {
			map.put(key, parameters.get(key));
		}
		return map;
	}
}
