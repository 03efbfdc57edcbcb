/*
 * Checks, under Robolectric, AppActivity's native push path: messages queued with
 * addNativePushMessage become RTC_WAKEUP alarms when doNativePush runs, and clearNativePush drops
 * what is queued. An alarm's saved intent, handed to NativePushReceiver, posts a notification with
 * the queued title and text that opens AppActivity. isNativePushEnabled follows the notification
 * manager's enabled flag. The steps share one activity and must run in order, because later
 * asserts count the alarms and notifications that earlier steps leave behind.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NativePushTest {
	@Test
	public void pushedMessagesAlarmAndNotify() {
		AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
		AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
		NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);

		// "gone" is queued and then cleared before doNativePush, so an empty alarm list shows that
		// clearing drops the queued message.
		AppActivity.addNativePushMessage("gone", "x", 10);
		AppActivity.clearNativePush();
		AppActivity.doNativePush();
		assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());

		// now is read before queuing, so the 60-second delay can be measured from it; the 1000 ms
		// tolerance covers the time that passes before scheduling.
		long now = System.currentTimeMillis();
		AppActivity.addNativePushMessage("T1", "C1", 60);
		AppActivity.addNativePushMessage("T2", "C2", 120);
		AppActivity.doNativePush();
		List<ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
		assertEquals(2, alarms.size());
		// The order of the alarm list is not fixed, so the earlier trigger picks the 60-second
		// message, expected at about now + 60 000 ms.
		ScheduledAlarm first = alarms.get(0).getTriggerAtMs() < alarms.get(1).getTriggerAtMs() ? alarms.get(0) : alarms.get(1);
		assertEquals(60_000, first.getTriggerAtMs() - now, 1000);
		assertEquals(AlarmManager.RTC_WAKEUP, first.getType());

		// Fires the alarm by hand: the PendingIntent's saved intent goes straight to the receiver.
		new NativePushReceiver().onReceive(a, shadowOf(first.operation).getSavedIntent());
		// Looking the notification up by the alarm's request code expects the receiver to use that
		// code as the notification id; otherwise n is null.
		Notification n = shadowOf(nm).getNotification(shadowOf(first.operation).getRequestCode());
		assertEquals("T1", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("C1", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(AppActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// The 120-second alarm was never delivered, so exactly one notification exists.
		assertEquals(1, shadowOf(nm).getAllNotifications().size());

		shadowOf(nm).setNotificationsEnabled(false);
		assertFalse(AppActivity.isNativePushEnabled());
		shadowOf(nm).setNotificationsEnabled(true);
		assertTrue(AppActivity.isNativePushEnabled());

		long later = System.currentTimeMillis();
		// 2592000 seconds is 30 days, or 2 592 000 000 ms; the maximum is taken because the two
		// earlier alarms may still be listed.
		AppActivity.addNativePushMessage("Far", "30 days", 2592000);
		AppActivity.doNativePush();
		long farthest = shadowOf(am).getScheduledAlarms().stream().mapToLong(ScheduledAlarm::getTriggerAtMs).max().getAsLong();
		assertEquals(2_592_000_000L, farthest - later, 1000);
	}
}
