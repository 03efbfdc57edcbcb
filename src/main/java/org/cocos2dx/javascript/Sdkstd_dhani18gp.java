package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Channel SDK glue of this build. The build has no channel SDK, so the lifecycle calls have
 * nothing to forward to; script calls go to AppActivity's public static methods.
 */
public class Sdkstd_dhani18gp {
	private static final String TAG = "Sdkstd_dhani18gp";

	public static void init(AppActivity app) {
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onDestroy() {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Calls AppActivity's public static method named method, with args when it takes one String,
	 * else with nothing. A method returning nothing gives ""; an unknown or failing one gives ""
	 * and is logged.
	 */
	public static String callSDKMethod(AppActivity app, String method, String args) {
		try {
			Object result;
			Method m = findStatic(method, String.class);
			if (m != null) {
				result = m.invoke(null, args);
			} else {
				m = findStatic(method);
				if (m == null) {
					Log.w(TAG, "unknown SDK method " + method);
					return "";
				}
				result = m.invoke(null);
			}
			return result == null ? "" : String.valueOf(result);
		} catch (Exception e) {
			Log.e(TAG, "SDK method " + method + " failed", e);
			return "";
		}
	}

	private static Method findStatic(String name, Class<?>... parameterTypes) {
		try {
			Method m = AppActivity.class.getMethod(name, parameterTypes);
			return Modifier.isStatic(m.getModifiers()) ? m : null;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
