package com.samsung.bixby.grounding.model.reminder;

/**
 *
 * Named place
 */
public enum NamedPlace {
    /**
     * <p>
     * Here is used when phone user wants to transition over a particular
     * latitude/longitude region and the user is at the start location. i.e Local
     * language includes Here in it.
     * </p>
     */
    here,

    /**
     * <p>
     * Home is used when phone user wants to transition over home location and
     * the user is at the start location.
     * </p>
     */
    home,

    /**
     * <p>
     * Work is used when phone user wants to transition over work location and
     * the user is at the start location.
     * </p>
     */
    work
}
