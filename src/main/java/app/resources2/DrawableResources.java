/*
 * Maps names to int identifiers for drawable entries, all between 2131230727 and 2131231308. The
 * names are listed alphabetically and their values climb in the same order, so a name's position
 * shows how its number compares with the others. This range never meets the one used by
 * AnimationResources (2130837509 to 2130837541), so no value appears in both classes.
 */
package app.resources2;

/**
 * Every member is a public static final int set from a literal, which makes it a compile-time
 * constant. Readers get the number copied into their own bytecode at build time, and the constants
 * can serve as case labels in a switch. Editing a value here leaves callers that were already
 * built holding the old number until they are recompiled.
 */
public final class DrawableResources {
   /**
    * First run of consecutive values, 2131230727 through 2131230740, with fourteen names and no
    * gap. To add a name in the middle and keep values in name order, every later number would have
    * to shift.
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
    * Numbering leaps from 2131230740 to 2131230830, a jump of 90. No constant here holds any value
    * in between, so such a number has no name in this class.
    */
   public static final int avd_hide_password = 2131230830;
   public static final int avd_show_password = 2131230831;
   /**
    * Four consecutive values, 2131230889 to 2131230892, follow the previous constant at 2131230831
    * after 57 unused numbers.
    */
   public static final int design_fab_background = 2131230889;
   public static final int design_ic_visibility = 2131230890;
   public static final int design_ic_visibility_off = 2131230891;
   public static final int design_password_eye = 2131230892;
   /**
    * Scattered values: 2131230921 and 2131230931 are ten apart, and 2131230934 comes three later,
    * so names next to each other need not have numbers next to each other.
    */
   public static final int ic_clock_black_24dp = 2131230921;
   public static final int ic_keyboard_black_24dp = 2131230931;
   /**
    * ic_mtrl_checked_circle sorts before the three ic_mtrl_chip names because checked and chip
    * first differ at their third letter, e before i. Its value, 2131230934, is the lowest of the
    * four.
    */
   public static final int ic_mtrl_checked_circle = 2131230934;
   public static final int ic_mtrl_chip_checked_black = 2131230935;
   public static final int ic_mtrl_chip_checked_circle = 2131230936;
   public static final int ic_mtrl_chip_close_circle = 2131230937;
   /**
    * Ten contiguous values, 2131230969 to 2131230978. 2131230979 is skipped before
    * mtrl_dialog_background at 2131230980.
    */
   public static final int material_cursor_drawable = 2131230969;
   public static final int material_ic_calendar_black_24dp = 2131230970;
   public static final int material_ic_clear_black_24dp = 2131230971;
   public static final int material_ic_edit_black_24dp = 2131230972;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230973;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230974;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230975;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230976;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131230977;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131230978;
   /**
    * Another block of ten, 2131230980 to 2131230989, ending at navigation_empty_icon. The single
    * unused number 2131230990 separates it from the notification block.
    */
   public static final int mtrl_dialog_background = 2131230980;
   public static final int mtrl_dropdown_arrow = 2131230981;
   public static final int mtrl_ic_arrow_drop_down = 2131230982;
   public static final int mtrl_ic_arrow_drop_up = 2131230983;
   public static final int mtrl_ic_cancel = 2131230984;
   public static final int mtrl_ic_error = 2131230985;
   public static final int mtrl_navigation_bar_item_background = 2131230986;
   public static final int mtrl_popupmenu_background = 2131230987;
   public static final int mtrl_popupmenu_background_dark = 2131230988;
   public static final int navigation_empty_icon = 2131230989;
   /**
    * Twelve consecutive values, 2131230991 to 2131231002. notification_bg_low (2131230993) comes
    * before notification_bg_low_normal (2131230994) because a name that is a prefix of another
    * sorts first.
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
    * After 2131231002 the sequence jumps by 57 to 2131231059. Three sem_ names then take
    * 2131231059 to 2131231061, and 2131231062 is left unused before the sesl_ entries.
    */
   public static final int sem_snackbar_action_button_background = 2131231059;
   public static final int sem_snackbar_action_frame_mtrl = 2131231060;
   public static final int sem_snackbar_frame_mtrl = 2131231061;
   /**
    * This starts the longest unbroken stretch: 178 names from 2131231063 to 2131231240, each
    * exactly one above the last. Within it, value minus 2131231063 gives the zero-based position;
    * for example, sesl_btn_check is 2131231090, and 2131231090 − 2131231063 = 27, the 28th entry
    * of the stretch.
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
   public static final int sesl_bottom_nav_show_button_shapes_background = 2131231078;
   public static final int sesl_bottom_nav_show_button_shapes_shape = 2131231079;
   /**
    * Dark and light variants of one element sit side by side with consecutive values, dark first
    * because dark sorts before light. Here the dark background is 2131231080 and the light one
    * 2131231081.
    */
   public static final int sesl_bottom_navigation_background_dark = 2131231080;
   public static final int sesl_bottom_navigation_background_light = 2131231081;
   public static final int sesl_bottom_navigation_background_text_dark = 2131231082;
   public static final int sesl_bottom_navigation_background_text_light = 2131231083;
   public static final int sesl_bottom_navigation_item_background = 2131231084;
   public static final int sesl_bottom_navigation_ripple_mask_dark = 2131231085;
   public static final int sesl_bottom_navigation_ripple_mask_light = 2131231086;
   public static final int sesl_bottom_navigation_ripple_mask_text_dark = 2131231087;
   public static final int sesl_bottom_navigation_ripple_mask_text_light = 2131231088;
   public static final int sesl_bottom_right_round = 2131231089;
   public static final int sesl_btn_check = 2131231090;
   public static final int sesl_btn_check_to_on_000 = 2131231091;
   public static final int sesl_btn_check_to_on_001 = 2131231092;
   public static final int sesl_btn_check_to_on_002 = 2131231093;
   /**
    * The frame suffixes jump from 002 to 024, yet the values 2131231093 and 2131231094 are
    * adjacent. A name's numeric suffix does not affect its value, which depends only on its sort
    * position.
    */
   public static final int sesl_btn_check_to_on_024 = 2131231094;
   public static final int sesl_btn_check_to_on_025 = 2131231095;
   public static final int sesl_btn_check_to_on_026 = 2131231096;
   public static final int sesl_btn_colored = 2131231097;
   public static final int sesl_btn_default = 2131231098;
   public static final int sesl_btn_default_background = 2131231099;
   public static final int sesl_btn_default_mask = 2131231100;
   public static final int sesl_btn_radio = 2131231101;
   /**
    * This follows the same pattern as the check frames: six radio frames with suffixes 000–002 and
    * 024–026 take six consecutive values, 2131231102 to 2131231107.
    */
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
   public static final int sesl_dot_badge = 2131231119;
   public static final int sesl_dropdown_scrollbar_handle_dark = 2131231120;
   public static final int sesl_dropdown_scrollbar_handle_light = 2131231121;
   public static final int sesl_edit_text_background_dark = 2131231122;
   public static final int sesl_edit_text_background_light = 2131231123;
   /**
    * The fastscroll thumb and track names each have an _alpha companion one value higher, for
    * example sesl_fastscroll_thumb at 2131231126 and sesl_fastscroll_thumb_alpha at 2131231127.
    */
   public static final int sesl_fastscroll_label_left = 2131231124;
   public static final int sesl_fastscroll_label_right = 2131231125;
   public static final int sesl_fastscroll_thumb = 2131231126;
   public static final int sesl_fastscroll_thumb_alpha = 2131231127;
   public static final int sesl_fastscroll_track = 2131231128;
   public static final int sesl_fastscroll_track_alpha = 2131231129;
   public static final int sesl_go_to_top_background_dark = 2131231130;
   public static final int sesl_go_to_top_background_light = 2131231131;
   public static final int sesl_go_to_top_dark = 2131231132;
   public static final int sesl_go_to_top_light = 2131231133;
   /**
    * The sesl_ic_ names span 2131231134 to 2131231156. The back and menu icons come in dark/light
    * pairs, and in each pair the light value is the dark value plus one, as with copy at
    * 2131231141 and 2131231142.
    */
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
   public static final int sesl_list_choice_btn_check = 2131231157;
   public static final int sesl_list_choice_btn_radio = 2131231158;
   /**
    * These list-choice frames mirror the button frames above: twelve names from 2131231159 to
    * 2131231170, with suffix gaps that the values do not follow.
    */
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
    * The navbar names parallel the sesl_bottom_navigation names at 2131231080 to 2131231088, but
    * they are separate constants with their own values, 2131231182 to 2131231190, so the two sets
    * never share a number.
    */
   public static final int sesl_navbar_background_dark = 2131231182;
   public static final int sesl_navbar_background_light = 2131231183;
   public static final int sesl_navbar_background_text_dark = 2131231184;
   public static final int sesl_navbar_background_text_light = 2131231185;
   public static final int sesl_navbar_item_background = 2131231186;
   public static final int sesl_navbar_ripple_mask_dark = 2131231187;
   public static final int sesl_navbar_ripple_mask_light = 2131231188;
   public static final int sesl_navbar_ripple_mask_text_dark = 2131231189;
   public static final int sesl_navbar_ripple_mask_text_light = 2131231190;
   public static final int sesl_navbar_show_button_shapes_background = 2131231191;
   public static final int sesl_navbar_show_button_shapes_shape = 2131231192;
   public static final int sesl_noti_badge = 2131231193;
   public static final int sesl_pen_block_selection = 2131231194;
   /**
    * sesl_progress comes before sesl_progress_bar, which comes before every
    * sesl_progress_bar_indeterminate_ name, because a shorter prefix sorts first.
    */
   public static final int sesl_progress = 2131231195;
   public static final int sesl_progress_bar = 2131231196;
   /**
    * Each progress-bar size pairs a base name with a _transition name one value higher, from large
    * at 2131231197 and large_transition at 2131231198 up to xsmall_transition at 2131231206.
    */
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
   /**
    * Thumb names with and without the _anim suffix take adjacent values, for example
    * pressed_to_unpressed at 2131231226 and its _anim form at 2131231227.
    */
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
   /**
    * This value, 2131231240, ends the long unbroken run. 2131231241 and 2131231242 are skipped
    * before sesl_switch_background.
    */
   public static final int sesl_split_seekbar_vertical_bar = 2131231240;
   /**
    * A second unbroken run of 48 names, 2131231243 to 2131231290, begins here.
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
    * sesl_tab_n_badge sorts before the sesl_tablayout_ names because the underscore's character
    * code (95) is lower than any lowercase letter's, which gives it the smaller value 2131231261.
    */
   public static final int sesl_tab_n_badge = 2131231261;
   public static final int sesl_tab_n_badge_mtrl = 2131231262;
   public static final int sesl_tablayout_maintab_indicator_opentheme_background = 2131231263;
   public static final int sesl_tablayout_maintab_touch_background_dark = 2131231264;
   public static final int sesl_tablayout_maintab_touch_background_light = 2131231265;
   public static final int sesl_tablayout_subtab_indicator_background_dark = 2131231266;
   public static final int sesl_tablayout_subtab_indicator_background_light = 2131231267;
   public static final int sesl_tablayout_subtab_indicator_ripple_dark = 2131231268;
   public static final int sesl_tablayout_subtab_indicator_ripple_light = 2131231269;
   public static final int sesl_tablayout_subtab_indicator_shape_dark = 2131231270;
   public static final int sesl_tablayout_subtab_indicator_shape_light = 2131231271;
   public static final int sesl_tabs_default_indicator = 2131231272;
   public static final int sesl_text_cursor = 2131231273;
   /**
    * Each text selection handle has an _alpha companion exactly one value higher: left is
    * 2131231274 and 2131231275, middle is 2131231276 and 2131231277, and right is 2131231278 and
    * 2131231279.
    */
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
    * This is the last value of the second run, 2131231290. The next declared value is 18 higher,
    * at 2131231308.
    */
   public static final int sesl_vertical_bar_alpha = 2131231290;
   /**
    * This is the highest value in the class, 2131231308, which is 16252339 below Integer.MAX_VALUE
    * (2147483647), so every constant here is a positive int.
    */
   public static final int test_custom_background = 2131231308;
}
