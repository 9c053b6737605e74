package com.samsung.android.bixby.agent.conversationhint.util;

/**
 * The day of the week a moment falls on, in the device's time zone (see ScheduleUtil.dayGroup).
 */
public enum DayGroup {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
