package com.samsung.bixby.grounding.model.reminder;

/**
 *
 * PlaceRepeatTime is used to identify the periods within which the alarm should
 * repeat
 */
public enum PlaceRepeatTime {
    /**
     * <p>
     * AnyTime is used when the reminder should be triggered regardless of any
     * time info.
     * </p>
     */
    AnyTime,

    /**
     * <p>
     * Morning is used when the reminder should be triggered if it falls under
     * morning. Ex "Remind me when i reach home every morning"
     * </p>
     */
    Morning,

    /**
     * Afternoon is used when the reminder should be triggered if it falls under
     * afternoon.
     * <p>
     * Ex "Remind me when i reach home every afternoon"
     * </p>
     */
    Afternoon,

    /**
     * Evening is used when the reminder should be triggered if it falls under
     * Evening.
     * <p>
     * Ex "Remind me when i reach home every evening"
     * </p>
     */
    Evening,

    /**
     * Night is used when the reminder should be triggered if it falls under
     * night.
     * <p>
     * Ex "Remind me when i reach home every night"
     * </p>
     */
    Night
}
