/*
 * Declares a fixed table of 883 named int constants and nothing else: there are no methods, no
 * mutable state and no strings. Each field is public, static and final with a literal initialiser,
 * so Java treats it as a compile-time constant. The names are in ASCII alphabetical order, and the
 * values rise strictly in that same order, from 2131820545 to 2131822171, so no two fields share a
 * value. Values come in runs that step by one, broken by jumps, so neighbouring names don't all
 * differ by one.
 */
package com.samsung.android.bixby.resources;

/**
 * Being final, the class can't be extended. It declares no constructor, so Java supplies an
 * implicit public no-argument one, though no member needs an instance because all of them are
 * static. Each field is a constant variable, so javac writes its number straight into the bytecode
 * of any code that names it. Editing a value here takes effect there only after that code is
 * compiled again. The same property lets these fields serve as case labels in a switch and as
 * annotation arguments.
 */
public final class StringResources {
    /**
     * The first run has 27 abc_ fields holding 2131820545 through 2131820571 with a step of one,
     * so this field has the smallest value in the class. The run has no spare number. A new abc_
     * name that sorts between two of these could keep the values in name order only by pushing up
     * every later value, and each reader of a moved value would have to be recompiled.
     */
    public static final int abc_action_bar_home_description = 2131820545;

    public static final int abc_action_bar_up_description = 2131820546;

    public static final int abc_action_menu_overflow_description = 2131820547;

    public static final int abc_action_mode_done = 2131820548;

    public static final int abc_activity_chooser_view_see_all = 2131820549;

    public static final int abc_activitychooserview_choose_application = 2131820550;

    /**
     * Off sorts before on, so abc_capital_off holds 2131820551 and abc_capital_on holds
     * 2131820552. This pair is distinct from sesl_capital_off and sesl_capital_on at 2131821567
     * and 2131821568. Code comparing an int against one pair never matches the other pair.
     */
    public static final int abc_capital_off = 2131820551;

    public static final int abc_capital_on = 2131820552;

    /**
     * The nine abc_menu_ shortcut label fields take 2131820553 to 2131820561 in the alphabetical
     * order of their middle word: alt, ctrl, delete, enter, function, meta, shift, space, sym.
     * Their numeric order therefore follows spelling, not any keyboard order.
     * abc_prepend_shortcut_label continues the run at 2131820562.
     */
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

    /**
     * abc_search_hint (2131820563) sits just below the five abc_searchview_description_ fields
     * (2131820564 to 2131820568). This is because the character after "search" is '_' in one and
     * 'v' in the other, and '_' (95) sorts below 'v' (118).
     */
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
     * Here the values jump from 2131820571 to 2131820576, a step of five, then run one by one to
     * 2131820578 across this field, the next one and androidx_startup. Subtracting one field's
     * value from another's therefore doesn't count the fields between them: 2131820576 minus
     * 2131820571 is five, yet the two fields are adjacent.
     */
    public static final int android_permissions_guide_dialog_button_cancel = 2131820576;

    public static final int android_permissions_guide_dialog_button_settings = 2131820577;

    public static final int androidx_startup = 2131820578;

    /**
     * app_name holds 2131820587 after a step of nine. The four longer names that begin with
     * app_name_ follow at 2131820590 to 2131820593. A name that is a prefix of another sorts first
     * in this ordering, so app_name is the lowest of the five.
     */
    public static final int app_name = 2131820587;

    public static final int app_name_samsung_connect = 2131820590;

    public static final int app_name_samsung_kids = 2131820591;

    public static final int app_name_samsung_kids_jpn = 2131820592;

    public static final int app_name_smart_things = 2131820593;

    /**
     * appbar_ sorts after every app_name field because the fourth character is '_' (95) in those
     * names and 'b' (98) here. That gives appbar_base_behavior 2131820596 and
     * appbar_scrolling_view_behavior 2131820597.
     */
    public static final int appbar_base_behavior = 2131820596;

    public static final int appbar_scrolling_view_behavior = 2131820597;

    /**
     * This is the widest step between neighbouring fields in the first half of the table: from
     * 2131820597 to 2131820865, an increase of 268. A range check written as 2131820545 to
     * 2131820597 therefore stops at the field above and does not reach this one.
     */
    public static final int authorize_on_device_testing = 2131820865;

    /**
     * The four fields from here hold 2131820869 to 2131820872. The values then skip to 2131820879
     * for the next three, which end at 2131820881.
     */
    public static final int bixby_button_description = 2131820869;

    public static final int bixby_closed_to_switch_to_dex = 2131820870;

    public static final int bixby_doesnt_work_on_lockscreen_when_in_dexmode = 2131820871;

    public static final int bixby_foreground_notification = 2131820872;

    public static final int bixby_key_shortcut_torch = 2131820879;

    public static final int bixby_main_button_description = 2131820880;

    public static final int bixby_will_wait_for_you_answer = 2131820881;

    /**
     * bottom_sheet_behavior sorts before bottomsheet_action_expand_halfway because '_' is below
     * 's'. Hence it holds 2131820883 and the other holds 2131820884. The two spellings are
     * separate fields with separate values.
     */
    public static final int bottom_sheet_behavior = 2131820883;

    public static final int bottomsheet_action_expand_halfway = 2131820884;

    /**
     * Eight call_ fields form a gapless run, 2131820887 to 2131820894, with call_callback lowest
     * and call_work highest by spelling alone. Inside this run only, a field's value minus
     * 2131820887 gives its zero-based position. For example, call_home is 2131820890, position 3.
     */
    public static final int call_callback = 2131820887;

    public static final int call_fax_home = 2131820888;

    public static final int call_fax_work = 2131820889;

    public static final int call_home = 2131820890;

    public static final int call_mobile = 2131820891;

    public static final int call_other = 2131820892;

    public static final int call_pager = 2131820893;

    public static final int call_work = 2131820894;

    /**
     * chan_mkt and chan_ntc take 2131820905 and 2131820906, eleven above call_work at 2131820894.
     */
    public static final int chan_mkt = 2131820905;

    public static final int chan_ntc = 2131820906;

    /**
     * The three character_counter_ fields and chip_text run from 2131820908 to 2131820911. No
     * field here holds 2131820912, so clear_text_end_icon_content_description at 2131820913
     * follows after a step of two.
     */
    public static final int character_counter_content_description = 2131820908;

    public static final int character_counter_overflowed_content_description = 2131820909;

    public static final int character_counter_pattern = 2131820910;

    public static final int chip_text = 2131820911;

    public static final int clear_text_end_icon_content_description = 2131820913;

    /**
     * This field opens a run of 36 fields with values 2131820915 to 2131820950 in steps of one,
     * which closes at contactsFavoritesLabel. Its com_ prefix sorts ahead of the common_ names
     * because '_' (95) is below 'm' (109).
     */
    public static final int com_spotify_sdk_login_progress = 2131820915;

    /**
     * The 34 common_ fields fill 2131820916 to 2131820949 without a break. Names differing only by
     * a trailing word sit side by side, for example common_signin_button_text at 2131820938 and
     * common_signin_button_text_long at 2131820939.
     */
    public static final int common_appupdate_mandatory_description = 2131820916;

    public static final int common_error_toast_try_again_later = 2131820917;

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

    /**
     * The five common_ui_ fields hold 2131820941 to 2131820945. common_ui_view_less comes before
     * common_ui_view_more only because 'l' sorts below 'm'.
     */
    public static final int common_ui_collapsed = 2131820941;

    public static final int common_ui_expanded = 2131820942;

    public static final int common_ui_name = 2131820943;

    public static final int common_ui_view_less = 2131820944;

    public static final int common_ui_view_more = 2131820945;

    public static final int common_unlinked_device_dialog_message = 2131820946;

    public static final int common_unlock_phone_tnc = 2131820947;

    public static final int common_withdrawn_dialog_message = 2131820948;

    public static final int common_withdrawn_under_14_years_dialog_message = 2131820949;

    /**
     * This is the only name in the class with a capital letter. Ordering is by character code,
     * which puts capitals below lower case, but here the deciding character comes earlier: "con"
     * beats "com" since 'n' (110) is above 'm' (109). That places this field after every common_
     * name, at 2131820950, the last value of the 36-field run.
     */
    public static final int contactsFavoritesLabel = 2131820950;

    /**
     * copy is a prefix of copy_toast_msg, so copy takes the lower number, 2131820960, and
     * copy_toast_msg takes 2131820961. Both follow a jump of ten from 2131820950.
     */
    public static final int copy = 2131820960;

    public static final int copy_toast_msg = 2131820961;

    public static final int coreservice_edgecase_edge_panel_open = 2131820966;

    public static final int customization_service_description = 2131820969;

    /**
     * The step into this field is 41, from customization_service_description at 2131820969 to
     * 2131821010. The next field, discover_button_description, follows at 2131821012.
     */
    public static final int dictation_is_not_avialiable_in_samsung_dex = 2131821010;

    public static final int discover_button_description = 2131821012;

    /**
     * This opens a gapless run of 36 values, 2131821018 to 2131821053. It holds the four
     * dragndroplist_ fields, then 31 edgecase_ fields, then edgecse_automatic_time_off. That last
     * name sorts after all edgecase_ names because its sixth letter is 's' against their 'a'.
     */
    public static final int dragndroplist_drag_move = 2131821018;

    public static final int dragndroplist_drag_release = 2131821019;

    public static final int dragndroplist_drag_start = 2131821020;

    public static final int dragndroplist_item_cannot_be_dragged = 2131821021;

    /**
     * These two names share a long prefix and differ first at 'a' against 'i'. That puts the
     * app-or-page field at 2131821022 and the input-field one at 2131821023.
     */
    public static final int edgecase_cant_send_message_in_this_app_or_page = 2131821022;

    public static final int edgecase_cant_send_message_in_this_input_field = 2131821023;

    public static final int edgecase_cant_use_bixby_in_ps = 2131821024;

    public static final int edgecase_cant_use_bixby_key_in_ps = 2131821025;

    /**
     * edgecase_data_saver (2131821026) is a prefix of edgecase_data_saver_msg (2131821027). It
     * therefore takes the lower of the two adjacent values.
     */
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

    /**
     * edgecase_kidshome and edgecase_kidsmode differ only at 'h' against 'm', so they hold
     * 2131821038 and 2131821039 in that order.
     */
    public static final int edgecase_kidshome = 2131821038;

    public static final int edgecase_kidsmode = 2131821039;

    public static final int edgecase_kiosk = 2131821040;

    /**
     * edgecase_media_recording is 2131821041 and edgecase_media_recording_by_app is 2131821042.
     * Once more the shorter prefix name takes the lower number.
     */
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

    /**
     * edgecse_automatic_time_off holds 2131821053, closing the 36-value run. It is the only field
     * whose name starts with edgecse_.
     */
    public static final int edgecse_automatic_time_off = 2131821053;

    /**
     * After a step of four, emergency_contacts and empty take 2131821057 and 2131821058. empty
     * names a nonzero int, like every field here. The smallest value in the class is 2131820545,
     * so a zero or negative int never equals any of these fields.
     */
    public static final int emergency_contacts = 2131821057;

    public static final int empty = 2131821058;

    /**
     * error_icon_content_description starts a seven-value run, 2131821066 to 2131821072. The five
     * error_message_hc_ fields sort before error_message_network_error because 'h' is below 'n'.
     * That gives them 2131821067 to 2131821071 and the network error field 2131821072.
     */
    public static final int error_icon_content_description = 2131821066;

    public static final int error_message_hc_network_error = 2131821067;

    public static final int error_message_hc_network_error_restoring = 2131821068;

    public static final int error_message_hc_network_error_still = 2131821069;

    public static final int error_message_hc_network_ready = 2131821070;

    public static final int error_message_hc_no_online = 2131821071;

    public static final int error_message_network_error = 2131821072;

    /**
     * expand_button_title, exposed_dropdown_menu_content_description and the two
     * fab_transformation_ fields take 2131821081 to 2131821084. "expa" sorts before "expo", so the
     * expand field comes first.
     */
    public static final int expand_button_title = 2131821081;

    public static final int exposed_dropdown_menu_content_description = 2131821082;

    public static final int fab_transformation_scrim_behavior = 2131821083;

    public static final int fab_transformation_sheet_behavior = 2131821084;

    /**
     * The three fallback_menu_item_ fields take 2131821090 to 2131821092. The run then continues
     * one by one through the next two fields to 2131821094.
     */
    public static final int fallback_menu_item_copy_link = 2131821090;

    public static final int fallback_menu_item_open_in_browser = 2131821091;

    public static final int fallback_menu_item_share_link = 2131821092;

    public static final int fcm_fallback_notification_channel_label = 2131821093;

    public static final int firebase_database_url = 2131821094;

    /**
     * After 2131821094 the next value is 2131821097, a step of three. The field after it begins at
     * 2131821100, another step of three.
     */
    public static final int gcm_defaultSenderId = 2131821097;

    /**
     * These four fields hold 2131821100 to 2131821103 in a row. Each is only an int, like every
     * member of the class, so the class stores nothing beyond these numbers.
     */
    public static final int google_api_key = 2131821100;

    public static final int google_app_id = 2131821101;

    public static final int google_crash_reporting_api_key = 2131821102;

    public static final int google_storage_bucket = 2131821103;

    /**
     * From here five fields stand apart from one another: 2131821109, 2131821111, 2131821114,
     * 2131821117 and 2131821127, separated by steps of two, three, three and ten.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131821109;

    public static final int icon_content_description = 2131821111;

    public static final int input_panel_main_page_button_description = 2131821114;

    public static final int item_view_role_description = 2131821117;

    public static final int keyboard_button_description = 2131821127;

    /**
     * This starts a gapless run of 21 values, 2131821134 to 2131821154. It holds this field and
     * then 20 material_ fields covering clock, hour, minute, motion easing, slider range and time
     * picker names.
     */
    public static final int marketing_notification_enable_guide_message = 2131821134;

    public static final int material_clock_display_divider = 2131821135;

    public static final int material_clock_toggle_content_description = 2131821136;

    /**
     * material_hour_selection and material_hour_suffix hold 2131821137 and 2131821138. The minute
     * pair follows at 2131821139 and 2131821140, because "hour" sorts before "minute".
     */
    public static final int material_hour_selection = 2131821137;

    public static final int material_hour_suffix = 2131821138;

    public static final int material_minute_selection = 2131821139;

    public static final int material_minute_suffix = 2131821140;

    /**
     * The five material_motion_easing_ fields take 2131821141 to 2131821145 in the spelling order
     * accelerated, decelerated, emphasized, linear, standard.
     */
    public static final int material_motion_easing_accelerated = 2131821141;

    public static final int material_motion_easing_decelerated = 2131821142;

    public static final int material_motion_easing_emphasized = 2131821143;

    public static final int material_motion_easing_linear = 2131821144;

    public static final int material_motion_easing_standard = 2131821145;

    /**
     * "end" sorts before "start", so material_slider_range_end holds the smaller value,
     * 2131821146, and material_slider_range_start holds 2131821147. The numeric order does not
     * tell which bound is lower.
     */
    public static final int material_slider_range_end = 2131821146;

    public static final int material_slider_range_start = 2131821147;

    /**
     * material_timepicker_am and material_timepicker_pm are not adjacent: am is 2131821148 and pm
     * is 2131821152. The clock mode, hour and minute fields fall between them because those names
     * sort between "am" and "pm".
     */
    public static final int material_timepicker_am = 2131821148;

    public static final int material_timepicker_clock_mode_description = 2131821149;

    public static final int material_timepicker_hour = 2131821150;

    public static final int material_timepicker_minute = 2131821151;

    public static final int material_timepicker_pm = 2131821152;

    public static final int material_timepicker_select_time = 2131821153;

    public static final int material_timepicker_text_input_mode_description = 2131821154;

    /**
     * This starts a gapless run of 39 values, 2131821156 to 2131821194. It holds three mic_
     * fields, then 35 mtrl_ fields, then my_contacts. "mic" sorts before "mtrl" because 'i' is
     * below 't'.
     */
    public static final int mic_button_description = 2131821156;

    public static final int mic_button_element_type = 2131821157;

    public static final int mic_mute = 2131821158;

    /**
     * The four mtrl_ fields before the picker names hold 2131821159 to 2131821162. Both
     * mtrl_exceed_max_badge_number_ fields sit at 2131821161 and 2131821162, with
     * content_description before suffix.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821159;

    public static final int mtrl_chip_close_icon_content_description = 2131821160;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131821161;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131821162;

    /**
     * The 31 mtrl_picker_ fields take 2131821163 to 2131821193 with no gap.
     * mtrl_picker_a11y_next_month (2131821163) precedes mtrl_picker_a11y_prev_month (2131821164)
     * because 'n' is below 'p'. Adding one to the next-month value therefore lands on the
     * previous-month one, and the numeric order carries nothing beyond spelling.
     */
    public static final int mtrl_picker_a11y_next_month = 2131821163;

    public static final int mtrl_picker_a11y_prev_month = 2131821164;

    public static final int mtrl_picker_announce_current_selection = 2131821165;

    public static final int mtrl_picker_cancel = 2131821166;

    public static final int mtrl_picker_confirm = 2131821167;

    /**
     * The three date header fields are 2131821168 for selected, 2131821169 for title and
     * 2131821170 for unselected. "unselected" sorts after "title", so the two selection states are
     * not adjacent.
     */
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

    /**
     * The five range header fields take 2131821178 to 2131821182. The two only_ names come first,
     * then selected, title and unselected.
     */
    public static final int mtrl_picker_range_header_only_end_selected = 2131821178;

    public static final int mtrl_picker_range_header_only_start_selected = 2131821179;

    public static final int mtrl_picker_range_header_selected = 2131821180;

    public static final int mtrl_picker_range_header_title = 2131821181;

    public static final int mtrl_picker_range_header_unselected = 2131821182;

    public static final int mtrl_picker_save = 2131821183;

    public static final int mtrl_picker_text_input_date_hint = 2131821184;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821185;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821186;

    /**
     * The day, month and year abbreviation fields hold 2131821187, 2131821188 and 2131821189, in
     * alphabetical order.
     */
    public static final int mtrl_picker_text_input_day_abbr = 2131821187;

    public static final int mtrl_picker_text_input_month_abbr = 2131821188;

    public static final int mtrl_picker_text_input_year_abbr = 2131821189;

    /**
     * The four toggle fields take 2131821190 to 2131821193. mtrl_picker_toggle_to_year_selection
     * closes the mtrl_ block at 2131821193.
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821190;

    public static final int mtrl_picker_toggle_to_day_selection = 2131821191;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821192;

    public static final int mtrl_picker_toggle_to_year_selection = 2131821193;

    /**
     * my_contacts ends the 39-value run at 2131821194. system_group_my_contacts is a different
     * field at 2131822108.
     */
    public static final int my_contacts = 2131821194;

    /**
     * not_assigned, not_set, notif_channel_title and notification_main_body are spaced unevenly at
     * 2131821198, 2131821201, 2131821203 and 2131821206. The not_ names come first because '_' is
     * below 'i'.
     */
    public static final int not_assigned = 2131821198;

    public static final int not_set = 2131821201;

    public static final int notif_channel_title = 2131821203;

    public static final int notification_main_body = 2131821206;

    /**
     * on_device_mode_turned_off and on_device_pack_is_not_installed hold 2131821212 and
     * 2131821213.
     */
    public static final int on_device_mode_turned_off = 2131821212;

    public static final int on_device_pack_is_not_installed = 2131821213;

    /**
     * Two large jumps follow: from 2131821213 to 2131821305 here, a step of 92, and then to
     * 2131821411 for the next field, a step of 106.
     */
    public static final int onboarding_provision_appupdate_update_notification_title = 2131821305;

    public static final int ondevice_bixby_title = 2131821411;

    /**
     * password_toggle_content_description (2131821414) is followed by the four path_password_
     * fields at 2131821415 to 2131821418. "pas" sorts before "pat".
     */
    public static final int password_toggle_content_description = 2131821414;

    public static final int path_password_eye = 2131821415;

    public static final int path_password_eye_mask_strike_through = 2131821416;

    public static final int path_password_eye_mask_visible = 2131821417;

    public static final int path_password_strike_through = 2131821418;

    /**
     * This starts a gapless run of 15 values, 2131821425 to 2131821439. It holds the four
     * permission_denied_ fields and then the eleven permission_group_ fields.
     */
    public static final int permission_denied_bloom_folded_appear_on_top = 2131821425;

    public static final int permission_denied_bloom_folded_bluetooth = 2131821426;

    public static final int permission_denied_bloom_folded_mic = 2131821427;

    public static final int permission_denied_bloom_folded_usage_stats = 2131821428;

    /**
     * The eleven permission_group_ fields hold 2131821429 to 2131821439, from calendar up to
     * storage, in spelling order.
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

    /**
     * permission_read_public_settings_description (2131821444) comes before the matching label
     * field (2131821445) because 'd' is below 'l'.
     */
    public static final int permission_read_public_settings_description = 2131821444;

    public static final int permission_read_public_settings_label = 2131821445;

    /**
     * This starts a gapless run of 80 values, 2131821450 to 2131821529: 79 pref_key_ fields and
     * then preference_copied. preference_copied sorts last because "pref_" is below "prefe".
     */
    public static final int pref_key_allow_lockscreen = 2131821450;

    public static final int pref_key_allow_lockscreen_only_switch = 2131821451;

    public static final int pref_key_bixby_country_interim_category = 2131821452;

    public static final int pref_key_bixby_country_interim_desc = 2131821453;

    public static final int pref_key_bixby_country_interim_menu = 2131821454;

    public static final int pref_key_bixby_country_list = 2131821455;

    public static final int pref_key_bixby_key = 2131821456;

    public static final int pref_key_bixby_key_custom_divider = 2131821457;

    public static final int pref_key_bixby_key_double_press_open_bixby = 2131821458;

    public static final int pref_key_bixby_key_double_press_run_quick_command = 2131821459;

    public static final int pref_key_bixby_key_single_press_open_bixby = 2131821460;

    public static final int pref_key_bixby_key_single_press_run_quick_command = 2131821461;

    public static final int pref_key_bixby_key_use_key_press = 2131821462;

    public static final int pref_key_bixby_key_use_key_press_open_app = 2131821463;

    public static final int pref_key_bixby_key_use_key_press_run_quick_command = 2131821464;

    public static final int pref_key_bixby_not_supported_key = 2131821465;

    public static final int pref_key_bixby_not_supported_key_open_app = 2131821466;

    public static final int pref_key_bixby_without_wakeup = 2131821467;

    /**
     * The six pref_key_category_ fields take 2131821468 to 2131821473. pref_key_category_service
     * and pref_key_category_service_description are adjacent at 2131821471 and 2131821472.
     */
    public static final int pref_key_category_all_devices = 2131821468;

    public static final int pref_key_category_general = 2131821469;

    public static final int pref_key_category_privacy = 2131821470;

    public static final int pref_key_category_service = 2131821471;

    public static final int pref_key_category_service_description = 2131821472;

    public static final int pref_key_category_this_device = 2131821473;

    /**
     * The three pref_key_companion_setting_wake_up_ fields hold 2131821474 to 2131821476, ordered
     * phrase list, seamless, sensitivity.
     */
    public static final int pref_key_companion_setting_wake_up_phrase_list = 2131821474;

    public static final int pref_key_companion_setting_wake_up_seamless = 2131821475;

    public static final int pref_key_companion_setting_wake_up_sensitivity = 2131821476;

    /**
     * The four pref_key_contact_us_ fields (2131821477 to 2131821480) parallel the four
     * settings_contact_us_ fields (2131821726 to 2131821729) by name. The values differ, so one
     * set can't stand in for the other.
     */
    public static final int pref_key_contact_us_ask_questions = 2131821477;

    public static final int pref_key_contact_us_call_customer_service = 2131821478;

    public static final int pref_key_contact_us_faq = 2131821479;

    public static final int pref_key_contact_us_my_questions = 2131821480;

    public static final int pref_key_developer_category = 2131821481;

    public static final int pref_key_developer_options = 2131821482;

    public static final int pref_key_device_setting_category = 2131821483;

    public static final int pref_key_device_setting_more_category = 2131821484;

    public static final int pref_key_dictation_language_list = 2131821485;

    public static final int pref_key_language_list = 2131821486;

    public static final int pref_key_language_setting = 2131821487;

    /**
     * The four pref_key_on_device_testing fields hold 2131821488 to 2131821491. They sort before
     * pref_key_ondevice_ at 2131821492 because "on_" is below "ond".
     */
    public static final int pref_key_on_device_testing = 2131821488;

    public static final int pref_key_on_device_testing_ces_host = 2131821489;

    public static final int pref_key_on_device_testing_privacy = 2131821490;

    public static final int pref_key_on_device_testing_revision_id = 2131821491;

    public static final int pref_key_ondevice_bixby = 2131821492;

    public static final int pref_key_ondevice_bixby_share_screen = 2131821493;

    public static final int pref_key_ondevice_bixby_sub_feature_list = 2131821494;

    /**
     * The three pref_key_permission_detail_ fields hold 2131821495 to 2131821497. The plain desc
     * name is a prefix of desc_category, so it sorts first.
     */
    public static final int pref_key_permission_detail_desc = 2131821495;

    public static final int pref_key_permission_detail_desc_category = 2131821496;

    public static final int pref_key_permission_detail_summary = 2131821497;

    public static final int pref_key_personal_results_switch = 2131821498;

    public static final int pref_key_personalization_customization_service_title = 2131821499;

    public static final int pref_key_personalization_customize_service = 2131821500;

    public static final int pref_key_personalization_tailor_result_suggestion = 2131821501;

    public static final int pref_key_preferred_capsules = 2131821502;

    /**
     * Ten pref_key_privacy_ fields fill 2131821503 to 2131821512, with accessibility lowest and
     * use_on_screen_context highest.
     */
    public static final int pref_key_privacy_accessibility = 2131821503;

    public static final int pref_key_privacy_allow_bixby_to_collect_info_companion = 2131821504;

    public static final int pref_key_privacy_allow_voice_data_review = 2131821505;

    public static final int pref_key_privacy_allow_voice_print_review = 2131821506;

    public static final int pref_key_privacy_bixby_country = 2131821507;

    public static final int pref_key_privacy_notice = 2131821508;

    public static final int pref_key_privacy_permission = 2131821509;

    public static final int pref_key_privacy_reset_bixby = 2131821510;

    public static final int pref_key_privacy_samsung_analysis = 2131821511;

    public static final int pref_key_privacy_use_on_screen_context = 2131821512;

    public static final int pref_key_samsung_account = 2131821513;

    /**
     * From here 15 pref_key_voice_ fields run from 2131821514 to 2131821528, ending the pref_key_
     * names one value below preference_copied.
     */
    public static final int pref_key_voice_about_bixby = 2131821514;

    public static final int pref_key_voice_about_bixby_category = 2131821515;

    public static final int pref_key_voice_contact_us = 2131821516;

    public static final int pref_key_voice_dictation = 2131821517;

    public static final int pref_key_voice_dictation_only_switch = 2131821518;

    public static final int pref_key_voice_feedback = 2131821519;

    public static final int pref_key_voice_marketing_info = 2131821520;

    public static final int pref_key_voice_notifications = 2131821521;

    public static final int pref_key_voice_personalization = 2131821522;

    public static final int pref_key_voice_power_key = 2131821523;

    public static final int pref_key_voice_privacy = 2131821524;

    public static final int pref_key_voice_style_list = 2131821525;

    public static final int pref_key_voice_unlink_devices = 2131821526;

    public static final int pref_key_voice_voices = 2131821527;

    public static final int pref_key_voice_wakeup = 2131821528;

    public static final int preference_copied = 2131821529;

    public static final int project_id = 2131821532;

    /**
     * Two neighbouring fields here hold 2131821537 and 2131821539, two apart.
     */
    public static final int quick_command_is_not_avialiable_in_samsung_dex = 2131821537;

    public static final int quick_command_name = 2131821539;

    /**
     * routine_formatter, scene_formatter, sdk_version and search_menu_title take 2131821545 to
     * 2131821548 one by one. server_error_toast_try_again_later and service_type then follow at
     * 2131821552 and 2131821553.
     */
    public static final int routine_formatter = 2131821545;

    public static final int scene_formatter = 2131821546;

    public static final int sdk_version = 2131821547;

    public static final int search_menu_title = 2131821548;

    public static final int server_error_toast_try_again_later = 2131821552;

    public static final int service_type = 2131821553;

    /**
     * This starts a gapless run of 44 sesl_ fields, 2131821555 to 2131821598. Many repeat an abc_
     * name with sesl_ in place of abc_. For example, sesl_action_bar_up_description is 2131821558
     * against abc_action_bar_up_description at 2131820546, so the two prefixes never share values.
     */
    public static final int sesl_action_bar_home_description = 2131821555;

    /**
     * sesl_action_bar_home_description is a prefix of sesl_action_bar_home_description_format, so
     * they take 2131821555 and 2131821556. sesl_action_bar_home_subtitle_description_format
     * follows at 2131821557.
     */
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

    /**
     * The four sesl_font_family_ fields hold 2131821569 to 2131821572 in the order bold, light,
     * medium, regular. The values follow spelling, not any ranking of weight.
     */
    public static final int sesl_font_family_bold = 2131821569;

    public static final int sesl_font_family_light = 2131821570;

    public static final int sesl_font_family_medium = 2131821571;

    public static final int sesl_font_family_regular = 2131821572;

    public static final int sesl_immersive_scrolling_behavior = 2131821573;

    /**
     * The four sesl_index_ fields take 2131821574 to 2131821577: assistant_text, scrollbar,
     * section, selected.
     */
    public static final int sesl_index_assistant_text = 2131821574;

    public static final int sesl_index_scrollbar = 2131821575;

    public static final int sesl_index_section = 2131821576;

    public static final int sesl_index_selected = 2131821577;

    public static final int sesl_material_badge_description = 2131821578;

    public static final int sesl_material_overflow_badge_text_n = 2131821579;

    public static final int sesl_more_item_label = 2131821580;

    /**
     * sesl_preference_off and sesl_preference_on are 2131821581 and 2131821582.
     * sesl_preferencecategory_added_title follows at 2131821583 because '_' sorts below 'c'.
     */
    public static final int sesl_preference_off = 2131821581;

    public static final int sesl_preference_on = 2131821582;

    public static final int sesl_preferencecategory_added_title = 2131821583;

    /**
     * sesl_search_hint (2131821584) and sesl_search_menu_title (2131821585) come before the five
     * sesl_searchview_ fields (2131821586 to 2131821590), since '_' is below 'v'.
     */
    public static final int sesl_search_hint = 2131821584;

    public static final int sesl_search_menu_title = 2131821585;

    public static final int sesl_searchview_description_clear = 2131821586;

    public static final int sesl_searchview_description_query = 2131821587;

    public static final int sesl_searchview_description_search = 2131821588;

    public static final int sesl_searchview_description_submit = 2131821589;

    public static final int sesl_searchview_description_voice = 2131821590;

    public static final int sesl_shareactionprovider_share_with = 2131821591;

    public static final int sesl_shareactionprovider_share_with_application = 2131821592;

    /**
     * sesl_switch_off and sesl_switch_on hold 2131821593 and 2131821594. The sesl_switchbar_ pair
     * follows at 2131821595 and 2131821596.
     */
    public static final int sesl_switch_off = 2131821593;

    public static final int sesl_switch_on = 2131821594;

    public static final int sesl_switchbar_off_text = 2131821595;

    public static final int sesl_switchbar_on_text = 2131821596;

    public static final int sesl_text_style_medium = 2131821597;

    /**
     * sesl_toolbar_collapse_description closes the sesl_ run at 2131821598. The next value,
     * 2131821601, is three higher.
     */
    public static final int sesl_toolbar_collapse_description = 2131821598;

    /**
     * This starts the largest gapless run in the class: 444 settings_ fields from 2131821601 to
     * 2131822044, one per field down to settings_wakeup_voice_match_description. There is no spare
     * value inside it. A new settings_ name placed in alphabetical position would therefore shift
     * every later number up to 2131822171, and each class reading a shifted value would need
     * recompiling.
     */
    public static final int settings_about_bixby_app_name = 2131821601;

    public static final int settings_about_bixby_permission_access_files_and_save_photos = 2131821602;

    public static final int settings_about_bixby_permission_allow_bixby_to_appear_on_top = 2131821603;

    public static final int settings_about_bixby_permission_check_schedule = 2131821604;

    public static final int settings_about_bixby_permission_count_your_steps = 2131821605;

    public static final int settings_about_bixby_permission_detect_and_record_voice = 2131821606;

    public static final int settings_about_bixby_permission_following_permissions = 2131821607;

    public static final int settings_about_bixby_permission_make_and_receive_calls = 2131821608;

    public static final int settings_about_bixby_permission_make_calls_and_save_new_contacts = 2131821609;

    public static final int settings_about_bixby_permission_monitor_other_apps = 2131821610;

    public static final int settings_about_bixby_permission_navigate_and_select_content_with_your_voice = 2131821611;

    public static final int settings_about_bixby_permission_optional_permissions = 2131821612;

    public static final int settings_about_bixby_permission_optional_permissions_description = 2131821613;

    public static final int settings_about_bixby_permission_provide_location_based_results = 2131821614;

    public static final int settings_about_bixby_permission_read_and_delete_call_history = 2131821615;

    public static final int settings_about_bixby_permission_read_your_messages_aloud = 2131821616;

    public static final int settings_about_bixby_permission_recognize_voice_commands_on_bluetooth = 2131821617;

    public static final int settings_about_bixby_permission_send_and_receive_messages = 2131821618;

    public static final int settings_about_bixby_permission_special_sensitive_required_permissions = 2131821619;

    public static final int settings_about_bixby_permission_take_photos_and_videos = 2131821620;

    public static final int settings_about_bixby_permission_text = 2131821621;

    public static final int settings_about_bixby_permission_title_accessibility_special_access = 2131821622;

    public static final int settings_about_bixby_permission_title_appear_on_top = 2131821623;

    public static final int settings_about_bixby_permission_title_body_sensors = 2131821624;

    public static final int settings_about_bixby_permission_title_calendar = 2131821625;

    public static final int settings_about_bixby_permission_title_call_logs = 2131821626;

    public static final int settings_about_bixby_permission_title_camera = 2131821627;

    public static final int settings_about_bixby_permission_title_contacts = 2131821628;

    public static final int settings_about_bixby_permission_title_location = 2131821629;

    public static final int settings_about_bixby_permission_title_microphone = 2131821630;

    public static final int settings_about_bixby_permission_title_nearby = 2131821631;

    public static final int settings_about_bixby_permission_title_phone = 2131821632;

    public static final int settings_about_bixby_permission_title_sms = 2131821633;

    public static final int settings_about_bixby_permission_title_storage = 2131821634;

    public static final int settings_about_bixby_permission_title_usage_data_access = 2131821635;

    public static final int settings_about_bixby_title = 2131821636;

    /**
     * The six settings_about_ version fields hold 2131821637 to 2131821642: check_version,
     * error_info, latest_version, new_version, retry, update.
     */
    public static final int settings_about_check_version = 2131821637;

    public static final int settings_about_error_info = 2131821638;

    public static final int settings_about_latest_version = 2131821639;

    public static final int settings_about_new_version = 2131821640;

    public static final int settings_about_retry = 2131821641;

    public static final int settings_about_update = 2131821642;

    /**
     * settings_access_to_voice_main (2131821643) is a prefix of the next three names, so it sorts
     * first. double_press_title, screen_more_description and short_press_title then follow at
     * 2131821644 to 2131821646.
     */
    public static final int settings_access_to_voice_main = 2131821643;

    public static final int settings_access_to_voice_main_double_press_title = 2131821644;

    public static final int settings_access_to_voice_main_screen_more_description = 2131821645;

    public static final int settings_access_to_voice_main_short_press_title = 2131821646;

    /**
     * settings_accessibility_ fields take 2131821647 to 2131821654. The dialog button allow and
     * deny fields and the dialog title come before the five service fields because "dialog" sorts
     * before "service".
     */
    public static final int settings_accessibility_dialog_button_allow = 2131821647;

    public static final int settings_accessibility_dialog_button_deny = 2131821648;

    public static final int settings_accessibility_dialog_title = 2131821649;

    public static final int settings_accessibility_service_action_perform_description = 2131821650;

    public static final int settings_accessibility_service_action_perform_title = 2131821651;

    public static final int settings_accessibility_service_screen_control_description = 2131821652;

    public static final int settings_accessibility_service_screen_control_title = 2131821653;

    public static final int settings_accessibility_service_warning_description = 2131821654;

    public static final int settings_account_settings = 2131821655;

    public static final int settings_allow_on_lock_screen_summary = 2131821656;

    public static final int settings_allow_on_lock_screen_summary_for_home_controller = 2131821657;

    /**
     * The eight settings_auto_listen_ fields hold 2131821658 to 2131821665. The title field comes
     * last, at 2131821665, because "title" sorts after every other suffix here.
     */
    public static final int settings_auto_listen_detail_screen_description = 2131821658;

    public static final int settings_auto_listen_hands_eye_free_cases = 2131821659;

    public static final int settings_auto_listen_hands_eyes_free_title = 2131821660;

    public static final int settings_auto_listen_hands_free_cases = 2131821661;

    public static final int settings_auto_listen_hands_free_driving_and_navigation = 2131821662;

    public static final int settings_auto_listen_hands_free_title = 2131821663;

    public static final int settings_auto_listen_never_title = 2131821664;

    public static final int settings_auto_listen_title = 2131821665;

    /**
     * The 44 fields from here hold 2131821666 to 2131821709 one by one and share one name prefix.
     * Suffixes ending in digits, such as 2 and 3, sort before suffixes starting with '_', because
     * digits have lower character codes.
     */
    public static final int settings_bixby = 2131821666;

    public static final int settings_bixby_key_app_title = 2131821667;

    public static final int settings_bixby_key_bixby_need_onboarding = 2131821668;

    public static final int settings_bixby_key_double_press_to_open_bixby = 2131821669;

    public static final int settings_bixby_key_fuction_can_be_disabled = 2131821670;

    public static final int settings_bixby_key_header_description = 2131821671;

    public static final int settings_bixby_key_main_summary_double_bixby_single_app = 2131821672;

    public static final int settings_bixby_key_main_summary_double_bixby_single_qc = 2131821673;

    public static final int settings_bixby_key_main_summary_single_bixby_double_app = 2131821674;

    public static final int settings_bixby_key_main_summary_single_bixby_double_qc = 2131821675;

    public static final int settings_bixby_key_not_supported_description = 2131821676;

    public static final int settings_bixby_key_open_app = 2131821677;

    public static final int settings_bixby_key_qc_title = 2131821678;

    public static final int settings_bixby_key_run_quickcommand = 2131821679;

    public static final int settings_bixby_key_select_app_or_quick_command = 2131821680;

    public static final int settings_bixby_key_select_what_you_want_to_do_double_press = 2131821681;

    public static final int settings_bixby_key_select_what_you_want_to_do_single_press = 2131821682;

    public static final int settings_bixby_key_selected_quickcommand = 2131821683;

    public static final int settings_bixby_key_single_press_to_open = 2131821684;

    public static final int settings_bixby_key_single_press_to_open_bixby = 2131821685;

    public static final int settings_bixby_key_start_bixby_onboarding = 2131821686;

    public static final int settings_bixby_key_turned_off_no_selection = 2131821687;

    public static final int settings_bixby_key_use_double_press = 2131821688;

    public static final int settings_bixby_key_use_single_press = 2131821689;

    public static final int settings_bixby_voice = 2131821690;

    public static final int settings_bixby_without_wakeup = 2131821691;

    public static final int settings_bixby_without_wakeup_alarm_ring = 2131821692;

    public static final int settings_bixby_without_wakeup_alarm_ring_utterance = 2131821693;

    public static final int settings_bixby_without_wakeup_alarm_ring_utterance_hc = 2131821694;

    public static final int settings_bixby_without_wakeup_desc_2 = 2131821695;

    public static final int settings_bixby_without_wakeup_description = 2131821696;

    public static final int settings_bixby_without_wakeup_description2 = 2131821697;

    public static final int settings_bixby_without_wakeup_description3 = 2131821698;

    public static final int settings_bixby_without_wakeup_description_delta = 2131821699;

    public static final int settings_bixby_without_wakeup_dialog_message = 2131821700;

    public static final int settings_bixby_without_wakeup_hc_description = 2131821701;

    public static final int settings_bixby_without_wakeup_more_feature = 2131821702;

    public static final int settings_bixby_without_wakeup_more_feature_description = 2131821703;

    public static final int settings_bixby_without_wakeup_phone_ring = 2131821704;

    public static final int settings_bixby_without_wakeup_phone_ring_utterance = 2131821705;

    public static final int settings_bixby_without_wakeup_supported_commands = 2131821706;

    public static final int settings_bixby_without_wakeup_timer_ring = 2131821707;

    public static final int settings_bixby_without_wakeup_timer_ring_utterance = 2131821708;

    public static final int settings_bixby_without_wakeup_timer_ring_utterance_hc = 2131821709;

    /**
     * The two settings_cannot_change_ fields hold 2131821710 and 2131821711. The one ending in
     * because_ondevice sorts first, since "b" is below "w".
     */
    public static final int settings_cannot_change_language_because_ondevice = 2131821710;

    public static final int settings_cannot_change_while_ondevice_pack_downloading = 2131821711;

    public static final int settings_common_hi_bixby_no_quote = 2131821712;

    /**
     * In the order off, ok, on, "ok" falls between the other two. settings_common_off and
     * settings_common_on are therefore two apart, at 2131821713 and 2131821715, with
     * settings_common_ok at 2131821714.
     */
    public static final int settings_common_off = 2131821713;

    public static final int settings_common_ok = 2131821714;

    public static final int settings_common_on = 2131821715;

    /**
     * Ten settings_companion_ fields take 2131821716 to 2131821725. The three wake_up_phrase names
     * are adjacent at 2131821722 to 2131821724, with desc before summary.
     */
    public static final int settings_companion_device_settings = 2131821716;

    public static final int settings_companion_device_settings_summary = 2131821717;

    public static final int settings_companion_disconneted_from_watch = 2131821718;

    public static final int settings_companion_galaxy_home = 2131821719;

    public static final int settings_companion_preferred_capsules = 2131821720;

    public static final int settings_companion_preferred_capsules_description = 2131821721;

    public static final int settings_companion_wake_up_phrase = 2131821722;

    public static final int settings_companion_wake_up_phrase_desc = 2131821723;

    public static final int settings_companion_wake_up_phrase_summary = 2131821724;

    public static final int settings_companion_watch_voice_wake_up_summary = 2131821725;

    /**
     * The four settings_contact_us_ fields and their title hold 2131821726 to 2131821730.
     */
    public static final int settings_contact_us_ask_questions = 2131821726;

    public static final int settings_contact_us_call_customer_service = 2131821727;

    public static final int settings_contact_us_faq = 2131821728;

    public static final int settings_contact_us_my_questions = 2131821729;

    public static final int settings_contact_us_title = 2131821730;

    public static final int settings_continuous_conversation_summary = 2131821731;

    public static final int settings_continuous_conversation_title = 2131821732;

    /**
     * settings_developer_option_on (2131821733) sorts before settings_developer_options
     * (2131821734) because '_' is below 's'.
     */
    public static final int settings_developer_option_on = 2131821733;

    public static final int settings_developer_options = 2131821734;

    /**
     * The three settings_dialog_ fields, apply, cancel and download, hold 2131821735 to
     * 2131821737.
     */
    public static final int settings_dialog_apply = 2131821735;

    public static final int settings_dialog_cancel = 2131821736;

    public static final int settings_dialog_download = 2131821737;

    /**
     * Twelve settings_dictation_ fields fill 2131821738 to 2131821749. Each summary field whose
     * name continues with _key_off sits one above the field without it, for example
     * settings_dictation_summary_power at 2131821743 and settings_dictation_summary_power_key_off
     * at 2131821744.
     */
    public static final int settings_dictation_download = 2131821738;

    public static final int settings_dictation_offline_dictation = 2131821739;

    public static final int settings_dictation_summary_available_for_following_languages = 2131821740;

    public static final int settings_dictation_summary_download_language = 2131821741;

    public static final int settings_dictation_summary_first = 2131821742;

    public static final int settings_dictation_summary_power = 2131821743;

    public static final int settings_dictation_summary_power_key_off = 2131821744;

    public static final int settings_dictation_summary_side = 2131821745;

    public static final int settings_dictation_summary_side_key_off = 2131821746;

    public static final int settings_dictation_summary_with_key = 2131821747;

    public static final int settings_dictation_title = 2131821748;

    public static final int settings_dictation_update = 2131821749;

    public static final int settings_dot_text = 2131821750;

    public static final int settings_general_all_device_header = 2131821751;

    public static final int settings_general_polices = 2131821752;

    public static final int settings_general_screen_title = 2131821753;

    /**
     * The four settings_hands_eyes_free_summary_ fields are consecutive. For n from 1 to 4,
     * summary_n equals 2131821753 plus n, so summary_3 is 2131821756. This holds only inside this
     * run.
     */
    public static final int settings_hands_eyes_free_summary_1 = 2131821754;

    public static final int settings_hands_eyes_free_summary_2 = 2131821755;

    public static final int settings_hands_eyes_free_summary_3 = 2131821756;

    public static final int settings_hands_eyes_free_summary_4 = 2131821757;

    public static final int settings_header_offline_dictation_language_pack = 2131821758;

    public static final int settings_home_mode_cannot_use_this_feature = 2131821759;

    /**
     * The three settings_in_app_notification_ fields hold 2131821760 to 2131821762.
     */
    public static final int settings_in_app_notification_channel_events = 2131821760;

    public static final int settings_in_app_notification_channel_new_features = 2131821761;

    public static final int settings_in_app_notification_useful_commands = 2131821762;

    public static final int settings_is_not_support_this_voice_style = 2131821763;

    /**
     * The six settings_language_ fields take 2131821764 to 2131821769.
     * settings_language_description is a prefix of settings_language_description_more, so it sits
     * one below it.
     */
    public static final int settings_language_description = 2131821764;

    public static final int settings_language_description_more = 2131821765;

    public static final int settings_language_speaking_celeb_style = 2131821766;

    public static final int settings_language_speaking_style = 2131821767;

    public static final int settings_language_speaking_title = 2131821768;

    public static final int settings_language_title = 2131821769;

    public static final int settings_manage_privacy_settings = 2131821770;

    /**
     * The six settings_marketing_notifications_ fields hold 2131821771 to 2131821776. The two
     * toast message fields, _1 and _2, are adjacent at 2131821773 and 2131821774.
     */
    public static final int settings_marketing_notifications_summary = 2131821771;

    public static final int settings_marketing_notifications_title = 2131821772;

    public static final int settings_marketing_notifications_toast_message_1 = 2131821773;

    public static final int settings_marketing_notifications_toast_message_2 = 2131821774;

    public static final int settings_marketing_notifications_turned_off = 2131821775;

    public static final int settings_marketing_notifications_turned_on = 2131821776;

    /**
     * The three settings_no_network_ fields hold 2131821777 to 2131821779. settings_notifications_
     * follows at 2131821780 because "no_" is below "not".
     */
    public static final int settings_no_network_connection = 2131821777;

    public static final int settings_no_network_retry = 2131821778;

    public static final int settings_no_network_toast = 2131821779;

    public static final int settings_notifications_summary = 2131821780;

    public static final int settings_notifications_title = 2131821781;

    public static final int settings_odt_no_permissions_set = 2131821782;

    /**
     * Eleven settings_offline_dictation_ fields fill 2131821783 to 2131821793, with the download
     * dialog fields first and the update dialog fields last.
     */
    public static final int settings_offline_dictation_download_dialog_description = 2131821783;

    public static final int settings_offline_dictation_download_dialog_download_button = 2131821784;

    public static final int settings_offline_dictation_download_dialog_message = 2131821785;

    public static final int settings_offline_dictation_download_dialog_not_now_button = 2131821786;

    public static final int settings_offline_dictation_download_dialog_title = 2131821787;

    public static final int settings_offline_dictation_downloaded_status = 2131821788;

    public static final int settings_offline_dictation_need_to_download_dialog_message = 2131821789;

    public static final int settings_offline_dictation_remove = 2131821790;

    public static final int settings_offline_dictation_turned_off_deleted = 2131821791;

    public static final int settings_offline_dictation_update_dialog_message = 2131821792;

    public static final int settings_offline_dictation_update_dialog_title = 2131821793;

    public static final int settings_on_device_log_out_btn = 2131821794;

    public static final int settings_on_device_mode_on_description_for_voice_style = 2131821795;

    public static final int settings_on_device_mode_on_description_for_voice_style_1 = 2131821796;

    public static final int settings_on_device_mode_on_description_for_voice_style_2 = 2131821797;

    /**
     * Fourteen settings_on_device_testing_ fields run from 2131821798 to 2131821811. summary_1 and
     * summary_2 sit at 2131821809 and 2131821810, just below the title at 2131821811.
     */
    public static final int settings_on_device_testing_auth_failed_toast = 2131821798;

    public static final int settings_on_device_testing_auth_not_confirmed_toast = 2131821799;

    public static final int settings_on_device_testing_ces_host = 2131821800;

    public static final int settings_on_device_testing_ces_host_des = 2131821801;

    public static final int settings_on_device_testing_device_setting_summary = 2131821802;

    public static final int settings_on_device_testing_lower_revision_id = 2131821803;

    public static final int settings_on_device_testing_pull_down_refresh_toast = 2131821804;

    public static final int settings_on_device_testing_revision_id = 2131821805;

    public static final int settings_on_device_testing_revision_id_default_des = 2131821806;

    public static final int settings_on_device_testing_revision_id_invalid = 2131821807;

    public static final int settings_on_device_testing_running_revision_id = 2131821808;

    public static final int settings_on_device_testing_summary_1 = 2131821809;

    public static final int settings_on_device_testing_summary_2 = 2131821810;

    public static final int settings_on_device_testing_title = 2131821811;

    public static final int settings_ondevice_and_offline_dictation_turned_off_deleted = 2131821812;

    public static final int settings_ondevice_bixby_summary = 2131821813;

    public static final int settings_ondevice_bixby_title = 2131821814;

    /**
     * The five settings_ondevice_download_dialog_ fields hold 2131821815 to 2131821819.
     * description is a prefix of the three longer description names, so it takes the lowest value.
     */
    public static final int settings_ondevice_download_dialog_description = 2131821815;

    public static final int settings_ondevice_download_dialog_description_2 = 2131821816;

    public static final int settings_ondevice_download_dialog_description_for_improved_performance = 2131821817;

    public static final int settings_ondevice_download_dialog_description_for_language = 2131821818;

    public static final int settings_ondevice_download_dialog_title = 2131821819;

    public static final int settings_ondevice_isnot_support_language = 2131821820;

    /**
     * settings_ondevice_mode_description (2131821821) is followed by four longer names beginning
     * with it, at 2131821822 to 2131821825.
     */
    public static final int settings_ondevice_mode_description = 2131821821;

    public static final int settings_ondevice_mode_description_background_download = 2131821822;

    public static final int settings_ondevice_mode_description_need_to_download = 2131821823;

    public static final int settings_ondevice_mode_description_talkback_will_be_changed = 2131821824;

    public static final int settings_ondevice_mode_popup_description_pack_is_not_installed = 2131821825;

    public static final int settings_ondevice_switch_on_dialog_title = 2131821826;

    public static final int settings_ondevice_switch_on_dialog_title_for_update = 2131821827;

    public static final int settings_ondevice_turned_off_deleted = 2131821828;

    public static final int settings_ondevice_update_dialog_description = 2131821829;

    public static final int settings_open_app_by_press_bixby_key_once = 2131821830;

    public static final int settings_open_app_by_press_bixby_key_twice = 2131821831;

    public static final int settings_open_source_license = 2131821832;

    /**
     * Fifteen settings_optional_terms_ fields fill 2131821833 to 2131821847. Each message field
     * ending in _gdpr sits one below its _non_gdpr partner; for example, the audio recording pair
     * is 2131821841 and 2131821842.
     */
    public static final int settings_optional_terms_agree = 2131821833;

    public static final int settings_optional_terms_check_1_china = 2131821834;

    public static final int settings_optional_terms_check_1_china_biometrics = 2131821835;

    public static final int settings_optional_terms_check_2_china = 2131821836;

    public static final int settings_optional_terms_check_all = 2131821837;

    public static final int settings_optional_terms_continue = 2131821838;

    public static final int settings_optional_terms_disagree = 2131821839;

    public static final int settings_optional_terms_message_2 = 2131821840;

    public static final int settings_optional_terms_message_audio_recording_gdpr = 2131821841;

    public static final int settings_optional_terms_message_audio_recording_non_gdpr = 2131821842;

    public static final int settings_optional_terms_message_china = 2131821843;

    public static final int settings_optional_terms_message_personalized_bixby_gdpr = 2131821844;

    public static final int settings_optional_terms_message_personalized_bixby_non_gdpr = 2131821845;

    public static final int settings_optional_terms_message_voice_print_gdpr = 2131821846;

    public static final int settings_optional_terms_message_voice_print_non_gdpr = 2131821847;

    public static final int settings_parking_notification_channel_saved_location = 2131821848;

    public static final int settings_permission_dialog_cancel_button = 2131821849;

    public static final int settings_permission_dialog_settings_button = 2131821850;

    /**
     * settings_personal_result_wakeup_toast (2131821851) sorts before the ten
     * settings_personal_results_ fields (2131821852 to 2131821861) because '_' is below 's'.
     */
    public static final int settings_personal_result_wakeup_toast = 2131821851;

    public static final int settings_personal_results_description = 2131821852;

    public static final int settings_personal_results_switch_summary = 2131821853;

    public static final int settings_personal_results_switch_title = 2131821854;

    public static final int settings_personal_results_title_lowercase = 2131821855;

    public static final int settings_personal_results_toast = 2131821856;

    public static final int settings_personal_results_toast_message = 2131821857;

    public static final int settings_personal_results_warning_message = 2131821858;

    public static final int settings_personal_results_warning_message_for_home_controller = 2131821859;

    public static final int settings_personal_results_warning_message_secondary = 2131821860;

    public static final int settings_personal_results_warning_message_secondary_for_home_controller = 2131821861;

    /**
     * The ten settings_personalization fields take 2131821862 to 2131821871. The first of them is
     * settings_personalization itself, a prefix of all the others.
     */
    public static final int settings_personalization = 2131821862;

    public static final int settings_personalization_bixby_personalize = 2131821863;

    public static final int settings_personalization_bixby_result_and_suggesstion = 2131821864;

    public static final int settings_personalization_customization = 2131821865;

    public static final int settings_personalization_customization_description_for_phone = 2131821866;

    public static final int settings_personalization_customization_description_for_tablet = 2131821867;

    public static final int settings_personalization_customization_not_in_use = 2131821868;

    public static final int settings_personalization_customization_paused = 2131821869;

    public static final int settings_personalization_customization_using = 2131821870;

    public static final int settings_personalization_this_device = 2131821871;

    /**
     * The seven settings_power_key_ fields hold 2131821872 to 2131821878. The _for_tablet form at
     * 2131821873 sits just above its base name.
     */
    public static final int settings_power_key_how_to_access_desc = 2131821872;

    public static final int settings_power_key_how_to_access_desc_for_tablet = 2131821873;

    public static final int settings_power_key_how_to_access_title = 2131821874;

    public static final int settings_power_key_summary = 2131821875;

    public static final int settings_power_key_talk_to_bixby_desc = 2131821876;

    public static final int settings_power_key_talk_to_bixby_title = 2131821877;

    public static final int settings_power_key_title = 2131821878;

    /**
     * settings_privacy (2131821879) is followed by 39 longer names beginning with it, at
     * 2131821880 to 2131821918.
     */
    public static final int settings_privacy = 2131821879;

    public static final int settings_privacy_accessibility_description = 2131821880;

    public static final int settings_privacy_accessibility_title = 2131821881;

    public static final int settings_privacy_allow_use_text = 2131821882;

    public static final int settings_privacy_allow_use_text_summary = 2131821883;

    /**
     * Each of the two allow-review settings is followed by its summary field: voice data at
     * 2131821884 and 2131821885, voice print at 2131821886 and 2131821887.
     */
    public static final int settings_privacy_allow_voice_data_review = 2131821884;

    public static final int settings_privacy_allow_voice_data_review_summary = 2131821885;

    public static final int settings_privacy_allow_voice_print_review = 2131821886;

    public static final int settings_privacy_allow_voice_print_review_summary = 2131821887;

    public static final int settings_privacy_bixby_country_apply = 2131821888;

    public static final int settings_privacy_bixby_country_complete_toast = 2131821889;

    public static final int settings_privacy_bixby_country_not_current_desc1 = 2131821890;

    public static final int settings_privacy_bixby_country_not_current_desc2 = 2131821891;

    public static final int settings_privacy_bixby_country_not_current_desc3 = 2131821892;

    public static final int settings_privacy_bixby_country_title = 2131821893;

    public static final int settings_privacy_capsule_new_permission_desc_above = 2131821894;

    public static final int settings_privacy_capsule_permission_all_denied_summary = 2131821895;

    public static final int settings_privacy_capsule_permission_all_devices_category_title = 2131821896;

    public static final int settings_privacy_capsule_permission_full_allowed_summary = 2131821897;

    public static final int settings_privacy_capsule_permission_partial_allowed_summary = 2131821898;

    public static final int settings_privacy_capsule_permission_this_device_category_title = 2131821899;

    public static final int settings_privacy_nonetwork = 2131821900;

    public static final int settings_privacy_policy = 2131821901;

    public static final int settings_privacy_pref_category_bixby = 2131821902;

    public static final int settings_privacy_pref_category_service = 2131821903;

    public static final int settings_privacy_reset_bixby_summary = 2131821904;

    public static final int settings_privacy_reset_bixby_title = 2131821905;

    public static final int settings_privacy_samsung_analysis = 2131821906;

    public static final int settings_privacy_samsung_analysis_agreed_summary = 2131821907;

    public static final int settings_privacy_samsung_analysis_agreed_summary_2 = 2131821908;

    public static final int settings_privacy_service_information = 2131821909;

    public static final int settings_privacy_service_information_more = 2131821910;

    public static final int settings_privacy_service_information_no_network = 2131821911;

    public static final int settings_privacy_use_on_screen_context_desc = 2131821912;

    public static final int settings_privacy_use_on_screen_context_desc2 = 2131821913;

    public static final int settings_privacy_use_on_screen_context_desc3 = 2131821914;

    public static final int settings_privacy_use_on_screen_context_dialog_message = 2131821915;

    public static final int settings_privacy_use_on_screen_context_summary = 2131821916;

    public static final int settings_privacy_use_on_screen_context_title = 2131821917;

    public static final int settings_privacy_use_on_screen_supported_commands = 2131821918;

    /**
     * The eleven settings_reset_ fields fill 2131821919 to 2131821929.
     */
    public static final int settings_reset_bixby_delete_requested_already_registered = 2131821919;

    public static final int settings_reset_bixby_delete_requested_failed_descripton = 2131821920;

    public static final int settings_reset_bixby_delete_requested_failed_title = 2131821921;

    public static final int settings_reset_bixby_delete_requested_success_descripton = 2131821922;

    public static final int settings_reset_bixby_delete_requested_success_title = 2131821923;

    public static final int settings_reset_bixby_remove_confirm_dialog_cancel = 2131821924;

    public static final int settings_reset_bixby_remove_confirm_dialog_msg = 2131821925;

    public static final int settings_reset_bixby_remove_data_and_reset_bixby = 2131821926;

    public static final int settings_reset_bixby_remove_data_and_reset_bixby_des1 = 2131821927;

    public static final int settings_reset_bixby_remove_data_and_reset_bixby_des2 = 2131821928;

    public static final int settings_reset_bixby_remove_data_and_reset_bixby_des3 = 2131821929;

    public static final int settings_samsung_account_title = 2131821930;

    public static final int settings_share_screen_information = 2131821931;

    public static final int settings_share_screen_summary = 2131821932;

    /**
     * The seven settings_sound_feedback_ fields take 2131821933 to 2131821939. starts_listening
     * (2131821938) precedes stops_listening (2131821939) because 'a' is below 'o'.
     */
    public static final int settings_sound_feedback = 2131821933;

    public static final int settings_sound_feedback_description = 2131821934;

    public static final int settings_sound_feedback_description_other = 2131821935;

    public static final int settings_sound_feedback_description_remote = 2131821936;

    public static final int settings_sound_feedback_pref_description = 2131821937;

    public static final int settings_sound_feedback_starts_listening = 2131821938;

    public static final int settings_sound_feedback_stops_listening = 2131821939;

    public static final int settings_subheader_language_support_ondevice = 2131821940;

    public static final int settings_subheader_other_languages = 2131821941;

    /**
     * settings_switch_off holds 2131821942. It is distinct from settings_common_off at 2131821713
     * and sesl_switch_off at 2131821593.
     */
    public static final int settings_switch_off = 2131821942;

    public static final int settings_term_and_conditions = 2131821943;

    public static final int settings_terms_details = 2131821944;

    public static final int settings_terms_required = 2131821945;

    public static final int settings_terms_use_location = 2131821946;

    public static final int settings_this_device_category_title = 2131821947;

    public static final int settings_tooltip_navigate_up = 2131821948;

    /**
     * settings_turn_off_button is 2131821949 and settings_turn_on_button is 2131821953. The three
     * other turn_off_ fields sort between them because "of" is below "on".
     */
    public static final int settings_turn_off_button = 2131821949;

    public static final int settings_turn_off_ondevice_for_langugage_description = 2131821950;

    public static final int settings_turn_off_ondevice_for_voice_description = 2131821951;

    public static final int settings_turn_off_ondevice_title = 2131821952;

    public static final int settings_turn_on_button = 2131821953;

    public static final int settings_unlink_device_button = 2131821954;

    public static final int settings_unlink_device_dialog_message = 2131821955;

    public static final int settings_unlink_device_title = 2131821956;

    public static final int settings_updated_privacy_policy = 2131821957;

    public static final int settings_use_sensitive_personal_data = 2131821958;

    public static final int settings_use_when_tablet_speaker_playing_summary = 2131821959;

    public static final int settings_use_when_tablet_speaker_playing_title = 2131821960;

    public static final int settings_use_while_phone_locked_title = 2131821961;

    public static final int settings_use_while_tablet_locked_title = 2131821962;

    public static final int settings_va_about_app_info = 2131821963;

    public static final int settings_version = 2131821964;

    /**
     * The seven settings_voice_feedback_ fields hold 2131821965 to 2131821971.
     */
    public static final int settings_voice_feedback_always_on_title = 2131821965;

    public static final int settings_voice_feedback_description_top = 2131821966;

    public static final int settings_voice_feedback_hands_eyes_free_title = 2131821967;

    public static final int settings_voice_feedback_hands_free_summary_for_watch = 2131821968;

    public static final int settings_voice_feedback_hands_free_title = 2131821969;

    public static final int settings_voice_feedback_off_title = 2131821970;

    public static final int settings_voice_feedback_title = 2131821971;

    /**
     * The three settings_voice_wake_up_ fields (2131821972 to 2131821974) sort before the 57
     * settings_voice_wakeup_ fields (2131821975 to 2131822031) because '_' is below 'u'.
     */
    public static final int settings_voice_wake_up_bottom_message = 2131821972;

    public static final int settings_voice_wake_up_desc_no_dsp = 2131821973;

    public static final int settings_voice_wake_up_intro_message = 2131821974;

    public static final int settings_voice_wakeup_accuracy_complete_text_1 = 2131821975;

    public static final int settings_voice_wakeup_accuracy_complete_text_2 = 2131821976;

    public static final int settings_voice_wakeup_accuracy_content_title_you_can_1 = 2131821977;

    public static final int settings_voice_wakeup_accuracy_content_title_you_can_2 = 2131821978;

    public static final int settings_voice_wakeup_allow_media_option = 2131821979;

    public static final int settings_voice_wakeup_allow_media_option_dialog_message = 2131821980;

    public static final int settings_voice_wakeup_allow_media_option_message = 2131821981;

    public static final int settings_voice_wakeup_allow_media_option_message_2 = 2131821982;

    public static final int settings_voice_wakeup_bixby = 2131821983;

    public static final int settings_voice_wakeup_by_hearable_marketing_name = 2131821984;

    public static final int settings_voice_wakeup_by_hearable_summary = 2131821985;

    public static final int settings_voice_wakeup_by_hearable_title = 2131821986;

    public static final int settings_voice_wakeup_complete_message = 2131821987;

    public static final int settings_voice_wakeup_could_not_connect_to_network = 2131821988;

    public static final int settings_voice_wakeup_custom_word_custom_word_continue_btn = 2131821989;

    public static final int settings_voice_wakeup_delete_btn = 2131821990;

    public static final int settings_voice_wakeup_delete_recording_dialog_message = 2131821991;

    public static final int settings_voice_wakeup_delete_summary = 2131821992;

    public static final int settings_voice_wakeup_delete_wakeup_popup_message = 2131821993;

    public static final int settings_voice_wakeup_delete_wakeup_popup_title = 2131821994;

    public static final int settings_voice_wakeup_dialog_settings = 2131821995;

    public static final int settings_voice_wakeup_disconnect_sound_accessory = 2131821996;

    public static final int settings_voice_wakeup_disconnect_sound_accessory_for_tablet = 2131821997;

    public static final int settings_voice_wakeup_done_btn = 2131821998;

    public static final int settings_voice_wakeup_enrollment_success_message_for_dsp_not_supported = 2131821999;

    public static final int settings_voice_wakeup_error_toast = 2131822000;

    public static final int settings_voice_wakeup_hibixby = 2131822001;

    /**
     * The three fields here hold high at 2131822002, low at 2131822003 and medium at 2131822004.
     * The options_sensitivity_ trio follows at 2131822005 to 2131822007. Spelling sets the order,
     * so comparing these ints doesn't rank sensitivity.
     */
    public static final int settings_voice_wakeup_high_sensitivity = 2131822002;

    public static final int settings_voice_wakeup_low_sensitivity = 2131822003;

    public static final int settings_voice_wakeup_medium_sensitivity = 2131822004;

    public static final int settings_voice_wakeup_options_sensitivity_high = 2131822005;

    public static final int settings_voice_wakeup_options_sensitivity_low = 2131822006;

    public static final int settings_voice_wakeup_options_sensitivity_med = 2131822007;

    public static final int settings_voice_wakeup_options_summary_form = 2131822008;

    public static final int settings_voice_wakeup_options_title = 2131822009;

    public static final int settings_voice_wakeup_recognize_voice_turned_off_toast = 2131822010;

    public static final int settings_voice_wakeup_record_more_btn = 2131822011;

    public static final int settings_voice_wakeup_record_your_voice = 2131822012;

    public static final int settings_voice_wakeup_recording_dialog_message = 2131822013;

    public static final int settings_voice_wakeup_sensitivity_description = 2131822014;

    public static final int settings_voice_wakeup_sensitivity_preference = 2131822015;

    public static final int settings_voice_wakeup_speak_seamlessly_summary = 2131822016;

    public static final int settings_voice_wakeup_speak_seamlessly_title = 2131822017;

    public static final int settings_voice_wakeup_start_btn = 2131822018;

    public static final int settings_voice_wakeup_train_bixby = 2131822019;

    public static final int settings_voice_wakeup_train_bixby_summary = 2131822020;

    public static final int settings_voice_wakeup_try_again_btn = 2131822021;

    public static final int settings_voice_wakeup_turn_off_sound_detector = 2131822022;

    /**
     * The eight settings_voice_wakeup_voice_unlock_ fields take 2131822023 to 2131822030, with the
     * menu fields before the popup fields.
     */
    public static final int settings_voice_wakeup_voice_unlock_menu = 2131822023;

    public static final int settings_voice_wakeup_voice_unlock_menu_summary_secure_lock = 2131822024;

    public static final int settings_voice_wakeup_voice_unlock_menu_summary_secure_lock_for_tablet = 2131822025;

    public static final int settings_voice_wakeup_voice_unlock_no_secure_lock_summary = 2131822026;

    public static final int settings_voice_wakeup_voice_unlock_popup_body_primary = 2131822027;

    public static final int settings_voice_wakeup_voice_unlock_popup_body_secondary = 2131822028;

    public static final int settings_voice_wakeup_voice_unlock_popup_body_tertiary = 2131822029;

    public static final int settings_voice_wakeup_voice_unlock_popup_title = 2131822030;

    public static final int settings_voice_wakeup_with_hi_bixby = 2131822031;

    public static final int settings_wakeup_in_home_mode_not_only_my_voice_toast = 2131822032;

    public static final int settings_wakeup_less_command_delete_wakeup_popup_message = 2131822033;

    public static final int settings_wakeup_phrase_connected_device_summary = 2131822034;

    public static final int settings_wakeup_phrase_this_device_summary = 2131822035;

    /**
     * The seven settings_wakeup_terms_ fields hold 2131822036 to 2131822042.
     */
    public static final int settings_wakeup_terms_agree_button = 2131822036;

    public static final int settings_wakeup_terms_agree_to_all = 2131822037;

    public static final int settings_wakeup_terms_allow_voiceprint_review = 2131822038;

    public static final int settings_wakeup_terms_allow_voiceprint_review_title = 2131822039;

    public static final int settings_wakeup_terms_china_allow_voiceprint_review_1 = 2131822040;

    public static final int settings_wakeup_terms_china_allow_voiceprint_review_2 = 2131822041;

    public static final int settings_wakeup_terms_skip_button = 2131822042;

    /**
     * settings_wakeup_voice_match (2131822043) and its description (2131822044) close the
     * 444-field run.
     */
    public static final int settings_wakeup_voice_match = 2131822043;

    public static final int settings_wakeup_voice_match_description = 2131822044;

    /**
     * After a step of 34, share_content_bottom_text and share_content_header_text take 2131822078
     * and 2131822079.
     */
    public static final int share_content_bottom_text = 2131822078;

    public static final int share_content_header_text = 2131822079;

    public static final int status_bar_notification_info_overflow = 2131822091;

    /**
     * The four suggestion_parking_notification_channel_ fields hold 2131822093 to 2131822096.
     * settings_parking_notification_channel_saved_location is a separate field at 2131821848.
     */
    public static final int suggestion_parking_notification_channel_group_name = 2131822093;

    public static final int suggestion_parking_notification_channel_home = 2131822094;

    public static final int suggestion_parking_notification_channel_other_locations = 2131822095;

    public static final int suggestion_parking_notification_channel_work = 2131822096;

    /**
     * summary_collapsed_preference_list (2131822104) is followed by the four system_group_ fields
     * at 2131822105 to 2131822108.
     */
    public static final int summary_collapsed_preference_list = 2131822104;

    public static final int system_group_coworker = 2131822105;

    public static final int system_group_family = 2131822106;

    public static final int system_group_friend = 2131822107;

    public static final int system_group_my_contacts = 2131822108;

    /**
     * talking_with_cp_description is 2131822110. The five tips_ fields follow at 2131822112 to
     * 2131822116.
     */
    public static final int talking_with_cp_description = 2131822110;

    public static final int tips_channel_name = 2131822112;

    public static final int tips_notification_bixby = 2131822113;

    /**
     * The side key guide description, title and title_tablet fields are consecutive at 2131822114
     * to 2131822116.
     */
    public static final int tips_notification_side_key_guide_description = 2131822114;

    public static final int tips_notification_side_key_guide_title = 2131822115;

    public static final int tips_notification_side_key_guide_title_tablet = 2131822116;

    /**
     * unknown holds 2131822123, seven above the last tips_ field.
     */
    public static final int unknown = 2131822123;

    /**
     * v7_preference_off and v7_preference_on are 2131822141 and 2131822142. They are distinct from
     * sesl_preference_off and sesl_preference_on at 2131821581 and 2131821582.
     */
    public static final int v7_preference_off = 2131822141;

    public static final int v7_preference_on = 2131822142;

    /**
     * This starts the final gapless run of 27 values, 2131822145 to 2131822171. It holds 25
     * wake_up_ fields, then the two wakeup_phrase_ fields, which sort last because '_' is below
     * 'u'.
     */
    public static final int wake_up_hibixby_say_ps = 2131822145;

    public static final int wake_up_quotation = 2131822146;

    /**
     * Fourteen wake_up_registration_error_ fields fill 2131822147 to 2131822160. The tablet
     * variants come after the others because 't' is above 'c', 'e', 'l', 'm' and 'n'.
     */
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

    /**
     * The five wake_up_registration_va_description_ fields are consecutive, so field _0n equals
     * 2131822164 plus n; for example, _03 is 2131822167.
     */
    public static final int wake_up_registration_va_description_01 = 2131822165;

    public static final int wake_up_registration_va_description_02 = 2131822166;

    public static final int wake_up_registration_va_description_03 = 2131822167;

    public static final int wake_up_registration_va_description_04 = 2131822168;

    public static final int wake_up_registration_va_description_05 = 2131822169;

    public static final int wakeup_phrase_bixby = 2131822170;

    /**
     * This is the largest value in the class, 2131822171. It is 15661476 below Integer.MAX_VALUE
     * (2147483647), so adding more than that to any field's value overflows int and wraps to a
     * negative number.
     */
    public static final int wakeup_phrase_hibixby = 2131822171;
}
