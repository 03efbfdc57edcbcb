// Stand-in for Google Play services' FusedLocationProviderClient: hands on to the device's
// LocationManager. The last location is the newest last-known fix of the enabled providers;
// updates come from every enabled provider but the passive one, each fix delivered as a
// LocationResult.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
	private final LocationManager mLocationManager;
	private final Map<LocationCallback, LocationListener> mListeners = new HashMap<>();

	FusedLocationProviderClient(Context context) {
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	@SuppressLint("MissingPermission")
	public Task<Location> getLastLocation() {
		Location newest = null;
		for (String provider : mLocationManager.getProviders(true)) {
			Location location = mLocationManager.getLastKnownLocation(provider);
			if (location != null && (newest == null || location.getTime() > newest.getTime())) {
				newest = location;
			}
		}
		return Task.forResult(newest);
	}

	@SuppressLint("MissingPermission")
	public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
		LocationListener listener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
			}
		};
		mListeners.put(callback, listener);
		for (String provider : mLocationManager.getProviders(true)) {
			// the passive provider would only hand the same fixes over a second time
			if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
				mLocationManager.requestLocationUpdates(provider, request.mInterval, 0, listener, looper);
			}
		}
	}

	public void removeLocationUpdates(LocationCallback callback) {
		LocationListener listener = mListeners.remove(callback);
		if (listener != null) {
			mLocationManager.removeUpdates(listener);
		}
	}
}
