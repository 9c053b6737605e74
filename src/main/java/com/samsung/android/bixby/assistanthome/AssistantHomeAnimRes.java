/*
 * Maps animation and interpolator names to fixed int resource IDs, so other code can pass numbers
 * instead of names. Twelve IDs are blank finals that the static initializer fills in. Every other
 * ID is a constant initializer on its own declaration. Read in declaration order, the values rise
 * strictly from 2130771968 to 2130772117 with no repeats, and the static block assigns in that
 * same order. The class holds no changing state, and callers need no call order: the first read of
 * a blank-final field runs the static block once, before the value comes back.
 */
package com.samsung.android.bixby.assistanthome;

/**
 * Declared final so it cannot be subclassed, and it has no instance members, so every use goes
 * through the static fields.
 */
public final class AssistantHomeAnimRes {
    /**
     * Blank final: it has no initializer and must be assigned exactly once in the static block, so
     * deleting that assignment or adding a second one stops the class from compiling. Its value is
     * read at run time, so it cannot serve as a switch case label or an annotation element, unlike
     * the initialized fields further down.
     */
    public static final int assi_home_app_in_enter;
    public static final int assi_home_app_in_enter_from_entry_panel;
    public static final int assi_home_app_in_exit;
    public static final int assi_home_app_in_exit_from_entry_panel;
    public static final int assistanthome_quickcommand_fade_in;
    public static final int assistanthome_quickcommand_fade_out;
    public static final int assistanthome_quickcommand_layout_left_in;
    public static final int assistanthome_quickcommand_layout_left_out;
    public static final int assistanthome_quickcommand_layout_right_in;
    public static final int assistanthome_quickcommand_layout_right_out;
    public static final int common_ui_base_activity_app_enter_other;
    public static final int common_ui_base_activity_app_exit_other;
    /**
     * From here on, each field carries its value in its declaration, which makes it a constant
     * variable. javac copies the number into every class that reads it, so changing a value here
     * only reaches callers once they are recompiled too. Reading these fields does not run the
     * static block. This group starts at 2130771988, above the largest static-block value of
     * 2130771985, so the two groups never collide.
     */
    public static final int design_bottom_sheet_slide_in = 2130771988;
    public static final int design_bottom_sheet_slide_out = 2130771989;
    public static final int easing_alpha_interpolator = 2130771990;
    public static final int easing_moving_interpolator = 2130771991;
    public static final int easing_window_hide_interpolator = 2130771992;
    /**
     * Java lets two fields share a value without complaint, so uniqueness rests on the numbers
     * alone; here it holds because the sequence only rises, e.g. enter_in_dex at 2130771993 and
     * exit_in_dex at 2130771994 come right after easing_window_hide_interpolator at 2130771992.
     */
    public static final int enter_in_dex = 2130771993;
    public static final int exit_in_dex = 2130771994;
    public static final int fragment_fast_out_extra_slow_in = 2130771999;
    public static final int mtrl_bottom_sheet_slide_in = 2130772000;
    public static final int mtrl_bottom_sheet_slide_out = 2130772001;
    public static final int mtrl_card_lowers_interpolator = 2130772002;
    public static final int sesl_bottom_menu_popup_enter = 2130772012;
    public static final int sesl_bottom_menu_popup_exit = 2130772013;
    /**
     * The six checkbox IDs take the consecutive values 2130772014 to 2130772019, with the three
     * to-checked names first and the three to-unchecked names after.
     */
    public static final int sesl_checkbox_to_checked_check_mark_anim = 2130772014;
    public static final int sesl_checkbox_to_checked_circle_fill_anim = 2130772015;
    public static final int sesl_checkbox_to_checked_circle_outline_anim = 2130772016;
    public static final int sesl_checkbox_to_unchecked_check_mark_anim = 2130772017;
    public static final int sesl_checkbox_to_unchecked_circle_fill_anim = 2130772018;
    public static final int sesl_checkbox_to_unchecked_circle_outline_anim = 2130772019;
    public static final int sesl_dialog_enter = 2130772020;
    public static final int sesl_dialog_exit = 2130772021;
    public static final int sesl_easing_sine_in_out_80 = 2130772022;
    public static final int sesl_easing_sine_in_out_90 = 2130772023;
    public static final int sesl_fragment_close_enter = 2130772024;
    public static final int sesl_fragment_close_exit = 2130772025;
    public static final int sesl_fragment_open_enter = 2130772026;
    public static final int sesl_fragment_open_exit = 2130772027;
    public static final int sesl_grow_fade_in_from_bottom = 2130772028;
    /**
     * The sesl_large, sesl_medium, sesl_small, sesl_xlarge and sesl_xsmall groups each hold seven
     * IDs with the same suffixes, in consecutive values; sesl_large, for example, runs from
     * 2130772029 for line1 path_6 to 2130772035 for line4 translatex_16.
     */
    public static final int sesl_large_line1_group5_path_6 = 2130772029;
    public static final int sesl_large_line1_group5_translatex_4 = 2130772030;
    public static final int sesl_large_line2_group5_path_10 = 2130772031;
    public static final int sesl_large_line2_group5_translatex_8 = 2130772032;
    public static final int sesl_large_line3_group5_path_14 = 2130772033;
    public static final int sesl_large_line3_group5_translatex_12 = 2130772034;
    public static final int sesl_large_line4_group5_translatex_16 = 2130772035;
    public static final int sesl_list_checkbox_to_checked_check_mark_anim = 2130772036;
    public static final int sesl_list_checkbox_to_checked_circle_fill_anim = 2130772037;
    public static final int sesl_list_checkbox_to_checked_circle_outline_anim = 2130772038;
    public static final int sesl_list_checkbox_to_unchecked_check_mark_anim = 2130772039;
    public static final int sesl_list_checkbox_to_unchecked_circle_fill_anim = 2130772040;
    public static final int sesl_list_checkbox_to_unchecked_circle_outline_anim = 2130772041;
    public static final int sesl_list_popup_enter = 2130772042;
    public static final int sesl_list_popup_exit = 2130772043;
    public static final int sesl_medium_line1_group5_path_6 = 2130772044;
    public static final int sesl_medium_line1_group5_translatex_4 = 2130772045;
    public static final int sesl_medium_line2_group5_path_10 = 2130772046;
    public static final int sesl_medium_line2_group5_translatex_8 = 2130772047;
    public static final int sesl_medium_line3_group5_path_14 = 2130772048;
    public static final int sesl_medium_line3_group5_translatex_12 = 2130772049;
    public static final int sesl_medium_line4_group5_translatex_16 = 2130772050;
    public static final int sesl_menu_popup_enter = 2130772051;
    public static final int sesl_menu_popup_exit = 2130772052;
    /**
     * The nine indeterminate-circle animation IDs, 2130772053 to 2130772061, are followed directly
     * by its two interpolator IDs, 2130772062 and 2130772063.
     */
    public static final int sesl_progress_indeterminate_circle_anim1 = 2130772053;
    public static final int sesl_progress_indeterminate_circle_anim2 = 2130772054;
    public static final int sesl_progress_indeterminate_circle_anim3 = 2130772055;
    public static final int sesl_progress_indeterminate_circle_anim4 = 2130772056;
    public static final int sesl_progress_indeterminate_circle_anim5 = 2130772057;
    public static final int sesl_progress_indeterminate_circle_anim6 = 2130772058;
    public static final int sesl_progress_indeterminate_circle_anim7 = 2130772059;
    public static final int sesl_progress_indeterminate_circle_anim8 = 2130772060;
    public static final int sesl_progress_indeterminate_circle_anim9 = 2130772061;
    public static final int sesl_progress_indeterminate_circle_interpolator1 = 2130772062;
    public static final int sesl_progress_indeterminate_circle_interpolator2 = 2130772063;
    public static final int sesl_radio_to_off_circle_inner_anim = 2130772064;
    public static final int sesl_radio_to_off_circle_inner_group_anim = 2130772065;
    public static final int sesl_radio_to_off_circle_outline_anim = 2130772066;
    public static final int sesl_radio_to_off_circle_outline_group_anim = 2130772067;
    public static final int sesl_radio_to_on_circle_inner_anim = 2130772068;
    public static final int sesl_radio_to_on_circle_inner_group_anim = 2130772069;
    public static final int sesl_radio_to_on_circle_outline_anim = 2130772070;
    public static final int sesl_radio_to_on_circle_outline_group_anim = 2130772071;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_thumb_anim = 2130772072;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_thumb_anim = 2130772073;
    public static final int sesl_shrink_fade_out_from_bottom = 2130772074;
    public static final int sesl_small_line1_group5_path_6 = 2130772075;
    public static final int sesl_small_line1_group5_translatex_4 = 2130772076;
    public static final int sesl_small_line2_group5_path_10 = 2130772077;
    public static final int sesl_small_line2_group5_translatex_8 = 2130772078;
    public static final int sesl_small_line3_group5_path_14 = 2130772079;
    public static final int sesl_small_line3_group5_translatex_12 = 2130772080;
    public static final int sesl_small_line4_group5_translatex_16 = 2130772081;
    /**
     * Same shape as the progress block above: nine animation IDs from 2130772082 to 2130772090,
     * then two interpolator IDs at 2130772091 and 2130772092.
     */
    public static final int sesl_swipe_refresh_anim1 = 2130772082;
    public static final int sesl_swipe_refresh_anim2 = 2130772083;
    public static final int sesl_swipe_refresh_anim3 = 2130772084;
    public static final int sesl_swipe_refresh_anim4 = 2130772085;
    public static final int sesl_swipe_refresh_anim5 = 2130772086;
    public static final int sesl_swipe_refresh_anim6 = 2130772087;
    public static final int sesl_swipe_refresh_anim7 = 2130772088;
    public static final int sesl_swipe_refresh_anim8 = 2130772089;
    public static final int sesl_swipe_refresh_anim9 = 2130772090;
    public static final int sesl_swipe_refresh_interpolator = 2130772091;
    public static final int sesl_swipe_refresh_interpolator2 = 2130772092;
    public static final int sesl_tooltip_enter = 2130772093;
    public static final int sesl_tooltip_exit = 2130772094;
    public static final int sesl_xlarge_line1_group5_path_6 = 2130772095;
    public static final int sesl_xlarge_line1_group5_translatex_4 = 2130772096;
    public static final int sesl_xlarge_line2_group5_path_10 = 2130772097;
    public static final int sesl_xlarge_line2_group5_translatex_8 = 2130772098;
    public static final int sesl_xlarge_line3_group5_path_14 = 2130772099;
    public static final int sesl_xlarge_line3_group5_translatex_12 = 2130772100;
    public static final int sesl_xlarge_line4_group5_translatex_16 = 2130772101;
    public static final int sesl_xsmall_line1_group5_path_6 = 2130772102;
    public static final int sesl_xsmall_line1_group5_translatex_4 = 2130772103;
    public static final int sesl_xsmall_line2_group5_path_10 = 2130772104;
    public static final int sesl_xsmall_line2_group5_translatex_8 = 2130772105;
    public static final int sesl_xsmall_line3_group5_path_14 = 2130772106;
    public static final int sesl_xsmall_line3_group5_translatex_12 = 2130772107;
    public static final int sesl_xsmall_line4_group5_translatex_16 = 2130772108;
    /**
     * These last names drop the sesl_ prefix but keep the rising sequence, so alphabetical order
     * and numeric order still match to the end of the class.
     */
    public static final int sine_in_out_70 = 2130772109;
    public static final int slide_in_left = 2130772110;
    public static final int slide_in_top = 2130772111;
    public static final int slide_out_bottom = 2130772112;
    public static final int slide_out_right = 2130772113;
    /**
     * The four wake_up_registration IDs are consecutive, 2130772114 to 2130772117, and the last
     * one is the largest value in the class.
     */
    public static final int wake_up_registration_error_shaking_text = 2130772114;
    public static final int wake_up_registration_progress_first = 2130772115;
    public static final int wake_up_registration_progress_second = 2130772116;
    public static final int wake_up_registration_progress_third = 2130772117;

    // Assigned at class initialization, so these IDs are not compile-time constants.
    static {
        // Each assigned value fits between its neighbours' values in declaration order;
        // assi_home_app_in_enter gets 2130771968, the smallest ID in the class, and the next nine
        // names take the following nine numbers up to 2130771977.
        assi_home_app_in_enter = 2130771968;
        assi_home_app_in_enter_from_entry_panel = 2130771969;
        assi_home_app_in_exit = 2130771970;
        assi_home_app_in_exit_from_entry_panel = 2130771971;
        assistanthome_quickcommand_fade_in = 2130771972;
        assistanthome_quickcommand_fade_out = 2130771973;
        assistanthome_quickcommand_layout_left_in = 2130771974;
        assistanthome_quickcommand_layout_left_out = 2130771975;
        assistanthome_quickcommand_layout_right_in = 2130771976;
        assistanthome_quickcommand_layout_right_out = 2130771977;
        // These two jump from 2130771977 to 2130771984 and 2130771985, still below the first
        // initialized constant at 2130771988, so no value in the class repeats.
        common_ui_base_activity_app_enter_other = 2130771984;
        common_ui_base_activity_app_exit_other = 2130771985;
    }
}
