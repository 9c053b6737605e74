package com.samsung.android.bixby.agent.conversationhint.util;

import com.samsung.android.bixby.agent.hintsuggestion.data.context.SystemContext;

import java.util.Calendar;

/**
 * Time contexts of a moment in the device's time zone: the part of the day and the week type.
 */
public final class SystemContextUtil {

    private SystemContextUtil() {
    }

    /**
     * MORNING from 5 to 12 o'clock, AFTERNOON to 17, EVENING to 21, NIGHT otherwise.
     */
    public static SystemContext getTimeOfDayContext(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 12) {
            return SystemContext.MORNING;
        } else if (hour >= 12 && hour < 17) {
            return SystemContext.AFTERNOON;
        } else if (hour >= 17 && hour < 21) {
            return SystemContext.EVENING;
        }
        return SystemContext.NIGHT;
    }

    /**
     * WEEKEND on Saturday and Sunday, WEEKDAY otherwise.
     */
    public static SystemContext getWeekTypeContext(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return (day == Calendar.SATURDAY || day == Calendar.SUNDAY) ? SystemContext.WEEKEND : SystemContext.WEEKDAY;
    }
}
