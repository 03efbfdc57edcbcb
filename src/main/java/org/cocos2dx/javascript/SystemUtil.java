package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public class SystemUtil {
	/**
	 * Reports the newest last-known fix among the enabled providers with the tag "SYS". Without
	 * any fix script gets no callback.
	 */
	@SuppressLint("MissingPermission")
	public static void getLocation() {
		LocationManager locationManager = (LocationManager) AppActivity.app.getSystemService(Context.LOCATION_SERVICE);
		Location newest = null;
		for (String provider : locationManager.getProviders(true)) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null && (newest == null || location.getTime() > newest.getTime())) {
				newest = location;
			}
		}
		if (newest != null) {
			AppActivity.app.setLastLocation("SYS", newest);
		}
	}

	/**
	 * Opens the system's location source settings, as a new task like the app settings screen.
	 */
	public static void showGPSContacts() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppActivity.app.startActivity(intent);
	}
}
