package com.samsung.bixby.grounding.model.reminder;

/**
 * Specifies the time occasion.
 */
public enum TimeOccasion {
    /**
     * bedtime is used to set the reminder just before bed time. i.e. user wants
     * to be reminded just before sleep.
     */
    BedTime,

    /**
     * wakeUpTime is used to set the reminder just after bed time. i.e. user
     * wants to be reminded just after sleep.
     */
    WakeUpTime
}
