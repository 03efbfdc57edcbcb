/*
 * Checks the activity's Facebook login, share and event logging through log output, with script
 * calls under JSBridge and app events under the logger's tag. The logs helper idles the main
 * looper first so posted callbacks land, then clears the log, so each assertion sees only the
 * calls made since the previous one.
 */
package org.cocos2dx.javascript;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	private static final String FAILED = "cc.vv.gameNetMgr.onFBLoginFailed();";
	private static final String OK = "cc.vv.gameNetMgr.onFBLoginRet(\"4711\", {\"id\":\"4711\"});";

	@Before
	public void launch() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// No token carries over from an earlier test.
		AccessToken.setCurrentAccessToken(null);
		ShadowLog.clear();
	}

	private static List<String> logs(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> msgs = ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(toList());
		ShadowLog.clear();
		return msgs;
	}

	private static void token(long validForMs) {
		// Builds a token for user 4711 that expires validForMs from now; a negative value gives
		// one that has already expired.
		AccessToken.setCurrentAccessToken(new AccessToken("4711", new Date(System.currentTimeMillis() + validForMs)));
	}

	/** No account signs in; a current unexpired token answers its id, also when set while the login runs. */
	@Test
	public void callLoginFB() {
		// Login with no token fails, a valid token reports its id, and an expired one fails. In
		// the last step the token is set after the call but before idling, and the login still
		// succeeds.
		AppActivity.callLoginFB();
		assertEquals(List.of(FAILED), logs("JSBridge"));
		token(3600_000);
		AppActivity.callLoginFB();
		assertEquals(List.of(OK), logs("JSBridge"));
		token(-1);
		AppActivity.callLoginFB();
		assertEquals(List.of(FAILED), logs("JSBridge"));
		AccessToken.setCurrentAccessToken(null);
		AppActivity.callLoginFB();
		token(3600_000);
		assertEquals(List.of(OK), logs("JSBridge"));
	}

	/** No Facebook app posts the link. */
	@Test
	public void shareStr() {
		AppActivity.shareStr("https://example.com/game");
		assertEquals(List.of("cc.vv.onFacebookShareCancel()"), logs("JSBridge"));
	}

	/** Facebook events: nothing before enableFacebookLog; a currency that is not ISO 4217 logs no purchase. */
	@Test
	public void facebookEvents() {
		String extra = "{\"params\":{\"lvl\":\"3\"}}";
		AppActivity.logFacebookEvent("{\"evtName\":\"win\"}");
		// Before enableFacebookLog, these three calls log nothing.
		AppActivity.logFacebookInitCheckout(2.5f, "USD", 1, "");
		AppActivity.logPurchaseFacebook(2.5f, "USD", "");
		assertEquals(List.of(), logs(AppEventsLogger.TAG));
		AppActivity.enableFacebookLog();
		AppActivity.logFacebookEvent("{\"evtName\":\"win\",\"params\":{\"lvl\":\"3\"}}");
		// With third argument 0, the event carries fb_payment_info_available=0, num_items 1,
		// content id 1 and type product, plus lvl taken from the extra JSON.
		AppActivity.logFacebookInitCheckout(2.5f, "USD", 0, extra);
		AppActivity.logPurchaseFacebook(4f, "INR", extra);
		// An empty extra gives only the currency, and RUPEE produces no further line.
		AppActivity.logPurchaseFacebook(4f, "INR", "");
		AppActivity.logPurchaseFacebook(4f, "RUPEE", extra);
		assertEquals(List.of("win params={lvl=3}",
				"fb_mobile_initiated_checkout value=2.5 params={fb_content_id=1, fb_content_type=product, "
						+ "fb_currency=USD, fb_num_items=1, fb_payment_info_available=0, lvl=3}",
				"fb_mobile_purchase value=4.0 params={fb_currency=INR, lvl=3}",
				"fb_mobile_purchase value=4.0 params={fb_currency=INR}"), logs(AppEventsLogger.TAG));
	}
}
