/*
 * Holds named int values in one final class with no methods. Fields appear in case-sensitive name
 * order, and the values climb along that order. The abc_ entries fill 2131820545 through
 * 2131820571 without a break, while later groups have gaps. Two fields, chan_mkt and chan_ntc, are
 * blank finals set in the static initializer; the rest are compile-time constants.
 */
package com.samsung.android.sdk.smp;

public final class StringResIds {
    /**
     * Java copies inline constant values into each class that reads them, so a changed number here
     * does not reach callers until they are recompiled.
     */
    public final static int abc_action_bar_home_description = 2131820545;
    public final static int abc_action_bar_up_description = 2131820546;
    public final static int abc_action_menu_overflow_description = 2131820547;
    public final static int abc_action_mode_done = 2131820548;
    public final static int abc_activity_chooser_view_see_all = 2131820549;
    public final static int abc_activitychooserview_choose_application = 2131820550;
    public final static int abc_capital_off = 2131820551;
    public final static int abc_capital_on = 2131820552;
    public final static int abc_menu_alt_shortcut_label = 2131820553;
    public final static int abc_menu_ctrl_shortcut_label = 2131820554;
    public final static int abc_menu_delete_shortcut_label = 2131820555;
    public final static int abc_menu_enter_shortcut_label = 2131820556;
    public final static int abc_menu_function_shortcut_label = 2131820557;
    public final static int abc_menu_meta_shortcut_label = 2131820558;
    public final static int abc_menu_shift_shortcut_label = 2131820559;
    public final static int abc_menu_space_shortcut_label = 2131820560;
    public final static int abc_menu_sym_shortcut_label = 2131820561;
    public final static int abc_prepend_shortcut_label = 2131820562;
    public final static int abc_search_hint = 2131820563;
    public final static int abc_searchview_description_clear = 2131820564;
    public final static int abc_searchview_description_query = 2131820565;
    public final static int abc_searchview_description_search = 2131820566;
    public final static int abc_searchview_description_submit = 2131820567;
    public final static int abc_searchview_description_voice = 2131820568;
    public final static int abc_shareactionprovider_share_with = 2131820569;
    public final static int abc_shareactionprovider_share_with_application = 2131820570;
    public final static int abc_toolbar_collapse_description = 2131820571;

    /**
     * chan_mkt and chan_ntc have no initializer, so Java requires the static block to assign each
     * of them exactly once. They are not constant expressions, so they cannot be switch case
     * labels.
     */
    public final static int chan_mkt;
    public final static int chan_ntc;
    /**
     * The fifteen common_google_play_services entries hold consecutive values from 2131820918 to
     * 2131820932, and common_open_on_phone takes the next value, 2131820933.
     */
    public final static int common_google_play_services_enable_button = 2131820918;
    public final static int common_google_play_services_enable_text = 2131820919;
    public final static int common_google_play_services_enable_title = 2131820920;
    public final static int common_google_play_services_install_button = 2131820921;
    public final static int common_google_play_services_install_text = 2131820922;
    public final static int common_google_play_services_install_title = 2131820923;
    public final static int common_google_play_services_notification_channel_name = 2131820924;
    public final static int common_google_play_services_notification_ticker = 2131820925;
    public final static int common_google_play_services_unknown_issue = 2131820926;
    public final static int common_google_play_services_unsupported_text = 2131820927;
    public final static int common_google_play_services_update_button = 2131820928;
    public final static int common_google_play_services_update_text = 2131820929;
    public final static int common_google_play_services_update_title = 2131820930;
    public final static int common_google_play_services_updating_text = 2131820931;
    public final static int common_google_play_services_wear_update_text = 2131820932;
    public final static int common_open_on_phone = 2131820933;


    /**
     * The values jump here from 2131820933 to 2131820938, so an id cannot be found by adding an
     * offset to the one before it.
     */
    public final static int common_signin_button_text = 2131820938;
    public final static int common_signin_button_text_long = 2131820939;
    public final static int copy = 2131820960;
    public final static int expand_button_title = 2131821081;

    public final static int fcm_fallback_notification_channel_label = 2131821093;
    public final static int not_set = 2131821201;
    public final static int preference_copied = 2131821529;
    public final static int search_menu_title = 2131821548;
    public final static int status_bar_notification_info_overflow = 2131822091;
    public final static int summary_collapsed_preference_list = 2131822104;
    /**
     * v7_preference_off comes before v7_preference_on in name order and holds the lower value:
     * 2131822141 against 2131822142.
     */
    public final static int v7_preference_off = 2131822141;
    public final static int v7_preference_on = 2131822142;

    static {
        // This block runs once, when the class is first initialized. Both assignments are
        // literals, so their order inside the block does not matter.
        chan_mkt = 2131820905;
        chan_ntc = 2131820906;
    }
}
