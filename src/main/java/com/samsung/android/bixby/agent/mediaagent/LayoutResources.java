/*
 * Gathers named int constants, one per layout name, that other code reads by field reference;
 * nothing here computes or changes state. Every value has the same upper half, 0x7f0c, and differs
 * only in its lower 16 bits. The declarations run in name order, and the values rise strictly
 * along that order, so no two values are equal. All fields but layout_notification_collapse get
 * their number in their own declaration; that one is assigned in the static initializer at the end
 * of the class, which runs when the class is first initialized.
 */
package com.samsung.android.bixby.agent.mediaagent;

/**
 * Marked final so no subclass can be made; it has no instance fields or methods, so everything
 * here is used through the class name, as in LayoutResources.custom_dialog.
 */
public final class LayoutResources {
    /**
     * A field with a literal initializer like this one is a compile-time constant, so a class that
     * reads it gets the number copied in when that class is compiled; changing a value here
     * reaches such readers only once they are recompiled too.
     */
    public static final int abc_activity_chooser_view = 0x7f0c0000;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0001;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0002;
    public static final int abc_expanded_menu_layout = 0x7f0c0003;
    public static final int abc_list_menu_item_icon = 0x7f0c0004;
    public static final int abtest_spinner = 0x7f0c0005;
    /**
     * 0x7f0c0006 is skipped between abtest_spinner at 0x0005 and this field at 0x0007, so the
     * values are unique but not contiguous; a loop over a numeric range would hit numbers that
     * name no field here.
     */
    public static final int action_center_view_layout = 0x7f0c0007;
    public static final int activity_abtest_assign = 0x7f0c0008;
    public static final int activity_abtest_bucket = 0x7f0c0009;
    /**
     * 0x000a is skipped here as well, between 0x0009 and 0x000b.
     */
    public static final int activity_debugendpoint = 0x7f0c000b;
    public static final int activity_logviewer_layout = 0x7f0c000c;
    public static final int activity_mockserver_testcase_select = 0x7f0c000d;
    public static final int activity_summary_layout = 0x7f0c000e;
    /**
     * The lower half jumps from 0x000e to 0x008f, leaving the 128 numbers 0x000f through 0x008e
     * without a field. An entry added in this stretch keeps the class's ordering only if both its
     * name and its number fall between those of its neighbours.
     */
    public static final int browser_actions_context_menu_page = 0x7f0c008f;
    public static final int browser_actions_context_menu_row = 0x7f0c0090;
    /**
     * Nine numbers, 0x0091 through 0x0099, are skipped before this field.
     */
    public static final int com_spotify_sdk_login_activity = 0x7f0c009a;
    public static final int com_spotify_sdk_login_dialog = 0x7f0c009b;
    public static final int common_collapsing_toobar_layout = 0x7f0c009c;
    public static final int common_ui_wake_up_registration = 0x7f0c009d;
    /**
     * 0x009e through 0x00a0 are skipped before this value, and the seven numbers 0x00a2 through
     * 0x00a8 after it.
     */
    public static final int conversation_logo_layout = 0x7f0c00a1;
    public static final int custom_dialog = 0x7f0c00a9;
    /**
     * 0x00aa is skipped before this field.
     */
    public static final int design_bottom_sheet_dialog = 0x7f0c00ab;
    public static final int design_layout_snackbar = 0x7f0c00ac;
    public static final int design_layout_snackbar_include = 0x7f0c00ad;
    public static final int design_menu_item_action_area = 0x7f0c00ae;
    public static final int design_navigation_item = 0x7f0c00af;
    public static final int design_navigation_item_header = 0x7f0c00b0;
    public static final int design_navigation_item_separator = 0x7f0c00b1;
    public static final int design_navigation_item_subheader = 0x7f0c00b2;
    public static final int design_navigation_menu = 0x7f0c00b3;
    public static final int design_navigation_menu_item = 0x7f0c00b4;
    public static final int design_text_input_end_icon = 0x7f0c00b5;
    public static final int design_text_input_start_icon = 0x7f0c00b6;
    /**
     * 0x00b7 is skipped before this field.
     */
    public static final int dialog_layout = 0x7f0c00b8;
    public static final int dialog_timepicker = 0x7f0c00b9;
    public static final int dialogue_find_goal_id = 0x7f0c00ba;
    public static final int expand_button = 0x7f0c00bb;
    public static final int expanded_viewflipper = 0x7f0c00bc;
    /**
     * Twenty numbers, 0x00bd through 0x00d0, lie unused between expanded_viewflipper and this
     * field.
     */
    public static final int folded_viewflipper = 0x7f0c00d1;
    public static final int folded_viewflipper_tablet = 0x7f0c00d2;
    /**
     * 0x00d3 is skipped before this field and 0x00d5 after it.
     */
    public static final int fragment_summary = 0x7f0c00d4;
    public static final int image_frame = 0x7f0c00d6;
    public static final int input_panel_view_layout = 0x7f0c00d7;
    /**
     * Declared without a value and given 0x7f0c00d8 by the static block at the end of the class,
     * which places it between 0x00d7 above and 0x00d9 below. Because the value is not part of the
     * declaration, it is not a compile-time constant: other classes read it at run time after this
     * class initializes instead of copying it in. It also cannot be used as a switch case label or
     * an annotation value the way the other fields can.
     */
    public static final int layout_notification_collapse;
    public static final int list_header = 0x7f0c00d9;
    public static final int listview_item_layout = 0x7f0c00da;
    public static final int material_chip_input_combo = 0x7f0c00db;
    public static final int material_clock_display = 0x7f0c00dc;
    public static final int material_clock_display_divider = 0x7f0c00dd;
    public static final int material_clock_period_toggle = 0x7f0c00de;
    public static final int material_clock_period_toggle_land = 0x7f0c00df;
    public static final int material_clockface_textview = 0x7f0c00e0;
    public static final int material_clockface_view = 0x7f0c00e1;
    public static final int material_radial_view_group = 0x7f0c00e2;
    public static final int material_textinput_timepicker = 0x7f0c00e3;
    public static final int material_time_chip = 0x7f0c00e4;
    public static final int material_time_input = 0x7f0c00e5;
    public static final int material_timepicker = 0x7f0c00e6;
    public static final int material_timepicker_dialog = 0x7f0c00e7;
    public static final int material_timepicker_textinput_display = 0x7f0c00e8;
    /**
     * 0x00e9 and 0x00ea are skipped; from here the values run without a gap through 48 fields, up
     * to 0x011a.
     */
    public static final int mtrl_alert_dialog = 0x7f0c00eb;
    public static final int mtrl_alert_dialog_actions = 0x7f0c00ec;
    public static final int mtrl_alert_dialog_title = 0x7f0c00ed;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c00ee;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00ef;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00f0;
    public static final int mtrl_calendar_day = 0x7f0c00f1;
    public static final int mtrl_calendar_day_of_week = 0x7f0c00f2;
    public static final int mtrl_calendar_days_of_week = 0x7f0c00f3;
    public static final int mtrl_calendar_horizontal = 0x7f0c00f4;
    public static final int mtrl_calendar_month = 0x7f0c00f5;
    public static final int mtrl_calendar_month_labeled = 0x7f0c00f6;
    public static final int mtrl_calendar_month_navigation = 0x7f0c00f7;
    public static final int mtrl_calendar_months = 0x7f0c00f8;
    public static final int mtrl_calendar_vertical = 0x7f0c00f9;
    public static final int mtrl_calendar_year = 0x7f0c00fa;
    public static final int mtrl_layout_snackbar = 0x7f0c00fb;
    public static final int mtrl_layout_snackbar_include = 0x7f0c00fc;
    public static final int mtrl_navigation_rail_item = 0x7f0c00fd;
    public static final int mtrl_picker_actions = 0x7f0c00fe;
    public static final int mtrl_picker_dialog = 0x7f0c00ff;
    public static final int mtrl_picker_fullscreen = 0x7f0c0100;
    public static final int mtrl_picker_header_dialog = 0x7f0c0101;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c0102;
    public static final int mtrl_picker_header_selection_text = 0x7f0c0103;
    public static final int mtrl_picker_header_title_text = 0x7f0c0104;
    public static final int mtrl_picker_header_toggle = 0x7f0c0105;
    public static final int mtrl_picker_text_input_date = 0x7f0c0106;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c0107;
    public static final int noti_banner = 0x7f0c0108;
    public static final int noti_banner_tablet = 0x7f0c0109;
    public static final int noti_viewflipper = 0x7f0c010a;
    public static final int notification_action = 0x7f0c010b;
    public static final int notification_action_tombstone = 0x7f0c010c;
    public static final int notification_media_action = 0x7f0c010d;
    public static final int notification_media_cancel_action = 0x7f0c010e;
    public static final int notification_template_big_media = 0x7f0c010f;
    public static final int notification_template_big_media_custom = 0x7f0c0110;
    public static final int notification_template_big_media_narrow = 0x7f0c0111;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c0112;
    public static final int notification_template_custom_big = 0x7f0c0113;
    public static final int notification_template_icon_group = 0x7f0c0114;
    public static final int notification_template_lines_media = 0x7f0c0115;
    public static final int notification_template_media = 0x7f0c0116;
    public static final int notification_template_media_custom = 0x7f0c0117;
    public static final int notification_template_part_chronometer = 0x7f0c0118;
    public static final int notification_template_part_time = 0x7f0c0119;
    public static final int odt_notification_layout = 0x7f0c011a;
    /**
     * The 37 numbers 0x011b through 0x013f are skipped before this field.
     */
    public static final int permission_item_layout = 0x7f0c0140;
    public static final int permission_list_layout = 0x7f0c0141;
    public static final int pluginversion_list_activity = 0x7f0c0142;
    public static final int pop_bottom = 0x7f0c0143;
    public static final int pop_image_only = 0x7f0c0144;
    public static final int pop_image_text = 0x7f0c0145;
    public static final int pop_text_only = 0x7f0c0146;
    public static final int pop_web_view = 0x7f0c0147;
    public static final int preference = 0x7f0c0148;
    public static final int preference_category_material = 0x7f0c0149;
    public static final int preference_dialog_edittext = 0x7f0c014a;
    public static final int preference_dropdown_material = 0x7f0c014b;
    public static final int preference_information = 0x7f0c014c;
    public static final int preference_information_material = 0x7f0c014d;
    public static final int preference_list_fragment = 0x7f0c014e;
    public static final int preference_material = 0x7f0c014f;
    public static final int preference_widget_checkbox = 0x7f0c0150;
    public static final int preference_widget_seekbar_material = 0x7f0c0151;
    public static final int remote_resource_checker_dialog_layout = 0x7f0c0152;
    /**
     * 0x0153 is skipped between remote_resource_checker_dialog_layout and this field.
     */
    public static final int sesl_action_bar_title_item = 0x7f0c0154;
    public static final int sesl_action_menu_item_badge = 0x7f0c0155;
    public static final int sesl_action_menu_item_layout = 0x7f0c0156;
    public static final int sesl_action_menu_layout = 0x7f0c0157;
    public static final int sesl_action_mode_bar = 0x7f0c0158;
    public static final int sesl_action_mode_close_item = 0x7f0c0159;
    public static final int sesl_alert_dialog = 0x7f0c015a;
    public static final int sesl_alert_dialog_button_bar = 0x7f0c015b;
    public static final int sesl_alert_dialog_progress = 0x7f0c015c;
    public static final int sesl_bottom_navigation_badge_layout = 0x7f0c015d;
    public static final int sesl_bottom_navigation_item = 0x7f0c015e;
    public static final int sesl_bottom_navigation_item_text = 0x7f0c015f;
    public static final int sesl_cascading_menu_item_layout = 0x7f0c0160;
    public static final int sesl_dialog_title = 0x7f0c0161;
    public static final int sesl_layout_tab_icon = 0x7f0c0162;
    public static final int sesl_layout_tab_sub_text = 0x7f0c0163;
    public static final int sesl_layout_tab_text = 0x7f0c0164;
    public static final int sesl_list_menu_item_badge = 0x7f0c0165;
    public static final int sesl_list_menu_item_checkbox = 0x7f0c0166;
    public static final int sesl_list_menu_item_layout = 0x7f0c0167;
    public static final int sesl_list_menu_item_radio = 0x7f0c0168;
    public static final int sesl_material_action_mode_view_stub = 0x7f0c0169;
    public static final int sesl_navigation_bar_badge_layout = 0x7f0c016a;
    public static final int sesl_popup_menu_header_item_layout = 0x7f0c016b;
    public static final int sesl_popup_menu_item_layout = 0x7f0c016c;
    public static final int sesl_popup_sub_menu_item_layout = 0x7f0c016d;
    public static final int sesl_preference = 0x7f0c016e;
    public static final int sesl_preference_category = 0x7f0c016f;
    public static final int sesl_preference_category_empty = 0x7f0c0170;
    public static final int sesl_preference_dialog_edittext = 0x7f0c0171;
    public static final int sesl_preference_dialog_seekbar = 0x7f0c0172;
    public static final int sesl_preference_dropdown = 0x7f0c0173;
    public static final int sesl_preference_recyclerview = 0x7f0c0174;
    public static final int sesl_preference_switch_large = 0x7f0c0175;
    public static final int sesl_preference_widget_checkbox = 0x7f0c0176;
    public static final int sesl_preference_widget_seekbar = 0x7f0c0177;
    public static final int sesl_preference_widget_switch = 0x7f0c0178;
    /**
     * 0x0179 and 0x017a are skipped after sesl_preference_widget_switch.
     */
    public static final int sesl_progress_dialog = 0x7f0c017b;
    public static final int sesl_progress_dialog_circle = 0x7f0c017c;
    public static final int sesl_screen_content_include = 0x7f0c017d;
    public static final int sesl_screen_simple = 0x7f0c017e;
    public static final int sesl_screen_simple_overlay_action_mode = 0x7f0c017f;
    public static final int sesl_screen_toolbar = 0x7f0c0180;
    public static final int sesl_search_dropdown_item_icons_2line = 0x7f0c0181;
    public static final int sesl_search_view = 0x7f0c0182;
    public static final int sesl_select_dialog = 0x7f0c0183;
    public static final int sesl_select_dialog_item = 0x7f0c0184;
    public static final int sesl_select_dialog_multichoice = 0x7f0c0185;
    public static final int sesl_select_dialog_singlechoice = 0x7f0c0186;
    public static final int sesl_switch_preference_screen = 0x7f0c0187;
    public static final int sesl_switch_preference_screen_large = 0x7f0c0188;
    public static final int sesl_switch_preference_screen_widget_divider = 0x7f0c0189;
    public static final int sesl_switchbar = 0x7f0c018a;
    public static final int sesl_tabs_main_tab_layout = 0x7f0c018b;
    public static final int sesl_tabs_sub_tab_layout = 0x7f0c018c;
    public static final int sesl_tooltip = 0x7f0c018d;
    public static final int sesl_transient_notification = 0x7f0c018e;
    /**
     * Four numbers, 0x018f through 0x0192, are skipped before this field.
     */
    public static final int settings_accessibility_dialog_content = 0x7f0c0193;
    /**
     * The 65 numbers 0x0194 through 0x01d4 are skipped before this field, the widest gap after the
     * one at 0x000f.
     */
    public static final int spinner_item_1 = 0x7f0c01d5;
    /**
     * 0x01d6 is skipped before this field, and 0x01d8 before the next one.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0c01d7;
    public static final int test_action_chip = 0x7f0c01d9;
    public static final int test_chip_zero_corner_radius = 0x7f0c01da;
    public static final int test_design_checkbox = 0x7f0c01db;
    public static final int test_design_radiobutton = 0x7f0c01dc;
    public static final int test_navigation_bar_item_layout = 0x7f0c01dd;
    public static final int test_reflow_chipgroup = 0x7f0c01de;
    public static final int test_toolbar = 0x7f0c01df;
    public static final int test_toolbar_custom_background = 0x7f0c01e0;
    public static final int test_toolbar_elevation = 0x7f0c01e1;
    public static final int test_toolbar_surface = 0x7f0c01e2;
    public static final int text_view_with_line_height_from_appearance = 0x7f0c01e3;
    public static final int text_view_with_line_height_from_layout = 0x7f0c01e4;
    public static final int text_view_with_line_height_from_style = 0x7f0c01e5;
    public static final int text_view_with_theme_line_height = 0x7f0c01e6;
    /**
     * This is the last and highest value, 0x7f0c01e7; a field added after it keeps the rising
     * order only by taking a larger number.
     */
    public static final int text_view_without_line_height = 0x7f0c01e7;

    static {
        // Sole assignment to layout_notification_collapse, made once during class initialization.
        // A blank static final must be assigned exactly once, so deleting this line or adding a
        // second assignment fails to compile.
        layout_notification_collapse = 0x7f0c00d8;
    }
}
