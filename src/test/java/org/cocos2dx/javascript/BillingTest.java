package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	@Before
	@After
	public void resetStore() {
		BillingClient.reset();
	}

	private static ActivityController<AppActivity> connect(String loginToken) {
		ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity.startGPBillingService("coin1", loginToken);
		idle();
		return c;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Script calls of one kind, each split into its quoted arguments. */
	private static List<String[]> calls(String name) {
		return ShadowLog.getLogsForTag("JSBridge").stream()
				.filter(l -> l.msg.startsWith("cc.vv.gameNetMgr." + name + "("))
				.map(l -> l.msg.substring(name.length() + 19, l.msg.length() - 3).split("','"))
				.collect(Collectors.toList());
	}

	/** Unpaid ends with nothing; paid is consumed and reported with the last pay params. */
	@Test
	public void purchaseConsumedAndReportedOnlyWhenPaid() throws Exception {
		connect("tok");
		AppActivity.queryPurchasesJS("coin1", "tok");
		idle();
		assertTrue(ShadowLog.getLogsForTag("JSBridge").stream().noneMatch(l -> l.msg.contains("onGPPPurchase")));

		BillingClient.setPaid("coin1");
		AppActivity.queryPurchasesJS("coin1", "tok2");
		idle();
		List<String[]> ok = calls("onGPPPurchaseOK");
		assertEquals(1, ok.size());
		String[] a = ok.get(0);
		JSONObject json = new JSONObject(a[6]);
		assertEquals("coin1", a[0]);
		assertEquals("tok2", a[1]);
		assertEquals(json.getString("orderId"), a[2]);
		assertEquals(json.getString("purchaseToken"), a[3]);
		assertEquals("tok2", a[4]);
		assertEquals("com.example.winner08gp", a[5]);

		ShadowLog.clear();
		connect("tok");
		assertTrue("consumed: nothing left for the next connection", calls("onGPPPurchaseOK").isEmpty());
	}

	/** Pays with a first activity and destroys it before its consume, 100 ms later, has run. */
	private static Handler payThenDestroy() throws Exception {
		ActivityController<AppActivity> first = connect("tok");
		BillingClient.setPaid("coin1");
		AppActivity.queryPurchasesJS("coin1", "tok");
		shadowOf(Looper.getMainLooper()).idle();
		first.pause().stop().destroy();
		Field handler = AppActivity.class.getDeclaredField("handler");
		handler.setAccessible(true);
		assertTrue(calls("onGPPPurchaseOK").isEmpty());
		return (Handler) handler.get(first.get());
	}

	/** A purchase whose consume never ran is consumed on the next connection, reported with its params. */
	@Test
	public void unconsumedPurchaseConsumedOnNextConnection() throws Exception {
		payThenDestroy().removeCallbacksAndMessages(null); // the process is gone with its consume
		connect("tok3");
		List<String[]> ok = calls("onGPPPurchaseOK");
		assertEquals(1, ok.size());
		assertEquals("tok3", ok.get(0)[1]);
		assertEquals("tok", ok.get(0)[4]);
	}

	/** The old consume still runs first: the next connection's consume is ITEM_NOT_OWNED, sent as Failed2. */
	@Test
	public void purchaseConsumedTwiceReportsFailed2() throws Exception {
		payThenDestroy();
		connect("tok3");
		List<String[]> ok = calls("onGPPPurchaseOK");
		List<String[]> failed = calls("onGPPPurchaseFailed2");
		assertEquals(1, ok.size());
		assertEquals("tok", ok.get(0)[1]);
		assertEquals(1, failed.size());
		assertEquals("8", failed.get(0)[0]);
		assertEquals(ok.get(0)[3], failed.get(0)[2]);
	}
}
