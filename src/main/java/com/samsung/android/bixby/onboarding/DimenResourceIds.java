/*
 * Gives each dimension entry a Java name bound to a fixed int id, so other code can refer to an
 * entry by a checked name instead of a raw number. Nothing is computed: most fields are constant
 * variables that javac copies into every class that reads them, and eleven onboarding fields are
 * filled once by the static block at the end, when the class is first initialized. Fields are
 * listed in character-code order of their names, and their values climb in that same order, so a
 * name's place in the list predicts where its value falls. The class has no methods and keeps no
 * instance state.
 */
package com.samsung.android.bixby.onboarding;

/**
 * Dimension resource ids.
 */
public final class DimenResourceIds {
    /**
     * The sixteen abc_ fields take 2131165184 through 2131165199 with no value skipped: 2131165199
     * − 2131165184 + 1 = 16, one value per line. Each is initialized inline with a literal, so
     * each is a constant variable: javac copies 2131165184 into any class that reads
     * abc_cascading_menus_min_smallest_width, and a later change to this number reaches that class
     * only when it is recompiled.
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165184;
    public static final int abc_config_prefDialogWidth = 2131165185;
    public static final int abc_dialog_corner_radius_material = 2131165186;
    public static final int abc_dialog_fixed_height_major = 2131165187;
    public static final int abc_dialog_fixed_height_minor = 2131165188;
    public static final int abc_dialog_fixed_width_major = 2131165189;
    public static final int abc_dialog_fixed_width_minor = 2131165190;
    public static final int abc_dialog_padding_top_material = 2131165191;
    public static final int abc_dialog_title_divider_material = 2131165192;
    /**
     * The three abc_star_ entries sort big, medium, small by spelling, and take 2131165193,
     * 2131165194 and 2131165195 in that order. Order throughout the class follows the characters
     * of the name, so a new field belongs where its spelling puts it, and its value has to fall
     * between its neighbours' values for the climb down the list to stay unbroken.
     */
    public static final int abc_star_big = 2131165193;
    public static final int abc_star_medium = 2131165194;
    public static final int abc_star_small = 2131165195;
    public static final int abc_text_size_body_1_material = 2131165196;
    public static final int abc_text_size_body_2_material = 2131165197;
    public static final int abc_text_size_button_material = 2131165198;
    public static final int abc_text_size_caption_material = 2131165199;
    /**
     * The action_ entries are not contiguous: action_bar_size is 2131165200,
     * action_button_side_padding jumps to 2131165203, and action_center_item_text_size and
     * action_center_side_margin sit at 2131165208 and 2131165211. No field here holds 2131165201,
     * 2131165202, 2131165206, 2131165207, 2131165209 or 2131165210, so one id cannot be computed
     * from another by adding an offset; each has to be read by its own name.
     */
    public static final int action_bar_size = 2131165200;
    public static final int action_button_side_padding = 2131165203;
    public static final int action_center_content_height = 2131165204;
    public static final int action_center_height = 2131165205;
    public static final int action_center_item_text_size = 2131165208;
    public static final int action_center_side_margin = 2131165211;
    public static final int action_center_view_animation_distance = 2131165212;
    public static final int appcompat_dialog_background_inset = 2131165213;
    /**
     * The value jumps from 2131165213 on the line above to 2131165284 here, a step of 71; the two
     * browser_actions_ ids are then adjacent at 2131165284 and 2131165285. A table indexed by id
     * minus 2131165184 would leave 70 unused slots at this point alone, because the ids are sparse
     * rather than dense.
     */
    public static final int browser_actions_context_menu_max_width = 2131165284;
    public static final int browser_actions_context_menu_min_padding = 2131165285;
    /**
     * The cardview_ ids 2131165304 to 2131165306 follow browser_actions_ after a step of 19. The
     * three are ordered compat_inset_shadow, default_elevation, default_radius, which is plain
     * character order: 'c' before 'd', then 'e' before 'r'.
     */
    public static final int cardview_compat_inset_shadow = 2131165304;
    public static final int cardview_default_elevation = 2131165305;
    public static final int cardview_default_radius = 2131165306;
    /**
     * clock_face_margin_start, 2131165312, stands alone between the cardview_ and common_ runs;
     * from here the value climbs by exactly one per line for 25 fields, through
     * compat_notification_large_icon_max_width at 2131165336.
     */
    public static final int clock_face_margin_start = 2131165312;
    /**
     * The common_base_dialog_ group, 2131165313 to 2131165317, repeats the suffixes of the
     * onboarding_base_dialog_ group further down (2131165726 to 2131165731), which also has a
     * margin_start_end entry this one lacks. The ids are distinct, for example 2131165313 against
     * 2131165726 for button_min_height, so code must name the set it means.
     */
    public static final int common_base_dialog_button_min_height = 2131165313;
    public static final int common_base_dialog_button_text_size = 2131165314;
    public static final int common_base_dialog_message_line_space = 2131165315;
    public static final int common_base_dialog_message_text_size = 2131165316;
    public static final int common_base_dialog_title_text_size = 2131165317;
    public static final int common_ui_popup_menu_radius = 2131165318;
    /**
     * The eleven common_ui_wake_up_ fields run 2131165319 to 2131165329.
     * error_message_play_content_ entries come before registration_ ones because 'e' sorts before
     * 'r', and button_margin_end precedes button_margin_start for the same reason; end before
     * start recurs across the whole class and only decides where a new field belongs.
     */
    public static final int common_ui_wake_up_error_message_play_content_bg_radius = 2131165319;
    public static final int common_ui_wake_up_error_message_play_content_button_margin_end = 2131165320;
    public static final int common_ui_wake_up_error_message_play_content_button_margin_start = 2131165321;
    public static final int common_ui_wake_up_error_message_play_content_button_padding = 2131165322;
    public static final int common_ui_wake_up_error_message_play_content_button_size = 2131165323;
    public static final int common_ui_wake_up_error_message_play_content_height = 2131165324;
    public static final int common_ui_wake_up_error_message_play_content_text_margin_start = 2131165325;
    public static final int common_ui_wake_up_registration_description_text_size = 2131165326;
    public static final int common_ui_wake_up_registration_margin_top = 2131165327;
    public static final int common_ui_wake_up_registration_step_icon_margin = 2131165328;
    public static final int common_ui_wake_up_registration_step_text_size = 2131165329;
    /**
     * Seven compat_ fields follow at 2131165330 to 2131165336.
     * compat_button_inset_horizontal_material and compat_button_padding_horizontal_material differ
     * only in their middle word, and their ids, 2131165330 and 2131165332, differ by two because
     * the vertical inset entry sorts between them.
     */
    public static final int compat_button_inset_horizontal_material = 2131165330;
    public static final int compat_button_inset_vertical_material = 2131165331;
    public static final int compat_button_padding_horizontal_material = 2131165332;
    public static final int compat_button_padding_vertical_material = 2131165333;
    public static final int compat_control_corner_material = 2131165334;
    public static final int compat_notification_large_icon_max_height = 2131165335;
    public static final int compat_notification_large_icon_max_width = 2131165336;
    /**
     * After compat_ the values step from 2131165336 to 2131165354, a jump of 18, and the four
     * conversation_logo_ fields then sit at 2131165354 through 2131165357, ordered bloom, default,
     * greeting, translation purely by spelling.
     */
    public static final int conversation_logo_bloom_size = 2131165354;
    public static final int conversation_logo_default_size = 2131165355;
    public static final int conversation_logo_greeting_size = 2131165356;
    public static final int conversation_logo_translation_size = 2131165357;
    /**
     * def_drawer_elevation (2131165360) and default_dimension (2131165361) are adjacent, and the
     * next field, design_bottom_sheet_elevation, starts at 2131165363, so 2131165362 is held by no
     * field here. "def_" sorts before "defa" because '_' (95) is below 'a' (97) in character code,
     * which is how a short prefix can precede a longer name sharing its first letters.
     */
    public static final int def_drawer_elevation = 2131165360;
    public static final int default_dimension = 2131165361;
    /**
     * The design_ run is contiguous: 34 fields from 2131165363 to 2131165396, since 2131165396 −
     * 2131165363 + 1 = 34. design_snackbar_padding_vertical precedes
     * design_snackbar_padding_vertical_2lines because a name that is a prefix of another sorts
     * first, and their ids, 2131165389 and 2131165390, follow that order.
     */
    public static final int design_bottom_sheet_elevation = 2131165363;
    public static final int design_bottom_sheet_modal_elevation = 2131165364;
    public static final int design_bottom_sheet_peek_height_min = 2131165365;
    public static final int design_fab_border_width = 2131165366;
    public static final int design_fab_elevation = 2131165367;
    public static final int design_fab_image_size = 2131165368;
    public static final int design_fab_size_mini = 2131165369;
    public static final int design_fab_size_normal = 2131165370;
    public static final int design_fab_translation_z_hovered_focused = 2131165371;
    public static final int design_fab_translation_z_pressed = 2131165372;
    public static final int design_navigation_elevation = 2131165373;
    public static final int design_navigation_icon_padding = 2131165374;
    public static final int design_navigation_icon_size = 2131165375;
    public static final int design_navigation_item_horizontal_padding = 2131165376;
    public static final int design_navigation_item_icon_padding = 2131165377;
    public static final int design_navigation_max_width = 2131165378;
    public static final int design_navigation_padding_bottom = 2131165379;
    public static final int design_navigation_separator_vertical_padding = 2131165380;
    public static final int design_snackbar_action_inline_max_width = 2131165381;
    /**
     * Though named for an alpha, design_snackbar_action_text_color_alpha is an int like its
     * neighbours, 2131165382, so it holds no fraction of its own. The same holds for every _alpha,
     * _ratio, _proportion and _rate field below: the field stores only an int, and comparing it
     * with a measured opacity would compare against 2131165382 itself.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131165382;
    public static final int design_snackbar_background_corner_radius = 2131165383;
    public static final int design_snackbar_elevation = 2131165384;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165385;
    public static final int design_snackbar_max_width = 2131165386;
    public static final int design_snackbar_min_width = 2131165387;
    public static final int design_snackbar_padding_horizontal = 2131165388;
    public static final int design_snackbar_padding_vertical = 2131165389;
    public static final int design_snackbar_padding_vertical_2lines = 2131165390;
    public static final int design_snackbar_text_size = 2131165391;
    public static final int design_tab_max_width = 2131165392;
    public static final int design_tab_scrollable_min_width = 2131165393;
    public static final int design_tab_text_size = 2131165394;
    public static final int design_tab_text_size_2line = 2131165395;
    public static final int design_textinput_caption_translate_y = 2131165396;
    /**
     * The ten dex_ fields run 2131165397 to 2131165407, skipping 2131165403 between
     * dex_window_bottom_padding and dex_window_default_height. dex_activity_default_height takes
     * 2131165397 and its width partner 2131165398; height comes first because 'h' sorts before
     * 'w', so size pairs in this class are not in width-then-height order.
     */
    public static final int dex_activity_default_height = 2131165397;
    public static final int dex_activity_default_width = 2131165398;
    public static final int dex_activity_right_padding = 2131165399;
    public static final int dex_activity_top_padding = 2131165400;
    public static final int dex_content_view_default_width = 2131165401;
    public static final int dex_window_bottom_padding = 2131165402;
    public static final int dex_window_default_height = 2131165404;
    public static final int dex_window_default_width = 2131165405;
    public static final int dex_window_max_height = 2131165406;
    public static final int dex_window_right_padding = 2131165407;
    /**
     * fastscroll_ fields hold 2131165409 to 2131165411, with 2131165408 skipped after
     * dex_window_right_padding. The sesl_fast_scroll_ fields further down are separate ids from
     * 2131165983 onward; the one-word and two-word spellings are different names, so a search for
     * one will not find the other.
     */
    public static final int fastscroll_default_thickness = 2131165409;
    public static final int fastscroll_margin = 2131165410;
    public static final int fastscroll_minimum_range = 2131165411;
    /**
     * hint_quick_command_ starts at 2131165432, a step of 21 from fastscroll_minimum_range at
     * 2131165411. Its two fields take 2131165432 and 2131165433, after which input_panel_
     * continues without a gap at 2131165434.
     */
    public static final int hint_quick_command_icon_end_margin = 2131165432;
    public static final int hint_quick_command_icon_size = 2131165433;
    /**
     * input_panel_ spans 2131165434 to 2131165444 over nine fields, so two values in that range
     * belong to no field here: 2131165436, between the main button size and content_height, and
     * 2131165442, between discover_new_badge_top_margin and keyboard_btn_padding.
     */
    public static final int input_panel_bixby_main_btn_padding = 2131165434;
    public static final int input_panel_bixby_main_btn_size = 2131165435;
    public static final int input_panel_content_height = 2131165437;
    public static final int input_panel_content_top_padding = 2131165438;
    public static final int input_panel_discover_new_badge_end_margin = 2131165439;
    public static final int input_panel_discover_new_badge_size = 2131165440;
    public static final int input_panel_discover_new_badge_top_margin = 2131165441;
    public static final int input_panel_keyboard_btn_padding = 2131165443;
    public static final int input_panel_keyboard_btn_size = 2131165444;
    /**
     * The three item_touch_helper_ fields, 2131165445 to 2131165447, are named for a per-frame
     * drag scroll and two swipe velocities, yet each is only an int; comparing one with a measured
     * velocity would compare against a number such as 2131165446 itself, not against any speed.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165445;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165446;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165447;
    /**
     * The material_ run is contiguous, 35 fields from 2131165454 to 2131165488, after six values
     * are skipped following 2131165447. It is distinct from the mtrl_ run that comes right after
     * it; the two prefixes are separate, and material_ sorts first because its second letter 'a'
     * is below 't'.
     */
    public static final int material_bottom_sheet_max_width = 2131165454;
    public static final int material_clock_display_padding = 2131165455;
    public static final int material_clock_face_margin_top = 2131165456;
    public static final int material_clock_hand_center_dot_radius = 2131165457;
    public static final int material_clock_hand_padding = 2131165458;
    public static final int material_clock_hand_stroke_width = 2131165459;
    public static final int material_clock_number_text_size = 2131165460;
    public static final int material_clock_period_toggle_height = 2131165461;
    public static final int material_clock_period_toggle_margin_left = 2131165462;
    public static final int material_clock_period_toggle_width = 2131165463;
    public static final int material_clock_size = 2131165464;
    public static final int material_cursor_inset_bottom = 2131165465;
    public static final int material_cursor_inset_top = 2131165466;
    public static final int material_cursor_width = 2131165467;
    /**
     * material_emphasis_disabled, _high_type and _medium take 2131165468 to 2131165470. The class
     * gives every entry the same int type whatever its name describes, so nothing in the types
     * stops a caller from passing an emphasis id where a cursor width id is expected.
     */
    public static final int material_emphasis_disabled = 2131165468;
    public static final int material_emphasis_high_type = 2131165469;
    public static final int material_emphasis_medium = 2131165470;
    /**
     * font_1_3 sorts before font_2_0 because '1' is below '2', giving 2131165471 and 2131165472 to
     * the 1_3 paddings and 2131165473 and 2131165474 to the 2_0 ones; within each pair
     * padding_bottom precedes padding_top.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165471;
    public static final int material_filled_edittext_font_1_3_padding_top = 2131165472;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165473;
    public static final int material_filled_edittext_font_2_0_padding_top = 2131165474;
    public static final int material_font_1_3_box_collapsed_padding_top = 2131165475;
    public static final int material_font_2_0_box_collapsed_padding_top = 2131165476;
    public static final int material_helper_text_default_padding_top = 2131165477;
    public static final int material_helper_text_font_1_3_padding_horizontal = 2131165478;
    public static final int material_helper_text_font_1_3_padding_top = 2131165479;
    public static final int material_input_text_to_prefix_suffix_padding = 2131165480;
    public static final int material_text_view_test_line_height = 2131165481;
    public static final int material_text_view_test_line_height_override = 2131165482;
    public static final int material_textinput_default_width = 2131165483;
    public static final int material_textinput_max_width = 2131165484;
    public static final int material_textinput_min_width = 2131165485;
    public static final int material_time_picker_minimum_screen_height = 2131165486;
    public static final int material_time_picker_minimum_screen_width = 2131165487;
    public static final int material_timepicker_dialog_buttons_margin_top = 2131165488;
    /**
     * From here the mtrl_ run covers 194 fields, 2131165489 through 2131165682, with no value
     * skipped: 2131165682 − 2131165489 + 1 = 194, matching the number of lines. Because the run is
     * dense, inserting a field inside it while keeping both the name order and the one-step climb
     * would mean shifting every later value in the run.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165489;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165490;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165491;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165492;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165493;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165494;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165495;
    public static final int mtrl_badge_radius = 2131165496;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165497;
    public static final int mtrl_badge_text_size = 2131165498;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165499;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165500;
    public static final int mtrl_badge_with_text_radius = 2131165501;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode comes before mtrl_bottomappbar_fab_bottom_margin: after
     * "fab" the next characters are 'O' (79) and '_' (95), and uppercase letters sort below the
     * underscore. The values 2131165502 and 2131165503 confirm the order is by character code, not
     * case-insensitive; Java names are case-sensitive, so the mixed case must be copied exactly.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165502;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165503;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165504;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165505;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165506;
    public static final int mtrl_bottomappbar_height = 2131165507;
    /**
     * mtrl_btn_ has 24 fields, 2131165508 to 2131165531, ending with mtrl_btn_z. Pairs such as
     * mtrl_btn_elevation and mtrl_btn_z (2131165512 and 2131165531) or the two disabled_ entries
     * are separate ids; neither member of a pair can be derived from the other.
     */
    public static final int mtrl_btn_corner_radius = 2131165508;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165509;
    public static final int mtrl_btn_disabled_elevation = 2131165510;
    public static final int mtrl_btn_disabled_z = 2131165511;
    public static final int mtrl_btn_elevation = 2131165512;
    public static final int mtrl_btn_focused_z = 2131165513;
    public static final int mtrl_btn_hovered_z = 2131165514;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165515;
    public static final int mtrl_btn_icon_padding = 2131165516;
    public static final int mtrl_btn_inset = 2131165517;
    public static final int mtrl_btn_letter_spacing = 2131165518;
    public static final int mtrl_btn_max_width = 2131165519;
    public static final int mtrl_btn_padding_bottom = 2131165520;
    public static final int mtrl_btn_padding_left = 2131165521;
    public static final int mtrl_btn_padding_right = 2131165522;
    public static final int mtrl_btn_padding_top = 2131165523;
    public static final int mtrl_btn_pressed_z = 2131165524;
    public static final int mtrl_btn_snackbar_margin_horizontal = 2131165525;
    public static final int mtrl_btn_stroke_size = 2131165526;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165527;
    public static final int mtrl_btn_text_btn_padding_left = 2131165528;
    public static final int mtrl_btn_text_btn_padding_right = 2131165529;
    public static final int mtrl_btn_text_size = 2131165530;
    public static final int mtrl_btn_z = 2131165531;
    /**
     * The mtrl_calendar_ block holds 42 fields, 2131165532 to 2131165573. mtrl_calendar_day_width
     * (2131165542) sorts before mtrl_calendar_days_of_week_height (2131165543) since '_' (95) is
     * below 's' (115), so a name that extends a word with 's' lands after every name continuing
     * that word with an underscore.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 2131165532;
    public static final int mtrl_calendar_action_height = 2131165533;
    public static final int mtrl_calendar_action_padding = 2131165534;
    public static final int mtrl_calendar_bottom_padding = 2131165535;
    public static final int mtrl_calendar_content_padding = 2131165536;
    public static final int mtrl_calendar_day_corner = 2131165537;
    public static final int mtrl_calendar_day_height = 2131165538;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165539;
    public static final int mtrl_calendar_day_today_stroke = 2131165540;
    public static final int mtrl_calendar_day_vertical_padding = 2131165541;
    public static final int mtrl_calendar_day_width = 2131165542;
    public static final int mtrl_calendar_days_of_week_height = 2131165543;
    public static final int mtrl_calendar_dialog_background_inset = 2131165544;
    public static final int mtrl_calendar_header_content_padding = 2131165545;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165546;
    public static final int mtrl_calendar_header_divider_thickness = 2131165547;
    public static final int mtrl_calendar_header_height = 2131165548;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165549;
    public static final int mtrl_calendar_header_selection_line_height = 2131165550;
    public static final int mtrl_calendar_header_text_padding = 2131165551;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165552;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165553;
    public static final int mtrl_calendar_landscape_header_width = 2131165554;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165555;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165556;
    public static final int mtrl_calendar_month_vertical_padding = 2131165557;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165558;
    public static final int mtrl_calendar_navigation_height = 2131165559;
    public static final int mtrl_calendar_navigation_top_padding = 2131165560;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165561;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165562;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165563;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165564;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165565;
    public static final int mtrl_calendar_text_input_padding_top = 2131165566;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165567;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165568;
    public static final int mtrl_calendar_year_corner = 2131165569;
    public static final int mtrl_calendar_year_height = 2131165570;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165571;
    public static final int mtrl_calendar_year_vertical_padding = 2131165572;
    public static final int mtrl_calendar_year_width = 2131165573;
    public static final int mtrl_card_checked_icon_margin = 2131165574;
    public static final int mtrl_card_checked_icon_size = 2131165575;
    public static final int mtrl_card_corner_radius = 2131165576;
    public static final int mtrl_card_dragged_z = 2131165577;
    public static final int mtrl_card_elevation = 2131165578;
    public static final int mtrl_card_spacing = 2131165579;
    public static final int mtrl_chip_pressed_translation_z = 2131165580;
    public static final int mtrl_chip_text_size = 2131165581;
    public static final int mtrl_edittext_rectangle_top_offset = 2131165582;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165583;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165584;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165585;
    /**
     * mtrl_extended_fab_ covers 17 fields, 2131165586 to 2131165602, and sorts before mtrl_fab_
     * (2131165603 onward) because 'e' is below 'f'. The two sets share suffixes such as
     * translation_z_pressed, 2131165602 against 2131165606, yet are independent ids.
     */
    public static final int mtrl_extended_fab_bottom_padding = 2131165586;
    public static final int mtrl_extended_fab_corner_radius = 2131165587;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165588;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165589;
    public static final int mtrl_extended_fab_elevation = 2131165590;
    public static final int mtrl_extended_fab_end_padding = 2131165591;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165592;
    public static final int mtrl_extended_fab_icon_size = 2131165593;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165594;
    public static final int mtrl_extended_fab_min_height = 2131165595;
    public static final int mtrl_extended_fab_min_width = 2131165596;
    public static final int mtrl_extended_fab_start_padding = 2131165597;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165598;
    public static final int mtrl_extended_fab_top_padding = 2131165599;
    public static final int mtrl_extended_fab_translation_z_base = 2131165600;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165601;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165602;
    public static final int mtrl_fab_elevation = 2131165603;
    public static final int mtrl_fab_min_touch_target = 2131165604;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165605;
    public static final int mtrl_fab_translation_z_pressed = 2131165606;
    /**
     * mtrl_high_ripple_ and mtrl_low_ripple_ each have default, focused, hovered and pressed alpha
     * entries, at 2131165607 to 2131165610 and 2131165612 to 2131165615. mtrl_large_touch_target
     * (2131165611) falls between them because "large" sorts between "high" and "low", so the two
     * ripple groups are not adjacent.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131165607;
    public static final int mtrl_high_ripple_focused_alpha = 2131165608;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165609;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165610;
    public static final int mtrl_large_touch_target = 2131165611;
    public static final int mtrl_low_ripple_default_alpha = 2131165612;
    public static final int mtrl_low_ripple_focused_alpha = 2131165613;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165614;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165615;
    /**
     * Three touch-target ids exist under mtrl_: mtrl_fab_min_touch_target (2131165604),
     * mtrl_large_touch_target (2131165611) and this one (2131165616). They are scattered because
     * order goes by the whole name, not by the shared touch_target part.
     */
    public static final int mtrl_min_touch_target_size = 2131165616;
    public static final int mtrl_navigation_bar_item_default_icon_size = 2131165617;
    public static final int mtrl_navigation_bar_item_default_margin = 2131165618;
    public static final int mtrl_navigation_elevation = 2131165619;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165620;
    public static final int mtrl_navigation_item_icon_padding = 2131165621;
    public static final int mtrl_navigation_item_icon_size = 2131165622;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165623;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165624;
    public static final int mtrl_navigation_rail_active_text_size = 2131165625;
    public static final int mtrl_navigation_rail_compact_width = 2131165626;
    public static final int mtrl_navigation_rail_default_width = 2131165627;
    public static final int mtrl_navigation_rail_elevation = 2131165628;
    public static final int mtrl_navigation_rail_icon_margin = 2131165629;
    public static final int mtrl_navigation_rail_icon_size = 2131165630;
    public static final int mtrl_navigation_rail_margin = 2131165631;
    public static final int mtrl_navigation_rail_text_bottom_margin = 2131165632;
    public static final int mtrl_navigation_rail_text_size = 2131165633;
    /**
     * Circular progress fields, 2131165634 to 2131165645, repeat extra_small, medium and small
     * across inset, size and track_thickness. The bare mtrl_progress_circular_inset and
     * mtrl_progress_circular_size come first in their sets at 2131165634 and 2131165639, then the
     * suffixed ones follow in letter order.
     */
    public static final int mtrl_progress_circular_inset = 2131165634;
    public static final int mtrl_progress_circular_inset_extra_small = 2131165635;
    public static final int mtrl_progress_circular_inset_medium = 2131165636;
    public static final int mtrl_progress_circular_inset_small = 2131165637;
    public static final int mtrl_progress_circular_radius = 2131165638;
    public static final int mtrl_progress_circular_size = 2131165639;
    public static final int mtrl_progress_circular_size_extra_small = 2131165640;
    public static final int mtrl_progress_circular_size_medium = 2131165641;
    public static final int mtrl_progress_circular_size_small = 2131165642;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131165643;
    public static final int mtrl_progress_circular_track_thickness_medium = 2131165644;
    public static final int mtrl_progress_circular_track_thickness_small = 2131165645;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131165646;
    public static final int mtrl_progress_track_thickness = 2131165647;
    public static final int mtrl_shape_corner_size_large_component = 2131165648;
    public static final int mtrl_shape_corner_size_medium_component = 2131165649;
    public static final int mtrl_shape_corner_size_small_component = 2131165650;
    public static final int mtrl_slider_halo_radius = 2131165651;
    public static final int mtrl_slider_label_padding = 2131165652;
    public static final int mtrl_slider_label_radius = 2131165653;
    public static final int mtrl_slider_label_square_side = 2131165654;
    public static final int mtrl_slider_thumb_elevation = 2131165655;
    public static final int mtrl_slider_thumb_radius = 2131165656;
    public static final int mtrl_slider_track_height = 2131165657;
    public static final int mtrl_slider_track_side_padding = 2131165658;
    public static final int mtrl_slider_track_top = 2131165659;
    public static final int mtrl_slider_widget_height = 2131165660;
    /**
     * mtrl_snackbar_action_text_color_alpha (2131165661) and
     * design_snackbar_action_text_color_alpha (2131165382) repeat one suffix under two prefixes,
     * as do the two background_corner_radius entries (2131165662 and 2131165383); each is a
     * separate constant and the class does not tie one to the other.
     */
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165661;
    public static final int mtrl_snackbar_background_corner_radius = 2131165662;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165663;
    public static final int mtrl_snackbar_margin = 2131165664;
    public static final int mtrl_snackbar_message_margin_horizontal = 2131165665;
    public static final int mtrl_snackbar_padding_horizontal = 2131165666;
    public static final int mtrl_switch_thumb_elevation = 2131165667;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165668;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165669;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165670;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165671;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165672;
    public static final int mtrl_textinput_counter_margin_start = 2131165673;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165674;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165675;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165676;
    /**
     * mtrl_tooltip_ names use camel case (arrowSize, cornerSize, minHeight, minWidth) where most
     * fields use underscores. The five ids 2131165677 to 2131165681 still follow character order,
     * minHeight before minWidth since 'H' sorts below 'W', and the spelling must be copied exactly
     * when referenced.
     */
    public static final int mtrl_tooltip_arrowSize = 2131165677;
    public static final int mtrl_tooltip_cornerSize = 2131165678;
    public static final int mtrl_tooltip_minHeight = 2131165679;
    public static final int mtrl_tooltip_minWidth = 2131165680;
    public static final int mtrl_tooltip_padding = 2131165681;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165682;
    /**
     * noti_base_height, 2131165700, follows 17 values held by no field after 2131165682, and sorts
     * before notification_ because '_' (95) is below 'f' (102). tablet_noti_base_height near the
     * end of the class, 2131166250, is a different id despite sharing the suffix.
     */
    public static final int noti_base_height = 2131165700;
    /**
     * The fifteen notification_ fields run 2131165701 to 2131165715 without a gap.
     * notification_top_pad and notification_top_pad_large_text, 2131165714 and 2131165715, again
     * show a shorter name preceding its extension.
     */
    public static final int notification_action_icon_size = 2131165701;
    public static final int notification_action_text_size = 2131165702;
    public static final int notification_big_circle_margin = 2131165703;
    public static final int notification_content_margin_start = 2131165704;
    public static final int notification_large_icon_height = 2131165705;
    public static final int notification_large_icon_width = 2131165706;
    public static final int notification_main_column_padding_top = 2131165707;
    public static final int notification_media_narrow_margin = 2131165708;
    public static final int notification_right_icon_size = 2131165709;
    public static final int notification_right_side_padding_top = 2131165710;
    public static final int notification_small_icon_background_padding = 2131165711;
    public static final int notification_small_icon_size_as_large = 2131165712;
    public static final int notification_subtext_size = 2131165713;
    public static final int notification_top_pad = 2131165714;
    public static final int notification_top_pad_large_text = 2131165715;
    /**
     * The onboarding_ run spans 72 fields, 2131165717 to 2131165788, with no value missing, after
     * 2131165716 is skipped. Eleven of these fields are declared without an initializer and get
     * their values in the static block; the other 61 are inline literals. Both kinds interleave in
     * value order, so the gap-free climb includes the values assigned there.
     */
    public static final int onboarding_active_key_description_text_size = 2131165717;
    /**
     * A blank final: its value, 2131165718, lies between its neighbours 2131165717 and 2131165719
     * but is set only in the static block. With no initializer the field is not a constant
     * variable, so it cannot be a case label in a switch or an annotation element value, while
     * onboarding_active_key_description_text_size on the line above can.
     */
    public static final int onboarding_active_key_title_margin_top;
    public static final int onboarding_active_key_title_text_size = 2131165719;
    public static final int onboarding_base_bottom_navigation_margin_start_end = 2131165720;
    public static final int onboarding_base_bottom_navigation_margin_top_bottom = 2131165721;
    public static final int onboarding_base_button_height = 2131165722;
    public static final int onboarding_base_button_padding = 2131165723;
    public static final int onboarding_base_descriptions_margin_top = 2131165724;
    /**
     * Another blank final, assigned 2131165725 in the static block.
     * onboarding_base_descriptions_margin_top on the line above, 2131165724, shares its stem and
     * comes first because the shorter name sorts first; despite the _ratio suffix the field is an
     * int like the rest.
     */
    public static final int onboarding_base_descriptions_margin_top_ratio;
    public static final int onboarding_base_dialog_button_min_height = 2131165726;
    public static final int onboarding_base_dialog_button_text_size = 2131165727;
    public static final int onboarding_base_dialog_margin_start_end = 2131165728;
    public static final int onboarding_base_dialog_message_line_space = 2131165729;
    public static final int onboarding_base_dialog_message_text_size = 2131165730;
    public static final int onboarding_base_dialog_title_text_size = 2131165731;
    public static final int onboarding_base_divider_height = 2131165732;
    public static final int onboarding_base_dropdown_list_margin_start_end = 2131165733;
    public static final int onboarding_base_image_button_text_size = 2131165734;
    /**
     * onboarding_base_margin_end_ratio and onboarding_base_margin_start_ratio have inline
     * literals, 2131165735 and 2131165737, while the similarly suffixed title_margin_top_ratio and
     * descriptions_margin_top_ratio fields are blank finals; whether a field is a constant
     * variable follows only from its declaration, not from its name.
     */
    public static final int onboarding_base_margin_end_ratio = 2131165735;
    public static final int onboarding_base_margin_start_end = 2131165736;
    public static final int onboarding_base_margin_start_ratio = 2131165737;
    public static final int onboarding_base_progress_bar_size = 2131165738;
    public static final int onboarding_base_round_corner_radius = 2131165739;
    /**
     * onboarding_base_screen_padding_end and _start are both blank finals, set to 2131165740 and
     * 2131165741 in the static block, with end before start by spelling. A read of either from
     * another class is a real field access at run time and, if this class is not yet initialized,
     * runs its initializer first.
     */
    public static final int onboarding_base_screen_padding_end;
    public static final int onboarding_base_screen_padding_start;
    public static final int onboarding_base_text_button_text_size = 2131165742;
    public static final int onboarding_base_title_margin_top_ratio;
    public static final int onboarding_greeting_description_margin = 2131165744;
    public static final int onboarding_greeting_descriptions_margin_top_ratio;
    /**
     * Among the onboarding_greeting_languages_spinner_ fields, height, popup_offset and
     * popup_width are blank finals (2131165747, 2131165750, 2131165751), while arrow_size,
     * margin_end, margin_top, the selected_arrow_ entries and text_size are inline. Reading an
     * inline one never triggers this class's initialization; reading a blank one can.
     */
    public static final int onboarding_greeting_languages_spinner_arrow_size = 2131165746;
    public static final int onboarding_greeting_languages_spinner_height;
    public static final int onboarding_greeting_languages_spinner_margin_end = 2131165748;
    public static final int onboarding_greeting_languages_spinner_margin_top = 2131165749;
    public static final int onboarding_greeting_languages_spinner_popup_offset;
    public static final int onboarding_greeting_languages_spinner_popup_width;
    public static final int onboarding_greeting_languages_spinner_selected_arrow_margin_start = 2131165752;
    public static final int onboarding_greeting_languages_spinner_selected_arrow_size = 2131165753;
    public static final int onboarding_greeting_languages_spinner_text_size = 2131165754;
    public static final int onboarding_greeting_new_description_text_size = 2131165755;
    public static final int onboarding_greeting_new_sub_title_text_size = 2131165756;
    public static final int onboarding_greeting_title_margin_top_ratio;
    public static final int onboarding_intro_splash_size = 2131165758;
    /**
     * onboarding_permission_base_margin_start_end is the last blank final in declaration order,
     * 2131165759, and the last assignment in the static block. The remaining
     * onboarding_permission_ fields, 2131165760 to 2131165767, are inline constants.
     */
    public static final int onboarding_permission_base_margin_start_end;
    public static final int onboarding_permission_category_text_size = 2131165760;
    public static final int onboarding_permission_description_text_size = 2131165761;
    public static final int onboarding_permission_icon_margin_start = 2131165762;
    public static final int onboarding_permission_navigation_button_margin = 2131165763;
    public static final int onboarding_permission_navigation_button_width = 2131165764;
    public static final int onboarding_permission_required_item_description_text_size = 2131165765;
    public static final int onboarding_permission_required_item_title_text_size = 2131165766;
    public static final int onboarding_permission_sensitive_item_text_size = 2131165767;
    /**
     * onboarding_service_country_ has seven fields, 2131165768 to 2131165774; base_ entries
     * precede list_ entries, which precede select_ entries, all by spelling.
     */
    public static final int onboarding_service_country_base_country_name_text_size = 2131165768;
    public static final int onboarding_service_country_base_country_title_text_size = 2131165769;
    public static final int onboarding_service_country_base_device_name_text_size = 2131165770;
    public static final int onboarding_service_country_list_checkbox_margin_start_end = 2131165771;
    public static final int onboarding_service_country_list_margin_start_end = 2131165772;
    public static final int onboarding_service_country_select_description_text_size = 2131165773;
    public static final int onboarding_service_country_select_sub_description_text_size = 2131165774;
    /**
     * onboarding_terms_ closes the onboarding run with 14 fields, 2131165775 to 2131165788. Its
     * new_checkbox_title_text_size and new_description_text_size sit at 2131165784 and 2131165785,
     * placed after item_text_size at 2131165783 only by name order.
     */
    public static final int onboarding_terms_all_min_height = 2131165775;
    public static final int onboarding_terms_arrow_margin_start = 2131165776;
    public static final int onboarding_terms_arrow_size = 2131165777;
    public static final int onboarding_terms_checkbox_additional_margin_start = 2131165778;
    public static final int onboarding_terms_checkbox_margin_end = 2131165779;
    public static final int onboarding_terms_content_additional_margin_start_end = 2131165780;
    public static final int onboarding_terms_gdpr_privacy_policy_margin_bottom = 2131165781;
    public static final int onboarding_terms_item_margin = 2131165782;
    public static final int onboarding_terms_item_text_size = 2131165783;
    public static final int onboarding_terms_new_checkbox_title_text_size = 2131165784;
    public static final int onboarding_terms_new_description_text_size = 2131165785;
    public static final int onboarding_terms_select_item_min_height = 2131165786;
    public static final int onboarding_terms_top_description_text_size = 2131165787;
    public static final int onboarding_terms_updated_dialog_item_text_size = 2131165788;
    /**
     * The seventeen ppmt_pop_ fields take 2131165789 to 2131165805, continuing from
     * onboarding_terms_ with no gap. Their imageonly_, imagetext_ and textonly_ subgroups follow
     * spelling, which places imageonly_ before imagetext_ because 'o' sorts below 't'.
     */
    public static final int ppmt_pop_bottom_btn_horizontal_margin = 2131165789;
    public static final int ppmt_pop_bottom_btn_margin_bottom = 2131165790;
    public static final int ppmt_pop_bottom_btn_margin_top = 2131165791;
    public static final int ppmt_pop_bottom_btn_min_width = 2131165792;
    public static final int ppmt_pop_bottom_height = 2131165793;
    public static final int ppmt_pop_close_btn_height = 2131165794;
    public static final int ppmt_pop_close_btn_width = 2131165795;
    public static final int ppmt_pop_imageonly_mainimage_height = 2131165796;
    public static final int ppmt_pop_imagetext_mainimage_height = 2131165797;
    public static final int ppmt_pop_imagetext_text_horizontal_margin = 2131165798;
    public static final int ppmt_pop_imagetext_text_margin_bottom = 2131165799;
    public static final int ppmt_pop_imagetext_text_margin_top = 2131165800;
    public static final int ppmt_pop_layout_width = 2131165801;
    public static final int ppmt_pop_textonly_text_horizontal_margin = 2131165802;
    public static final int ppmt_pop_textonly_text_margin_bottom = 2131165803;
    public static final int ppmt_pop_textonly_text_margin_top = 2131165804;
    public static final int ppmt_pop_webview_height = 2131165805;
    /**
     * preference_ fields 2131165806 to 2131165810 are the last before a jump to 2131165848 on the
     * next line, with 37 values held by no field. preference_icon_minWidth mixes case like
     * mtrl_tooltip_, and the sesl_preference_ fields further down are separate ids.
     */
    public static final int preference_dropdown_padding_start = 2131165806;
    public static final int preference_icon_minWidth = 2131165807;
    public static final int preference_seekbar_padding_horizontal = 2131165808;
    public static final int preference_seekbar_padding_vertical = 2131165809;
    public static final int preference_seekbar_value_minWidth = 2131165810;
    /**
     * The sesl_ run is the largest in the class: 360 fields from 2131165848 to 2131166208. The
     * span covers 361 values, and the only one not used is 2131166086, between
     * sesl_popup_menu_item_top_padding and sesl_preference_item_padding_vertical.
     */
    public static final int sesl_action_bar_background_divider_height = 2131165848;
    public static final int sesl_action_bar_content_inset = 2131165849;
    public static final int sesl_action_bar_content_inset_with_nav = 2131165850;
    public static final int sesl_action_bar_default_height = 2131165851;
    public static final int sesl_action_bar_elevation = 2131165852;
    public static final int sesl_action_bar_height_with_padding = 2131165853;
    public static final int sesl_action_bar_last_padding = 2131165854;
    public static final int sesl_action_bar_overflow_padding_end = 2131165855;
    public static final int sesl_action_bar_overflow_padding_start = 2131165856;
    public static final int sesl_action_bar_overflow_side_padding = 2131165857;
    public static final int sesl_action_bar_top_padding = 2131165858;
    public static final int sesl_action_button_icon_size = 2131165859;
    public static final int sesl_action_button_min_width = 2131165860;
    public static final int sesl_action_button_padding_horizontal = 2131165861;
    public static final int sesl_action_button_side_padding = 2131165862;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131165863;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 2131165864;
    public static final int sesl_action_item_show_button_background_inset_vertical = 2131165865;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 2131165866;
    public static final int sesl_alert_dialog_button_bar_height = 2131165867;
    public static final int sesl_ambient_shadow_alpha_dark = 2131165868;
    public static final int sesl_ambient_shadow_alpha_light = 2131165869;
    public static final int sesl_appbar_bottom_padding = 2131165870;
    public static final int sesl_appbar_elevation = 2131165871;
    public static final int sesl_appbar_extended_subtitle_text_size = 2131165872;
    public static final int sesl_appbar_extended_title_padding = 2131165873;
    public static final int sesl_appbar_extended_title_text_size = 2131165874;
    public static final int sesl_appbar_extended_title_text_size_with_subtitle = 2131165875;
    public static final int sesl_appbar_extended_title_text_view_height = 2131165876;
    public static final int sesl_appbar_height_proportion = 2131165877;
    public static final int sesl_background_dim = 2131165878;
    public static final int sesl_badge_additional_width = 2131165879;
    public static final int sesl_badge_default_width = 2131165880;
    /**
     * sesl_bottom_navigation_N_badge_start_margin and _N_badge_top_margin come first in their
     * group, at 2131165881 and 2131165882, because the uppercase 'N' (78) sorts below every
     * lowercase letter, such as the 'a' (97) of active_item_max_width.
     */
    public static final int sesl_bottom_navigation_N_badge_start_margin = 2131165881;
    public static final int sesl_bottom_navigation_N_badge_top_margin = 2131165882;
    public static final int sesl_bottom_navigation_active_item_max_width = 2131165883;
    public static final int sesl_bottom_navigation_active_item_min_width = 2131165884;
    public static final int sesl_bottom_navigation_baseline_margin_top = 2131165885;
    public static final int sesl_bottom_navigation_disabled_color_alpha = 2131165886;
    public static final int sesl_bottom_navigation_dot_badge_size = 2131165887;
    public static final int sesl_bottom_navigation_elevation = 2131165888;
    public static final int sesl_bottom_navigation_icon_inset = 2131165889;
    public static final int sesl_bottom_navigation_icon_mode_height = 2131165890;
    public static final int sesl_bottom_navigation_icon_mode_min_padding_horizontal = 2131165891;
    public static final int sesl_bottom_navigation_icon_mode_padding_horizontal = 2131165892;
    public static final int sesl_bottom_navigation_icon_mode_text_size = 2131165893;
    public static final int sesl_bottom_navigation_icon_size = 2131165894;
    public static final int sesl_bottom_navigation_item_max_width = 2131165895;
    public static final int sesl_bottom_navigation_item_min_width = 2131165896;
    public static final int sesl_bottom_navigation_label_padding_bottom = 2131165897;
    public static final int sesl_bottom_navigation_label_padding_horizontal = 2131165898;
    public static final int sesl_bottom_navigation_label_padding_vertical = 2131165899;
    public static final int sesl_bottom_navigation_margin = 2131165900;
    public static final int sesl_bottom_navigation_shadow_height = 2131165901;
    public static final int sesl_bottom_navigation_show_button_shapes_inset_vertical = 2131165902;
    public static final int sesl_bottom_navigation_show_button_shapes_padding_horizontal = 2131165903;
    public static final int sesl_bottom_navigation_text_mode_height = 2131165904;
    public static final int sesl_bottom_navigation_text_mode_padding_horizontal = 2131165905;
    public static final int sesl_bottom_navigation_text_mode_text_size = 2131165906;
    /**
     * sesl_bottom_navigation_ ends here at 2131165907 after 27 fields from 2131165881. The
     * parallel sesl_navigation_bar_ group has 28 fields; matching suffixes are 164 apart up to
     * elevation (2131165888 and 2131166052) and 165 apart from icon_inset on (2131165889 and
     * 2131166054), because sesl_navigation_bar_height has no counterpart here.
     */
    public static final int sesl_bottom_navigation_width_proportion = 2131165907;
    public static final int sesl_button_corner_radius = 2131165908;
    public static final int sesl_button_inset_horizontal = 2131165909;
    public static final int sesl_button_inset_vertical = 2131165910;
    public static final int sesl_button_padding_horizontal = 2131165911;
    public static final int sesl_button_padding_vertical = 2131165912;
    public static final int sesl_button_text_size = 2131165913;
    public static final int sesl_checked_text_padding = 2131165914;
    /**
     * sesl_config_prefDialogWidth (2131165915) and abc_config_prefDialogWidth (2131165185) share a
     * suffix but are different ids; sesl_config_prefSnackWidth follows at 2131165916 since 'D'
     * sorts below 'S'.
     */
    public static final int sesl_config_prefDialogWidth = 2131165915;
    public static final int sesl_config_prefSnackWidth = 2131165916;
    public static final int sesl_context_menu_title_bottom_padding = 2131165917;
    public static final int sesl_context_menu_title_end_padding = 2131165918;
    public static final int sesl_context_menu_title_start_padding = 2131165919;
    public static final int sesl_context_menu_title_text_size = 2131165920;
    public static final int sesl_context_menu_title_top_padding = 2131165921;
    public static final int sesl_control_corner = 2131165922;
    public static final int sesl_control_inset = 2131165923;
    public static final int sesl_control_padding = 2131165924;
    public static final int sesl_description_text_size = 2131165925;
    public static final int sesl_design_snackbar_action_padding_left = 2131165926;
    public static final int sesl_design_snackbar_action_padding_right = 2131165927;
    public static final int sesl_design_snackbar_action_padding_top = 2131165928;
    public static final int sesl_design_snackbar_action_text_size = 2131165929;
    public static final int sesl_design_snackbar_layout_padding_bottom = 2131165930;
    public static final int sesl_design_snackbar_layout_sip_padding_bottom = 2131165931;
    public static final int sesl_design_snackbar_text_padding_left = 2131165932;
    public static final int sesl_design_snackbar_text_padding_right = 2131165933;
    /**
     * The sesl_dialog_ group has 43 fields, 2131165934 to 2131165976. Variants ending in
     * _with_three_button sit directly after their base names, for example
     * button_padding_horizontal at 2131165950 and its three-button variant at 2131165951, because
     * the extended name sorts right after its prefix.
     */
    public static final int sesl_dialog_background_inset_horizontal = 2131165934;
    public static final int sesl_dialog_background_inset_vertical = 2131165935;
    public static final int sesl_dialog_body_text_line_spacing_extra = 2131165936;
    public static final int sesl_dialog_body_text_margin_end = 2131165937;
    public static final int sesl_dialog_body_text_margin_start = 2131165938;
    public static final int sesl_dialog_body_text_padding_bottom = 2131165939;
    public static final int sesl_dialog_body_text_padding_top = 2131165940;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 2131165941;
    public static final int sesl_dialog_body_text_scroll_margin_top = 2131165942;
    public static final int sesl_dialog_body_text_scroll_padding_end = 2131165943;
    public static final int sesl_dialog_body_text_scroll_padding_start = 2131165944;
    public static final int sesl_dialog_body_text_size = 2131165945;
    public static final int sesl_dialog_button_bar_padding_bottom = 2131165946;
    public static final int sesl_dialog_button_bar_padding_horizontal = 2131165947;
    public static final int sesl_dialog_button_min_height = 2131165948;
    public static final int sesl_dialog_button_min_width = 2131165949;
    public static final int sesl_dialog_button_padding_horizontal = 2131165950;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 2131165951;
    public static final int sesl_dialog_button_padding_vertical = 2131165952;
    public static final int sesl_dialog_button_shape_corner = 2131165953;
    public static final int sesl_dialog_button_shape_inset_horizontal = 2131165954;
    public static final int sesl_dialog_button_shape_inset_vertical = 2131165955;
    public static final int sesl_dialog_button_shape_padding_horizontal = 2131165956;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 2131165957;
    public static final int sesl_dialog_button_show_background_inset_vertical = 2131165958;
    public static final int sesl_dialog_button_text_size = 2131165959;
    public static final int sesl_dialog_button_text_size_with_three_button = 2131165960;
    public static final int sesl_dialog_fixed_height_major = 2131165961;
    public static final int sesl_dialog_fixed_height_minor = 2131165962;
    public static final int sesl_dialog_fixed_width_major = 2131165963;
    public static final int sesl_dialog_fixed_width_minor = 2131165964;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 2131165965;
    public static final int sesl_dialog_list_padding_top_no_title = 2131165966;
    public static final int sesl_dialog_min_width_major = 2131165967;
    public static final int sesl_dialog_min_width_minor = 2131165968;
    public static final int sesl_dialog_padding = 2131165969;
    public static final int sesl_dialog_padding_horizontal = 2131165970;
    public static final int sesl_dialog_padding_top = 2131165971;
    public static final int sesl_dialog_padding_vertical = 2131165972;
    public static final int sesl_dialog_title_padding_bottom = 2131165973;
    public static final int sesl_dialog_title_padding_top = 2131165974;
    public static final int sesl_dialog_title_text_size = 2131165975;
    public static final int sesl_dialog_window_elevation = 2131165976;
    public static final int sesl_disabled_color_alpha = 2131165977;
    public static final int sesl_dropdown_list_item_min_width = 2131165978;
    public static final int sesl_edit_text_size = 2131165979;
    public static final int sesl_edit_textfield_cursor_inset = 2131165980;
    public static final int sesl_edit_textfield_cursor_width = 2131165981;
    public static final int sesl_extended_appbar_bottom_padding = 2131165982;
    public static final int sesl_fast_scroll_additional_touch_area = 2131165983;
    public static final int sesl_fast_scroll_preview_margin_end = 2131165984;
    public static final int sesl_fast_scroll_thumb_margin_end = 2131165985;
    public static final int sesl_fast_scroller_additional_bottom_padding = 2131165986;
    public static final int sesl_fast_scroller_touch_target_min_size = 2131165987;
    public static final int sesl_fast_scroller_track_padding = 2131165988;
    public static final int sesl_go_to_top_elevation = 2131165989;
    public static final int sesl_go_to_top_scrollable_view_gap = 2131165990;
    public static final int sesl_go_to_top_scrollable_view_size = 2131165991;
    /**
     * sesl_hover_popup_ (2131165992 to 2131165998) precedes sesl_hover_tooltip_popup_ (2131165999
     * to 2131166003) because 'p' sorts below 't'; its padding entries go bottom, left, right, top
     * by spelling, not by position around the popup.
     */
    public static final int sesl_hover_popup_corner_radius = 2131165992;
    public static final int sesl_hover_popup_elevation = 2131165993;
    public static final int sesl_hover_popup_padding_bottom = 2131165994;
    public static final int sesl_hover_popup_padding_left = 2131165995;
    public static final int sesl_hover_popup_padding_right = 2131165996;
    public static final int sesl_hover_popup_padding_top = 2131165997;
    public static final int sesl_hover_popup_text_size = 2131165998;
    public static final int sesl_hover_tooltip_popup_area_margin = 2131165999;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 2131166000;
    public static final int sesl_hover_tooltip_popup_left_margin = 2131166001;
    public static final int sesl_hover_tooltip_popup_right_margin = 2131166002;
    public static final int sesl_hover_tooltip_popup_top_margin = 2131166003;
    public static final int sesl_immersive_height_proportion = 2131166004;
    public static final int sesl_index_tip_height = 2131166005;
    public static final int sesl_index_tip_margin_top = 2131166006;
    public static final int sesl_index_tip_max_width = 2131166007;
    public static final int sesl_index_tip_min_width = 2131166008;
    public static final int sesl_index_tip_padding = 2131166009;
    public static final int sesl_index_tip_radius = 2131166010;
    public static final int sesl_index_tip_text_size = 2131166011;
    public static final int sesl_list_divider_height = 2131166012;
    public static final int sesl_list_divider_inset = 2131166013;
    public static final int sesl_list_dropdown_item_start_padding = 2131166014;
    public static final int sesl_list_image_end_padding = 2131166015;
    public static final int sesl_list_item_padding_horizontal = 2131166016;
    public static final int sesl_list_preferred_item_height = 2131166017;
    public static final int sesl_list_preferred_item_height_small = 2131166018;
    public static final int sesl_list_primary_text_size = 2131166019;
    public static final int sesl_list_secondary_text_size = 2131166020;
    public static final int sesl_list_subheader_min_height = 2131166021;
    public static final int sesl_list_subheader_padding_bottom = 2131166022;
    public static final int sesl_list_subheader_padding_top = 2131166023;
    public static final int sesl_list_subheader_text_size = 2131166024;
    public static final int sesl_list_widget_start_padding = 2131166025;
    public static final int sesl_menu_item_badge_end_margin = 2131166026;
    public static final int sesl_menu_item_badge_size = 2131166027;
    public static final int sesl_menu_item_badge_text_size = 2131166028;
    public static final int sesl_menu_item_badge_top_margin = 2131166029;
    public static final int sesl_menu_popup_bottom_margin = 2131166030;
    public static final int sesl_menu_popup_bottom_padding = 2131166031;
    public static final int sesl_menu_popup_corner_radius = 2131166032;
    public static final int sesl_menu_popup_elevation = 2131166033;
    public static final int sesl_menu_popup_max_height = 2131166034;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 2131166035;
    public static final int sesl_menu_popup_offset_horizontal = 2131166036;
    public static final int sesl_menu_popup_offset_vertical = 2131166037;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 2131166038;
    public static final int sesl_menu_popup_scale_anim_pivot_y = 2131166039;
    public static final int sesl_menu_popup_stroke_width = 2131166040;
    public static final int sesl_menu_popup_top_margin = 2131166041;
    public static final int sesl_menu_popup_top_padding = 2131166042;
    public static final int sesl_more_show_button_background_inset_left = 2131166043;
    public static final int sesl_more_show_button_background_inset_right = 2131166044;
    public static final int sesl_navigation_bar_N_badge_start_margin = 2131166045;
    public static final int sesl_navigation_bar_N_badge_top_margin = 2131166046;
    public static final int sesl_navigation_bar_active_item_max_width = 2131166047;
    public static final int sesl_navigation_bar_active_item_min_width = 2131166048;
    public static final int sesl_navigation_bar_baseline_margin_top = 2131166049;
    public static final int sesl_navigation_bar_disabled_color_alpha = 2131166050;
    public static final int sesl_navigation_bar_dot_badge_size = 2131166051;
    public static final int sesl_navigation_bar_elevation = 2131166052;
    /**
     * sesl_navigation_bar_height, 2131166053, is the one entry in this group without a counterpart
     * in sesl_bottom_navigation_; every later field here is one value further from its counterpart
     * than every earlier one.
     */
    public static final int sesl_navigation_bar_height = 2131166053;
    public static final int sesl_navigation_bar_icon_inset = 2131166054;
    public static final int sesl_navigation_bar_icon_mode_height = 2131166055;
    public static final int sesl_navigation_bar_icon_mode_min_padding_horizontal = 2131166056;
    public static final int sesl_navigation_bar_icon_mode_padding_horizontal = 2131166057;
    public static final int sesl_navigation_bar_icon_mode_text_size = 2131166058;
    public static final int sesl_navigation_bar_icon_size = 2131166059;
    public static final int sesl_navigation_bar_item_max_width = 2131166060;
    public static final int sesl_navigation_bar_item_min_width = 2131166061;
    public static final int sesl_navigation_bar_label_padding_bottom = 2131166062;
    public static final int sesl_navigation_bar_label_padding_horizontal = 2131166063;
    public static final int sesl_navigation_bar_label_padding_vertical = 2131166064;
    public static final int sesl_navigation_bar_margin = 2131166065;
    public static final int sesl_navigation_bar_shadow_height = 2131166066;
    public static final int sesl_navigation_bar_show_button_shapes_inset_vertical = 2131166067;
    public static final int sesl_navigation_bar_show_button_shapes_padding_horizontal = 2131166068;
    public static final int sesl_navigation_bar_text_mode_height = 2131166069;
    public static final int sesl_navigation_bar_text_mode_padding_horizontal = 2131166070;
    public static final int sesl_navigation_bar_text_mode_text_size = 2131166071;
    public static final int sesl_navigation_bar_width_proportion = 2131166072;
    public static final int sesl_overflow_button_min_width = 2131166073;
    public static final int sesl_panel_menu_list_width = 2131166074;
    public static final int sesl_popup_menu_divider_bottom_margin = 2131166075;
    public static final int sesl_popup_menu_divider_end_margin = 2131166076;
    public static final int sesl_popup_menu_divider_start_margin = 2131166077;
    public static final int sesl_popup_menu_divider_top_margin = 2131166078;
    public static final int sesl_popup_menu_item_bottom_padding = 2131166079;
    public static final int sesl_popup_menu_item_end_padding = 2131166080;
    public static final int sesl_popup_menu_item_min_height = 2131166081;
    public static final int sesl_popup_menu_item_min_width = 2131166082;
    public static final int sesl_popup_menu_item_start_padding = 2131166083;
    public static final int sesl_popup_menu_item_text_size = 2131166084;
    public static final int sesl_popup_menu_item_top_padding = 2131166085;
    /**
     * 2131166086 is skipped here: sesl_popup_menu_item_top_padding above is 2131166085 and this
     * field is 2131166087. It is the only gap in the sesl_ run, so from 2131166085 to
     * sesl_preference_seekbar_value_width at 2131166088 the span covers four values but only three
     * fields.
     */
    public static final int sesl_preference_item_padding_vertical = 2131166087;
    public static final int sesl_preference_seekbar_value_width = 2131166088;
    public static final int sesl_preference_switch_padding_vertical = 2131166089;
    /**
     * sesl_progress_ covers 26 fields, 2131166090 to 2131166115, split into progress_bar_,
     * progress_circle_ and progress_dialog_ by spelling. Suffixes such as large, small and xlarge
     * appear in letter order, so size_xlarge (2131166099) is last in its set while size_large
     * (2131166096) is first.
     */
    public static final int sesl_progress_bar_height = 2131166090;
    public static final int sesl_progress_bar_indeterminate_large = 2131166091;
    public static final int sesl_progress_bar_indeterminate_medium = 2131166092;
    public static final int sesl_progress_bar_indeterminate_small = 2131166093;
    public static final int sesl_progress_bar_indeterminate_xsmall = 2131166094;
    public static final int sesl_progress_bar_min_height = 2131166095;
    public static final int sesl_progress_bar_size_large = 2131166096;
    public static final int sesl_progress_bar_size_small = 2131166097;
    public static final int sesl_progress_bar_size_small_title = 2131166098;
    public static final int sesl_progress_bar_size_xlarge = 2131166099;
    public static final int sesl_progress_circle_size = 2131166100;
    public static final int sesl_progress_circle_size_large_padding = 2131166101;
    public static final int sesl_progress_circle_size_large_width = 2131166102;
    public static final int sesl_progress_circle_size_small_padding = 2131166103;
    public static final int sesl_progress_circle_size_small_title_padding = 2131166104;
    public static final int sesl_progress_circle_size_small_title_width = 2131166105;
    public static final int sesl_progress_circle_size_small_width = 2131166106;
    public static final int sesl_progress_circle_size_xlarge_padding = 2131166107;
    public static final int sesl_progress_circle_size_xlarge_width = 2131166108;
    public static final int sesl_progress_circle_thickness = 2131166109;
    public static final int sesl_progress_dialog_circle_message_text_size = 2131166110;
    public static final int sesl_progress_dialog_circle_message_width = 2131166111;
    public static final int sesl_progress_dialog_circle_size = 2131166112;
    public static final int sesl_progress_dialog_padding_horizontal = 2131166113;
    public static final int sesl_progress_dialog_padding_vertical = 2131166114;
    public static final int sesl_progress_dialog_text_size = 2131166115;
    public static final int sesl_quick_controller_size = 2131166116;
    public static final int sesl_search_dropdown_item_icon_width = 2131166117;
    public static final int sesl_search_margin_end = 2131166118;
    public static final int sesl_search_margin_start = 2131166119;
    public static final int sesl_search_plate_height = 2131166120;
    public static final int sesl_search_plate_margin = 2131166121;
    public static final int sesl_search_plate_radius_size = 2131166122;
    public static final int sesl_search_result_subtitle_text_size = 2131166123;
    public static final int sesl_search_result_title_text_size = 2131166124;
    public static final int sesl_search_view_icon_height = 2131166125;
    public static final int sesl_search_view_icon_width = 2131166126;
    public static final int sesl_search_view_preferred_height = 2131166127;
    public static final int sesl_search_view_preferred_width = 2131166128;
    public static final int sesl_search_view_search_text_size = 2131166129;
    public static final int sesl_search_view_text_min_width = 2131166130;
    public static final int sesl_seekbar_padding_horizontal = 2131166131;
    public static final int sesl_seekbar_ripple_radius = 2131166132;
    public static final int sesl_seekbar_thumb_radius = 2131166133;
    public static final int sesl_seekbar_track_height = 2131166134;
    public static final int sesl_seekbar_track_height_expand = 2131166135;
    public static final int sesl_select_dialog_item_padding_horizontal = 2131166136;
    public static final int sesl_select_dialog_item_padding_vertical = 2131166137;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 2131166138;
    public static final int sesl_select_dialog_list_item_text_size = 2131166139;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 2131166140;
    public static final int sesl_select_dialog_padding_bottom = 2131166141;
    public static final int sesl_select_dialog_padding_end = 2131166142;
    public static final int sesl_select_dialog_padding_start = 2131166143;
    public static final int sesl_select_dialog_padding_top = 2131166144;
    public static final int sesl_show_button_background_radius = 2131166145;
    public static final int sesl_show_button_background_stroke_width = 2131166146;
    public static final int sesl_spinner_item_bottom_padding = 2131166147;
    public static final int sesl_spinner_item_end_padding = 2131166148;
    public static final int sesl_spinner_item_start_padding = 2131166149;
    public static final int sesl_spinner_item_text_size = 2131166150;
    public static final int sesl_spinner_item_top_padding = 2131166151;
    public static final int sesl_spot_shadow_alpha_dark = 2131166152;
    public static final int sesl_spot_shadow_alpha_light = 2131166153;
    public static final int sesl_switch_divider_height = 2131166154;
    public static final int sesl_switch_width = 2131166155;
    public static final int sesl_switchbar_height = 2131166156;
    public static final int sesl_switchbar_margin_end = 2131166157;
    public static final int sesl_switchbar_margin_start = 2131166158;
    public static final int sesl_switchbar_progress_margin_right = 2131166159;
    public static final int sesl_tab_badge_dot_size = 2131166160;
    public static final int sesl_tab_badge_number_height = 2131166161;
    public static final int sesl_tab_badge_number_min_width = 2131166162;
    public static final int sesl_tab_badge_offset_y = 2131166163;
    public static final int sesl_tab_icon_size = 2131166164;
    public static final int sesl_tab_max_width = 2131166165;
    public static final int sesl_tab_min_side_space = 2131166166;
    public static final int sesl_tab_scrollable_min_width = 2131166167;
    public static final int sesl_tab_sub_text_size = 2131166168;
    public static final int sesl_tab_text_size = 2131166169;
    public static final int sesl_tab_text_size_2line = 2131166170;
    /**
     * sesl_tablayout_over_screen_max_width_rate, 2131166171, follows sesl_tab_text_size_2line
     * (2131166170) because "tab_" sorts before "tabl" ('_' 95 below 'l' 108), which keeps the
     * sesl_tab_ and sesl_tablayout_ groups apart though one stem begins the other.
     */
    public static final int sesl_tablayout_over_screen_max_width_rate = 2131166171;
    public static final int sesl_tablayout_subtab_dot_badge_offset_x = 2131166172;
    public static final int sesl_tablayout_subtab_indicator_2nd_height = 2131166173;
    public static final int sesl_tablayout_subtab_indicator_height = 2131166174;
    public static final int sesl_tablayout_subtab_indicator_radius = 2131166175;
    public static final int sesl_tablayout_subtab_indicator_stroke_width = 2131166176;
    public static final int sesl_tablayout_subtab_n_badge_xoffset = 2131166177;
    public static final int sesl_tablayout_subtab_side_space = 2131166178;
    /**
     * The twelve sesl_text_size_ fields, 2131166179 to 2131166190, place body_1 and display_1 to
     * display_4 before headline, large, medium, menu, small, subhead and title, all by spelling;
     * the digit suffixes order the display_ entries from 1 up to 4.
     */
    public static final int sesl_text_size_body_1 = 2131166179;
    public static final int sesl_text_size_display_1 = 2131166180;
    public static final int sesl_text_size_display_2 = 2131166181;
    public static final int sesl_text_size_display_3 = 2131166182;
    public static final int sesl_text_size_display_4 = 2131166183;
    public static final int sesl_text_size_headline = 2131166184;
    public static final int sesl_text_size_large = 2131166185;
    public static final int sesl_text_size_medium = 2131166186;
    public static final int sesl_text_size_menu = 2131166187;
    public static final int sesl_text_size_small = 2131166188;
    public static final int sesl_text_size_subhead = 2131166189;
    public static final int sesl_text_size_title = 2131166190;
    public static final int sesl_toast_padding_bottom = 2131166191;
    public static final int sesl_toast_padding_end = 2131166192;
    public static final int sesl_toast_padding_start = 2131166193;
    public static final int sesl_toast_padding_top = 2131166194;
    public static final int sesl_toast_text_size = 2131166195;
    public static final int sesl_toolbar_content_inset = 2131166196;
    public static final int sesl_toolbar_menu_text_size = 2131166197;
    public static final int sesl_toolbar_subtitle_margin_top = 2131166198;
    public static final int sesl_toolbar_subtitle_text_size = 2131166199;
    public static final int sesl_toolbar_title_text_size = 2131166200;
    public static final int sesl_toolbar_title_text_size_with_subtitle = 2131166201;
    public static final int sesl_tooltip_horizontal_padding = 2131166202;
    public static final int sesl_tooltip_margin = 2131166203;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 2131166204;
    public static final int sesl_tooltip_precise_anchor_threshold = 2131166205;
    /**
     * sesl_tooltip_ ends the sesl_ run at 2131166208 with sesl_tooltip_y_offset_touch;
     * y_offset_non_touch precedes it at 2131166207 because 'n' sorts below 't'.
     */
    public static final int sesl_tooltip_vertical_padding = 2131166206;
    public static final int sesl_tooltip_y_offset_non_touch = 2131166207;
    public static final int sesl_tooltip_y_offset_touch = 2131166208;
    /**
     * tablet_noti_base_height sits at 2131166250 after 41 values held by no field following
     * 2131166208. It shares its suffix with noti_base_height (2131165700), but the class defines
     * the two independently and neither value is computed from the other.
     */
    public static final int tablet_noti_base_height = 2131166250;
    /**
     * The twelve test_ fields, 2131166251 to 2131166262, close the class. test_navigation_bar_
     * repeats suffixes of sesl_navigation_bar_, such as active_item_max_width at 2131166252
     * against 2131166047, but the values differ, so code must name the set it means.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131166251;
    public static final int test_navigation_bar_active_item_max_width = 2131166252;
    public static final int test_navigation_bar_active_item_min_width = 2131166253;
    public static final int test_navigation_bar_active_text_size = 2131166254;
    public static final int test_navigation_bar_elevation = 2131166255;
    public static final int test_navigation_bar_height = 2131166256;
    public static final int test_navigation_bar_icon_size = 2131166257;
    public static final int test_navigation_bar_item_max_width = 2131166258;
    public static final int test_navigation_bar_item_min_width = 2131166259;
    public static final int test_navigation_bar_label_padding = 2131166260;
    public static final int test_navigation_bar_shadow_height = 2131166261;
    public static final int test_navigation_bar_text_size = 2131166262;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Eleven blank finals get their values here, in declaration order and with the values
        // their positions predict, from 2131165718 up to 2131165759. Java's definite-assignment
        // rules require each to be assigned exactly once in this block, so dropping or repeating a
        // line fails to compile. The block runs once, when the class is initialized, such as on
        // the first read of one of these eleven fields.
        onboarding_active_key_title_margin_top = 2131165718;
        onboarding_base_descriptions_margin_top_ratio = 2131165725;
        // padding_end is assigned before padding_start to match declaration order; statement order
        // here does not affect any value, since each right side is a literal and none reads
        // another field.
        onboarding_base_screen_padding_end = 2131165740;
        onboarding_base_screen_padding_start = 2131165741;
        onboarding_base_title_margin_top_ratio = 2131165743;
        onboarding_greeting_descriptions_margin_top_ratio = 2131165745;
        onboarding_greeting_languages_spinner_height = 2131165747;
        onboarding_greeting_languages_spinner_popup_offset = 2131165750;
        onboarding_greeting_languages_spinner_popup_width = 2131165751;
        onboarding_greeting_title_margin_top_ratio = 2131165757;
        // Last assignment; a field later declared without an initializer needs its own line in
        // this block, with a value between its named neighbours' ids so the climb through the
        // whole class stays unbroken.
        onboarding_permission_base_margin_start_end = 2131165759;
    }
}
