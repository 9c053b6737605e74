/*
 * Holds a flat table of named int constants and no behavior, so other code can refer to each
 * number by a name. Most fields are initialized with a literal, which makes them compile-time
 * constants that the Java compiler copies into every class that reads them. A smaller set is
 * declared without a value and filled in by the static block at the end, so those values exist
 * only once this class has been initialized. There are no methods and no mutable state: every
 * field is static and final, and each is set exactly once.
 */
package com.samsung.android.bixby.agent.commonui;

/**
 * Declared final, so no subclass can add entries or hide one of these fields. Only static fields
 * are declared, so nothing here depends on an instance.
 */
public final class CommonUiStringIds {
    /**
     * Because it has a literal initializer, this field and every field like it is a constant
     * variable. A class compiled against it stores the number itself, so changing a value here
     * reaches another class only when that class is recompiled. Fields of this kind may also
     * appear as switch case labels and annotation values.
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
     * This field is a blank final, as are the others declared without an initializer. The static
     * block below gives it its one value, and the compiler rejects the class if that assignment is
     * removed or made twice. Because it is not a constant expression, it cannot be used as a
     * switch case label or an annotation argument.
     */
    public static final int android_permissions_guide_dialog_button_cancel;
    public static final int android_permissions_guide_dialog_button_settings;
    /**
     * From here the fields have literal initializers again, so the list mixes the two kinds.
     * Whether a field is inlined depends only on whether its declaration carries an initializer,
     * not on where it sits in the list.
     */
    public static final int app_name = 2131820587;
    public static final int app_name_samsung_connect = 2131820590;
    public static final int app_name_samsung_kids = 2131820591;
    public static final int app_name_samsung_kids_jpn = 2131820592;
    public static final int app_name_smart_things = 2131820593;
    public static final int appbar_base_behavior = 2131820596;
    public static final int appbar_scrolling_view_behavior = 2131820597;
    public static final int authorize_on_device_testing = 2131820865;
    public static final int bixby_button_description = 2131820869;
    public static final int bixby_closed_to_switch_to_dex = 2131820870;
    public static final int bixby_doesnt_work_on_lockscreen_when_in_dexmode = 2131820871;
    public static final int bixby_foreground_notification = 2131820872;
    public static final int bixby_main_button_description = 2131820880;
    public static final int bixby_will_wait_for_you_answer = 2131820881;
    public static final int bottom_sheet_behavior = 2131820883;
    public static final int bottomsheet_action_expand_halfway = 2131820884;
    public static final int call_callback = 2131820887;
    public static final int call_fax_home = 2131820888;
    public static final int call_fax_work = 2131820889;
    public static final int call_home = 2131820890;
    public static final int call_mobile = 2131820891;
    public static final int call_other = 2131820892;
    public static final int call_pager = 2131820893;
    public static final int call_work = 2131820894;
    public static final int chan_mkt = 2131820905;
    public static final int chan_ntc = 2131820906;
    public static final int character_counter_content_description = 2131820908;
    public static final int character_counter_overflowed_content_description = 2131820909;
    public static final int character_counter_pattern = 2131820910;
    public static final int chip_text = 2131820911;
    public static final int clear_text_end_icon_content_description = 2131820913;
    public static final int common_appupdate_mandatory_description = 2131820916;
    public static final int common_google_play_services_enable_button = 2131820918;
    public static final int common_google_play_services_enable_text = 2131820919;
    public static final int common_google_play_services_enable_title = 2131820920;
    public static final int common_google_play_services_install_button = 2131820921;
    public static final int common_google_play_services_install_text = 2131820922;
    public static final int common_google_play_services_install_title = 2131820923;
    public static final int common_google_play_services_notification_channel_name = 2131820924;
    public static final int common_google_play_services_notification_ticker = 2131820925;
    public static final int common_google_play_services_unknown_issue = 2131820926;
    public static final int common_google_play_services_unsupported_text = 2131820927;
    public static final int common_google_play_services_update_button = 2131820928;
    public static final int common_google_play_services_update_text = 2131820929;
    public static final int common_google_play_services_update_title = 2131820930;
    public static final int common_google_play_services_updating_text = 2131820931;
    public static final int common_google_play_services_wear_update_text = 2131820932;
    public static final int common_open_on_phone = 2131820933;
    public static final int common_ppmt_marketing_channel_name = 2131820934;
    public static final int common_ppmt_notice_channel_name = 2131820935;
    public static final int common_privacy_contents_updated = 2131820936;
    public static final int common_review_updated_items = 2131820937;
    public static final int common_signin_button_text = 2131820938;
    public static final int common_signin_button_text_long = 2131820939;
    public static final int common_still_resetting_dialog_message = 2131820940;
    public static final int common_ui_collapsed = 2131820941;
    public static final int common_ui_expanded = 2131820942;
    public static final int common_ui_name = 2131820943;
    public static final int common_ui_view_less = 2131820944;
    public static final int common_ui_view_more = 2131820945;
    public static final int common_unlinked_device_dialog_message = 2131820946;
    public static final int common_unlock_phone_tnc = 2131820947;
    public static final int common_withdrawn_dialog_message = 2131820948;
    public static final int common_withdrawn_under_14_years_dialog_message = 2131820949;
    public static final int contactsFavoritesLabel = 2131820950;
    public static final int copy = 2131820960;
    public static final int coreservice_edgecase_edge_panel_open = 2131820966;
    public static final int dictation_is_not_avialiable_in_samsung_dex = 2131821010;
    public static final int discover_button_description = 2131821012;
    public static final int dragndroplist_drag_move = 2131821018;
    public static final int dragndroplist_drag_release = 2131821019;
    public static final int dragndroplist_drag_start = 2131821020;
    public static final int dragndroplist_item_cannot_be_dragged = 2131821021;
    public static final int edgecase_cant_send_message_in_this_app_or_page = 2131821022;
    public static final int edgecase_cant_send_message_in_this_input_field = 2131821023;
    public static final int edgecase_cant_use_bixby_in_ps = 2131821024;
    public static final int edgecase_cant_use_bixby_key_in_ps = 2131821025;
    public static final int edgecase_data_saver = 2131821026;
    public static final int edgecase_data_saver_msg = 2131821027;
    public static final int edgecase_dex_mode = 2131821028;
    public static final int edgecase_during_call = 2131821029;
    public static final int edgecase_emergency_mode = 2131821030;
    public static final int edgecase_game_no_interruption = 2131821031;
    public static final int edgecase_general = 2131821032;
    public static final int edgecase_guest = 2131821033;
    public static final int edgecase_in_pocket_message_screen_off = 2131821034;
    public static final int edgecase_in_pocket_message_screen_off_by_side_key = 2131821035;
    public static final int edgecase_is_carmode = 2131821036;
    public static final int edgecase_is_drivemode = 2131821037;
    public static final int edgecase_kidshome = 2131821038;
    public static final int edgecase_kidsmode = 2131821039;
    public static final int edgecase_kiosk = 2131821040;
    public static final int edgecase_media_recording = 2131821041;
    public static final int edgecase_media_recording_by_app = 2131821042;
    public static final int edgecase_mirrorlink = 2131821043;
    public static final int edgecase_pinned = 2131821044;
    public static final int edgecase_powersaving_mode = 2131821045;
    public static final int edgecase_setting = 2131821046;
    public static final int edgecase_sounddetect = 2131821047;
    public static final int edgecase_top_key = 2131821048;
    public static final int edgecase_video_call = 2131821049;
    public static final int edgecase_videoplaying = 2131821050;
    public static final int edgecase_videorecording = 2131821051;
    public static final int edgecase_xcover_key = 2131821052;
    public static final int edgecse_automatic_time_off = 2131821053;
    public static final int emergency_contacts = 2131821057;
    public static final int empty = 2131821058;
    public static final int error_icon_content_description = 2131821066;
    public static final int error_message_hc_network_error = 2131821067;
    public static final int error_message_hc_network_error_restoring = 2131821068;
    public static final int error_message_hc_network_error_still = 2131821069;
    public static final int error_message_hc_network_ready = 2131821070;
    public static final int error_message_hc_no_online = 2131821071;
    public static final int error_message_network_error = 2131821072;
    public static final int expand_button_title = 2131821081;
    public static final int exposed_dropdown_menu_content_description = 2131821082;
    public static final int fab_transformation_scrim_behavior = 2131821083;
    public static final int fab_transformation_sheet_behavior = 2131821084;
    public static final int fcm_fallback_notification_channel_label = 2131821093;
    public static final int firebase_database_url = 2131821094;
    public static final int gcm_defaultSenderId = 2131821097;
    public static final int google_api_key = 2131821100;
    public static final int google_app_id = 2131821101;
    public static final int google_crash_reporting_api_key = 2131821102;
    public static final int google_storage_bucket = 2131821103;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821109;
    public static final int icon_content_description = 2131821111;
    public static final int input_panel_main_page_button_description = 2131821114;
    public static final int item_view_role_description = 2131821117;
    public static final int keyboard_button_description = 2131821127;
    public static final int marketing_notification_enable_guide_message = 2131821134;
    public static final int material_clock_display_divider = 2131821135;
    public static final int material_clock_toggle_content_description = 2131821136;
    public static final int material_hour_selection = 2131821137;
    public static final int material_hour_suffix = 2131821138;
    public static final int material_minute_selection = 2131821139;
    public static final int material_minute_suffix = 2131821140;
    public static final int material_motion_easing_accelerated = 2131821141;
    public static final int material_motion_easing_decelerated = 2131821142;
    public static final int material_motion_easing_emphasized = 2131821143;
    public static final int material_motion_easing_linear = 2131821144;
    public static final int material_motion_easing_standard = 2131821145;
    public static final int material_slider_range_end = 2131821146;
    public static final int material_slider_range_start = 2131821147;
    public static final int material_timepicker_am = 2131821148;
    public static final int material_timepicker_clock_mode_description = 2131821149;
    public static final int material_timepicker_hour = 2131821150;
    public static final int material_timepicker_minute = 2131821151;
    public static final int material_timepicker_pm = 2131821152;
    public static final int material_timepicker_select_time = 2131821153;
    public static final int material_timepicker_text_input_mode_description = 2131821154;
    public static final int mic_button_description = 2131821156;
    public static final int mic_button_element_type = 2131821157;
    public static final int mic_mute = 2131821158;
    public static final int mtrl_badge_numberless_content_description = 2131821159;
    public static final int mtrl_chip_close_icon_content_description = 2131821160;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821161;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821162;
    public static final int mtrl_picker_a11y_next_month = 2131821163;
    public static final int mtrl_picker_a11y_prev_month = 2131821164;
    public static final int mtrl_picker_announce_current_selection = 2131821165;
    public static final int mtrl_picker_cancel = 2131821166;
    public static final int mtrl_picker_confirm = 2131821167;
    public static final int mtrl_picker_date_header_selected = 2131821168;
    public static final int mtrl_picker_date_header_title = 2131821169;
    public static final int mtrl_picker_date_header_unselected = 2131821170;
    public static final int mtrl_picker_day_of_week_column_header = 2131821171;
    public static final int mtrl_picker_invalid_format = 2131821172;
    public static final int mtrl_picker_invalid_format_example = 2131821173;
    public static final int mtrl_picker_invalid_format_use = 2131821174;
    public static final int mtrl_picker_invalid_range = 2131821175;
    public static final int mtrl_picker_navigate_to_year_description = 2131821176;
    public static final int mtrl_picker_out_of_range = 2131821177;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821178;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821179;
    public static final int mtrl_picker_range_header_selected = 2131821180;
    public static final int mtrl_picker_range_header_title = 2131821181;
    public static final int mtrl_picker_range_header_unselected = 2131821182;
    public static final int mtrl_picker_save = 2131821183;
    public static final int mtrl_picker_text_input_date_hint = 2131821184;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821185;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821186;
    public static final int mtrl_picker_text_input_day_abbr = 2131821187;
    public static final int mtrl_picker_text_input_month_abbr = 2131821188;
    public static final int mtrl_picker_text_input_year_abbr = 2131821189;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821190;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821191;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821192;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821193;
    public static final int my_contacts = 2131821194;
    public static final int not_assigned = 2131821198;
    public static final int not_set = 2131821201;
    public static final int notif_channel_title = 2131821203;
    public static final int notification_main_body = 2131821206;
    public static final int on_device_mode_turned_off = 2131821212;
    public static final int on_device_pack_is_not_installed = 2131821213;
    public static final int onboarding_provision_appupdate_update_notification_title = 2131821305;
    public static final int ondevice_bixby_title = 2131821411;
    public static final int password_toggle_content_description = 2131821414;
    public static final int path_password_eye = 2131821415;
    public static final int path_password_eye_mask_strike_through = 2131821416;
    public static final int path_password_eye_mask_visible = 2131821417;
    public static final int path_password_strike_through = 2131821418;
    public static final int permission_denied_bloom_folded_appear_on_top = 2131821425;
    public static final int permission_denied_bloom_folded_bluetooth = 2131821426;
    public static final int permission_denied_bloom_folded_mic = 2131821427;
    public static final int permission_denied_bloom_folded_usage_stats = 2131821428;
    /**
     * These eleven permission_group fields are blank finals. The static block sets them to
     * 2131821429 through 2131821439 in declaration order, one apart. That run starts right after
     * permission_denied_bloom_folded_usage_stats at 2131821428 and ends before
     * permission_read_public_settings_description at 2131821444.
     */
    public static final int permission_group_calendar;
    public static final int permission_group_call_logs;
    public static final int permission_group_camera;
    public static final int permission_group_contacts;
    public static final int permission_group_location;
    public static final int permission_group_microphone;
    public static final int permission_group_nearby_devices;
    public static final int permission_group_phone;
    public static final int permission_group_sensors;
    public static final int permission_group_sms;
    public static final int permission_group_storage;
    public static final int permission_read_public_settings_description = 2131821444;
    public static final int permission_read_public_settings_label = 2131821445;
    public static final int preference_copied = 2131821529;
    public static final int project_id = 2131821532;
    public static final int quick_command_is_not_avialiable_in_samsung_dex = 2131821537;
    public static final int quick_command_name = 2131821539;
    public static final int routine_formatter = 2131821545;
    public static final int scene_formatter = 2131821546;
    public static final int sdk_version = 2131821547;
    public static final int search_menu_title = 2131821548;
    public static final int service_type = 2131821553;
    public static final int sesl_action_bar_home_description = 2131821555;
    public static final int sesl_action_bar_home_description_format = 2131821556;
    public static final int sesl_action_bar_home_subtitle_description_format = 2131821557;
    public static final int sesl_action_bar_up_description = 2131821558;
    public static final int sesl_action_menu_overflow_badge_description = 2131821559;
    public static final int sesl_action_menu_overflow_badge_text_n = 2131821560;
    public static final int sesl_action_menu_overflow_description = 2131821561;
    public static final int sesl_action_mode_done = 2131821562;
    public static final int sesl_activity_chooser_view_see_all = 2131821563;
    public static final int sesl_activitychooserview_choose_application = 2131821564;
    public static final int sesl_blur_header_behavior = 2131821565;
    public static final int sesl_blur_scroll1ing_behavior = 2131821566;
    public static final int sesl_capital_off = 2131821567;
    public static final int sesl_capital_on = 2131821568;
    public static final int sesl_font_family_bold = 2131821569;
    public static final int sesl_font_family_light = 2131821570;
    public static final int sesl_font_family_medium = 2131821571;
    public static final int sesl_font_family_regular = 2131821572;
    public static final int sesl_immersive_scrolling_behavior = 2131821573;
    public static final int sesl_index_assistant_text = 2131821574;
    public static final int sesl_index_scrollbar = 2131821575;
    public static final int sesl_index_section = 2131821576;
    public static final int sesl_index_selected = 2131821577;
    public static final int sesl_material_badge_description = 2131821578;
    public static final int sesl_material_overflow_badge_text_n = 2131821579;
    public static final int sesl_more_item_label = 2131821580;
    public static final int sesl_preferencecategory_added_title = 2131821583;
    public static final int sesl_search_hint = 2131821584;
    public static final int sesl_search_menu_title = 2131821585;
    public static final int sesl_searchview_description_clear = 2131821586;
    public static final int sesl_searchview_description_query = 2131821587;
    public static final int sesl_searchview_description_search = 2131821588;
    public static final int sesl_searchview_description_submit = 2131821589;
    public static final int sesl_searchview_description_voice = 2131821590;
    public static final int sesl_shareactionprovider_share_with = 2131821591;
    public static final int sesl_shareactionprovider_share_with_application = 2131821592;
    public static final int sesl_switch_off = 2131821593;
    public static final int sesl_switch_on = 2131821594;
    public static final int sesl_switchbar_off_text = 2131821595;
    public static final int sesl_switchbar_on_text = 2131821596;
    public static final int sesl_text_style_medium = 2131821597;
    public static final int sesl_toolbar_collapse_description = 2131821598;
    public static final int settings_accessibility_dialog_button_allow = 2131821647;
    public static final int settings_accessibility_dialog_button_deny = 2131821648;
    public static final int settings_accessibility_dialog_title = 2131821649;
    public static final int settings_accessibility_service_action_perform_description = 2131821650;
    public static final int settings_accessibility_service_action_perform_title = 2131821651;
    public static final int settings_accessibility_service_screen_control_description = 2131821652;
    public static final int settings_accessibility_service_screen_control_title = 2131821653;
    public static final int settings_accessibility_service_warning_description = 2131821654;
    public static final int settings_bixby_voice = 2131821690;
    public static final int settings_dictation_title = 2131821748;
    public static final int settings_in_app_notification_channel_events = 2131821760;
    public static final int settings_in_app_notification_channel_new_features = 2131821761;
    public static final int settings_in_app_notification_useful_commands = 2131821762;
    public static final int settings_offline_dictation_turned_off_deleted = 2131821791;
    public static final int settings_ondevice_and_offline_dictation_turned_off_deleted = 2131821812;
    public static final int settings_ondevice_turned_off_deleted = 2131821828;
    public static final int settings_parking_notification_channel_saved_location = 2131821848;
    public static final int share_content_bottom_text = 2131822078;
    public static final int share_content_header_text = 2131822079;
    public static final int status_bar_notification_info_overflow = 2131822091;
    public static final int suggestion_parking_notification_channel_group_name = 2131822093;
    public static final int suggestion_parking_notification_channel_home = 2131822094;
    public static final int suggestion_parking_notification_channel_other_locations = 2131822095;
    public static final int suggestion_parking_notification_channel_work = 2131822096;
    public static final int summary_collapsed_preference_list = 2131822104;
    public static final int system_group_coworker = 2131822105;
    public static final int system_group_family = 2131822106;
    public static final int system_group_friend = 2131822107;
    public static final int system_group_my_contacts = 2131822108;
    public static final int talking_with_cp_description = 2131822110;
    public static final int tips_channel_name = 2131822112;
    public static final int tips_notification_bixby = 2131822113;
    public static final int tips_notification_side_key_guide_description = 2131822114;
    public static final int tips_notification_side_key_guide_title = 2131822115;
    public static final int tips_notification_side_key_guide_title_tablet = 2131822116;
    public static final int unknown = 2131822123;
    public static final int v7_preference_off = 2131822141;
    public static final int v7_preference_on = 2131822142;
    /**
     * The wake_up fields mix the two kinds. wake_up_hibixby_say_ps through
     * wake_up_registration_error_low_speak are blank finals set to 2131822145 through 2131822150
     * in the static block. The literal wake_up_registration_error_message then continues at
     * 2131822151.
     */
    public static final int wake_up_hibixby_say_ps;
    public static final int wake_up_quotation;
    public static final int wake_up_registration_error_clipping;
    public static final int wake_up_registration_error_cm_clipping;
    public static final int wake_up_registration_error_early_speak;
    public static final int wake_up_registration_error_low_speak;
    public static final int wake_up_registration_error_message = 2131822151;
    public static final int wake_up_registration_error_message_cm_description_03 = 2131822152;
    public static final int wake_up_registration_error_message_description_01 = 2131822153;
    public static final int wake_up_registration_error_message_description_02 = 2131822154;
    public static final int wake_up_registration_error_message_description_03 = 2131822155;
    public static final int wake_up_registration_error_message_replay = 2131822156;
    /**
     * These two blank finals sit between literals. The static block sets them to 2131822157 and
     * 2131822158, which fills the gap between wake_up_registration_error_message_replay at
     * 2131822156 and wake_up_registration_error_tablet_message_cm_description_03 at 2131822159.
     */
    public static final int wake_up_registration_error_noisy_place;
    public static final int wake_up_registration_error_result_fail;
    public static final int wake_up_registration_error_tablet_message_cm_description_03 = 2131822159;
    public static final int wake_up_registration_error_tablet_message_description_03 = 2131822160;
    public static final int wake_up_registration_hi_bixby = 2131822161;
    /**
     * wake_up_registration_say and the seven blank finals after it take 2131822162 through
     * 2131822169 in the static block. That run starts right after wake_up_registration_hi_bixby at
     * 2131822161, and the literal wakeup_phrase_bixby follows at 2131822170.
     */
    public static final int wake_up_registration_say;
    public static final int wake_up_registration_tablet_error_clipping;
    public static final int wake_up_registration_tablet_error_cm_clipping;
    public static final int wake_up_registration_va_description_01;
    public static final int wake_up_registration_va_description_02;
    public static final int wake_up_registration_va_description_03;
    public static final int wake_up_registration_va_description_04;
    public static final int wake_up_registration_va_description_05;
    /**
     * The last two fields are literals again, so they are inlined into the classes that read them
     * and are not touched by the static block.
     */
    public static final int wakeup_phrase_bixby = 2131822170;
    public static final int wakeup_phrase_hibixby = 2131822171;

    // Assigned at class initialization, so callers read them at run time instead of inlining
    static {
        // This field gets 2131820576, between abc_toolbar_collapse_description (2131820571) and
        // app_name (2131820587) above. Values set here therefore share one numeric sequence with
        // the inline ones. A number picked for a new entry can clash with either list, so both
        // lists have to be checked.
        android_permissions_guide_dialog_button_cancel = 2131820576;
        android_permissions_guide_dialog_button_settings = 2131820577;
        // The order of lines inside this block does not matter, because no assignment reads
        // another field. The only rule is that each blank final declared above receives exactly
        // one value here.
        permission_group_calendar = 2131821429;
        permission_group_call_logs = 2131821430;
        permission_group_camera = 2131821431;
        permission_group_contacts = 2131821432;
        permission_group_location = 2131821433;
        permission_group_microphone = 2131821434;
        permission_group_nearby_devices = 2131821435;
        permission_group_phone = 2131821436;
        permission_group_sensors = 2131821437;
        permission_group_sms = 2131821438;
        permission_group_storage = 2131821439;
        // A read of one of these fields from another class starts initialization of this class
        // first. This block has therefore run before such a read returns its value, and callers
        // see these numbers without any setup call of their own.
        wake_up_hibixby_say_ps = 2131822145;
        wake_up_quotation = 2131822146;
        wake_up_registration_error_clipping = 2131822147;
        wake_up_registration_error_cm_clipping = 2131822148;
        wake_up_registration_error_early_speak = 2131822149;
        wake_up_registration_error_low_speak = 2131822150;
        wake_up_registration_error_noisy_place = 2131822157;
        wake_up_registration_error_result_fail = 2131822158;
        wake_up_registration_say = 2131822162;
        wake_up_registration_tablet_error_clipping = 2131822163;
        wake_up_registration_tablet_error_cm_clipping = 2131822164;
        wake_up_registration_va_description_01 = 2131822165;
        wake_up_registration_va_description_02 = 2131822166;
        wake_up_registration_va_description_03 = 2131822167;
        wake_up_registration_va_description_04 = 2131822168;
        // This is the last assignment. A new blank final added to the declarations needs its own
        // line in this block, or the class stops compiling. If one of these fields gets an
        // initializer in its declaration and its line here is removed, it becomes an inlined
        // constant, and classes compiled against it keep the old number until they are recompiled.
        wake_up_registration_va_description_05 = 2131822169;
    }
}
