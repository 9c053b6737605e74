/*
 * Defines integer identifiers for dimension resources as public constants, with no methods and no
 * state beyond these final fields. Most fields are compile-time constants set in their
 * declarations. The six dex_content_view_default_width and dex_window_* fields are blank finals,
 * assigned once in the static initializer at the end of the class. The declarations run in
 * strictly ascending value order, and the blocks of consecutive values are separated by gaps.
 */
package com.samsung.android.bixby.agent.common;

/**
 * Dimension resource ids.
 */
public final class DimenResourceIds {

    /**
     * Lowest value in the class. It starts a run that rises by one per field: fifteen steps later,
     * abc_text_size_caption_material is 2131165184 + 15 = 2131165199. A static final int with a
     * constant initializer is copied by javac into every class that reads it, so changing a value
     * here only takes effect in those readers once they are recompiled too.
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

    public static final int abc_star_big = 2131165193;

    public static final int abc_star_medium = 2131165194;

    public static final int abc_star_small = 2131165195;

    public static final int abc_text_size_body_1_material = 2131165196;

    public static final int abc_text_size_body_2_material = 2131165197;

    public static final int abc_text_size_button_material = 2131165198;

    public static final int abc_text_size_caption_material = 2131165199;

    /**
     * The value jumps from 2131165199 to 2131165284, a gap of 85. No field in this class holds an
     * id in that gap, so code that matches ids against these constants finds no name for such
     * values.
     */
    public static final int browser_actions_context_menu_max_width = 2131165284;

    public static final int browser_actions_context_menu_min_padding = 2131165285;

    /**
     * Another gap: 2131165285 is followed by 2131165304. The cardview run fills 2131165304 through
     * 2131165306 without a hole.
     */
    public static final int cardview_compat_inset_shadow = 2131165304;

    public static final int cardview_default_elevation = 2131165305;

    public static final int cardview_default_radius = 2131165306;

    /**
     * Resumes at 2131165313 after 2131165306, skipping six values. The five common_base_dialog
     * fields then take 2131165313 through 2131165317.
     */
    public static final int common_base_dialog_button_min_height = 2131165313;

    public static final int common_base_dialog_button_text_size = 2131165314;

    public static final int common_base_dialog_message_line_space = 2131165315;

    public static final int common_base_dialog_message_text_size = 2131165316;

    public static final int common_base_dialog_title_text_size = 2131165317;

    /**
     * The compat run fills 2131165330 through 2131165336 with no hole. It starts after a gap of
     * twelve values from 2131165317.
     */
    public static final int compat_button_inset_horizontal_material = 2131165330;

    public static final int compat_button_inset_vertical_material = 2131165331;

    public static final int compat_button_padding_horizontal_material = 2131165332;

    public static final int compat_button_padding_vertical_material = 2131165333;

    public static final int compat_control_corner_material = 2131165334;

    public static final int compat_notification_large_icon_max_height = 2131165335;

    public static final int compat_notification_large_icon_max_width = 2131165336;

    /**
     * Sits alone between the compat run ending at 2131165336 and the dex_activity run starting at
     * 2131165397, with gaps on both sides.
     */
    public static final int def_drawer_elevation = 2131165360;

    /**
     * Begins a run from 2131165397 to 2131165400. The blank finals declared below continue it from
     * 2131165401.
     */
    public static final int dex_activity_default_height = 2131165397;

    public static final int dex_activity_default_width = 2131165398;

    public static final int dex_activity_right_padding = 2131165399;

    public static final int dex_activity_top_padding = 2131165400;

    /**
     * Blank final with no initializer here, so it is not a constant variable. javac does not
     * inline it: readers load it at run time, which initializes this class first. It also cannot
     * be used as a switch case label, unlike the fields above. The compiler requires the static
     * block to assign it exactly once.
     */
    public static final int dex_content_view_default_width;

    /**
     * Also a blank final assigned in the static block. It gets 2131165402, one above
     * dex_content_view_default_width.
     */
    public static final int dex_window_bottom_padding;

    /**
     * Assigned 2131165404 in the static block, so 2131165403 has no field in this class. This is
     * the one hole inside the dex run.
     */
    public static final int dex_window_default_height;

    /**
     * Assigned 2131165405 in the static block. Like the other blank finals, it is read at run time
     * and is not copied into callers at compile time.
     */
    public static final int dex_window_default_width;

    /**
     * Assigned 2131165406. Together with the field below, this closes the static-block run before
     * 2131165408, which is also absent.
     */
    public static final int dex_window_max_height;

    /**
     * Last of the six blank finals. It is assigned 2131165407, the highest value in the static
     * block.
     */
    public static final int dex_window_right_padding;

    /**
     * Compile-time constants resume at 2131165409, directly after the static-block values and the
     * missing 2131165408. The fastscroll run ends at 2131165411.
     */
    public static final int fastscroll_default_thickness = 2131165409;

    public static final int fastscroll_margin = 2131165410;

    public static final int fastscroll_minimum_range = 2131165411;

    /**
     * The three item_touch_helper fields take 2131165445 through 2131165447, after a gap of 33
     * values from 2131165411.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165445;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165446;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165447;

    /**
     * Jumps from 2131165447 to 2131165700, the widest gap among the fields so far. The
     * notification run that follows is contiguous up to 2131165715.
     */
    public static final int noti_base_height = 2131165700;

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
     * The run from here through the preference fields is contiguous. The ppmt values run from
     * 2131165789 to 2131165805, and preference_dropdown_padding_start continues directly at
     * 2131165806.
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
     * The value 2131165806 is exactly one above ppmt_pop_webview_height. Inserting a field between
     * them would mean renumbering or breaking the ascending order.
     */
    public static final int preference_dropdown_padding_start = 2131165806;

    public static final int preference_icon_minWidth = 2131165807;

    public static final int preference_seekbar_padding_horizontal = 2131165808;

    public static final int preference_seekbar_padding_vertical = 2131165809;

    public static final int preference_seekbar_value_minWidth = 2131165810;

    /**
     * The largest block in the class starts here at 2131165848, after a gap from 2131165810. It
     * runs with several small holes up to 2131166208.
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

    /**
     * This field and its neighbour are declared as int ids like every other field here. Nothing in
     * this class stores or checks the value they point to.
     */
    public static final int sesl_ambient_shadow_alpha_dark = 2131165868;

    public static final int sesl_ambient_shadow_alpha_light = 2131165869;

    public static final int sesl_appbar_bottom_padding = 2131165870;

    /**
     * Skips 2131165871 through 2131165877 after sesl_appbar_bottom_padding, resuming at
     * 2131165878.
     */
    public static final int sesl_background_dim = 2131165878;

    public static final int sesl_badge_additional_width = 2131165879;

    public static final int sesl_badge_default_width = 2131165880;

    /**
     * Jumps from 2131165880 to 2131165908, so no field in this class holds the 27 values between
     * them.
     */
    public static final int sesl_button_corner_radius = 2131165908;

    public static final int sesl_button_inset_horizontal = 2131165909;

    public static final int sesl_button_inset_vertical = 2131165910;

    public static final int sesl_button_padding_horizontal = 2131165911;

    public static final int sesl_button_padding_vertical = 2131165912;

    public static final int sesl_button_text_size = 2131165913;

    public static final int sesl_checked_text_padding = 2131165914;

    public static final int sesl_config_prefDialogWidth = 2131165915;

    /**
     * Single-value hole: sesl_config_prefDialogWidth is 2131165915 and this field is 2131165917,
     * so 2131165916 is unused here.
     */
    public static final int sesl_context_menu_title_bottom_padding = 2131165917;

    public static final int sesl_context_menu_title_end_padding = 2131165918;

    public static final int sesl_context_menu_title_start_padding = 2131165919;

    public static final int sesl_context_menu_title_text_size = 2131165920;

    public static final int sesl_context_menu_title_top_padding = 2131165921;

    public static final int sesl_control_corner = 2131165922;

    public static final int sesl_control_inset = 2131165923;

    public static final int sesl_control_padding = 2131165924;

    public static final int sesl_description_text_size = 2131165925;

    /**
     * Resumes at 2131165934 after sesl_description_text_size at 2131165925. The dialog run then
     * stays contiguous for 43 values, up to 2131165976.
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

    /**
     * Continues the contiguous run straight after sesl_dialog_window_elevation, at 2131165977.
     */
    public static final int sesl_disabled_color_alpha = 2131165977;

    public static final int sesl_dropdown_list_item_min_width = 2131165978;

    public static final int sesl_edit_text_size = 2131165979;

    public static final int sesl_edit_textfield_cursor_inset = 2131165980;

    public static final int sesl_edit_textfield_cursor_width = 2131165981;

    /**
     * Gap of seven values: sesl_edit_textfield_cursor_width is 2131165981 and this field is
     * 2131165989.
     */
    public static final int sesl_go_to_top_elevation = 2131165989;

    public static final int sesl_go_to_top_scrollable_view_gap = 2131165990;

    public static final int sesl_go_to_top_scrollable_view_size = 2131165991;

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

    /**
     * Restarts at 2131166012 after sesl_hover_tooltip_popup_top_margin at 2131166003.
     */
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

    /**
     * Stands alone at 2131166053, between gaps that start at 2131166044 and end at 2131166073.
     */
    public static final int sesl_navigation_bar_height = 2131166053;

    /**
     * The value 2131166073 is twenty above the previous field. From here the popup menu fields run
     * without a hole to 2131166085.
     */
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
     * Skips 2131166086: sesl_popup_menu_item_top_padding ends the previous run at 2131166085.
     */
    public static final int sesl_preference_item_padding_vertical = 2131166087;

    public static final int sesl_preference_seekbar_value_width = 2131166088;

    public static final int sesl_preference_switch_padding_vertical = 2131166089;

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

    /**
     * From sesl_preference_item_padding_vertical at 2131166087 through
     * sesl_switchbar_progress_margin_right at 2131166159, every value is present. This field
     * continues that run at 2131166116.
     */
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

    /**
     * Resumes at 2131166179 after a twenty-value gap from 2131166159. It starts the final
     * contiguous run, which reaches 2131166208 at sesl_tooltip_y_offset_touch.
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

    public static final int sesl_tooltip_vertical_padding = 2131166206;

    public static final int sesl_tooltip_y_offset_non_touch = 2131166207;

    public static final int sesl_tooltip_y_offset_touch = 2131166208;

    /**
     * Highest value in the class, 2131166250. It is 42 above the preceding field, and it is
     * declared last, keeping the ascending order.
     */
    public static final int tablet_noti_base_height = 2131166250;

    static {
        // Runs once, when the class is initialized. That happens before any code can read these
        // six fields, so readers never see their default of 0. The assignments do not depend on
        // each other, so their order here does not change the result.
        dex_content_view_default_width = 2131165401;
        dex_window_bottom_padding = 2131165402;
        dex_window_default_height = 2131165404;
        dex_window_default_width = 2131165405;
        dex_window_max_height = 2131165406;
        dex_window_right_padding = 2131165407;
    }
}
