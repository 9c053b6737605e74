package com.samsung.bixby.grounding.model.reminder;

/**
 *
 * Occasion is used to identify the location occasion on where to trigger the
 * alarm.
 */
public enum PlaceOccasion {
    /**
     * <p>
     * Arrive is used to set the reminder when the phone reaches a specific set
     * location i.e. a specific latitude/longitude value.
     * </p>
     */
    Arrive,

    /**
     * <p>
     * Depart is used to set the reminder when the phone departs a specific set
     * location i.e. a specific latitude/longitude value.
     * </p>
     */
    Depart,
}
