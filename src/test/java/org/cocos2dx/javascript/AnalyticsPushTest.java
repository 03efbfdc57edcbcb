/*
 * Checks the activity's analytics and push-token paths through log output. Each test starts an
 * activity, drains the main looper and clears the log, then reads messages by tag. Event params
 * are expected as JSON with their values turned into strings. Firebase events are expected only
 * after enableFirebaseAnalysis, and each token is expected to reach the scripts as a single call.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsPushTest {
	private static final String TOKEN_JS = "cc.vv.gameNetMgr.onGetFirebaseMessageToken('";

	@Before
	public void setUp() {
		// The activity is built first because the static calls under test are made while it runs;
		// idling lets posted startup work finish before the log is cleared, so the assertions see
		// only the test's own output.
		Robolectric.buildActivity(AppActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
	}

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	@Test
	public void flurryEventLogsNameAndParams() {
		AppActivity.flurryEvent("{\"evtName\":\"login\",\"params\":{\"uid\":7}}");
		// The numeric uid 7 is expected back as the string "7".
		assertEquals(List.of("login {\"uid\":\"7\"}"), logs("FlurryAgent"));
	}

	@Test
	public void logFirebaseEventOnlyAfterEnable() {
		String event = "{\"evtName\":\"level_up\",\"params\":{\"level\":3}}";
		AppActivity.logFirebaseEvent(event);
		AppActivity.logFirebaseEvent_Purchase("{\"params\":{\"value\":\"9.5\"}}");
		// Before enabling, neither the event nor the purchase is logged.
		assertEquals(List.of(), logs("FirebaseAnalytics"));
		AppActivity.enableFirebaseAnalysis();
		AppActivity.logFirebaseEvent(event);
		assertEquals(List.of("level_up {\"level\":\"3\"}"), logs("FirebaseAnalytics"));
	}

	@Test
	public void purchaseSendsNumericValueAndCoinItem() throws Exception {
		AppActivity.enableFirebaseAnalysis();
		AppActivity.logFirebaseEvent_Purchase("{\"params\":{\"value\":\"9.5\",\"currency\":\"INR\"}}");
		// A value that is not a number logs nothing, so only the 9.5 purchase appears.
		AppActivity.logFirebaseEvent_Purchase("{\"params\":{\"value\":\"abc\"}}");
		List<String> msgs = logs("FirebaseAnalytics");
		assertEquals(1, msgs.size());
		String[] parts = msgs.get(0).split(" ", 2);
		assertEquals("purchase", parts[0]);
		JSONObject params = new JSONObject(parts[1]);
		// 9.5 arrives as a number rather than the string that was sent, and items holds one entry
		// named coin.
		assertEquals(9.5, params.get("value"));
		assertEquals("INR", params.get("currency"));
		assertEquals("coin", params.getJSONArray("items").getJSONObject(0).get("item_name"));
	}

	@Test
	public void getFirebaseMessageTokenGivesTokenToScripts() {
		AppActivity.getFirebaseMessageToken();
		shadowOf(Looper.getMainLooper()).idle();
		// The token is read from the same messaging instance, so the script call must carry
		// exactly this value.
		String token = FirebaseMessaging.getInstance().getToken().getResult();
		assertEquals(List.of(TOKEN_JS + token + "');"), logs("JSBridge"));
	}

	@Test
	public void newTokenReachesScriptsThroughOneReceiver() {
		AppActivity.createFirebaseMessageReciver();
		// Registering twice must still give one call per token; a duplicate receiver would show up
		// as two log lines.
		AppActivity.createFirebaseMessageReciver();
		Robolectric.setupService(MsgService.class).onNewToken("t");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(TOKEN_JS + "t');"), logs("JSBridge"));
	}
}
