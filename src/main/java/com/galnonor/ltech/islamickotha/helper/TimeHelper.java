/*
 * Static helpers for clock arithmetic: they read hour and minute fields from "HH:mm" text, convert
 * times to seconds or minutes since midnight, measure the wrap-around gap in seconds until a
 * target time, and format a seconds count as a 12-hour "hh:mm AM/PM" string.
 */
package com.galnonor.ltech.islamickotha.helper;

public class TimeHelper {
    /**
     * Returns the text before the first colon as an int, unchanged, so "19:05" gives 19 rather
     * than 7; text that is not a number throws NumberFormatException.
     */
    public static int to24(String time) {
        String TIME[] = time.split(":");
        return Integer.parseInt(TIME[0]);
    }
    public  static int getMinute(String time){
        // Needs at least five characters, and only the first five are split, so "05:30 AM" yields
        // 30.
        return Integer.parseInt(time.substring(0,5).split(":")[1]);
    }

    public static int different(int current, int prayer) {
        int diff = 0;
        if (current <= prayer) {
            diff = prayer - current;
        } else if (current > prayer) {
            // A target earlier than now counts as tomorrow: current 82800 (23:00) and prayer 3600
            // (01:00) give 86400 + 3600 - 82800 = 7200 seconds.
            diff = 86400 + prayer - current;

        }

        return diff;
    }

    public static String secondsToTime_2(double time) {
        // Fractions of a minute are dropped: 49500 gives hour 13 and minute 45, so "01:45 PM".
        // Hour 0 prints "00" with AM. Hours above 24 match no branch and leave the hour text and
        // suffix empty.
        int hours = (int) (time / 3600);
        int minit = (int) ((time - (hours * 3600)) / 60);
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

    public static int getSec(int hh, int mm) {
        return (hh * 3600) + (mm * 60);
    }

    public static int getmin(int hh, int mm) {
        int main_time_01 = hh * 60 + mm;
        int main_time;
        // Minute-of-day values from 660 to 780 inclusive become 780, and values from 840 to 960
        // become 960. For example, 12:15 is 735 and returns 780, while 13:30 (810) passes through
        // unchanged.
        if (main_time_01 >= (11 * 60) && main_time_01 <= (13 * 60)) {
            main_time = 13 * 60;
        } else if (main_time_01 >= (14 * 60) && main_time_01 <= (16 * 60)) {
            main_time = 16 * 60;
        } else {
            main_time = main_time_01;
        }
        return main_time;
    }


}
