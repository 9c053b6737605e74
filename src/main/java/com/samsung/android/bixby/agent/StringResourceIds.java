/*
 * Maps a fixed set of names to distinct int ids through public static final int fields, with no
 * methods and no mutable state. Some fields get their value in the declaration, which makes them
 * compile-time constants that javac copies into every class that reads them. The rest are blank
 * finals that the static block at the end fills in when the class is initialized. Across the whole
 * list the values rise strictly as the names go in character order, so a name's position tells
 * where its id falls.
 */
package com.samsung.android.bixby.agent;

/**
 * Declared final but with no explicit constructor, so Java still supplies a public no-argument
 * constructor; an instance would carry no state, and every use goes through the static fields. A
 * new field fits the pattern only if its value keeps the ascending order against its alphabetical
 * neighbours and differs from every other value; the compiler checks neither rule.
 */
public final class StringResourceIds {
    /**
     * Blank final: the declaration has no initializer, so Java's definite-assignment rule demands
     * exactly one assignment in the static block, here 2131820544. Deleting that assignment or
     * adding a second one is a compile error. Because the value is not a constant expression,
     * other classes read it at run time, the first such read triggers class initialization, and
     * the field cannot serve as a switch case label.
     */
    public static final int ab_test_sxp;

    /**
     * A literal initializer makes this a constant variable: javac inlines 2131820545 into each
     * using class, reading it does not run the static block, and it can be a case label. Changing
     * the literal leaves the old number in any compiled class that is not rebuilt. The abc_ fields
     * from here to abc_toolbar_collapse_description take every value from 2131820545 to 2131820571
     * with no gap, 27 names for 27 values, all literal-initialized.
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
     * Blank final assigned 2131820575; after abc_toolbar_collapse_description at 2131820571, no
     * field holds 2131820572 to 2131820574, so ids are ordered but not dense, and neighbour + 1 is
     * not a safe way to reach the next field.
     */
    public static final int alert_message_for_sqe_auto_test;

    public static final int android_permissions_guide_dialog_button_cancel = 2131820576;

    public static final int android_permissions_guide_dialog_button_settings = 2131820577;

    /**
     * Value 2131820587 follows 2131820577 with nine values between them held by no field here.
     */
    public static final int app_name = 2131820587;

    public static final int app_name_samsung_connect = 2131820590;

    /**
     * This field and the next are blank finals set to 2131820591 and 2131820592, sitting between
     * literal-initialized neighbours at 2131820590 and 2131820593. A switch over this group could
     * use the neighbours as case labels but would have to test these two with if statements
     * instead.
     */
    public static final int app_name_samsung_kids;

    public static final int app_name_samsung_kids_jpn;

    public static final int app_name_smart_things = 2131820593;

    /**
     * These two literal ids, 2131820596 and 2131820597, are followed by the largest jump between
     * neighbouring fields in the class: the next field holds 2131820863, 266 higher.
     */
    public static final int appbar_base_behavior = 2131820596;

    public static final int appbar_scrolling_view_behavior = 2131820597;

    /**
     * Three consecutive blank finals, assigned 2131820863, 2131820864 and 2131820865 in the static
     * block.
     */
    public static final int authorization_toast_failed;

    public static final int authorization_toast_success;

    public static final int authorize_on_device_testing;

    /**
     * Blank final at 2131820867; the field before it holds 2131820865, so 2131820866 belongs to no
     * field here.
     */
    public static final int billing_app_name;

    /**
     * Literal-initialized at 2131820869, leaving 2131820868 with no field; the literal fields
     * continue down through bottomsheet_action_expand_halfway at 2131820884.
     */
    public static final int bixby_button_description = 2131820869;

    public static final int bixby_closed_to_switch_to_dex = 2131820870;

    public static final int bixby_doesnt_work_on_lockscreen_when_in_dexmode = 2131820871;

    public static final int bixby_foreground_notification = 2131820872;

    public static final int bixby_main_button_description = 2131820880;

    public static final int bixby_will_wait_for_you_answer = 2131820881;

    /**
     * bottom_sheet_behavior (2131820883) sorts before bottomsheet_action_expand_halfway
     * (2131820884) because underscore has a lower character code than s.
     */
    public static final int bottom_sheet_behavior = 2131820883;

    public static final int bottomsheet_action_expand_halfway = 2131820884;

    /**
     * The eight call_ ids run from 2131820887 to 2131820894 without gaps, ordered by name rather
     * than by any grouping of meaning: call_fax_work comes before call_home.
     */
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

    public static final int com_spotify_sdk_login_progress = 2131820915;

    /**
     * Blank final at 2131820916, between literal fields at 2131820915 and 2131820918; 2131820917
     * has no field.
     */
    public static final int common_appupdate_mandatory_description;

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

    /**
     * Two blank finals, 2131820936 and 2131820937, inside an otherwise literal-initialized run of
     * common_ ids.
     */
    public static final int common_privacy_contents_updated;

    public static final int common_review_updated_items;

    public static final int common_signin_button_text = 2131820938;

    public static final int common_signin_button_text_long = 2131820939;

    public static final int common_still_resetting_dialog_message = 2131820940;

    public static final int common_ui_collapsed = 2131820941;

    public static final int common_ui_expanded = 2131820942;

    public static final int common_ui_name = 2131820943;

    public static final int common_ui_view_less = 2131820944;

    public static final int common_ui_view_more = 2131820945;

    public static final int common_unlinked_device_dialog_message = 2131820946;

    /**
     * Another blank final, 2131820947, wedged between literal neighbours at 2131820946 and
     * 2131820948.
     */
    public static final int common_unlock_phone_tnc;

    public static final int common_withdrawn_dialog_message = 2131820948;

    public static final int common_withdrawn_under_14_years_dialog_message = 2131820949;

    public static final int contactsFavoritesLabel = 2131820950;

    public static final int context_event_card_title = 2131820951;

    public static final int copy = 2131820960;

    /**
     * The three core_service_ blank finals (2131820962 to 2131820964) come before the literal
     * coreservice (2131820965): underscore sorts before s, so the two spellings form separate runs
     * that sit side by side.
     */
    public static final int core_service_bixby_voice;

    public static final int core_service_unlock_phone;

    public static final int core_service_unlock_phone_to_use_bixby_key;

    public static final int coreservice = 2131820965;

    public static final int coreservice_edgecase_edge_panel_open = 2131820966;

    /**
     * Blank final at 2131820968; coreservice_edgecase_edge_panel_open holds 2131820966, so
     * 2131820967 has no field.
     */
    public static final int custom_long_press_delay;

    /**
     * Start of the debug_ run, every one a blank final, so none of these ids can be a switch case
     * label and each read goes through the field at run time.
     */
    public static final int debug_assi_home_country_code;

    public static final int debug_assi_home_enable_bixby_labs;

    public static final int debug_assi_home_force_marketplace_ui;

    public static final int debug_assi_home_goal_Id;

    public static final int debug_assi_home_reset_configuration;

    public static final int debug_assi_home_server;

    public static final int debug_assi_home_show_capsule_version;

    public static final int debug_assi_home_show_card_info;

    public static final int debug_assi_home_use_mockserver;

    public static final int debug_build_testcase;

    public static final int debug_can_revision;

    public static final int debug_clear_suggestion_history;

    public static final int debug_data_capture;

    public static final int debug_ea_force_support;

    public static final int debug_enable_automation_debug_mode;

    public static final int debug_enable_mde_feature;

    public static final int debug_enable_prompt_continuous_conversation;

    public static final int debug_enable_result_continuous_conversation;

    public static final int debug_error_toast;

    public static final int debug_grpc_server_address;

    public static final int debug_grpc_server_port;

    public static final int debug_log_viewer;

    public static final int debug_perf_logging;

    public static final int debug_plugin_version;

    public static final int debug_preference_screen;

    public static final int debug_promotion_server_type;

    public static final int debug_renderer_branch;

    public static final int debug_smartthings_server_type;

    public static final int debug_speech_codec;

    public static final int debug_sqe_test;

    public static final int debug_summary;

    public static final int debug_text_processor;

    public static final int debug_trigger_context_event_batch_job;

    public static final int debug_user_language;

    public static final int debug_wakeup_hi_bixby_attach_in_seamless;

    /**
     * Literal 2131821005, one above the last debug_ id at 2131821004.
     */
    public static final int delete = 2131821005;

    /**
     * Blank final at 2131821010; values 2131821006 to 2131821009 between this and delete belong to
     * no field here.
     */
    public static final int dictation_is_not_avialiable_in_samsung_dex;

    public static final int discover_button_description = 2131821012;

    /**
     * The four dragndroplist_ literals take 2131821018 to 2131821021 with no gap.
     */
    public static final int dragndroplist_drag_move = 2131821018;

    public static final int dragndroplist_drag_release = 2131821019;

    public static final int dragndroplist_drag_start = 2131821020;

    public static final int dragndroplist_item_cannot_be_dragged = 2131821021;

    /**
     * Start of the edgecase_ run, which fills 2131821022 through 2131821053 densely: 32 values for
     * 32 fields once the edgecse_ entry at the end is counted. Most are blank finals; only five
     * use literals.
     */
    public static final int edgecase_cant_send_message_in_this_app_or_page;

    public static final int edgecase_cant_send_message_in_this_input_field;

    public static final int edgecase_cant_use_bixby_in_ps;

    public static final int edgecase_cant_use_bixby_key_in_ps;

    public static final int edgecase_data_saver;

    public static final int edgecase_data_saver_msg;

    public static final int edgecase_dex_mode;

    public static final int edgecase_during_call;

    public static final int edgecase_emergency_mode;

    /**
     * One of the five literal-initialized edgecase_ fields (2131821031), between blank finals at
     * 2131821030 and 2131821032.
     */
    public static final int edgecase_game_no_interruption = 2131821031;

    public static final int edgecase_general;

    public static final int edgecase_guest;

    /**
     * The two in_pocket literals and edgecase_is_carmode take 2131821034 to 2131821036, while
     * edgecase_is_drivemode right after is a blank final at 2131821037.
     */
    public static final int edgecase_in_pocket_message_screen_off = 2131821034;

    public static final int edgecase_in_pocket_message_screen_off_by_side_key = 2131821035;

    public static final int edgecase_is_carmode = 2131821036;

    public static final int edgecase_is_drivemode;

    public static final int edgecase_kidshome;

    public static final int edgecase_kidsmode;

    public static final int edgecase_kiosk;

    public static final int edgecase_media_recording;

    public static final int edgecase_media_recording_by_app;

    public static final int edgecase_mirrorlink;

    public static final int edgecase_pinned;

    public static final int edgecase_powersaving_mode;

    /**
     * Literal 2131821046, the last literal-initialized field of the edgecase_ run.
     */
    public static final int edgecase_setting = 2131821046;

    public static final int edgecase_sounddetect;

    public static final int edgecase_top_key;

    public static final int edgecase_video_call;

    public static final int edgecase_videoplaying;

    public static final int edgecase_videorecording;

    public static final int edgecase_xcover_key;

    /**
     * Spelled edgecse_, yet it holds 2131821053, straight after edgecase_xcover_key at 2131821052,
     * because edgecs sorts after edgeca. A search on the edgecase_ prefix does not find this
     * field.
     */
    public static final int edgecse_automatic_time_off;

    public static final int emergency_contacts = 2131821057;

    public static final int empty = 2131821058;

    /**
     * Three blank finals at 2131821059 to 2131821061, directly after the literal at 2131821058.
     */
    public static final int enable_wakeupless;

    public static final int epd_pause_duration;

    public static final int epd_pause_duration_summary;

    public static final int error_icon_content_description = 2131821066;

    /**
     * Blank final at 2131821067; the four literal fields after it take 2131821068 to 2131821071.
     * It sorts ahead of error_message_hc_network_error_restoring because its name is a prefix of
     * that one.
     */
    public static final int error_message_hc_network_error;

    public static final int error_message_hc_network_error_restoring = 2131821068;

    public static final int error_message_hc_network_error_still = 2131821069;

    public static final int error_message_hc_network_ready = 2131821070;

    public static final int error_message_hc_no_online = 2131821071;

    /**
     * Blank final at 2131821072, closing the error_message_ ids.
     */
    public static final int error_message_network_error;

    public static final int expand_button_title = 2131821081;

    public static final int exposed_dropdown_menu_content_description = 2131821082;

    public static final int fab_transformation_scrim_behavior = 2131821083;

    public static final int fab_transformation_sheet_behavior = 2131821084;

    /**
     * fadeout_ and fake_time_ fields are five consecutive blank finals, 2131821085 through
     * 2131821089.
     */
    public static final int fadeout_duration;

    public static final int fadeout_duration_summary;

    public static final int fake_time_date_picker;

    public static final int fake_time_enable;

    public static final int fake_time_manually;

    public static final int fcm_fallback_notification_channel_label = 2131821093;

    public static final int firebase_database_url = 2131821094;

    public static final int gcm_defaultSenderId = 2131821097;

    public static final int google_api_key = 2131821100;

    public static final int google_app_id = 2131821101;

    public static final int google_crash_reporting_api_key = 2131821102;

    public static final int google_storage_bucket = 2131821103;

    public static final int grpc_connection = 2131821108;

    public static final int hide_bottom_view_on_scroll_behavior = 2131821109;

    public static final int icon_content_description = 2131821111;

    /**
     * Two blank finals, 2131821112 and 2131821113, between literal fields at 2131821111 and
     * 2131821114.
     */
    public static final int in_app_noti_clear_history;

    public static final int in_app_noti_force_fetch;

    public static final int input_panel_main_page_button_description = 2131821114;

    public static final int item_view_role_description = 2131821117;

    public static final int itn_cancel_guide = 2131821118;

    public static final int itn_go_back_guide = 2131821119;

    /**
     * The itn_ literals take 2131821118 to 2131821125 in name order, so the four scroll ids run
     * down, left, right, up (2131821120 to 2131821123).
     */
    public static final int itn_scroll_down = 2131821120;

    public static final int itn_scroll_left = 2131821121;

    public static final int itn_scroll_right = 2131821122;

    public static final int itn_scroll_up = 2131821123;

    public static final int itn_show_guideline = 2131821124;

    public static final int itn_show_numbers = 2131821125;

    /**
     * Blank final at 2131821126, directly before keyboard_button_description at 2131821127: key_
     * sorts before keyb since underscore is lower than b.
     */
    public static final int key_view_text_limit;

    public static final int keyboard_button_description = 2131821127;

    public static final int library_name = 2131821128;

    public static final int mainui = 2131821130;

    public static final int marketing_notification_enable_guide_message = 2131821134;

    /**
     * The material_ literals cover 2131821135 through 2131821154, 20 fields with no gap;
     * material_slider_range_end (2131821146) comes before material_slider_range_start (2131821147)
     * by name.
     */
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

    /**
     * Blank final at 2131821158, right after the two literal mic_button_ fields at 2131821156 and
     * 2131821157.
     */
    public static final int mic_mute;

    /**
     * The mtrl_ literals fill 2131821159 through 2131821193 densely, 35 fields in all.
     */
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

    /**
     * Blank final at 2131821206; notif_channel_title (2131821203) precedes it because notif_ sorts
     * before notifi.
     */
    public static final int notification_main_body;

    public static final int on_device_mode_turned_off = 2131821212;

    public static final int on_device_pack_is_not_installed = 2131821213;

    /**
     * Three blank finals, 2131821214 to 2131821216, following the two literal on_device_ fields at
     * 2131821212 and 2131821213.
     */
    public static final int on_device_remote_asset_checker;

    public static final int on_device_test;

    public static final int on_device_toast_display;

    /**
     * Value 2131821305, 89 above the previous field, and ondevice_bixby_title follows at
     * 2131821411, another 106 higher.
     */
    public static final int onboarding_provision_appupdate_update_notification_title = 2131821305;

    public static final int ondevice_bixby_title = 2131821411;

    public static final int password_toggle_content_description = 2131821414;

    public static final int path_password_eye = 2131821415;

    public static final int path_password_eye_mask_strike_through = 2131821416;

    public static final int path_password_eye_mask_visible = 2131821417;

    public static final int path_password_strike_through = 2131821418;

    /**
     * Blank final at 2131821419; the permission_ fields after it mix forms: blank finals from
     * 2131821420 to 2131821428, literal permission_group_ ids from 2131821429 to 2131821439, then
     * blank finals again from 2131821440.
     */
    public static final int pcm_save;

    public static final int permission_appear_on_top_dialog;

    public static final int permission_bluetooth_dialog;

    public static final int permission_bluetooth_toast_phone;

    public static final int permission_bluetooth_toast_tablet;

    public static final int permission_capsule_dialog;

    public static final int permission_denied_bloom_folded_appear_on_top;

    public static final int permission_denied_bloom_folded_bluetooth;

    public static final int permission_denied_bloom_folded_mic;

    public static final int permission_denied_bloom_folded_usage_stats;

    /**
     * Eleven literal permission_group_ ids run consecutively from 2131821429 to 2131821439 and can
     * be switch case labels, unlike the blank permission_ fields on either side.
     */
    public static final int permission_group_calendar = 2131821429;

    public static final int permission_group_call_logs = 2131821430;

    public static final int permission_group_camera = 2131821431;

    public static final int permission_group_contacts = 2131821432;

    public static final int permission_group_location = 2131821433;

    public static final int permission_group_microphone = 2131821434;

    public static final int permission_group_nearby_devices = 2131821435;

    public static final int permission_group_phone = 2131821436;

    public static final int permission_group_sensors = 2131821437;

    public static final int permission_group_sms = 2131821438;

    public static final int permission_group_storage = 2131821439;

    public static final int permission_mic_dialog;

    public static final int permission_mic_toast_phone;

    public static final int permission_mic_toast_tablet;

    public static final int permission_punch_in_dialog;

    /**
     * Two literal ids, 2131821444 and 2131821445, inside the run of permission_ blank finals.
     */
    public static final int permission_read_public_settings_description = 2131821444;

    public static final int permission_read_public_settings_label = 2131821445;

    public static final int permission_usage_dialog;

    /**
     * permissions_ (plural) fields, blank finals at 2131821447 and 2131821448, follow
     * permission_usage_dialog at 2131821446 because underscore sorts before s.
     */
    public static final int permissions_dialog_button_cancel;

    public static final int permissions_dialog_button_settings;

    public static final int preference_copied = 2131821529;

    public static final int project_id = 2131821532;

    /**
     * Blank finals at 2131821537 and 2131821539 with no field at 2131821538; the literal between
     * them in the list holds 2131821540, and ramp_code follows as a blank final at 2131821541.
     */
    public static final int quick_command_is_not_avialiable_in_samsung_dex;

    public static final int quick_command_name;

    public static final int quick_command_no_network_rejection_error_message = 2131821540;

    public static final int ramp_code;

    public static final int routine_formatter = 2131821545;

    public static final int scene_formatter = 2131821546;

    public static final int sdk_version = 2131821547;

    public static final int search_menu_title = 2131821548;

    public static final int service_type = 2131821553;

    /**
     * The sesl_ literals fill 2131821555 through 2131821598 densely, 44 fields. Ids are not
     * offsets of the matching abc_ names: abc_capital_off is 6 above
     * abc_action_bar_home_description, while sesl_capital_off is 12 above
     * sesl_action_bar_home_description.
     */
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

    public static final int sesl_preference_off = 2131821581;

    public static final int sesl_preference_on = 2131821582;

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

    /**
     * Two blank finals at 2131821599 and 2131821600, straight after the last sesl_ id.
     */
    public static final int session_timeout_duration;

    public static final int session_timeout_pref_category;

    /**
     * The first eight settings_ literals are consecutive, 2131821647 to 2131821654.
     */
    public static final int settings_accessibility_dialog_button_allow = 2131821647;

    public static final int settings_accessibility_dialog_button_deny = 2131821648;

    public static final int settings_accessibility_dialog_title = 2131821649;

    public static final int settings_accessibility_service_action_perform_description = 2131821650;

    public static final int settings_accessibility_service_action_perform_title = 2131821651;

    public static final int settings_accessibility_service_screen_control_description = 2131821652;

    public static final int settings_accessibility_service_screen_control_title = 2131821653;

    public static final int settings_accessibility_service_warning_description = 2131821654;

    /**
     * From here the settings_ ids are sparse: 2131821690, 2131821748, 2131821760 to 2131821762,
     * 2131821791, 2131821812, 2131821828 and 2131821848, so most values in that span have no
     * field.
     */
    public static final int settings_bixby_voice = 2131821690;

    public static final int settings_dictation_title = 2131821748;

    public static final int settings_in_app_notification_channel_events = 2131821760;

    public static final int settings_in_app_notification_channel_new_features = 2131821761;

    public static final int settings_in_app_notification_useful_commands = 2131821762;

    public static final int settings_offline_dictation_turned_off_deleted = 2131821791;

    public static final int settings_ondevice_and_offline_dictation_turned_off_deleted = 2131821812;

    public static final int settings_ondevice_turned_off_deleted = 2131821828;

    public static final int settings_parking_notification_channel_saved_location = 2131821848;

    /**
     * Literals 2131822078 and 2131822079, 230 above the last settings_ id.
     */
    public static final int share_content_bottom_text = 2131822078;

    public static final int share_content_header_text = 2131822079;

    public static final int smart_assist_toast_display;

    public static final int smartthings_hint_list_view_title = 2131822083;

    public static final int smartthings_new_card_title = 2131822084;

    public static final int smartthings_normal_card_title = 2131822085;

    public static final int spay_app_name;

    /**
     * Three sps_ blank finals at 2131822088 to 2131822090; the blank final before them holds
     * 2131822086, leaving 2131822087 with no field.
     */
    public static final int sps_auth_nonce;

    public static final int sps_auth_nonce_intent_string;

    public static final int sps_intent_regenerate;

    public static final int status_bar_notification_info_overflow = 2131822091;

    public static final int suggestion_parking_notification_channel_group_name = 2131822093;

    public static final int suggestion_parking_notification_channel_home = 2131822094;

    public static final int suggestion_parking_notification_channel_other_locations = 2131822095;

    public static final int suggestion_parking_notification_channel_work = 2131822096;

    public static final int summary_collapsed_preference_list = 2131822104;

    /**
     * The four system_group_ literals are consecutive, 2131822105 to 2131822108.
     */
    public static final int system_group_coworker = 2131822105;

    public static final int system_group_family = 2131822106;

    public static final int system_group_friend = 2131822107;

    public static final int system_group_my_contacts = 2131822108;

    public static final int talking_with_cp_description = 2131822110;

    /**
     * The tips_ literals run from 2131822112 to 2131822116 without a gap.
     */
    public static final int tips_channel_name = 2131822112;

    public static final int tips_notification_bixby = 2131822113;

    public static final int tips_notification_side_key_guide_description = 2131822114;

    public static final int tips_notification_side_key_guide_title = 2131822115;

    public static final int tips_notification_side_key_guide_title_tablet = 2131822116;

    public static final int unknown = 2131822123;

    /**
     * The eleven unlock_message_with_ fields are blank finals filling 2131822125 through
     * 2131822135. Each _bloom_folded name sits right after its base name, which is its prefix, for
     * example the pin pair at 2131822134 and 2131822135; fingerprints has no such pair, so
     * 2131822127 is followed directly by iris at 2131822128.
     */
    public static final int unlock_message_with_face_recognition;

    public static final int unlock_message_with_face_recognition_bloom_folded;

    public static final int unlock_message_with_fingerprints;

    public static final int unlock_message_with_iris;

    public static final int unlock_message_with_iris_bloom_folded;

    public static final int unlock_message_with_password;

    public static final int unlock_message_with_password_bloom_folded;

    public static final int unlock_message_with_pattern;

    public static final int unlock_message_with_pattern_bloom_folded;

    public static final int unlock_message_with_pin;

    public static final int unlock_message_with_pin_bloom_folded;

    public static final int v7_preference_off = 2131822141;

    public static final int v7_preference_on = 2131822142;

    /**
     * The wake_up_ literals fill 2131822145 through 2131822169, 25 fields; wake_up sorts before
     * the wakeup_ names that follow at 2131822170.
     */
    public static final int wake_up_hibixby_say_ps = 2131822145;

    public static final int wake_up_quotation = 2131822146;

    public static final int wake_up_registration_error_clipping = 2131822147;

    public static final int wake_up_registration_error_cm_clipping = 2131822148;

    public static final int wake_up_registration_error_early_speak = 2131822149;

    public static final int wake_up_registration_error_low_speak = 2131822150;

    public static final int wake_up_registration_error_message = 2131822151;

    public static final int wake_up_registration_error_message_cm_description_03 = 2131822152;

    public static final int wake_up_registration_error_message_description_01 = 2131822153;

    public static final int wake_up_registration_error_message_description_02 = 2131822154;

    public static final int wake_up_registration_error_message_description_03 = 2131822155;

    public static final int wake_up_registration_error_message_replay = 2131822156;

    public static final int wake_up_registration_error_noisy_place = 2131822157;

    public static final int wake_up_registration_error_result_fail = 2131822158;

    public static final int wake_up_registration_error_tablet_message_cm_description_03 = 2131822159;

    public static final int wake_up_registration_error_tablet_message_description_03 = 2131822160;

    public static final int wake_up_registration_hi_bixby = 2131822161;

    public static final int wake_up_registration_say = 2131822162;

    public static final int wake_up_registration_tablet_error_clipping = 2131822163;

    public static final int wake_up_registration_tablet_error_cm_clipping = 2131822164;

    public static final int wake_up_registration_va_description_01 = 2131822165;

    public static final int wake_up_registration_va_description_02 = 2131822166;

    public static final int wake_up_registration_va_description_03 = 2131822167;

    public static final int wake_up_registration_va_description_04 = 2131822168;

    public static final int wake_up_registration_va_description_05 = 2131822169;

    public static final int wakeup_phrase_bixby = 2131822170;

    public static final int wakeup_phrase_hibixby = 2131822171;

    /**
     * The last two fields, blank finals at 2131822172 and 2131822173, hold the highest ids. The
     * class spans 2131820544 to 2131822173, all positive and below Integer.MAX_VALUE (2147483647).
     */
    public static final int wakeupless_category;

    public static final int wakeupless_show_asr_text;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Each blank final declared above gets exactly one assignment here, in declaration order.
        // Every right-hand side is a literal that reads no other field, so moving a line changes
        // no value. Before this block runs the fields hold their default 0, which no assignment
        // below uses, since every id is at least 2131820544.
        ab_test_sxp = 2131820544;
        alert_message_for_sqe_auto_test = 2131820575;
        app_name_samsung_kids = 2131820591;
        app_name_samsung_kids_jpn = 2131820592;
        authorization_toast_failed = 2131820863;
        authorization_toast_success = 2131820864;
        authorize_on_device_testing = 2131820865;
        billing_app_name = 2131820867;
        common_appupdate_mandatory_description = 2131820916;
        common_privacy_contents_updated = 2131820936;
        common_review_updated_items = 2131820937;
        common_unlock_phone_tnc = 2131820947;
        core_service_bixby_voice = 2131820962;
        core_service_unlock_phone = 2131820963;
        core_service_unlock_phone_to_use_bixby_key = 2131820964;
        custom_long_press_delay = 2131820968;
        // These 35 lines give the debug_ fields every value from 2131820970 to 2131821004:
        // 2131821004 - 2131820970 + 1 = 35.
        debug_assi_home_country_code = 2131820970;
        debug_assi_home_enable_bixby_labs = 2131820971;
        debug_assi_home_force_marketplace_ui = 2131820972;
        debug_assi_home_goal_Id = 2131820973;
        debug_assi_home_reset_configuration = 2131820974;
        debug_assi_home_server = 2131820975;
        debug_assi_home_show_capsule_version = 2131820976;
        debug_assi_home_show_card_info = 2131820977;
        debug_assi_home_use_mockserver = 2131820978;
        debug_build_testcase = 2131820979;
        debug_can_revision = 2131820980;
        debug_clear_suggestion_history = 2131820981;
        debug_data_capture = 2131820982;
        debug_ea_force_support = 2131820983;
        debug_enable_automation_debug_mode = 2131820984;
        debug_enable_mde_feature = 2131820985;
        debug_enable_prompt_continuous_conversation = 2131820986;
        debug_enable_result_continuous_conversation = 2131820987;
        debug_error_toast = 2131820988;
        debug_grpc_server_address = 2131820989;
        debug_grpc_server_port = 2131820990;
        debug_log_viewer = 2131820991;
        debug_perf_logging = 2131820992;
        debug_plugin_version = 2131820993;
        debug_preference_screen = 2131820994;
        debug_promotion_server_type = 2131820995;
        debug_renderer_branch = 2131820996;
        debug_smartthings_server_type = 2131820997;
        debug_speech_codec = 2131820998;
        debug_sqe_test = 2131820999;
        debug_summary = 2131821000;
        debug_text_processor = 2131821001;
        debug_trigger_context_event_batch_job = 2131821002;
        debug_user_language = 2131821003;
        debug_wakeup_hi_bixby_attach_in_seamless = 2131821004;
        dictation_is_not_avialiable_in_samsung_dex = 2131821010;
        // The edgecase_ assignments skip 2131821031, 2131821034 to 2131821036 and 2131821046, the
        // values that the literal-initialized edgecase_ fields carry in their declarations.
        edgecase_cant_send_message_in_this_app_or_page = 2131821022;
        edgecase_cant_send_message_in_this_input_field = 2131821023;
        edgecase_cant_use_bixby_in_ps = 2131821024;
        edgecase_cant_use_bixby_key_in_ps = 2131821025;
        edgecase_data_saver = 2131821026;
        edgecase_data_saver_msg = 2131821027;
        edgecase_dex_mode = 2131821028;
        edgecase_during_call = 2131821029;
        edgecase_emergency_mode = 2131821030;
        edgecase_general = 2131821032;
        edgecase_guest = 2131821033;
        edgecase_is_drivemode = 2131821037;
        edgecase_kidshome = 2131821038;
        edgecase_kidsmode = 2131821039;
        edgecase_kiosk = 2131821040;
        edgecase_media_recording = 2131821041;
        edgecase_media_recording_by_app = 2131821042;
        edgecase_mirrorlink = 2131821043;
        edgecase_pinned = 2131821044;
        edgecase_powersaving_mode = 2131821045;
        edgecase_sounddetect = 2131821047;
        edgecase_top_key = 2131821048;
        edgecase_video_call = 2131821049;
        edgecase_videoplaying = 2131821050;
        edgecase_videorecording = 2131821051;
        edgecase_xcover_key = 2131821052;
        edgecse_automatic_time_off = 2131821053;
        enable_wakeupless = 2131821059;
        epd_pause_duration = 2131821060;
        epd_pause_duration_summary = 2131821061;
        error_message_hc_network_error = 2131821067;
        error_message_network_error = 2131821072;
        fadeout_duration = 2131821085;
        fadeout_duration_summary = 2131821086;
        fake_time_date_picker = 2131821087;
        fake_time_enable = 2131821088;
        fake_time_manually = 2131821089;
        in_app_noti_clear_history = 2131821112;
        in_app_noti_force_fetch = 2131821113;
        key_view_text_limit = 2131821126;
        mic_mute = 2131821158;
        notification_main_body = 2131821206;
        on_device_remote_asset_checker = 2131821214;
        on_device_test = 2131821215;
        on_device_toast_display = 2131821216;
        pcm_save = 2131821419;
        // The permission_ assignments jump from 2131821428 to 2131821440 because the
        // permission_group_ ids in between are set in their declarations.
        permission_appear_on_top_dialog = 2131821420;
        permission_bluetooth_dialog = 2131821421;
        permission_bluetooth_toast_phone = 2131821422;
        permission_bluetooth_toast_tablet = 2131821423;
        permission_capsule_dialog = 2131821424;
        permission_denied_bloom_folded_appear_on_top = 2131821425;
        permission_denied_bloom_folded_bluetooth = 2131821426;
        permission_denied_bloom_folded_mic = 2131821427;
        permission_denied_bloom_folded_usage_stats = 2131821428;
        permission_mic_dialog = 2131821440;
        permission_mic_toast_phone = 2131821441;
        permission_mic_toast_tablet = 2131821442;
        permission_punch_in_dialog = 2131821443;
        permission_usage_dialog = 2131821446;
        permissions_dialog_button_cancel = 2131821447;
        permissions_dialog_button_settings = 2131821448;
        quick_command_is_not_avialiable_in_samsung_dex = 2131821537;
        quick_command_name = 2131821539;
        ramp_code = 2131821541;
        session_timeout_duration = 2131821599;
        session_timeout_pref_category = 2131821600;
        smart_assist_toast_display = 2131822080;
        spay_app_name = 2131822086;
        sps_auth_nonce = 2131822088;
        sps_auth_nonce_intent_string = 2131822089;
        sps_intent_regenerate = 2131822090;
        // Eleven consecutive values for the unlock_message_with_ fields, matching the order in
        // which they are declared.
        unlock_message_with_face_recognition = 2131822125;
        unlock_message_with_face_recognition_bloom_folded = 2131822126;
        unlock_message_with_fingerprints = 2131822127;
        unlock_message_with_iris = 2131822128;
        unlock_message_with_iris_bloom_folded = 2131822129;
        unlock_message_with_password = 2131822130;
        unlock_message_with_password_bloom_folded = 2131822131;
        unlock_message_with_pattern = 2131822132;
        unlock_message_with_pattern_bloom_folded = 2131822133;
        unlock_message_with_pin = 2131822134;
        unlock_message_with_pin_bloom_folded = 2131822135;
        // The last assignments, 2131822172 and 2131822173, are the two highest ids in the class.
        wakeupless_category = 2131822172;
        wakeupless_show_asr_text = 2131822173;
    }
}
