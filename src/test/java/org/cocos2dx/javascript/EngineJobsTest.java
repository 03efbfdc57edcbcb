/*
 * Checks the activity's engine-facing helpers: the back key, orientation, screen-on and vibration,
 * copying and unzipping web resources into the Cocos writable path, file removal, the script call
 * builder and version comparison. Each test gets a fresh activity, and root, the writable path,
 * serves as the base for all file checks.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {
	private static final String SIGN = "0123456789abcdef0123456789abcdef";
	private AppActivity activity;
	private String root;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		root = Cocos2dxHelper.getWritablePath();
	}

	@Test
	public void backKeyWithoutWebViewGoesToGlView() {
		// With no web view shown, the back key is not consumed and the activity stays open.
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void orientationScreenAndVibration() {
		AppActivity.vibrate(500);
		assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		AppActivity._setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, AppActivity._getRequestedOrientation());
		// changeOrientationH(true) selects sensor landscape, replacing the portrait orientation
		// set just before.
		AppActivity.changeOrientationH(true);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, AppActivity._getRequestedOrientation());
		AppActivity.setScreenOn(true);
		assertTrue(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		AppActivity.setScreenOn(false);
		assertFalse(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
	}

	@Test
	public void copyWebResCopiesTreeOncePerSign() {
		// The first copy with SIGN writes the asset tree and makes checkWebVersion give 1. A
		// second copy with the same sign is skipped, which the deleted index.html staying absent
		// shows.
		AppActivity.copyWebRes(SIGN);
		File index = new File(AppActivity.getTargetCopyWebRes(), "index.html");
		assertTrue(index.exists());
		assertTrue(new File(AppActivity.getTargetCopyWebRes(), "img/logo.txt").exists());
		assertEquals(1, AppActivity.checkWebVersion(SIGN));
		assertTrue(index.delete());
		AppActivity.copyWebRes(SIGN);
		assertFalse(index.exists());

		// After a wipe, a short sign still copies the tree but leaves no file whose name starts
		// with V.
		AppActivity.doDeleteWritableDirectory();
		AppActivity.copyWebRes("short");
		assertTrue(index.exists());
		assertEquals(0, new File(AppActivity.getTargetCopyWebRes()).list((d, n) -> n.startsWith("V")).length);
	}

	@Test
	public void zipsExtractInsideTheWritableDirectoryOnly() throws Exception {
		// res.zip is extracted both from assets and from a file copy; its entries must land under
		// root, and nothing may appear at ../evil.txt just outside it.
		AppActivity.copyWebResZip("res.zip", SIGN);
		assertTrue(new File(root, "web/z.txt").exists());
		assertFalse(new File(root, "../evil.txt").exists());
		assertEquals(1, AppActivity.checkWebVersion(SIGN));

		AppActivity.doDeleteWritableDirectory();
		File zip = new File(activity.getCacheDir(), "res.zip");
		try (InputStream in = activity.getAssets().open("res.zip"); FileOutputStream out = new FileOutputStream(zip)) {
			in.transferTo(out);
		}
		AppActivity.unZipWebFiles(zip.getPath(), SIGN);
		assertTrue(new File(root, "web/z.txt").exists());
		assertFalse(new File(root, "../evil.txt").exists());
	}

	@Test
	public void fileRemoval() throws Exception {
		File dir = new File(root, "a/b");
		assertTrue(dir.mkdirs());
		File file = new File(dir, "f.txt");
		assertTrue(file.createNewFile());
		// doDeleteFile leaves a directory in place and removes only plain files, doDeleteDirectory
		// removes a tree with its contents, and doDeleteWritableDirectory removes root itself.
		AppActivity.doDeleteFile(dir.getPath());
		assertTrue(dir.exists());
		AppActivity.doDeleteFile(file.getPath());
		assertFalse(file.exists());
		assertTrue(new File(dir, "g.txt").createNewFile());
		AppActivity.doDeleteDirectory(new File(root, "a").getPath());
		assertFalse(new File(root, "a").exists());
		assertTrue(new File(root, "h.txt").createNewFile());
		AppActivity.doDeleteWritableDirectory();
		assertFalse(new File(root).exists());
	}

	@Test
	public void evalQuotesAndEscapes() {
		ShadowLog.clear();
		// Arguments are single-quoted with quotes and backslashes escaped, so it's becomes 'it\'s'
		// and a\b becomes 'a\\b'; null args give an empty call.
		AppActivity.eval("cc.f", new String[]{"it's", "a\\b"});
		AppActivity.eval("cc.g", null);
		List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("JSBridge");
		assertEquals("cc.f('it\\'s','a\\\\b');", calls.get(0).msg);
		assertEquals("cc.g();", calls.get(1).msg);
	}

	@Test
	public void versionCompareRules() {
		// Each part is compared as a number, so 10 beats 9. Missing parts count as 0, and a
		// non-numeric part or a null side compares as lower.
		assertEquals(1, AppActivity.versionCompareHandle("1.2.10", "1.2.9"));
		assertEquals(0, AppActivity.versionCompareHandle("1.2.0", "1.2"));
		assertEquals(-1, AppActivity.versionCompareHandle("1.2", "1.2.1"));
		assertEquals(-1, AppActivity.versionCompareHandle("1.x", "1.0"));
		assertEquals(-1, AppActivity.versionCompareHandle(null, "1.0"));
		assertEquals(5, AppActivity.sum(2, 3));
	}
}
