// Stand-in for the Facebook SDK's LoginManager. No Facebook account can sign in here: logIn opens
// no dialog, and the login ends as cancelled, later on the main looper, through the callback
// registered with the callback manager.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
	private static final int LOGIN_REQUEST_CODE = 0xFB00;
	private static LoginManager instance;

	private CallbackManager callbackManager;

	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	// No login dialog opens here, so the auth type changes nothing.
	public void setAuthType(String authType) {
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callbackManager = callbackManager;
		callbackManager.registerCallback(LOGIN_REQUEST_CODE, callback);
	}

	public void logIn(Activity activity, Collection<String> permissions) {
		callbackManager.postCancelled(LOGIN_REQUEST_CODE);
	}
}
