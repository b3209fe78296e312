/*
 * Broadcast receiver for the azan alarm. It starts the raw azan sound through
 * Settings.mediaPlayer, then reads one row from LocalStorageHandler. If a row comes back, it posts
 * notification 1, whose tap opens promo_details with the row's first column as the "id" extra and
 * its second column as the text.
 */
package com.galnonor.ltech.islamickotha.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Settings;
import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;

/**
 * Receives the test azan alarm: plays the azan and posts a notification that opens a random
 * content row in promo_details.
 */
public class AzanReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Stored in the static Settings field, which outlives this receiver call.
		Settings.mediaPlayer = MediaPlayer.create(context, R.raw.azan);
		Settings.mediaPlayer.start();

		// The cursor is empty while the table is, and then no notification is posted.
		Cursor dbCursor = new LocalStorageHandler(context).get_singel_data();
		if (dbCursor.moveToFirst()) {
			Intent details = new Intent(context, promo_details.class);
			details.putExtra("id", dbCursor.getString(0));
			Notification.Builder builder = new Notification.Builder(context)
					.setSmallIcon(R.drawable.praytime)
					.setContentTitle(context.getString(R.string.app_name))
					.setContentText(dbCursor.getString(1))
					.setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(context, 0, details,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Channels exist only from API 26, and there a notification without a channel is not
			// shown. The "azan" channel is created first; creating an existing channel again
			// changes nothing.
			if (Build.VERSION.SDK_INT >= 26) {
				manager.createNotificationChannel(new NotificationChannel("azan", context.getString(R.string.azan_channel), NotificationManager.IMPORTANCE_DEFAULT));
				builder.setChannelId("azan");
			}
			manager.notify(1, builder.build());
		}
		dbCursor.close();
	}
}
