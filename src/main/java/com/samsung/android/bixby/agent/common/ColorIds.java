/*
 * Holds a flat table of named int constants, one number per name, that other code can refer to by
 * name instead of by raw value. All fields except common_base_notification_app_name get their
 * value in the declaration; that one is a blank final filled in by the static block at the end,
 * which changes how Java treats it for callers and class loading. Fields are listed in
 * case-sensitive lexical order of their names, and along that order the values strictly rise, so
 * no two names share a number. The rising values skip some numbers, so a field's position never
 * tells its value. There are no methods and no mutable state, so there is no call order to
 * respect.
 */
package com.samsung.android.bixby.agent.common;

/**
 * The class is final and declares only static fields, so no subclass or instance adds data to it.
 * Each field initialized in its own declaration is a constant variable under Java's rules: code
 * elsewhere that uses it gets the number fixed at its own compile time. Changing a value here
 * therefore reaches other classes only once they are recompiled too.
 */
public final class ColorIds {
    /**
     * The table starts at 2131099648 and the last field is 2131100393, a span of 745. Every value
     * sits well inside the positive int range, so comparisons or sorting on these numbers cannot
     * overflow.
     */
    public static final int abc_decor_view_status_guard = 2131099648;
    public static final int abc_decor_view_status_guard_light = 2131099649;
    public static final int abc_tint_btn_checkable = 2131099650;
    /**
     * The accent_material pair follows the abc_ entries at 2131099651 and 2131099652. Dark comes
     * before light throughout the file because "dark" sorts before "light" in name order.
     */
    public static final int accent_material_dark = 2131099651;
    public static final int accent_material_light = 2131099652;
    /**
     * The value jumps from 2131099652 to 2131099656, so 2131099653 through 2131099655 have no name
     * in this class. Code must not assume that adjacent fields differ by exactly one.
     */
    public static final int androidx_core_ripple_material_light = 2131099656;
    public static final int androidx_core_secondary_text_default_material_light = 2131099657;
    /**
     * From 2131099657 to 2131099737 the sequence skips 79 numbers, the largest gap near the start
     * of the table. The four background_ entries after it are contiguous, 737 to 740 in the last
     * digits.
     */
    public static final int background_floating_material_dark = 2131099737;
    public static final int background_floating_material_light = 2131099738;
    public static final int background_material_dark = 2131099739;
    public static final int background_material_light = 2131099740;
    /**
     * The four browser_actions_ fields run 2131099764 to 2131099767 with no holes. The gap before
     * them, from 2131099740, leaves 23 numbers unnamed.
     */
    public static final int browser_actions_bg_grey = 2131099764;
    public static final int browser_actions_divider_color = 2131099765;
    public static final int browser_actions_text_color = 2131099766;
    public static final int browser_actions_title_color = 2131099767;
    /**
     * The cardview_ group starts six numbers past 2131099767. Its four members, two backgrounds
     * and two shadow colors, are consecutive from 2131099774 to 2131099777.
     */
    public static final int cardview_dark_background = 2131099774;
    public static final int cardview_light_background = 2131099775;
    public static final int cardview_shadow_end_color = 2131099776;
    public static final int cardview_shadow_start_color = 2131099777;
    /**
     * The three color* names use capital letters and still sort here because "colo" compares
     * before "comm" at the third character, "l" against "m". 2131099782 has no name between
     * colorPrimary and colorPrimaryDark, and 2131099784 has none before
     * common_base_dialog_button_text.
     */
    public static final int colorAccent = 2131099780;
    public static final int colorPrimary = 2131099781;
    public static final int colorPrimaryDark = 2131099783;
    public static final int common_base_dialog_button_text = 2131099785;
    /**
     * This is the one blank final in the class: it has no initializer, and Java requires the
     * static block below to assign it exactly once. It is not a constant variable, so other
     * classes read it at run time, and reading it triggers initialization of ColorIds. For the
     * same reason it cannot be used as a switch case label or an annotation value, unlike its
     * neighbors.
     */
    public static final int common_base_notification_app_name;
    /**
     * 2131099787 follows the 2131099786 assigned in the static block, so the three common_base_
     * entries form the unbroken run 785, 786, 787. Name order and value order agree even for the
     * field set late.
     */
    public static final int common_base_ripple = 2131099787;
    public static final int common_base_text_primary_color = 2131099788;
    /**
     * The common_google_signin_btn_ group has eleven consecutive values from 2131099789 to
     * 2131099799. Each of dark and light has a plain form followed by default, disabled, focused
     * and pressed states, and a single tint entry ends the group.
     */
    public static final int common_google_signin_btn_text_dark = 2131099789;
    public static final int common_google_signin_btn_text_dark_default = 2131099790;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099791;
    public static final int common_google_signin_btn_text_dark_focused = 2131099792;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099793;
    public static final int common_google_signin_btn_text_light = 2131099794;
    public static final int common_google_signin_btn_text_light_default = 2131099795;
    public static final int common_google_signin_btn_text_light_disabled = 2131099796;
    public static final int common_google_signin_btn_text_light_focused = 2131099797;
    public static final int common_google_signin_btn_text_light_pressed = 2131099798;
    public static final int common_google_signin_btn_tint = 2131099799;
    /**
     * common_primary_color at 2131099800 is the last of the common_ names. The next field jumps to
     * 2131099886.
     */
    public static final int common_primary_color = 2131099800;
    /**
     * The jump from 2131099800 skips 85 numbers, the widest gap in the file.
     * foreground_material_dark and foreground_material_light take 886 and 887.
     */
    public static final int foreground_material_dark = 2131099886;
    public static final int foreground_material_light = 2131099887;
    /**
     * material_blue_grey_ runs 910 to 912 in the last digits. 913 is then skipped before
     * material_deep_teal_200 at 2131099914.
     */
    public static final int material_blue_grey_800 = 2131099910;
    public static final int material_blue_grey_900 = 2131099911;
    public static final int material_blue_grey_950 = 2131099912;
    public static final int material_deep_teal_200 = 2131099914;
    public static final int material_deep_teal_500 = 2131099915;
    /**
     * Order is by characters, not by the numbers inside names: "grey_50" sorts after "grey_300"
     * because "5" is greater than "3". So material_grey_50 gets 2131099918, larger than
     * material_grey_300 at 2131099917. The seven grey entries fill 916 to 922 with no holes.
     */
    public static final int material_grey_100 = 2131099916;
    public static final int material_grey_300 = 2131099917;
    public static final int material_grey_50 = 2131099918;
    public static final int material_grey_600 = 2131099919;
    public static final int material_grey_800 = 2131099920;
    public static final int material_grey_850 = 2131099921;
    public static final int material_grey_900 = 2131099922;
    /**
     * noti_bg_color at 2131099987 follows a 64-number gap after 2131099922. It and the three
     * notification_ fields then run in order to 2131099990.
     */
    public static final int noti_bg_color = 2131099987;
    public static final int notification_action_color_filter = 2131099988;
    public static final int notification_icon_bg_color = 2131099989;
    public static final int notification_material_background_media_default_color = 2131099990;
    /**
     * preference_fallback_accent_color crosses into the 2131100000 range. It lands 32 above
     * 2131099990, leaving 31 numbers unnamed.
     */
    public static final int preference_fallback_accent_color = 2131100022;
    public static final int primary_dark_material_dark = 2131100023;
    public static final int primary_dark_material_light = 2131100024;
    public static final int primary_material_dark = 2131100025;
    public static final int primary_material_light = 2131100026;
    /**
     * The primary_ entries run 2131100023 through 2131100028 in dark and light pairs. The
     * secondary_text_default pair comes next after a seven-number gap, at 2131100036 and
     * 2131100037.
     */
    public static final int primary_text_default_material_dark = 2131100027;
    public static final int primary_text_default_material_light = 2131100028;
    public static final int secondary_text_default_material_dark = 2131100036;
    public static final int secondary_text_default_material_light = 2131100037;
    /**
     * The sesl_ entries start here at 2131100039, one number past 2131100037, and continue down to
     * sesl_white. The large majority come as _dark and _light neighbors whose values differ by
     * one.
     */
    public static final int sesl_action_bar_background_color_dark = 2131100039;
    public static final int sesl_action_bar_background_color_light = 2131100040;
    public static final int sesl_action_bar_ripple_color = 2131100041;
    public static final int sesl_action_bar_text_color_menu_dark = 2131100042;
    public static final int sesl_action_bar_text_color_menu_light = 2131100043;
    public static final int sesl_action_bar_text_color_subtitle_dark = 2131100044;
    public static final int sesl_action_bar_text_color_subtitle_light = 2131100045;
    public static final int sesl_action_bar_text_color_title_dark = 2131100046;
    public static final int sesl_action_bar_text_color_title_light = 2131100047;
    public static final int sesl_action_bar_toast_text_color_light = 2131100048;
    public static final int sesl_action_menu_text_dark = 2131100049;
    public static final int sesl_action_menu_text_light = 2131100050;
    public static final int sesl_background_cache_hint_selector = 2131100051;
    public static final int sesl_background_color_dark = 2131100052;
    public static final int sesl_background_color_light = 2131100053;
    public static final int sesl_background_floating_dark = 2131100054;
    public static final int sesl_background_floating_light = 2131100055;
    /**
     * sesl_black takes 2131100058, so 2131100056 and 2131100057 have no name. After it the values
     * skip 22 more numbers before the sesl_btn_ group begins at 2131100081.
     */
    public static final int sesl_black = 2131100058;
    public static final int sesl_btn_background_color_dark = 2131100081;
    public static final int sesl_btn_background_color_light = 2131100082;
    public static final int sesl_btn_colored_borderless_text = 2131100083;
    public static final int sesl_btn_default_color_dark = 2131100084;
    public static final int sesl_btn_default_color_light = 2131100085;
    public static final int sesl_btn_default_text_color_dark = 2131100086;
    public static final int sesl_btn_default_text_color_light = 2131100087;
    public static final int sesl_btn_text_color_dark = 2131100088;
    public static final int sesl_btn_text_color_light = 2131100089;
    public static final int sesl_check_off = 2131100090;
    public static final int sesl_check_on = 2131100091;
    /**
     * Some names have an unsuffixed form followed directly by a _dark form instead of a dark and
     * light pair. Examples are sesl_context_menu_title_text_color (2131100092, 2131100093) and
     * sesl_list_subheader_text_color; the unsuffixed one sorts first because it is a prefix of the
     * other.
     */
    public static final int sesl_context_menu_title_text_color = 2131100092;
    public static final int sesl_context_menu_title_text_color_dark = 2131100093;
    public static final int sesl_control_activated_color = 2131100094;
    public static final int sesl_control_normal_color_light = 2131100095;
    public static final int sesl_description_text_color_dark = 2131100096;
    public static final int sesl_description_text_color_light = 2131100097;
    /**
     * The sesl_dialog_ run starts at 2131100100, leaving 2131100098 and 2131100099 unnamed. From
     * here it is unbroken up to sesl_dialog_window_background_color_material_light at 2131100119.
     */
    public static final int sesl_dialog_body_text_color_dark = 2131100100;
    public static final int sesl_dialog_body_text_color_light = 2131100101;
    public static final int sesl_dialog_button_red_text_dark = 2131100102;
    public static final int sesl_dialog_button_red_text_light = 2131100103;
    public static final int sesl_dialog_button_text_color_dark = 2131100104;
    public static final int sesl_dialog_button_text_color_light = 2131100105;
    public static final int sesl_dialog_divider_color_material_dark = 2131100106;
    public static final int sesl_dialog_divider_color_material_light = 2131100107;
    public static final int sesl_dialog_list_text_color_dark = 2131100108;
    public static final int sesl_dialog_list_text_color_light = 2131100109;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 2131100110;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 2131100111;
    public static final int sesl_dialog_show_button_background_color = 2131100112;
    public static final int sesl_dialog_sub_text_color_material_dark = 2131100113;
    public static final int sesl_dialog_sub_text_color_material_light = 2131100114;
    public static final int sesl_dialog_text_body_color = 2131100115;
    public static final int sesl_dialog_title_text_color_dark = 2131100116;
    public static final int sesl_dialog_title_text_color_light = 2131100117;
    public static final int sesl_dialog_window_background_color_material_dark = 2131100118;
    public static final int sesl_dialog_window_background_color_material_light = 2131100119;
    public static final int sesl_dropdown_scrollbar_handle_color_dark = 2131100120;
    public static final int sesl_dropdown_scrollbar_handle_color_light = 2131100121;
    public static final int sesl_edge_effect_device_default_dark = 2131100122;
    public static final int sesl_edge_effect_device_default_light = 2131100123;
    public static final int sesl_edit_text_color_dark = 2131100124;
    public static final int sesl_edit_text_color_disabled_dark = 2131100125;
    public static final int sesl_edit_text_color_disabled_light = 2131100126;
    public static final int sesl_edit_text_color_light = 2131100127;
    /**
     * sesl_edit_text_dark at 2131100128 comes after every sesl_edit_text_color_ entry. The
     * character after "sesl_edit_text_" decides the order: "c" comes before "d", and "d" before
     * "h" and "l". A new name that sorts into the middle of this group would not fit into the
     * rising sequence without renumbering.
     */
    public static final int sesl_edit_text_dark = 2131100128;
    public static final int sesl_edit_text_hint_color_dark = 2131100129;
    public static final int sesl_edit_text_hint_color_light = 2131100130;
    public static final int sesl_edit_text_light = 2131100131;
    public static final int sesl_edit_text_tint_color_dark = 2131100132;
    public static final int sesl_edit_text_tint_color_disabled_dark = 2131100133;
    public static final int sesl_edit_text_tint_color_disabled_light = 2131100134;
    public static final int sesl_edit_text_tint_color_light = 2131100135;
    public static final int sesl_edit_text_tint_color_unfocused_dark = 2131100136;
    public static final int sesl_edit_text_tint_color_unfocused_light = 2131100137;
    public static final int sesl_error_color = 2131100138;
    public static final int sesl_extended_appbar_subtitle_dark = 2131100139;
    public static final int sesl_extended_appbar_subtitle_light = 2131100140;
    public static final int sesl_fast_scrollbar_bg_color = 2131100141;
    public static final int sesl_fragment_bgcolor = 2131100142;
    public static final int sesl_fragment_fgcolor = 2131100143;
    /**
     * The functional colors come in three dark and light pairs, green, orange and red, from
     * 2131100144 to 2131100149. They sort alphabetically by hue, not by any meaning.
     */
    public static final int sesl_functional_green_dark = 2131100144;
    public static final int sesl_functional_green_light = 2131100145;
    public static final int sesl_functional_orange_dark = 2131100146;
    public static final int sesl_functional_orange_light = 2131100147;
    public static final int sesl_functional_red_dark = 2131100148;
    public static final int sesl_functional_red_light = 2131100149;
    public static final int sesl_highlighted_text_color_dark = 2131100150;
    public static final int sesl_highlighted_text_color_light = 2131100151;
    public static final int sesl_input_method_navigation_guard = 2131100152;
    public static final int sesl_list_divider_color_dark = 2131100153;
    public static final int sesl_list_divider_color_light = 2131100154;
    /**
     * The sesl_list_go_to_top_ group has ten consecutive values, 2131100155 to 2131100164. They
     * form five dark and light pairs: arrow_bottom, arrow_top, inner_round, outer_round and
     * ripple.
     */
    public static final int sesl_list_go_to_top_arrow_bottom_dark = 2131100155;
    public static final int sesl_list_go_to_top_arrow_bottom_light = 2131100156;
    public static final int sesl_list_go_to_top_arrow_top_dark = 2131100157;
    public static final int sesl_list_go_to_top_arrow_top_light = 2131100158;
    public static final int sesl_list_go_to_top_inner_round_dark = 2131100159;
    public static final int sesl_list_go_to_top_inner_round_light = 2131100160;
    public static final int sesl_list_go_to_top_outer_round_dark = 2131100161;
    public static final int sesl_list_go_to_top_outer_round_light = 2131100162;
    public static final int sesl_list_go_to_top_ripple_dark = 2131100163;
    public static final int sesl_list_go_to_top_ripple_light = 2131100164;
    public static final int sesl_list_ripple_color_dark = 2131100165;
    public static final int sesl_list_ripple_color_light = 2131100166;
    public static final int sesl_list_subheader_text_color = 2131100167;
    public static final int sesl_list_subheader_text_color_dark = 2131100168;
    /**
     * The two loading progress entries are told apart only by a trailing digit and take 2131100169
     * and 2131100170 in that order.
     */
    public static final int sesl_loading_progress_color1 = 2131100169;
    public static final int sesl_loading_progress_color2 = 2131100170;
    public static final int sesl_menu_badge_background_color = 2131100171;
    public static final int sesl_menu_badge_text_color = 2131100172;
    public static final int sesl_menu_popup_background_color = 2131100173;
    public static final int sesl_menu_popup_background_color_dark = 2131100174;
    public static final int sesl_menu_popup_background_stroke_color = 2131100175;
    public static final int sesl_menu_popup_background_stroke_color_dark = 2131100176;
    /**
     * After sesl_menu_popup_background_stroke_color_dark at 2131100176, the next value is
     * 2131100197, leaving 20 numbers unnamed before the sesl_popup_menu_ entries.
     */
    public static final int sesl_popup_menu_blur_background = 2131100197;
    public static final int sesl_popup_menu_blur_background_dark = 2131100198;
    public static final int sesl_popup_menu_divider_color_dark = 2131100199;
    public static final int sesl_popup_menu_divider_color_light = 2131100200;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 2131100201;
    public static final int sesl_popup_menu_item_text_color_checked_light = 2131100202;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 2131100203;
    public static final int sesl_popup_menu_item_text_color_disabled_light = 2131100204;
    /**
     * sesl_popup_menu_item_text_color_normal at 2131100205 is followed by its _dark form at
     * 2131100206. It follows the unsuffixed-then-_dark pattern rather than a dark and light pair.
     */
    public static final int sesl_popup_menu_item_text_color_normal = 2131100205;
    public static final int sesl_popup_menu_item_text_color_normal_dark = 2131100206;
    public static final int sesl_popup_menu_item_text_dark = 2131100207;
    public static final int sesl_popup_menu_item_text_light = 2131100208;
    public static final int sesl_primary_color_dark = 2131100209;
    public static final int sesl_primary_color_light = 2131100210;
    public static final int sesl_primary_dark_color_dark = 2131100211;
    public static final int sesl_primary_dark_color_light = 2131100212;
    public static final int sesl_primary_text_color_dark = 2131100213;
    public static final int sesl_primary_text_color_light = 2131100214;
    public static final int sesl_primary_text_dark = 2131100215;
    public static final int sesl_primary_text_light = 2131100216;
    public static final int sesl_progress_control_color_activated_dark = 2131100217;
    public static final int sesl_progress_control_color_activated_light = 2131100218;
    public static final int sesl_progress_control_color_background = 2131100219;
    public static final int sesl_progress_control_color_normal_dark = 2131100220;
    public static final int sesl_progress_control_color_normal_light = 2131100221;
    public static final int sesl_progress_dialog_background_color_light = 2131100222;
    public static final int sesl_progress_dialog_circle_text_color_light = 2131100223;
    public static final int sesl_progress_dialog_horizontal_text_color = 2131100224;
    public static final int sesl_ripple_color_dark = 2131100225;
    public static final int sesl_ripple_color_light = 2131100226;
    public static final int sesl_round_and_bgcolor_dark = 2131100227;
    public static final int sesl_round_and_bgcolor_light = 2131100228;
    public static final int sesl_scrollbar_handle_tint_color_dark = 2131100229;
    public static final int sesl_scrollbar_handle_tint_color_light = 2131100230;
    public static final int sesl_scrollbar_index_tip_color = 2131100231;
    public static final int sesl_search_result_subtitle_text_color = 2131100232;
    public static final int sesl_search_result_title_text_color = 2131100233;
    public static final int sesl_search_textfield_color = 2131100234;
    public static final int sesl_search_textfield_color_dark = 2131100235;
    public static final int sesl_search_url_text = 2131100236;
    public static final int sesl_search_url_text_default = 2131100237;
    public static final int sesl_search_url_text_pressed = 2131100238;
    public static final int sesl_search_url_text_selected = 2131100239;
    public static final int sesl_search_view_background_hint_text_color_dark = 2131100240;
    public static final int sesl_search_view_background_hint_text_color_light = 2131100241;
    public static final int sesl_search_view_background_icon_color_dark = 2131100242;
    public static final int sesl_search_view_background_icon_color_light = 2131100243;
    public static final int sesl_search_view_background_text_color_dark = 2131100244;
    public static final int sesl_search_view_background_text_color_light = 2131100245;
    public static final int sesl_search_view_hint_text_color = 2131100246;
    public static final int sesl_search_view_hint_text_color_dark = 2131100247;
    public static final int sesl_search_view_icon_color = 2131100248;
    public static final int sesl_search_view_icon_color_dark = 2131100249;
    public static final int sesl_search_view_text_color = 2131100250;
    public static final int sesl_search_view_text_color_dark = 2131100251;
    public static final int sesl_secondary_text_color_dark = 2131100252;
    public static final int sesl_secondary_text_color_light = 2131100253;
    public static final int sesl_secondary_text_dark = 2131100254;
    public static final int sesl_secondary_text_light = 2131100255;
    /**
     * The sesl_seekbar_ fields run 2131100256 to 2131100265 without gaps. The three unsuffixed
     * control colors sort before the disable and overlap pairs because "c" comes before "d" and
     * "o".
     */
    public static final int sesl_seekbar_control_color_activated = 2131100256;
    public static final int sesl_seekbar_control_color_default = 2131100257;
    public static final int sesl_seekbar_control_color_secondary = 2131100258;
    public static final int sesl_seekbar_disable_color_activated_dark = 2131100259;
    public static final int sesl_seekbar_disable_color_activated_light = 2131100260;
    public static final int sesl_seekbar_overlap_color_activated_dark = 2131100261;
    public static final int sesl_seekbar_overlap_color_activated_light = 2131100262;
    public static final int sesl_seekbar_overlap_color_default_dark = 2131100263;
    public static final int sesl_seekbar_overlap_color_default_light = 2131100264;
    public static final int sesl_seekbar_ripple_color = 2131100265;
    public static final int sesl_select_dialog_list_item_text_dark = 2131100266;
    public static final int sesl_select_dialog_list_item_text_light = 2131100267;
    public static final int sesl_show_button_background_color = 2131100268;
    public static final int sesl_show_button_background_stroke_color = 2131100269;
    public static final int sesl_show_button_shapes_color_default = 2131100270;
    public static final int sesl_show_button_shapes_color_disabled = 2131100271;
    public static final int sesl_show_button_shapes_stroke_color_default = 2131100272;
    public static final int sesl_show_button_shapes_stroke_color_disabled = 2131100273;
    /**
     * 2131100274 has no name between sesl_show_button_shapes_stroke_color_disabled and
     * sesl_spinner_dropdown_item_checkmark.
     */
    public static final int sesl_spinner_dropdown_item_checkmark = 2131100275;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 2131100276;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_light = 2131100277;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 2131100278;
    public static final int sesl_spinner_dropdown_item_text_color_normal_light = 2131100279;
    public static final int sesl_spinner_dropdown_text_color_dark = 2131100280;
    public static final int sesl_spinner_dropdown_text_color_light = 2131100281;
    public static final int sesl_spinner_icon_color_default_dark = 2131100282;
    public static final int sesl_spinner_icon_color_default_light = 2131100283;
    public static final int sesl_spinner_icon_color_disabled_dark = 2131100284;
    public static final int sesl_spinner_icon_color_disabled_light = 2131100285;
    public static final int sesl_spinner_item_text_color_disabled_dark = 2131100286;
    public static final int sesl_spinner_item_text_color_disabled_light = 2131100287;
    public static final int sesl_spinner_item_text_color_normal_dark = 2131100288;
    public static final int sesl_spinner_item_text_color_normal_light = 2131100289;
    public static final int sesl_spinner_item_text_dark = 2131100290;
    public static final int sesl_spinner_item_text_light = 2131100291;
    public static final int sesl_status_bar_color_dark = 2131100292;
    public static final int sesl_status_bar_color_light = 2131100293;
    /**
     * The switch entries resume at 2131100298 after 2131100293, so four numbers in between are
     * unnamed. From here to sesl_switchbar_on_text_color_light at 2131100325 the values have no
     * holes.
     */
    public static final int sesl_switch_divider_color_dark = 2131100298;
    public static final int sesl_switch_divider_color_light = 2131100299;
    public static final int sesl_switch_thumb_off_color = 2131100300;
    public static final int sesl_switch_thumb_off_disabled_color = 2131100301;
    public static final int sesl_switch_thumb_off_disabled_color_dark = 2131100302;
    public static final int sesl_switch_thumb_off_disabled_stroke_color = 2131100303;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 2131100304;
    public static final int sesl_switch_thumb_off_stroke_color = 2131100305;
    public static final int sesl_switch_thumb_off_stroke_color_dark = 2131100306;
    public static final int sesl_switch_thumb_on_color = 2131100307;
    public static final int sesl_switch_thumb_on_disabled_color = 2131100308;
    public static final int sesl_switch_thumb_on_disabled_color_dark = 2131100309;
    public static final int sesl_switch_thumb_on_disabled_stroke_color = 2131100310;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 2131100311;
    /**
     * In the switch thumb and track names the unsuffixed form acts as one variant and _dark, or
     * sometimes _light, as the other. Each entry still gets the next number in name order.
     */
    public static final int sesl_switch_thumb_on_stroke_color_light = 2131100312;
    public static final int sesl_switch_track_off_color = 2131100313;
    public static final int sesl_switch_track_off_color_dark = 2131100314;
    public static final int sesl_switch_track_off_disabled_color = 2131100315;
    public static final int sesl_switch_track_off_disabled_color_dark = 2131100316;
    public static final int sesl_switch_track_on_color_light = 2131100317;
    public static final int sesl_switch_track_on_disabled_color = 2131100318;
    public static final int sesl_switchbar_off_background_color_dark = 2131100319;
    public static final int sesl_switchbar_off_background_color_light = 2131100320;
    public static final int sesl_switchbar_off_text_color_dark = 2131100321;
    public static final int sesl_switchbar_off_text_color_light = 2131100322;
    public static final int sesl_switchbar_on_background_color_dark = 2131100323;
    public static final int sesl_switchbar_on_background_color_light = 2131100324;
    public static final int sesl_switchbar_on_text_color_light = 2131100325;
    /**
     * A 38-number gap separates 2131100325 from sesl_thumb_control_color_activated at 2131100364,
     * the widest gap inside the sesl_ block.
     */
    public static final int sesl_thumb_control_color_activated = 2131100364;
    public static final int sesl_thumb_tint_color_disabled = 2131100365;
    public static final int sesl_tooltip_background_dark = 2131100366;
    public static final int sesl_tooltip_background_light = 2131100367;
    public static final int sesl_tooltip_foreground_dark = 2131100368;
    public static final int sesl_tooltip_foreground_light = 2131100369;
    /**
     * sesl_white at 2131100370 is the last sesl_ entry. It sorts after sesl_tooltip_ because "w"
     * comes after "t", and it sits well past sesl_black at 2131100058.
     */
    public static final int sesl_white = 2131100370;
    /**
     * The table ends with switch_thumb_normal_material_dark and _light at 2131100392 and
     * 2131100393, 21 numbers past sesl_white. "switch" sorts after every "sesl_" name because "w"
     * follows "e".
     */
    public static final int switch_thumb_normal_material_dark = 2131100392;
    public static final int switch_thumb_normal_material_light = 2131100393;

    static {
        // This assignment runs once, when ColorIds is initialized, and gives the blank final
        // common_base_notification_app_name its only value. 2131099786 falls between 2131099785
        // and 2131099787, the two neighbors the field has in name order, so the rising sequence
        // holds for it too. Any code that reads it goes through class initialization first, which
        // runs this block.
        common_base_notification_app_name = 2131099786;
    }
}
