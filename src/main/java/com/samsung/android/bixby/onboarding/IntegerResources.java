/*
 * Holds public static final int identifiers for named integer entries, such as durations, counts
 * and limits. Being compile-time constants, they are copied into reading classes, so changes need
 * those classes rebuilt. Each value is distinct and rises with alphabetical name order.
 */
package com.samsung.android.bixby.onboarding;

public final class IntegerResources {
    /**
     * The values jump from 2131361792 to 2131361798, so the constants are not a dense range that
     * can be indexed into.
     */
    public static final int app_bar_elevation_anim_duration = 2131361792;
    public static final int bottom_sheet_slide_duration = 2131361798;
    public static final int cancel_button_image_alpha = 2131361799;
    public static final int design_snackbar_text_max_lines = 2131361803;
    public static final int design_tab_indicator_anim_duration_ms = 2131361804;
    public static final int google_play_services_version = 2131361807;
    public static final int greeting_animation_dot_frame = 2131361808;
    public static final int greeting_animation_full_frame = 2131361809;
    /**
     * hide_password_duration has a counterpart, show_password_duration (315), with a separate
     * value.
     */
    public static final int hide_password_duration = 2131361810;
    /**
     * The material motion durations come in long, medium and short tiers, each with variants _1
     * and _2.
     */
    public static final int material_motion_duration_long_1 = 2131361811;
    public static final int material_motion_duration_long_2 = 2131361812;
    public static final int material_motion_duration_medium_1 = 2131361813;
    public static final int material_motion_duration_medium_2 = 2131361814;
    public static final int material_motion_duration_short_1 = 2131361815;
    public static final int material_motion_duration_short_2 = 2131361816;
    public static final int material_motion_path = 2131361817;
    /**
     * The greeting and mic-to-dot frame constants name frame-count entries, separate from the
     * duration entries.
     */
    public static final int mic_to_dot_animation_full_frame = 2131361820;
    public static final int mtrl_badge_max_character_count = 2131361821;
    public static final int mtrl_btn_anim_delay_ms = 2131361822;
    public static final int mtrl_btn_anim_duration_ms = 2131361823;
    public static final int mtrl_calendar_header_orientation = 2131361824;
    public static final int mtrl_calendar_selection_text_lines = 2131361825;
    public static final int mtrl_calendar_year_selector_span = 2131361826;
    public static final int mtrl_card_anim_delay_ms = 2131361827;
    public static final int mtrl_card_anim_duration_ms = 2131361828;
    public static final int mtrl_chip_anim_duration = 2131361829;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361830;
    /**
     * The onboarding animation entries are one base duration plus a loading progress animation
     * duration and a rotation duration.
     */
    public static final int onboarding_animation_base_animation_duration = 2131361831;
    public static final int onboarding_animation_loading_progress_anim_duration = 2131361832;
    public static final int onboarding_animation_loading_progress_rot_duration = 2131361833;
    public static final int sesl_config_activityDefaultDur = 2131361837;
    public static final int sesl_config_activityShortDur = 2131361838;
    public static final int sesl_config_tooltipAnimTime = 2131361839;
    /**
     * The dialog disabled, enter and exit durations are three separate constants.
     */
    public static final int sesl_dialog_disabled_anim_duration = 2131361840;
    public static final int sesl_dialog_enter_anim_duration = 2131361841;
    public static final int sesl_dialog_exit_anim_duration = 2131361842;
    /**
     * The sesl_ loading pair (anim and rot) is repeated under the tw_ prefix (317-318) with
     * different values, so the two sets are not interchangeable.
     */
    public static final int sesl_loading_progress_anim_duration = 2131361843;
    public static final int sesl_loading_progress_rot_duration = 2131361844;
    public static final int sesl_menu_popup_max_item_count = 2131361845;
    public static final int sesl_menu_popup_max_item_count_mobile_keyboard = 2131361846;
    public static final int sesl_tablayout_over_screen_width_dp = 2131361847;
    public static final int show_password_duration = 2131361848;
    public static final int status_bar_notification_info_maxnum = 2131361849;
    public static final int tw_loading_progress_anim_duration = 2131361851;
    public static final int tw_loading_progress_rot_duration = 2131361852;
    /**
     * The wake-up registration icon alpha has a separate delay constant and duration constant
     * alongside the base duration.
     */
    public static final int wake_up_animation_base_duration = 2131361854;
    public static final int wake_up_animation_registration_icon_alpha_delay = 2131361855;
    public static final int wake_up_animation_registration_icon_alpha_duration = 2131361856;
}
