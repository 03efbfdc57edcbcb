// Stand-in for Firebase Cloud Messaging: there is no messaging server here, so this install's
// registration token is a random UUID made on first use and kept in the file "fcm_token" of the
// app's files dir. getInstance() takes no Context, so the files dir is the Cocos2d-x writable path
// (the activity's files dir), the only app-wide static this project has.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class FirebaseMessaging {
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

	@NonNull
	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	@NonNull
	public Task<String> getToken() {
		File file = new File(Cocos2dxHelper.getWritablePath(), "fcm_token");
		try {
			if (file.exists()) {
				try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
					return Task.forResult(reader.readLine());
				}
			}
			String token = UUID.randomUUID().toString();
			try (FileWriter writer = new FileWriter(file)) {
				writer.write(token);
			}
			return Task.forResult(token);
		} catch(IOException e) {
			return Task.forException(e);
		}
	}
}
