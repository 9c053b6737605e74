/*
 * Publishes a flat table of named int constants so that other code can use a name instead of a raw
 * number; nothing here computes anything, so the only behaviour is how Java stores and shares
 * these values. Every value has the same upper sixteen bits, 0x7f07, and the lower sixteen bits
 * run from 0x0000 up to 0x0436. The names are sorted alphabetically and the values climb in that
 * same order, with some numbers in the range given no name at all. Most fields get their value in
 * their declaration and are therefore compile-time constants that javac copies into each class
 * that reads them. The last four are blank finals filled in by the static initializer, so they are
 * read from this class at run time.
 */
package com.samsung.android.bixby.agent.commonui;

/**
 * Only static fields sit in this final class, with no methods. Of its 761 fields, 757 are constant
 * variables, so a caller compiled against one of them keeps the literal number in its own
 * bytecode. Changing a number here therefore has no effect on already compiled callers until they
 * are rebuilt as well. Adding a field whose name already exists fails to compile. Adding one whose
 * value repeats another compiles silently, so any new value should be checked against the whole
 * table by hand.
 */
public final class DimenIds {
    /**
     * The abc_ names hold 0x7f070000 through 0x7f07000f: sixteen names on sixteen consecutive
     * values. For example, abc_star_big at low half 0x0009 sits nine above
     * abc_cascading_menus_min_smallest_width at 0x0000, matching its position nine entries further
     * down. Every slot from 0x0000 to 0x000f is taken, so a new name sorted into this run cannot
     * get a number inside it without shifting or duplicating an existing value.
     */
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070000;
    public static final int abc_config_prefDialogWidth = 0x7f070001;
    public static final int abc_dialog_corner_radius_material = 0x7f070002;
    public static final int abc_dialog_fixed_height_major = 0x7f070003;
    public static final int abc_dialog_fixed_height_minor = 0x7f070004;
    public static final int abc_dialog_fixed_width_major = 0x7f070005;
    public static final int abc_dialog_fixed_width_minor = 0x7f070006;
    public static final int abc_dialog_padding_top_material = 0x7f070007;
    public static final int abc_dialog_title_divider_material = 0x7f070008;
    public static final int abc_star_big = 0x7f070009;
    public static final int abc_star_medium = 0x7f07000a;
    /**
     * The three abc_star_ values run 0x09, 0x0a, 0x0b in name order big, medium, small. That
     * follows from alphabetical sorting of the names, not from any size relation the numbers might
     * suggest, so code should not compare these ints to rank one against another.
     */
    public static final int abc_star_small = 0x7f07000b;
    public static final int abc_text_size_body_1_material = 0x7f07000c;
    public static final int abc_text_size_body_2_material = 0x7f07000d;
    public static final int abc_text_size_button_material = 0x7f07000e;
    public static final int abc_text_size_caption_material = 0x7f07000f;
    /**
     * From here the values stop being consecutive. The seven action_ names take low halves 0x10,
     * 0x13, 0x14, 0x15, 0x18, 0x1b and 0x1c, and no constant in this class holds 0x11, 0x12, 0x16,
     * 0x17, 0x19 or 0x1a. Code that steps through the range by adding one to a value therefore
     * cannot assume that each number it reaches has a name here.
     */
    public static final int action_bar_size = 0x7f070010;
    public static final int action_button_side_padding = 0x7f070013;
    public static final int action_center_content_height = 0x7f070014;
    public static final int action_center_height = 0x7f070015;
    public static final int action_center_item_text_size = 0x7f070018;
    public static final int action_center_side_margin = 0x7f07001b;
    public static final int action_center_view_animation_distance = 0x7f07001c;
    /**
     * appcompat_dialog_background_inset at 0x7f07001d is followed directly by
     * browser_actions_context_menu_max_width at 0x7f070064, a jump of 0x47, or 71. The 70 values
     * 0x1e through 0x63 carry no name in this class. That is the first large unnamed stretch, and
     * several more appear further down.
     */
    public static final int appcompat_dialog_background_inset = 0x7f07001d;
    public static final int browser_actions_context_menu_max_width = 0x7f070064;
    public static final int browser_actions_context_menu_min_padding = 0x7f070065;
    /**
     * The three cardview_ names are consecutive at 0x78, 0x79 and 0x7a. After them, 0x7b through
     * 0x7f have no name here, and clock_face_margin_start picks up at 0x80. From there the values
     * run without a break into the common_ names below.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070078;
    public static final int cardview_default_elevation = 0x7f070079;
    public static final int cardview_default_radius = 0x7f07007a;
    public static final int clock_face_margin_start = 0x7f070080;
    /**
     * The five common_base_dialog_ names take 0x81 through 0x85 in order, and the common_ui_ names
     * continue straight on from 0x86. A name added between them alphabetically would have no free
     * value between its neighbours.
     */
    public static final int common_base_dialog_button_min_height = 0x7f070081;
    public static final int common_base_dialog_button_text_size = 0x7f070082;
    public static final int common_base_dialog_message_line_space = 0x7f070083;
    public static final int common_base_dialog_message_text_size = 0x7f070084;
    public static final int common_base_dialog_title_text_size = 0x7f070085;
    /**
     * The common_ui_ names cover 0x86 through 0x91, twelve values, but only eleven of them are
     * declared with an initializer on these lines. The twelfth, 0x7f07008f, falls between the
     * ..._registration_description_text_size value 0x8e and the ..._registration_step_icon_margin
     * value 0x90. It belongs to common_ui_wake_up_registration_margin_top, which is assigned in
     * the static block at the end. Reading only these lines would make 0x8f look free when it is
     * not.
     */
    public static final int common_ui_popup_menu_radius = 0x7f070086;
    public static final int common_ui_wake_up_error_message_play_content_bg_radius = 0x7f070087;
    public static final int common_ui_wake_up_error_message_play_content_button_margin_end = 0x7f070088;
    public static final int common_ui_wake_up_error_message_play_content_button_margin_start = 0x7f070089;
    public static final int common_ui_wake_up_error_message_play_content_button_padding = 0x7f07008a;
    public static final int common_ui_wake_up_error_message_play_content_button_size = 0x7f07008b;
    public static final int common_ui_wake_up_error_message_play_content_height = 0x7f07008c;
    public static final int common_ui_wake_up_error_message_play_content_text_margin_start = 0x7f07008d;
    public static final int common_ui_wake_up_registration_description_text_size = 0x7f07008e;
    /**
     * The value jumps from 0x8e on the line above to 0x90 here because 0x8f is given to
     * common_ui_wake_up_registration_margin_top in the static initializer below. Alphabetically,
     * that name also sorts between these two, so the numbering stays in name order across both
     * places.
     */
    public static final int common_ui_wake_up_registration_step_icon_margin = 0x7f070090;
    public static final int common_ui_wake_up_registration_step_text_size = 0x7f070091;
    /**
     * The seven compat_ names take 0x92 through 0x98 consecutively, continuing directly from
     * common_ui_ at 0x91. After 0x98 the next declared initializer is 0xad on the
     * conversation_logo_translation_size line. The static block fills 0xaa to 0xac, leaving the 17
     * values 0x99 through 0xa9 without a name.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070092;
    public static final int compat_button_inset_vertical_material = 0x7f070093;
    public static final int compat_button_padding_horizontal_material = 0x7f070094;
    public static final int compat_button_padding_vertical_material = 0x7f070095;
    public static final int compat_control_corner_material = 0x7f070096;
    public static final int compat_notification_large_icon_max_height = 0x7f070097;
    public static final int compat_notification_large_icon_max_width = 0x7f070098;
    /**
     * conversation_logo_translation_size is the only conversation_logo_ field with an initializer
     * here, at 0xad. Its three siblings named ..._bloom_size, ..._default_size and
     * ..._greeting_size get 0xaa, 0xab and 0xac in the static block. So the four together form an
     * unbroken run even though they are declared in two places. A reader who sees only this line
     * would miss that 0xaa through 0xac are taken.
     */
    public static final int conversation_logo_translation_size = 0x7f0700ad;
    /**
     * def_drawer_elevation and default_dimension take 0xb0 and 0xb1. 0xae and 0xaf before them,
     * and 0xb2 after them, have no name in this class. The design_ run then starts at 0xb3.
     */
    public static final int def_drawer_elevation = 0x7f0700b0;
    public static final int default_dimension = 0x7f0700b1;
    /**
     * The design_ names occupy 0xb3 through 0xd4 with no value skipped: 0xd4 minus 0xb3 is 33,
     * plus one gives 34, the number of design_ lines. As a worked check,
     * design_tab_text_size_2line is 32 lines below this one and holds 0xd3, which is 0xb3 plus 32.
     * Because this run is full, any new design_ name needs a value from outside it.
     */
    public static final int design_bottom_sheet_elevation = 0x7f0700b3;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0700b4;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0700b5;
    public static final int design_fab_border_width = 0x7f0700b6;
    public static final int design_fab_elevation = 0x7f0700b7;
    public static final int design_fab_image_size = 0x7f0700b8;
    public static final int design_fab_size_mini = 0x7f0700b9;
    public static final int design_fab_size_normal = 0x7f0700ba;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0700bb;
    public static final int design_fab_translation_z_pressed = 0x7f0700bc;
    public static final int design_navigation_elevation = 0x7f0700bd;
    public static final int design_navigation_icon_padding = 0x7f0700be;
    public static final int design_navigation_icon_size = 0x7f0700bf;
    public static final int design_navigation_item_horizontal_padding = 0x7f0700c0;
    public static final int design_navigation_item_icon_padding = 0x7f0700c1;
    public static final int design_navigation_max_width = 0x7f0700c2;
    public static final int design_navigation_padding_bottom = 0x7f0700c3;
    public static final int design_navigation_separator_vertical_padding = 0x7f0700c4;
    /**
     * design_snackbar_ fields here are distinct from the mtrl_snackbar_ and sesl_design_snackbar_
     * fields further down. Each prefix makes a different Java identifier with its own value, 0xc5
     * onward here against 0x1dd and 0x2e6 onward there, so similar endings never collide.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7f0700c5;
    public static final int design_snackbar_action_text_color_alpha = 0x7f0700c6;
    public static final int design_snackbar_background_corner_radius = 0x7f0700c7;
    public static final int design_snackbar_elevation = 0x7f0700c8;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700c9;
    public static final int design_snackbar_max_width = 0x7f0700ca;
    public static final int design_snackbar_min_width = 0x7f0700cb;
    public static final int design_snackbar_padding_horizontal = 0x7f0700cc;
    public static final int design_snackbar_padding_vertical = 0x7f0700cd;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700ce;
    public static final int design_snackbar_text_size = 0x7f0700cf;
    public static final int design_tab_max_width = 0x7f0700d0;
    public static final int design_tab_scrollable_min_width = 0x7f0700d1;
    public static final int design_tab_text_size = 0x7f0700d2;
    public static final int design_tab_text_size_2line = 0x7f0700d3;
    public static final int design_textinput_caption_translate_y = 0x7f0700d4;
    /**
     * The ten dex_ names span 0xd5 to 0xdf, eleven values. The first six run 0xd5 through 0xda,
     * ending at dex_window_bottom_padding. Then dex_window_default_height resumes at 0xdc, so 0xdb
     * carries no name here. 0xe0 after the run is also unnamed before fastscroll_ begins.
     */
    public static final int dex_activity_default_height = 0x7f0700d5;
    public static final int dex_activity_default_width = 0x7f0700d6;
    public static final int dex_activity_right_padding = 0x7f0700d7;
    public static final int dex_activity_top_padding = 0x7f0700d8;
    public static final int dex_content_view_default_width = 0x7f0700d9;
    public static final int dex_window_bottom_padding = 0x7f0700da;
    public static final int dex_window_default_height = 0x7f0700dc;
    public static final int dex_window_default_width = 0x7f0700dd;
    public static final int dex_window_max_height = 0x7f0700de;
    public static final int dex_window_right_padding = 0x7f0700df;
    /**
     * The three fastscroll_ names take 0xe1, 0xe2 and 0xe3. The next name,
     * hint_quick_command_icon_end_margin, is at 0xf8, leaving 0xe4 through 0xf7, which is 20
     * values, without a name in this class.
     */
    public static final int fastscroll_default_thickness = 0x7f0700e1;
    public static final int fastscroll_margin = 0x7f0700e2;
    public static final int fastscroll_minimum_range = 0x7f0700e3;
    public static final int hint_quick_command_icon_end_margin = 0x7f0700f8;
    public static final int hint_quick_command_icon_size = 0x7f0700f9;
    /**
     * The nine input_panel_ names are not consecutive. They take 0xfa and 0xfb, then 0xfd through
     * 0x101, then 0x103 and 0x104, so 0xfc and 0x102 belong to no field here. The run crosses from
     * a two-digit to a three-digit low half at input_panel_discover_new_badge_size, 0x100. The
     * ordering is numeric, so 0xff is still below 0x100 and the ascending order holds.
     */
    public static final int input_panel_bixby_main_btn_padding = 0x7f0700fa;
    public static final int input_panel_bixby_main_btn_size = 0x7f0700fb;
    public static final int input_panel_content_height = 0x7f0700fd;
    public static final int input_panel_content_top_padding = 0x7f0700fe;
    public static final int input_panel_discover_new_badge_end_margin = 0x7f0700ff;
    public static final int input_panel_discover_new_badge_size = 0x7f070100;
    public static final int input_panel_discover_new_badge_top_margin = 0x7f070101;
    public static final int input_panel_keyboard_btn_padding = 0x7f070103;
    public static final int input_panel_keyboard_btn_size = 0x7f070104;
    /**
     * The three item_touch_helper_ names hold 0x105 through 0x107. The six values 0x108 to 0x10d
     * after them have no name before the material_ run starts at 0x10e.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070105;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070106;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070107;
    /**
     * The material_ names fill 0x10e through 0x130 without a break: 0x130 minus 0x10e is 34, plus
     * one gives 35, the number of material_ lines. The mtrl_ run then begins at 0x131, so nothing
     * sits between the two prefixes either.
     */
    public static final int material_bottom_sheet_max_width = 0x7f07010e;
    public static final int material_clock_display_padding = 0x7f07010f;
    public static final int material_clock_face_margin_top = 0x7f070110;
    public static final int material_clock_hand_center_dot_radius = 0x7f070111;
    public static final int material_clock_hand_padding = 0x7f070112;
    public static final int material_clock_hand_stroke_width = 0x7f070113;
    public static final int material_clock_number_text_size = 0x7f070114;
    public static final int material_clock_period_toggle_height = 0x7f070115;
    public static final int material_clock_period_toggle_margin_left = 0x7f070116;
    public static final int material_clock_period_toggle_width = 0x7f070117;
    public static final int material_clock_size = 0x7f070118;
    public static final int material_cursor_inset_bottom = 0x7f070119;
    public static final int material_cursor_inset_top = 0x7f07011a;
    public static final int material_cursor_width = 0x7f07011b;
    /**
     * The three material_emphasis_ fields are plain ints like every other field here, 0x11c, 0x11d
     * and 0x11e. Nothing in this class records a unit or type for any constant beyond its name.
     */
    public static final int material_emphasis_disabled = 0x7f07011c;
    public static final int material_emphasis_high_type = 0x7f07011d;
    public static final int material_emphasis_medium = 0x7f07011e;
    public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f07011f;
    public static final int material_filled_edittext_font_1_3_padding_top = 0x7f070120;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f070121;
    public static final int material_filled_edittext_font_2_0_padding_top = 0x7f070122;
    public static final int material_font_1_3_box_collapsed_padding_top = 0x7f070123;
    public static final int material_font_2_0_box_collapsed_padding_top = 0x7f070124;
    public static final int material_helper_text_default_padding_top = 0x7f070125;
    public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f070126;
    public static final int material_helper_text_font_1_3_padding_top = 0x7f070127;
    public static final int material_input_text_to_prefix_suffix_padding = 0x7f070128;
    public static final int material_text_view_test_line_height = 0x7f070129;
    public static final int material_text_view_test_line_height_override = 0x7f07012a;
    public static final int material_textinput_default_width = 0x7f07012b;
    public static final int material_textinput_max_width = 0x7f07012c;
    public static final int material_textinput_min_width = 0x7f07012d;
    public static final int material_time_picker_minimum_screen_height = 0x7f07012e;
    public static final int material_time_picker_minimum_screen_width = 0x7f07012f;
    public static final int material_timepicker_dialog_buttons_margin_top = 0x7f070130;
    /**
     * The mtrl_ names form the longest unbroken run in the class. They go from 0x131 to 0x1f2, and
     * 0x1f2 minus 0x131 is 0xc1, or 193, plus one gives 194, exactly the count of mtrl_ lines.
     * Every field's low half is therefore 0x131 plus its distance in lines from this one, a handy
     * check when reading or editing the run.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070131;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f070132;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070133;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f070134;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070135;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f070136;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070137;
    public static final int mtrl_badge_radius = 0x7f070138;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070139;
    public static final int mtrl_badge_text_size = 0x7f07013a;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f07013b;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f07013c;
    public static final int mtrl_badge_with_text_radius = 0x7f07013d;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f07013e;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f07013f;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070140;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070141;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070142;
    public static final int mtrl_bottomappbar_height = 0x7f070143;
    public static final int mtrl_btn_corner_radius = 0x7f070144;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f070145;
    public static final int mtrl_btn_disabled_elevation = 0x7f070146;
    public static final int mtrl_btn_disabled_z = 0x7f070147;
    public static final int mtrl_btn_elevation = 0x7f070148;
    public static final int mtrl_btn_focused_z = 0x7f070149;
    public static final int mtrl_btn_hovered_z = 0x7f07014a;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f07014b;
    public static final int mtrl_btn_icon_padding = 0x7f07014c;
    public static final int mtrl_btn_inset = 0x7f07014d;
    public static final int mtrl_btn_letter_spacing = 0x7f07014e;
    public static final int mtrl_btn_max_width = 0x7f07014f;
    public static final int mtrl_btn_padding_bottom = 0x7f070150;
    public static final int mtrl_btn_padding_left = 0x7f070151;
    public static final int mtrl_btn_padding_right = 0x7f070152;
    public static final int mtrl_btn_padding_top = 0x7f070153;
    public static final int mtrl_btn_pressed_z = 0x7f070154;
    public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f070155;
    public static final int mtrl_btn_stroke_size = 0x7f070156;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070157;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070158;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f070159;
    public static final int mtrl_btn_text_size = 0x7f07015a;
    public static final int mtrl_btn_z = 0x7f07015b;
    /**
     * Worked check of the run rule: mtrl_calendar_action_confirm_button_min_width is 43 lines
     * below the first mtrl_ field, and its value 0x15c minus 0x131 is 0x2b, which is 43. The 42
     * mtrl_calendar_ names run on to 0x185.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f07015c;
    public static final int mtrl_calendar_action_height = 0x7f07015d;
    public static final int mtrl_calendar_action_padding = 0x7f07015e;
    public static final int mtrl_calendar_bottom_padding = 0x7f07015f;
    public static final int mtrl_calendar_content_padding = 0x7f070160;
    public static final int mtrl_calendar_day_corner = 0x7f070161;
    public static final int mtrl_calendar_day_height = 0x7f070162;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f070163;
    public static final int mtrl_calendar_day_today_stroke = 0x7f070164;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f070165;
    public static final int mtrl_calendar_day_width = 0x7f070166;
    public static final int mtrl_calendar_days_of_week_height = 0x7f070167;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f070168;
    public static final int mtrl_calendar_header_content_padding = 0x7f070169;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f07016a;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f07016b;
    public static final int mtrl_calendar_header_height = 0x7f07016c;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f07016d;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f07016e;
    public static final int mtrl_calendar_header_text_padding = 0x7f07016f;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070170;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070171;
    public static final int mtrl_calendar_landscape_header_width = 0x7f070172;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070173;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f070174;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f070175;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070176;
    public static final int mtrl_calendar_navigation_height = 0x7f070177;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f070178;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070179;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07017a;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07017b;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f07017c;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f07017d;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f07017e;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f07017f;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070180;
    public static final int mtrl_calendar_year_corner = 0x7f070181;
    public static final int mtrl_calendar_year_height = 0x7f070182;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f070183;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f070184;
    public static final int mtrl_calendar_year_width = 0x7f070185;
    public static final int mtrl_card_checked_icon_margin = 0x7f070186;
    public static final int mtrl_card_checked_icon_size = 0x7f070187;
    public static final int mtrl_card_corner_radius = 0x7f070188;
    public static final int mtrl_card_dragged_z = 0x7f070189;
    public static final int mtrl_card_elevation = 0x7f07018a;
    public static final int mtrl_card_spacing = 0x7f07018b;
    public static final int mtrl_chip_pressed_translation_z = 0x7f07018c;
    public static final int mtrl_chip_text_size = 0x7f07018d;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f07018e;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f07018f;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070190;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070191;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070192;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070193;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070194;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070195;
    public static final int mtrl_extended_fab_elevation = 0x7f070196;
    public static final int mtrl_extended_fab_end_padding = 0x7f070197;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f070198;
    public static final int mtrl_extended_fab_icon_size = 0x7f070199;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07019a;
    public static final int mtrl_extended_fab_min_height = 0x7f07019b;
    public static final int mtrl_extended_fab_min_width = 0x7f07019c;
    public static final int mtrl_extended_fab_start_padding = 0x7f07019d;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f07019e;
    public static final int mtrl_extended_fab_top_padding = 0x7f07019f;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0701a0;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0701a1;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0701a2;
    /**
     * Another check: mtrl_fab_elevation is 114 lines into the mtrl_ run, and 0x1a3 minus 0x131 is
     * 0x72, which is 114. The neighbouring mtrl_extended_fab_ names end at 0x1a2 just above. A new
     * field inserted here by name would break this one-to-one line and value match.
     */
    public static final int mtrl_fab_elevation = 0x7f0701a3;
    public static final int mtrl_fab_min_touch_target = 0x7f0701a4;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701a5;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0701a6;
    public static final int mtrl_high_ripple_default_alpha = 0x7f0701a7;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0701a8;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0701a9;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0701aa;
    public static final int mtrl_large_touch_target = 0x7f0701ab;
    public static final int mtrl_low_ripple_default_alpha = 0x7f0701ac;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f0701ad;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0701ae;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0701af;
    public static final int mtrl_min_touch_target_size = 0x7f0701b0;
    public static final int mtrl_navigation_bar_item_default_icon_size = 0x7f0701b1;
    public static final int mtrl_navigation_bar_item_default_margin = 0x7f0701b2;
    public static final int mtrl_navigation_elevation = 0x7f0701b3;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0701b4;
    public static final int mtrl_navigation_item_icon_padding = 0x7f0701b5;
    public static final int mtrl_navigation_item_icon_size = 0x7f0701b6;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0701b7;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0701b8;
    public static final int mtrl_navigation_rail_active_text_size = 0x7f0701b9;
    public static final int mtrl_navigation_rail_compact_width = 0x7f0701ba;
    public static final int mtrl_navigation_rail_default_width = 0x7f0701bb;
    public static final int mtrl_navigation_rail_elevation = 0x7f0701bc;
    public static final int mtrl_navigation_rail_icon_margin = 0x7f0701bd;
    public static final int mtrl_navigation_rail_icon_size = 0x7f0701be;
    public static final int mtrl_navigation_rail_margin = 0x7f0701bf;
    public static final int mtrl_navigation_rail_text_bottom_margin = 0x7f0701c0;
    public static final int mtrl_navigation_rail_text_size = 0x7f0701c1;
    public static final int mtrl_progress_circular_inset = 0x7f0701c2;
    public static final int mtrl_progress_circular_inset_extra_small = 0x7f0701c3;
    public static final int mtrl_progress_circular_inset_medium = 0x7f0701c4;
    public static final int mtrl_progress_circular_inset_small = 0x7f0701c5;
    public static final int mtrl_progress_circular_radius = 0x7f0701c6;
    public static final int mtrl_progress_circular_size = 0x7f0701c7;
    public static final int mtrl_progress_circular_size_extra_small = 0x7f0701c8;
    public static final int mtrl_progress_circular_size_medium = 0x7f0701c9;
    public static final int mtrl_progress_circular_size_small = 0x7f0701ca;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f0701cb;
    public static final int mtrl_progress_circular_track_thickness_medium = 0x7f0701cc;
    public static final int mtrl_progress_circular_track_thickness_small = 0x7f0701cd;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f0701ce;
    public static final int mtrl_progress_track_thickness = 0x7f0701cf;
    /**
     * Check against the run rule: mtrl_shape_corner_size_large_component is 159 lines in, and
     * 0x1d0 minus 0x131 is 0x9f, which is 159. The three corner sizes take consecutive values in
     * alphabetical name order: large, medium, small.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f0701d0;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f0701d1;
    public static final int mtrl_shape_corner_size_small_component = 0x7f0701d2;
    public static final int mtrl_slider_halo_radius = 0x7f0701d3;
    public static final int mtrl_slider_label_padding = 0x7f0701d4;
    public static final int mtrl_slider_label_radius = 0x7f0701d5;
    public static final int mtrl_slider_label_square_side = 0x7f0701d6;
    public static final int mtrl_slider_thumb_elevation = 0x7f0701d7;
    public static final int mtrl_slider_thumb_radius = 0x7f0701d8;
    public static final int mtrl_slider_track_height = 0x7f0701d9;
    public static final int mtrl_slider_track_side_padding = 0x7f0701da;
    public static final int mtrl_slider_track_top = 0x7f0701db;
    public static final int mtrl_slider_widget_height = 0x7f0701dc;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0701dd;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f0701de;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0701df;
    public static final int mtrl_snackbar_margin = 0x7f0701e0;
    public static final int mtrl_snackbar_message_margin_horizontal = 0x7f0701e1;
    public static final int mtrl_snackbar_padding_horizontal = 0x7f0701e2;
    public static final int mtrl_switch_thumb_elevation = 0x7f0701e3;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0701e4;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0701e5;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0701e6;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0701e7;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0701e8;
    public static final int mtrl_textinput_counter_margin_start = 0x7f0701e9;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f0701ea;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0701eb;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f0701ec;
    public static final int mtrl_tooltip_arrowSize = 0x7f0701ed;
    public static final int mtrl_tooltip_cornerSize = 0x7f0701ee;
    public static final int mtrl_tooltip_minHeight = 0x7f0701ef;
    public static final int mtrl_tooltip_minWidth = 0x7f0701f0;
    public static final int mtrl_tooltip_padding = 0x7f0701f1;
    /**
     * mtrl_transition_shared_axis_slide_distance at 0x1f2 closes the mtrl_ run. The next value,
     * 0x204 on the following line, leaves 0x1f3 through 0x203, 17 values, with no name here.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0701f2;
    /**
     * noti_base_height at 0x204 and the fifteen notification_ names at 0x205 through 0x213 form
     * one unbroken run of sixteen. The distinct field tablet_noti_base_height much further down
     * holds its own value, 0x42a.
     */
    public static final int noti_base_height = 0x7f070204;
    public static final int notification_action_icon_size = 0x7f070205;
    public static final int notification_action_text_size = 0x7f070206;
    public static final int notification_big_circle_margin = 0x7f070207;
    public static final int notification_content_margin_start = 0x7f070208;
    public static final int notification_large_icon_height = 0x7f070209;
    public static final int notification_large_icon_width = 0x7f07020a;
    public static final int notification_main_column_padding_top = 0x7f07020b;
    public static final int notification_media_narrow_margin = 0x7f07020c;
    public static final int notification_right_icon_size = 0x7f07020d;
    public static final int notification_right_side_padding_top = 0x7f07020e;
    public static final int notification_small_icon_background_padding = 0x7f07020f;
    public static final int notification_small_icon_size_as_large = 0x7f070210;
    public static final int notification_subtext_size = 0x7f070211;
    public static final int notification_top_pad = 0x7f070212;
    public static final int notification_top_pad_large_text = 0x7f070213;
    /**
     * The ppmt_ names start at 0x25d, after 73 unnamed values from 0x214 through 0x25c. Seventeen
     * ppmt_ names reach 0x26d, and the five preference_ names continue at 0x26e through 0x272,
     * giving 22 consecutive values.
     */
    public static final int ppmt_pop_bottom_btn_horizontal_margin = 0x7f07025d;
    public static final int ppmt_pop_bottom_btn_margin_bottom = 0x7f07025e;
    public static final int ppmt_pop_bottom_btn_margin_top = 0x7f07025f;
    public static final int ppmt_pop_bottom_btn_min_width = 0x7f070260;
    public static final int ppmt_pop_bottom_height = 0x7f070261;
    public static final int ppmt_pop_close_btn_height = 0x7f070262;
    public static final int ppmt_pop_close_btn_width = 0x7f070263;
    public static final int ppmt_pop_imageonly_mainimage_height = 0x7f070264;
    public static final int ppmt_pop_imagetext_mainimage_height = 0x7f070265;
    public static final int ppmt_pop_imagetext_text_horizontal_margin = 0x7f070266;
    public static final int ppmt_pop_imagetext_text_margin_bottom = 0x7f070267;
    public static final int ppmt_pop_imagetext_text_margin_top = 0x7f070268;
    public static final int ppmt_pop_layout_width = 0x7f070269;
    public static final int ppmt_pop_textonly_text_horizontal_margin = 0x7f07026a;
    public static final int ppmt_pop_textonly_text_margin_bottom = 0x7f07026b;
    public static final int ppmt_pop_textonly_text_margin_top = 0x7f07026c;
    public static final int ppmt_pop_webview_height = 0x7f07026d;
    public static final int preference_dropdown_padding_start = 0x7f07026e;
    public static final int preference_icon_minWidth = 0x7f07026f;
    public static final int preference_seekbar_padding_horizontal = 0x7f070270;
    public static final int preference_seekbar_padding_vertical = 0x7f070271;
    public static final int preference_seekbar_value_minWidth = 0x7f070272;
    /**
     * The sesl_ names begin at 0x298, after 37 unnamed values from 0x273 to 0x297, and end at
     * 0x400. That span is 361 values, but there are 360 sesl_ lines: exactly one value inside it,
     * 0x386, has no field. So, unlike mtrl_, a field's value cannot be found simply by counting
     * lines from here past that point.
     */
    public static final int sesl_action_bar_background_divider_height = 0x7f070298;
    public static final int sesl_action_bar_content_inset = 0x7f070299;
    public static final int sesl_action_bar_content_inset_with_nav = 0x7f07029a;
    public static final int sesl_action_bar_default_height = 0x7f07029b;
    public static final int sesl_action_bar_elevation = 0x7f07029c;
    public static final int sesl_action_bar_height_with_padding = 0x7f07029d;
    public static final int sesl_action_bar_last_padding = 0x7f07029e;
    public static final int sesl_action_bar_overflow_padding_end = 0x7f07029f;
    public static final int sesl_action_bar_overflow_padding_start = 0x7f0702a0;
    public static final int sesl_action_bar_overflow_side_padding = 0x7f0702a1;
    public static final int sesl_action_bar_top_padding = 0x7f0702a2;
    public static final int sesl_action_button_icon_size = 0x7f0702a3;
    public static final int sesl_action_button_min_width = 0x7f0702a4;
    public static final int sesl_action_button_padding_horizontal = 0x7f0702a5;
    public static final int sesl_action_button_side_padding = 0x7f0702a6;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7f0702a7;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 0x7f0702a8;
    public static final int sesl_action_item_show_button_background_inset_vertical = 0x7f0702a9;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 0x7f0702aa;
    public static final int sesl_alert_dialog_button_bar_height = 0x7f0702ab;
    public static final int sesl_ambient_shadow_alpha_dark = 0x7f0702ac;
    public static final int sesl_ambient_shadow_alpha_light = 0x7f0702ad;
    public static final int sesl_appbar_bottom_padding = 0x7f0702ae;
    public static final int sesl_appbar_elevation = 0x7f0702af;
    public static final int sesl_appbar_extended_subtitle_text_size = 0x7f0702b0;
    public static final int sesl_appbar_extended_title_padding = 0x7f0702b1;
    public static final int sesl_appbar_extended_title_text_size = 0x7f0702b2;
    public static final int sesl_appbar_extended_title_text_size_with_subtitle = 0x7f0702b3;
    public static final int sesl_appbar_extended_title_text_view_height = 0x7f0702b4;
    public static final int sesl_appbar_height_proportion = 0x7f0702b5;
    public static final int sesl_background_dim = 0x7f0702b6;
    public static final int sesl_badge_additional_width = 0x7f0702b7;
    public static final int sesl_badge_default_width = 0x7f0702b8;
    /**
     * The sesl_bottom_navigation_ names hold 27 consecutive values, 0x2b9 through 0x2d3. The
     * N_badge names keep a capital N, and Java identifiers are case sensitive, so the spelling
     * must match exactly at every use.
     */
    public static final int sesl_bottom_navigation_N_badge_start_margin = 0x7f0702b9;
    public static final int sesl_bottom_navigation_N_badge_top_margin = 0x7f0702ba;
    public static final int sesl_bottom_navigation_active_item_max_width = 0x7f0702bb;
    public static final int sesl_bottom_navigation_active_item_min_width = 0x7f0702bc;
    public static final int sesl_bottom_navigation_baseline_margin_top = 0x7f0702bd;
    public static final int sesl_bottom_navigation_disabled_color_alpha = 0x7f0702be;
    public static final int sesl_bottom_navigation_dot_badge_size = 0x7f0702bf;
    public static final int sesl_bottom_navigation_elevation = 0x7f0702c0;
    public static final int sesl_bottom_navigation_icon_inset = 0x7f0702c1;
    public static final int sesl_bottom_navigation_icon_mode_height = 0x7f0702c2;
    public static final int sesl_bottom_navigation_icon_mode_min_padding_horizontal = 0x7f0702c3;
    public static final int sesl_bottom_navigation_icon_mode_padding_horizontal = 0x7f0702c4;
    public static final int sesl_bottom_navigation_icon_mode_text_size = 0x7f0702c5;
    public static final int sesl_bottom_navigation_icon_size = 0x7f0702c6;
    public static final int sesl_bottom_navigation_item_max_width = 0x7f0702c7;
    public static final int sesl_bottom_navigation_item_min_width = 0x7f0702c8;
    public static final int sesl_bottom_navigation_label_padding_bottom = 0x7f0702c9;
    public static final int sesl_bottom_navigation_label_padding_horizontal = 0x7f0702ca;
    public static final int sesl_bottom_navigation_label_padding_vertical = 0x7f0702cb;
    public static final int sesl_bottom_navigation_margin = 0x7f0702cc;
    public static final int sesl_bottom_navigation_shadow_height = 0x7f0702cd;
    public static final int sesl_bottom_navigation_show_button_shapes_inset_vertical = 0x7f0702ce;
    public static final int sesl_bottom_navigation_show_button_shapes_padding_horizontal = 0x7f0702cf;
    public static final int sesl_bottom_navigation_text_mode_height = 0x7f0702d0;
    public static final int sesl_bottom_navigation_text_mode_padding_horizontal = 0x7f0702d1;
    public static final int sesl_bottom_navigation_text_mode_text_size = 0x7f0702d2;
    public static final int sesl_bottom_navigation_width_proportion = 0x7f0702d3;
    public static final int sesl_button_corner_radius = 0x7f0702d4;
    public static final int sesl_button_inset_horizontal = 0x7f0702d5;
    public static final int sesl_button_inset_vertical = 0x7f0702d6;
    public static final int sesl_button_padding_horizontal = 0x7f0702d7;
    public static final int sesl_button_padding_vertical = 0x7f0702d8;
    public static final int sesl_button_text_size = 0x7f0702d9;
    public static final int sesl_checked_text_padding = 0x7f0702da;
    public static final int sesl_config_prefDialogWidth = 0x7f0702db;
    /**
     * sesl_config_prefDialogWidth at 0x2db and abc_config_prefDialogWidth at 0x001 share a suffix
     * but are separate fields with separate values. The camel-case part is part of the identifier,
     * so callers must use the exact case shown.
     */
    public static final int sesl_config_prefSnackWidth = 0x7f0702dc;
    public static final int sesl_context_menu_title_bottom_padding = 0x7f0702dd;
    public static final int sesl_context_menu_title_end_padding = 0x7f0702de;
    public static final int sesl_context_menu_title_start_padding = 0x7f0702df;
    public static final int sesl_context_menu_title_text_size = 0x7f0702e0;
    public static final int sesl_context_menu_title_top_padding = 0x7f0702e1;
    public static final int sesl_control_corner = 0x7f0702e2;
    public static final int sesl_control_inset = 0x7f0702e3;
    public static final int sesl_control_padding = 0x7f0702e4;
    public static final int sesl_description_text_size = 0x7f0702e5;
    public static final int sesl_design_snackbar_action_padding_left = 0x7f0702e6;
    public static final int sesl_design_snackbar_action_padding_right = 0x7f0702e7;
    public static final int sesl_design_snackbar_action_padding_top = 0x7f0702e8;
    public static final int sesl_design_snackbar_action_text_size = 0x7f0702e9;
    public static final int sesl_design_snackbar_layout_padding_bottom = 0x7f0702ea;
    public static final int sesl_design_snackbar_layout_sip_padding_bottom = 0x7f0702eb;
    public static final int sesl_design_snackbar_text_padding_left = 0x7f0702ec;
    public static final int sesl_design_snackbar_text_padding_right = 0x7f0702ed;
    public static final int sesl_dialog_background_inset_horizontal = 0x7f0702ee;
    public static final int sesl_dialog_background_inset_vertical = 0x7f0702ef;
    public static final int sesl_dialog_body_text_line_spacing_extra = 0x7f0702f0;
    public static final int sesl_dialog_body_text_margin_end = 0x7f0702f1;
    public static final int sesl_dialog_body_text_margin_start = 0x7f0702f2;
    public static final int sesl_dialog_body_text_padding_bottom = 0x7f0702f3;
    public static final int sesl_dialog_body_text_padding_top = 0x7f0702f4;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 0x7f0702f5;
    public static final int sesl_dialog_body_text_scroll_margin_top = 0x7f0702f6;
    public static final int sesl_dialog_body_text_scroll_padding_end = 0x7f0702f7;
    public static final int sesl_dialog_body_text_scroll_padding_start = 0x7f0702f8;
    public static final int sesl_dialog_body_text_size = 0x7f0702f9;
    public static final int sesl_dialog_button_bar_padding_bottom = 0x7f0702fa;
    public static final int sesl_dialog_button_bar_padding_horizontal = 0x7f0702fb;
    public static final int sesl_dialog_button_min_height = 0x7f0702fc;
    public static final int sesl_dialog_button_min_width = 0x7f0702fd;
    public static final int sesl_dialog_button_padding_horizontal = 0x7f0702fe;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 0x7f0702ff;
    public static final int sesl_dialog_button_padding_vertical = 0x7f070300;
    public static final int sesl_dialog_button_shape_corner = 0x7f070301;
    public static final int sesl_dialog_button_shape_inset_horizontal = 0x7f070302;
    public static final int sesl_dialog_button_shape_inset_vertical = 0x7f070303;
    public static final int sesl_dialog_button_shape_padding_horizontal = 0x7f070304;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 0x7f070305;
    public static final int sesl_dialog_button_show_background_inset_vertical = 0x7f070306;
    public static final int sesl_dialog_button_text_size = 0x7f070307;
    public static final int sesl_dialog_button_text_size_with_three_button = 0x7f070308;
    public static final int sesl_dialog_fixed_height_major = 0x7f070309;
    public static final int sesl_dialog_fixed_height_minor = 0x7f07030a;
    public static final int sesl_dialog_fixed_width_major = 0x7f07030b;
    public static final int sesl_dialog_fixed_width_minor = 0x7f07030c;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 0x7f07030d;
    public static final int sesl_dialog_list_padding_top_no_title = 0x7f07030e;
    public static final int sesl_dialog_min_width_major = 0x7f07030f;
    public static final int sesl_dialog_min_width_minor = 0x7f070310;
    public static final int sesl_dialog_padding = 0x7f070311;
    public static final int sesl_dialog_padding_horizontal = 0x7f070312;
    public static final int sesl_dialog_padding_top = 0x7f070313;
    public static final int sesl_dialog_padding_vertical = 0x7f070314;
    public static final int sesl_dialog_title_padding_bottom = 0x7f070315;
    public static final int sesl_dialog_title_padding_top = 0x7f070316;
    public static final int sesl_dialog_title_text_size = 0x7f070317;
    public static final int sesl_dialog_window_elevation = 0x7f070318;
    public static final int sesl_disabled_color_alpha = 0x7f070319;
    public static final int sesl_dropdown_list_item_min_width = 0x7f07031a;
    public static final int sesl_edit_text_size = 0x7f07031b;
    public static final int sesl_edit_textfield_cursor_inset = 0x7f07031c;
    public static final int sesl_edit_textfield_cursor_width = 0x7f07031d;
    public static final int sesl_extended_appbar_bottom_padding = 0x7f07031e;
    public static final int sesl_fast_scroll_additional_touch_area = 0x7f07031f;
    public static final int sesl_fast_scroll_preview_margin_end = 0x7f070320;
    public static final int sesl_fast_scroll_thumb_margin_end = 0x7f070321;
    public static final int sesl_fast_scroller_additional_bottom_padding = 0x7f070322;
    public static final int sesl_fast_scroller_touch_target_min_size = 0x7f070323;
    public static final int sesl_fast_scroller_track_padding = 0x7f070324;
    public static final int sesl_go_to_top_elevation = 0x7f070325;
    public static final int sesl_go_to_top_scrollable_view_gap = 0x7f070326;
    public static final int sesl_go_to_top_scrollable_view_size = 0x7f070327;
    public static final int sesl_hover_popup_corner_radius = 0x7f070328;
    public static final int sesl_hover_popup_elevation = 0x7f070329;
    public static final int sesl_hover_popup_padding_bottom = 0x7f07032a;
    public static final int sesl_hover_popup_padding_left = 0x7f07032b;
    public static final int sesl_hover_popup_padding_right = 0x7f07032c;
    public static final int sesl_hover_popup_padding_top = 0x7f07032d;
    public static final int sesl_hover_popup_text_size = 0x7f07032e;
    public static final int sesl_hover_tooltip_popup_area_margin = 0x7f07032f;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 0x7f070330;
    public static final int sesl_hover_tooltip_popup_left_margin = 0x7f070331;
    public static final int sesl_hover_tooltip_popup_right_margin = 0x7f070332;
    public static final int sesl_hover_tooltip_popup_top_margin = 0x7f070333;
    public static final int sesl_immersive_height_proportion = 0x7f070334;
    public static final int sesl_index_tip_height = 0x7f070335;
    public static final int sesl_index_tip_margin_top = 0x7f070336;
    public static final int sesl_index_tip_max_width = 0x7f070337;
    public static final int sesl_index_tip_min_width = 0x7f070338;
    public static final int sesl_index_tip_padding = 0x7f070339;
    public static final int sesl_index_tip_radius = 0x7f07033a;
    public static final int sesl_index_tip_text_size = 0x7f07033b;
    public static final int sesl_list_divider_height = 0x7f07033c;
    public static final int sesl_list_divider_inset = 0x7f07033d;
    public static final int sesl_list_dropdown_item_start_padding = 0x7f07033e;
    public static final int sesl_list_image_end_padding = 0x7f07033f;
    public static final int sesl_list_item_padding_horizontal = 0x7f070340;
    public static final int sesl_list_preferred_item_height = 0x7f070341;
    public static final int sesl_list_preferred_item_height_small = 0x7f070342;
    public static final int sesl_list_primary_text_size = 0x7f070343;
    public static final int sesl_list_secondary_text_size = 0x7f070344;
    public static final int sesl_list_subheader_min_height = 0x7f070345;
    public static final int sesl_list_subheader_padding_bottom = 0x7f070346;
    public static final int sesl_list_subheader_padding_top = 0x7f070347;
    public static final int sesl_list_subheader_text_size = 0x7f070348;
    public static final int sesl_list_widget_start_padding = 0x7f070349;
    public static final int sesl_menu_item_badge_end_margin = 0x7f07034a;
    public static final int sesl_menu_item_badge_size = 0x7f07034b;
    public static final int sesl_menu_item_badge_text_size = 0x7f07034c;
    public static final int sesl_menu_item_badge_top_margin = 0x7f07034d;
    public static final int sesl_menu_popup_bottom_margin = 0x7f07034e;
    public static final int sesl_menu_popup_bottom_padding = 0x7f07034f;
    public static final int sesl_menu_popup_corner_radius = 0x7f070350;
    public static final int sesl_menu_popup_elevation = 0x7f070351;
    public static final int sesl_menu_popup_max_height = 0x7f070352;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 0x7f070353;
    public static final int sesl_menu_popup_offset_horizontal = 0x7f070354;
    public static final int sesl_menu_popup_offset_vertical = 0x7f070355;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 0x7f070356;
    public static final int sesl_menu_popup_scale_anim_pivot_y = 0x7f070357;
    public static final int sesl_menu_popup_stroke_width = 0x7f070358;
    public static final int sesl_menu_popup_top_margin = 0x7f070359;
    public static final int sesl_menu_popup_top_padding = 0x7f07035a;
    public static final int sesl_more_show_button_background_inset_left = 0x7f07035b;
    public static final int sesl_more_show_button_background_inset_right = 0x7f07035c;
    /**
     * The sesl_navigation_bar_ names hold 28 consecutive values, 0x35d through 0x378. That is one
     * more than the sesl_bottom_navigation_ block because sesl_navigation_bar_height at 0x365 has
     * no same-suffix partner there. Values in the two blocks therefore do not line up at a fixed
     * offset past that field.
     */
    public static final int sesl_navigation_bar_N_badge_start_margin = 0x7f07035d;
    public static final int sesl_navigation_bar_N_badge_top_margin = 0x7f07035e;
    public static final int sesl_navigation_bar_active_item_max_width = 0x7f07035f;
    public static final int sesl_navigation_bar_active_item_min_width = 0x7f070360;
    public static final int sesl_navigation_bar_baseline_margin_top = 0x7f070361;
    public static final int sesl_navigation_bar_disabled_color_alpha = 0x7f070362;
    public static final int sesl_navigation_bar_dot_badge_size = 0x7f070363;
    public static final int sesl_navigation_bar_elevation = 0x7f070364;
    public static final int sesl_navigation_bar_height = 0x7f070365;
    public static final int sesl_navigation_bar_icon_inset = 0x7f070366;
    public static final int sesl_navigation_bar_icon_mode_height = 0x7f070367;
    public static final int sesl_navigation_bar_icon_mode_min_padding_horizontal = 0x7f070368;
    public static final int sesl_navigation_bar_icon_mode_padding_horizontal = 0x7f070369;
    public static final int sesl_navigation_bar_icon_mode_text_size = 0x7f07036a;
    public static final int sesl_navigation_bar_icon_size = 0x7f07036b;
    public static final int sesl_navigation_bar_item_max_width = 0x7f07036c;
    public static final int sesl_navigation_bar_item_min_width = 0x7f07036d;
    public static final int sesl_navigation_bar_label_padding_bottom = 0x7f07036e;
    public static final int sesl_navigation_bar_label_padding_horizontal = 0x7f07036f;
    public static final int sesl_navigation_bar_label_padding_vertical = 0x7f070370;
    public static final int sesl_navigation_bar_margin = 0x7f070371;
    public static final int sesl_navigation_bar_shadow_height = 0x7f070372;
    public static final int sesl_navigation_bar_show_button_shapes_inset_vertical = 0x7f070373;
    public static final int sesl_navigation_bar_show_button_shapes_padding_horizontal = 0x7f070374;
    public static final int sesl_navigation_bar_text_mode_height = 0x7f070375;
    public static final int sesl_navigation_bar_text_mode_padding_horizontal = 0x7f070376;
    public static final int sesl_navigation_bar_text_mode_text_size = 0x7f070377;
    public static final int sesl_navigation_bar_width_proportion = 0x7f070378;
    public static final int sesl_overflow_button_min_width = 0x7f070379;
    public static final int sesl_panel_menu_list_width = 0x7f07037a;
    public static final int sesl_popup_menu_divider_bottom_margin = 0x7f07037b;
    public static final int sesl_popup_menu_divider_end_margin = 0x7f07037c;
    public static final int sesl_popup_menu_divider_start_margin = 0x7f07037d;
    public static final int sesl_popup_menu_divider_top_margin = 0x7f07037e;
    public static final int sesl_popup_menu_item_bottom_padding = 0x7f07037f;
    public static final int sesl_popup_menu_item_end_padding = 0x7f070380;
    public static final int sesl_popup_menu_item_min_height = 0x7f070381;
    public static final int sesl_popup_menu_item_min_width = 0x7f070382;
    public static final int sesl_popup_menu_item_start_padding = 0x7f070383;
    public static final int sesl_popup_menu_item_text_size = 0x7f070384;
    public static final int sesl_popup_menu_item_top_padding = 0x7f070385;
    /**
     * sesl_preference_item_padding_vertical is 0x387 while the line above holds 0x385. 0x386 is
     * the single value inside the sesl_ span that no field in this class takes.
     */
    public static final int sesl_preference_item_padding_vertical = 0x7f070387;
    public static final int sesl_preference_seekbar_value_width = 0x7f070388;
    public static final int sesl_preference_switch_padding_vertical = 0x7f070389;
    public static final int sesl_progress_bar_height = 0x7f07038a;
    public static final int sesl_progress_bar_indeterminate_large = 0x7f07038b;
    public static final int sesl_progress_bar_indeterminate_medium = 0x7f07038c;
    public static final int sesl_progress_bar_indeterminate_small = 0x7f07038d;
    public static final int sesl_progress_bar_indeterminate_xsmall = 0x7f07038e;
    public static final int sesl_progress_bar_min_height = 0x7f07038f;
    public static final int sesl_progress_bar_size_large = 0x7f070390;
    public static final int sesl_progress_bar_size_small = 0x7f070391;
    public static final int sesl_progress_bar_size_small_title = 0x7f070392;
    public static final int sesl_progress_bar_size_xlarge = 0x7f070393;
    public static final int sesl_progress_circle_size = 0x7f070394;
    public static final int sesl_progress_circle_size_large_padding = 0x7f070395;
    public static final int sesl_progress_circle_size_large_width = 0x7f070396;
    public static final int sesl_progress_circle_size_small_padding = 0x7f070397;
    public static final int sesl_progress_circle_size_small_title_padding = 0x7f070398;
    public static final int sesl_progress_circle_size_small_title_width = 0x7f070399;
    public static final int sesl_progress_circle_size_small_width = 0x7f07039a;
    public static final int sesl_progress_circle_size_xlarge_padding = 0x7f07039b;
    public static final int sesl_progress_circle_size_xlarge_width = 0x7f07039c;
    public static final int sesl_progress_circle_thickness = 0x7f07039d;
    public static final int sesl_progress_dialog_circle_message_text_size = 0x7f07039e;
    public static final int sesl_progress_dialog_circle_message_width = 0x7f07039f;
    public static final int sesl_progress_dialog_circle_size = 0x7f0703a0;
    public static final int sesl_progress_dialog_padding_horizontal = 0x7f0703a1;
    public static final int sesl_progress_dialog_padding_vertical = 0x7f0703a2;
    public static final int sesl_progress_dialog_text_size = 0x7f0703a3;
    public static final int sesl_quick_controller_size = 0x7f0703a4;
    public static final int sesl_search_dropdown_item_icon_width = 0x7f0703a5;
    public static final int sesl_search_margin_end = 0x7f0703a6;
    public static final int sesl_search_margin_start = 0x7f0703a7;
    public static final int sesl_search_plate_height = 0x7f0703a8;
    public static final int sesl_search_plate_margin = 0x7f0703a9;
    public static final int sesl_search_plate_radius_size = 0x7f0703aa;
    public static final int sesl_search_result_subtitle_text_size = 0x7f0703ab;
    public static final int sesl_search_result_title_text_size = 0x7f0703ac;
    public static final int sesl_search_view_icon_height = 0x7f0703ad;
    public static final int sesl_search_view_icon_width = 0x7f0703ae;
    public static final int sesl_search_view_preferred_height = 0x7f0703af;
    public static final int sesl_search_view_preferred_width = 0x7f0703b0;
    public static final int sesl_search_view_search_text_size = 0x7f0703b1;
    public static final int sesl_search_view_text_min_width = 0x7f0703b2;
    public static final int sesl_seekbar_padding_horizontal = 0x7f0703b3;
    public static final int sesl_seekbar_ripple_radius = 0x7f0703b4;
    public static final int sesl_seekbar_thumb_radius = 0x7f0703b5;
    public static final int sesl_seekbar_track_height = 0x7f0703b6;
    public static final int sesl_seekbar_track_height_expand = 0x7f0703b7;
    public static final int sesl_select_dialog_item_padding_horizontal = 0x7f0703b8;
    public static final int sesl_select_dialog_item_padding_vertical = 0x7f0703b9;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 0x7f0703ba;
    public static final int sesl_select_dialog_list_item_text_size = 0x7f0703bb;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 0x7f0703bc;
    public static final int sesl_select_dialog_padding_bottom = 0x7f0703bd;
    public static final int sesl_select_dialog_padding_end = 0x7f0703be;
    public static final int sesl_select_dialog_padding_start = 0x7f0703bf;
    public static final int sesl_select_dialog_padding_top = 0x7f0703c0;
    public static final int sesl_show_button_background_radius = 0x7f0703c1;
    public static final int sesl_show_button_background_stroke_width = 0x7f0703c2;
    public static final int sesl_spinner_item_bottom_padding = 0x7f0703c3;
    public static final int sesl_spinner_item_end_padding = 0x7f0703c4;
    public static final int sesl_spinner_item_start_padding = 0x7f0703c5;
    public static final int sesl_spinner_item_text_size = 0x7f0703c6;
    public static final int sesl_spinner_item_top_padding = 0x7f0703c7;
    public static final int sesl_spot_shadow_alpha_dark = 0x7f0703c8;
    public static final int sesl_spot_shadow_alpha_light = 0x7f0703c9;
    public static final int sesl_switch_divider_height = 0x7f0703ca;
    public static final int sesl_switch_width = 0x7f0703cb;
    public static final int sesl_switchbar_height = 0x7f0703cc;
    public static final int sesl_switchbar_margin_end = 0x7f0703cd;
    public static final int sesl_switchbar_margin_start = 0x7f0703ce;
    public static final int sesl_switchbar_progress_margin_right = 0x7f0703cf;
    public static final int sesl_tab_badge_dot_size = 0x7f0703d0;
    public static final int sesl_tab_badge_number_height = 0x7f0703d1;
    public static final int sesl_tab_badge_number_min_width = 0x7f0703d2;
    public static final int sesl_tab_badge_offset_y = 0x7f0703d3;
    public static final int sesl_tab_icon_size = 0x7f0703d4;
    public static final int sesl_tab_max_width = 0x7f0703d5;
    public static final int sesl_tab_min_side_space = 0x7f0703d6;
    public static final int sesl_tab_scrollable_min_width = 0x7f0703d7;
    public static final int sesl_tab_sub_text_size = 0x7f0703d8;
    public static final int sesl_tab_text_size = 0x7f0703d9;
    public static final int sesl_tab_text_size_2line = 0x7f0703da;
    public static final int sesl_tablayout_over_screen_max_width_rate = 0x7f0703db;
    public static final int sesl_tablayout_subtab_dot_badge_offset_x = 0x7f0703dc;
    public static final int sesl_tablayout_subtab_indicator_2nd_height = 0x7f0703dd;
    public static final int sesl_tablayout_subtab_indicator_height = 0x7f0703de;
    public static final int sesl_tablayout_subtab_indicator_radius = 0x7f0703df;
    public static final int sesl_tablayout_subtab_indicator_stroke_width = 0x7f0703e0;
    public static final int sesl_tablayout_subtab_n_badge_xoffset = 0x7f0703e1;
    public static final int sesl_tablayout_subtab_side_space = 0x7f0703e2;
    /**
     * The twelve sesl_text_size_ names take 0x3e3 through 0x3ee in alphabetical order. So
     * display_1 to display_4 run 0x3e4 to 0x3e7, and large, medium, small fall at 0x3e9, 0x3ea and
     * 0x3ec, interleaved with the other suffixes by spelling rather than by any size order.
     */
    public static final int sesl_text_size_body_1 = 0x7f0703e3;
    public static final int sesl_text_size_display_1 = 0x7f0703e4;
    public static final int sesl_text_size_display_2 = 0x7f0703e5;
    public static final int sesl_text_size_display_3 = 0x7f0703e6;
    public static final int sesl_text_size_display_4 = 0x7f0703e7;
    public static final int sesl_text_size_headline = 0x7f0703e8;
    public static final int sesl_text_size_large = 0x7f0703e9;
    public static final int sesl_text_size_medium = 0x7f0703ea;
    public static final int sesl_text_size_menu = 0x7f0703eb;
    public static final int sesl_text_size_small = 0x7f0703ec;
    public static final int sesl_text_size_subhead = 0x7f0703ed;
    public static final int sesl_text_size_title = 0x7f0703ee;
    public static final int sesl_toast_padding_bottom = 0x7f0703ef;
    public static final int sesl_toast_padding_end = 0x7f0703f0;
    public static final int sesl_toast_padding_start = 0x7f0703f1;
    public static final int sesl_toast_padding_top = 0x7f0703f2;
    public static final int sesl_toast_text_size = 0x7f0703f3;
    public static final int sesl_toolbar_content_inset = 0x7f0703f4;
    public static final int sesl_toolbar_menu_text_size = 0x7f0703f5;
    public static final int sesl_toolbar_subtitle_margin_top = 0x7f0703f6;
    public static final int sesl_toolbar_subtitle_text_size = 0x7f0703f7;
    public static final int sesl_toolbar_title_text_size = 0x7f0703f8;
    public static final int sesl_toolbar_title_text_size_with_subtitle = 0x7f0703f9;
    public static final int sesl_tooltip_horizontal_padding = 0x7f0703fa;
    public static final int sesl_tooltip_margin = 0x7f0703fb;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 0x7f0703fc;
    public static final int sesl_tooltip_precise_anchor_threshold = 0x7f0703fd;
    public static final int sesl_tooltip_vertical_padding = 0x7f0703fe;
    public static final int sesl_tooltip_y_offset_non_touch = 0x7f0703ff;
    /**
     * sesl_tooltip_y_offset_touch at 0x7f070400 has a low half of 1024 and closes the sesl_ run.
     * The next field jumps to 0x42a, leaving 41 values, 0x401 through 0x429, unnamed.
     */
    public static final int sesl_tooltip_y_offset_touch = 0x7f070400;
    /**
     * tablet_noti_base_height at 0x42a sits directly below the test_ names, which continue from
     * 0x42b without a break.
     */
    public static final int tablet_noti_base_height = 0x7f07042a;
    /**
     * The twelve test_ names fill 0x42b through 0x436 consecutively: 0x436 minus 0x42b is 11, plus
     * one gives 12. test_navigation_bar_ fields are separate identifiers from the
     * sesl_navigation_bar_ ones, with their own values.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f07042b;
    public static final int test_navigation_bar_active_item_max_width = 0x7f07042c;
    public static final int test_navigation_bar_active_item_min_width = 0x7f07042d;
    public static final int test_navigation_bar_active_text_size = 0x7f07042e;
    public static final int test_navigation_bar_elevation = 0x7f07042f;
    public static final int test_navigation_bar_height = 0x7f070430;
    public static final int test_navigation_bar_icon_size = 0x7f070431;
    public static final int test_navigation_bar_item_max_width = 0x7f070432;
    public static final int test_navigation_bar_item_min_width = 0x7f070433;
    public static final int test_navigation_bar_label_padding = 0x7f070434;
    public static final int test_navigation_bar_shadow_height = 0x7f070435;
    /**
     * 0x7f070436 is the largest value in the class, with a low half of 1078. Every value lies
     * below Integer.MAX_VALUE, 0x7fffffff, so each is positive and signed int comparison orders
     * them the same way the hex reads. Across 0x0000 to 0x0436 there are 1079 possible low halves,
     * and 761 fields use them, so 318 numbers in that range have no name here.
     */
    public static final int test_navigation_bar_text_size = 0x7f070436;
    /**
     * These four fields are blank finals, declared without a value. Java requires each to be
     * assigned exactly once in the static initializer, or compilation fails. Because they are not
     * constant variables, callers read them from this class at run time rather than copying a
     * literal. For the same reason, they cannot appear as switch case labels, unlike the 757
     * fields above.
     */
    public static final int common_ui_wake_up_registration_margin_top;
    /**
     * These three conversation_logo_ fields receive 0xaa, 0xab and 0xac below, which sit just
     * under conversation_logo_translation_size at 0xad. Declared together with that field, they
     * form one block of four consecutive values.
     */
    public static final int conversation_logo_bloom_size;
    public static final int conversation_logo_default_size;
    public static final int conversation_logo_greeting_size;

    static {
        // 0x7f07008f lands between common_ui_wake_up_registration_description_text_size at 0x8e
        // and ..._step_icon_margin at 0x90. This keeps the common_ui_ values consecutive and in
        // the same name order as the rest of the table.
        common_ui_wake_up_registration_margin_top = 0x7f07008f;
        // The three values 0x7f0700aa, 0x7f0700ab and 0x7f0700ac follow the alphabetical order
        // bloom, default, greeting. They end one below 0x7f0700ad, held by
        // conversation_logo_translation_size, so no value in the class is shared.
        conversation_logo_bloom_size = 0x7f0700aa;
        conversation_logo_default_size = 0x7f0700ab;
        conversation_logo_greeting_size = 0x7f0700ac;
    }
}
