// Stand-in for Firebase Cloud Messaging's service: an Android Service whose onNewToken(String) is
// called with a new registration token. No messages arrive here, so nothing calls it but tests.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onNewToken(@NonNull String token) {
	}
}
