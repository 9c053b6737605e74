package com.samsung.android.bixby.assistanthome.parking.util;

import java.util.concurrent.TimeUnit;

/**
 * Timings of the parking notifications and the ways a saved reminder is shown.
 */
public final class ParkingConfig {
    /**
     * How long a parking notification stays up, and how long after a new-feature show the
     * introduction still counts as recent.
     */
    public static final long LONG_DELAY_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Least time between two feature introduction notifications.
     */
    public static final long DELAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Slack taken off a show time before a dismissal is judged against LONG_DELAY_MILLIS.
     */
    public static final long MIN_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10);

    /**
     * NOTI_NORMAL shows the latest reminder once, NOTI_PUNCH_OUT waits for the reminder just
     * saved by the capsule, CARD only reports that the core service is reachable.
     */
    public enum NotificationType {
        NOTI_NORMAL,
        NOTI_PUNCH_OUT,
        CARD
    }

    private ParkingConfig() {
    }
}
