package com.samsung.android.sdk.smp.constants;

import java.util.EnumSet;

/**
 * Defines display status.
 */
public enum DisplayStatus {
    INCOMP_RESOURCE,
    INCOMP_GET_STATUS_API,
    INCOMP_DISPLAY,
    /**
     * Display status indicating it is displayed
     */
    DISPLAYED,
    /**
     * Display status indicating it is gone
     */
    GONE,
    /**
     * Display status indicating displaying fail
     */
    FAILED,
    /**
     * Display status indicating displaying is canceled
     */
    CANCELED;

    /**
     * Finds a display status from its name.
     *
     * @param name the name of the wanted display status
     * @return the matching display status with the name, {@code null} if no match
     */
    public static DisplayStatus fromName(String name) {
        // Exact, case-sensitive match on the constant name, so "displayed" or null returns null.
        // Renaming a constant breaks lookups by its old name.
        for (DisplayStatus status : EnumSet.allOf(DisplayStatus.class)) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return null;
    }
}
