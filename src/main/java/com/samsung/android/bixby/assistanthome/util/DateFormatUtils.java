/*
 * Formats epoch milliseconds as locale-aware date or time text. Each DateFormatType supplies a
 * skeleton. getBestPattern adapts the skeleton to the 24-hour setting and an optional year, and
 * the platform turns it into the locale's best pattern. The instant is then formatted through a
 * Calendar set to a time zone chosen by UTC offset. formatDate adds the year only for dates
 * outside the current year.
 */
package com.samsung.android.bixby.assistanthome.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {
    public enum DateFormatType {
        /**
         * These values are skeletons for getBestDateTimePattern, not final patterns; the locale
         * decides field order and separators.
         */
        TIME("hmm"), ACTIVITY("MMMdE"), REVIEW("MMMd"), PARKING_DATE(
                "MM/dd h:mm a"), PARKING_TIME("h:mm a"), MM_DD_YYYY(
                "MM/dd/yyyy"), H_MM_A("h:mm a"), MMM_D("MMM d");

        private String mFormat;

        DateFormatType(String format) {
            mFormat = format;
        }

        /**
         * True for TIME, PARKING_DATE, PARKING_TIME and H_MM_A, the skeletons that contain 'h'.
         */
        public static boolean hasHourPattern(DateFormatType type) {
            return type.getFormat().indexOf('h') != -1;
        }

        public String getFormat() {
            return mFormat;
        }
    }

    private static Calendar createCalendar(long milliseconds, int utcOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(findTimeZoneWithOffset(milliseconds, utcOffset));
        calendar.setTimeInMillis(milliseconds);
        return calendar;
    }

    private static String formatInZone(Context context, long milliseconds, int utcOffset,
                                       DateFormatType type, boolean hasYear) {
        Calendar calendar = createCalendar(milliseconds, utcOffset);
        return formatCalendar(context, calendar, type, hasYear);
    }

    /**
     * Adds the year only when the instant's year, read in the default zone, differs from the
     * current year.
     */
    public static String formatDate(Context context, long milliseconds, DateFormatType type) {
        return formatDateDefaultZone(context, milliseconds, type, !isSameYear(milliseconds));
    }

    public static String formatDateDefaultZone(Context context, long milliseconds,
                                               DateFormatType type, boolean hasYear) {
        // The offset is taken at that instant, so it includes any daylight saving in effect then.
        // findTimeZoneWithOffset compares it with each candidate zone's offset at the same time.
        return formatInZone(context, milliseconds,
                TimeZone.getDefault().getOffset(milliseconds), type, hasYear);
    }

    private static String formatCalendar(Context context, Calendar calendar,
                                         DateFormatType type, boolean hasYear) {
        String bestPattern = getBestPattern(context, type, hasYear);
        Locale locale = AssistantHomeUtils.getLocale(context);
        return formatWithPattern(calendar, bestPattern, locale);
    }

    private static String formatWithPattern(Calendar calendar, String pattern, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        // Setting the calendar makes the formatter use the chosen zone instead of its own
        // default-zone calendar.
        simpleDateFormat.setCalendar(calendar);
        return simpleDateFormat.format(calendar.getTimeInMillis());
    }

    public static String getBestPattern(Context context, DateFormatType type, boolean hasYear) {
        String pattern = type.getFormat();

        // In 24-hour mode the 12-hour 'h' becomes 'H' and the AM/PM marker goes. For example, TIME
        // in 24-hour mode with a year gives "Hmmyyyy".
        if (DateFormatType.hasHourPattern(type) && DateFormat.is24HourFormat(context)) {
            // replace("a", "") removes every 'a', which in these skeletons is only the AM/PM
            // marker.
            pattern = pattern.replace('h', 'H').replace("a", "");
        }

        if (hasYear) {
            pattern += "yyyy";
        }

        Locale locale = AssistantHomeUtils.getLocale(context);
        return DateFormat.getBestDateTimePattern(locale, pattern);
    }

    // Returns the first zone whose offset at the given time matches, else the default zone.
    private static TimeZone findTimeZoneWithOffset(long time, int utcOffset) {
        // Candidates are the zones whose raw offset equals utcOffset, or every ID when there are
        // none. Each candidate is then checked against its full offset, daylight saving included,
        // at the given time.
        String[] ids = TimeZone.getAvailableIDs(utcOffset);
        if (ids.length == 0) {
            ids = TimeZone.getAvailableIDs();
        }

        TimeZone timeZone = TimeZone.getDefault();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        for (String id : ids) {
            TimeZone findZone = TimeZone.getTimeZone(id);
            if (findZone.getOffset(time) == utcOffset) {
                return findZone;
            }
        }

        return timeZone;
    }

    public static boolean isSameYear(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);

        Calendar currentCalendar = Calendar.getInstance();
        return currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
    }
}
