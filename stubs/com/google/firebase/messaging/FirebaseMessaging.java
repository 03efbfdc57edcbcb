// Stand-in for Firebase Cloud Messaging: there is no messaging server here, so this install's
// registration token is a random UUID made on first use and kept in the app's shared preferences
// (outside the writable directory that the start may wipe). getInstance() takes no Context, so
// the context is the Cocos2d-x helper's activity.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxHelper;

import java.util.UUID;

public class FirebaseMessaging {
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

	@NonNull
	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	@NonNull
	public Task<String> getToken() {
		SharedPreferences prefs = Cocos2dxHelper.getActivity().getSharedPreferences("fcm", Context.MODE_PRIVATE);
		String token = prefs.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString();
			prefs.edit().putString("token", token).apply();
		}
		return Task.forResult(token);
	}
}
