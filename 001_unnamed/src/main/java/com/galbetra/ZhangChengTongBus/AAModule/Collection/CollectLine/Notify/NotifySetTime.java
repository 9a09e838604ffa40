/*
 * Holds a reminder time as an hour, a minute and a display string, built either from two ints or
 * by parsing "H:M" text.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

import android.text.TextUtils;

public class NotifySetTime {
    /**
     * The default of -1 marks unset, the same sentinel the reminder screen stores in preferences.
     */
    private String time = "";
    private int hour = -1;
    private int minute = -1;

    public NotifySetTime() {
    }

    /**
     * Parses "H:M" and keeps the text as given, e.g. "07:05" gives hour 7 and minute 5 with time
     * "07:05".
     */
    public NotifySetTime(String time) {
        //校验时间合法性
        String[] split = time.split(":");
        // isDigitsOnly rejects signs, so "-1:5" fails here; ":5" passes because an empty part
        // counts as digits-only, but parseInt then throws NumberFormatException.
        if (split == null || split.length != 2 || !TextUtils.isDigitsOnly(split[0]) || !TextUtils.isDigitsOnly(split[1])) {
            throw new IllegalArgumentException(time + " is illegal,the format of time is illegal");
        }
        this.time = time;
        this.hour = Integer.parseInt(split[0]);
        this.minute = Integer.parseInt(split[1]);
        if (hour < 0 || hour > 23) {
            throw new IllegalArgumentException(time + " hour is illegal");
        }
        if (minute < 0 || minute > 59) {
            throw new IllegalArgumentException(time + " minute is illegal");
        }
    }

    public void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        // There is no zero padding: setTime(7, 5) yields "7:5".
        this.time = hour + ":" + minute;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        // Sets only the text, and hour and minute keep their values.
        this.time = time;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        // Sets only the hour, and the time text is not rebuilt.
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        // Sets only the minute, and the time text is not rebuilt.
        this.minute = minute;
    }
}
