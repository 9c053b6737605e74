/*
 * Gives each layout name an int identifier through a public static final field that other code
 * reads by name; the class declares no methods and holds no other state. Most fields are
 * compile-time constants set where they are declared. The rest are blank finals, declared at their
 * alphabetical place among the constants and assigned once in the static initializer at the end.
 * Because a field's position follows its name and not its kind, both kinds share one ascending
 * sequence of values with gaps. No call order is needed: the JVM runs the static block during
 * class initialization, which reading a blank final triggers if nothing has triggered it first.
 */
package com.samsung.android.bixby.agent;

/**
 * Holds int identifiers for layouts, one per field. Values are unique and rise with the
 * alphabetical order of the names, from 2131492864 to 2131493351.
 */
public final class LayoutIds {
    /**
     * Fields given a value in their declaration are compile-time constants. javac copies the
     * number into every class that reads them, so changing one here does not reach callers until
     * they are recompiled too.
     */
    public static final int abc_activity_chooser_view = 2131492864;
    /**
     * The first five constants form a dense run, 2131492864 through 2131492868, each one higher
     * than the field before. A new name that sorts between two of them has no free value to take
     * without renumbering its neighbours.
     */
    public static final int abc_activity_chooser_view_list_item = 2131492865;
    public static final int abc_alert_dialog_button_bar_material = 2131492866;
    public static final int abc_expanded_menu_layout = 2131492867;
    public static final int abc_list_menu_item_icon = 2131492868;
    /**
     * This field has no value in its declaration, so it is a blank final assigned in the static
     * block below. It is not a compile-time constant: callers read it at run time, and it cannot
     * be used as a switch case label.
     */
    public static final int abtest_spinner;
    /**
     * The value 2131492870 is held by no field. The two names just above sort before this one
     * because "abc_" and "abtest" both precede "action" letter by letter.
     */
    public static final int action_center_view_layout = 2131492871;
    /**
     * This is the first of a run of six blank finals; their values, 2131492872 through 2131492878,
     * are set in the static block. A read of any of them triggers class initialization. A read of
     * a constant such as action_center_view_layout does not, because that value is already copied
     * into the reading class.
     */
    public static final int activity_abtest_assign;
    public static final int activity_abtest_bucket;
    public static final int activity_debugendpoint;
    public static final int activity_logviewer_layout;
    public static final int activity_mockserver_testcase_select;
    public static final int activity_summary_layout;
    /**
     * Numbers are not dense. activity_summary_layout is 2131492878 and this is 2131493007, and no
     * field in this class holds the values between them.
     */
    public static final int browser_actions_context_menu_page = 2131493007;
    /**
     * 2131493008 is followed by 2131493018 on the next line, so the nine values in between belong
     * to no field.
     */
    public static final int browser_actions_context_menu_row = 2131493008;
    public static final int com_spotify_sdk_login_activity = 2131493018;
    public static final int com_spotify_sdk_login_dialog = 2131493019;
    public static final int common_collapsing_toobar_layout = 2131493020;
    /**
     * The next field takes 2131493025, which leaves 2131493022 through 2131493024 unassigned.
     */
    public static final int common_ui_wake_up_registration = 2131493021;
    public static final int conversation_logo_layout = 2131493025;
    /**
     * custom_dialog is 2131493033 and design_bottom_sheet_dialog is 2131493035, so 2131493034 is
     * held by no field.
     */
    public static final int custom_dialog = 2131493033;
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
     * Each blank final, such as dialog_layout, must be assigned exactly once in the static block.
     * Leaving out an assignment or adding a second one is a compile error.
     */
    public static final int dialog_layout;
    /**
     * The static block assigns 2131493049 here, between dialog_layout at 2131493048 and
     * dialogue_find_goal_id at 2131493050.
     */
    public static final int dialog_timepicker;
    public static final int dialogue_find_goal_id;
    /**
     * The sequence continues from a blank final to a constant without a break:
     * dialogue_find_goal_id is 2131493050 in the static block and this field is 2131493051.
     * Reordering the fields would leave the values where they are, so the ascending order
     * described above depends on each value, not on declaration order.
     */
    public static final int expand_button = 2131493051;
    public static final int expanded_viewflipper = 2131493052;
    /**
     * There is a jump from 2131493052 on the line above to 2131493073, and that range is unused.
     */
    public static final int folded_viewflipper = 2131493073;
    public static final int folded_viewflipper_tablet = 2131493074;
    /**
     * The static block sets 2131493076, which sits between folded_viewflipper_tablet at 2131493074
     * and image_frame at 2131493078.
     */
    public static final int fragment_summary;
    public static final int image_frame = 2131493078;
    public static final int input_panel_view_layout = 2131493079;
    public static final int list_header;
    public static final int listview_item_layout;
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
     * The material_ run ends at 2131493096, so 2131493097 and 2131493098 are held by no field.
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
     * This value follows mtrl_picker_text_input_date_range at 2131493127 with no gap. "noti_"
     * sorts before "notification" because the underscore character comes before the letter f.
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
    /**
     * The value set in the static block, 2131493146, is one more than
     * notification_template_part_time. The next field, permission_item_layout, jumps to
     * 2131493184.
     */
    public static final int odt_notification_layout;
    public static final int permission_item_layout;
    public static final int permission_list_layout;
    public static final int pluginversion_list_activity;
    /**
     * pop_bottom is 2131493187, directly after pluginversion_list_activity at 2131493186, because
     * "pl" sorts before "po".
     */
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
    /**
     * The static block sets 2131493202, and sesl_action_bar_title_item takes 2131493204, so
     * 2131493203 is unused.
     */
    public static final int remote_resource_checker_dialog_layout;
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
     * sesl_preference_widget_switch ends at 2131493240, so 2131493241 and 2131493242 belong to no
     * field.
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
     * This value is five more than sesl_transient_notification at 2131493262. "ses" sorts before
     * "set" because s precedes t.
     */
    public static final int settings_accessibility_dialog_content = 2131493267;
    /**
     * The static block assigns 2131493333, which leaves a wide gap below it back to 2131493267 on
     * the line above.
     */
    public static final int spinner_item_1;
    /**
     * 2131493334 is skipped between spinner_item_1 and this field, and 2131493336 is skipped
     * before test_action_chip.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493335;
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
    /**
     * This holds the largest value in the class, 2131493351. Every int literal here must stay at
     * or below 2147483647; a larger literal is a compile error rather than a wrapped value.
     */
    public static final int text_view_without_line_height = 2131493351;

    static {
        // Runs once, when the class is initialized, before any other class can read these fields.
        // The values fit the same ascending sequence as the declared constants. For example,
        // abtest_spinner 2131492869 sits between abc_list_menu_item_icon 2131492868 and
        // action_center_view_layout 2131492871.
        abtest_spinner = 2131492869;
        // Assignments here can appear in any order, because each one writes a separate field and
        // no initializer reads another.
        activity_abtest_assign = 2131492872;
        activity_abtest_bucket = 2131492873;
        activity_debugendpoint = 2131492875;
        activity_logviewer_layout = 2131492876;
        activity_mockserver_testcase_select = 2131492877;
        activity_summary_layout = 2131492878;
        // design_text_input_start_icon is the constant 2131493046 and this is 2131493048, so
        // 2131493047 is held by no field.
        dialog_layout = 2131493048;
        dialog_timepicker = 2131493049;
        dialogue_find_goal_id = 2131493050;
        fragment_summary = 2131493076;
        list_header = 2131493081;
        listview_item_layout = 2131493082;
        // odt_notification_layout takes 2131493146. The next assignment jumps to 2131493184,
        // across the range left unused between the two declarations.
        odt_notification_layout = 2131493146;
        permission_item_layout = 2131493184;
        permission_list_layout = 2131493185;
        pluginversion_list_activity = 2131493186;
        // This is the last value below the sesl_ constants, which start at 2131493204.
        remote_resource_checker_dialog_layout = 2131493202;
        // Values must stay distinct from every other field here. The compiler would accept a
        // duplicate, leaving two names with the same id.
        spinner_item_1 = 2131493333;
    }
}
