/*
 * Turns a time of day given as text into a 12-hour "hh:mm AM/PM" label. getPrayerTime first snaps
 * late-morning and afternoon times to fixed points and then adds a minute offset. PrayerTime
 * formats the parsed time as it is. Both read only the first five characters, which must be
 * "HH:mm" digits, or substring and parseInt throw.
 */
package com.galnonor.ltech.islamickotha.helper;

public class update_prayer_time {
    public static String getPrayerTime(String time_01, String time_02) {
        String[] t = time_01.substring(0, 5).split(":");
        int main_time_01 = Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
        int main_time;
        // Uses the same snapping as TimeHelper.getmin: any time from 11:00 to 13:00 inclusive
        // becomes 13:00, and any time from 14:00 to 16:00 becomes 16:00.
        if (main_time_01 >= (11 * 60) && main_time_01 <= (13 * 60)) {
            main_time = 13 * 60;
        } else if (main_time_01 >= (14 * 60) && main_time_01 <= (16 * 60)) {
            main_time = 16 * 60;
        } else {
            main_time = main_time_01;
        }
        // time_02 must parse as an integer number of minutes. For example, "12:10" with "5" gives
        // 730, which snaps to 780, plus 5 makes 785. That is hour 13 and minute 5, formatted as
        // "01:05 PM".
        int total_min = main_time + Integer.parseInt(time_02);
        int hours = total_min / 60;
        int minit = total_min - hours * 60;

        String hours_text = "";
        String minutes_text = "";
        String AM_PM = "";
        if (minit < 10) {
            minutes_text = "0" + minit;
        } else {
            minutes_text = String.valueOf(minit);
        }
        // A total of 1500 minutes or more makes hours greater than 24, so no branch sets the hour
        // text or the suffix.
        if (hours > 12 && hours <= 24) {
            AM_PM = "PM";
            if (hours - 12 >= 10) {
                hours_text = String.valueOf(hours - 12);
            } else {
                hours_text = "0" + (hours - 12);
            }
        }
        if (hours == 12) {
            AM_PM = "PM";
            hours_text = String.valueOf(hours);
        }
        if (hours < 12) {
            AM_PM = "AM";
            if (hours >= 10) {
                hours_text = String.valueOf(hours);
            } else {
                hours_text = "0" + hours;
            }
        }


        return hours_text + ":" + minutes_text + " " + AM_PM;


    }
    /**
     * Formats the time without snapping or an offset: "18:07" gives 1087 minutes, which is hour 18
     * and minute 7, so "06:07 PM".
     */
    public static String PrayerTime(String time_01) {
        String[] t = time_01.substring(0, 5).split(":");
        int main_time_01 = Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
        int hours = main_time_01 / 60;
        int minit = main_time_01 - hours * 60;

        String hours_text = "";
        String minutes_text = "";
        String AM_PM = "";
        if (minit < 10) {
            minutes_text = "0" + minit;
        } else {
            minutes_text = String.valueOf(minit);
        }
        if (hours > 12 && hours <= 24) {
            AM_PM = "PM";
            if (hours - 12 >= 10) {
                hours_text = String.valueOf(hours - 12);
            } else {
                hours_text = "0" + (hours - 12);
            }
        }
        if (hours == 12) {
            AM_PM = "PM";
            hours_text = String.valueOf(hours);
        }
        if (hours < 12) {
            AM_PM = "AM";
            if (hours >= 10) {
                hours_text = String.valueOf(hours);
            } else {
                hours_text = "0" + hours;
            }
        }


        return hours_text + ":" + minutes_text + " " + AM_PM;


    }


}
