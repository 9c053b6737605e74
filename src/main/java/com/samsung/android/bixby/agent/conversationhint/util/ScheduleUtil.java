package com.samsung.android.bixby.agent.conversationhint.util;

import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintContract;

import java.util.Calendar;

/**
 * Calendar reads of a moment in the device's time zone, for the routines suggested from repeated
 * commands.
 */
public final class ScheduleUtil {

    private ScheduleUtil() {
    }

    /**
     * The moment without its seconds and milliseconds, so that the same clock minute on other days
     * lies whole days away.
     */
    public static long toDayStartMillis(long timeMillis) {
        Calendar calendar = calendarOf(timeMillis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int hourOfDay(long timeMillis) {
        return calendarOf(timeMillis).get(Calendar.HOUR_OF_DAY);
    }

    public static DayGroup dayGroup(long timeMillis) {
        switch (calendarOf(timeMillis).get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return DayGroup.MONDAY;
            case Calendar.TUESDAY:
                return DayGroup.TUESDAY;
            case Calendar.WEDNESDAY:
                return DayGroup.WEDNESDAY;
            case Calendar.THURSDAY:
                return DayGroup.THURSDAY;
            case Calendar.FRIDAY:
                return DayGroup.FRIDAY;
            case Calendar.SATURDAY:
                return DayGroup.SATURDAY;
            default:
                return DayGroup.SUNDAY;
        }
    }

    /**
     * Monday to Friday.
     */
    public static boolean isWeekday(long timeMillis) {
        DayGroup day = dayGroup(timeMillis);
        return day != DayGroup.SATURDAY && day != DayGroup.SUNDAY;
    }

    /**
     * The weekly repeat on the moment's day of the week, e.g. MONDAY for a Monday.
     */
    public static HintContract.Repeat repeatFor(long timeMillis) {
        return HintContract.Repeat.valueOf(dayGroup(timeMillis).name());
    }

    private static Calendar calendarOf(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }
}
