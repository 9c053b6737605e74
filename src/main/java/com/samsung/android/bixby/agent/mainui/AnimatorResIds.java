/*
 * Holds named int constants from 2130837504 to 2130837541 and no behavior. Most are literals set
 * at declaration, and seven are blank finals assigned in the static block at the end.
 */
package com.samsung.android.bixby.agent.mainui;

public final class AnimatorResIds {
    /**
     * Literal initializers make these compile-time constants that the compiler copies into each
     * class using them, so a changed value only reaches callers that are recompiled.
     */
    public static final int action_center_hide = 2130837504;
    public static final int action_center_show = 2130837505;
    public static final int design_fab_hide_motion_spec = 2130837509;
    public static final int design_fab_show_motion_spec = 2130837510;
    public static final int fragment_close_enter = 2130837511;
    public static final int fragment_close_exit = 2130837512;
    public static final int fragment_fade_enter = 2130837513;
    public static final int fragment_fade_exit = 2130837514;
    public static final int fragment_open_enter = 2130837515;
    public static final int fragment_open_exit = 2130837516;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837519;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837520;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837521;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837522;
    public static final int mtrl_btn_state_list_anim = 2130837523;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837524;
    public static final int mtrl_card_state_list_anim = 2130837525;
    public static final int mtrl_chip_state_list_anim = 2130837526;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837527;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837528;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837529;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837530;
    public static final int mtrl_extended_fab_state_list_animator = 2130837531;
    public static final int mtrl_fab_hide_motion_spec = 2130837532;
    public static final int mtrl_fab_show_motion_spec = 2130837533;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837534;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837535;
    public static final int sesl_appbar_state_list_animator = 2130837541;
    /**
     * From here on the fields are blank finals. They are read from this class at run time rather
     * than inlined, and they cannot be used as switch case labels.
     */
    public static final int front_display_fade_in;
    public static final int front_display_fade_out;
    public static final int processing_streaming_text;
    public static final int processing_streaming_text_lite;
    public static final int bloom_2_text_processing_animator;
    public static final int clear_side_cover_dialog_text_animator;
    public static final int clear_side_cover_text_processing_animator;

    static {
        // Runs once at class initialization and must assign each of the seven blank finals exactly
        // once, or compilation fails. Several values fall between the literal fields: for example,
        // 2130837506 to 2130837508 sit between action_center_show at 2130837505 and
        // design_fab_hide_motion_spec at 2130837509.
        front_display_fade_in = 2130837517;
        front_display_fade_out = 2130837518;
        processing_streaming_text = 2130837539;
        processing_streaming_text_lite = 2130837540;
        bloom_2_text_processing_animator = 2130837506;
        clear_side_cover_dialog_text_animator = 2130837507;
        clear_side_cover_text_processing_animator = 2130837508;
    }
}
