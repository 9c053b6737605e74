/*
 * Holds fixed integer identifiers for XML entries; most use constant initializers, while one is
 * set during class initialization.
 */
package com.samsung.android.bixby.agent;

public final class Xml {
    public static final int accessory_services = 2132017152;
    public static final int bixby_debug_preferences;
    public static final int file_paths = 2132017156;
    public static final int screen_data_accessibility_service = 2132017160;
    public static final int standalone_badge = 2132017180;
    public static final int standalone_badge_gravity_bottom_end = 2132017181;
    public static final int standalone_badge_gravity_bottom_start = 2132017182;
    public static final int standalone_badge_gravity_top_start = 2132017183;
    public static final int standalone_badge_offset = 2132017184;

    static {
        // Unlike the inline constants above, this value is read from the field at runtime rather
        // than copied into callers at compile time.
        bixby_debug_preferences = 2132017153;
    }
}
