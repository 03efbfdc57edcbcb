// Stand-in for Firebase Analytics: nothing is sent anywhere; each event is written to the log
// (tag "FirebaseAnalytics") as its name and its parameters in JSON, so a run shows what was sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAnalytics {
	private static final String TAG = "FirebaseAnalytics";

	@NonNull
	public static FirebaseAnalytics getInstance(@NonNull Context context) {
		return new FirebaseAnalytics();
	}

	public void logEvent(@NonNull String name, Bundle params) {
		try {
			Log.i(TAG, name + " " + toJson(params));
		} catch(JSONException e) {
			Log.w(TAG, name, e);
		}
	}

	// Strings stay quoted and numbers do not, so the log shows which type each value was sent as.
	private static Object toJson(Object value) throws JSONException {
		if (value instanceof Bundle) {
			Bundle bundle = (Bundle) value;
			JSONObject json = new JSONObject();
			for (String key : bundle.keySet()) {
				json.put(key, toJson(bundle.get(key)));
			}
			return json;
		}
		if (value instanceof Object[]) {
			JSONArray json = new JSONArray();
			for (Object item : (Object[]) value) {
				json.put(toJson(item));
			}
			return json;
		}
		return value == null ? JSONObject.NULL : JSONObject.wrap(value);
	}
}
