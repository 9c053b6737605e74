/*
 * Holds public static final int identifiers for named boolean entries. They are inlined into
 * readers at compile time.
 */
package com.samsung.android.bixby.onboarding;

public final class BoolResources {
    /**
     * Values rise with alphabetical name order but are not contiguous, for example 2131034113 then
     * 2131034117, so no arithmetic between them is valid.
     */
    public static final int config_materialPreferenceIconSpaceReserved = 2131034113;
    public static final int sesl_action_bar_text_item_mode = 2131034117;
    public static final int sesl_config_closeDialogWhenTouchOutside = 2131034118;
    public static final int sesl_config_desktop_mode = 2131034119;
    public static final int sesl_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    public static final int sesl_seekbar_sliding_animation = 2131034121;
    public static final int support_collapsing_toolbar = 2131034122;
    public static final int use_modal_drawer = 2131034125;
    public static final int window_light_navigation_bar = 2131034126;
    public static final int window_light_status_bar = 2131034127;
}
