/*
 * Maps layout names to fixed int ids through public static final fields, with no logic or other
 * state. The fields are declared in alphabetical order, and their values rise in that same order.
 * The values go from 2131492864 to 2131493365, mostly by one, with jumps between runs. Most fields
 * are initialized inline, so they are compile-time constants. The rest are blank finals that the
 * static block assigns when the class is initialized, so callers read those at run time. The form
 * of a field decides whether a changed value reaches other classes without recompiling them.
 */
package com.samsung.android.bixby.agent.mainui;

/**
 * This class hard-codes the layout resource ids.
 */
public final class LayoutResourceIds {
    /**
     * The first run climbs one step per field. abc_activity_chooser_view is 2131492864, and
     * abtest_spinner, the sixth field, is 2131492864 + 5 = 2131492869. An inline value like this
     * is copied into each class that uses it when that class is compiled, so changing it here has
     * no effect on those classes until they are rebuilt too.
     */
    public static final int abc_activity_chooser_view = 2131492864;
    public static final int abc_activity_chooser_view_list_item = 2131492865;
    public static final int abc_alert_dialog_button_bar_material = 2131492866;
    public static final int abc_expanded_menu_layout = 2131492867;
    public static final int abc_list_menu_item_icon = 2131492868;
    public static final int abtest_spinner = 2131492869;
    /**
     * Blank final. Its value, 2131492870, is set in the static block and fits between
     * abtest_spinner (2131492869) and action_center_view_layout (2131492871). It is not a constant
     * expression, so it cannot be a switch case label, and reading it makes the class initialize
     * first.
     */
    public static final int action_button_view_layout;
    public static final int action_center_view_layout = 2131492871;
    public static final int activity_abtest_assign = 2131492872;
    public static final int activity_abtest_bucket = 2131492873;
    /**
     * Also assigned in the static block, at 2131492874, between activity_abtest_bucket and
     * activity_debugendpoint. The one-step run then goes on to activity_summary_layout at
     * 2131492878.
     */
    public static final int activity_camera_preview_layout;
    public static final int activity_debugendpoint = 2131492875;
    public static final int activity_logviewer_layout = 2131492876;
    public static final int activity_mockserver_testcase_select = 2131492877;
    public static final int activity_summary_layout = 2131492878;
    /**
     * The values jump here from 2131492878 to 2131493006, a gap of 128. A new one-step run starts
     * with this blank final, which the static block sets.
     */
    public static final int base_cover_layout;
    public static final int browser_actions_context_menu_page = 2131493007;
    public static final int browser_actions_context_menu_row = 2131493008;
    /**
     * camera_preview_bottom_sheet through clear_side_cover_layout are all blank finals. The static
     * block assigns them 2131493009 to 2131493017 in the same order, so none of them can be used
     * where Java needs a constant.
     */
    public static final int camera_preview_bottom_sheet;
    public static final int capsule_dialog_view;
    public static final int capsule_lock_view_layout;
    public static final int capsule_view;
    public static final int clear_camera_cover_layout;
    public static final int clear_full_cover_aod_window_layout;
    public static final int clear_full_cover_layout;
    public static final int clear_side_cover_aod_window_layout;
    public static final int clear_side_cover_layout;
    /**
     * Back to inline constants: these two follow clear_side_cover_layout (2131493017) at
     * 2131493018 and 2131493019.
     */
    public static final int com_spotify_sdk_login_activity = 2131493018;
    public static final int com_spotify_sdk_login_dialog = 2131493019;
    public static final int common_collapsing_toobar_layout = 2131493020;
    public static final int common_ui_wake_up_registration = 2131493021;
    /**
     * conversation_driver_view_layout and conversation_hint_item_layout take 2131493022 and
     * 2131493023 in the static block. The next value, conversation_logo_layout at 2131493025,
     * skips one number.
     */
    public static final int conversation_driver_view_layout;
    public static final int conversation_hint_item_layout;
    public static final int conversation_logo_layout = 2131493025;
    public static final int conversation_view;
    public static final int conversation_window;
    /**
     * After conversation_window at 2131493027, the values step by four to 2131493031 for this
     * blank final. cover_message_window_layout follows at 2131493032.
     */
    public static final int cover_activity_layout;
    public static final int cover_message_window_layout;
    public static final int custom_dialog = 2131493033;
    /**
     * custom_dialog is 2131493033 and this field is 2131493035, a step of two. From here the
     * design_ fields run by one up to 2131493046.
     */
    public static final int design_bottom_sheet_dialog = 2131493035;
    public static final int design_layout_snackbar = 2131493036;
    public static final int design_layout_snackbar_include = 2131493037;
    public static final int design_menu_item_action_area = 2131493038;
    public static final int design_navigation_item = 2131493039;
    public static final int design_navigation_item_header = 2131493040;
    public static final int design_navigation_item_separator = 2131493041;
    public static final int design_navigation_item_subheader = 2131493042;
    public static final int design_navigation_menu = 2131493043;
    public static final int design_navigation_menu_item = 2131493044;
    public static final int design_text_input_end_icon = 2131493045;
    public static final int design_text_input_start_icon = 2131493046;
    /**
     * device_icon_view is set in the static block at 2131493047, right after
     * design_text_input_start_icon, with no gap on either side.
     */
    public static final int device_icon_view;
    public static final int dialog_layout = 2131493048;
    public static final int dialog_timepicker = 2131493049;
    public static final int dialogue_find_goal_id = 2131493050;
    public static final int expand_button = 2131493051;
    public static final int expanded_viewflipper = 2131493052;
    /**
     * Every flex_ field from here to flex_understanding_view is a blank final. The static block
     * gives them 2131493053 up to 2131493072, one per field in declaration order. For example,
     * flex_hint_view, the eleventh, is 2131493053 + 10 = 2131493063.
     */
    public static final int flex_app_install_layout;
    public static final int flex_app_launch_view;
    public static final int flex_authorization_activity;
    public static final int flex_capsule_label_layout;
    public static final int flex_capsule_window;
    public static final int flex_conversation_guide_view_layout;
    public static final int flex_dex_header_ui;
    public static final int flex_discover_view;
    public static final int flex_edge_case_message_window;
    public static final int flex_error_message_view;
    public static final int flex_hint_view;
    public static final int flex_lightbox_image_view_layout;
    public static final int flex_lightbox_window;
    public static final int flex_no_interpretation_item;
    public static final int flex_no_interpretation_layout;
    public static final int flex_payment_gateway_activity;
    public static final int flex_prompt_lock_timeout_view;
    public static final int flex_quick_command_ui;
    public static final int flex_quickcommand_lowconfidence_view;
    public static final int flex_understanding_view;
    /**
     * An inline constant again, at 2131493073, directly after the last flex_ value. Inline and
     * static-block fields share one numbering rather than separate ranges.
     */
    public static final int folded_viewflipper = 2131493073;
    public static final int folded_viewflipper_tablet = 2131493074;
    /**
     * foreground_dummy (2131493075) and front_display_layout (2131493077) are static-block values.
     * They interleave with the inline fragment_summary at 2131493076.
     */
    public static final int foreground_dummy;
    public static final int fragment_summary = 2131493076;
    public static final int front_display_layout;
    public static final int image_frame = 2131493078;
    public static final int input_panel_view_layout = 2131493079;
    /**
     * list_header is 2131493081, two above input_panel_view_layout at 2131493079. The run then
     * goes on by one through the material_ fields to 2131493096.
     */
    public static final int list_header = 2131493081;
    public static final int listview_item_layout = 2131493082;
    public static final int material_chip_input_combo = 2131493083;
    public static final int material_clock_display = 2131493084;
    public static final int material_clock_display_divider = 2131493085;
    public static final int material_clock_period_toggle = 2131493086;
    public static final int material_clock_period_toggle_land = 2131493087;
    public static final int material_clockface_textview = 2131493088;
    public static final int material_clockface_view = 2131493089;
    public static final int material_radial_view_group = 2131493090;
    public static final int material_textinput_timepicker = 2131493091;
    public static final int material_time_chip = 2131493092;
    public static final int material_time_input = 2131493093;
    public static final int material_timepicker = 2131493094;
    public static final int material_timepicker_dialog = 2131493095;
    public static final int material_timepicker_textinput_display = 2131493096;
    /**
     * mini_sview_wallet_cover_layout and more_button_view_layout take 2131493097 and 2131493098 in
     * the static block, between the material_ and mtrl_ runs.
     */
    public static final int mini_sview_wallet_cover_layout;
    public static final int more_button_view_layout;
    /**
     * The mtrl_ fields run without a break from 2131493099 to 2131493127. For example,
     * mtrl_picker_dialog, the twenty-first, is 2131493099 + 20 = 2131493119.
     */
    public static final int mtrl_alert_dialog = 2131493099;
    public static final int mtrl_alert_dialog_actions = 2131493100;
    public static final int mtrl_alert_dialog_title = 2131493101;
    public static final int mtrl_alert_select_dialog_item = 2131493102;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493103;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493104;
    public static final int mtrl_calendar_day = 2131493105;
    public static final int mtrl_calendar_day_of_week = 2131493106;
    public static final int mtrl_calendar_days_of_week = 2131493107;
    public static final int mtrl_calendar_horizontal = 2131493108;
    public static final int mtrl_calendar_month = 2131493109;
    public static final int mtrl_calendar_month_labeled = 2131493110;
    public static final int mtrl_calendar_month_navigation = 2131493111;
    public static final int mtrl_calendar_months = 2131493112;
    public static final int mtrl_calendar_vertical = 2131493113;
    public static final int mtrl_calendar_year = 2131493114;
    public static final int mtrl_layout_snackbar = 2131493115;
    public static final int mtrl_layout_snackbar_include = 2131493116;
    public static final int mtrl_navigation_rail_item = 2131493117;
    public static final int mtrl_picker_actions = 2131493118;
    public static final int mtrl_picker_dialog = 2131493119;
    public static final int mtrl_picker_fullscreen = 2131493120;
    public static final int mtrl_picker_header_dialog = 2131493121;
    public static final int mtrl_picker_header_fullscreen = 2131493122;
    public static final int mtrl_picker_header_selection_text = 2131493123;
    public static final int mtrl_picker_header_title_text = 2131493124;
    public static final int mtrl_picker_header_toggle = 2131493125;
    public static final int mtrl_picker_text_input_date = 2131493126;
    public static final int mtrl_picker_text_input_date_range = 2131493127;
    /**
     * The noti_ and notification_ fields continue the run from 2131493128 to 2131493145, and
     * odt_notification_layout ends it at 2131493146.
     */
    public static final int noti_banner = 2131493128;
    public static final int noti_banner_tablet = 2131493129;
    public static final int noti_viewflipper = 2131493130;
    public static final int notification_action = 2131493131;
    public static final int notification_action_tombstone = 2131493132;
    public static final int notification_media_action = 2131493133;
    public static final int notification_media_cancel_action = 2131493134;
    public static final int notification_template_big_media = 2131493135;
    public static final int notification_template_big_media_custom = 2131493136;
    public static final int notification_template_big_media_narrow = 2131493137;
    public static final int notification_template_big_media_narrow_custom = 2131493138;
    public static final int notification_template_custom_big = 2131493139;
    public static final int notification_template_icon_group = 2131493140;
    public static final int notification_template_lines_media = 2131493141;
    public static final int notification_template_media = 2131493142;
    public static final int notification_template_media_custom = 2131493143;
    public static final int notification_template_part_chronometer = 2131493144;
    public static final int notification_template_part_time = 2131493145;
    public static final int odt_notification_layout = 2131493146;
    /**
     * The next value is 2131493184, which is 38 above odt_notification_layout at 2131493146. From
     * here the fields rise by one to remote_resource_checker_dialog_layout at 2131493202.
     */
    public static final int permission_item_layout = 2131493184;
    public static final int permission_list_layout = 2131493185;
    public static final int pluginversion_list_activity = 2131493186;
    public static final int pop_bottom = 2131493187;
    public static final int pop_image_only = 2131493188;
    public static final int pop_image_text = 2131493189;
    public static final int pop_text_only = 2131493190;
    public static final int pop_web_view = 2131493191;
    public static final int preference = 2131493192;
    public static final int preference_category_material = 2131493193;
    public static final int preference_dialog_edittext = 2131493194;
    public static final int preference_dropdown_material = 2131493195;
    public static final int preference_information = 2131493196;
    public static final int preference_information_material = 2131493197;
    public static final int preference_list_fragment = 2131493198;
    public static final int preference_material = 2131493199;
    public static final int preference_widget_checkbox = 2131493200;
    public static final int preference_widget_seekbar_material = 2131493201;
    public static final int remote_resource_checker_dialog_layout = 2131493202;
    /**
     * This is the only static-block field between permission_item_layout and the text_view_
     * fields. Its value, 2131493203, lies between remote_resource_checker_dialog_layout and the
     * first sesl_ field at 2131493204.
     */
    public static final int service_item_layout;
    public static final int sesl_action_bar_title_item = 2131493204;
    public static final int sesl_action_menu_item_badge = 2131493205;
    public static final int sesl_action_menu_item_layout = 2131493206;
    public static final int sesl_action_menu_layout = 2131493207;
    public static final int sesl_action_mode_bar = 2131493208;
    public static final int sesl_action_mode_close_item = 2131493209;
    public static final int sesl_alert_dialog = 2131493210;
    public static final int sesl_alert_dialog_button_bar = 2131493211;
    public static final int sesl_alert_dialog_progress = 2131493212;
    public static final int sesl_bottom_navigation_badge_layout = 2131493213;
    public static final int sesl_bottom_navigation_item = 2131493214;
    public static final int sesl_bottom_navigation_item_text = 2131493215;
    public static final int sesl_cascading_menu_item_layout = 2131493216;
    public static final int sesl_dialog_title = 2131493217;
    public static final int sesl_layout_tab_icon = 2131493218;
    public static final int sesl_layout_tab_sub_text = 2131493219;
    public static final int sesl_layout_tab_text = 2131493220;
    public static final int sesl_list_menu_item_badge = 2131493221;
    public static final int sesl_list_menu_item_checkbox = 2131493222;
    public static final int sesl_list_menu_item_layout = 2131493223;
    public static final int sesl_list_menu_item_radio = 2131493224;
    public static final int sesl_material_action_mode_view_stub = 2131493225;
    public static final int sesl_navigation_bar_badge_layout = 2131493226;
    public static final int sesl_popup_menu_header_item_layout = 2131493227;
    public static final int sesl_popup_menu_item_layout = 2131493228;
    public static final int sesl_popup_sub_menu_item_layout = 2131493229;
    public static final int sesl_preference = 2131493230;
    public static final int sesl_preference_category = 2131493231;
    public static final int sesl_preference_category_empty = 2131493232;
    public static final int sesl_preference_dialog_edittext = 2131493233;
    public static final int sesl_preference_dialog_seekbar = 2131493234;
    public static final int sesl_preference_dropdown = 2131493235;
    public static final int sesl_preference_recyclerview = 2131493236;
    public static final int sesl_preference_switch_large = 2131493237;
    public static final int sesl_preference_widget_checkbox = 2131493238;
    public static final int sesl_preference_widget_seekbar = 2131493239;
    public static final int sesl_preference_widget_switch = 2131493240;
    /**
     * sesl_preference_widget_switch is 2131493240 and this field is 2131493243, a step of three.
     * The sesl_ run then goes on by one to sesl_transient_notification at 2131493262.
     */
    public static final int sesl_progress_dialog = 2131493243;
    public static final int sesl_progress_dialog_circle = 2131493244;
    public static final int sesl_screen_content_include = 2131493245;
    public static final int sesl_screen_simple = 2131493246;
    public static final int sesl_screen_simple_overlay_action_mode = 2131493247;
    public static final int sesl_screen_toolbar = 2131493248;
    public static final int sesl_search_dropdown_item_icons_2line = 2131493249;
    public static final int sesl_search_view = 2131493250;
    public static final int sesl_select_dialog = 2131493251;
    public static final int sesl_select_dialog_item = 2131493252;
    public static final int sesl_select_dialog_multichoice = 2131493253;
    public static final int sesl_select_dialog_singlechoice = 2131493254;
    public static final int sesl_switch_preference_screen = 2131493255;
    public static final int sesl_switch_preference_screen_large = 2131493256;
    public static final int sesl_switch_preference_screen_widget_divider = 2131493257;
    public static final int sesl_switchbar = 2131493258;
    public static final int sesl_tabs_main_tab_layout = 2131493259;
    public static final int sesl_tabs_sub_tab_layout = 2131493260;
    public static final int sesl_tooltip = 2131493261;
    public static final int sesl_transient_notification = 2131493262;
    /**
     * The steps widen near the end of the inline fields. The value goes from 2131493262 to
     * 2131493267 here, then 2131493333 for spinner_item_1, 2131493335 for
     * support_simple_spinner_dropdown_item and 2131493337 for test_action_chip.
     */
    public static final int settings_accessibility_dialog_content = 2131493267;
    public static final int spinner_item_1 = 2131493333;
    public static final int support_simple_spinner_dropdown_item = 2131493335;
    /**
     * From test_action_chip the values rise by one again, through the test_ and text_view_ fields,
     * up to text_view_without_line_height at 2131493351.
     */
    public static final int test_action_chip = 2131493337;
    public static final int test_chip_zero_corner_radius = 2131493338;
    public static final int test_design_checkbox = 2131493339;
    public static final int test_design_radiobutton = 2131493340;
    public static final int test_navigation_bar_item_layout = 2131493341;
    public static final int test_reflow_chipgroup = 2131493342;
    public static final int test_toolbar = 2131493343;
    public static final int test_toolbar_custom_background = 2131493344;
    public static final int test_toolbar_elevation = 2131493345;
    public static final int test_toolbar_surface = 2131493346;
    public static final int text_view_with_line_height_from_appearance = 2131493347;
    public static final int text_view_with_line_height_from_layout = 2131493348;
    public static final int text_view_with_line_height_from_style = 2131493349;
    public static final int text_view_with_theme_line_height = 2131493350;
    public static final int text_view_without_line_height = 2131493351;
    /**
     * The last nine fields are all blank finals. The static block gives typing_command_view
     * through unlock_message_main the values 2131493352 to 2131493358. It then gives
     * wakeupless_command_view 2131493364 and webview_layout 2131493365, the largest value here.
     */
    public static final int typing_command_view;
    public static final int typing_command_view_for_dex;
    public static final int understanding_capsule_item_layout;
    public static final int understanding_choice_item_layout;
    public static final int understanding_choice_list_layout;
    public static final int understanding_service_list_layout;
    public static final int unlock_message_main;
    public static final int wakeupless_command_view;
    public static final int webview_layout;

    static {
        // Runs once, when the class is initialized, and gives each blank final its value. Java
        // requires each of them to be assigned exactly once here. Dropping a line, or also giving
        // one of these fields an inline value, fails compilation. Reading an inline constant from
        // another class does not run this block, because that value was copied in at compile time.
        action_button_view_layout = 2131492870;
        activity_camera_preview_layout = 2131492874;
        base_cover_layout = 2131493006;
        camera_preview_bottom_sheet = 2131493009;
        capsule_dialog_view = 2131493010;
        capsule_lock_view_layout = 2131493011;
        capsule_view = 2131493012;
        clear_camera_cover_layout = 2131493013;
        clear_full_cover_aod_window_layout = 2131493014;
        clear_full_cover_layout = 2131493015;
        clear_side_cover_aod_window_layout = 2131493016;
        clear_side_cover_layout = 2131493017;
        conversation_driver_view_layout = 2131493022;
        conversation_hint_item_layout = 2131493023;
        conversation_view = 2131493026;
        conversation_window = 2131493027;
        cover_activity_layout = 2131493031;
        cover_message_window_layout = 2131493032;
        device_icon_view = 2131493047;
        // The flex_ assignments, like all others here, follow declaration order. Each line stores
        // a plain literal, so reordering the lines would change no value.
        flex_app_install_layout = 2131493053;
        flex_app_launch_view = 2131493054;
        flex_authorization_activity = 2131493055;
        flex_capsule_label_layout = 2131493056;
        flex_capsule_window = 2131493057;
        flex_conversation_guide_view_layout = 2131493058;
        flex_dex_header_ui = 2131493059;
        flex_discover_view = 2131493060;
        flex_edge_case_message_window = 2131493061;
        flex_error_message_view = 2131493062;
        flex_hint_view = 2131493063;
        flex_lightbox_image_view_layout = 2131493064;
        flex_lightbox_window = 2131493065;
        flex_no_interpretation_item = 2131493066;
        flex_no_interpretation_layout = 2131493067;
        flex_payment_gateway_activity = 2131493068;
        flex_prompt_lock_timeout_view = 2131493069;
        flex_quick_command_ui = 2131493070;
        flex_quickcommand_lowconfidence_view = 2131493071;
        flex_understanding_view = 2131493072;
        foreground_dummy = 2131493075;
        front_display_layout = 2131493077;
        mini_sview_wallet_cover_layout = 2131493097;
        more_button_view_layout = 2131493098;
        service_item_layout = 2131493203;
        typing_command_view = 2131493352;
        typing_command_view_for_dex = 2131493353;
        understanding_capsule_item_layout = 2131493354;
        understanding_choice_item_layout = 2131493355;
        understanding_choice_list_layout = 2131493356;
        understanding_service_list_layout = 2131493357;
        unlock_message_main = 2131493358;
        wakeupless_command_view = 2131493364;
        // webview_layout is assigned last. Once this block completes, every field in the class
        // holds its value.
        webview_layout = 2131493365;
    }
}
