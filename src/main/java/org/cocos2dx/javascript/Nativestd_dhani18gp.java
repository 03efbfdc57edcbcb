package org.cocos2dx.javascript;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class Nativestd_dhani18gp {
	/**
	 * Schedules one alarm per object at its firstTime; NativePushReceiver posts the notification
	 * when it fires. The request code is the type, so a later push of the same type replaces the
	 * earlier alarm.
	 */
	public static void notifyByAlarm(Context context, Map<Integer, NotifyObject> notifyObjects) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (NotifyObject notifyObject : notifyObjects.values()) {
			Intent intent = new Intent(context, NativePushReceiver.class);
			intent.putExtra(NativePushReceiver.EXTRA_TITLE, notifyObject.title);
			intent.putExtra(NativePushReceiver.EXTRA_SUB_TEXT, notifyObject.subText);
			intent.putExtra(NativePushReceiver.EXTRA_CONTENT, notifyObject.content);
			intent.putExtra(NativePushReceiver.EXTRA_ACTIVITY, notifyObject.activityClass.getName());
			intent.putExtra(NativePushReceiver.EXTRA_PARAM, notifyObject.param);
			intent.putExtra(NativePushReceiver.EXTRA_TYPE, notifyObject.type);
			PendingIntent operation = PendingIntent.getBroadcast(context, notifyObject.type, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, notifyObject.firstTime, operation);
		}
	}
}
