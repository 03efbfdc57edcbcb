package org.cocos2dx.javascript;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Hands a new push token to the running game: AppActivity.MsgReceiver, registered by
 * createFirebaseMessageReciver, passes it on to the scripts.
 */
public class MsgService extends FirebaseMessagingService {
	@Override
	public void onNewToken(@NonNull String token) {
		Intent intent = new Intent(getPackageName() + ".firebase.RECEIVER");
		intent.setPackage(getPackageName());
		intent.putExtra("firebaseToken", token);
		sendBroadcast(intent);
	}
}
