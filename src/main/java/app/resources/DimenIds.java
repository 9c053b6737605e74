/*
 * Holds a flat table of named int identifiers that other code reads by field name, not by number.
 * Every field is public static final and set from an int literal, so each is a compile-time
 * constant that javac copies into the classes that use it; changing a number here reaches those
 * classes only after they are recompiled too. The values rise strictly in declaration order but in
 * several separate runs with gaps between them, so no value can be found from a neighbour by a
 * fixed step. There are no methods and no mutable state, so no call order matters.
 */
package app.resources;

/**
 * Only static members are declared, so code uses this class as a namespace, reading DimenIds.name
 * and never needing an instance. Because each field is a constant variable, reading one does not
 * by itself cause this class to be initialized, and any field can be a case label in a switch over
 * an int. The values here rise strictly from field to field, so no two fields share a number, and
 * a switch naming any of them cannot hit a duplicate case label. Renaming or removing a field
 * breaks compilation of every class that names it.
 */
public final class DimenIds {

    /**
     * The first sixteen fields, down to abc_text_size_caption_material, take the consecutive
     * values 2131165184 through 2131165199. For example, abc_star_big is 2131165193, exactly one
     * more than abc_dialog_title_divider_material at 2131165192. Within this run, a field's value
     * is 2131165184 plus the number of fields declared before it in the run.
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165184;
    public static final int abc_config_prefDialogWidth = 2131165185;
    public static final int abc_dialog_corner_radius_material = 2131165186;
    public static final int abc_dialog_fixed_height_major = 2131165187;
    public static final int abc_dialog_fixed_height_minor = 2131165188;
    public static final int abc_dialog_fixed_width_major = 2131165189;
    public static final int abc_dialog_fixed_width_minor = 2131165190;
    public static final int abc_dialog_padding_top_material = 2131165191;
    public static final int abc_dialog_title_divider_material = 2131165192;
    /**
     * The three star fields hold adjacent values, 2131165193, 2131165194 and 2131165195. Their
     * order here is the order of their values, and nothing else in this class links them.
     */
    public static final int abc_star_big = 2131165193;
    public static final int abc_star_medium = 2131165194;
    public static final int abc_star_small = 2131165195;
    public static final int abc_text_size_body_1_material = 2131165196;
    public static final int abc_text_size_body_2_material = 2131165197;
    public static final int abc_text_size_button_material = 2131165198;
    public static final int abc_text_size_caption_material = 2131165199;
    /**
     * A jump follows. compat_button_inset_horizontal_material is 2131165330, which is 131 above
     * the previous field's 2131165199. The seven compat_ fields then run consecutively up to
     * 2131165336, so code that steps through values by adding one would leave the declared set at
     * the gap before this line.
     */
    public static final int compat_button_inset_horizontal_material = 2131165330;
    public static final int compat_button_inset_vertical_material = 2131165331;
    public static final int compat_button_padding_horizontal_material = 2131165332;
    public static final int compat_button_padding_vertical_material = 2131165333;
    public static final int compat_control_corner_material = 2131165334;
    public static final int compat_notification_large_icon_max_height = 2131165335;
    public static final int compat_notification_large_icon_max_width = 2131165336;
    /**
     * def_drawer_elevation stands alone at 2131165360. That is 24 above
     * compat_notification_large_icon_max_width at 2131165336, and the next field starts far
     * higher, so this value belongs to no consecutive run.
     */
    public static final int def_drawer_elevation = 2131165360;
    /**
     * The fifteen notification_ fields fill the unbroken range 2131165701 through 2131165715. For
     * example, notification_large_icon_height, the fifth field, is 2131165705, and each later
     * field in the block adds one.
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
     * The sesl_ block starts here at 2131165848 and lasts to the end of the class, split into
     * several runs. The first run covers 2131165848 to 2131165870 in twenty-three consecutive
     * fields, ending with sesl_appbar_bottom_padding.
     */
    public static final int sesl_action_bar_background_divider_height = 2131165848;
    public static final int sesl_action_bar_content_inset = 2131165849;
    public static final int sesl_action_bar_content_inset_with_nav = 2131165850;
    public static final int sesl_action_bar_default_height = 2131165851;
    public static final int sesl_action_bar_elevation = 2131165852;
    public static final int sesl_action_bar_height_with_padding = 2131165853;
    public static final int sesl_action_bar_last_padding = 2131165854;
    public static final int sesl_action_bar_overflow_padding_end = 2131165855;
    public static final int sesl_action_bar_overflow_padding_start = 2131165856;
    public static final int sesl_action_bar_overflow_side_padding = 2131165857;
    public static final int sesl_action_bar_top_padding = 2131165858;
    public static final int sesl_action_button_icon_size = 2131165859;
    public static final int sesl_action_button_min_width = 2131165860;
    public static final int sesl_action_button_padding_horizontal = 2131165861;
    public static final int sesl_action_button_side_padding = 2131165862;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131165863;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 2131165864;
    public static final int sesl_action_item_show_button_background_inset_vertical = 2131165865;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 2131165866;
    public static final int sesl_alert_dialog_button_bar_height = 2131165867;
    /**
     * The two alpha fields sit inside the same run as the size-like names and are plain ints like
     * every other field. This class draws no distinction between them and the rest.
     */
    public static final int sesl_ambient_shadow_alpha_dark = 2131165868;
    public static final int sesl_ambient_shadow_alpha_light = 2131165869;
    public static final int sesl_appbar_bottom_padding = 2131165870;
    /**
     * sesl_background_dim restarts at 2131165878, eight above sesl_appbar_bottom_padding. The
     * three fields through sesl_badge_default_width take 2131165878, 2131165879 and 2131165880 in
     * turn.
     */
    public static final int sesl_background_dim = 2131165878;
    public static final int sesl_badge_additional_width = 2131165879;
    public static final int sesl_badge_default_width = 2131165880;
    /**
     * sesl_button_corner_radius at 2131165908 opens a run of eight consecutive values. The run
     * ends with sesl_config_prefDialogWidth at 2131165915.
     */
    public static final int sesl_button_corner_radius = 2131165908;
    public static final int sesl_button_inset_horizontal = 2131165909;
    public static final int sesl_button_inset_vertical = 2131165910;
    public static final int sesl_button_padding_horizontal = 2131165911;
    public static final int sesl_button_padding_vertical = 2131165912;
    public static final int sesl_button_text_size = 2131165913;
    public static final int sesl_checked_text_padding = 2131165914;
    public static final int sesl_config_prefDialogWidth = 2131165915;
    /**
     * The value 2131165916 is skipped, so sesl_context_menu_title_bottom_padding is 2131165917
     * rather than one above the previous field. From here, nine fields through
     * sesl_description_text_size take 2131165917 to 2131165925.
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
     * The dialog fields begin at 2131165934, nine above sesl_description_text_size. They stay
     * consecutive through sesl_edit_textfield_cursor_width at 2131165981, a run of forty-eight
     * values; for example, sesl_dialog_body_text_size, twelve fields in, is 2131165945.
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
     * Each major and minor pair here holds adjacent values. For example,
     * sesl_dialog_fixed_height_major is 2131165961 and sesl_dialog_fixed_height_minor is
     * 2131165962. Nothing in this class connects the pair beyond their names and neighbouring
     * numbers.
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
     * sesl_go_to_top_elevation at 2131165989 starts a run of fifteen fields that ends at
     * 2131166003. The run crosses from 2131165999 to 2131166000 between the first two hover
     * tooltip margin fields without a gap.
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
     * The list fields restart at 2131166012 after a gap of nine. The run continues without a break
     * through the menu fields to sesl_more_show_button_background_inset_right at 2131166044,
     * thirty-three values in all.
     */
    public static final int sesl_list_divider_height = 2131166012;
    public static final int sesl_list_divider_inset = 2131166013;
    public static final int sesl_list_dropdown_item_start_padding = 2131166014;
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
    public static final int sesl_menu_item_badge_end_margin = 2131166026;
    public static final int sesl_menu_item_badge_size = 2131166027;
    public static final int sesl_menu_item_badge_text_size = 2131166028;
    public static final int sesl_menu_item_badge_top_margin = 2131166029;
    /**
     * sesl_menu_popup_bottom_margin is 2131166030, eighteen fields and eighteen values after
     * sesl_list_divider_height. Any field in this run can be checked against its position the same
     * way.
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
     * sesl_navigation_bar_height at 2131166053 is isolated. It is nine above the field before it
     * and twenty below sesl_overflow_button_min_width.
     */
    public static final int sesl_navigation_bar_height = 2131166053;
    /**
     * The thirteen fields from here to sesl_popup_menu_item_top_padding are consecutive, from
     * 2131166073 through 2131166085.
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
     * One value, 2131166086, is skipped before sesl_preference_item_padding_vertical at
     * 2131166087. The seventy-three fields from here through sesl_switchbar_progress_margin_right
     * at 2131166159 are consecutive; for example, sesl_progress_bar_height, three fields later, is
     * 2131166090.
     */
    public static final int sesl_preference_item_padding_vertical = 2131166087;
    public static final int sesl_preference_seekbar_value_width = 2131166088;
    public static final int sesl_preference_switch_padding_vertical = 2131166089;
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
    public static final int sesl_progress_circle_size_large_padding = 2131166101;
    public static final int sesl_progress_circle_size_large_width = 2131166102;
    public static final int sesl_progress_circle_size_small_padding = 2131166103;
    public static final int sesl_progress_circle_size_small_title_padding = 2131166104;
    public static final int sesl_progress_circle_size_small_title_width = 2131166105;
    public static final int sesl_progress_circle_size_small_width = 2131166106;
    public static final int sesl_progress_circle_size_xlarge_padding = 2131166107;
    public static final int sesl_progress_circle_size_xlarge_width = 2131166108;
    public static final int sesl_progress_circle_thickness = 2131166109;
    public static final int sesl_progress_dialog_circle_message_text_size = 2131166110;
    public static final int sesl_progress_dialog_circle_message_width = 2131166111;
    public static final int sesl_progress_dialog_circle_size = 2131166112;
    public static final int sesl_progress_dialog_padding_horizontal = 2131166113;
    public static final int sesl_progress_dialog_padding_vertical = 2131166114;
    public static final int sesl_progress_dialog_text_size = 2131166115;
    /**
     * sesl_quick_controller_size is 2131166116, twenty-nine fields and twenty-nine values after
     * sesl_preference_item_padding_vertical. This confirms the run has no gap up to this point.
     */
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
    /**
     * sesl_show_button_background_radius at 2131166145 is still in the same run, fifty-eight above
     * 2131166087, matching the fifty-eight fields declared between them.
     */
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
     * A gap of twenty separates sesl_switchbar_progress_margin_right at 2131166159 from
     * sesl_text_size_body_1 at 2131166179. That field starts the final run of thirty consecutive
     * values, ending at 2131166208.
     */
    public static final int sesl_text_size_body_1 = 2131166179;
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
    public static final int sesl_toast_padding_bottom = 2131166191;
    public static final int sesl_toast_padding_end = 2131166192;
    public static final int sesl_toast_padding_start = 2131166193;
    public static final int sesl_toast_padding_top = 2131166194;
    public static final int sesl_toast_text_size = 2131166195;
    /**
     * sesl_toolbar_content_inset is 2131166196, seventeen fields and seventeen values after
     * sesl_text_size_body_1.
     */
    public static final int sesl_toolbar_content_inset = 2131166196;
    public static final int sesl_toolbar_menu_text_size = 2131166197;
    public static final int sesl_toolbar_subtitle_margin_top = 2131166198;
    public static final int sesl_toolbar_subtitle_text_size = 2131166199;
    public static final int sesl_toolbar_title_text_size = 2131166200;
    public static final int sesl_toolbar_title_text_size_with_subtitle = 2131166201;
    public static final int sesl_tooltip_horizontal_padding = 2131166202;
    public static final int sesl_tooltip_margin = 2131166203;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 2131166204;
    public static final int sesl_tooltip_precise_anchor_threshold = 2131166205;
    public static final int sesl_tooltip_vertical_padding = 2131166206;
    public static final int sesl_tooltip_y_offset_non_touch = 2131166207;
    /**
     * This last field holds the largest value in the class, 2131166208. That is below
     * Integer.MAX_VALUE of 2147483647, so every constant here is a positive int that fits without
     * overflow.
     */
    public static final int sesl_tooltip_y_offset_touch = 2131166208;

}
