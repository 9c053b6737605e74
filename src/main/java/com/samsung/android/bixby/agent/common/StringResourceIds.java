/*
 * Holds named int values for the rest of the program to refer to, as public static final fields
 * with no methods. Most fields get their value at declaration, which makes them compile-time
 * constants that javac copies into each class that reads them. The rest are declared blank and
 * filled once in the static block at the end, so callers read those from this class at run time
 * and trigger its initialization on first access. Fields are grouped by name prefix, and the two
 * kinds of field are mixed within groups.
 */
package com.samsung.android.bixby.agent.common;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies the
 * implicit public one, and nothing here stops an instance from being made.
 */
public final class StringResourceIds {

    /**
     * A blank final with no initializer here; its value, 2131821058, is set in the static block.
     * Java requires every blank static final to be definitely assigned exactly once there, so
     * dropping its line from the block, or adding an initializer here while keeping that line, is
     * a compile error.
     */
    public static final int empty;

    /**
     * Every field with an initializer is a constant variable. A caller that reads unknown compiles
     * the literal 2131822123 into its own class file. If this number is changed, such callers keep
     * the old value until they are recompiled themselves.
     */
    public static final int unknown = 2131822123;
    public static final int not_set = 2131821201;
    public static final int not_assigned = 2131821198;

    /**
     * Both formatter fields are blank finals set in the static block. Because they are not
     * constant expressions, they cannot be used as case labels in a switch or as annotation
     * arguments, while an initialized field such as my_contacts can.
     */
    public static final int routine_formatter;
    public static final int scene_formatter;

    public static final int my_contacts = 2131821194;

    /**
     * These four system group values sit next to each other but are not in declaration order:
     * my_contacts is 2131822108 and family is 2131822106. No value can be worked out from its
     * place in the list, so each must be read from its own field.
     */
    public static final int system_group_my_contacts = 2131822108;
    public static final int system_group_family = 2131822106;
    public static final int system_group_friend = 2131822107;
    public static final int system_group_coworker = 2131822105;

    /**
     * The call values are likewise not sequential in declaration order. call_home is 2131820890,
     * call_work is 2131820894 and call_pager is 2131820893, so code must not compute one of them
     * by adding an offset to another.
     */
    public static final int call_home = 2131820890;
    public static final int call_work = 2131820894;
    public static final int call_pager = 2131820893;
    public static final int call_callback = 2131820887;
    public static final int call_fax_home = 2131820888;
    public static final int call_fax_work = 2131820889;
    public static final int call_mobile = 2131820891;
    public static final int call_other = 2131820892;

    /**
     * Both fields are plain constants, so callers get the literals inlined. Use the names as they
     * stand.
     */
    public static final int chan_mkt = 2131820905;
    public static final int chan_ntc = 2131820906;

    /**
     * The edgecase group is the largest run of related fields, and every field in it has an
     * initializer, so all are compile-time constants. Their numbers are scattered:
     * edgecase_general is 2131821032 and the next field, edgecase_is_drivemode, is 2131821037. A
     * new entry cannot be given the next number in line by counting down the list.
     */
    public static final int edgecase_general = 2131821032;
    public static final int edgecase_is_drivemode = 2131821037;
    public static final int edgecase_is_carmode = 2131821036;
    public static final int edgecase_videoplaying = 2131821050;
    public static final int edgecase_videorecording = 2131821051;
    public static final int edgecase_game_no_interruption = 2131821031;
    public static final int edgecase_kidsmode = 2131821039;
    public static final int edgecase_dex_mode = 2131821028;
    public static final int edgecase_guest = 2131821033;
    public static final int edgecase_media_recording = 2131821041;
    public static final int edgecase_media_recording_by_app = 2131821042;
    public static final int edgecase_powersaving_mode = 2131821045;
    public static final int edgecase_video_call = 2131821049;
    public static final int edgecase_xcover_key = 2131821052;
    public static final int edgecase_pinned = 2131821044;
    public static final int edgecase_setting = 2131821046;
    public static final int edgecase_top_key = 2131821048;
    public static final int edgecase_during_call = 2131821029;
    public static final int edgecase_data_saver = 2131821026;
    public static final int edgecase_data_saver_msg = 2131821027;
    public static final int edgecase_in_pocket_message_screen_off = 2131821034;
    public static final int edgecase_in_pocket_message_screen_off_by_side_key = 2131821035;
    public static final int edgecase_emergency_mode = 2131821030;
    public static final int edgecase_cant_use_bixby_in_ps = 2131821024;
    public static final int edgecase_cant_use_bixby_key_in_ps = 2131821025;
    public static final int edgecase_cant_send_message_in_this_input_field = 2131821023;
    public static final int edgecase_cant_send_message_in_this_app_or_page = 2131821022;
    public static final int edgecase_kiosk = 2131821040;
    /**
     * This field's prefix is spelled edgecse, unlike the rest of the group. It is referred to by
     * that exact name, so a search for the edgecase prefix does not find it.
     */
    public static final int edgecse_automatic_time_off = 2131821053;
    public static final int edgecase_kidshome = 2131821038;
    public static final int edgecase_sounddetect = 2131821047;
    public static final int edgecase_mirrorlink = 2131821043;

    public static final int contactsFavoritesLabel = 2131820950;

    /**
     * This one is blank and assigned in the static block, while the field below it,
     * common_ppmt_notice_channel_name, is an inlined constant. Two fields in the same pair can
     * therefore behave differently when this class changes without its callers being recompiled.
     */
    public static final int common_ppmt_marketing_channel_name;
    public static final int common_ppmt_notice_channel_name = 2131820935;

    /**
     * Separate one-field groups follow. All of them are constants with initializers.
     */
    public static final int app_name = 2131820587;

    public static final int emergency_contacts = 2131821057;

    public static final int service_type = 2131821553;

    public static final int status_bar_notification_info_overflow = 2131822091;

    public static final int expand_button_title = 2131821081;

    public static final int search_menu_title = 2131821548;

    public static final int dragndroplist_item_cannot_be_dragged = 2131821021;

    public static final int copy = 2131820960;

    public static final int preference_copied = 2131821529;

    /**
     * The abc_ run of fields holds only constants. abc_capital_off at 2131820551 and
     * abc_capital_on at 2131820552 happen to be adjacent numbers, but other groups show that
     * adjacency is not something to rely on.
     */
    public static final int abc_action_bar_home_description = 2131820545;

    public static final int abc_action_bar_up_description = 2131820546;

    public static final int abc_action_menu_overflow_description = 2131820547;

    public static final int abc_action_mode_done = 2131820548;

    public static final int abc_activity_chooser_view_see_all = 2131820549;

    public static final int abc_activitychooserview_choose_application = 2131820550;

    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;

    public static final int abc_menu_alt_shortcut_label = 2131820553;

    public static final int abc_menu_ctrl_shortcut_label = 2131820554;

    public static final int abc_menu_delete_shortcut_label = 2131820555;

    public static final int abc_menu_enter_shortcut_label = 2131820556;

    public static final int abc_menu_function_shortcut_label = 2131820557;

    public static final int abc_menu_meta_shortcut_label = 2131820558;

    public static final int abc_menu_shift_shortcut_label = 2131820559;

    public static final int abc_menu_space_shortcut_label = 2131820560;

    public static final int abc_menu_sym_shortcut_label = 2131820561;

    public static final int abc_prepend_shortcut_label = 2131820562;

    public static final int abc_search_hint = 2131820563;

    public static final int abc_searchview_description_clear = 2131820564;

    public static final int abc_searchview_description_query = 2131820565;

    public static final int abc_searchview_description_search = 2131820566;

    public static final int abc_searchview_description_submit = 2131820567;

    public static final int abc_searchview_description_voice = 2131820568;

    public static final int abc_shareactionprovider_share_with = 2131820569;

    public static final int abc_shareactionprovider_share_with_application = 2131820570;

    public static final int abc_toolbar_collapse_description = 2131820571;

    /**
     * The next four fields are all blank finals. Their values come from the static block, so
     * reading any of them from another class loads and initializes this class first.
     */
    public static final int bixby_doesnt_work_on_lockscreen_when_in_dexmode;

    public static final int bixby_closed_to_switch_to_dex;

    public static final int quick_command_name;

    public static final int quick_command_is_not_avialiable_in_samsung_dex;

    public static final int settings_dictation_title = 2131821748;

    public static final int common_review_updated_items = 2131820937;

    public static final int common_privacy_contents_updated = 2131820936;

    public static final int mic_mute = 2131821158;

    /**
     * All three are blank and set in the static block: tips_channel_name to 2131822112,
     * notif_channel_title to 2131821203 and ondevice_bixby_title to 2131821411.
     */
    public static final int tips_channel_name;
    public static final int notif_channel_title;
    public static final int ondevice_bixby_title;

    public static final int common_still_resetting_dialog_message;
    /**
     * This block mixes the two kinds of field. common_still_resetting_dialog_message above is
     * blank, while this field and the ones below it in the block are initialized constants.
     */
    public static final int common_withdrawn_under_14_years_dialog_message = 2131820949;
    public static final int common_signin_button_text = 2131820938;
    public static final int common_signin_button_text_long = 2131820939;
    public static final int common_google_play_services_updating_text = 2131820931;
    public static final int common_open_on_phone = 2131820933;
    public static final int common_google_play_services_unsupported_text = 2131820927;
    public static final int common_google_play_services_unknown_issue = 2131820926;
    public static final int common_google_play_services_notification_ticker = 2131820925;
    public static final int common_google_play_services_notification_channel_name = 2131820924;
    public static final int common_google_play_services_install_title = 2131820923;
    public static final int common_google_play_services_install_text = 2131820922;
    public static final int common_google_play_services_install_button = 2131820921;
    public static final int common_google_play_services_enable_title = 2131820920;
    public static final int common_google_play_services_enable_text = 2131820919;
    public static final int common_google_play_services_enable_button = 2131820918;
    public static final int common_google_play_services_update_title = 2131820930;
    public static final int common_google_play_services_update_text = 2131820929;
    public static final int common_google_play_services_update_button = 2131820928;
    public static final int common_google_play_services_wear_update_text = 2131820932;
    public static final int common_appupdate_mandatory_description = 2131820916;

    public static final int common_unlinked_device_dialog_message;
    public static final int common_unlock_phone_tnc = 2131820947;
    public static final int common_withdrawn_dialog_message;

    public static final int sdk_version = 2131821547;

    /**
     * Like every field in the class, these hold int values only. The class stores no text and no
     * other data, and any lookup of what these numbers refer to happens outside this class.
     */
    public static final int google_crash_reporting_api_key = 2131821102;
    public static final int google_api_key = 2131821100;
    public static final int google_app_id = 2131821101;
    public static final int google_storage_bucket = 2131821103;
    public static final int project_id = 2131821532;
    public static final int gcm_defaultSenderId = 2131821097;
    public static final int firebase_database_url = 2131821094;
    public static final int fcm_fallback_notification_channel_label = 2131821093;

    public static final int permission_read_public_settings_label = 2131821445;
    public static final int permission_read_public_settings_description = 2131821444;
    public static final int permission_denied_bloom_folded_usage_stats = 2131821428;
    public static final int permission_denied_bloom_folded_appear_on_top = 2131821425;
    public static final int permission_denied_bloom_folded_mic = 2131821427;
    public static final int permission_denied_bloom_folded_bluetooth = 2131821426;

    public static final int dictation_is_not_avialiable_in_samsung_dex = 2131821010;

    /**
     * The two wakeup_phrase fields and authorize_on_device_testing are blank finals. Their values,
     * 2131822170, 2131822171 and 2131820865, are assigned in the static block.
     */
    public static final int wakeup_phrase_bixby;
    public static final int wakeup_phrase_hibixby;
    public static final int authorize_on_device_testing;

    /**
     * Here too the kinds alternate. on_device_mode_turned_off is an inlined constant, and the
     * three settings_in_app_notification fields after it are set at class initialization.
     */
    public static final int on_device_mode_turned_off = 2131821212;
    public static final int settings_in_app_notification_useful_commands;
    public static final int settings_in_app_notification_channel_events;
    public static final int settings_in_app_notification_channel_new_features;

    public static final int settings_ondevice_and_offline_dictation_turned_off_deleted;
    public static final int settings_ondevice_turned_off_deleted;
    public static final int settings_offline_dictation_turned_off_deleted;

    public static final int coreservice_edgecase_edge_panel_open = 2131820966;
    public static final int app_name_samsung_kids = 2131820591;
    public static final int app_name_samsung_kids_jpn = 2131820592;
    /**
     * The two fields above this one are constants, and these two are blank. Code that needs all
     * four app_name_ values as switch labels can only use the first two.
     */
    public static final int app_name_samsung_connect;
    public static final int app_name_smart_things;

    public static final int notification_main_body = 2131821206;

    public static final int bixby_foreground_notification;

    public static final int on_device_pack_is_not_installed = 2131821213;

    /**
     * Each of the five parking-related fields is blank and set in the static block. The four
     * suggestion_ values run from 2131822093 to 2131822096, and they are assigned alphabetically,
     * not in the order they are declared here.
     */
    public static final int settings_parking_notification_channel_saved_location;
    public static final int suggestion_parking_notification_channel_group_name;
    public static final int suggestion_parking_notification_channel_home;
    public static final int suggestion_parking_notification_channel_work;
    public static final int suggestion_parking_notification_channel_other_locations;

    public static final int error_message_hc_network_error = 2131821067;
    public static final int error_message_hc_network_error_restoring = 2131821068;
    public static final int error_message_hc_network_error_still = 2131821069;
    public static final int error_message_hc_network_ready = 2131821070;
    public static final int error_message_hc_no_online = 2131821071;
    public static final int error_message_network_error = 2131821072;

    public static final int tips_notification_bixby;
    public static final int tips_notification_side_key_guide_title;
    public static final int tips_notification_side_key_guide_title_tablet;
    public static final int tips_notification_side_key_guide_description;

    public static final int onboarding_provision_appupdate_update_notification_title;

    /**
     * The sesl_ run consists only of constants with initializers. Their numbers do not follow the
     * declaration order either: the first field, sesl_action_bar_up_description, is 2131821558,
     * and sesl_action_bar_home_description further down is 2131821555.
     */
    public static final int sesl_action_bar_up_description = 2131821558;

    public static final int sesl_action_menu_overflow_description = 2131821561;

    public static final int sesl_action_menu_overflow_badge_description = 2131821559;

    public static final int sesl_action_mode_done = 2131821562;

    public static final int sesl_action_bar_home_description = 2131821555;

    public static final int sesl_action_bar_home_description_format = 2131821556;

    public static final int sesl_action_bar_home_subtitle_description_format = 2131821557;

    public static final int sesl_toolbar_collapse_description = 2131821598;

    public static final int sesl_more_item_label = 2131821580;

    public static final int sesl_searchview_description_search = 2131821588;

    public static final int sesl_searchview_description_query = 2131821587;

    public static final int sesl_searchview_description_clear = 2131821586;

    public static final int sesl_searchview_description_submit = 2131821589;

    public static final int sesl_searchview_description_voice = 2131821590;

    public static final int sesl_search_hint = 2131821584;

    public static final int sesl_search_menu_title = 2131821585;

    public static final int sesl_activity_chooser_view_see_all = 2131821563;

    public static final int sesl_activitychooserview_choose_application = 2131821564;

    public static final int sesl_shareactionprovider_share_with = 2131821591;

    public static final int sesl_shareactionprovider_share_with_application = 2131821592;

    public static final int sesl_switch_on = 2131821594;
    public static final int sesl_switch_off = 2131821593;

    public static final int sesl_text_style_medium = 2131821597;

    public static final int sesl_font_family_light = 2131821570;
    public static final int sesl_font_family_bold = 2131821569;
    public static final int sesl_font_family_medium = 2131821571;
    public static final int sesl_font_family_regular = 2131821572;

    public static final int sesl_capital_off = 2131821567;
    public static final int sesl_capital_on = 2131821568;

    public static final int sesl_index_assistant_text = 2131821574;

    public static final int sesl_index_scrollbar = 2131821575;

    public static final int sesl_index_section = 2131821576;

    public static final int sesl_index_selected = 2131821577;

    public static final int sesl_action_menu_overflow_badge_text_n = 2131821560;

    public static final int sesl_preferencecategory_added_title = 2131821583;

    public static final int sesl_switchbar_on_text = 2131821596;
    public static final int sesl_switchbar_off_text = 2131821595;

    public static final int share_content_header_text = 2131822079;
    public static final int share_content_bottom_text = 2131822078;

    public static final int summary_collapsed_preference_list = 2131822104;

    public static final int v7_preference_on = 2131822142;
    public static final int v7_preference_off = 2131822141;

    /**
     * The last two fields are constants whose numbers run backwards compared with their order:
     * drag_start is 2131821020 and drag_release is 2131821019.
     */
    public static final int dragndroplist_drag_start = 2131821020;

    public static final int dragndroplist_drag_release = 2131821019;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Assignments are listed alphabetically by field name, not in declaration order. Each line
        // stores a literal and reads no other field, so their order has no effect. A new blank
        // field needs its own line here, and it must not read another blank field before that
        // field has been assigned.
        app_name_samsung_connect = 2131820590;
        app_name_smart_things = 2131820593;
        authorize_on_device_testing = 2131820865;
        bixby_closed_to_switch_to_dex = 2131820870;
        bixby_doesnt_work_on_lockscreen_when_in_dexmode = 2131820871;
        bixby_foreground_notification = 2131820872;
        common_ppmt_marketing_channel_name = 2131820934;
        common_still_resetting_dialog_message = 2131820940;
        common_unlinked_device_dialog_message = 2131820946;
        common_withdrawn_dialog_message = 2131820948;
        empty = 2131821058;
        notif_channel_title = 2131821203;
        onboarding_provision_appupdate_update_notification_title = 2131821305;
        ondevice_bixby_title = 2131821411;
        quick_command_is_not_avialiable_in_samsung_dex = 2131821537;
        quick_command_name = 2131821539;
        routine_formatter = 2131821545;
        scene_formatter = 2131821546;
        settings_in_app_notification_channel_events = 2131821760;
        settings_in_app_notification_channel_new_features = 2131821761;
        settings_in_app_notification_useful_commands = 2131821762;
        settings_offline_dictation_turned_off_deleted = 2131821791;
        settings_ondevice_and_offline_dictation_turned_off_deleted = 2131821812;
        settings_ondevice_turned_off_deleted = 2131821828;
        settings_parking_notification_channel_saved_location = 2131821848;
        suggestion_parking_notification_channel_group_name = 2131822093;
        suggestion_parking_notification_channel_home = 2131822094;
        suggestion_parking_notification_channel_other_locations = 2131822095;
        suggestion_parking_notification_channel_work = 2131822096;
        tips_channel_name = 2131822112;
        tips_notification_bixby = 2131822113;
        tips_notification_side_key_guide_description = 2131822114;
        tips_notification_side_key_guide_title = 2131822115;
        tips_notification_side_key_guide_title_tablet = 2131822116;
        wakeup_phrase_bixby = 2131822170;
        // This is the last assignment. When the static block finishes, every blank final field
        // holds its value. Any code run during initialization that reads one of them earlier would
        // see 0.
        wakeup_phrase_hibixby = 2131822171;
    }
}
