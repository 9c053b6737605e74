/*
 * Holds named int values for drawables as public static final fields, with no methods and no
 * instance state. Every field but one is set from a literal, so the compiler copies those values
 * into each class that reads them, and a changed value reaches a caller only after that caller is
 * rebuilt. The one field assigned in the static block is read from this class at run time instead.
 * Across all fields the values are distinct and rise in declaration order, with gaps between some
 * runs. Nothing here checks that a value refers to an existing drawable.
 */
package com.samsung.android.bixby.agent.common;

/**
 * Declared final, so it cannot be subclassed. Callers reach its fields through the class name, for
 * example DrawableIds.ic_close, which yields 2131230922, and never need an instance.
 */
public final class DrawableIds {
    /**
     * The abc_ fields hold the lowest values here, 2131230727 through 2131230740, each one above
     * the last. This run has no gaps, but later runs do skip values, so code should not derive one
     * value by adding an offset to another.
     */
    public static final int abc_btn_check_material_anim = 2131230727;
    public static final int abc_btn_radio_material_anim = 2131230728;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230729;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230730;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230731;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230732;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230733;
    public static final int abc_ic_star_black_16dp = 2131230734;
    public static final int abc_star_black_48dp = 2131230735;
    public static final int abc_star_half_black_48dp = 2131230736;
    public static final int abc_text_select_handle_left_mtrl = 2131230737;
    public static final int abc_text_select_handle_middle_mtrl = 2131230738;
    public static final int abc_text_select_handle_right_mtrl = 2131230739;
    public static final int abc_vector_test = 2131230740;
    /**
     * Declared without an initializer, so Java requires the static block below to assign it
     * exactly once before class initialization ends; removing that assignment or adding a second
     * one is a compile error. Because it is not a constant expression, it cannot be a switch case
     * label or an annotation element value, and each read goes through this class. Its value,
     * 2131230837, falls between abc_vector_test and common_full_open_on_phone, which keeps the
     * ascending order.
     */
    public static final int bixby_push_notification_icon;
    /**
     * The common_ fields run from 2131230856 to 2131230874 with no gaps. The jump from 2131230740
     * at abc_vector_test to 2131230856 here shows that adjacent fields need not hold adjacent
     * values.
     */
    public static final int common_full_open_on_phone = 2131230856;
    /**
     * Each variant below, dark or light, focused, normal, disabled or with a background, is its
     * own constant. Nothing in this class maps a base name to its variants, so a caller picks the
     * exact field it needs.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230857;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230858;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230859;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230860;
    public static final int common_google_signin_btn_icon_disabled = 2131230861;
    public static final int common_google_signin_btn_icon_light = 2131230862;
    public static final int common_google_signin_btn_icon_light_focused = 2131230863;
    public static final int common_google_signin_btn_icon_light_normal = 2131230864;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230865;
    public static final int common_google_signin_btn_text_dark = 2131230866;
    public static final int common_google_signin_btn_text_dark_focused = 2131230867;
    public static final int common_google_signin_btn_text_dark_normal = 2131230868;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230869;
    public static final int common_google_signin_btn_text_disabled = 2131230870;
    public static final int common_google_signin_btn_text_light = 2131230871;
    public static final int common_google_signin_btn_text_light_focused = 2131230872;
    public static final int common_google_signin_btn_text_light_normal = 2131230873;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230874;
    /**
     * These two values, 2131230912 and 2131230913, are one apart, but the next field,
     * ic_arrow_down_24dp, is 2131230918, five higher, and ic_close after it is four higher again.
     */
    public static final int googleg_disabled_color_18 = 2131230912;
    public static final int googleg_standard_color_18 = 2131230913;
    public static final int ic_arrow_down_24dp = 2131230918;
    public static final int ic_close = 2131230922;
    public static final int ic_launcher_background = 2131230932;
    public static final int ic_launcher_foreground = 2131230933;
    /**
     * The notification and notify fields form one run without gaps, from 2131230991 to 2131231002.
     */
    public static final int notification_action_background = 2131230991;
    public static final int notification_bg = 2131230992;
    public static final int notification_bg_low = 2131230993;
    public static final int notification_bg_low_normal = 2131230994;
    public static final int notification_bg_low_pressed = 2131230995;
    public static final int notification_bg_normal = 2131230996;
    public static final int notification_bg_normal_pressed = 2131230997;
    public static final int notification_icon_background = 2131230998;
    public static final int notification_template_icon_bg = 2131230999;
    public static final int notification_template_icon_low_bg = 2131231000;
    public static final int notification_tile_bg = 2131231001;
    public static final int notify_panel_notification_icon_bg = 2131231002;
    /**
     * After 2131231053 the next value is 2131231055, so one number is skipped before the sa_
     * fields.
     */
    public static final int preference_list_divider_material = 2131231053;
    public static final int sa_default_profile = 2131231055;
    public static final int sa_default_profile_drawable = 2131231056;
    /**
     * The sesl_ fields are the largest group, from 2131231063 up to 2131231290, and they continue
     * the ascending order but leave several gaps, noted below where they occur.
     */
    public static final int sesl_action_bar_background_dark = 2131231063;
    public static final int sesl_action_bar_background_light = 2131231064;
    public static final int sesl_action_bar_background_stacked_dark = 2131231065;
    public static final int sesl_action_bar_background_stacked_light = 2131231066;
    public static final int sesl_action_bar_icon_current_location_mtrl = 2131231067;
    public static final int sesl_action_bar_item_background = 2131231068;
    public static final int sesl_action_bar_item_text_background_dark = 2131231069;
    public static final int sesl_action_bar_item_text_background_light = 2131231070;
    public static final int sesl_action_bar_stacked_divider = 2131231071;
    public static final int sesl_action_bar_stacked_divider_alpha = 2131231072;
    public static final int sesl_action_icon_button_show_button_shapes_background = 2131231073;
    public static final int sesl_action_icon_button_show_button_shapes_shape_mark = 2131231074;
    public static final int sesl_action_text_button_show_button_shapes_background = 2131231075;
    public static final int sesl_action_text_button_show_button_shapes_shape_mark = 2131231076;
    public static final int sesl_bottom_left_round = 2131231077;
    /**
     * The values jump by 12 here: sesl_bottom_left_round is 2131231077 and this field is
     * 2131231089, so the sesl_ run is not contiguous.
     */
    public static final int sesl_bottom_right_round = 2131231089;
    public static final int sesl_btn_check = 2131231090;
    /**
     * The numeric suffixes do not predict the values. For example _002 is 2131231093 and _024 is
     * 2131231094, one apart although the suffixes are 22 apart. The radio and list-choice
     * sequences below follow the same pattern, so code that builds a field from a suffix number
     * would pick the wrong value.
     */
    public static final int sesl_btn_check_to_on_000 = 2131231091;
    public static final int sesl_btn_check_to_on_001 = 2131231092;
    public static final int sesl_btn_check_to_on_002 = 2131231093;
    public static final int sesl_btn_check_to_on_024 = 2131231094;
    public static final int sesl_btn_check_to_on_025 = 2131231095;
    public static final int sesl_btn_check_to_on_026 = 2131231096;
    public static final int sesl_btn_colored = 2131231097;
    public static final int sesl_btn_default = 2131231098;
    public static final int sesl_btn_default_background = 2131231099;
    public static final int sesl_btn_default_mask = 2131231100;
    public static final int sesl_btn_radio = 2131231101;
    public static final int sesl_btn_radio_to_on_000 = 2131231102;
    public static final int sesl_btn_radio_to_on_001 = 2131231103;
    public static final int sesl_btn_radio_to_on_002 = 2131231104;
    public static final int sesl_btn_radio_to_on_024 = 2131231105;
    public static final int sesl_btn_radio_to_on_025 = 2131231106;
    public static final int sesl_btn_radio_to_on_026 = 2131231107;
    public static final int sesl_control_background = 2131231108;
    public static final int sesl_dialog_background = 2131231109;
    public static final int sesl_dialog_btn_default_borderless = 2131231110;
    public static final int sesl_dialog_btn_default_ripple_shape_mask = 2131231111;
    public static final int sesl_dialog_btn_show_button_shapes_background = 2131231112;
    public static final int sesl_dialog_btn_show_button_shapes_borderless = 2131231113;
    public static final int sesl_dialog_btn_show_button_shapes_ripple_shape_mask = 2131231114;
    public static final int sesl_dialog_btn_show_button_shapes_shape_mask = 2131231115;
    public static final int sesl_dialog_button_disabled_anim = 2131231116;
    public static final int sesl_dialog_scrollbar_handle_dark = 2131231117;
    public static final int sesl_dialog_scrollbar_handle_light = 2131231118;
    /**
     * From 2131231118 on the line above to 2131231120 here, one value is skipped between the
     * dialog and dropdown fields.
     */
    public static final int sesl_dropdown_scrollbar_handle_dark = 2131231120;
    public static final int sesl_dropdown_scrollbar_handle_light = 2131231121;
    public static final int sesl_edit_text_background_dark = 2131231122;
    public static final int sesl_edit_text_background_light = 2131231123;
    /**
     * After sesl_edit_text_background_light at 2131231123 the values skip to 2131231132, eight
     * numbers that no field here uses.
     */
    public static final int sesl_go_to_top_dark = 2131231132;
    public static final int sesl_go_to_top_light = 2131231133;
    public static final int sesl_ic_ab_add_mtrl = 2131231134;
    public static final int sesl_ic_ab_app_info_mtrl = 2131231135;
    public static final int sesl_ic_ab_back_dark = 2131231136;
    public static final int sesl_ic_ab_back_light = 2131231137;
    public static final int sesl_ic_cab_done = 2131231138;
    public static final int sesl_ic_clear = 2131231139;
    public static final int sesl_ic_go_search_api = 2131231140;
    public static final int sesl_ic_menu_copy_dark = 2131231141;
    public static final int sesl_ic_menu_copy_light = 2131231142;
    public static final int sesl_ic_menu_cut_dark = 2131231143;
    public static final int sesl_ic_menu_cut_light = 2131231144;
    public static final int sesl_ic_menu_overflow_dark = 2131231145;
    public static final int sesl_ic_menu_overflow_light = 2131231146;
    public static final int sesl_ic_menu_paste_dark = 2131231147;
    public static final int sesl_ic_menu_paste_light = 2131231148;
    public static final int sesl_ic_menu_selectall_dark = 2131231149;
    public static final int sesl_ic_menu_selectall_light = 2131231150;
    public static final int sesl_ic_menu_share_dark = 2131231151;
    public static final int sesl_ic_menu_share_light = 2131231152;
    public static final int sesl_ic_search_api = 2131231153;
    public static final int sesl_ic_search_back = 2131231154;
    public static final int sesl_ic_search_more = 2131231155;
    public static final int sesl_ic_voice_search_api = 2131231156;
    /**
     * The list-choice fields run without a gap from 2131231157 through 2131231181, across the
     * check and radio sequences, dividers, selectors and menu fields.
     */
    public static final int sesl_list_choice_btn_check = 2131231157;
    public static final int sesl_list_choice_btn_radio = 2131231158;
    public static final int sesl_list_choice_check_to_on_000 = 2131231159;
    public static final int sesl_list_choice_check_to_on_001 = 2131231160;
    public static final int sesl_list_choice_check_to_on_002 = 2131231161;
    public static final int sesl_list_choice_check_to_on_024 = 2131231162;
    public static final int sesl_list_choice_check_to_on_025 = 2131231163;
    public static final int sesl_list_choice_check_to_on_026 = 2131231164;
    public static final int sesl_list_choice_radio_to_on_000 = 2131231165;
    public static final int sesl_list_choice_radio_to_on_001 = 2131231166;
    public static final int sesl_list_choice_radio_to_on_002 = 2131231167;
    public static final int sesl_list_choice_radio_to_on_024 = 2131231168;
    public static final int sesl_list_choice_radio_to_on_025 = 2131231169;
    public static final int sesl_list_choice_radio_to_on_026 = 2131231170;
    public static final int sesl_list_divider_dark = 2131231171;
    public static final int sesl_list_divider_light = 2131231172;
    public static final int sesl_list_go_to_top_dark = 2131231173;
    public static final int sesl_list_go_to_top_light = 2131231174;
    public static final int sesl_list_selector_dark = 2131231175;
    public static final int sesl_list_selector_light = 2131231176;
    public static final int sesl_menu_list_divider = 2131231177;
    public static final int sesl_menu_popup_background = 2131231178;
    public static final int sesl_menu_popup_background_dark = 2131231179;
    public static final int sesl_more_button_show_button_shapes_background = 2131231180;
    public static final int sesl_more_button_show_button_shapes_shape_mask = 2131231181;
    /**
     * The values jump from 2131231181 on the line above to 2131231193, so eleven numbers go unused
     * before this field.
     */
    public static final int sesl_noti_badge = 2131231193;
    public static final int sesl_pen_block_selection = 2131231194;
    public static final int sesl_progress = 2131231195;
    public static final int sesl_progress_bar = 2131231196;
    public static final int sesl_progress_bar_indeterminate_large = 2131231197;
    public static final int sesl_progress_bar_indeterminate_large_transition = 2131231198;
    public static final int sesl_progress_bar_indeterminate_medium = 2131231199;
    public static final int sesl_progress_bar_indeterminate_medium_transition = 2131231200;
    public static final int sesl_progress_bar_indeterminate_small = 2131231201;
    public static final int sesl_progress_bar_indeterminate_small_transition = 2131231202;
    public static final int sesl_progress_bar_indeterminate_xlarge = 2131231203;
    public static final int sesl_progress_bar_indeterminate_xlarge_transition = 2131231204;
    public static final int sesl_progress_bar_indeterminate_xsmall = 2131231205;
    public static final int sesl_progress_bar_indeterminate_xsmall_transition = 2131231206;
    public static final int sesl_progress_circle = 2131231207;
    public static final int sesl_progress_dialog_circle_background_shape_dark = 2131231208;
    public static final int sesl_progress_dialog_circle_background_shape_light = 2131231209;
    public static final int sesl_progress_horizontal = 2131231210;
    public static final int sesl_screen_background_dark = 2131231211;
    public static final int sesl_screen_background_light = 2131231212;
    public static final int sesl_scrollbar_handle_alpha = 2131231213;
    public static final int sesl_scrollbar_handle_dark = 2131231214;
    public static final int sesl_scrollbar_handle_light = 2131231215;
    public static final int sesl_scrollbar_handle_mtrl_alpha = 2131231216;
    public static final int sesl_scrubber_control_anim_dark = 2131231217;
    public static final int sesl_scrubber_control_anim_light = 2131231218;
    public static final int sesl_scrubber_control_off_disabled_alpha_dark = 2131231219;
    public static final int sesl_scrubber_control_off_disabled_alpha_light = 2131231220;
    public static final int sesl_scrubber_progress_horizontal = 2131231221;
    public static final int sesl_scrubber_progress_vertical = 2131231222;
    public static final int sesl_search_icon_background_borderless = 2131231223;
    public static final int sesl_seek_bar_background_borderless = 2131231224;
    public static final int sesl_seekbar_background_borderless_expand = 2131231225;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 2131231226;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 2131231227;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 2131231228;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 2131231229;
    public static final int sesl_spinner_background_am_alpha_dark = 2131231230;
    public static final int sesl_spinner_background_am_alpha_light = 2131231231;
    public static final int sesl_spinner_background_dark = 2131231232;
    public static final int sesl_spinner_background_light = 2131231233;
    public static final int sesl_spinner_background_mask = 2131231234;
    public static final int sesl_spinner_checked_ic_selector = 2131231235;
    public static final int sesl_spinner_icon_check = 2131231236;
    public static final int sesl_spinner_mtrl_am_alpha = 2131231237;
    public static final int sesl_split_seekbar_background_progress = 2131231238;
    public static final int sesl_split_seekbar_primary_progress = 2131231239;
    public static final int sesl_split_seekbar_vertical_bar = 2131231240;
    /**
     * After sesl_split_seekbar_vertical_bar at 2131231240 the next value is 2131231243, so two
     * numbers are skipped before the switch fields.
     */
    public static final int sesl_switch_background = 2131231243;
    public static final int sesl_switch_thumb_dark_disabled_off = 2131231244;
    public static final int sesl_switch_thumb_dark_disabled_on = 2131231245;
    public static final int sesl_switch_thumb_disabled_off = 2131231246;
    public static final int sesl_switch_thumb_disabled_on = 2131231247;
    public static final int sesl_switch_thumb_off = 2131231248;
    public static final int sesl_switch_thumb_on = 2131231249;
    public static final int sesl_switch_thumb_selector_dark = 2131231250;
    public static final int sesl_switch_thumb_selector_light = 2131231251;
    public static final int sesl_switch_track_dark_disabled_off = 2131231252;
    public static final int sesl_switch_track_dark_off = 2131231253;
    public static final int sesl_switch_track_disabled_off = 2131231254;
    public static final int sesl_switch_track_disabled_on = 2131231255;
    public static final int sesl_switch_track_off = 2131231256;
    public static final int sesl_switch_track_on = 2131231257;
    public static final int sesl_switch_track_selector = 2131231258;
    public static final int sesl_switch_track_selector_dark = 2131231259;
    public static final int sesl_switchbar_background = 2131231260;
    /**
     * From 2131231260 on the line above the values jump to 2131231273 for the text-cursor and
     * text-select fields.
     */
    public static final int sesl_text_cursor = 2131231273;
    public static final int sesl_text_select_handle_left = 2131231274;
    public static final int sesl_text_select_handle_left_alpha = 2131231275;
    public static final int sesl_text_select_handle_middle = 2131231276;
    public static final int sesl_text_select_handle_middle_alpha = 2131231277;
    public static final int sesl_text_select_handle_right = 2131231278;
    public static final int sesl_text_select_handle_right_alpha = 2131231279;
    public static final int sesl_textfield_activated_alpha = 2131231280;
    public static final int sesl_textfield_default_alpha = 2131231281;
    public static final int sesl_textfield_search_dark = 2131231282;
    public static final int sesl_textfield_search_light = 2131231283;
    public static final int sesl_toast_frame = 2131231284;
    public static final int sesl_toast_frame_alpha = 2131231285;
    public static final int sesl_tooltip_background = 2131231286;
    public static final int sesl_top_left_round = 2131231287;
    public static final int sesl_top_right_round = 2131231288;
    public static final int sesl_vector_drawable_progress = 2131231289;
    /**
     * This last field holds the highest value, 2131231290. Every value in the class is unique, and
     * a new field keeps that only if it takes a number no other field uses, because two names with
     * one number could not be told apart by value.
     */
    public static final int sesl_vertical_bar_alpha = 2131231290;

    // Assigned at class init, so it is not a compile-time constant.
    static {
        // The JVM runs this block once, when the class is first initialized, and other threads
        // that touch the class wait until it finishes, so every reader gets 2131230837 and never
        // the default 0. The literal constants above need no such step, because their values are
        // already copied into the classes that read them.
        bixby_push_notification_icon = 2131230837;
    }
}
