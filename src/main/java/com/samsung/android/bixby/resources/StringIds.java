/*
 * Holds 29 named int compile-time constants and no behaviour; callers get the numbers copied in
 * when they are compiled and must be rebuilt after a value changes. Values rise with name order,
 * and each one is higher than every value in LayoutIds and MenuIds, so no number is shared across
 * the three classes.
 */
package com.samsung.android.bixby.resources;

public final class StringIds {
    public static final int accessory_services = 2132017152;
    /**
     * The value steps from 2132017152 to 2132017154 here, so neither neighbour can be reached from
     * the other by adding 1.
     */
    public static final int companion_settings_wake_up = 2132017154;
    public static final int current_device_settings = 2132017155;
    public static final int file_paths = 2132017156;
    public static final int general_settings = 2132017157;
    public static final int image_share_filepaths = 2132017158;
    /**
     * Three values, 2132017159 to 2132017161, come between image_share_filepaths and this
     * constant; from here, values run without a hole to 2132017184.
     */
    public static final int settings_bixby_country_interim_preference = 2132017162;
    public static final int settings_bixby_key = 2132017163;
    public static final int settings_bixby_not_supported_key = 2132017164;
    public static final int settings_companion_wake_up_phrase = 2132017165;
    public static final int settings_contact_us_menu = 2132017166;
    public static final int settings_dev_options_preference = 2132017167;
    public static final int settings_device_setting = 2132017168;
    public static final int settings_dictation_language = 2132017169;
    public static final int settings_language_setting = 2132017170;
    public static final int settings_ondevice_mode_setting = 2132017171;
    public static final int settings_permission_detail = 2132017172;
    public static final int settings_personal_results = 2132017173;
    public static final int settings_personalization = 2132017174;
    public static final int settings_privacy = 2132017175;
    public static final int settings_use_key_press = 2132017176;
    public static final int settings_voice_style = 2132017177;
    public static final int settings_wakeup_preferences = 2132017178;
    public static final int settings_wakeup_voice_match_preferences = 2132017179;
    /**
     * The standalone_badge names sort after all the settings_ names because "se" comes before
     * "st", and they take the last five values, 2132017180 to 2132017184.
     */
    public static final int standalone_badge = 2132017180;
    public static final int standalone_badge_gravity_bottom_end = 2132017181;
    public static final int standalone_badge_gravity_bottom_start = 2132017182;
    public static final int standalone_badge_gravity_top_start = 2132017183;
    public static final int standalone_badge_offset = 2132017184;
}
