package org.cocos2dx.javascript;

import android.util.Log;

/**
 * Glue of the mobile SDK that initAppMOB starts. The SDK itself is not part of this project: the
 * glue records that it is started for the activity and logs the start, and in debug mode each
 * later lifecycle step. Before the start the lifecycle calls do nothing; onDestroy ends it.
 */
public class Mobstd_dhani18gp {
	private static final String TAG = "Mobstd_dhani18gp";

	private static AppActivity sApp = null;
	private static boolean sDebug = false;

	public static void initAppMOB(AppActivity app, boolean isDebug) {
		sApp = app;
		sDebug = isDebug;
		Log.i(TAG, "start " + app.getPackageName() + (isDebug ? " debug" : ""));
	}

	public static void onResume() {
		logStep("onResume");
	}

	public static void onPause() {
		logStep("onPause");
	}

	public static void onDestroy() {
		logStep("onDestroy");
		sApp = null;
	}

	private static void logStep(String step) {
		if (sApp != null && sDebug) {
			Log.d(TAG, step);
		}
	}
}
