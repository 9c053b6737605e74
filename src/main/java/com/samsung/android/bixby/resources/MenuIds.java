/*
 * Holds two int compile-time constants, 2131558411 and 2131558414, three apart.
 */
package com.samsung.android.bixby.resources;

public final class MenuIds {
    public static final int nv_dummy_overflow_menu_icon = 2131558411;
    public static final int settings_about_bixby_more_menu = 2131558414;
}
