package com.galnonor.ltech.islamickotha;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The seven daily times, Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib and Isha, for a date, a place
 * and a zone offset in hours. The astronomy is the adhan library's.
 */
public class PrayTime {
	/** Umm al-Qura: Fajr at 18.5 degrees, Isha 90 minutes after Maghrib. */
	public final CalculationMethod Makkah = CalculationMethod.UMM_AL_QURA;
	public final Madhab Shafii = Madhab.SHAFI;
	public final HighLatitudeRule AngleBased = HighLatitudeRule.TWILIGHT_ANGLE;
	public final String Time24 = "HH:mm";

	private CalculationMethod calcMethod = Makkah;
	private Madhab asrJuristic = Shafii;
	private HighLatitudeRule adjustHighLats = AngleBased;
	private String timeFormat = Time24;
	private int[] offsets = new int[7];

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	public void setCalcMethod(CalculationMethod calcMethod) {
		this.calcMethod = calcMethod;
	}

	public void setAsrJuristic(Madhab asrJuristic) {
		this.asrJuristic = asrJuristic;
	}

	public void setAdjustHighLats(HighLatitudeRule adjustHighLats) {
		this.adjustHighLats = adjustHighLats;
	}

	/** Minutes added to each of the seven times, in list order. */
	public void tune(int[] offsets) {
		this.offsets = offsets.clone();
	}

	public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
		CalculationParameters params = calcMethod.getParameters();
		params.madhab = asrJuristic;
		params.highLatitudeRule = adjustHighLats;
		PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude),
				new DateComponents(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)),
				params);
		// Sunset is Maghrib before any method adjustment; Umm al-Qura has none.
		Date[] all = {times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.maghrib, times.isha};
		SimpleDateFormat format = new SimpleDateFormat(timeFormat);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> result = new ArrayList<String>();
		for (int i = 0; i < all.length; i++) {
			long local = all[i].getTime() + Math.round(timeZone * 3600000) + offsets[i] * 60000L;
			result.add(format.format(new Date(local)));
		}
		return result;
	}

	public ArrayList<String> getTimeNames() {
		return new ArrayList<String>(Arrays.asList("ফজর", "সূর্যোদয়", "যুহর", "আছর", "সূর্যাস্ত", "মাগরিব", "ঈশা"));
	}
}
