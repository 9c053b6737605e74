/*
 * Maps menu resource names to int IDs from 2131558400 to 2131558413, one value per field with none
 * skipped, ascending in declaration order. Ten are blank finals assigned in the static block, and
 * the other four are inline constants.
 */
package com.samsung.android.bixby.assistanthome;

public final class AssistantHomeMenuRes {
    public static final int actionbar_actions = 2131558400;
    public static final int appbarmenu_debugendpointactivity = 2131558401;
    public static final int assi_home_report;
    public static final int assi_home_search_more_menu;
    public static final int assistanthome_capsule_detail_menu;
    public static final int assistanthome_main_menu;
    public static final int assistanthome_main_menu_extension;
    public static final int assistanthome_main_menu_translation_extension = 2131558407;
    public static final int assistanthome_promotion_detail_menu;
    public static final int assistanthome_quickcommand_menu;
    public static final int history_more_menu;
    public static final int nv_dummy_overflow_menu_icon = 2131558411;
    public static final int promotion_coupon_more_menu;
    public static final int quick_command_more_menu;

    static {
        // The assignments interleave with the constants:
        // assistanthome_main_menu_translation_extension keeps 2131558407 between
        // assistanthome_main_menu_extension at 2131558406 and assistanthome_promotion_detail_menu
        // at 2131558408, so any new ID has to avoid every number in the range.
        assi_home_report = 2131558402;
        assi_home_search_more_menu = 2131558403;
        assistanthome_capsule_detail_menu = 2131558404;
        assistanthome_main_menu = 2131558405;
        assistanthome_main_menu_extension = 2131558406;
        assistanthome_promotion_detail_menu = 2131558408;
        assistanthome_quickcommand_menu = 2131558409;
        history_more_menu = 2131558410;
        promotion_coupon_more_menu = 2131558412;
        quick_command_more_menu = 2131558413;
    }
}
