/*
 * Holds public static final int identifiers for named animation entries, one constant per entry.
 * There is no logic and no state. Because every value is a compile-time constant, Java copies it
 * into each class that reads it. A changed value therefore reaches a reader only after that reader
 * is recompiled.
 */
package com.samsung.android.bixby.onboarding;

/**
 * Every value is distinct, and the values rise in the same order as the names sort alphabetically.
 * The class declares no constructor, so Java supplies an implicit public one, and an instance
 * carries nothing beyond these static fields.
 */
public final class AnimResources {
    /**
     * Enter and exit come as separate constants with separate values. Code that plays a transition
     * must pick the one matching its direction, because neither stands in for the other.
     */
    public static final int common_ui_base_activity_app_enter_other = 2130771984;
    public static final int common_ui_base_activity_app_exit_other = 2130771985;
    /**
     * The design_ and mtrl_ bottom-sheet entries form two separate slide-in/slide-out pairs with
     * four distinct values. Swapping a design_ constant for its mtrl_ namesake changes which entry
     * is used.
     */
    public static final int design_bottom_sheet_slide_in = 2130771988;
    public static final int design_bottom_sheet_slide_out = 2130771989;
    /**
     * There are three separate easing_ entries, and each name resolves to its own value.
     */
    public static final int easing_alpha_interpolator = 2130771990;
    public static final int easing_moving_interpolator = 2130771991;
    public static final int easing_window_hide_interpolator = 2130771992;
    /**
     * This is a paired enter/exit set kept under these names as they stand.
     */
    public static final int enter_in_dex = 2130771993;
    public static final int exit_in_dex = 2130771994;
    public static final int fragment_fast_out_extra_slow_in = 2130771999;
    public static final int mtrl_bottom_sheet_slide_in = 2130772000;
    public static final int mtrl_bottom_sheet_slide_out = 2130772001;
    public static final int mtrl_card_lowers_interpolator = 2130772002;
    /**
     * Three separate no_animation constants exist: activity-level (19), base (20) and page-level
     * (26). Each has its own value, so choosing one of them also chooses which entry is
     * referenced.
     */
    public static final int onboarding_base_activity_enter = 2130772003;
    public static final int onboarding_base_activity_no_animation = 2130772004;
    public static final int onboarding_base_no_animation = 2130772005;
    /**
     * The page set has four directional entries, enter from left or right and exit to left or
     * right, plus fade_in and no_animation. A forward or back transition pairs one enter constant
     * with the opposite exit constant.
     */
    public static final int onboarding_base_page_enter_from_left = 2130772006;
    public static final int onboarding_base_page_enter_from_right = 2130772007;
    public static final int onboarding_base_page_exit_to_left = 2130772008;
    public static final int onboarding_base_page_exit_to_right = 2130772009;
    public static final int onboarding_base_page_fade_in = 2130772010;
    public static final int onboarding_base_page_no_animation = 2130772011;
    public static final int sesl_bottom_menu_popup_enter = 2130772012;
    public static final int sesl_bottom_menu_popup_exit = 2130772013;
    /**
     * There are six checkbox entries: to_checked and to_unchecked, each split into check_mark,
     * circle_fill and circle_outline parts. The list_checkbox set (51-56) repeats this pattern
     * under different values.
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
     * anim1 to anim9 take consecutive values, and the two interpolators follow right after.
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
    /**
     * The radio entries come in two sets, to_off and to_on, of four entries each: inner,
     * inner_group, outline and outline_group.
     */
    public static final int sesl_radio_to_off_circle_inner_anim = 2130772064;
    public static final int sesl_radio_to_off_circle_inner_group_anim = 2130772065;
    public static final int sesl_radio_to_off_circle_outline_anim = 2130772066;
    public static final int sesl_radio_to_off_circle_outline_group_anim = 2130772067;
    public static final int sesl_radio_to_on_circle_inner_anim = 2130772068;
    public static final int sesl_radio_to_on_circle_inner_group_anim = 2130772069;
    public static final int sesl_radio_to_on_circle_outline_anim = 2130772070;
    public static final int sesl_radio_to_on_circle_outline_group_anim = 2130772071;
    /**
     * This is the pressed/unpressed thumb pair. Each direction is its own constant.
     */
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
     * The values are not contiguous: the previous constant ends at 2130772081 and this one starts
     * at 2130772093. No code may derive one constant from another by adding an offset.
     */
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
    public static final int slide_in_left = 2130772110;
    public static final int slide_in_top = 2130772111;
    public static final int slide_out_bottom = 2130772112;
    public static final int slide_out_right = 2130772113;
    /**
     * The wake-up registration set has one error entry and three progress stages, first through
     * third, with consecutive values.
     */
    public static final int wake_up_registration_error_shaking_text = 2130772114;
    public static final int wake_up_registration_progress_first = 2130772115;
    public static final int wake_up_registration_progress_second = 2130772116;
    public static final int wake_up_registration_progress_third = 2130772117;
}
