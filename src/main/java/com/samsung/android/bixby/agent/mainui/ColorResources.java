/*
 * Gives fixed names to int values, one public static final field per name, with a literal number
 * as each initializer. There is no state to set up, no method and no required order of use; a
 * caller only reads a field through the class name. The 587 values rise strictly from the first
 * field to the last, so every value in the class is distinct. The step between neighbours varies
 * from one to several dozen, so a number only tells one field from another and cannot be derived
 * from its neighbours.
 */
package com.samsung.android.bixby.agent.mainui;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance adds nothing because every member is static and is read
 * as ColorResources.yellow or similar.
 */
public final class ColorResources {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it when that class is compiled. Editing a number here reaches those readers only after they
     * are recompiled too. This first value, 2131099648, is also the smallest in the class.
     */
    public static final int abc_decor_view_status_guard = 2131099648;
    public static final int abc_decor_view_status_guard_light = 2131099649;
    public static final int abc_tint_btn_checkable = 2131099650;
    public static final int accent_material_dark = 2131099651;
    public static final int accent_material_light = 2131099652;
    /**
     * These are plain ints, so the compiler accepts any of them wherever an int is expected,
     * including a number meant for some other purpose. Only the name picked at the call site
     * decides which value flows onward; nothing in the type catches a wrong pick.
     */
    public static final int action_button_color = 2131099653;
    public static final int action_button_text_color = 2131099654;
    /**
     * Because these are constant ints, any of them can serve as a case label in a switch. Every
     * value here is distinct, so two labels taken from this class never collide in the same
     * switch.
     */
    public static final int action_item_overlay_color = 2131099655;
    public static final int androidx_core_ripple_material_light = 2131099656;
    public static final int androidx_core_secondary_text_default_material_light = 2131099657;
    public static final int arc_color = 2131099658;
    /**
     * Numbering is not contiguous. The eleven fields above rise one at a time from 2131099648 to
     * 2131099658 at arc_color, then this field jumps to 2131099737, a step of 79. No field is
     * defined from another, so the only link between two constants is the name each is read by.
     */
    public static final int background_floating_material_dark = 2131099737;
    public static final int background_floating_material_light = 2131099738;
    public static final int background_material_dark = 2131099739;
    public static final int background_material_light = 2131099740;
    /**
     * This value, 2131099741, and capsule_response_text_color, declared further down with
     * 2131099771, are separate numbers despite their overlapping names. Switching a caller from
     * one name to the other changes the value it receives.
     */
    public static final int base_capsule_response_text_color = 2131099741;
    public static final int base_capsule_user_utterance_text_color = 2131099742;
    /**
     * Another uneven step: 2131099742 on the line above becomes 2131099748 here, a gap of 6, and
     * the next field adds 11 more to reach 2131099759.
     */
    public static final int basic_scroll_bar_color = 2131099748;
    public static final int bg_guideline_bubble = 2131099759;
    public static final int bg_guideline_overlay = 2131099760;
    /**
     * The four browser_actions fields sit at 2131099764 through 2131099767, one apart, and start
     * after a step of 4 from bg_guideline_overlay.
     */
    public static final int browser_actions_bg_grey = 2131099764;
    public static final int browser_actions_divider_color = 2131099765;
    public static final int browser_actions_text_color = 2131099766;
    public static final int browser_actions_title_color = 2131099767;
    public static final int capsule_content_background_color = 2131099768;
    public static final int capsule_name_text_color = 2131099769;
    public static final int capsule_relaxation_text_color = 2131099770;
    public static final int capsule_response_text_color = 2131099771;
    public static final int capsule_view_basic_background_color = 2131099772;
    /**
     * This ripple value, 2131099773, differs from common_ui_ripple_effect_dark_color (2131099814)
     * and ripple_effect_dark_color (2131100035). The three names read alike but resolve to three
     * different ints.
     */
    public static final int card_ripple_effect_dark_color = 2131099773;
    public static final int cardview_dark_background = 2131099774;
    public static final int cardview_light_background = 2131099775;
    public static final int cardview_shadow_end_color = 2131099776;
    public static final int cardview_shadow_start_color = 2131099777;
    /**
     * The step here is 2, from 2131099777 to 2131099779, so even within one alphabetic run the
     * numbers are not consecutive.
     */
    public static final int checkbox_themeable_attribute_color = 2131099779;
    /**
     * Identifiers in Java are case-sensitive, so these four camelCase names, valued 2131099780 to
     * 2131099783, must be written exactly as declared. They share the same sequence as the
     * snake_case fields around them.
     */
    public static final int colorAccent = 2131099780;
    public static final int colorPrimary = 2131099781;
    public static final int colorPrimaryBg = 2131099782;
    public static final int colorPrimaryDark = 2131099783;
    public static final int color_sip_background_color = 2131099784;
    public static final int common_base_dialog_button_text = 2131099785;
    public static final int common_base_notification_app_name = 2131099786;
    public static final int common_base_ripple = 2131099787;
    public static final int common_base_text_primary_color = 2131099788;
    /**
     * These eleven fields run without a break from 2131099789 to 2131099799. The unsuffixed name
     * and each _default, _disabled, _focused and _pressed name are separate ints, so reading the
     * base name never yields any of the suffixed values.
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
     * common_primary_color (2131099800) and common_ui_base_primary_color (2131099801) are
     * neighbours one apart but unrelated in code; each must be named on its own.
     */
    public static final int common_primary_color = 2131099800;
    public static final int common_ui_base_primary_color = 2131099801;
    public static final int common_ui_base_text_accent_color = 2131099802;
    public static final int common_ui_base_text_primary_color = 2131099803;
    /**
     * The common_ui fields starting at common_ui_base_primary_color occupy sixteen consecutive
     * values, 2131099801 through 2131099816.
     */
    public static final int common_ui_description_text_color_link = 2131099804;
    public static final int common_ui_device_icon_background_color = 2131099805;
    public static final int common_ui_input_panel_button_color = 2131099806;
    public static final int common_ui_list_divider_color = 2131099807;
    public static final int common_ui_permission_dialog_icon = 2131099808;
    public static final int common_ui_popup_menu_background = 2131099809;
    public static final int common_ui_popup_menu_stroke_color = 2131099810;
    public static final int common_ui_progress_primary = 2131099811;
    public static final int common_ui_progress_secondary = 2131099812;
    public static final int common_ui_ripple_dark = 2131099813;
    public static final int common_ui_ripple_effect_dark_color = 2131099814;
    public static final int common_ui_text_primary = 2131099815;
    public static final int common_ui_theme_color = 2131099816;
    public static final int control_panel_background_color = 2131099817;
    public static final int conversation_discover_item_image_tint_color = 2131099818;
    public static final int conversation_discover_item_text_color = 2131099819;
    public static final int conversation_driver_text_color = 2131099820;
    public static final int conversation_hint_item_background_color = 2131099821;
    public static final int conversation_hint_main_title_text_color = 2131099822;
    public static final int conversation_hint_sub_title_text_color = 2131099823;
    /**
     * The value steps by 3 here, from 2131099823 to 2131099826. The _with_cover variant just below
     * is 2131099827, and quick_command_asr_text_color, much later, is 2131100029; all three are
     * distinct.
     */
    public static final int conversation_view_asr_text_color = 2131099826;
    public static final int conversation_view_asr_text_color_with_cover = 2131099827;
    public static final int cover_background_color = 2131099828;
    public static final int cover_message_text_color = 2131099829;
    public static final int design_box_stroke_color = 2131099830;
    /**
     * The thirteen design_dark_default fields hold 2131099831 to 2131099843. The thirteen
     * design_default fields that follow use the same suffixes in the same order at 2131099844 to
     * 2131099856. Each dark name is therefore exactly 13 below its counterpart, e.g.
     * design_dark_default_color_primary is 2131099838 and design_default_color_primary is
     * 2131099851. That distance is a fact of the numbers, not something the class enforces.
     */
    public static final int design_dark_default_color_background = 2131099831;
    public static final int design_dark_default_color_error = 2131099832;
    public static final int design_dark_default_color_on_background = 2131099833;
    public static final int design_dark_default_color_on_error = 2131099834;
    public static final int design_dark_default_color_on_primary = 2131099835;
    public static final int design_dark_default_color_on_secondary = 2131099836;
    public static final int design_dark_default_color_on_surface = 2131099837;
    public static final int design_dark_default_color_primary = 2131099838;
    public static final int design_dark_default_color_primary_dark = 2131099839;
    public static final int design_dark_default_color_primary_variant = 2131099840;
    public static final int design_dark_default_color_secondary = 2131099841;
    public static final int design_dark_default_color_secondary_variant = 2131099842;
    public static final int design_dark_default_color_surface = 2131099843;
    /**
     * First of the design_default run, 2131099844, directly after
     * design_dark_default_color_surface at 2131099843. Its order of suffixes matches the run above
     * one for one.
     */
    public static final int design_default_color_background = 2131099844;
    public static final int design_default_color_error = 2131099845;
    public static final int design_default_color_on_background = 2131099846;
    public static final int design_default_color_on_error = 2131099847;
    public static final int design_default_color_on_primary = 2131099848;
    public static final int design_default_color_on_secondary = 2131099849;
    public static final int design_default_color_on_surface = 2131099850;
    public static final int design_default_color_primary = 2131099851;
    public static final int design_default_color_primary_dark = 2131099852;
    public static final int design_default_color_primary_variant = 2131099853;
    public static final int design_default_color_secondary = 2131099854;
    public static final int design_default_color_secondary_variant = 2131099855;
    public static final int design_default_color_surface = 2131099856;
    public static final int design_error = 2131099857;
    /**
     * The start, mid and end shadow fields and the four stroke fields that follow form one run,
     * 2131099858 to 2131099864.
     */
    public static final int design_fab_shadow_end_color = 2131099858;
    public static final int design_fab_shadow_mid_color = 2131099859;
    public static final int design_fab_shadow_start_color = 2131099860;
    public static final int design_fab_stroke_end_inner_color = 2131099861;
    public static final int design_fab_stroke_end_outer_color = 2131099862;
    public static final int design_fab_stroke_top_inner_color = 2131099863;
    public static final int design_fab_stroke_top_outer_color = 2131099864;
    public static final int design_icon_tint = 2131099865;
    public static final int dex_header_icon_tint_color = 2131099866;
    public static final int dex_window_border_color = 2131099867;
    public static final int excluding_text_color = 2131099868;
    /**
     * The flex fields, from this one through
     * flex_view_no_interpretation_item_capsule_utterance_color, fill seventeen consecutive values,
     * 2131099869 to 2131099885.
     */
    public static final int flex_no_blur_typing_command_view_edit_text_background = 2131099869;
    public static final int flex_outer_shadow_color = 2131099870;
    public static final int flex_quick_command_execution_close_button_color = 2131099871;
    public static final int flex_quick_command_execution_progress_color = 2131099872;
    public static final int flex_typing_command_back_icon_color = 2131099873;
    public static final int flex_typing_command_view_background = 2131099874;
    public static final int flex_typing_command_view_edit_text = 2131099875;
    public static final int flex_typing_command_view_edit_text_hint = 2131099876;
    public static final int flex_view_base_background = 2131099877;
    public static final int flex_view_capsule_content_background = 2131099878;
    /**
     * The _blur variant, 2131099879, is one above flex_view_capsule_content_background at
     * 2131099878. The two are separate constants and neither name resolves to the other.
     */
    public static final int flex_view_capsule_content_background_blur = 2131099879;
    public static final int flex_view_capsule_lock_panel_background = 2131099880;
    public static final int flex_view_content_background = 2131099881;
    public static final int flex_view_conversation_background = 2131099882;
    public static final int flex_view_no_interpretation_item_border_line = 2131099883;
    public static final int flex_view_no_interpretation_item_capsule_name_color = 2131099884;
    public static final int flex_view_no_interpretation_item_capsule_utterance_color = 2131099885;
    public static final int foreground_material_dark = 2131099886;
    public static final int foreground_material_light = 2131099887;
    /**
     * The four gps fields hold 2131099888 to 2131099891 in the order background, button, body
     * text, primary text.
     */
    public static final int gps_dialog_background = 2131099888;
    public static final int gps_dialog_button = 2131099889;
    public static final int gps_text_body = 2131099890;
    public static final int gps_text_primary = 2131099891;
    public static final int here_is_what_i_understood_text_color = 2131099892;
    public static final int input_panel_discover_new_badge_color = 2131099893;
    /**
     * light_box_background_color (2131099894) and lightbox_background_color (2131099895) differ
     * only by an underscore, yet they are two distinct fields with distinct values. Reading one
     * never gives the other.
     */
    public static final int light_box_background_color = 2131099894;
    public static final int lightbox_background_color = 2131099895;
    public static final int lightbox_index_text_color = 2131099896;
    public static final int lightbox_secondary_text_color = 2131099897;
    public static final int lightbox_text_color = 2131099898;
    public static final int mainui_scrollbar_color = 2131099899;
    /**
     * A step of 11, from mainui_scrollbar_color at 2131099899 to 2131099910, begins the material_
     * fields.
     */
    public static final int material_blue_grey_800 = 2131099910;
    public static final int material_blue_grey_900 = 2131099911;
    public static final int material_blue_grey_950 = 2131099912;
    public static final int material_cursor_color = 2131099913;
    public static final int material_deep_teal_200 = 2131099914;
    public static final int material_deep_teal_500 = 2131099915;
    public static final int material_grey_100 = 2131099916;
    public static final int material_grey_300 = 2131099917;
    /**
     * Values follow the order of the names as strings, not the numbers inside them.
     * material_grey_50 holds 2131099918, above material_grey_300 at 2131099917, because "50" is
     * compared as text after "300".
     */
    public static final int material_grey_50 = 2131099918;
    public static final int material_grey_600 = 2131099919;
    public static final int material_grey_800 = 2131099920;
    public static final int material_grey_850 = 2131099921;
    public static final int material_grey_900 = 2131099922;
    /**
     * The nine material_on_ emphasis and disabled fields run from 2131099923 to 2131099931,
     * followed by material_on_surface_stroke at 2131099932.
     */
    public static final int material_on_background_disabled = 2131099923;
    public static final int material_on_background_emphasis_high_type = 2131099924;
    public static final int material_on_background_emphasis_medium = 2131099925;
    public static final int material_on_primary_disabled = 2131099926;
    public static final int material_on_primary_emphasis_high_type = 2131099927;
    public static final int material_on_primary_emphasis_medium = 2131099928;
    public static final int material_on_surface_disabled = 2131099929;
    public static final int material_on_surface_emphasis_high_type = 2131099930;
    public static final int material_on_surface_emphasis_medium = 2131099931;
    public static final int material_on_surface_stroke = 2131099932;
    /**
     * The six slider fields, 2131099933 to 2131099938, lead straight into the five timepicker
     * fields at 2131099939 to 2131099943.
     */
    public static final int material_slider_active_tick_marks_color = 2131099933;
    public static final int material_slider_active_track_color = 2131099934;
    public static final int material_slider_halo_color = 2131099935;
    public static final int material_slider_inactive_tick_marks_color = 2131099936;
    public static final int material_slider_inactive_track_color = 2131099937;
    public static final int material_slider_thumb_color = 2131099938;
    public static final int material_timepicker_button_background = 2131099939;
    public static final int material_timepicker_button_stroke = 2131099940;
    public static final int material_timepicker_clock_text_color = 2131099941;
    public static final int material_timepicker_clockface = 2131099942;
    public static final int material_timepicker_modebutton_tint = 2131099943;
    /**
     * The mtrl fields, from this one through mtrl_textinput_hovered_box_stroke_color, form one
     * unbroken run of 43 values, 2131099944 to 2131099986.
     */
    public static final int mtrl_btn_bg_color_selector = 2131099944;
    public static final int mtrl_btn_ripple_color = 2131099945;
    public static final int mtrl_btn_stroke_color_selector = 2131099946;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099947;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099948;
    public static final int mtrl_btn_text_color_selector = 2131099949;
    public static final int mtrl_calendar_item_stroke_color = 2131099950;
    public static final int mtrl_calendar_selected_range = 2131099951;
    public static final int mtrl_card_view_foreground = 2131099952;
    public static final int mtrl_card_view_ripple = 2131099953;
    public static final int mtrl_chip_background_color = 2131099954;
    public static final int mtrl_chip_close_icon_tint = 2131099955;
    public static final int mtrl_chip_surface_color = 2131099956;
    public static final int mtrl_chip_text_color = 2131099957;
    public static final int mtrl_choice_chip_background_color = 2131099958;
    public static final int mtrl_choice_chip_ripple_color = 2131099959;
    public static final int mtrl_choice_chip_text_color = 2131099960;
    public static final int mtrl_error = 2131099961;
    public static final int mtrl_fab_bg_color_selector = 2131099962;
    public static final int mtrl_fab_icon_text_color_selector = 2131099963;
    public static final int mtrl_fab_ripple_color = 2131099964;
    public static final int mtrl_filled_background_color = 2131099965;
    public static final int mtrl_filled_icon_tint = 2131099966;
    public static final int mtrl_filled_stroke_color = 2131099967;
    public static final int mtrl_indicator_text_color = 2131099968;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131099969;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131099970;
    public static final int mtrl_navigation_bar_item_tint = 2131099971;
    public static final int mtrl_navigation_bar_ripple_color = 2131099972;
    public static final int mtrl_navigation_item_background_color = 2131099973;
    public static final int mtrl_navigation_item_icon_tint = 2131099974;
    public static final int mtrl_navigation_item_text_color = 2131099975;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099976;
    public static final int mtrl_on_surface_ripple_color = 2131099977;
    public static final int mtrl_outlined_icon_tint = 2131099978;
    public static final int mtrl_outlined_stroke_color = 2131099979;
    public static final int mtrl_popupmenu_overlay_color = 2131099980;
    public static final int mtrl_scrim_color = 2131099981;
    public static final int mtrl_text_btn_text_color_selector = 2131099982;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099983;
    public static final int mtrl_textinput_disabled_color = 2131099984;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099985;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099986;
    /**
     * All values in the class lie between 2131099648 and 2131100402, a span of 754, so each is
     * positive. The largest sits 16383245 below Integer.MAX_VALUE of 2147483647, so arithmetic
     * that adds more than that to it would overflow.
     */
    public static final int noti_bg_color = 2131099987;
    public static final int notification_action_color_filter = 2131099988;
    public static final int notification_icon_bg_color = 2131099989;
    public static final int notification_material_background_media_default_color = 2131099990;
    /**
     * The step here is 31, from notification_material_background_media_default_color at 2131099990
     * to 2131100021.
     */
    public static final int pin_icon_tint_color = 2131100021;
    public static final int preference_fallback_accent_color = 2131100022;
    public static final int primary_dark_material_dark = 2131100023;
    public static final int primary_dark_material_light = 2131100024;
    public static final int primary_material_dark = 2131100025;
    public static final int primary_material_light = 2131100026;
    public static final int primary_text_default_material_dark = 2131100027;
    public static final int primary_text_default_material_light = 2131100028;
    public static final int quick_command_asr_text_color = 2131100029;
    /**
     * A step of 5, from 2131100029 to 2131100034.
     */
    public static final int radiobutton_themeable_attribute_color = 2131100034;
    public static final int ripple_effect_dark_color = 2131100035;
    public static final int secondary_text_default_material_dark = 2131100036;
    public static final int secondary_text_default_material_light = 2131100037;
    public static final int service_list_checked_item = 2131100038;
    /**
     * Most sesl fields come in dark and light pairs, with the _dark name one below the _light
     * name. Here that is 2131100039 and 2131100040. Nothing ties the pair together in code, so a
     * caller wanting the other theme must name that field.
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
    public static final int sesl_badge_background_color = 2131100056;
    public static final int sesl_badge_text_color = 2131100057;
    /**
     * sesl_black is 2131100058, and sesl_white, at the end of the sesl fields, is 2131100370. They
     * are far apart because the numbering follows the names.
     */
    public static final int sesl_black = 2131100058;
    public static final int sesl_bottom_nav_color_dark = 2131100059;
    public static final int sesl_bottom_nav_color_light = 2131100060;
    public static final int sesl_bottom_nav_colored_item_tint = 2131100061;
    public static final int sesl_bottom_nav_colored_ripple_color = 2131100062;
    public static final int sesl_bottom_nav_icon_color_dark = 2131100063;
    public static final int sesl_bottom_nav_icon_color_light = 2131100064;
    public static final int sesl_bottom_nav_ripple_color = 2131100065;
    public static final int sesl_bottom_nav_text_color_dark = 2131100066;
    public static final int sesl_bottom_nav_text_color_light = 2131100067;
    public static final int sesl_bottom_navigation_background_dark = 2131100068;
    public static final int sesl_bottom_navigation_background_light = 2131100069;
    public static final int sesl_bottom_navigation_icon_dark = 2131100070;
    public static final int sesl_bottom_navigation_icon_light = 2131100071;
    public static final int sesl_bottom_navigation_ripple_dark = 2131100072;
    public static final int sesl_bottom_navigation_ripple_light = 2131100073;
    public static final int sesl_bottom_navigation_shadow_color = 2131100074;
    public static final int sesl_bottom_navigation_text_dark = 2131100075;
    public static final int sesl_bottom_navigation_text_disable_dark = 2131100076;
    public static final int sesl_bottom_navigation_text_disable_light = 2131100077;
    public static final int sesl_bottom_navigation_text_light = 2131100078;
    public static final int sesl_bottom_navigation_text_text_dark = 2131100079;
    public static final int sesl_bottom_navigation_text_text_light = 2131100080;
    public static final int sesl_btn_background_color_dark = 2131100081;
    public static final int sesl_btn_background_color_light = 2131100082;
    public static final int sesl_btn_colored_borderless_text = 2131100083;
    public static final int sesl_btn_default_color_dark = 2131100084;
    public static final int sesl_btn_default_color_light = 2131100085;
    public static final int sesl_btn_default_text_color_dark = 2131100086;
    public static final int sesl_btn_default_text_color_light = 2131100087;
    public static final int sesl_btn_text_color_dark = 2131100088;
    public static final int sesl_btn_text_color_light = 2131100089;
    /**
     * sesl_check_off (2131100090) and sesl_check_on (2131100091) are distinct; the off name sorts
     * first and so takes the lower value.
     */
    public static final int sesl_check_off = 2131100090;
    public static final int sesl_check_on = 2131100091;
    public static final int sesl_context_menu_title_text_color = 2131100092;
    public static final int sesl_context_menu_title_text_color_dark = 2131100093;
    public static final int sesl_control_activated_color = 2131100094;
    public static final int sesl_control_normal_color_light = 2131100095;
    public static final int sesl_description_text_color_dark = 2131100096;
    public static final int sesl_description_text_color_light = 2131100097;
    public static final int sesl_design_snackbar_action_text_color = 2131100098;
    public static final int sesl_design_snackbar_text_color = 2131100099;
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
    /**
     * Some names have an unsuffixed base plus a _dark companion rather than a _dark and _light
     * pair. Here they are 2131100167 and 2131100168, and the base name carries no _light suffix.
     */
    public static final int sesl_list_subheader_text_color = 2131100167;
    public static final int sesl_list_subheader_text_color_dark = 2131100168;
    /**
     * color1 and color2 are 2131100169 and 2131100170; the digit is part of each name and does not
     * index anything.
     */
    public static final int sesl_loading_progress_color1 = 2131100169;
    public static final int sesl_loading_progress_color2 = 2131100170;
    public static final int sesl_menu_badge_background_color = 2131100171;
    public static final int sesl_menu_badge_text_color = 2131100172;
    public static final int sesl_menu_popup_background_color = 2131100173;
    public static final int sesl_menu_popup_background_color_dark = 2131100174;
    public static final int sesl_menu_popup_background_stroke_color = 2131100175;
    public static final int sesl_menu_popup_background_stroke_color_dark = 2131100176;
    public static final int sesl_navbar_color_dark = 2131100177;
    public static final int sesl_navbar_color_light = 2131100178;
    public static final int sesl_navbar_colored_item_tint = 2131100179;
    public static final int sesl_navbar_colored_ripple_color = 2131100180;
    public static final int sesl_navbar_icon_color_dark = 2131100181;
    public static final int sesl_navbar_icon_color_light = 2131100182;
    public static final int sesl_navbar_ripple_color = 2131100183;
    public static final int sesl_navbar_text_color_dark = 2131100184;
    public static final int sesl_navbar_text_color_light = 2131100185;
    public static final int sesl_navigation_bar_background_dark = 2131100186;
    public static final int sesl_navigation_bar_background_light = 2131100187;
    public static final int sesl_navigation_bar_icon_dark = 2131100188;
    public static final int sesl_navigation_bar_icon_light = 2131100189;
    public static final int sesl_navigation_bar_ripple_light = 2131100190;
    public static final int sesl_navigation_bar_text_dark = 2131100191;
    public static final int sesl_navigation_bar_text_disable_dark = 2131100192;
    public static final int sesl_navigation_bar_text_disable_light = 2131100193;
    public static final int sesl_navigation_bar_text_light = 2131100194;
    public static final int sesl_navigation_bar_text_text_dark = 2131100195;
    public static final int sesl_navigation_bar_text_text_light = 2131100196;
    public static final int sesl_popup_menu_blur_background = 2131100197;
    public static final int sesl_popup_menu_blur_background_dark = 2131100198;
    public static final int sesl_popup_menu_divider_color_dark = 2131100199;
    public static final int sesl_popup_menu_divider_color_light = 2131100200;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 2131100201;
    public static final int sesl_popup_menu_item_text_color_checked_light = 2131100202;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 2131100203;
    public static final int sesl_popup_menu_item_text_color_disabled_light = 2131100204;
    /**
     * Again a base name with only a _dark companion: 2131100205 for the plain name and 2131100206
     * for the dark one.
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
    /**
     * Between 2131100229 and 2131100231, the scrollbar handle pair and the index tip field sit one
     * apart.
     */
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
     * The seekbar fields run without a gap from 2131100256 to 2131100265.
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
    public static final int sesl_snackbar_action_ripple_color = 2131100274;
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
     * A step of 5, from sesl_status_bar_color_light at 2131100293 to 2131100298, begins the switch
     * fields.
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
    public static final int sesl_switch_thumb_on_stroke_color_light = 2131100312;
    /**
     * The track fields continue the same run as the thumb fields above, reaching 2131100318 at
     * sesl_switch_track_on_disabled_color.
     */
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
     * The 33 tablayout fields fill 2131100326 to 2131100358 in one unbroken run, mixing base
     * names, _dark names, _default, _disabled and _selected names.
     */
    public static final int sesl_tablayout_main_tab_indicator_color = 2131100326;
    public static final int sesl_tablayout_main_tab_indicator_color_dark = 2131100327;
    public static final int sesl_tablayout_selected_indicator_color = 2131100328;
    public static final int sesl_tablayout_selected_indicator_color_dark = 2131100329;
    public static final int sesl_tablayout_selected_text_color = 2131100330;
    public static final int sesl_tablayout_selected_text_color_dark = 2131100331;
    public static final int sesl_tablayout_subtab_background_stroke_color_dark = 2131100332;
    public static final int sesl_tablayout_subtab_background_stroke_color_light = 2131100333;
    public static final int sesl_tablayout_subtab_indicator_background = 2131100334;
    public static final int sesl_tablayout_subtab_indicator_background_dark = 2131100335;
    public static final int sesl_tablayout_subtab_sub_text_color_dark = 2131100336;
    public static final int sesl_tablayout_subtab_sub_text_color_default = 2131100337;
    public static final int sesl_tablayout_subtab_sub_text_color_default_dark = 2131100338;
    public static final int sesl_tablayout_subtab_sub_text_color_disabled = 2131100339;
    public static final int sesl_tablayout_subtab_sub_text_color_light = 2131100340;
    public static final int sesl_tablayout_subtab_sub_text_color_selected = 2131100341;
    public static final int sesl_tablayout_subtab_sub_text_color_selected_dark = 2131100342;
    public static final int sesl_tablayout_subtab_text_color_dark = 2131100343;
    public static final int sesl_tablayout_subtab_text_color_default = 2131100344;
    public static final int sesl_tablayout_subtab_text_color_default_dark = 2131100345;
    public static final int sesl_tablayout_subtab_text_color_disabled = 2131100346;
    public static final int sesl_tablayout_subtab_text_color_disabled_dark = 2131100347;
    public static final int sesl_tablayout_subtab_text_color_light = 2131100348;
    public static final int sesl_tablayout_subtab_text_color_selected = 2131100349;
    public static final int sesl_tablayout_subtab_text_color_selected_dark = 2131100350;
    public static final int sesl_tablayout_text_color = 2131100351;
    public static final int sesl_tablayout_text_color_dark = 2131100352;
    public static final int sesl_tablayout_text_color_default = 2131100353;
    public static final int sesl_tablayout_text_color_default_dark = 2131100354;
    public static final int sesl_tablayout_text_color_disabled = 2131100355;
    public static final int sesl_tablayout_text_color_disabled_dark = 2131100356;
    public static final int sesl_tablayout_text_color_selected = 2131100357;
    public static final int sesl_tablayout_text_color_selected_dark = 2131100358;
    public static final int sesl_tabs_colored_ripple_color = 2131100359;
    public static final int sesl_tabs_icon_color_selector = 2131100360;
    public static final int sesl_tabs_icon_color_selector_colored = 2131100361;
    public static final int sesl_tabs_ripple_color = 2131100362;
    public static final int sesl_text_input_layout_hint_text_color = 2131100363;
    public static final int sesl_thumb_control_color_activated = 2131100364;
    public static final int sesl_thumb_tint_color_disabled = 2131100365;
    public static final int sesl_tooltip_background_dark = 2131100366;
    public static final int sesl_tooltip_background_light = 2131100367;
    public static final int sesl_tooltip_foreground_dark = 2131100368;
    public static final int sesl_tooltip_foreground_light = 2131100369;
    public static final int sesl_white = 2131100370;
    /**
     * A step of 22, from sesl_white at 2131100370 to 2131100392, ends the sesl fields.
     */
    public static final int switch_thumb_normal_material_dark = 2131100392;
    public static final int switch_thumb_normal_material_light = 2131100393;
    /**
     * The test_ fields, 2131100394 and 2131100395, are ordinary public constants like the rest and
     * can be read by any caller.
     */
    public static final int test_mtrl_calendar_day = 2131100394;
    public static final int test_mtrl_calendar_day_selected = 2131100395;
    /**
     * Despite the _string in its name, this field is an int like every other here, with value
     * 2131100396; the name does not change its type.
     */
    public static final int understanding_next_certain_string = 2131100396;
    public static final int understanding_page_box_background_color = 2131100397;
    public static final int understanding_page_box_subject_text_color = 2131100398;
    public static final int unlock_go_to_settings_button_bg_color = 2131100399;
    public static final int unlock_go_to_settings_button_text_color = 2131100400;
    public static final int unlock_go_to_settings_ripple_effect_color = 2131100401;
    /**
     * The last field and the largest value in the class, 2131100402.
     */
    public static final int yellow = 2131100402;
}
