/*
 * Captures the current local date, time and time-zone ID, plus epoch milliseconds, when
 * constructed, in a plain form that Gson can serialize.
 */
package com.samsung.android.bixby.agent.mainui.handlers;

import java.util.Calendar;
import java.util.Date;

public class DateTimeInfo {
    static class DateInfo {
        int year;
        int month;
        int day;
    }

    static class TimeInfo {
        int hour;
        int minute;
        int second;
        String timezone;
    }

    public DateInfo date;
    public TimeInfo time;
    public long utcInstant;

    public DateTimeInfo() {
        Date now = Calendar.getInstance().getTime();

        // This is read separately from now, so it can differ slightly from the fields below.
        this.utcInstant = System.currentTimeMillis();

        this.date = new DateInfo();
        // Date counts years from 1900 and months from 0, hence the offsets; the day of the month
        // is already 1-based.
        this.date.year = now.getYear() + 1900;
        this.date.month = now.getMonth() + 1;
        this.date.day = now.getDate();

        this.time = new TimeInfo();
        this.time.hour = now.getHours();
        this.time.minute = now.getMinutes();
        this.time.second = now.getSeconds();
        this.time.timezone = Calendar.getInstance().getTimeZone().getID();
    }
}
