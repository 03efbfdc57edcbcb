// Stand-in for the Cocos2d-x engine's helper: the writable path, assets and vibrator of the
// activity. There is no GL thread here, so GL-thread work runs on the activity's main thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Vibrator;

public class Cocos2dxHelper {
	private static Activity sActivity;

	public static void init(Activity activity) {
		sActivity = activity;
	}

	public static Activity getActivity() {
		return sActivity;
	}

	public static String getWritablePath() {
		return sActivity.getFilesDir().getAbsolutePath();
	}

	public static AssetManager getAssetManager() {
		return sActivity.getAssets();
	}

	public static void vibrate(float duration) {
		Vibrator vibrator = (Vibrator) sActivity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate((long) (duration * 1000));
	}

	public static void runOnGLThread(Runnable runnable) {
		sActivity.runOnUiThread(runnable);
	}
}
