/*
 * Holds named int constants, one per animation entry, so other code can refer to them by name
 * instead of by raw number. The values run from 2130837509 to 2130837541 and rise in the same
 * order as the names, which are alphabetical.
 */
package app.resources2;

/**
 * Each field is a static final int set from a literal, so the compiler copies its value into every
 * class that reads it. Changing a number here has no effect on callers until they are rebuilt.
 */
public final class AnimationResources {
   public static final int design_fab_hide_motion_spec = 2130837509;
   public static final int design_fab_show_motion_spec = 2130837510;
   public static final int fragment_close_enter = 2130837511;
   public static final int fragment_close_exit = 2130837512;
   public static final int fragment_fade_enter = 2130837513;
   public static final int fragment_fade_exit = 2130837514;
   public static final int fragment_open_enter = 2130837515;
   public static final int fragment_open_exit = 2130837516;
   /**
    * Numbering jumps here from 2130837516 to 2130837519, and later from 2130837535 to 2130837541.
    * No constant in this class holds any of the skipped values.
    */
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
}
