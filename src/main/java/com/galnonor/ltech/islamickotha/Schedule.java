/*
 * Converts a date to the Hijrah chronology of java.time and formats it as day, then the month name
 * from the hijri_months string array, then year.
 */
package com.galnonor.ltech.islamickotha;

import android.content.Context;

import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Date;

/**
 * One day of the Hijri (Umm al-Qura) calendar, shown as day, Bangla month name and year.
 */
public class Schedule {
	private final HijrahDate date;

	private Schedule(HijrahDate date) {
		this.date = date;
	}

	public static Schedule today(Context context) {
		return new Schedule(HijrahDate.now());
	}

	public static Schedule forDate(Date day) {
		// The calendar day is taken in the device's zone before conversion.
		return new Schedule(HijrahDate.from(day.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()));
	}

	public String hijriDateToString(Context context) {
		String[] months = context.getResources().getStringArray(R.array.hijri_months);
		// MONTH_OF_YEAR runs from 1 to 12, so month 9 reads index 8 of the array.
		return date.get(ChronoField.DAY_OF_MONTH) + " " + months[date.get(ChronoField.MONTH_OF_YEAR) - 1] + " "
				+ date.get(ChronoField.YEAR);
	}
}
