// Stand-in for Google Play services' LocationRequest: the update interval handed on to the
// device's LocationManager. The priority is accepted but every enabled provider is used.
package com.google.android.gms.location;

public class LocationRequest {
	public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

	long mInterval;

	public void setInterval(long millis) {
		mInterval = millis;
	}

	public void setPriority(int priority) {
	}
}
