package com.galnonor.ltech.islamickotha.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galnonor.ltech.islamickotha.PrayTime;
import com.galnonor.ltech.islamickotha.alarm.AzanReceiver;
import com.galnonor.ltech.islamickotha.helper.TimeHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Prayer-time work shared by the screens.
 */
public class Manager {

	/**
	 * Seconds since midnight of the next of the five prayers at or after hour:min:sec, each time
	 * shifted as the screens show it (TimeHelper.getmin's window, then the "<name>_add" minutes from
	 * the default preferences). After Isha it wraps to the next day's first prayer.
	 */
	public static int computeNearestPrayerTime(Context context, int hour, int min, int sec) {
		double timezone = (double) (Calendar.getInstance().getTimeZone().getOffset(Calendar.getInstance().getTimeInMillis())) / (1000 * 60 * 60);
		PrayTime prayers = new PrayTime();
		prayers.setTimeFormat(prayers.Time24);
		prayers.setCalcMethod(prayers.Makkah);
		prayers.setAsrJuristic(prayers.Shafii);
		prayers.setAdjustHighLats(prayers.AngleBased);
		ArrayList<String> prayerTimes = prayers.getPrayerTimes(Calendar.getInstance(), 23.7099, 90.4071, timezone);
		ArrayList<String> prayerNames = prayers.getTimeNames();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		int now = TimeHelper.getSec(hour, min) + sec;
		int nearest = 0;
		int nearestWait = Integer.MAX_VALUE;
		for (int index : new int[] {0, 2, 3, 5, 6}) {
			String time = prayerTimes.get(index);
			int minutes = TimeHelper.getmin(TimeHelper.to24(time), TimeHelper.getMinute(time))
					+ prefs.getInt(prayerNames.get(index) + "_add", 0);
			int prayer = TimeHelper.getSec(0, minutes);
			int wait = TimeHelper.different(now, prayer);
			if (wait < nearestWait) {
				nearestWait = wait;
				nearest = prayer;
			}
		}
		return nearest;
	}

	/**
	 * Sounds the azan about ten seconds from now.
	 */
	public static void TestAzanNotification(Context context) {
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AzanReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10 * 1000, pendingIntent);
	}
}
