/*
 * Checks that the manifest's launcher activity starts, and the rule that wipes or keeps the game's
 * writable directory on launch. relaunchWithMarker puts a file in filesDir and sets up a fresh
 * AppActivity, so whether the marker survives shows whether that launch wiped the directory. The
 * rule steps run in order, each relying on the lastVersion left by the one before.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** The README's start: the manifest's launcher activity, created, started and resumed. */
	@Test
	public void launcherActivityStarts() throws Exception {
		// Logs are echoed to stdout while the launcher starts, and this is reset at the end.
		ShadowLog.stream = System.out;
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		// The launch is expected to set the static AppActivity.app to this very activity.
		assertSame(controller.get(), AppActivity.app);
		assertFalse(controller.get().isFinishing());
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("initJs")));
		// Nothing is asserted here: the call must just not throw once startup has finished.
		AppActivity.getMixLocation();
		ShadowLog.stream = null;
	}

	private File relaunchWithMarker() throws Exception {
		File marker = new File(context.getFilesDir(), "marker");
		// exists() comes first, so a marker surviving an earlier launch is reused instead of
		// failing createNewFile.
		assertTrue(marker.exists() || marker.createNewFile());
		Robolectric.buildActivity(AppActivity.class).setup();
		return marker;
	}

	@Test
	public void writableDirectoryWipeRule() throws Exception {
		assertFalse("no lastVersion: wiped", relaunchWithMarker().exists());

		AppActivity.writeJVGameVersion("2.0.15");
		assertTrue("lastVersion equal to the base version: kept", relaunchWithMarker().exists());

		Cocos2dxLocalStorage.setItem("removeCacheFlag", "true");
		assertFalse("removeCacheFlag: wiped", relaunchWithMarker().exists());
		// The flag is removed by the wipe, so it acts on one launch only.
		assertNull(Cocos2dxLocalStorage.getItem("removeCacheFlag"));

		AppActivity.writeJVGameVersion("2.0.9");
		// 2.0.9 counts as older than 2.0.15, so version parts must compare as numbers (9 < 15); a
		// string compare would put "2.0.9" after it.
		assertFalse("lastVersion older than the base version: wiped", relaunchWithMarker().exists());
	}
}
