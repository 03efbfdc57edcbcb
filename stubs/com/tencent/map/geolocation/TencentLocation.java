// Stand-in for Tencent's location SDK TencentLocation: one fix, taken from the device's
// LocationManager.
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocation {
	public static final int ERROR_OK = 0;

	private final Location mLocation;

	TencentLocation(Location location) {
		mLocation = location;
	}

	public String getProvider() {
		return mLocation.getProvider();
	}

	public double getLatitude() {
		return mLocation.getLatitude();
	}

	public double getLongitude() {
		return mLocation.getLongitude();
	}
}
