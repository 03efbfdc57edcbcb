// Stand-in for the Facebook SDK's ShareDialog. A link can always be shown, but there is no
// Facebook app here to post it: show ends as cancelled, later on the main looper, through the
// callback registered with the callback manager.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	private static final int SHARE_REQUEST_CODE = 0xFB01;

	private CallbackManager callbackManager;

	public ShareDialog(Activity activity) {
	}

	public static boolean canShow(Class<?> contentType) {
		return true;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		this.callbackManager = callbackManager;
		callbackManager.registerCallback(SHARE_REQUEST_CODE, callback);
	}

	public void show(ShareLinkContent content) {
		callbackManager.postCancelled(SHARE_REQUEST_CODE);
	}
}
