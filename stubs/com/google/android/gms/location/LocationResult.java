// Stand-in for Google Play services' LocationResult: the fixes handed to a LocationCallback.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
	private final List<Location> mLocations;

	LocationResult(List<Location> locations) {
		mLocations = locations;
	}

	public List<Location> getLocations() {
		return mLocations;
	}
}
