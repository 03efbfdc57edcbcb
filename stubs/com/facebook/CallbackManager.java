// Stand-in for the Facebook SDK's CallbackManager: keeps the login and share callbacks by request
// code and hands them the activity results. No Facebook screen can sign in or post here, so every
// result for a registered request ends as cancelled.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
	private final Map<Integer, FacebookCallback<?>> callbacks = new HashMap<>();

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public void registerCallback(int requestCode, FacebookCallback<?> callback) {
		callbacks.put(requestCode, callback);
	}

	/** The result of a Facebook screen that can't open here: cancelled, later on the main looper. */
	public void postCancelled(final int requestCode) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		FacebookCallback<?> callback = callbacks.get(requestCode);
		if (callback != null) {
			callback.onCancel();
		}
	}
}
