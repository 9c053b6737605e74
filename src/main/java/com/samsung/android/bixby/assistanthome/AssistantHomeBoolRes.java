/*
 * Maps boolean resource names to int IDs from 2131034112 to 2131034127; the fields hold resource
 * IDs only, not the boolean values themselves. One field is set in the static block and the rest
 * are inline constants.
 */
package com.samsung.android.bixby.assistanthome;

public final class AssistantHomeBoolRes {
    public static final int assi_home_discovery_collapsed;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034113;
    public static final int sesl_action_bar_text_item_mode = 2131034117;
    public static final int sesl_config_closeDialogWhenTouchOutside = 2131034118;
    public static final int sesl_config_desktop_mode = 2131034119;
    public static final int sesl_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    public static final int sesl_seekbar_sliding_animation = 2131034121;
    public static final int use_light_navigation_bar = 2131034123;
    public static final int use_light_status_bar = 2131034124;
    public static final int use_modal_drawer = 2131034125;
    public static final int window_light_navigation_bar = 2131034126;
    public static final int window_light_status_bar = 2131034127;

    static {
        // 2131034112 is the lowest ID in the class, one below
        // config_materialPreferenceIconSpaceReserved at 2131034113.
        assi_home_discovery_collapsed = 2131034112;
    }
}
