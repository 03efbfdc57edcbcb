// Stand-in for Tencent's location SDK TencentLocationManager: hands location requests on to the
// device's LocationManager (every enabled provider) and delivers each fix as a TencentLocation
// with error ERROR_OK. With no provider enabled the listener gets one non-zero error instead.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
	private static final int ERROR_NO_PROVIDER = 1;

	private static TencentLocationManager sInstance;

	private final Context mContext;
	private final LocationManager mLocationManager;
	private final Map<TencentLocationListener, LocationListener> mListeners = new HashMap<>();

	private TencentLocationManager(Context context) {
		mContext = context;
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	// One manager per application.
	public static synchronized TencentLocationManager getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		if (sInstance == null || sInstance.mContext != appContext) {
			sInstance = new TencentLocationManager(appContext);
		}
		return sInstance;
	}

	@SuppressLint("MissingPermission")
	public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
		// The passive provider only repeats other providers' fixes, so it alone gives none.
		List<String> providers = new ArrayList<>(mLocationManager.getProviders(true));
		providers.remove(LocationManager.PASSIVE_PROVIDER);
		if (providers.isEmpty()) {
			new Handler(looper).post(new Runnable() {
				@Override
				public void run() {
					listener.onLocationChanged(null, ERROR_NO_PROVIDER, "no location provider enabled");
				}
			});
			return ERROR_NO_PROVIDER;
		}

		LocationListener locationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(new TencentLocation(location), TencentLocation.ERROR_OK, "OK");
			}
		};
		mListeners.put(listener, locationListener);
		for (String provider : providers) {
			mLocationManager.requestLocationUpdates(provider, request.mInterval, 0, locationListener, looper);
		}
		return TencentLocation.ERROR_OK;
	}

	public void removeUpdates(TencentLocationListener listener) {
		LocationListener locationListener = mListeners.remove(listener);
		if (locationListener != null) {
			mLocationManager.removeUpdates(locationListener);
		}
	}
}
