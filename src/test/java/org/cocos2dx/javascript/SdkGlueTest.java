/*
 * Checks the glue AppActivity offers the game script. callSDKMethod dispatches by name with one
 * string argument and gives "" both for writeJVGameVersion and for an unknown name. initAppMOB
 * logs a start line and then lifecycle events under one tag. getInviteSign reads the zip comment
 * of the APK named by sourceDir, giving "" when there is none.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkGlueTest {
	@Test
	public void callSDKMethodCallsAppActivityByName() {
		Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals("dhani18gp", AppActivity.callSDKMethod("getChannelName", ""));
		assertEquals("", AppActivity.callSDKMethod("writeJVGameVersion", "2.1.0"));
		// Going through callSDKMethod, writeJVGameVersion still stores its argument as lastVersion
		// in local storage.
		assertEquals("2.1.0", Cocos2dxLocalStorage.getItem("lastVersion"));
		assertEquals("", AppActivity.callSDKMethod("noSuchMethod", "x"));
	}

	@Test
	public void initAppMOBStartsAndDestroyEnds() {
		ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
		c.pause().resume();
		// Before initAppMOB, pause and resume log nothing under the tag.
		assertEquals(0, mobLogs().size());
		AppActivity.initAppMOB(true);
		c.pause().stop().destroy();
		// A second activity set up after the destroy adds no log lines, so only the start line and
		// the first activity's onPause and onDestroy are expected; stop logs nothing.
		Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals(Arrays.asList("start com.example.winner08gp debug", "onPause", "onDestroy"), mobLogs());
	}

	@Test
	public void getInviteSignReadsApkComment() throws Exception {
		AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
		File apk = new File(a.getCacheDir(), "app.apk");
		// A zip without a comment must give an empty sign rather than null.
		writeApk(apk, null);
		// sourceDir is pointed at the written zip so that getInviteSign reads this file.
		a.getApplicationInfo().sourceDir = apk.getPath();
		assertEquals("", AppActivity.getInviteSign());
		writeApk(apk, "inv=42");
		assertEquals("inv=42", AppActivity.getInviteSign());
	}

	private static List<String> mobLogs() {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Mobstd_dhani18gp")) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	/**
	 * Writes a zip with one empty AndroidManifest.xml entry and the given archive comment;
	 * ZipOutputStream writes no comment when it is null.
	 */
	private static void writeApk(File apk, String comment) throws Exception {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
			out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			out.closeEntry();
			out.setComment(comment);
		}
	}
}
