/*
 * Defines shared millisecond durations: the base units come from TimeUnit and the rest are long
 * multiples of them, for example FIVE_DAYS_IN_MILLIS = 5 × 86,400,000 = 432,000,000.
 */
package com.samsung.android.sdk.smp.constants;

import java.util.concurrent.TimeUnit;

/**
 * Constants for defining time intervals across SMP.
 */
public class TimeIntervals {

    public static final long SECOND_IN_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public static final long MINUTE_IN_MILLIS = TimeUnit.MINUTES.toMillis(1);

    public static final long HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static final long DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);

    public static final long FIVE_DAYS_IN_MILLIS = 5 * DAY_IN_MILLIS;

    public static final long THREE_MINUTES_IN_MILLIS = 3 * MINUTE_IN_MILLIS;

    public static final long THIRTY_MINUTES_IN_MILLIS = 30 * MINUTE_IN_MILLIS;

    public static final long THREE_MINUTES_TIMEOUT_MILLIS = 3 * MINUTE_IN_MILLIS;

    public static final long TWENTY_MINUTES_IN_MILLIS = 20 * MINUTE_IN_MILLIS;

    public static final long ONE_HOUR_TIMEOUT_MILLIS = HOUR_IN_MILLIS;

    /**
     * 24 × 3,600,000 gives 86,400,000, the same value as DAY_IN_MILLIS; several names here share
     * one value, such as the two three-minute constants and the three one-hour constants.
     */
    public static final long TWENTY_FOUR_HOURS_IN_MILLIS = 24 * ONE_HOUR_TIMEOUT_MILLIS;

    public static final long ONE_HOUR_INTERVAL_MILLIS = ONE_HOUR_TIMEOUT_MILLIS;

    public static final long FIVE_MINUTES_IN_MILLIS = 5 * MINUTE_IN_MILLIS;

}
