/*
 * Gives each name in a fixed set of resource names an int ID in the 0x7F07xxxx block, from
 * 2131165184 up to 2131166208, so code can refer to a resource by field instead of by raw number.
 * The class has no methods, and its only state is these static finals. Its one piece of run-time
 * code is the static initializer, which sets the single field declared without an initializer.
 * Reading any other field does not initialize the class at all, because its value is a constant.
 * The IDs are sparse and not declared in numeric order, so an entry number cannot be worked out
 * from a name or a position.
 */
package androidx.preference;

/**
 * Holds integer IDs of resources, one public static final int per name. No two fields share a
 * value; two fields with the same number would resolve to the same resource. The values have to
 * agree with the resource table packaged with the app, because lookups use these numbers, not the
 * field names. Every field but one is a constant expression, so the Java compiler copies the
 * literal into each class that reads it. Editing a number here therefore changes nothing in
 * callers already compiled until they are rebuilt too.
 */
public final class dimen {
    /**
     * Worked ID: 2131165184 is 0x7F070000. In Android's resource ID layout the top byte (0x7F) is
     * the app package, the next byte (0x07) is the resource type, and the low 16 bits are the
     * entry, here 0. Every field in this class has the 0x7F07 prefix. Entries run from 0 here to
     * 0x400 (1024) at the last field, 2131166208.
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165184;
    /**
     * Each abc_ value here is one more than the field above it: 2131165185 is entry 1
     * (0x7F070001), and the run climbs by one per field to abc_text_size_button_material at
     * 2131165198, entry 14.
     */
    public static final int abc_config_prefDialogWidth = 2131165185;
    public static final int abc_dialog_corner_radius_material = 2131165186;
    public static final int abc_dialog_fixed_height_major = 2131165187;
    public static final int abc_dialog_fixed_height_minor = 2131165188;
    public static final int abc_dialog_fixed_width_major = 2131165189;
    public static final int abc_dialog_fixed_width_minor = 2131165190;
    public static final int abc_dialog_padding_top_material = 2131165191;
    public static final int abc_dialog_title_divider_material = 2131165192;
    /**
     * abc_star_big, abc_star_medium and abc_star_small take entries 9, 10 and 11 (0x7F070009 to
     * 0x7F07000B).
     */
    public static final int abc_star_big = 2131165193;
    public static final int abc_star_medium = 2131165194;
    public static final int abc_star_small = 2131165195;
    public static final int abc_text_size_body_1_material = 2131165196;
    public static final int abc_text_size_body_2_material = 2131165197;
    public static final int abc_text_size_button_material = 2131165198;
    /**
     * The abc_ IDs up to here are consecutive (entries 0 to 15), but the next field jumps to
     * 2131165360 (entry 176). The numbers in between are not declared in this class, so never
     * derive one ID from another by adding an offset.
     */
    public static final int abc_text_size_caption_material = 2131165199;
    /**
     * 2131165360 minus the base 2131165184 gives entry 176 (0x7F0700B0). This field has no
     * neighbour on either side: the next value declared, 2131165409, is 49 higher.
     */
    public static final int def_drawer_elevation = 2131165360;
    /**
     * The three fastscroll_ values, 2131165409 to 2131165411, are entries 225 to 227 (0xE1 to
     * 0xE3), with no gap between them.
     */
    public static final int fastscroll_default_thickness = 2131165409;
    public static final int fastscroll_margin = 2131165410;
    public static final int fastscroll_minimum_range = 2131165411;
    /**
     * The item_touch_helper_ group starts 34 above the last fastscroll_ value, at entry 261
     * (0x105). Its three fields run from 2131165445 to 2131165447 (0x107) without a gap.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165445;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165446;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165447;
    /**
     * The notification_ group has fifteen fields, each one more than the last, from 2131165701
     * (entry 517, 0x205) to notification_top_pad_large_text at 2131165715 (entry 531, 0x213).
     */
    public static final int notification_action_icon_size = 2131165701;
    public static final int notification_action_text_size = 2131165702;
    public static final int notification_big_circle_margin = 2131165703;
    public static final int notification_content_margin_start = 2131165704;
    public static final int notification_large_icon_height = 2131165705;
    public static final int notification_large_icon_width = 2131165706;
    public static final int notification_main_column_padding_top = 2131165707;
    public static final int notification_media_narrow_margin = 2131165708;
    public static final int notification_right_icon_size = 2131165709;
    public static final int notification_right_side_padding_top = 2131165710;
    public static final int notification_small_icon_background_padding = 2131165711;
    public static final int notification_small_icon_size_as_large = 2131165712;
    public static final int notification_subtext_size = 2131165713;
    public static final int notification_top_pad = 2131165714;
    public static final int notification_top_pad_large_text = 2131165715;
    /**
     * The five preference_ fields take 2131165806 to 2131165810, entries 622 to 626 (0x26E to
     * 0x272). The value that follows them in the file, 2131165879, is 69 higher.
     */
    public static final int preference_dropdown_padding_start = 2131165806;
    public static final int preference_icon_minWidth = 2131165807;
    public static final int preference_seekbar_padding_horizontal = 2131165808;
    public static final int preference_seekbar_padding_vertical = 2131165809;
    public static final int preference_seekbar_value_minWidth = 2131165810;
    /**
     * These are entries 695 and 696 (0x2B7, 0x2B8). Numerically they come right after
     * sesl_background_dim (2131165878, entry 694), even though that field is declared below the
     * compat_ group and the action bar fields.
     */
    public static final int sesl_badge_additional_width = 2131165879;
    public static final int sesl_badge_default_width = 2131165880;
    /**
     * These compat_ IDs (2131165330 to 2131165336) are lower than the sesl_badge IDs declared
     * above them. Declaration order does not follow numeric order, so don't rely on field order to
     * find, sort or bound an ID.
     */
    public static final int compat_button_inset_horizontal_material = 2131165330;
    /**
     * The compat_ run goes up by one per field from 2131165330, entry 146 (0x92), to 2131165336,
     * entry 152 (0x98). That places it between the abc_ entries (0 to 15) and def_drawer_elevation
     * (entry 176).
     */
    public static final int compat_button_inset_vertical_material = 2131165331;
    public static final int compat_button_padding_horizontal_material = 2131165332;
    public static final int compat_button_padding_vertical_material = 2131165333;
    public static final int compat_control_corner_material = 2131165334;
    public static final int compat_notification_large_icon_max_height = 2131165335;
    public static final int compat_notification_large_icon_max_width = 2131165336;

    /**
     * Blank final: it gets its value in the static block, not here, so unlike its neighbours it is
     * not a compile-time constant. Readers fetch it at run time, which first initializes this
     * class. It cannot be used as a switch case label or as an annotation element value. Java
     * requires exactly one assignment on every path through static initialization; removing the
     * assignment or adding a second is a compile error.
     */
    public static final int sesl_list_dropdown_item_start_padding;
    /**
     * Unlike the blank final just above, this field and every other field with an initializer is a
     * constant variable, so it can appear as a switch case label or as an annotation value. The
     * sesl_action_bar_ run starts here at entry 664 (0x298). It goes up by one per field through
     * sesl_action_bar_height_with_padding at 2131165853.
     */
    public static final int sesl_action_bar_background_divider_height = 2131165848;
    public static final int sesl_action_bar_content_inset = 2131165849;
    public static final int sesl_action_bar_content_inset_with_nav = 2131165850;
    public static final int sesl_action_bar_default_height = 2131165851;
    public static final int sesl_action_bar_elevation = 2131165852;
    public static final int sesl_action_bar_height_with_padding = 2131165853;
    /**
     * 2131165854 is skipped between this field and the one before. Gaps like this recur, for
     * example at 2131165857, 2131165862 and 2131165871 to 2131165877.
     */
    public static final int sesl_action_bar_overflow_padding_end = 2131165855;
    public static final int sesl_action_bar_overflow_padding_start = 2131165856;
    public static final int sesl_action_bar_top_padding = 2131165858;
    public static final int sesl_action_button_icon_size = 2131165859;
    public static final int sesl_action_button_min_width = 2131165860;
    public static final int sesl_action_button_padding_horizontal = 2131165861;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131165863;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 2131165864;
    public static final int sesl_action_item_show_button_background_inset_vertical = 2131165865;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 2131165866;
    public static final int sesl_alert_dialog_button_bar_height = 2131165867;
    /**
     * The ambient shadow pair (2131165868 dark, 2131165869 light) and the spot shadow pair further
     * down (2131166152 dark, 2131166153 light) are four separate IDs. Both pairs give the lower
     * number to dark.
     */
    public static final int sesl_ambient_shadow_alpha_dark = 2131165868;
    public static final int sesl_ambient_shadow_alpha_light = 2131165869;
    public static final int sesl_appbar_bottom_padding = 2131165870;
    /**
     * After this field the numbering jumps from 2131165878 to 2131165908, and
     * sesl_badge_additional_width and sesl_badge_default_width (2131165879, 2131165880) are
     * declared far above. Search by value, not by position, when checking whether an ID is already
     * taken.
     */
    public static final int sesl_background_dim = 2131165878;
    /**
     * Starting at 2131165908 (entry 724, 0x2D4), the sesl_button_ fields,
     * sesl_checked_text_padding and sesl_config_prefDialogWidth follow one another without a gap
     * up to 2131165915.
     */
    public static final int sesl_button_corner_radius = 2131165908;
    public static final int sesl_button_inset_horizontal = 2131165909;
    public static final int sesl_button_inset_vertical = 2131165910;
    public static final int sesl_button_padding_horizontal = 2131165911;
    public static final int sesl_button_padding_vertical = 2131165912;
    public static final int sesl_button_text_size = 2131165913;
    public static final int sesl_checked_text_padding = 2131165914;
    /**
     * This field shares its suffix with abc_config_prefDialogWidth (2131165185) but is a different
     * ID, 730 entries higher. Putting one in place of the other would select a different resource.
     */
    public static final int sesl_config_prefDialogWidth = 2131165915;
    /**
     * 2131165916 is skipped: the field above is 2131165915 and this one is 2131165917. From here
     * the values run without a gap to sesl_description_text_size at 2131165925.
     */
    public static final int sesl_context_menu_title_bottom_padding = 2131165917;
    public static final int sesl_context_menu_title_end_padding = 2131165918;
    public static final int sesl_context_menu_title_start_padding = 2131165919;
    public static final int sesl_context_menu_title_text_size = 2131165920;
    public static final int sesl_context_menu_title_top_padding = 2131165921;
    public static final int sesl_control_corner = 2131165922;
    public static final int sesl_control_inset = 2131165923;
    public static final int sesl_control_padding = 2131165924;
    public static final int sesl_description_text_size = 2131165925;
    /**
     * Eight numbers, 2131165926 to 2131165933, are not declared between sesl_description_text_size
     * and this field. From 2131165934 (entry 750) the values go up by exactly one per field
     * through sesl_edit_textfield_cursor_width at 2131165981, which makes 48 values in a row.
     */
    public static final int sesl_dialog_background_inset_horizontal = 2131165934;
    public static final int sesl_dialog_background_inset_vertical = 2131165935;
    public static final int sesl_dialog_body_text_line_spacing_extra = 2131165936;
    public static final int sesl_dialog_body_text_margin_end = 2131165937;
    public static final int sesl_dialog_body_text_margin_start = 2131165938;
    public static final int sesl_dialog_body_text_padding_bottom = 2131165939;
    public static final int sesl_dialog_body_text_padding_top = 2131165940;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 2131165941;
    public static final int sesl_dialog_body_text_scroll_margin_top = 2131165942;
    public static final int sesl_dialog_body_text_scroll_padding_end = 2131165943;
    public static final int sesl_dialog_body_text_scroll_padding_start = 2131165944;
    public static final int sesl_dialog_body_text_size = 2131165945;
    public static final int sesl_dialog_button_bar_padding_bottom = 2131165946;
    public static final int sesl_dialog_button_bar_padding_horizontal = 2131165947;
    public static final int sesl_dialog_button_min_height = 2131165948;
    public static final int sesl_dialog_button_min_width = 2131165949;
    public static final int sesl_dialog_button_padding_horizontal = 2131165950;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 2131165951;
    public static final int sesl_dialog_button_padding_vertical = 2131165952;
    public static final int sesl_dialog_button_shape_corner = 2131165953;
    public static final int sesl_dialog_button_shape_inset_horizontal = 2131165954;
    public static final int sesl_dialog_button_shape_inset_vertical = 2131165955;
    public static final int sesl_dialog_button_shape_padding_horizontal = 2131165956;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 2131165957;
    public static final int sesl_dialog_button_show_background_inset_vertical = 2131165958;
    public static final int sesl_dialog_button_text_size = 2131165959;
    public static final int sesl_dialog_button_text_size_with_three_button = 2131165960;
    /**
     * These four fixed_ fields (2131165961 to 2131165964) are IDs distinct from the
     * abc_dialog_fixed_ fields near the top (2131165187 to 2131165190). The suffixes match, but
     * the entries differ by 774.
     */
    public static final int sesl_dialog_fixed_height_major = 2131165961;
    public static final int sesl_dialog_fixed_height_minor = 2131165962;
    public static final int sesl_dialog_fixed_width_major = 2131165963;
    public static final int sesl_dialog_fixed_width_minor = 2131165964;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 2131165965;
    public static final int sesl_dialog_list_padding_top_no_title = 2131165966;
    public static final int sesl_dialog_min_width_major = 2131165967;
    public static final int sesl_dialog_min_width_minor = 2131165968;
    public static final int sesl_dialog_padding = 2131165969;
    public static final int sesl_dialog_padding_horizontal = 2131165970;
    public static final int sesl_dialog_padding_top = 2131165971;
    public static final int sesl_dialog_padding_vertical = 2131165972;
    public static final int sesl_dialog_title_padding_bottom = 2131165973;
    public static final int sesl_dialog_title_padding_top = 2131165974;
    public static final int sesl_dialog_title_text_size = 2131165975;
    public static final int sesl_dialog_window_elevation = 2131165976;
    public static final int sesl_disabled_color_alpha = 2131165977;
    public static final int sesl_dropdown_list_item_min_width = 2131165978;
    public static final int sesl_edit_text_size = 2131165979;
    public static final int sesl_edit_textfield_cursor_inset = 2131165980;
    public static final int sesl_edit_textfield_cursor_width = 2131165981;
    /**
     * 2131165982 is not declared here; the sequence resumes at 2131165983 and runs without a gap
     * to 2131166003.
     */
    public static final int sesl_fast_scroll_additional_touch_area = 2131165983;
    /**
     * Together with the field above, the sesl_fast_scroll and sesl_fast_scroller values are
     * entries 799 to 804 (2131165983 to 2131165988). They are separate from the fastscroll_ IDs
     * near the top of the class (entries 225 to 227).
     */
    public static final int sesl_fast_scroll_preview_margin_end = 2131165984;
    public static final int sesl_fast_scroll_thumb_margin_end = 2131165985;
    public static final int sesl_fast_scroller_additional_bottom_padding = 2131165986;
    public static final int sesl_fast_scroller_touch_target_min_size = 2131165987;
    public static final int sesl_fast_scroller_track_padding = 2131165988;
    /**
     * The three sesl_go_to_top_ IDs are entries 805 to 807, directly after the fast scroller
     * values end at entry 804.
     */
    public static final int sesl_go_to_top_elevation = 2131165989;
    public static final int sesl_go_to_top_scrollable_view_gap = 2131165990;
    public static final int sesl_go_to_top_scrollable_view_size = 2131165991;
    public static final int sesl_hover_popup_corner_radius = 2131165992;
    public static final int sesl_hover_popup_elevation = 2131165993;
    public static final int sesl_hover_popup_padding_bottom = 2131165994;
    public static final int sesl_hover_popup_padding_left = 2131165995;
    public static final int sesl_hover_popup_padding_right = 2131165996;
    public static final int sesl_hover_popup_padding_top = 2131165997;
    public static final int sesl_hover_popup_text_size = 2131165998;
    public static final int sesl_hover_tooltip_popup_area_margin = 2131165999;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 2131166000;
    public static final int sesl_hover_tooltip_popup_left_margin = 2131166001;
    public static final int sesl_hover_tooltip_popup_right_margin = 2131166002;
    public static final int sesl_hover_tooltip_popup_top_margin = 2131166003;
    /**
     * 2131166004 is skipped. The run continues to 2131166013, and 2131166014 is the value assigned
     * to sesl_list_dropdown_item_start_padding in the static block.
     */
    public static final int sesl_index_tip_height = 2131166005;
    public static final int sesl_index_tip_margin_top = 2131166006;
    public static final int sesl_index_tip_max_width = 2131166007;
    public static final int sesl_index_tip_min_width = 2131166008;
    public static final int sesl_index_tip_padding = 2131166009;
    public static final int sesl_index_tip_radius = 2131166010;
    public static final int sesl_index_tip_text_size = 2131166011;
    public static final int sesl_list_divider_height = 2131166012;
    public static final int sesl_list_divider_inset = 2131166013;
    /**
     * This is 2131166015, entry 831. From here the values climb by one per field, thirty in a row,
     * to sesl_more_show_button_background_inset_right at 2131166044 (entry 860).
     */
    public static final int sesl_list_image_end_padding = 2131166015;
    public static final int sesl_list_item_padding_horizontal = 2131166016;
    public static final int sesl_list_preferred_item_height = 2131166017;
    public static final int sesl_list_preferred_item_height_small = 2131166018;
    public static final int sesl_list_primary_text_size = 2131166019;
    public static final int sesl_list_secondary_text_size = 2131166020;
    public static final int sesl_list_subheader_min_height = 2131166021;
    public static final int sesl_list_subheader_padding_bottom = 2131166022;
    public static final int sesl_list_subheader_padding_top = 2131166023;
    public static final int sesl_list_subheader_text_size = 2131166024;
    public static final int sesl_list_widget_start_padding = 2131166025;
    /**
     * The sesl_menu_item_badge_ IDs (2131166026 to 2131166029) are not adjacent to the sesl_badge_
     * IDs (2131165879, 2131165880) declared near the top of the class.
     */
    public static final int sesl_menu_item_badge_end_margin = 2131166026;
    public static final int sesl_menu_item_badge_size = 2131166027;
    public static final int sesl_menu_item_badge_text_size = 2131166028;
    public static final int sesl_menu_item_badge_top_margin = 2131166029;
    /**
     * The sesl_menu_popup_ fields take thirteen consecutive entries, 846 to 858 (2131166030 to
     * 2131166042).
     */
    public static final int sesl_menu_popup_bottom_margin = 2131166030;
    public static final int sesl_menu_popup_bottom_padding = 2131166031;
    public static final int sesl_menu_popup_corner_radius = 2131166032;
    public static final int sesl_menu_popup_elevation = 2131166033;
    public static final int sesl_menu_popup_max_height = 2131166034;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 2131166035;
    public static final int sesl_menu_popup_offset_horizontal = 2131166036;
    public static final int sesl_menu_popup_offset_vertical = 2131166037;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 2131166038;
    public static final int sesl_menu_popup_scale_anim_pivot_y = 2131166039;
    public static final int sesl_menu_popup_stroke_width = 2131166040;
    public static final int sesl_menu_popup_top_margin = 2131166041;
    public static final int sesl_menu_popup_top_padding = 2131166042;
    public static final int sesl_more_show_button_background_inset_left = 2131166043;
    public static final int sesl_more_show_button_background_inset_right = 2131166044;
    /**
     * The numbering jumps from 2131166044 to 2131166053, and again to 2131166073 on the next
     * field.
     */
    public static final int sesl_navigation_bar_height = 2131166053;
    /**
     * From 2131166073 (entry 889, 0x379), the overflow, panel, popup menu, preference and progress
     * bar fields go up by one per field through sesl_progress_circle_size at 2131166100, 28 fields
     * in all.
     */
    public static final int sesl_overflow_button_min_width = 2131166073;
    public static final int sesl_panel_menu_list_width = 2131166074;
    public static final int sesl_popup_menu_divider_bottom_margin = 2131166075;
    public static final int sesl_popup_menu_divider_end_margin = 2131166076;
    public static final int sesl_popup_menu_divider_start_margin = 2131166077;
    public static final int sesl_popup_menu_divider_top_margin = 2131166078;
    public static final int sesl_popup_menu_item_bottom_padding = 2131166079;
    public static final int sesl_popup_menu_item_end_padding = 2131166080;
    public static final int sesl_popup_menu_item_min_height = 2131166081;
    public static final int sesl_popup_menu_item_min_width = 2131166082;
    public static final int sesl_popup_menu_item_start_padding = 2131166083;
    public static final int sesl_popup_menu_item_text_size = 2131166084;
    public static final int sesl_popup_menu_item_top_padding = 2131166085;
    /**
     * The sesl_preference_ IDs (2131166086 to 2131166089) are separate from the preference_ IDs
     * near the top of the class (2131165806 to 2131165810).
     */
    public static final int sesl_preference_item_icon_size = 2131166086;
    public static final int sesl_preference_item_padding_vertical = 2131166087;
    public static final int sesl_preference_seekbar_value_width = 2131166088;
    public static final int sesl_preference_switch_padding_vertical = 2131166089;
    /**
     * The sesl_progress_bar_ fields run from 2131166090 to 2131166099, ten consecutive entries
     * (906 to 915).
     */
    public static final int sesl_progress_bar_height = 2131166090;
    public static final int sesl_progress_bar_indeterminate_large = 2131166091;
    public static final int sesl_progress_bar_indeterminate_medium = 2131166092;
    public static final int sesl_progress_bar_indeterminate_small = 2131166093;
    public static final int sesl_progress_bar_indeterminate_xsmall = 2131166094;
    public static final int sesl_progress_bar_min_height = 2131166095;
    public static final int sesl_progress_bar_size_large = 2131166096;
    public static final int sesl_progress_bar_size_small = 2131166097;
    public static final int sesl_progress_bar_size_small_title = 2131166098;
    public static final int sesl_progress_bar_size_xlarge = 2131166099;
    public static final int sesl_progress_circle_size = 2131166100;
    /**
     * Only some of the numbers between 2131166100 and 2131166109 are declared here (101, 103, 104
     * and 107 are absent), so the widths and sizes are not at fixed offsets from each other.
     */
    public static final int sesl_progress_circle_size_large_width = 2131166102;
    public static final int sesl_progress_circle_size_small_title_width = 2131166105;
    public static final int sesl_progress_circle_size_small_width = 2131166106;
    public static final int sesl_progress_circle_size_xlarge_width = 2131166108;
    /**
     * From this field at 2131166109 the values rise by one per field for 51 fields without a
     * break. The run ends at sesl_switchbar_progress_margin_right, 2131166159 (entry 975, 0x3CF).
     */
    public static final int sesl_progress_circle_thickness = 2131166109;
    public static final int sesl_progress_dialog_circle_message_text_size = 2131166110;
    public static final int sesl_progress_dialog_circle_message_width = 2131166111;
    public static final int sesl_progress_dialog_circle_size = 2131166112;
    public static final int sesl_progress_dialog_padding_horizontal = 2131166113;
    public static final int sesl_progress_dialog_padding_vertical = 2131166114;
    public static final int sesl_progress_dialog_text_size = 2131166115;
    public static final int sesl_quick_controller_size = 2131166116;
    public static final int sesl_search_dropdown_item_icon_width = 2131166117;
    public static final int sesl_search_margin_end = 2131166118;
    public static final int sesl_search_margin_start = 2131166119;
    public static final int sesl_search_plate_height = 2131166120;
    public static final int sesl_search_plate_margin = 2131166121;
    public static final int sesl_search_plate_radius_size = 2131166122;
    public static final int sesl_search_result_subtitle_text_size = 2131166123;
    public static final int sesl_search_result_title_text_size = 2131166124;
    public static final int sesl_search_view_icon_height = 2131166125;
    public static final int sesl_search_view_icon_width = 2131166126;
    public static final int sesl_search_view_preferred_height = 2131166127;
    public static final int sesl_search_view_preferred_width = 2131166128;
    public static final int sesl_search_view_search_text_size = 2131166129;
    public static final int sesl_search_view_text_min_width = 2131166130;
    /**
     * sesl_seekbar_padding_horizontal (2131166131) is a different ID from both
     * preference_seekbar_padding_horizontal (2131165808) and sesl_preference_seekbar_value_width
     * (2131166088).
     */
    public static final int sesl_seekbar_padding_horizontal = 2131166131;
    public static final int sesl_seekbar_ripple_radius = 2131166132;
    public static final int sesl_seekbar_thumb_radius = 2131166133;
    public static final int sesl_seekbar_track_height = 2131166134;
    public static final int sesl_seekbar_track_height_expand = 2131166135;
    public static final int sesl_select_dialog_item_padding_horizontal = 2131166136;
    public static final int sesl_select_dialog_item_padding_vertical = 2131166137;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 2131166138;
    public static final int sesl_select_dialog_list_item_text_size = 2131166139;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 2131166140;
    public static final int sesl_select_dialog_padding_bottom = 2131166141;
    public static final int sesl_select_dialog_padding_end = 2131166142;
    public static final int sesl_select_dialog_padding_start = 2131166143;
    public static final int sesl_select_dialog_padding_top = 2131166144;
    public static final int sesl_show_button_background_radius = 2131166145;
    public static final int sesl_show_button_background_stroke_width = 2131166146;
    public static final int sesl_spinner_item_bottom_padding = 2131166147;
    public static final int sesl_spinner_item_end_padding = 2131166148;
    public static final int sesl_spinner_item_start_padding = 2131166149;
    public static final int sesl_spinner_item_text_size = 2131166150;
    public static final int sesl_spinner_item_top_padding = 2131166151;
    public static final int sesl_spot_shadow_alpha_dark = 2131166152;
    public static final int sesl_spot_shadow_alpha_light = 2131166153;
    public static final int sesl_switch_divider_height = 2131166154;
    public static final int sesl_switch_width = 2131166155;
    public static final int sesl_switchbar_height = 2131166156;
    public static final int sesl_switchbar_margin_end = 2131166157;
    public static final int sesl_switchbar_margin_start = 2131166158;
    public static final int sesl_switchbar_progress_margin_right = 2131166159;
    /**
     * The numbering jumps from 2131166159 to 2131166179; the text_size fields from here on are
     * consecutive up to the last field.
     */
    public static final int sesl_text_size_body_1 = 2131166179;
    /**
     * Entries 996 to 999 (0x3E4 to 0x3E7) go to sesl_text_size_display_1 through _4. The first
     * text_size field, sesl_text_size_body_1 above, is entry 995.
     */
    public static final int sesl_text_size_display_1 = 2131166180;
    public static final int sesl_text_size_display_2 = 2131166181;
    public static final int sesl_text_size_display_3 = 2131166182;
    public static final int sesl_text_size_display_4 = 2131166183;
    public static final int sesl_text_size_headline = 2131166184;
    public static final int sesl_text_size_large = 2131166185;
    public static final int sesl_text_size_medium = 2131166186;
    public static final int sesl_text_size_menu = 2131166187;
    public static final int sesl_text_size_small = 2131166188;
    public static final int sesl_text_size_subhead = 2131166189;
    public static final int sesl_text_size_title = 2131166190;
    /**
     * sesl_toast_ takes entries 1007 to 1011 (2131166191 to 2131166195), and sesl_toolbar_ follows
     * directly at entries 1012 to 1017 (2131166196 to 2131166201).
     */
    public static final int sesl_toast_padding_bottom = 2131166191;
    public static final int sesl_toast_padding_end = 2131166192;
    public static final int sesl_toast_padding_start = 2131166193;
    public static final int sesl_toast_padding_top = 2131166194;
    public static final int sesl_toast_text_size = 2131166195;
    public static final int sesl_toolbar_content_inset = 2131166196;
    public static final int sesl_toolbar_menu_text_size = 2131166197;
    public static final int sesl_toolbar_subtitle_margin_top = 2131166198;
    public static final int sesl_toolbar_subtitle_text_size = 2131166199;
    public static final int sesl_toolbar_title_text_size = 2131166200;
    public static final int sesl_toolbar_title_text_size_with_subtitle = 2131166201;
    /**
     * The sesl_tooltip_ fields, 2131166202 to 2131166208 counting the last field below, hold the
     * top seven entries of the class, 1018 to 1024.
     */
    public static final int sesl_tooltip_horizontal_padding = 2131166202;
    public static final int sesl_tooltip_margin = 2131166203;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 2131166204;
    public static final int sesl_tooltip_precise_anchor_threshold = 2131166205;
    public static final int sesl_tooltip_vertical_padding = 2131166206;
    public static final int sesl_tooltip_y_offset_non_touch = 2131166207;
    /**
     * Last and highest ID in the class: 2131166208 is 0x7F070400, entry 1024. All values are
     * positive and well below Integer.MAX_VALUE (2147483647), so they fit an int with no sign
     * issue.
     */
    public static final int sesl_tooltip_y_offset_touch = 2131166208;

    static {
        // Runs once, when the class is first initialized, before any code can read the field.
        // 2131166014 sits between sesl_list_divider_inset (2131166013) and
        // sesl_list_image_end_padding (2131166015), so the value stays unique across the class.
        sesl_list_dropdown_item_start_padding = 2131166014;
    }
}
