// Stand-in for Tencent's location SDK TencentLocationRequest: the update interval handed on to the
// device's LocationManager. The request level (how much address detail) has no meaning here.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
	long mInterval;

	public static TencentLocationRequest create() {
		return new TencentLocationRequest();
	}

	public TencentLocationRequest setRequestLevel(int level) {
		return this;
	}

	public TencentLocationRequest setInterval(long millis) {
		mInterval = millis;
		return this;
	}
}
