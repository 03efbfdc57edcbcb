/*
 * Checks the activity's device, app, network and sharing helpers under Robolectric. Each test
 * shapes what the shadow package, telephony and connectivity managers report, then reads either a
 * helper's return value or the next activity that was started. The shadow package manager kept in
 * packages lets a test install apps, a dialer or a launcher activity between two calls, so paired
 * assertions show a helper's answer before and after the device changes. Script calls appear as
 * JSBridge log lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.app.config.greeter.Greeter;
import com.u135a.app.diagnostic.DiagnosticProbe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
	private AppActivity activity;
	private ShadowPackageManager packages;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// This is the shadow of the activity's own package manager, so installs made through it
		// are what the helpers see.
		packages = shadowOf(activity.getPackageManager());
	}

	/**
	 * Removes and returns the oldest started activity not yet read, so each call uses up one
	 * intent; an unexpected extra start would shift the later assertions.
	 */
	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Only the name and version are set. That is enough for presence and version checks, but the
	 * package has no activities, so launch lookups still fail until one is added.
	 */
	private void install(String packageName, String versionName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = versionName;
		packages.installPackage(info);
	}

	@Test
	public void deviceIdentity() {
		// The id has forty upper-case hex digits and stays the same between calls, while
		// createUUID must give a new value on each call.
		assertTrue(AppActivity.getUUID().matches("[0-9A-F]{40}"));
		assertEquals(AppActivity.getUUID(), AppActivity.getUUID());
		assertNotEquals(AppActivity.createUUID(), AppActivity.createUUID());
	}

	@Test
	public void deviceAndAppFacts() {
		assertEquals("Winner08", AppActivity.getNativeAppName());
		assertEquals("com.example.winner08gp", AppActivity.getGamePackageName());
		assertEquals(Locale.getDefault().getLanguage(), AppActivity.getLanguage());
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// SIM presence follows the SIM state: absent gives false and ready gives true.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertFalse(AppActivity.hasSimCard());
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		assertTrue(AppActivity.hasSimCard());
		// Telephony depends on whether something handles a dial intent: false with no handler,
		// true once a dialer resolves ACTION_DIAL for a tel: number.
		assertFalse(AppActivity.canTelephone());
		ResolveInfo dialer = new ResolveInfo();
		dialer.activityInfo = packages.addActivityIfNotPresent(new ComponentName("com.dialer", "com.dialer.Dial"));
		packages.addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123456")), dialer);
		assertTrue(AppActivity.canTelephone());
	}

	@Test
	public void networkChecks() {
		// The proxy answer follows the http.proxyHost and http.proxyPort system properties; they
		// are cleared again so later tests start with no proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "8080");
		assertEquals(1, AppActivity.isWifiProxy());
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		assertEquals(0, AppActivity.isWifiProxy());

		// There is no VPN until a network has TRANSPORT_VPN and lacks NOT_VPN; the id 99 only
		// needs to be distinct.
		assertEquals(0, AppActivity.checkVpn());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		Network vpn = ShadowNetwork.newInstance(99);
		NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
		shadowOf(nc).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
		shadowOf(nc).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
		shadowOf(cm).addNetwork(vpn, null);
		shadowOf(cm).setNetworkCapabilities(vpn, nc);
		assertEquals(1, AppActivity.checkVpn());
	}

	@Test
	public void manifestSettings() {
		assertEquals("dhani18gp", AppActivity.getChannelName());
		assertEquals("2.0.15", AppActivity.getBaseVersion());
		assertEquals("2.0.15", AppActivity.getBaseWebVersion());
		// A key that is not present gives null rather than an empty string.
		assertNull(AppActivity.geMetaValue("missing"));
	}

	@Test
	public void otherApps() {
		ShadowLog.clear();
		// Without the messaging package, the script is told and no intent is started; once the
		// package exists, the send link carrying the number is opened.
		AppActivity.callWhatsappPhone("911");
		assertEquals("cc.vv.gameNetMgr.onNoWhatsApp();", ShadowLog.getLogsForTag("JSBridge").get(0).msg);
		install("com.whatsapp", "1");
		AppActivity.callWhatsappPhone("911");
		assertEquals("https://api.whatsapp.com/send?phone=911", nextStarted().getDataString());

		// No package is installed for this link, yet it is still expected to open.
		AppActivity.callTelegram("winner");
		assertEquals("http://telegram.me/winner", nextStarted().getDataString());

		install("com.game", "1");
		// An installed package with no launcher activity can't be opened. Once its MAIN/LAUNCHER
		// activity exists, that component is started with the given URI as its data.
		assertFalse(AppActivity.callGenericApp("com.game", "game://x"));
		ComponentName main = new ComponentName("com.game", "com.game.Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, launcher);
		assertTrue(AppActivity.callGenericApp("com.game", "game://x"));
		Intent started = nextStarted();
		assertEquals(main, started.getComponent());
		assertEquals("game://x", started.getDataString());
		assertTrue(AppActivity.isAppValid("com.game"));
		assertFalse(AppActivity.isAppValid("com.gone"));

		// Gives an empty string while the package is absent and its versionName once it is
		// installed.
		assertEquals("", AppActivity.getPmApplicationVersion());
		install("net.one97.paytm", "9.1");
		assertEquals("9.1", AppActivity.getPmApplicationVersion());
	}

	@Test
	public void applicationSettingsScreen() {
		AppActivity.openApplicationSettingsDialog();
		Intent started = nextStarted();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
		assertEquals("package:com.example.winner08gp", started.getDataString());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/**
	 * Share calls go through a chooser; this unwraps the inner intent that the user picks a target
	 * for.
	 */
	private Intent shared() {
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void systemShare() throws Exception {
		AppActivity.ShareAppJS("Title", "Play");
		Intent text = shared();
		assertEquals("Play", text.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(text.getParcelableExtra(Intent.EXTRA_STREAM));

		// A picture name is looked up in the copied web resources folder and shared through the
		// app's file provider. An http URL is passed through unchanged, and a name with no file
		// behind it shares text only.
		File pic = new File(AppActivity.getTargetCopyWebRes(), "share.png");
		pic.getParentFile().mkdirs();
		assertTrue(pic.createNewFile());
		AppActivity.ShareAppJSWithPic("Title", "Play", "share.png");
		assertEquals("content://com.example.winner08gp.permission.fileprovider/web/share.png",
				shared().getParcelableExtra(Intent.EXTRA_STREAM).toString());
		AppActivity.ShareAppJSWithPic("Title", "Play", "http://x/p.png");
		assertEquals("http://x/p.png", shared().getParcelableExtra(Intent.EXTRA_STREAM).toString());
		AppActivity.ShareAppJSWithPic("Title", "Play", "gone.png");
		assertNull(shared().getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void helloPrinters() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture output and restored in finally, so a failing call can't
		// leave later tests writing into the buffer; line separators are normalised before
		// comparing.
		System.setOut(new PrintStream(printed));
		try {
			Greeter.sayHello1(null);
			DiagnosticProbe.printHello01(null);
		} finally {
			System.setOut(out);
		}
		assertEquals("Hello\nHello\n", printed.toString().replace(System.lineSeparator(), "\n"));
	}
}
