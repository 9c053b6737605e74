/*
 * Maps names to int resource IDs from 2131361792 to 2131361856, ascending in declaration order.
 * The field names read as durations, counts, line limits, orientations and lengths, but the code
 * stores only IDs, so nothing here fixes what kind of value each resource holds. Four IDs are
 * blank finals that the static block sets once and callers read at run time. The others are
 * constants that callers inline when compiled, so changing one of them means rebuilding the code
 * that uses it.
 */
package com.samsung.android.bixby.assistanthome;

public final class AssistantHomeDimenRes {
    /**
     * 2131361792 is the lowest ID in the class; the highest is
     * wake_up_animation_registration_icon_alpha_duration at 2131361856.
     */
    public static final int app_bar_elevation_anim_duration = 2131361792;
    /**
     * This field and the three after it get their values from the static block, so unlike their
     * neighbours they cannot be used as switch case labels or annotation values.
     */
    public static final int assi_home_activity_card_orientation;
    public static final int assi_home_card_home_span_count;
    public static final int assi_home_card_subtext_max_lines;
    public static final int assi_home_discovery_span_count;
    public static final int bottom_sheet_slide_duration = 2131361798;
    public static final int cancel_button_image_alpha = 2131361799;
    public static final int design_snackbar_text_max_lines = 2131361803;
    public static final int design_tab_indicator_anim_duration_ms = 2131361804;
    public static final int google_play_services_version = 2131361807;
    public static final int greeting_animation_dot_frame = 2131361808;
    public static final int greeting_animation_full_frame = 2131361809;
    public static final int hide_password_duration = 2131361810;
    public static final int material_motion_duration_long_1 = 2131361811;
    public static final int material_motion_duration_long_2 = 2131361812;
    public static final int material_motion_duration_medium_1 = 2131361813;
    public static final int material_motion_duration_medium_2 = 2131361814;
    public static final int material_motion_duration_short_1 = 2131361815;
    public static final int material_motion_duration_short_2 = 2131361816;
    public static final int material_motion_path = 2131361817;
    public static final int max_guideline_text_length = 2131361818;
    public static final int max_guideline_text_length_ellipsis = 2131361819;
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
    public static final int sesl_config_activityDefaultDur = 2131361837;
    public static final int sesl_config_activityShortDur = 2131361838;
    public static final int sesl_config_tooltipAnimTime = 2131361839;
    public static final int sesl_dialog_disabled_anim_duration = 2131361840;
    public static final int sesl_dialog_enter_anim_duration = 2131361841;
    public static final int sesl_dialog_exit_anim_duration = 2131361842;
    public static final int sesl_loading_progress_anim_duration = 2131361843;
    public static final int sesl_loading_progress_rot_duration = 2131361844;
    public static final int sesl_menu_popup_max_item_count = 2131361845;
    public static final int sesl_menu_popup_max_item_count_mobile_keyboard = 2131361846;
    public static final int sesl_tablayout_over_screen_width_dp = 2131361847;
    public static final int show_password_duration = 2131361848;
    public static final int status_bar_notification_info_maxnum = 2131361849;
    public static final int tw_loading_progress_anim_duration = 2131361851;
    public static final int tw_loading_progress_rot_duration = 2131361852;
    public static final int wake_up_animation_base_duration = 2131361854;
    public static final int wake_up_animation_registration_icon_alpha_delay = 2131361855;
    public static final int wake_up_animation_registration_icon_alpha_duration = 2131361856;

    static {
        // The four assignments take consecutive values from 2131361793 to 2131361796, right after
        // app_bar_elevation_anim_duration at 2131361792 and below bottom_sheet_slide_duration at
        // 2131361798.
        assi_home_activity_card_orientation = 2131361793;
        assi_home_card_home_span_count = 2131361794;
        assi_home_card_subtext_max_lines = 2131361795;
        assi_home_discovery_span_count = 2131361796;
    }
}
