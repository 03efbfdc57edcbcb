/*
 * Turns an alarm broadcast into a visible notification, reading title, sub text, content, the
 * activity to open and its param from the extras written when the alarm was scheduled. The type
 * extra serves as both the notification id and the request code of the tap intent, so a later
 * alarm of the same type replaces the shown notification, and for the same activity it updates the
 * earlier tap intent's param.
 */
package org.cocos2dx.javascript;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the notification of an alarm set by Nativestd_dhani18gp.notifyByAlarm, with the alarm's
 * type as its id.
 */
public class NativePushReceiver extends BroadcastReceiver {
	/**
	 * Keys shared with the scheduling side, which writes them into the alarm intent; renaming one
	 * on only one side makes that value read as null here.
	 */
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_SUB_TEXT = "subText";
	static final String EXTRA_CONTENT = "content";
	static final String EXTRA_ACTIVITY = "activityClass";
	static final String EXTRA_PARAM = "param";
	static final String EXTRA_TYPE = "type";

	private static final String CHANNEL_ID = "native_push";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing type reads as 0, so all such alarms share id 0 and replace one another.
		int type = intent.getIntExtra(EXTRA_TYPE, 0);

		Intent open = new Intent().setClassName(context, intent.getStringExtra(EXTRA_ACTIVITY));
		open.putExtra(EXTRA_PARAM, intent.getStringExtra(EXTRA_PARAM));
		// FLAG_IMMUTABLE is needed for pending intents on newer Android releases;
		// FLAG_UPDATE_CURRENT makes a repeat of the same type carry the new param.
		PendingIntent tap = PendingIntent.getActivity(context, type, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from Android 8.0; creating an existing channel again keeps a single
		// channel, so doing it on every alarm is fine.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
		}
		Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(intent.getStringExtra(EXTRA_TITLE))
				.setContentText(intent.getStringExtra(EXTRA_CONTENT))
				.setSubText(intent.getStringExtra(EXTRA_SUB_TEXT))
				.setContentIntent(tap)
				.setAutoCancel(true)
				.build();
		manager.notify(type, notification);
	}
}
