package com.samsung.bixby.grounding.model.reminder;

/*
 * Specifies the period within which the alarm should repeat.
 */
public enum TimeRepeatPeriod {
    /**
     * EveryMinute is used to set the repeat reminder for every minute
     */
    EveryMinute,

    /**
     * EveryHour is used to set the repeat reminder for every hour.
     */
    EveryHour,

    /**
     * EveryDay is used to set repeat reminder for every day.
     *
     */
    EveryDay,

    /**
     * EveryMonth is used to set repeat reminder for every month.
     *
     */
    EveryMonth,

    /**
     * EveryWeek is used to set the repeat reminder for every week.
     */
    EveryWeek,

    /**
     * EveryYear is used to set repeat reminder for every year.
     */
    EveryYear,

    /**
     * EveryTime is used to set the repeat reminder every time the context gets
     * triggered.
     */
    EveryTime
}
