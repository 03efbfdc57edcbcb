// Stand-in for the Facebook SDK's GraphRequest "me" request. There is no Graph server here: for
// the current token, if not expired, it answers the one field it knows, the token's user id;
// otherwise a null object. The answer comes later on the main looper, as a network answer would.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Collections;

public class GraphRequest {
	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	private final AccessToken accessToken;
	private final GraphJSONObjectCallback callback;

	private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		this.accessToken = accessToken;
		this.callback = callback;
	}

	public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		return new GraphRequest(accessToken, callback);
	}

	// The id is the only field known here, and it is answered whatever fields are asked.
	public void setParameters(Bundle parameters) {
	}

	public void executeAsync() {
		JSONObject object = null;
		if (accessToken != null && accessToken == AccessToken.getCurrentAccessToken() && !accessToken.isExpired()) {
			object = new JSONObject(Collections.singletonMap("id", accessToken.getUserId()));
		}
		final JSONObject answer = object;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onCompleted(answer, new GraphResponse());
			}
		});
	}
}
