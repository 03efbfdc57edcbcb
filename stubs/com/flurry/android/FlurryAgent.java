// Stand-in for the Flurry Analytics agent: nothing is sent anywhere; each event is written to the
// log (tag "FlurryAgent") as its name and its parameters in JSON, so a run shows what was sent.
package com.flurry.android;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class FlurryAgent {
	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i("FlurryAgent", eventId + " " + new JSONObject(parameters));
	}
}
