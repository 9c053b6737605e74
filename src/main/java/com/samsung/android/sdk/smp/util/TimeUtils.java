/*
 * Time-of-day arithmetic: an hour-minute value type, a pair of them as a range, and helpers that
 * compare, shift, randomize and format times. Range checks convert both ends and the tested time
 * to minutes since midnight and treat a start later than the end as a window that crosses
 * midnight. Zone conversions use the default time zone, and shiftTime does its arithmetic through
 * a Calendar so results wrap into hours 0–23.
 */
package com.samsung.android.sdk.smp.util;

import com.samsung.android.sdk.smp.constants.TimeIntervals;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class TimeUtils {
    private static final String TAG = "h";

    /**
     * Fields are set only in the constructor. toString joins the two ends with a dash, e.g.
     * 9:05-18:00.
     */
    public static class TimeRange {
        private TimeOfDay start;
        private TimeOfDay end;

        public TimeRange(TimeOfDay start, TimeOfDay end) {
            this.start = start;
            this.end = end;
        }

        public TimeOfDay getStart() {
            return this.start;
        }

        public TimeOfDay getEnd() {
            return this.end;
        }

        @Override
        public String toString() {
            return start.toString() + "-" + end.toString();
        }
    }

    /**
     * Values are not range-checked here; isInvalidHour and isInvalidMinute are separate checks for
     * callers.
     */
    public static class TimeOfDay {
        private int hour;
        private int minute;

        public TimeOfDay(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        @Override
        public String toString() {
            return TimeUtils.formatHourMinute(hour, minute);
        }
    }

    /**
     * Subtracts the zone offset in effect now, including daylight saving, not the offset at the
     * given instant.
     */
    public static long toLocalTimeMillis(long globalTimeMillis) {
        return globalTimeMillis - TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /**
     * The given hour and minute move forward by the zone's raw offset, e.g. 22:30 in a zone at +9
     * hours becomes 7:30.
     */
    public static TimeOfDay createTimeOfDay(int hour, int minute) {
        return shiftByTimezoneOffset(new TimeOfDay(hour, minute));
    }

    public static TimeOfDay shiftByTimezoneOffset(TimeOfDay timeOfDay) {
        // getRawOffset excludes daylight saving, unlike the offset used in toLocalTimeMillis.
        long timezoneOffset = TimeZone.getDefault().getRawOffset();
        SmpLog.info(TAG, "timezone offset : " + (timezoneOffset / TimeIntervals.MINUTE_IN_MILLIS) + "(min)");

        return shiftTime(timeOfDay, timezoneOffset);
    }

    public static boolean isSameMinuteOfDay(TimeOfDay timeOfDay, TimeOfDay otherTimeOfDay) {
        return toMinutesOfDay(timeOfDay) == toMinutesOfDay(otherTimeOfDay);
    }

    /**
     * Picks a uniformly random whole-second offset in [0, duration), so a 10-second span gives
     * startTime plus 0 to 9 seconds. A span under one second, or a reversed one, returns
     * startTime.
     */
    public static long randomTimeBetween(long startTime, long endTime) {
        int duration = (int) ((endTime - startTime) / TimeIntervals.SECOND_IN_MILLIS);

        if (duration <= 0) {
            return startTime;
        }

        int randomTime = new Random().nextInt(duration);
        return startTime + (TimeIntervals.SECOND_IN_MILLIS * randomTime);
    }

    /**
     * Falls back to the raw millisecond count if formatting throws anything, including an Error.
     */
    public static String formatTime(long timeMillis) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            return calendar.getTime().toString();
        } catch (Error e) {
            return timeMillis + "";
        } catch (Exception e) {
            return timeMillis + "";
        }
    }

    /**
     * Forward distance from the first time to the second, wrapping across midnight, e.g. 23:00 to
     * 1:30 gives 90 - 1380 = -1290, plus 1440 is 150. Equal times give 0.
     */
    public static int minutesBetween(TimeOfDay earlierTimeOfDay, TimeOfDay laterTimeOfDay) {
        int timeOfDayMinutes = toMinutesOfDay(earlierTimeOfDay);
        int minutesToLater = toMinutesOfDay(laterTimeOfDay);
        int diff = minutesToLater - timeOfDayMinutes;

        if (diff < 0) {
            diff += 24 * 60; // wrap around 24 hours
        }

        return diff;
    }

    /**
     * Accepts hours 0 through 24 inclusive.
     */
    public static boolean isInvalidHour(int hour) {
        return hour < 0 || hour > 24 ? true : false;
    }

    public static boolean isInvalidMinute(int minute) {
        return minute < 0 || minute > 59 ? true : false;
    }

    /**
     * A negative start or end hour turns the check off and returns false. The start is inclusive
     * and the end exclusive, and a start equal to the end matches nothing. For 22:00-6:00 the
     * window crosses midnight, so 23:15 and 5:59 are in and 6:00 is out.
     */
    public static boolean isInRange(
            TimeOfDay startTimeOfDay,
            TimeOfDay endTimeOfDay,
            int hour,
            int minute) {
        if (startTimeOfDay.getHour() < 0 || endTimeOfDay.getHour() < 0) {
            return false;
        }

        int startTimeOfDayMinutes = toMinutesOfDay(startTimeOfDay);
        int endTimeOfDayMinutes = toMinutesOfDay(endTimeOfDay);
        int time = toMinutes(hour, minute);

        boolean crossMidnight = startTimeOfDayMinutes > endTimeOfDayMinutes;

        if (crossMidnight) {
            return startTimeOfDayMinutes <= time || time < endTimeOfDayMinutes;
        }

        return startTimeOfDayMinutes <= time && time < endTimeOfDayMinutes;
    }

    /**
     * The instant's hour and minute are read in the default time zone.
     */
    public static boolean isInRangeAt(TimeOfDay startTimeOfDay, TimeOfDay endTimeOfDay, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        return isInRange(
                startTimeOfDay,
                endTimeOfDay,
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE));
    }

    public static boolean isInTimeRange(TimeOfDay startTimeOfDay, TimeOfDay endTimeOfDay, TimeOfDay time) {
        return isInRange(
                startTimeOfDay,
                endTimeOfDay,
                time.getHour(),
                time.getMinute());
    }

    /**
     * True only when the time falls inside the first range and outside the second range; the
     * second range is checked first.
     */
    public static boolean isOutsideRangeAt(
            TimeOfDay startTimeOfDay,
            TimeOfDay endTimeOfDay,
            TimeOfDay outsideStartTimeOfDay,
            TimeOfDay outsideEndTimeOfDay,
            long time) {
        if (isInRangeAt(outsideStartTimeOfDay, outsideEndTimeOfDay, time)) {
            return false;
        }

        return isInRangeAt(startTimeOfDay, endTimeOfDay, time);
    }

    /**
     * A null calendar or any out-of-range field leaves the calendar unchanged. Milliseconds are
     * not reset.
     */
    public static void setTimeOfDay(Calendar calendar, int hour, int minute, int second) {
        if (calendar == null) {
            return;
        }

        if (hour < 0 || hour >= 24
                || minute < 0 || minute >= 60
                || second < 0 || second >= 60) {
            return;
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
    }

    /**
     * Starts from the current date and time, keeping the current seconds and milliseconds, and
     * replaces only the hour and minute. It adds the shift and reads back the hour and minute, so
     * results wrap past midnight, e.g. 23:30 plus one hour gives 0:30.
     */
    public static TimeOfDay shiftTime(TimeOfDay timeOfDay, long shiftInMillis) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, timeOfDay.getHour());
        c.set(Calendar.MINUTE, timeOfDay.getMinute());
        c.setTimeInMillis(c.getTimeInMillis() + (shiftInMillis));

        return new TimeUtils.TimeOfDay(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    private static int toMinutesOfDay(TimeOfDay timeOfDay) {
        return toMinutes(timeOfDay.getHour(), timeOfDay.getMinute());
    }

    private static int toMinutes(int hour, int minute) {
        return (hour * 60) + minute;
    }

    /**
     * Pads the minute to two digits but not the hour, so 9 and 5 give 9:05.
     */
    public static String formatHourMinute(int hour, int minute) {
        return hour + ":" + ((minute < 10) ? "0" : "") + minute;
    }
}
