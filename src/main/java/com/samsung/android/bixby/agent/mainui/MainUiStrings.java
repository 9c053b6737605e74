/*
 * Holds a fixed table of named int identifiers as static final int fields, with no methods and no
 * instance state. Most fields get their value where they are declared. The rest are declared blank
 * and each gets its value exactly once in the static block at the end. Callers only read fields by
 * name, and no field refers to another. Taken in declared order, all values share the high half
 * 0x7f11 and rise strictly from 0x7f110000 to 0x7f110660, so no two fields share a value.
 */
package com.samsung.android.bixby.agent.mainui;

/**
 * Nothing here changes after class initialization. The JVM runs static initialization once under
 * its class-init lock, and it publishes final fields set there to every thread that later reads
 * them, so readers need no locking. The class is final and declares no constructor, so the
 * compiler adds an implicit public one. An instance would carry no data, and every read goes
 * through the class name.
 */
public final class MainUiStrings {
    /**
     * 0x7f110000 is 2131820544 in decimal. The largest value, 0x7f110660, is 2131822176. Both sit
     * below Integer.MAX_VALUE (2147483647), so every value here is a positive int and signed
     * comparisons keep the hexadecimal order. A field initialized with a literal like this is a
     * compile-time constant, so javac copies the number into each class that reads it. If you
     * change the value here, the callers must be recompiled, or they keep using the old number.
     */
    public final static int ab_test_sxp  =  0x7f110000;
    public final static int abc_action_bar_home_description  =  0x7f110001;
    public final static int abc_action_bar_up_description  =  0x7f110002;
    public final static int abc_action_menu_overflow_description  =  0x7f110003;
    public final static int abc_action_mode_done  =  0x7f110004;
    public final static int abc_activity_chooser_view_see_all  =  0x7f110005;
    public final static int abc_activitychooserview_choose_application  =  0x7f110006;
    public final static int abc_capital_off  =  0x7f110007;
    public final static int abc_capital_on  =  0x7f110008;
    public final static int abc_menu_alt_shortcut_label  =  0x7f110009;
    public final static int abc_menu_ctrl_shortcut_label  =  0x7f11000a;
    public final static int abc_menu_delete_shortcut_label  =  0x7f11000b;
    public final static int abc_menu_enter_shortcut_label  =  0x7f11000c;
    public final static int abc_menu_function_shortcut_label  =  0x7f11000d;
    public final static int abc_menu_meta_shortcut_label  =  0x7f11000e;
    public final static int abc_menu_shift_shortcut_label  =  0x7f11000f;
    public final static int abc_menu_space_shortcut_label  =  0x7f110010;
    public final static int abc_menu_sym_shortcut_label  =  0x7f110011;
    public final static int abc_prepend_shortcut_label  =  0x7f110012;
    public final static int abc_search_hint  =  0x7f110013;
    public final static int abc_searchview_description_clear  =  0x7f110014;
    public final static int abc_searchview_description_query  =  0x7f110015;
    public final static int abc_searchview_description_search  =  0x7f110016;
    public final static int abc_searchview_description_submit  =  0x7f110017;
    public final static int abc_searchview_description_voice  =  0x7f110018;
    public final static int abc_shareactionprovider_share_with  =  0x7f110019;
    public final static int abc_shareactionprovider_share_with_application  =  0x7f11001a;
    public final static int abc_toolbar_collapse_description  =  0x7f11001b;
    /**
     * This field and the one below are blank finals, assigned in the static block at the end. That
     * makes them ordinary static reads rather than constant variables. They cannot serve as switch
     * case labels or in other places that require a constant expression. Reading one makes the JVM
     * initialize this class first, which reading a literal-initialized field does not do. Until
     * the static block runs, these fields hold 0.
     */
    public final static int actor_update_complete;
    public final static int actor_update_failed;
    /**
     * The neighbouring values show how the two kinds of field interleave.
     * abc_toolbar_collapse_description is 0x7f11001b, the static block gives actor_update_complete
     * 0x7f11001c and actor_update_failed 0x7f11001d, and this field takes 0x7f11001e. A blank
     * field always fills a number between the literals around it, so the alphabetical order and
     * the numeric order stay the same.
     */
    public final static int actor_update_script  =  0x7f11001e;
    public final static int alert_message_for_sqe_auto_test  =  0x7f11001f;
    public final static int android_permissions_guide_dialog_button_cancel  =  0x7f110020;
    public final static int android_permissions_guide_dialog_button_settings  =  0x7f110021;
    /**
     * No field takes 0x7f110022. android_permissions_guide_dialog_button_settings ends at
     * 0x7f110021, and this pair gets 0x7f110023 and 0x7f110024 from the static block. Neighbouring
     * values can therefore differ by more than one. No code may work out one identifier by adding
     * an offset to another.
     */
    public final static int aom_wakeup_message_with_voice_unlock_off;
    public final static int aom_wakeup_message_with_voice_unlock_on;
    public final static int app_actor_install_script  =  0x7f110025;
    public final static int app_actor_update_script  =  0x7f110026;
    public final static int app_install_button;
    public final static int app_install_script  =  0x7f110028;
    public final static int app_launch_action_done;
    public final static int app_launch_disabled_app;
    /**
     * app_name is 0x7f11002b and the next field is 0x7f11002e, a step of 3. Order by name still
     * holds, but the step size between adjacent names is not fixed.
     */
    public final static int app_name  =  0x7f11002b;
    public final static int app_name_samsung_connect  =  0x7f11002e;
    public final static int app_name_samsung_kids  =  0x7f11002f;
    public final static int app_name_samsung_kids_jpn  =  0x7f110030;
    public final static int app_name_smart_things  =  0x7f110031;
    public final static int app_update_button;
    public final static int app_update_script  =  0x7f110033;
    public final static int appbar_base_behavior  =  0x7f110034;
    public final static int appbar_scrolling_view_behavior  =  0x7f110035;
    /**
     * The static block assigns 0x7f11013d here. The previous declared value,
     * appbar_scrolling_view_behavior, is 0x7f110035, so the jump is 0x13d − 0x35 = 0x108, or 264.
     * It is the widest step in the first part of the table. Code that treats this table as a dense
     * range from 0x7f110000 upward would take 264 numbers here as belonging to fields that do not
     * exist.
     */
    public final static int audio_too_noisy_error;
    public final static int authorization_continue;
    /**
     * authorization_continue (0x7f11013e, assigned in the static block) sits between
     * audio_too_noisy_error at 0x7f11013d and this literal at 0x7f11013f. Three consecutive
     * numbers are split across the two styles of initialization.
     */
    public final static int authorization_toast_failed  =  0x7f11013f;
    public final static int authorization_toast_success  =  0x7f110140;
    public final static int authorize_on_device_testing  =  0x7f110141;
    public final static int background_network_blocked;
    public final static int billing_app_name  =  0x7f110143;
    public final static int bixby;
    public final static int bixby_button_description;
    public final static int bixby_closed_to_switch_to_dex  =  0x7f110146;
    public final static int bixby_doesnt_work_on_lockscreen_when_in_dexmode  =  0x7f110147;
    public final static int bixby_foreground_notification  =  0x7f110148;
    /**
     * Here the step is 8, from 0x7f110148 on the line above to 0x7f110150. The blank field below
     * then continues with 0x7f110151 and the literal after it with 0x7f110153.
     */
    public final static int bixby_main_button_description  =  0x7f110150;
    public final static int bixby_will_wait_for_you_answer;
    public final static int bloom_unexpected_error;
    public final static int bottom_sheet_behavior  =  0x7f110153;
    public final static int bottomsheet_action_expand_halfway  =  0x7f110154;
    public final static int bt_disconnected_error;
    public final static int call_callback  =  0x7f110157;
    public final static int call_fax_home  =  0x7f110158;
    public final static int call_fax_work  =  0x7f110159;
    public final static int call_home  =  0x7f11015a;
    public final static int call_mobile  =  0x7f11015b;
    public final static int call_other  =  0x7f11015c;
    public final static int call_pager  =  0x7f11015d;
    public final static int call_work  =  0x7f11015e;
    public final static int camera_preview_guide_message_parking;
    public final static int camera_preview_guide_open_setting_to_allow_permission;
    public final static int camera_preview_skip  =  0x7f110161;
    public final static int can_not_use_bixby_in_guest_mode;
    /**
     * This literal, 0x7f110163, is enclosed by values from the static block:
     * can_not_use_bixby_in_guest_mode at 0x7f110162 and capsule_is_not_registered at 0x7f110165.
     * Working out a field's value means reading both the declaration list and the static block.
     */
    public final static int cannot_do_that  =  0x7f110163;
    public final static int cannot_do_that_while_driving  =  0x7f110164;
    public final static int capsule_is_not_registered;
    public final static int capsule_lock_cancel  =  0x7f110166;
    public final static int capsulelock_end_message  =  0x7f110167;
    public final static int capsules;
    public final static int chan_mkt  =  0x7f110169;
    public final static int chan_ntc  =  0x7f11016a;
    /**
     * chan_ntc is 0x7f11016a and this field is 0x7f11016c, so 0x7f11016b belongs to no field in
     * the table.
     */
    public final static int character_counter_content_description  =  0x7f11016c;
    public final static int character_counter_overflowed_content_description  =  0x7f11016d;
    public final static int character_counter_pattern  =  0x7f11016e;
    public final static int chip_text  =  0x7f11016f;
    public final static int choices_i_made  =  0x7f110170;
    public final static int clear_text_end_icon_content_description  =  0x7f110171;
    public final static int close_bixby  =  0x7f110172;
    public final static int com_spotify_sdk_login_progress  =  0x7f110173;
    public final static int common_appupdate_mandatory_description  =  0x7f110174;
    public final static int common_google_play_services_enable_button  =  0x7f110176;
    public final static int common_google_play_services_enable_text  =  0x7f110177;
    public final static int common_google_play_services_enable_title  =  0x7f110178;
    public final static int common_google_play_services_install_button  =  0x7f110179;
    public final static int common_google_play_services_install_text  =  0x7f11017a;
    public final static int common_google_play_services_install_title  =  0x7f11017b;
    public final static int common_google_play_services_notification_channel_name  =  0x7f11017c;
    public final static int common_google_play_services_notification_ticker  =  0x7f11017d;
    public final static int common_google_play_services_unknown_issue  =  0x7f11017e;
    public final static int common_google_play_services_unsupported_text  =  0x7f11017f;
    public final static int common_google_play_services_update_button  =  0x7f110180;
    public final static int common_google_play_services_update_text  =  0x7f110181;
    public final static int common_google_play_services_update_title  =  0x7f110182;
    public final static int common_google_play_services_updating_text  =  0x7f110183;
    public final static int common_google_play_services_wear_update_text  =  0x7f110184;
    public final static int common_open_on_phone  =  0x7f110185;
    public final static int common_ppmt_marketing_channel_name  =  0x7f110186;
    public final static int common_ppmt_notice_channel_name  =  0x7f110187;
    public final static int common_privacy_contents_updated  =  0x7f110188;
    public final static int common_review_updated_items  =  0x7f110189;
    public final static int common_signin_button_text  =  0x7f11018a;
    public final static int common_signin_button_text_long  =  0x7f11018b;
    public final static int common_still_resetting_dialog_message  =  0x7f11018c;
    public final static int common_ui_collapsed  =  0x7f11018d;
    public final static int common_ui_expanded  =  0x7f11018e;
    public final static int common_ui_name  =  0x7f11018f;
    public final static int common_ui_view_less  =  0x7f110190;
    public final static int common_ui_view_more  =  0x7f110191;
    public final static int common_unlinked_device_dialog_message  =  0x7f110192;
    public final static int common_unlock_phone_tnc  =  0x7f110193;
    public final static int common_withdrawn_dialog_message  =  0x7f110194;
    public final static int common_withdrawn_under_14_years_dialog_message  =  0x7f110195;
    /**
     * The order is a plain character comparison, underscores and capitals included.
     * "contactsFavoritesLabel" comes after "common_..." because 'n' follows 'm' at the third
     * character. It comes before "context_..." because 'a' precedes 'e' at the sixth character.
     * Its value 0x7f110196 falls between 0x7f110195 and 0x7f110197 to match.
     */
    public final static int contactsFavoritesLabel  =  0x7f110196;
    public final static int context_event_card_title  =  0x7f110197;
    public final static int conversation_discover_dialog_subtitle  =  0x7f110198;
    public final static int conversation_discover_dialog_title  =  0x7f110199;
    public final static int conversation_discover_quick_command_text  =  0x7f11019a;
    public final static int conversation_discover_settings_text  =  0x7f11019b;
    public final static int conversation_discover_you_can_say_text  =  0x7f11019c;
    public final static int conversation_driver_more_button  =  0x7f11019d;
    public final static int conversation_hint_dynamic_title  =  0x7f11019e;
    public final static int conversation_hint_greeting_title  =  0x7f11019f;
    public final static int copy  =  0x7f1101a0;
    public final static int copy_toast_msg  =  0x7f1101a1;
    public final static int core_service_bixby_voice  =  0x7f1101a2;
    public final static int core_service_unlock_phone  =  0x7f1101a3;
    public final static int core_service_unlock_phone_to_use_bixby_key  =  0x7f1101a4;
    public final static int coreservice  =  0x7f1101a5;
    public final static int coreservice_edgecase_edge_panel_open  =  0x7f1101a6;
    /**
     * The static block gives this field 0x7f1101a7, between coreservice_edgecase_edge_panel_open
     * at 0x7f1101a6 and custom_long_press_delay at 0x7f1101a8.
     */
    public final static int couldnt_connect_to_network;
    public final static int custom_long_press_delay  =  0x7f1101a8;
    /**
     * custom_long_press_delay is 0x7f1101a8 and this first debug_ field is 0x7f1101aa, a step of
     * 2. The debug_ block that follows then runs without gaps up to 0x7f1101cc.
     */
    public final static int debug_assi_home_country_code  =  0x7f1101aa;
    public final static int debug_assi_home_enable_bixby_labs  =  0x7f1101ab;
    public final static int debug_assi_home_force_marketplace_ui  =  0x7f1101ac;
    public final static int debug_assi_home_goal_Id  =  0x7f1101ad;
    public final static int debug_assi_home_reset_configuration  =  0x7f1101ae;
    public final static int debug_assi_home_server  =  0x7f1101af;
    public final static int debug_assi_home_show_capsule_version  =  0x7f1101b0;
    public final static int debug_assi_home_show_card_info  =  0x7f1101b1;
    public final static int debug_assi_home_use_mockserver  =  0x7f1101b2;
    public final static int debug_build_testcase  =  0x7f1101b3;
    public final static int debug_can_revision  =  0x7f1101b4;
    public final static int debug_clear_suggestion_history  =  0x7f1101b5;
    public final static int debug_data_capture  =  0x7f1101b6;
    public final static int debug_ea_force_support  =  0x7f1101b7;
    public final static int debug_enable_automation_debug_mode  =  0x7f1101b8;
    public final static int debug_enable_mde_feature  =  0x7f1101b9;
    public final static int debug_enable_prompt_continuous_conversation  =  0x7f1101ba;
    public final static int debug_enable_result_continuous_conversation  =  0x7f1101bb;
    public final static int debug_error_toast  =  0x7f1101bc;
    public final static int debug_grpc_server_address  =  0x7f1101bd;
    public final static int debug_grpc_server_port  =  0x7f1101be;
    public final static int debug_log_viewer  =  0x7f1101bf;
    public final static int debug_perf_logging  =  0x7f1101c0;
    public final static int debug_plugin_version  =  0x7f1101c1;
    public final static int debug_preference_screen  =  0x7f1101c2;
    public final static int debug_promotion_server_type  =  0x7f1101c3;
    public final static int debug_renderer_branch  =  0x7f1101c4;
    public final static int debug_smartthings_server_type  =  0x7f1101c5;
    public final static int debug_speech_codec  =  0x7f1101c6;
    public final static int debug_sqe_test  =  0x7f1101c7;
    public final static int debug_summary  =  0x7f1101c8;
    public final static int debug_text_processor  =  0x7f1101c9;
    public final static int debug_trigger_context_event_batch_job  =  0x7f1101ca;
    public final static int debug_user_language  =  0x7f1101cb;
    public final static int debug_wakeup_hi_bixby_attach_in_seamless  =  0x7f1101cc;
    public final static int delete  =  0x7f1101cd;
    /**
     * delete is 0x7f1101cd and this field is 0x7f1101cf. The blank field below takes 0x7f1101d0,
     * continuing from here.
     */
    public final static int description_no_dot  =  0x7f1101cf;
    public final static int dev_center_api_failure;
    public final static int device_assistance_name  =  0x7f1101d1;
    public final static int dictation_is_not_avialiable_in_samsung_dex  =  0x7f1101d2;
    /**
     * The static block gives this field 0x7f1101d4. dictation_is_not_avialiable_in_samsung_dex
     * above is 0x7f1101d2, and the next literal, dragndroplist_drag_move, is 0x7f1101da, a step of
     * 6 after this one.
     */
    public final static int discover_button_description;
    public final static int dragndroplist_drag_move  =  0x7f1101da;
    public final static int dragndroplist_drag_release  =  0x7f1101db;
    public final static int dragndroplist_drag_start  =  0x7f1101dc;
    public final static int dragndroplist_item_cannot_be_dragged  =  0x7f1101dd;
    public final static int edgecase_cant_send_message_in_this_app_or_page  =  0x7f1101de;
    public final static int edgecase_cant_send_message_in_this_input_field  =  0x7f1101df;
    public final static int edgecase_cant_use_bixby_in_ps  =  0x7f1101e0;
    public final static int edgecase_cant_use_bixby_key_in_ps  =  0x7f1101e1;
    public final static int edgecase_data_saver  =  0x7f1101e2;
    public final static int edgecase_data_saver_msg  =  0x7f1101e3;
    public final static int edgecase_dex_mode  =  0x7f1101e4;
    public final static int edgecase_during_call  =  0x7f1101e5;
    public final static int edgecase_emergency_mode  =  0x7f1101e6;
    public final static int edgecase_game_no_interruption  =  0x7f1101e7;
    public final static int edgecase_general  =  0x7f1101e8;
    public final static int edgecase_guest  =  0x7f1101e9;
    public final static int edgecase_in_pocket_message_screen_off  =  0x7f1101ea;
    public final static int edgecase_in_pocket_message_screen_off_by_side_key  =  0x7f1101eb;
    public final static int edgecase_is_carmode  =  0x7f1101ec;
    public final static int edgecase_is_drivemode  =  0x7f1101ed;
    public final static int edgecase_kidshome  =  0x7f1101ee;
    public final static int edgecase_kidsmode  =  0x7f1101ef;
    public final static int edgecase_kiosk  =  0x7f1101f0;
    public final static int edgecase_media_recording  =  0x7f1101f1;
    public final static int edgecase_media_recording_by_app  =  0x7f1101f2;
    public final static int edgecase_mirrorlink  =  0x7f1101f3;
    public final static int edgecase_pinned  =  0x7f1101f4;
    public final static int edgecase_powersaving_mode  =  0x7f1101f5;
    public final static int edgecase_setting  =  0x7f1101f6;
    public final static int edgecase_sounddetect  =  0x7f1101f7;
    public final static int edgecase_top_key  =  0x7f1101f8;
    public final static int edgecase_video_call  =  0x7f1101f9;
    public final static int edgecase_videoplaying  =  0x7f1101fa;
    public final static int edgecase_videorecording  =  0x7f1101fb;
    public final static int edgecase_xcover_key  =  0x7f1101fc;
    /**
     * Character comparison puts "edgecse_" after every "edgecase_" name because 's' follows 'a' at
     * the sixth character. That is why this value, 0x7f1101fd, comes right after
     * edgecase_xcover_key at 0x7f1101fc and not among the earlier edgecase_ entries.
     */
    public final static int edgecse_automatic_time_off  =  0x7f1101fd;
    /**
     * From 0x7f1101fd on the line above to 0x7f110201 here is a step of 4.
     */
    public final static int emergency_contacts  =  0x7f110201;
    public final static int empty  =  0x7f110202;
    public final static int enable_wakeupless  =  0x7f110203;
    public final static int epd_pause_duration  =  0x7f110204;
    public final static int epd_pause_duration_summary  =  0x7f110205;
    /**
     * The static block gives this field 0x7f110209, after epd_pause_duration_summary (0x7f110205)
     * and before error_icon_content_description (0x7f11020a).
     */
    public final static int error_code;
    public final static int error_icon_content_description  =  0x7f11020a;
    public final static int error_message_hc_network_error  =  0x7f11020b;
    public final static int error_message_hc_network_error_restoring  =  0x7f11020c;
    public final static int error_message_hc_network_error_still  =  0x7f11020d;
    public final static int error_message_hc_network_ready  =  0x7f11020e;
    public final static int error_message_hc_no_online  =  0x7f11020f;
    public final static int error_message_network_error;
    /**
     * Two blank fields in a row are far apart here: error_message_network_error gets 0x7f110210
     * and this one 0x7f110218, a step of 8. expand_button_title continues at 0x7f110219.
     */
    public final static int excluded_keywords;
    public final static int expand_button_title  =  0x7f110219;
    public final static int exposed_dropdown_menu_content_description  =  0x7f11021a;
    public final static int fab_transformation_scrim_behavior  =  0x7f11021b;
    public final static int fab_transformation_sheet_behavior  =  0x7f11021c;
    public final static int fadeout_duration  =  0x7f11021d;
    public final static int fadeout_duration_summary  =  0x7f11021e;
    public final static int fake_time_date_picker  =  0x7f11021f;
    public final static int fake_time_enable  =  0x7f110220;
    public final static int fake_time_manually  =  0x7f110221;
    public final static int fallback_menu_item_copy_link  =  0x7f110222;
    public final static int fallback_menu_item_open_in_browser  =  0x7f110223;
    public final static int fallback_menu_item_share_link  =  0x7f110224;
    public final static int fcm_fallback_notification_channel_label  =  0x7f110225;
    public final static int firebase_database_url  =  0x7f110226;
    /**
     * The static block gives this field 0x7f110228, between firebase_database_url (0x7f110226) and
     * gcm_defaultSenderId (0x7f110229).
     */
    public final static int galaxy_hearables;
    public final static int gcm_defaultSenderId  =  0x7f110229;
    public final static int go_to_settings  =  0x7f11022b;
    public final static int google_api_key  =  0x7f11022c;
    public final static int google_app_id  =  0x7f11022d;
    public final static int google_crash_reporting_api_key  =  0x7f11022e;
    public final static int google_storage_bucket  =  0x7f11022f;
    /**
     * These four blank fields get four consecutive numbers, 0x7f110230 through 0x7f110233, and the
     * static block assigns them in this same order. They follow google_storage_bucket at
     * 0x7f11022f and come before grpc_connection at 0x7f110234. "tilte" is the field's own
     * spelling; any caller must use it as written.
     */
    public final static int gps_cancel;
    public final static int gps_message;
    public final static int gps_tilte;
    public final static int gps_turn_on;
    public final static int grpc_connection  =  0x7f110234;
    public final static int hide_bottom_view_on_scroll_behavior  =  0x7f110235;
    public final static int icon_content_description  =  0x7f110237;
    public final static int in_app_noti_clear_history  =  0x7f110238;
    public final static int in_app_noti_force_fetch  =  0x7f110239;
    public final static int input_panel_main_page_button_description  =  0x7f11023a;
    public final static int internal_server_error;
    public final static int invalid_revision_id_error;
    public final static int item_view_role_description  =  0x7f11023d;
    public final static int itn_cancel_guide  =  0x7f11023e;
    public final static int itn_go_back_guide  =  0x7f11023f;
    public final static int itn_scroll_down  =  0x7f110240;
    public final static int itn_scroll_left  =  0x7f110241;
    public final static int itn_scroll_right  =  0x7f110242;
    public final static int itn_scroll_up  =  0x7f110243;
    public final static int itn_show_guideline  =  0x7f110244;
    public final static int itn_show_numbers  =  0x7f110245;
    public final static int key_view_text_limit  =  0x7f110246;
    public final static int keyboard_button_description  =  0x7f110247;
    public final static int library_name  =  0x7f110248;
    public final static int location_failure_error;
    /**
     * mainui is 0x7f11024a and the next literal is 0x7f11024e, a step of 4.
     */
    public final static int mainui  =  0x7f11024a;
    public final static int marketing_notification_enable_guide_message  =  0x7f11024e;
    public final static int material_clock_display_divider  =  0x7f11024f;
    public final static int material_clock_toggle_content_description  =  0x7f110250;
    public final static int material_hour_selection  =  0x7f110251;
    public final static int material_hour_suffix  =  0x7f110252;
    public final static int material_minute_selection  =  0x7f110253;
    public final static int material_minute_suffix  =  0x7f110254;
    public final static int material_motion_easing_accelerated  =  0x7f110255;
    public final static int material_motion_easing_decelerated  =  0x7f110256;
    public final static int material_motion_easing_emphasized  =  0x7f110257;
    public final static int material_motion_easing_linear  =  0x7f110258;
    public final static int material_motion_easing_standard  =  0x7f110259;
    public final static int material_slider_range_end  =  0x7f11025a;
    public final static int material_slider_range_start  =  0x7f11025b;
    public final static int material_timepicker_am  =  0x7f11025c;
    public final static int material_timepicker_clock_mode_description  =  0x7f11025d;
    public final static int material_timepicker_hour  =  0x7f11025e;
    public final static int material_timepicker_minute  =  0x7f11025f;
    public final static int material_timepicker_pm  =  0x7f110260;
    public final static int material_timepicker_select_time  =  0x7f110261;
    public final static int material_timepicker_text_input_mode_description  =  0x7f110262;
    /**
     * The static block gives these two 0x7f110264 and 0x7f110265. The preceding literal ends at
     * 0x7f110262, so 0x7f110263 is unused.
     */
    public final static int mic_button_description;
    public final static int mic_button_element_type;
    public final static int mic_mute  =  0x7f110266;
    public final static int mtrl_badge_numberless_content_description  =  0x7f110267;
    public final static int mtrl_chip_close_icon_content_description  =  0x7f110268;
    public final static int mtrl_exceed_max_badge_number_content_description  =  0x7f110269;
    public final static int mtrl_exceed_max_badge_number_suffix  =  0x7f11026a;
    public final static int mtrl_picker_a11y_next_month  =  0x7f11026b;
    public final static int mtrl_picker_a11y_prev_month  =  0x7f11026c;
    public final static int mtrl_picker_announce_current_selection  =  0x7f11026d;
    public final static int mtrl_picker_cancel  =  0x7f11026e;
    public final static int mtrl_picker_confirm  =  0x7f11026f;
    public final static int mtrl_picker_date_header_selected  =  0x7f110270;
    public final static int mtrl_picker_date_header_title  =  0x7f110271;
    public final static int mtrl_picker_date_header_unselected  =  0x7f110272;
    public final static int mtrl_picker_day_of_week_column_header  =  0x7f110273;
    public final static int mtrl_picker_invalid_format  =  0x7f110274;
    public final static int mtrl_picker_invalid_format_example  =  0x7f110275;
    public final static int mtrl_picker_invalid_format_use  =  0x7f110276;
    public final static int mtrl_picker_invalid_range  =  0x7f110277;
    public final static int mtrl_picker_navigate_to_year_description  =  0x7f110278;
    public final static int mtrl_picker_out_of_range  =  0x7f110279;
    public final static int mtrl_picker_range_header_only_end_selected  =  0x7f11027a;
    public final static int mtrl_picker_range_header_only_start_selected  =  0x7f11027b;
    public final static int mtrl_picker_range_header_selected  =  0x7f11027c;
    public final static int mtrl_picker_range_header_title  =  0x7f11027d;
    public final static int mtrl_picker_range_header_unselected  =  0x7f11027e;
    public final static int mtrl_picker_save  =  0x7f11027f;
    public final static int mtrl_picker_text_input_date_hint  =  0x7f110280;
    public final static int mtrl_picker_text_input_date_range_end_hint  =  0x7f110281;
    public final static int mtrl_picker_text_input_date_range_start_hint  =  0x7f110282;
    public final static int mtrl_picker_text_input_day_abbr  =  0x7f110283;
    public final static int mtrl_picker_text_input_month_abbr  =  0x7f110284;
    public final static int mtrl_picker_text_input_year_abbr  =  0x7f110285;
    public final static int mtrl_picker_toggle_to_calendar_input_mode  =  0x7f110286;
    public final static int mtrl_picker_toggle_to_day_selection  =  0x7f110287;
    public final static int mtrl_picker_toggle_to_text_input_mode  =  0x7f110288;
    public final static int mtrl_picker_toggle_to_year_selection  =  0x7f110289;
    public final static int my_contacts  =  0x7f11028a;
    /**
     * The static block assigns 0x7f11028c and 0x7f11028d here, leaving one number unused after
     * my_contacts at 0x7f11028a. From not_assigned at 0x7f11028e, literal and blank fields
     * alternate without gaps up to notif_channel_title at 0x7f110293.
     */
    public final static int no_interpretation_with_capsulelist;
    public final static int no_interpretation_without_capsulelist;
    public final static int not_assigned  =  0x7f11028e;
    public final static int not_authorized_error;
    public final static int not_input_revision_id_error;
    public final static int not_set  =  0x7f110291;
    public final static int not_supported_at_test_mode;
    public final static int notif_channel_title  =  0x7f110293;
    /**
     * Two steps in a row: 0x7f110293 to 0x7f110296 here (3), then to 0x7f11029c on the next line
     * (6).
     */
    public final static int notification_main_body  =  0x7f110296;
    public final static int on_device_mode_turned_off  =  0x7f11029c;
    public final static int on_device_pack_is_not_installed  =  0x7f11029d;
    public final static int on_device_remote_asset_checker  =  0x7f11029e;
    public final static int on_device_test  =  0x7f11029f;
    public final static int on_device_toast_display  =  0x7f1102a0;
    /**
     * From on_device_toast_display at 0x7f1102a0 to 0x7f1102f9 is a step of 0x59, or 89.
     */
    public final static int onboarding_provision_appupdate_update_notification_title  =  0x7f1102f9;
    /**
     * The next step is 0x7f110363 − 0x7f1102f9 = 0x6a, or 106. The two blank fields below then
     * take 0x7f110364 and 0x7f110365 without a gap.
     */
    public final static int ondevice_bixby_title  =  0x7f110363;
    public final static int open_phone_to_continue;
    public final static int organization_does_not_exist;
    public final static int password_toggle_content_description  =  0x7f110366;
    public final static int path_password_eye  =  0x7f110367;
    public final static int path_password_eye_mask_strike_through  =  0x7f110368;
    public final static int path_password_eye_mask_visible  =  0x7f110369;
    public final static int path_password_strike_through  =  0x7f11036a;
    public final static int pcm_save  =  0x7f11036b;
    public final static int permission_appear_on_top_dialog  =  0x7f11036c;
    public final static int permission_bluetooth_dialog  =  0x7f11036d;
    public final static int permission_bluetooth_toast_phone  =  0x7f11036e;
    public final static int permission_bluetooth_toast_tablet  =  0x7f11036f;
    public final static int permission_capsule_dialog  =  0x7f110370;
    public final static int permission_denied_bloom_folded_appear_on_top  =  0x7f110371;
    public final static int permission_denied_bloom_folded_bluetooth  =  0x7f110372;
    public final static int permission_denied_bloom_folded_mic  =  0x7f110373;
    public final static int permission_denied_bloom_folded_usage_stats  =  0x7f110374;
    public final static int permission_group_calendar  =  0x7f110375;
    public final static int permission_group_call_logs  =  0x7f110376;
    public final static int permission_group_camera  =  0x7f110377;
    public final static int permission_group_contacts  =  0x7f110378;
    public final static int permission_group_location  =  0x7f110379;
    public final static int permission_group_microphone  =  0x7f11037a;
    public final static int permission_group_nearby_devices  =  0x7f11037b;
    public final static int permission_group_phone  =  0x7f11037c;
    public final static int permission_group_sensors  =  0x7f11037d;
    public final static int permission_group_sms  =  0x7f11037e;
    public final static int permission_group_storage  =  0x7f11037f;
    public final static int permission_mic_dialog  =  0x7f110380;
    public final static int permission_mic_toast_phone  =  0x7f110381;
    public final static int permission_mic_toast_tablet  =  0x7f110382;
    public final static int permission_punch_in_dialog  =  0x7f110383;
    public final static int permission_read_public_settings_description  =  0x7f110384;
    public final static int permission_read_public_settings_label  =  0x7f110385;
    public final static int permission_usage_dialog  =  0x7f110386;
    public final static int permissions_dialog_button_cancel  =  0x7f110387;
    public final static int permissions_dialog_button_settings  =  0x7f110388;
    public final static int personal_results_message;
    /**
     * personal_results_message gets 0x7f110389 in the static block. This literal is 0x7f1103d9, a
     * step of 0x50, or 80.
     */
    public final static int preference_copied  =  0x7f1103d9;
    public final static int privacy_permission_cancel;
    public final static int project_id  =  0x7f1103dc;
    public final static int punchout_canceled;
    public final static int quick_command_closing_toast_message;
    public final static int quick_command_execution_done;
    public final static int quick_command_execution_exit  =  0x7f1103e0;
    public final static int quick_command_is_not_avialiable_in_samsung_dex  =  0x7f1103e1;
    public final static int quick_command_low_confidence_title  =  0x7f1103e2;
    public final static int quick_command_name  =  0x7f1103e3;
    public final static int quick_command_no_network_rejection_error_message  =  0x7f1103e4;
    /**
     * From ramp_code at 0x7f1103e5, the static block continues with recording_failed_error at
     * 0x7f1103e6 and renderer_process_gone at 0x7f1103e7. routine_formatter then follows at
     * 0x7f1103e9.
     */
    public final static int ramp_code  =  0x7f1103e5;
    public final static int recording_failed_error;
    public final static int renderer_process_gone;
    public final static int routine_formatter  =  0x7f1103e9;
    public final static int scene_formatter  =  0x7f1103ea;
    public final static int sdk_version  =  0x7f1103eb;
    public final static int search_menu_title  =  0x7f1103ec;
    public final static int sentence_your_account;
    public final static int sentence_your_account_linking;
    public final static int server_error;
    public final static int service_type  =  0x7f1103f1;
    public final static int service_unavailable_error;
    /**
     * This starts a run of literals, 0x7f1103f3 through 0x7f110420, all sharing the sesl_ prefix
     * and then the session_timeout_ prefix. Every step in the run is 1. No blank fields fall
     * inside it, and the run is unbroken through session_timeout_pref_category.
     */
    public final static int sesl_action_bar_home_description  =  0x7f1103f3;
    public final static int sesl_action_bar_home_description_format  =  0x7f1103f4;
    public final static int sesl_action_bar_home_subtitle_description_format  =  0x7f1103f5;
    public final static int sesl_action_bar_up_description  =  0x7f1103f6;
    public final static int sesl_action_menu_overflow_badge_description  =  0x7f1103f7;
    public final static int sesl_action_menu_overflow_badge_text_n  =  0x7f1103f8;
    public final static int sesl_action_menu_overflow_description  =  0x7f1103f9;
    public final static int sesl_action_mode_done  =  0x7f1103fa;
    public final static int sesl_activity_chooser_view_see_all  =  0x7f1103fb;
    public final static int sesl_activitychooserview_choose_application  =  0x7f1103fc;
    public final static int sesl_blur_header_behavior  =  0x7f1103fd;
    public final static int sesl_blur_scroll1ing_behavior  =  0x7f1103fe;
    public final static int sesl_capital_off  =  0x7f1103ff;
    public final static int sesl_capital_on  =  0x7f110400;
    public final static int sesl_font_family_bold  =  0x7f110401;
    public final static int sesl_font_family_light  =  0x7f110402;
    public final static int sesl_font_family_medium  =  0x7f110403;
    public final static int sesl_font_family_regular  =  0x7f110404;
    public final static int sesl_immersive_scrolling_behavior  =  0x7f110405;
    public final static int sesl_index_assistant_text  =  0x7f110406;
    public final static int sesl_index_scrollbar  =  0x7f110407;
    public final static int sesl_index_section  =  0x7f110408;
    public final static int sesl_index_selected  =  0x7f110409;
    public final static int sesl_material_badge_description  =  0x7f11040a;
    public final static int sesl_material_overflow_badge_text_n  =  0x7f11040b;
    public final static int sesl_more_item_label  =  0x7f11040c;
    public final static int sesl_preference_off  =  0x7f11040d;
    public final static int sesl_preference_on  =  0x7f11040e;
    public final static int sesl_preferencecategory_added_title  =  0x7f11040f;
    public final static int sesl_search_hint  =  0x7f110410;
    public final static int sesl_search_menu_title  =  0x7f110411;
    public final static int sesl_searchview_description_clear  =  0x7f110412;
    public final static int sesl_searchview_description_query  =  0x7f110413;
    public final static int sesl_searchview_description_search  =  0x7f110414;
    public final static int sesl_searchview_description_submit  =  0x7f110415;
    public final static int sesl_searchview_description_voice  =  0x7f110416;
    public final static int sesl_shareactionprovider_share_with  =  0x7f110417;
    public final static int sesl_shareactionprovider_share_with_application  =  0x7f110418;
    public final static int sesl_switch_off  =  0x7f110419;
    public final static int sesl_switch_on  =  0x7f11041a;
    public final static int sesl_switchbar_off_text  =  0x7f11041b;
    public final static int sesl_switchbar_on_text  =  0x7f11041c;
    public final static int sesl_text_style_medium  =  0x7f11041d;
    public final static int sesl_toolbar_collapse_description  =  0x7f11041e;
    public final static int session_timeout_duration  =  0x7f11041f;
    public final static int session_timeout_pref_category  =  0x7f110420;
    /**
     * From session_timeout_pref_category at 0x7f110420 to 0x7f11044f is a step of 0x2f, or 47.
     */
    public final static int settings_accessibility_dialog_button_allow  =  0x7f11044f;
    public final static int settings_accessibility_dialog_button_deny  =  0x7f110450;
    public final static int settings_accessibility_dialog_title  =  0x7f110451;
    public final static int settings_accessibility_service_action_perform_description  =  0x7f110452;
    public final static int settings_accessibility_service_action_perform_title  =  0x7f110453;
    public final static int settings_accessibility_service_screen_control_description  =  0x7f110454;
    public final static int settings_accessibility_service_screen_control_title  =  0x7f110455;
    public final static int settings_accessibility_service_warning_description  =  0x7f110456;
    /**
     * From here the steps widen: 0x7f11047a, 0x7f1104b4 (+58), 0x7f1104c0 (+12), then 1 apiece to
     * 0x7f1104c2. After that come 0x7f1104df (+29), 0x7f1104f4 (+21), 0x7f110504 (+16) and
     * 0x7f110518 (+20).
     */
    public final static int settings_bixby_voice  =  0x7f11047a;
    public final static int settings_dictation_title  =  0x7f1104b4;
    public final static int settings_in_app_notification_channel_events  =  0x7f1104c0;
    public final static int settings_in_app_notification_channel_new_features  =  0x7f1104c1;
    public final static int settings_in_app_notification_useful_commands  =  0x7f1104c2;
    public final static int settings_offline_dictation_turned_off_deleted  =  0x7f1104df;
    public final static int settings_ondevice_and_offline_dictation_turned_off_deleted  =  0x7f1104f4;
    public final static int settings_ondevice_turned_off_deleted  =  0x7f110504;
    public final static int settings_parking_notification_channel_saved_location  =  0x7f110518;
    /**
     * The largest step in the table: 0x7f1105fe − 0x7f110518 = 0xe6, or 230.
     */
    public final static int share_content_bottom_text  =  0x7f1105fe;
    public final static int share_content_header_text  =  0x7f1105ff;
    public final static int smart_assist_toast_display  =  0x7f110600;
    public final static int smart_lock_notification_text;
    public final static int smart_lock_notification_title;
    public final static int smartthings_hint_list_view_title  =  0x7f110603;
    public final static int smartthings_new_card_title  =  0x7f110604;
    public final static int smartthings_normal_card_title  =  0x7f110605;
    public final static int spay_app_name  =  0x7f110606;
    public final static int spotify_access_your_account;
    public final static int sps_auth_nonce  =  0x7f110608;
    public final static int sps_auth_nonce_intent_string  =  0x7f110609;
    public final static int sps_intent_regenerate  =  0x7f11060a;
    public final static int status_bar_notification_info_overflow  =  0x7f11060b;
    public final static int suggestion_parking_notification_channel_group_name  =  0x7f11060d;
    public final static int suggestion_parking_notification_channel_home  =  0x7f11060e;
    public final static int suggestion_parking_notification_channel_other_locations  =  0x7f11060f;
    public final static int suggestion_parking_notification_channel_work  =  0x7f110610;
    /**
     * From suggestion_parking_notification_channel_work at 0x7f110610 to 0x7f110618 is a step of
     * 8.
     */
    public final static int summary_collapsed_preference_list  =  0x7f110618;
    public final static int system_group_coworker  =  0x7f110619;
    public final static int system_group_family  =  0x7f11061a;
    public final static int system_group_friend  =  0x7f11061b;
    public final static int system_group_my_contacts  =  0x7f11061c;
    public final static int talkback_bixby_standby;
    public final static int talking_with_cp_description;
    public final static int tips_channel_name  =  0x7f110620;
    public final static int tips_notification_bixby  =  0x7f110621;
    public final static int tips_notification_side_key_guide_description  =  0x7f110622;
    public final static int tips_notification_side_key_guide_title  =  0x7f110623;
    public final static int tips_notification_side_key_guide_title_tablet  =  0x7f110624;
    public final static int transition_img  =  0x7f110625;
    public final static int typing_command_back_button  =  0x7f110626;
    /**
     * The static block gives this field 0x7f110627, between typing_command_back_button
     * (0x7f110626) and typing_command_hint_text (0x7f110628).
     */
    public final static int typing_command_char_max;
    public final static int typing_command_hint_text  =  0x7f110628;
    public final static int typing_command_send_button  =  0x7f110629;
    public final static int understanding  =  0x7f11062a;
    public final static int unknown  =  0x7f11062b;
    public final static int unknown_error;
    public final static int unlock_message_with_face_recognition  =  0x7f11062d;
    public final static int unlock_message_with_face_recognition_bloom_folded  =  0x7f11062e;
    public final static int unlock_message_with_fingerprints  =  0x7f11062f;
    public final static int unlock_message_with_iris  =  0x7f110630;
    public final static int unlock_message_with_iris_bloom_folded  =  0x7f110631;
    public final static int unlock_message_with_password  =  0x7f110632;
    public final static int unlock_message_with_password_bloom_folded  =  0x7f110633;
    public final static int unlock_message_with_pattern  =  0x7f110634;
    public final static int unlock_message_with_pattern_bloom_folded  =  0x7f110635;
    public final static int unlock_message_with_pin  =  0x7f110636;
    public final static int unlock_message_with_pin_bloom_folded  =  0x7f110637;
    public final static int unlock_phone_message  =  0x7f110638;
    public final static int unlock_tablet_message  =  0x7f110639;
    /**
     * The static block gives this field 0x7f11063a. The next literal, v7_preference_off, is
     * 0x7f11063d, so two numbers are skipped.
     */
    public final static int user_is_not_a_member_of_the_capsule_organization;
    public final static int v7_preference_off  =  0x7f11063d;
    public final static int v7_preference_on  =  0x7f11063e;
    /**
     * The static block assigns 0x7f11063f and 0x7f110640 to this pair, after v7_preference_on at
     * 0x7f11063e. The wake_up_ literals then continue from 0x7f110641.
     */
    public final static int voice_only_turn_up_volume_for_response;
    public final static int voice_selection_multiple_result;
    public final static int wake_up_hibixby_say_ps  =  0x7f110641;
    public final static int wake_up_quotation  =  0x7f110642;
    public final static int wake_up_registration_error_clipping  =  0x7f110643;
    public final static int wake_up_registration_error_cm_clipping  =  0x7f110644;
    public final static int wake_up_registration_error_early_speak  =  0x7f110645;
    public final static int wake_up_registration_error_low_speak  =  0x7f110646;
    public final static int wake_up_registration_error_message  =  0x7f110647;
    public final static int wake_up_registration_error_message_cm_description_03  =  0x7f110648;
    public final static int wake_up_registration_error_message_description_01  =  0x7f110649;
    public final static int wake_up_registration_error_message_description_02  =  0x7f11064a;
    public final static int wake_up_registration_error_message_description_03  =  0x7f11064b;
    public final static int wake_up_registration_error_message_replay  =  0x7f11064c;
    public final static int wake_up_registration_error_noisy_place  =  0x7f11064d;
    public final static int wake_up_registration_error_result_fail  =  0x7f11064e;
    public final static int wake_up_registration_error_tablet_message_cm_description_03  =  0x7f11064f;
    public final static int wake_up_registration_error_tablet_message_description_03  =  0x7f110650;
    public final static int wake_up_registration_hi_bixby  =  0x7f110651;
    public final static int wake_up_registration_say  =  0x7f110652;
    public final static int wake_up_registration_tablet_error_clipping  =  0x7f110653;
    public final static int wake_up_registration_tablet_error_cm_clipping  =  0x7f110654;
    public final static int wake_up_registration_va_description_01  =  0x7f110655;
    public final static int wake_up_registration_va_description_02  =  0x7f110656;
    public final static int wake_up_registration_va_description_03  =  0x7f110657;
    public final static int wake_up_registration_va_description_04  =  0x7f110658;
    public final static int wake_up_registration_va_description_05  =  0x7f110659;
    public final static int wakeup_phrase_bixby  =  0x7f11065a;
    public final static int wakeup_phrase_hibixby  =  0x7f11065b;
    public final static int wakeupless_category  =  0x7f11065c;
    public final static int wakeupless_show_asr_text  =  0x7f11065d;
    /**
     * This is the last blank field. The static block gives it 0x7f11065e, between
     * wakeupless_show_asr_text (0x7f11065d) and what_i_heard (0x7f11065f).
     */
    public final static int webview_on_update;
    public final static int what_i_heard  =  0x7f11065f;
    /**
     * This is the last and highest value, 0x7f110660. It lies 0x660 (1632) above the first field,
     * although far fewer fields than that are declared.
     */
    public final static int you_want  =  0x7f110660;

    static {
        // The block holds 66 assignments, one for each field declared without an initializer, in
        // the same alphabetical order as the declarations. Java requires each blank static final
        // to be definitely assigned here exactly once. Leaving one out, or assigning one twice, is
        // a compile error. A new blank field needs both a declaration and a line here, each placed
        // by name, with a value that keeps the numbers rising.
        actor_update_complete  =  0x7f11001c;
        actor_update_failed  =  0x7f11001d;
        aom_wakeup_message_with_voice_unlock_off  =  0x7f110023;
        aom_wakeup_message_with_voice_unlock_on  =  0x7f110024;
        app_install_button  =  0x7f110027;
        app_launch_action_done  =  0x7f110029;
        app_launch_disabled_app  =  0x7f11002a;
        app_update_button  =  0x7f110032;
        // 0x7f11013d is the first value above the 0x7f110035 that ends the first run of
        // declarations. The assignment on the next line, 0x7f11013e, leads into the literal
        // 0x7f11013f.
        audio_too_noisy_error  =  0x7f11013d;
        authorization_continue  =  0x7f11013e;
        background_network_blocked  =  0x7f110142;
        bixby  =  0x7f110144;
        bixby_button_description  =  0x7f110145;
        bixby_will_wait_for_you_answer  =  0x7f110151;
        bloom_unexpected_error  =  0x7f110152;
        bt_disconnected_error  =  0x7f110155;
        camera_preview_guide_message_parking  =  0x7f11015f;
        camera_preview_guide_open_setting_to_allow_permission  =  0x7f110160;
        can_not_use_bixby_in_guest_mode  =  0x7f110162;
        capsule_is_not_registered  =  0x7f110165;
        capsules  =  0x7f110168;
        couldnt_connect_to_network  =  0x7f1101a7;
        dev_center_api_failure  =  0x7f1101d0;
        discover_button_description  =  0x7f1101d4;
        // This pair of assignments fills two separate places in the declaration list. error_code
        // (0x7f110209) comes before error_icon_content_description, and
        // error_message_network_error (0x7f110210) comes after error_message_hc_no_online at
        // 0x7f11020f.
        error_code  =  0x7f110209;
        error_message_network_error  =  0x7f110210;
        excluded_keywords  =  0x7f110218;
        galaxy_hearables  =  0x7f110228;
        gps_cancel  =  0x7f110230;
        gps_message  =  0x7f110231;
        gps_tilte  =  0x7f110232;
        gps_turn_on  =  0x7f110233;
        internal_server_error  =  0x7f11023b;
        invalid_revision_id_error  =  0x7f11023c;
        location_failure_error  =  0x7f110249;
        mic_button_description  =  0x7f110264;
        mic_button_element_type  =  0x7f110265;
        no_interpretation_with_capsulelist  =  0x7f11028c;
        no_interpretation_without_capsulelist  =  0x7f11028d;
        not_authorized_error  =  0x7f11028f;
        not_input_revision_id_error  =  0x7f110290;
        not_supported_at_test_mode  =  0x7f110292;
        // open_phone_to_continue (0x7f110364) and organization_does_not_exist (0x7f110365)
        // directly follow the literal 0x7f110363. password_toggle_content_description continues at
        // 0x7f110366.
        open_phone_to_continue  =  0x7f110364;
        organization_does_not_exist  =  0x7f110365;
        personal_results_message  =  0x7f110389;
        privacy_permission_cancel  =  0x7f1103da;
        punchout_canceled  =  0x7f1103dd;
        quick_command_closing_toast_message  =  0x7f1103de;
        quick_command_execution_done  =  0x7f1103df;
        recording_failed_error  =  0x7f1103e6;
        renderer_process_gone  =  0x7f1103e7;
        sentence_your_account  =  0x7f1103ed;
        sentence_your_account_linking  =  0x7f1103ee;
        server_error  =  0x7f1103ef;
        service_unavailable_error  =  0x7f1103f2;
        smart_lock_notification_text  =  0x7f110601;
        smart_lock_notification_title  =  0x7f110602;
        spotify_access_your_account  =  0x7f110607;
        talkback_bixby_standby  =  0x7f11061d;
        talking_with_cp_description  =  0x7f11061e;
        // This value, 0x7f110627, is the only one in the typing_command_ group not written at its
        // declaration. It still lies between the group's literal values, 0x7f110626 and
        // 0x7f110628.
        typing_command_char_max  =  0x7f110627;
        unknown_error  =  0x7f11062c;
        user_is_not_a_member_of_the_capsule_organization  =  0x7f11063a;
        voice_only_turn_up_volume_for_response  =  0x7f11063f;
        voice_selection_multiple_result  =  0x7f110640;
        // This is the final assignment, and once it runs no field of the class holds 0. Any code
        // that runs during this class's own initialization, before this line, would still read 0
        // for fields not yet assigned.
        webview_on_update  =  0x7f11065e;
    }
}
