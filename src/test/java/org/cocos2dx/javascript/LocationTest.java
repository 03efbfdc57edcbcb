/*
 * Checks the activity's location paths against a shadow location manager: permission handling, the
 * four ways of getting a fix, each reported under its own tag, and the settings shortcut. Setup
 * grants both location permissions and clears the log. The calls helper idles the main looper and
 * drains the JSBridge lines, and assertFix also checks that getAppLocation holds the same lat,lng
 * pair.
 */
package org.cocos2dx.javascript;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
	private AppActivity activity;
	private ShadowLocationManager device;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		device = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
		shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
		ShadowLog.clear();
	}

	/**
	 * Idles first so that fixes delivered through posted callbacks are logged before reading;
	 * clearing means each call sees only new script calls.
	 */
	private List<String> calls() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JSBridge")) {
			out.add(item.msg);
		}
		ShadowLog.clear();
		return out;
	}

	private static Location fix(String provider, double lat, double lng, long time) {
		Location l = new Location(provider);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setTime(time);
		return l;
	}

	private void assertFix(String pair, String tag) {
		assertEquals(List.of("cc.vv.gameNetMgr.onLocationUpdated('" + pair + "','" + tag + "');"), calls());
		assertEquals(pair, AppActivity.getAppLocation());
	}

	/**
	 * Both providers are set on every call, so each test states the full set of enabled providers.
	 */
	private void enable(boolean network, boolean gps) {
		device.setProviderEnabled(NETWORK_PROVIDER, network);
		device.setProviderEnabled(GPS_PROVIDER, gps);
	}

	@Test
	public void permissionIsAskedAndTheAnswerReported() {
		assertTrue(AppActivity.appHasLocationPermission());
		AppActivity.tryLocationPermission();
		// With permission already held, the script is told straight away.
		assertEquals(List.of("cc.vv.gameNetMgr.onMixLocation();"), calls());

		shadowOf(activity.getApplication()).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
		assertFalse(AppActivity.appHasLocationPermission());
		AppActivity.tryLocationPermission();
		// When denied, a request goes out with code 34 and nothing reaches the script until the
		// result arrives.
		assertEquals(34, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertTrue(calls().isEmpty());
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		// All grants give onMixLocation, while two denials and one grant give
		// onLocationPessionDenied.
		activity.onRequestPermissionsResult(34, asked, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
		assertEquals(List.of("cc.vv.gameNetMgr.onMixLocation();"), calls());
		activity.onRequestPermissionsResult(34, asked, new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_GRANTED});
		assertEquals(List.of("cc.vv.gameNetMgr.onLocationPessionDenied();"), calls());
	}

	@Test
	public void eachWayReportsTheDeviceFixWithItsTag() {
		enable(true, true);
		device.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 1.5, 2.5, 1000));
		device.setLastKnownLocation(NETWORK_PROVIDER, fix(NETWORK_PROVIDER, 12.5, 77.1, 2000));
		// The fixes are timed 1000 and 2000, so the network fix is newer, and both SYS and RAW
		// report 12.5,77.1 rather than the GPS pair.
		AppActivity.doSystemLocation();
		assertFix("12.5,77.1", "SYS");
		AppActivity.doRawLocation();
		assertFix("12.5,77.1", "RAW");

		// GMS without Play services does nothing; with them the newest fix is reported
		AppActivity.doGMSLocation();
		assertTrue(calls().isEmpty());
		// Once a package named com.google.android.gms is present, the GMS path reports the same
		// newest fix.
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(activity.getPackageManager()).installPackage(gms);
		AppActivity.doGMSLocation();
		assertFix("12.5,77.1", "GMS");

		// Tenc reports nothing from last-known fixes and waits for a new one, here the simulated
		// fix at 22.5,114.1.
		AppActivity.doTencLocation();
		assertTrue(calls().isEmpty());
		device.simulateLocation(fix(NETWORK_PROVIDER, 22.5, 114.1, 3000));
		assertFix("22.5,114.1", "Tenc");
	}

	@Test
	public void freshFixesAreAskedForWhenNoneIsKnown() {
		// Only GPS is enabled and it has no last fix, so SYS gives nothing while RAW and GMS each
		// wait. One simulated fix then yields exactly their two reports.
		enable(false, true);
		AppActivity.doSystemLocation();
		AppActivity.doRawLocation();
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(activity.getPackageManager()).installPackage(gms);
		AppActivity.doGMSLocation();
		assertTrue(calls().isEmpty());
		assertEquals("", AppActivity.getAppLocation());
		device.simulateLocation(fix(GPS_PROVIDER, 3.25, 4.5, 1000));
		List<String> got = calls();
		assertEquals(2, got.size());
		assertTrue(got.contains("cc.vv.gameNetMgr.onLocationUpdated('3.25,4.5','RAW');"));
		assertTrue(got.contains("cc.vv.gameNetMgr.onLocationUpdated('3.25,4.5','GMS');"));

		// both listeners removed themselves after the first fix
		device.simulateLocation(fix(GPS_PROVIDER, 5, 6, 2000));
		assertTrue(calls().isEmpty());
	}

	@Test
	public void noProviderEnabledGivesNoFix() {
		// A last fix exists but only on a disabled provider, so neither RAW nor Tenc reports and
		// the stored location stays empty.
		enable(false, false);
		device.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 1.5, 2.5, 1000));
		AppActivity.doRawLocation();
		AppActivity.doTencLocation();
		assertTrue(calls().isEmpty());
		assertEquals("", AppActivity.getAppLocation());
	}

	@Test
	public void showGPSContactsOpensLocationSettings() {
		// The same settings intent as SystemUtil.showGPSContacts, started with NEW_TASK.
		AppActivity.showGPSContacts();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
