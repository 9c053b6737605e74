/*
 * Maps names to int identifiers in one final class with no methods and no mutable state, so other
 * code reads a field such as ColorRes.sesl_white and passes the number on. Every value shares the
 * upper bits 0x7f06, and the values rise strictly in declaration order from 0x7f060000 to
 * 0x7f0602eb, which makes each one distinct. All fields except common_base_notification_app_name
 * are constant variables, so javac copies their numbers into the bytecode of any class that reads
 * them, and such reads do not initialize this class. That one field is a blank final filled in by
 * the static initializer at the bottom, so readers fetch it at run time and the first read
 * initializes the class.
 */
package com.samsung.android.bixby.agent.drawable;

/**
 * Declared final with only static fields, so it cannot be subclassed; the implicit public
 * constructor still exists, but an instance would carry no data because every field is static.
 */
public final class ColorRes {
    /**
     * The first five names sit on five consecutive values, 0x7f060000 through 0x7f060004. Because
     * these are compile-time constants, a caller compiled against 0x7f060002 keeps that number
     * even if this declaration changes, until the caller itself is recompiled.
     */
    public static final int abc_decor_view_status_guard = 0x7f060000;
    public static final int abc_decor_view_status_guard_light = 0x7f060001;
    public static final int abc_tint_btn_checkable = 0x7f060002;
    public static final int accent_material_dark = 0x7f060003;
    public static final int accent_material_light = 0x7f060004;
    /**
     * The sequence jumps here from 0x7f060004 to 0x7f060008, so no field in this class uses
     * 0x7f060005, 0x7f060006 or 0x7f060007.
     */
    public static final int androidx_core_ripple_material_light = 0x7f060008;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060009;
    /**
     * After 0x7f060009 the next value is 0x7f060059, a step of 0x50 (80), so no name here uses the
     * 79 values between them. The four names in this group pair a _dark form with a _light form on
     * adjacent values, with _dark first.
     */
    public static final int background_floating_material_dark = 0x7f060059;
    public static final int background_floating_material_light = 0x7f06005a;
    public static final int background_material_dark = 0x7f06005b;
    public static final int background_material_light = 0x7f06005c;
    /**
     * The browser_actions_ names take the four consecutive values 0x7f060074 to 0x7f060077. The
     * step from 0x7f06005c is 0x74 minus 0x5c, which is 24, so 23 values in between match no name
     * here.
     */
    public static final int browser_actions_bg_grey = 0x7f060074;
    public static final int browser_actions_divider_color = 0x7f060075;
    public static final int browser_actions_text_color = 0x7f060076;
    public static final int browser_actions_title_color = 0x7f060077;
    /**
     * The cardview_ names occupy 0x7f06007e to 0x7f060081, after the six values 0x7f060078 through
     * 0x7f06007d, which no field uses.
     */
    public static final int cardview_dark_background = 0x7f06007e;
    public static final int cardview_light_background = 0x7f06007f;
    public static final int cardview_shadow_end_color = 0x7f060080;
    public static final int cardview_shadow_start_color = 0x7f060081;
    /**
     * 0x7f060082 is skipped before this declaration. The next three names climb to 0x7f060085, and
     * 0x7f060086 is then skipped, so colorPrimaryDark lands on 0x7f060087.
     */
    public static final int checkbox_themeable_attribute_color = 0x7f060083;
    public static final int colorAccent = 0x7f060084;
    public static final int colorPrimary = 0x7f060085;
    public static final int colorPrimaryDark = 0x7f060087;
    /**
     * 0x7f060088 is skipped. The common_base_ names then run 0x7f060089, 0x7f06008a, 0x7f06008b
     * and 0x7f06008c without a gap, and the static initializer, not this declaration list,
     * supplies the second of them.
     */
    public static final int common_base_dialog_button_text = 0x7f060089;
    /**
     * Blank final: the declaration has no initializer, so Java requires exactly one assignment to
     * it in a static initializer of this class, which the block at the bottom provides. Unlike its
     * neighbours it is not a constant expression, so it cannot serve as a case label in a switch
     * or appear inside another constant's initializer.
     */
    public static final int common_base_notification_app_name;
    /**
     * The literal constants resume at 0x7f06008b, one past the value the static block gives the
     * field above, so the ascending order holds across both styles of definition.
     */
    public static final int common_base_ripple = 0x7f06008b;
    public static final int common_base_text_primary_color = 0x7f06008c;
    /**
     * Eleven consecutive values, 0x7f06008d to 0x7f060097, hold the common_google_signin_btn_
     * names. The order is a base name followed by _default, _disabled, _focused and _pressed forms
     * for dark, then the same set for light, then _tint.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f06008d;
    public static final int common_google_signin_btn_text_dark_default = 0x7f06008e;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f06008f;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060090;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060091;
    public static final int common_google_signin_btn_text_light = 0x7f060092;
    public static final int common_google_signin_btn_text_light_default = 0x7f060093;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060094;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060095;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060096;
    public static final int common_google_signin_btn_tint = 0x7f060097;
    /**
     * This is the last common_ name, at 0x7f060098. The next field starts at 0x7f0600b6, so no
     * name here uses the 29 values 0x7f060099 to 0x7f0600b5.
     */
    public static final int common_primary_color = 0x7f060098;
    /**
     * From here to design_icon_tint, the design_ names fill 0x7f0600b6 through 0x7f0600d9 with no
     * gap: 36 values on 36 declarations.
     */
    public static final int design_box_stroke_color = 0x7f0600b6;
    /**
     * The design_dark_default_color_ block lists its suffixes in the same order as the
     * design_default_color_ block after it. Each block is 13 values long (0x7f0600b7 to
     * 0x7f0600c3, and 0x7f0600c4 to 0x7f0600d0), so a name and its dark counterpart always differ
     * by exactly 13.
     */
    public static final int design_dark_default_color_background = 0x7f0600b7;
    public static final int design_dark_default_color_error = 0x7f0600b8;
    public static final int design_dark_default_color_on_background = 0x7f0600b9;
    public static final int design_dark_default_color_on_error = 0x7f0600ba;
    public static final int design_dark_default_color_on_primary = 0x7f0600bb;
    public static final int design_dark_default_color_on_secondary = 0x7f0600bc;
    public static final int design_dark_default_color_on_surface = 0x7f0600bd;
    public static final int design_dark_default_color_primary = 0x7f0600be;
    public static final int design_dark_default_color_primary_dark = 0x7f0600bf;
    public static final int design_dark_default_color_primary_variant = 0x7f0600c0;
    public static final int design_dark_default_color_secondary = 0x7f0600c1;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600c2;
    public static final int design_dark_default_color_surface = 0x7f0600c3;
    public static final int design_default_color_background = 0x7f0600c4;
    public static final int design_default_color_error = 0x7f0600c5;
    public static final int design_default_color_on_background = 0x7f0600c6;
    public static final int design_default_color_on_error = 0x7f0600c7;
    public static final int design_default_color_on_primary = 0x7f0600c8;
    public static final int design_default_color_on_secondary = 0x7f0600c9;
    public static final int design_default_color_on_surface = 0x7f0600ca;
    /**
     * A worked case of that offset: design_default_color_primary is 0x7f0600cb and
     * design_dark_default_color_primary is 0x7f0600be, and 0xcb minus 0xbe is 0xd, or 13.
     */
    public static final int design_default_color_primary = 0x7f0600cb;
    public static final int design_default_color_primary_dark = 0x7f0600cc;
    public static final int design_default_color_primary_variant = 0x7f0600cd;
    public static final int design_default_color_secondary = 0x7f0600ce;
    public static final int design_default_color_secondary_variant = 0x7f0600cf;
    public static final int design_default_color_surface = 0x7f0600d0;
    public static final int design_error = 0x7f0600d1;
    /**
     * The design_fab_ names take seven consecutive values, 0x7f0600d2 to 0x7f0600d8: three shadow
     * names, then four stroke names split by end or top and by inner or outer.
     */
    public static final int design_fab_shadow_end_color = 0x7f0600d2;
    public static final int design_fab_shadow_mid_color = 0x7f0600d3;
    public static final int design_fab_shadow_start_color = 0x7f0600d4;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600d5;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600d6;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600d7;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600d8;
    public static final int design_icon_tint = 0x7f0600d9;
    /**
     * After design_icon_tint at 0x7f0600d9 the values skip to 0x7f0600ee, leaving 20 values with
     * no name here. This pair follows the dark-then-light order of the other _material_ pairs
     * above it.
     */
    public static final int foreground_material_dark = 0x7f0600ee;
    public static final int foreground_material_light = 0x7f0600ef;
    /**
     * The 22 values 0x7f0600f0 to 0x7f060105 are skipped. An unbroken run then begins, from
     * 0x7f060106 to 0x7f060140, covering the material_ names and most of the mtrl_ names: 59
     * values on 59 declarations.
     */
    public static final int material_blue_grey_800 = 0x7f060106;
    public static final int material_blue_grey_900 = 0x7f060107;
    public static final int material_blue_grey_950 = 0x7f060108;
    public static final int material_cursor_color = 0x7f060109;
    public static final int material_deep_teal_200 = 0x7f06010a;
    public static final int material_deep_teal_500 = 0x7f06010b;
    /**
     * Value order here follows the character-by-character order of the names, not the numeric
     * order of the shade suffix. So material_grey_50 (0x7f06010e) comes after material_grey_100
     * (0x7f06010c) and material_grey_300 (0x7f06010d).
     */
    public static final int material_grey_100 = 0x7f06010c;
    public static final int material_grey_300 = 0x7f06010d;
    public static final int material_grey_50 = 0x7f06010e;
    public static final int material_grey_600 = 0x7f06010f;
    public static final int material_grey_800 = 0x7f060110;
    public static final int material_grey_850 = 0x7f060111;
    public static final int material_grey_900 = 0x7f060112;
    /**
     * The nine material_on_ names on 0x7f060113 to 0x7f06011b repeat the suffixes _disabled,
     * _emphasis_high_type and _emphasis_medium for background, primary and surface, in that order.
     * material_on_surface_stroke then takes 0x7f06011c.
     */
    public static final int material_on_background_disabled = 0x7f060113;
    public static final int material_on_background_emphasis_high_type = 0x7f060114;
    public static final int material_on_background_emphasis_medium = 0x7f060115;
    public static final int material_on_primary_disabled = 0x7f060116;
    public static final int material_on_primary_emphasis_high_type = 0x7f060117;
    public static final int material_on_primary_emphasis_medium = 0x7f060118;
    public static final int material_on_surface_disabled = 0x7f060119;
    public static final int material_on_surface_emphasis_high_type = 0x7f06011a;
    public static final int material_on_surface_emphasis_medium = 0x7f06011b;
    public static final int material_on_surface_stroke = 0x7f06011c;
    /**
     * The material_slider_ names take six consecutive values, 0x7f06011d to 0x7f060122, with
     * active and inactive forms interleaved by the text order of the names.
     */
    public static final int material_slider_active_tick_marks_color = 0x7f06011d;
    public static final int material_slider_active_track_color = 0x7f06011e;
    public static final int material_slider_halo_color = 0x7f06011f;
    public static final int material_slider_inactive_tick_marks_color = 0x7f060120;
    public static final int material_slider_inactive_track_color = 0x7f060121;
    public static final int material_slider_thumb_color = 0x7f060122;
    /**
     * The material_timepicker_ names take the five values 0x7f060123 to 0x7f060127, directly after
     * the slider names and inside the same run.
     */
    public static final int material_timepicker_button_background = 0x7f060123;
    public static final int material_timepicker_button_stroke = 0x7f060124;
    public static final int material_timepicker_clock_text_color = 0x7f060125;
    public static final int material_timepicker_clockface = 0x7f060126;
    public static final int material_timepicker_modebutton_tint = 0x7f060127;
    /**
     * The mtrl_ names continue the same run from 0x7f060128; the six mtrl_btn_ values, 0x7f060128
     * to 0x7f06012d, come first.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f060128;
    public static final int mtrl_btn_ripple_color = 0x7f060129;
    public static final int mtrl_btn_stroke_color_selector = 0x7f06012a;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06012b;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f06012c;
    public static final int mtrl_btn_text_color_selector = 0x7f06012d;
    /**
     * The calendar, card and chip names continue without a gap from 0x7f06012e. mtrl_chip_ sorts
     * before mtrl_choice_chip_, so the four chip values 0x7f060132 to 0x7f060135 come before the
     * three choice-chip values 0x7f060136 to 0x7f060138.
     */
    public static final int mtrl_calendar_item_stroke_color = 0x7f06012e;
    public static final int mtrl_calendar_selected_range = 0x7f06012f;
    public static final int mtrl_card_view_foreground = 0x7f060130;
    public static final int mtrl_card_view_ripple = 0x7f060131;
    public static final int mtrl_chip_background_color = 0x7f060132;
    public static final int mtrl_chip_close_icon_tint = 0x7f060133;
    public static final int mtrl_chip_surface_color = 0x7f060134;
    public static final int mtrl_chip_text_color = 0x7f060135;
    public static final int mtrl_choice_chip_background_color = 0x7f060136;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060137;
    public static final int mtrl_choice_chip_text_color = 0x7f060138;
    /**
     * mtrl_error sits at 0x7f060139, and the fab and filled names follow through 0x7f06013f.
     */
    public static final int mtrl_error = 0x7f060139;
    public static final int mtrl_fab_bg_color_selector = 0x7f06013a;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f06013b;
    public static final int mtrl_fab_ripple_color = 0x7f06013c;
    public static final int mtrl_filled_background_color = 0x7f06013d;
    public static final int mtrl_filled_icon_tint = 0x7f06013e;
    public static final int mtrl_filled_stroke_color = 0x7f06013f;
    /**
     * This is the last value of the long run, 0x7f060140. The next field is at 0x7f060145, so the
     * four values 0x7f060141 to 0x7f060144 carry no name here.
     */
    public static final int mtrl_indicator_text_color = 0x7f060140;
    /**
     * A second unbroken run of 18 values, 0x7f060145 to 0x7f060156, finishes the mtrl_ names and
     * holds the noti_ and notification_ names.
     */
    public static final int mtrl_navigation_item_background_color = 0x7f060145;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060146;
    public static final int mtrl_navigation_item_text_color = 0x7f060147;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060148;
    public static final int mtrl_on_surface_ripple_color = 0x7f060149;
    public static final int mtrl_outlined_icon_tint = 0x7f06014a;
    public static final int mtrl_outlined_stroke_color = 0x7f06014b;
    public static final int mtrl_popupmenu_overlay_color = 0x7f06014c;
    public static final int mtrl_scrim_color = 0x7f06014d;
    public static final int mtrl_text_btn_text_color_selector = 0x7f06014e;
    /**
     * The four mtrl_textinput_ values, 0x7f06014f to 0x7f060152, cover default, disabled, focused
     * and hovered, in text order.
     */
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06014f;
    public static final int mtrl_textinput_disabled_color = 0x7f060150;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060151;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060152;
    /**
     * noti_bg_color at 0x7f060153 sorts ahead of the notification_ names because the underscore
     * after noti compares lower than the letter f, so text order and value order still agree.
     */
    public static final int noti_bg_color = 0x7f060153;
    public static final int notification_action_color_filter = 0x7f060154;
    public static final int notification_icon_bg_color = 0x7f060155;
    public static final int notification_material_background_media_default_color = 0x7f060156;
    /**
     * The 31 values 0x7f060157 to 0x7f060175 are skipped. preference_fallback_accent_color then
     * starts a run that continues to 0x7f06017c.
     */
    public static final int preference_fallback_accent_color = 0x7f060176;
    /**
     * The primary_ names hold four values, 0x7f060177 to 0x7f06017a, as two dark-then-light pairs,
     * and the primary_text_default_material_ pair follows at 0x7f06017b and 0x7f06017c.
     */
    public static final int primary_dark_material_dark = 0x7f060177;
    public static final int primary_dark_material_light = 0x7f060178;
    public static final int primary_material_dark = 0x7f060179;
    public static final int primary_material_light = 0x7f06017a;
    public static final int primary_text_default_material_dark = 0x7f06017b;
    public static final int primary_text_default_material_light = 0x7f06017c;
    /**
     * The five values 0x7f06017d to 0x7f060181 lie between the previous name and this one, and
     * 0x7f060183 is skipped before the secondary_text_ pair.
     */
    public static final int radiobutton_themeable_attribute_color = 0x7f060182;
    public static final int secondary_text_default_material_dark = 0x7f060184;
    public static final int secondary_text_default_material_light = 0x7f060185;
    /**
     * The sesl_ names begin at 0x7f060187, after 0x7f060186 is skipped, and run unbroken to
     * 0x7f060197. Many of them come as _dark and _light forms on consecutive values, with _dark
     * first.
     */
    public static final int sesl_action_bar_background_color_dark = 0x7f060187;
    public static final int sesl_action_bar_background_color_light = 0x7f060188;
    public static final int sesl_action_bar_ripple_color = 0x7f060189;
    public static final int sesl_action_bar_text_color_menu_dark = 0x7f06018a;
    public static final int sesl_action_bar_text_color_menu_light = 0x7f06018b;
    public static final int sesl_action_bar_text_color_subtitle_dark = 0x7f06018c;
    public static final int sesl_action_bar_text_color_subtitle_light = 0x7f06018d;
    public static final int sesl_action_bar_text_color_title_dark = 0x7f06018e;
    public static final int sesl_action_bar_text_color_title_light = 0x7f06018f;
    public static final int sesl_action_bar_toast_text_color_light = 0x7f060190;
    public static final int sesl_action_menu_text_dark = 0x7f060191;
    public static final int sesl_action_menu_text_light = 0x7f060192;
    public static final int sesl_background_cache_hint_selector = 0x7f060193;
    public static final int sesl_background_color_dark = 0x7f060194;
    public static final int sesl_background_color_light = 0x7f060195;
    public static final int sesl_background_floating_dark = 0x7f060196;
    public static final int sesl_background_floating_light = 0x7f060197;
    /**
     * sesl_black takes 0x7f06019a, after 0x7f060198 and 0x7f060199 are skipped. The next jump, to
     * 0x7f0601b1, leaves the 22 values 0x7f06019b to 0x7f0601b0 with no name here.
     */
    public static final int sesl_black = 0x7f06019a;
    /**
     * The sesl_btn_ names fill 0x7f0601b1 to 0x7f0601b9, with dark and light forms on adjacent
     * values, and the run continues unbroken to 0x7f0601c1.
     */
    public static final int sesl_btn_background_color_dark = 0x7f0601b1;
    public static final int sesl_btn_background_color_light = 0x7f0601b2;
    public static final int sesl_btn_colored_borderless_text = 0x7f0601b3;
    public static final int sesl_btn_default_color_dark = 0x7f0601b4;
    public static final int sesl_btn_default_color_light = 0x7f0601b5;
    public static final int sesl_btn_default_text_color_dark = 0x7f0601b6;
    public static final int sesl_btn_default_text_color_light = 0x7f0601b7;
    public static final int sesl_btn_text_color_dark = 0x7f0601b8;
    public static final int sesl_btn_text_color_light = 0x7f0601b9;
    /**
     * sesl_check_off and sesl_check_on sit at 0x7f0601ba and 0x7f0601bb; text order puts off
     * before on.
     */
    public static final int sesl_check_off = 0x7f0601ba;
    public static final int sesl_check_on = 0x7f0601bb;
    /**
     * Here the plain name comes first and its _dark form next, at 0x7f0601bc and 0x7f0601bd, with
     * no _light form. sesl_list_subheader_text_color and its _dark form follow the same shape.
     */
    public static final int sesl_context_menu_title_text_color = 0x7f0601bc;
    public static final int sesl_context_menu_title_text_color_dark = 0x7f0601bd;
    public static final int sesl_control_activated_color = 0x7f0601be;
    public static final int sesl_control_normal_color_light = 0x7f0601bf;
    public static final int sesl_description_text_color_dark = 0x7f0601c0;
    public static final int sesl_description_text_color_light = 0x7f0601c1;
    /**
     * 0x7f0601c2 and 0x7f0601c3 are skipped. Then one of the two 77-value unbroken runs in this
     * class begins, from 0x7f0601c4 to 0x7f060210, covering the dialog, dropdown, edge effect,
     * edit text, functional, list and menu names.
     */
    public static final int sesl_dialog_body_text_color_dark = 0x7f0601c4;
    public static final int sesl_dialog_body_text_color_light = 0x7f0601c5;
    public static final int sesl_dialog_button_red_text_dark = 0x7f0601c6;
    public static final int sesl_dialog_button_red_text_light = 0x7f0601c7;
    public static final int sesl_dialog_button_text_color_dark = 0x7f0601c8;
    public static final int sesl_dialog_button_text_color_light = 0x7f0601c9;
    public static final int sesl_dialog_divider_color_material_dark = 0x7f0601ca;
    public static final int sesl_dialog_divider_color_material_light = 0x7f0601cb;
    public static final int sesl_dialog_list_text_color_dark = 0x7f0601cc;
    public static final int sesl_dialog_list_text_color_light = 0x7f0601cd;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 0x7f0601ce;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 0x7f0601cf;
    /**
     * sesl_dialog_show_button_background_color has no dark or light form and stands alone at
     * 0x7f0601d0, between two pairs.
     */
    public static final int sesl_dialog_show_button_background_color = 0x7f0601d0;
    public static final int sesl_dialog_sub_text_color_material_dark = 0x7f0601d1;
    public static final int sesl_dialog_sub_text_color_material_light = 0x7f0601d2;
    public static final int sesl_dialog_text_body_color = 0x7f0601d3;
    public static final int sesl_dialog_title_text_color_dark = 0x7f0601d4;
    public static final int sesl_dialog_title_text_color_light = 0x7f0601d5;
    public static final int sesl_dialog_window_background_color_material_dark = 0x7f0601d6;
    public static final int sesl_dialog_window_background_color_material_light = 0x7f0601d7;
    public static final int sesl_dropdown_scrollbar_handle_color_dark = 0x7f0601d8;
    public static final int sesl_dropdown_scrollbar_handle_color_light = 0x7f0601d9;
    public static final int sesl_edge_effect_device_default_dark = 0x7f0601da;
    public static final int sesl_edge_effect_device_default_light = 0x7f0601db;
    /**
     * Text order splits this pair. sesl_edit_text_color_dark is 0x7f0601dc but
     * sesl_edit_text_color_light is 0x7f0601df, because both _disabled_ names sort between them.
     * sesl_edit_text_dark (0x7f0601e0) and sesl_edit_text_light (0x7f0601e3) are likewise three
     * apart.
     */
    public static final int sesl_edit_text_color_dark = 0x7f0601dc;
    public static final int sesl_edit_text_color_disabled_dark = 0x7f0601dd;
    public static final int sesl_edit_text_color_disabled_light = 0x7f0601de;
    public static final int sesl_edit_text_color_light = 0x7f0601df;
    public static final int sesl_edit_text_dark = 0x7f0601e0;
    public static final int sesl_edit_text_hint_color_dark = 0x7f0601e1;
    public static final int sesl_edit_text_hint_color_light = 0x7f0601e2;
    public static final int sesl_edit_text_light = 0x7f0601e3;
    /**
     * The sesl_edit_text_tint_color_ names split the same way across 0x7f0601e4 to 0x7f0601e9:
     * _dark, two _disabled_ forms, _light, then two _unfocused_ forms.
     */
    public static final int sesl_edit_text_tint_color_dark = 0x7f0601e4;
    public static final int sesl_edit_text_tint_color_disabled_dark = 0x7f0601e5;
    public static final int sesl_edit_text_tint_color_disabled_light = 0x7f0601e6;
    public static final int sesl_edit_text_tint_color_light = 0x7f0601e7;
    public static final int sesl_edit_text_tint_color_unfocused_dark = 0x7f0601e8;
    public static final int sesl_edit_text_tint_color_unfocused_light = 0x7f0601e9;
    /**
     * sesl_error_color at 0x7f0601ea has no theme form. Apart from the shared word, nothing in
     * this class links it to design_error (0x7f0600d1) or mtrl_error (0x7f060139).
     */
    public static final int sesl_error_color = 0x7f0601ea;
    public static final int sesl_extended_appbar_subtitle_dark = 0x7f0601eb;
    public static final int sesl_extended_appbar_subtitle_light = 0x7f0601ec;
    public static final int sesl_fast_scrollbar_bg_color = 0x7f0601ed;
    public static final int sesl_fragment_bgcolor = 0x7f0601ee;
    public static final int sesl_fragment_fgcolor = 0x7f0601ef;
    /**
     * The sesl_functional_ names give three colour words, each as a _dark/_light pair, on the six
     * consecutive values 0x7f0601f0 to 0x7f0601f5.
     */
    public static final int sesl_functional_green_dark = 0x7f0601f0;
    public static final int sesl_functional_green_light = 0x7f0601f1;
    public static final int sesl_functional_orange_dark = 0x7f0601f2;
    public static final int sesl_functional_orange_light = 0x7f0601f3;
    public static final int sesl_functional_red_dark = 0x7f0601f4;
    public static final int sesl_functional_red_light = 0x7f0601f5;
    public static final int sesl_highlighted_text_color_dark = 0x7f0601f6;
    public static final int sesl_highlighted_text_color_light = 0x7f0601f7;
    public static final int sesl_input_method_navigation_guard = 0x7f0601f8;
    public static final int sesl_list_divider_color_dark = 0x7f0601f9;
    public static final int sesl_list_divider_color_light = 0x7f0601fa;
    /**
     * The sesl_list_go_to_top_ names take ten consecutive values, 0x7f0601fb to 0x7f060204: five
     * parts, each in dark then light.
     */
    public static final int sesl_list_go_to_top_arrow_bottom_dark = 0x7f0601fb;
    public static final int sesl_list_go_to_top_arrow_bottom_light = 0x7f0601fc;
    public static final int sesl_list_go_to_top_arrow_top_dark = 0x7f0601fd;
    public static final int sesl_list_go_to_top_arrow_top_light = 0x7f0601fe;
    public static final int sesl_list_go_to_top_inner_round_dark = 0x7f0601ff;
    public static final int sesl_list_go_to_top_inner_round_light = 0x7f060200;
    public static final int sesl_list_go_to_top_outer_round_dark = 0x7f060201;
    public static final int sesl_list_go_to_top_outer_round_light = 0x7f060202;
    public static final int sesl_list_go_to_top_ripple_dark = 0x7f060203;
    public static final int sesl_list_go_to_top_ripple_light = 0x7f060204;
    public static final int sesl_list_ripple_color_dark = 0x7f060205;
    public static final int sesl_list_ripple_color_light = 0x7f060206;
    public static final int sesl_list_subheader_text_color = 0x7f060207;
    public static final int sesl_list_subheader_text_color_dark = 0x7f060208;
    /**
     * The two sesl_loading_progress_ names end in the digits 1 and 2 and take 0x7f060209 and
     * 0x7f06020a in that order.
     */
    public static final int sesl_loading_progress_color1 = 0x7f060209;
    public static final int sesl_loading_progress_color2 = 0x7f06020a;
    /**
     * The sesl_menu_ names end this run at 0x7f060210. The next field is at 0x7f060225, so the 20
     * values 0x7f060211 to 0x7f060224 match no name here.
     */
    public static final int sesl_menu_badge_background_color = 0x7f06020b;
    public static final int sesl_menu_badge_text_color = 0x7f06020c;
    public static final int sesl_menu_popup_background_color = 0x7f06020d;
    public static final int sesl_menu_popup_background_color_dark = 0x7f06020e;
    public static final int sesl_menu_popup_background_stroke_color = 0x7f06020f;
    public static final int sesl_menu_popup_background_stroke_color_dark = 0x7f060210;
    /**
     * The second 77-value unbroken run, 0x7f060225 to 0x7f060271, holds the popup menu, primary,
     * progress, ripple, scrollbar, search, secondary, seekbar and show-button names.
     */
    public static final int sesl_popup_menu_blur_background = 0x7f060225;
    public static final int sesl_popup_menu_blur_background_dark = 0x7f060226;
    public static final int sesl_popup_menu_divider_color_dark = 0x7f060227;
    public static final int sesl_popup_menu_divider_color_light = 0x7f060228;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 0x7f060229;
    public static final int sesl_popup_menu_item_text_color_checked_light = 0x7f06022a;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 0x7f06022b;
    public static final int sesl_popup_menu_item_text_color_disabled_light = 0x7f06022c;
    public static final int sesl_popup_menu_item_text_color_normal = 0x7f06022d;
    public static final int sesl_popup_menu_item_text_color_normal_dark = 0x7f06022e;
    public static final int sesl_popup_menu_item_text_dark = 0x7f06022f;
    public static final int sesl_popup_menu_item_text_light = 0x7f060230;
    /**
     * Four _dark/_light pairs sit on adjacent values from 0x7f060231 to 0x7f060238: the
     * primary_color, primary_dark_color, primary_text_color and primary_text names.
     */
    public static final int sesl_primary_color_dark = 0x7f060231;
    public static final int sesl_primary_color_light = 0x7f060232;
    public static final int sesl_primary_dark_color_dark = 0x7f060233;
    public static final int sesl_primary_dark_color_light = 0x7f060234;
    public static final int sesl_primary_text_color_dark = 0x7f060235;
    public static final int sesl_primary_text_color_light = 0x7f060236;
    public static final int sesl_primary_text_dark = 0x7f060237;
    public static final int sesl_primary_text_light = 0x7f060238;
    /**
     * The sesl_progress_ names mix pairs with single names. Activated and normal each have dark
     * and light forms, while _color_background at 0x7f06023b stands alone between them, and the
     * dialog names at 0x7f06023e to 0x7f060240 follow.
     */
    public static final int sesl_progress_control_color_activated_dark = 0x7f060239;
    public static final int sesl_progress_control_color_activated_light = 0x7f06023a;
    public static final int sesl_progress_control_color_background = 0x7f06023b;
    public static final int sesl_progress_control_color_normal_dark = 0x7f06023c;
    public static final int sesl_progress_control_color_normal_light = 0x7f06023d;
    public static final int sesl_progress_dialog_background_color_light = 0x7f06023e;
    public static final int sesl_progress_dialog_circle_text_color_light = 0x7f06023f;
    public static final int sesl_progress_dialog_horizontal_text_color = 0x7f060240;
    public static final int sesl_ripple_color_dark = 0x7f060241;
    public static final int sesl_ripple_color_light = 0x7f060242;
    public static final int sesl_round_and_bgcolor_dark = 0x7f060243;
    public static final int sesl_round_and_bgcolor_light = 0x7f060244;
    public static final int sesl_scrollbar_handle_tint_color_dark = 0x7f060245;
    public static final int sesl_scrollbar_handle_tint_color_light = 0x7f060246;
    public static final int sesl_scrollbar_index_tip_color = 0x7f060247;
    /**
     * The sesl_search_ names cover the 20 values 0x7f060248 to 0x7f06025b without a gap. The last
     * six, from 0x7f060256, put the plain name first and its _dark form next, the same shape as
     * sesl_context_menu_title_text_color.
     */
    public static final int sesl_search_result_subtitle_text_color = 0x7f060248;
    public static final int sesl_search_result_title_text_color = 0x7f060249;
    public static final int sesl_search_textfield_color = 0x7f06024a;
    public static final int sesl_search_textfield_color_dark = 0x7f06024b;
    /**
     * sesl_search_url_text at 0x7f06024c is followed by its _default, _pressed and _selected forms
     * on the next three values.
     */
    public static final int sesl_search_url_text = 0x7f06024c;
    public static final int sesl_search_url_text_default = 0x7f06024d;
    public static final int sesl_search_url_text_pressed = 0x7f06024e;
    public static final int sesl_search_url_text_selected = 0x7f06024f;
    public static final int sesl_search_view_background_hint_text_color_dark = 0x7f060250;
    public static final int sesl_search_view_background_hint_text_color_light = 0x7f060251;
    public static final int sesl_search_view_background_icon_color_dark = 0x7f060252;
    public static final int sesl_search_view_background_icon_color_light = 0x7f060253;
    public static final int sesl_search_view_background_text_color_dark = 0x7f060254;
    public static final int sesl_search_view_background_text_color_light = 0x7f060255;
    public static final int sesl_search_view_hint_text_color = 0x7f060256;
    public static final int sesl_search_view_hint_text_color_dark = 0x7f060257;
    public static final int sesl_search_view_icon_color = 0x7f060258;
    public static final int sesl_search_view_icon_color_dark = 0x7f060259;
    public static final int sesl_search_view_text_color = 0x7f06025a;
    public static final int sesl_search_view_text_color_dark = 0x7f06025b;
    public static final int sesl_secondary_text_color_dark = 0x7f06025c;
    public static final int sesl_secondary_text_color_light = 0x7f06025d;
    public static final int sesl_secondary_text_dark = 0x7f06025e;
    public static final int sesl_secondary_text_light = 0x7f06025f;
    /**
     * The sesl_seekbar_ names run from 0x7f060260 to 0x7f060269: three control names, then the
     * disable and overlap pairs, then the ripple.
     */
    public static final int sesl_seekbar_control_color_activated = 0x7f060260;
    public static final int sesl_seekbar_control_color_default = 0x7f060261;
    public static final int sesl_seekbar_control_color_secondary = 0x7f060262;
    public static final int sesl_seekbar_disable_color_activated_dark = 0x7f060263;
    public static final int sesl_seekbar_disable_color_activated_light = 0x7f060264;
    public static final int sesl_seekbar_overlap_color_activated_dark = 0x7f060265;
    public static final int sesl_seekbar_overlap_color_activated_light = 0x7f060266;
    public static final int sesl_seekbar_overlap_color_default_dark = 0x7f060267;
    public static final int sesl_seekbar_overlap_color_default_light = 0x7f060268;
    public static final int sesl_seekbar_ripple_color = 0x7f060269;
    public static final int sesl_select_dialog_list_item_text_dark = 0x7f06026a;
    public static final int sesl_select_dialog_list_item_text_light = 0x7f06026b;
    /**
     * The six sesl_show_button_ values, 0x7f06026c to 0x7f060271, end the second long run;
     * 0x7f060272 is skipped before the spinner names.
     */
    public static final int sesl_show_button_background_color = 0x7f06026c;
    public static final int sesl_show_button_background_stroke_color = 0x7f06026d;
    public static final int sesl_show_button_shapes_color_default = 0x7f06026e;
    public static final int sesl_show_button_shapes_color_disabled = 0x7f06026f;
    public static final int sesl_show_button_shapes_stroke_color_default = 0x7f060270;
    public static final int sesl_show_button_shapes_stroke_color_disabled = 0x7f060271;
    /**
     * The sesl_spinner_ names take the 17 values 0x7f060273 to 0x7f060283, and the status bar pair
     * continues the run to 0x7f060285.
     */
    public static final int sesl_spinner_dropdown_item_checkmark = 0x7f060273;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 0x7f060274;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_light = 0x7f060275;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 0x7f060276;
    public static final int sesl_spinner_dropdown_item_text_color_normal_light = 0x7f060277;
    public static final int sesl_spinner_dropdown_text_color_dark = 0x7f060278;
    public static final int sesl_spinner_dropdown_text_color_light = 0x7f060279;
    public static final int sesl_spinner_icon_color_default_dark = 0x7f06027a;
    public static final int sesl_spinner_icon_color_default_light = 0x7f06027b;
    public static final int sesl_spinner_icon_color_disabled_dark = 0x7f06027c;
    public static final int sesl_spinner_icon_color_disabled_light = 0x7f06027d;
    public static final int sesl_spinner_item_text_color_disabled_dark = 0x7f06027e;
    public static final int sesl_spinner_item_text_color_disabled_light = 0x7f06027f;
    public static final int sesl_spinner_item_text_color_normal_dark = 0x7f060280;
    public static final int sesl_spinner_item_text_color_normal_light = 0x7f060281;
    public static final int sesl_spinner_item_text_dark = 0x7f060282;
    public static final int sesl_spinner_item_text_light = 0x7f060283;
    /**
     * After 0x7f060285, the four values 0x7f060286 to 0x7f060289 are skipped before the switch
     * names start.
     */
    public static final int sesl_status_bar_color_dark = 0x7f060284;
    public static final int sesl_status_bar_color_light = 0x7f060285;
    /**
     * The sesl_switch_ and sesl_switchbar_ names fill the 28 values 0x7f06028a to 0x7f0602a5
     * without a gap. Several names here have only a _dark form or only a _light form, so the pairs
     * are not symmetric.
     */
    public static final int sesl_switch_divider_color_dark = 0x7f06028a;
    public static final int sesl_switch_divider_color_light = 0x7f06028b;
    public static final int sesl_switch_thumb_off_color = 0x7f06028c;
    public static final int sesl_switch_thumb_off_disabled_color = 0x7f06028d;
    public static final int sesl_switch_thumb_off_disabled_color_dark = 0x7f06028e;
    public static final int sesl_switch_thumb_off_disabled_stroke_color = 0x7f06028f;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 0x7f060290;
    public static final int sesl_switch_thumb_off_stroke_color = 0x7f060291;
    public static final int sesl_switch_thumb_off_stroke_color_dark = 0x7f060292;
    public static final int sesl_switch_thumb_on_color = 0x7f060293;
    public static final int sesl_switch_thumb_on_disabled_color = 0x7f060294;
    public static final int sesl_switch_thumb_on_disabled_color_dark = 0x7f060295;
    public static final int sesl_switch_thumb_on_disabled_stroke_color = 0x7f060296;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 0x7f060297;
    public static final int sesl_switch_thumb_on_stroke_color_light = 0x7f060298;
    public static final int sesl_switch_track_off_color = 0x7f060299;
    public static final int sesl_switch_track_off_color_dark = 0x7f06029a;
    public static final int sesl_switch_track_off_disabled_color = 0x7f06029b;
    public static final int sesl_switch_track_off_disabled_color_dark = 0x7f06029c;
    public static final int sesl_switch_track_on_color_light = 0x7f06029d;
    public static final int sesl_switch_track_on_disabled_color = 0x7f06029e;
    /**
     * The underscore compares lower than b, so every sesl_switch_ name sorts ahead of
     * sesl_switchbar_; that is why these six start at 0x7f06029f, after all the switch names.
     */
    public static final int sesl_switchbar_off_background_color_dark = 0x7f06029f;
    public static final int sesl_switchbar_off_background_color_light = 0x7f0602a0;
    public static final int sesl_switchbar_off_text_color_dark = 0x7f0602a1;
    public static final int sesl_switchbar_off_text_color_light = 0x7f0602a2;
    public static final int sesl_switchbar_on_background_color_dark = 0x7f0602a3;
    public static final int sesl_switchbar_on_background_color_light = 0x7f0602a4;
    public static final int sesl_switchbar_on_text_color_light = 0x7f0602a5;
    /**
     * The 38 values 0x7f0602a6 to 0x7f0602cb are skipped, then the sesl_thumb_ and sesl_tooltip_
     * names take 0x7f0602cc to 0x7f0602d1.
     */
    public static final int sesl_thumb_control_color_activated = 0x7f0602cc;
    public static final int sesl_thumb_tint_color_disabled = 0x7f0602cd;
    public static final int sesl_tooltip_background_dark = 0x7f0602ce;
    public static final int sesl_tooltip_background_light = 0x7f0602cf;
    public static final int sesl_tooltip_foreground_dark = 0x7f0602d0;
    public static final int sesl_tooltip_foreground_light = 0x7f0602d1;
    /**
     * sesl_white at 0x7f0602d2 is the last sesl_ name in text order and in value order.
     */
    public static final int sesl_white = 0x7f0602d2;
    /**
     * The 21 values 0x7f0602d3 to 0x7f0602e7 are skipped. The switch_thumb_normal_material_ pair
     * and the two test_ names then close the table, with no gap, at 0x7f0602eb.
     */
    public static final int switch_thumb_normal_material_dark = 0x7f0602e8;
    public static final int switch_thumb_normal_material_light = 0x7f0602e9;
    /**
     * test_mtrl_calendar_day and its _selected form hold the two highest values in the class,
     * 0x7f0602ea and 0x7f0602eb.
     */
    public static final int test_mtrl_calendar_day = 0x7f0602ea;
    public static final int test_mtrl_calendar_day_selected = 0x7f0602eb;

    // Assigned at class initialization, so it is not inlined as a compile-time constant.
    static {
        // Runs once, when the class is initialized, for example on the first read of
        // common_base_notification_app_name from another class. Reads of the other fields do not
        // start it, because their numbers are already copied into the reader. The value 0x7f06008a
        // falls between 0x7f060089 and 0x7f06008b, so the whole table stays strictly ascending.
        common_base_notification_app_name = 0x7f06008a;
    }
}
