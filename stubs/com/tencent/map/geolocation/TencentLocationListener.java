// Stand-in for Tencent's location SDK TencentLocationListener: receives each fix (error 0) or a
// non-zero error with a reason.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
	void onLocationChanged(TencentLocation location, int error, String reason);

	void onStatusUpdate(String name, int status, String desc);
}
