/*
 * Maps menu names to fixed integer identifiers held as static constants.
 */
package com.samsung.android.bixby.agent;

public final class Menu {
    public static final int actionbar_actions;
    public static final int appbarmenu_debugendpointactivity;
    public static final int nv_dummy_overflow_menu_icon = 2131558411;

    static {
        // Assigning these in the static block keeps them from being inlined into callers.
        actionbar_actions = 2131558400;
        appbarmenu_debugendpointactivity = 2131558401;
    }
}
