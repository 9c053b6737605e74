/*
 * Holds a flat table of int identifiers, one public static final field per name, with no methods
 * and no behavior of its own. Most fields are initialized where they are declared, which makes
 * them compile-time constants that javac copies as literals into every class reading them. Nine
 * are blank finals that get their values only in the static initializer at the end, so other
 * classes read them as ordinary fields at run time. Every value shares the leading hex digits
 * 0x7f07, no two are equal, and both the names and the values ascend in declaration order.
 */
package ui.dimens;

/**
 * Being final, the class cannot be subclassed to add or shadow ids. It declares no constructor, so
 * the compiler supplies a public no-argument one. An instance would carry no state because every
 * field is static.
 */
public final class DimenIds {
	/**
	 * This first run climbs by one from 0x7f070000 to 0x7f07000f. In decimal that is 2131165184 to
	 * 2131165199, which is how these ints appear when printed or logged. Editing any initialized
	 * value here needs every class that reads it to be recompiled, because those classes hold a
	 * copied literal rather than a reference to this field.
	 */
	public static final int abc_cascading_menus_min_smallest_width = 0x7f070000;
	public static final int abc_config_prefDialogWidth = 0x7f070001;
	public static final int abc_dialog_corner_radius_material = 0x7f070002;
	public static final int abc_dialog_fixed_height_major = 0x7f070003;
	public static final int abc_dialog_fixed_height_minor = 0x7f070004;
	public static final int abc_dialog_fixed_width_major = 0x7f070005;
	public static final int abc_dialog_fixed_width_minor = 0x7f070006;
	public static final int abc_dialog_padding_top_material = 0x7f070007;
	public static final int abc_dialog_title_divider_material = 0x7f070008;
	/**
	 * The three star entries take the consecutive values 0x7f070009, 0x7f07000a and 0x7f07000b.
	 * Since they are constants, a switch on an int can use them directly as case labels.
	 */
	public static final int abc_star_big = 0x7f070009;
	public static final int abc_star_medium = 0x7f07000a;
	public static final int abc_star_small = 0x7f07000b;
	public static final int abc_text_size_body_1_material = 0x7f07000c;
	public static final int abc_text_size_body_2_material = 0x7f07000d;
	public static final int abc_text_size_button_material = 0x7f07000e;
	public static final int abc_text_size_caption_material = 0x7f07000f;
	/**
	 * Values jump from 0x7f07000f to 0x7f070092, a step of 0x83. The listing is sorted but not
	 * dense, so an id can never be worked out by counting from a neighboring field. A new entry
	 * needs a value used by no other field in the class. Java accepts two fields with the same int
	 * without complaint, so a clash would surface only where the values are compared.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f070092;
	public static final int compat_button_inset_vertical_material = 0x7f070093;
	public static final int compat_button_padding_horizontal_material = 0x7f070094;
	public static final int compat_button_padding_vertical_material = 0x7f070095;
	public static final int compat_control_corner_material = 0x7f070096;
	public static final int compat_notification_large_icon_max_height = 0x7f070097;
	public static final int compat_notification_large_icon_max_width = 0x7f070098;
	/**
	 * A single entry at 0x7f0700b0. It stays below the static-initialized fastscroll values that
	 * follow, which start at 0x7f0700e1, so the numeric order still matches the declaration order.
	 */
	public static final int def_drawer_elevation = 0x7f0700b0;
	/**
	 * This is the first of the nine blank finals. It is declared with no initializer, so it is not
	 * a constant variable and reads as 0 until the static block below runs. It therefore cannot
	 * serve as a switch case label or an annotation element value. Callers compile to a field read
	 * rather than an inlined literal.
	 */
	public static final int fastscroll_default_thickness;
	public static final int fastscroll_margin;
	public static final int fastscroll_minimum_range;
	/**
	 * Like the fastscroll fields above, these three are set only in the static block. Reading one
	 * from another class triggers initialization of this class on first use. Reading an inlined
	 * constant does not trigger it.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame;
	public static final int item_touch_helper_swipe_escape_max_velocity;
	public static final int item_touch_helper_swipe_escape_velocity;
	/**
	 * Fifteen consecutive values, 0x7f070205 through 0x7f070213, one per field in this group. They
	 * sit well above the item_touch_helper values, which end at 0x7f070107, so the ordering holds
	 * across prefixes.
	 */
	public static final int notification_action_icon_size = 0x7f070205;
	public static final int notification_action_text_size = 0x7f070206;
	public static final int notification_big_circle_margin = 0x7f070207;
	public static final int notification_content_margin_start = 0x7f070208;
	public static final int notification_large_icon_height = 0x7f070209;
	public static final int notification_large_icon_width = 0x7f07020a;
	public static final int notification_main_column_padding_top = 0x7f07020b;
	public static final int notification_media_narrow_margin = 0x7f07020c;
	public static final int notification_right_icon_size = 0x7f07020d;
	public static final int notification_right_side_padding_top = 0x7f07020e;
	public static final int notification_small_icon_background_padding = 0x7f07020f;
	public static final int notification_small_icon_size_as_large = 0x7f070210;
	public static final int notification_subtext_size = 0x7f070211;
	public static final int notification_top_pad = 0x7f070212;
	public static final int notification_top_pad_large_text = 0x7f070213;
	/**
	 * The sesl_ entries begin at 0x7f070298 and fill the rest of the class. Within them the names
	 * run alphabetically and the values ascend together. Keeping both orders in step lets a
	 * misplaced or repeated value be spotted by comparing neighbors.
	 */
	public static final int sesl_action_bar_background_divider_height = 0x7f070298;
	public static final int sesl_action_bar_content_inset = 0x7f070299;
	public static final int sesl_action_bar_content_inset_with_nav = 0x7f07029a;
	public static final int sesl_action_bar_default_height = 0x7f07029b;
	public static final int sesl_action_bar_elevation = 0x7f07029c;
	public static final int sesl_action_bar_height_with_padding = 0x7f07029d;
	public static final int sesl_action_bar_last_padding = 0x7f07029e;
	public static final int sesl_action_bar_overflow_padding_end = 0x7f07029f;
	public static final int sesl_action_bar_overflow_padding_start = 0x7f0702a0;
	public static final int sesl_action_bar_overflow_side_padding = 0x7f0702a1;
	public static final int sesl_action_bar_top_padding = 0x7f0702a2;
	public static final int sesl_action_button_icon_size = 0x7f0702a3;
	public static final int sesl_action_button_min_width = 0x7f0702a4;
	public static final int sesl_action_button_padding_horizontal = 0x7f0702a5;
	public static final int sesl_action_button_side_padding = 0x7f0702a6;
	public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7f0702a7;
	public static final int sesl_action_item_show_button_background_inset_horizontal = 0x7f0702a8;
	public static final int sesl_action_item_show_button_background_inset_vertical = 0x7f0702a9;
	public static final int sesl_action_item_show_button_background_padding_horizontal = 0x7f0702aa;
	public static final int sesl_alert_dialog_button_bar_height = 0x7f0702ab;
	/**
	 * Each field here stores only an int, whatever its name suggests. The class records no kind,
	 * unit or default for the value it names.
	 */
	public static final int sesl_ambient_shadow_alpha_dark = 0x7f0702ac;
	public static final int sesl_ambient_shadow_alpha_light = 0x7f0702ad;
	public static final int sesl_appbar_bottom_padding = 0x7f0702ae;
	/**
	 * The values skip from 0x7f0702ae to 0x7f0702b6, so 0x7f0702af through 0x7f0702b5 belong to no
	 * field in this class.
	 */
	public static final int sesl_background_dim = 0x7f0702b6;
	public static final int sesl_badge_additional_width = 0x7f0702b7;
	public static final int sesl_badge_default_width = 0x7f0702b8;
	/**
	 * Another jump, from 0x7f0702b8 to 0x7f0702d4, between sesl_badge_default_width and this
	 * field.
	 */
	public static final int sesl_button_corner_radius = 0x7f0702d4;
	public static final int sesl_button_inset_horizontal = 0x7f0702d5;
	public static final int sesl_button_inset_vertical = 0x7f0702d6;
	public static final int sesl_button_padding_horizontal = 0x7f0702d7;
	public static final int sesl_button_padding_vertical = 0x7f0702d8;
	public static final int sesl_button_text_size = 0x7f0702d9;
	public static final int sesl_checked_text_padding = 0x7f0702da;
	public static final int sesl_config_prefDialogWidth = 0x7f0702db;
	/**
	 * Even inside a single prefix the values can skip. Here 0x7f0702dc is passed over between
	 * sesl_config_prefDialogWidth at 0x7f0702db and this field at 0x7f0702dd.
	 */
	public static final int sesl_context_menu_title_bottom_padding = 0x7f0702dd;
	public static final int sesl_context_menu_title_end_padding = 0x7f0702de;
	public static final int sesl_context_menu_title_start_padding = 0x7f0702df;
	public static final int sesl_context_menu_title_text_size = 0x7f0702e0;
	public static final int sesl_context_menu_title_top_padding = 0x7f0702e1;
	public static final int sesl_control_corner = 0x7f0702e2;
	public static final int sesl_control_inset = 0x7f0702e3;
	public static final int sesl_control_padding = 0x7f0702e4;
	public static final int sesl_description_text_size = 0x7f0702e5;
	/**
	 * The dialog group is one unbroken run of 43 values, from 0x7f0702ee to 0x7f070318, matching
	 * its 43 fields.
	 */
	public static final int sesl_dialog_background_inset_horizontal = 0x7f0702ee;
	public static final int sesl_dialog_background_inset_vertical = 0x7f0702ef;
	public static final int sesl_dialog_body_text_line_spacing_extra = 0x7f0702f0;
	public static final int sesl_dialog_body_text_margin_end = 0x7f0702f1;
	public static final int sesl_dialog_body_text_margin_start = 0x7f0702f2;
	public static final int sesl_dialog_body_text_padding_bottom = 0x7f0702f3;
	public static final int sesl_dialog_body_text_padding_top = 0x7f0702f4;
	public static final int sesl_dialog_body_text_scroll_margin_bottom = 0x7f0702f5;
	public static final int sesl_dialog_body_text_scroll_margin_top = 0x7f0702f6;
	public static final int sesl_dialog_body_text_scroll_padding_end = 0x7f0702f7;
	public static final int sesl_dialog_body_text_scroll_padding_start = 0x7f0702f8;
	public static final int sesl_dialog_body_text_size = 0x7f0702f9;
	public static final int sesl_dialog_button_bar_padding_bottom = 0x7f0702fa;
	public static final int sesl_dialog_button_bar_padding_horizontal = 0x7f0702fb;
	public static final int sesl_dialog_button_min_height = 0x7f0702fc;
	public static final int sesl_dialog_button_min_width = 0x7f0702fd;
	public static final int sesl_dialog_button_padding_horizontal = 0x7f0702fe;
	public static final int sesl_dialog_button_padding_horizontal_with_three_button = 0x7f0702ff;
	/**
	 * The sequence carries from 0x7f0702ff to 0x7f070300 here and stays consecutive. In decimal
	 * that is 2131165951 followed by 2131165952. The change of hex digit does not mark a new
	 * group.
	 */
	public static final int sesl_dialog_button_padding_vertical = 0x7f070300;
	public static final int sesl_dialog_button_shape_corner = 0x7f070301;
	public static final int sesl_dialog_button_shape_inset_horizontal = 0x7f070302;
	public static final int sesl_dialog_button_shape_inset_vertical = 0x7f070303;
	public static final int sesl_dialog_button_shape_padding_horizontal = 0x7f070304;
	public static final int sesl_dialog_button_show_background_inset_horizontal = 0x7f070305;
	public static final int sesl_dialog_button_show_background_inset_vertical = 0x7f070306;
	public static final int sesl_dialog_button_text_size = 0x7f070307;
	public static final int sesl_dialog_button_text_size_with_three_button = 0x7f070308;
	public static final int sesl_dialog_fixed_height_major = 0x7f070309;
	public static final int sesl_dialog_fixed_height_minor = 0x7f07030a;
	public static final int sesl_dialog_fixed_width_major = 0x7f07030b;
	public static final int sesl_dialog_fixed_width_minor = 0x7f07030c;
	public static final int sesl_dialog_list_padding_bottom_no_buttons = 0x7f07030d;
	public static final int sesl_dialog_list_padding_top_no_title = 0x7f07030e;
	public static final int sesl_dialog_min_width_major = 0x7f07030f;
	public static final int sesl_dialog_min_width_minor = 0x7f070310;
	public static final int sesl_dialog_padding = 0x7f070311;
	public static final int sesl_dialog_padding_horizontal = 0x7f070312;
	public static final int sesl_dialog_padding_top = 0x7f070313;
	public static final int sesl_dialog_padding_vertical = 0x7f070314;
	public static final int sesl_dialog_title_padding_bottom = 0x7f070315;
	public static final int sesl_dialog_title_padding_top = 0x7f070316;
	public static final int sesl_dialog_title_text_size = 0x7f070317;
	public static final int sesl_dialog_window_elevation = 0x7f070318;
	/**
	 * The values 0x7f070319 through 0x7f07031d run straight on from the dialog group. The next
	 * field, sesl_fast_scroll_additional_touch_area, starts at 0x7f07031f, so 0x7f07031e is
	 * skipped.
	 */
	public static final int sesl_disabled_color_alpha = 0x7f070319;
	public static final int sesl_dropdown_list_item_min_width = 0x7f07031a;
	public static final int sesl_edit_text_size = 0x7f07031b;
	public static final int sesl_edit_textfield_cursor_inset = 0x7f07031c;
	public static final int sesl_edit_textfield_cursor_width = 0x7f07031d;
	public static final int sesl_fast_scroll_additional_touch_area = 0x7f07031f;
	public static final int sesl_fast_scroll_preview_margin_end = 0x7f070320;
	public static final int sesl_fast_scroll_thumb_margin_end = 0x7f070321;
	public static final int sesl_fast_scroller_additional_bottom_padding = 0x7f070322;
	public static final int sesl_fast_scroller_touch_target_min_size = 0x7f070323;
	public static final int sesl_fast_scroller_track_padding = 0x7f070324;
	/**
	 * These three blank finals sit among constants in declaration order. Their values, 0x7f070325
	 * to 0x7f070327, are assigned in the static block and fall between 0x7f070324 just above and
	 * 0x7f070328 just below. The table therefore stays sorted even though the assignments appear
	 * elsewhere.
	 */
	public static final int sesl_go_to_top_elevation;
	public static final int sesl_go_to_top_scrollable_view_gap;
	public static final int sesl_go_to_top_scrollable_view_size;
	/**
	 * The hover entries run from 0x7f070328 to 0x7f070333 without a break.
	 */
	public static final int sesl_hover_popup_corner_radius = 0x7f070328;
	public static final int sesl_hover_popup_elevation = 0x7f070329;
	public static final int sesl_hover_popup_padding_bottom = 0x7f07032a;
	public static final int sesl_hover_popup_padding_left = 0x7f07032b;
	public static final int sesl_hover_popup_padding_right = 0x7f07032c;
	public static final int sesl_hover_popup_padding_top = 0x7f07032d;
	public static final int sesl_hover_popup_text_size = 0x7f07032e;
	public static final int sesl_hover_tooltip_popup_area_margin = 0x7f07032f;
	public static final int sesl_hover_tooltip_popup_bottom_margin = 0x7f070330;
	public static final int sesl_hover_tooltip_popup_left_margin = 0x7f070331;
	public static final int sesl_hover_tooltip_popup_right_margin = 0x7f070332;
	public static final int sesl_hover_tooltip_popup_top_margin = 0x7f070333;
	/**
	 * The index_tip entries start at 0x7f070335, which passes over 0x7f070334.
	 */
	public static final int sesl_index_tip_height = 0x7f070335;
	public static final int sesl_index_tip_margin_top = 0x7f070336;
	public static final int sesl_index_tip_max_width = 0x7f070337;
	public static final int sesl_index_tip_min_width = 0x7f070338;
	public static final int sesl_index_tip_padding = 0x7f070339;
	public static final int sesl_index_tip_radius = 0x7f07033a;
	public static final int sesl_index_tip_text_size = 0x7f07033b;
	/**
	 * The list entries continue one step at a time from 0x7f07033c to 0x7f070349, straight into
	 * the menu group that follows.
	 */
	public static final int sesl_list_divider_height = 0x7f07033c;
	public static final int sesl_list_divider_inset = 0x7f07033d;
	public static final int sesl_list_dropdown_item_start_padding = 0x7f07033e;
	public static final int sesl_list_image_end_padding = 0x7f07033f;
	public static final int sesl_list_item_padding_horizontal = 0x7f070340;
	public static final int sesl_list_preferred_item_height = 0x7f070341;
	public static final int sesl_list_preferred_item_height_small = 0x7f070342;
	public static final int sesl_list_primary_text_size = 0x7f070343;
	public static final int sesl_list_secondary_text_size = 0x7f070344;
	public static final int sesl_list_subheader_min_height = 0x7f070345;
	public static final int sesl_list_subheader_padding_bottom = 0x7f070346;
	public static final int sesl_list_subheader_padding_top = 0x7f070347;
	public static final int sesl_list_subheader_text_size = 0x7f070348;
	public static final int sesl_list_widget_start_padding = 0x7f070349;
	/**
	 * The badge and popup values keep counting upward through 0x7f07035c with no gaps.
	 */
	public static final int sesl_menu_item_badge_end_margin = 0x7f07034a;
	public static final int sesl_menu_item_badge_size = 0x7f07034b;
	public static final int sesl_menu_item_badge_text_size = 0x7f07034c;
	public static final int sesl_menu_item_badge_top_margin = 0x7f07034d;
	public static final int sesl_menu_popup_bottom_margin = 0x7f07034e;
	public static final int sesl_menu_popup_bottom_padding = 0x7f07034f;
	public static final int sesl_menu_popup_corner_radius = 0x7f070350;
	public static final int sesl_menu_popup_elevation = 0x7f070351;
	public static final int sesl_menu_popup_max_height = 0x7f070352;
	public static final int sesl_menu_popup_max_height_mobile_keyboard = 0x7f070353;
	public static final int sesl_menu_popup_offset_horizontal = 0x7f070354;
	public static final int sesl_menu_popup_offset_vertical = 0x7f070355;
	public static final int sesl_menu_popup_scale_anim_pivot_x = 0x7f070356;
	public static final int sesl_menu_popup_scale_anim_pivot_y = 0x7f070357;
	public static final int sesl_menu_popup_stroke_width = 0x7f070358;
	public static final int sesl_menu_popup_top_margin = 0x7f070359;
	public static final int sesl_menu_popup_top_padding = 0x7f07035a;
	public static final int sesl_more_show_button_background_inset_left = 0x7f07035b;
	public static final int sesl_more_show_button_background_inset_right = 0x7f07035c;
	/**
	 * This field stands alone at 0x7f070365. The next field jumps to 0x7f070379, so the values
	 * between them have no field here.
	 */
	public static final int sesl_navigation_bar_height = 0x7f070365;
	public static final int sesl_overflow_button_min_width = 0x7f070379;
	public static final int sesl_panel_menu_list_width = 0x7f07037a;
	/**
	 * Eleven consecutive popup_menu values, 0x7f07037b through 0x7f070385.
	 */
	public static final int sesl_popup_menu_divider_bottom_margin = 0x7f07037b;
	public static final int sesl_popup_menu_divider_end_margin = 0x7f07037c;
	public static final int sesl_popup_menu_divider_start_margin = 0x7f07037d;
	public static final int sesl_popup_menu_divider_top_margin = 0x7f07037e;
	public static final int sesl_popup_menu_item_bottom_padding = 0x7f07037f;
	public static final int sesl_popup_menu_item_end_padding = 0x7f070380;
	public static final int sesl_popup_menu_item_min_height = 0x7f070381;
	public static final int sesl_popup_menu_item_min_width = 0x7f070382;
	public static final int sesl_popup_menu_item_start_padding = 0x7f070383;
	public static final int sesl_popup_menu_item_text_size = 0x7f070384;
	public static final int sesl_popup_menu_item_top_padding = 0x7f070385;
	/**
	 * This entry resumes at 0x7f070387, passing over 0x7f070386.
	 */
	public static final int sesl_preference_item_padding_vertical = 0x7f070387;
	public static final int sesl_preference_seekbar_value_width = 0x7f070388;
	public static final int sesl_preference_switch_padding_vertical = 0x7f070389;
	/**
	 * The progress group is one unbroken run of 26 values, 0x7f07038a to 0x7f0703a3, one per
	 * field.
	 */
	public static final int sesl_progress_bar_height = 0x7f07038a;
	public static final int sesl_progress_bar_indeterminate_large = 0x7f07038b;
	public static final int sesl_progress_bar_indeterminate_medium = 0x7f07038c;
	public static final int sesl_progress_bar_indeterminate_small = 0x7f07038d;
	public static final int sesl_progress_bar_indeterminate_xsmall = 0x7f07038e;
	public static final int sesl_progress_bar_min_height = 0x7f07038f;
	public static final int sesl_progress_bar_size_large = 0x7f070390;
	public static final int sesl_progress_bar_size_small = 0x7f070391;
	public static final int sesl_progress_bar_size_small_title = 0x7f070392;
	public static final int sesl_progress_bar_size_xlarge = 0x7f070393;
	public static final int sesl_progress_circle_size = 0x7f070394;
	public static final int sesl_progress_circle_size_large_padding = 0x7f070395;
	public static final int sesl_progress_circle_size_large_width = 0x7f070396;
	public static final int sesl_progress_circle_size_small_padding = 0x7f070397;
	public static final int sesl_progress_circle_size_small_title_padding = 0x7f070398;
	public static final int sesl_progress_circle_size_small_title_width = 0x7f070399;
	public static final int sesl_progress_circle_size_small_width = 0x7f07039a;
	public static final int sesl_progress_circle_size_xlarge_padding = 0x7f07039b;
	public static final int sesl_progress_circle_size_xlarge_width = 0x7f07039c;
	public static final int sesl_progress_circle_thickness = 0x7f07039d;
	public static final int sesl_progress_dialog_circle_message_text_size = 0x7f07039e;
	public static final int sesl_progress_dialog_circle_message_width = 0x7f07039f;
	public static final int sesl_progress_dialog_circle_size = 0x7f0703a0;
	public static final int sesl_progress_dialog_padding_horizontal = 0x7f0703a1;
	public static final int sesl_progress_dialog_padding_vertical = 0x7f0703a2;
	public static final int sesl_progress_dialog_text_size = 0x7f0703a3;
	public static final int sesl_quick_controller_size = 0x7f0703a4;
	/**
	 * The search entries continue from 0x7f0703a5 to 0x7f0703b2, directly after
	 * sesl_quick_controller_size at 0x7f0703a4.
	 */
	public static final int sesl_search_dropdown_item_icon_width = 0x7f0703a5;
	public static final int sesl_search_margin_end = 0x7f0703a6;
	public static final int sesl_search_margin_start = 0x7f0703a7;
	public static final int sesl_search_plate_height = 0x7f0703a8;
	public static final int sesl_search_plate_margin = 0x7f0703a9;
	public static final int sesl_search_plate_radius_size = 0x7f0703aa;
	public static final int sesl_search_result_subtitle_text_size = 0x7f0703ab;
	public static final int sesl_search_result_title_text_size = 0x7f0703ac;
	public static final int sesl_search_view_icon_height = 0x7f0703ad;
	public static final int sesl_search_view_icon_width = 0x7f0703ae;
	public static final int sesl_search_view_preferred_height = 0x7f0703af;
	public static final int sesl_search_view_preferred_width = 0x7f0703b0;
	public static final int sesl_search_view_search_text_size = 0x7f0703b1;
	public static final int sesl_search_view_text_min_width = 0x7f0703b2;
	/**
	 * The seekbar, select_dialog, show_button, spinner and spot_shadow entries form one unbroken
	 * run from 0x7f0703b3 to 0x7f0703c9.
	 */
	public static final int sesl_seekbar_padding_horizontal = 0x7f0703b3;
	public static final int sesl_seekbar_ripple_radius = 0x7f0703b4;
	public static final int sesl_seekbar_thumb_radius = 0x7f0703b5;
	public static final int sesl_seekbar_track_height = 0x7f0703b6;
	public static final int sesl_seekbar_track_height_expand = 0x7f0703b7;
	public static final int sesl_select_dialog_item_padding_horizontal = 0x7f0703b8;
	public static final int sesl_select_dialog_item_padding_vertical = 0x7f0703b9;
	public static final int sesl_select_dialog_list_item_text_disabled_alpha = 0x7f0703ba;
	public static final int sesl_select_dialog_list_item_text_size = 0x7f0703bb;
	public static final int sesl_select_dialog_list_item_text_size_secondary = 0x7f0703bc;
	public static final int sesl_select_dialog_padding_bottom = 0x7f0703bd;
	public static final int sesl_select_dialog_padding_end = 0x7f0703be;
	public static final int sesl_select_dialog_padding_start = 0x7f0703bf;
	public static final int sesl_select_dialog_padding_top = 0x7f0703c0;
	public static final int sesl_show_button_background_radius = 0x7f0703c1;
	public static final int sesl_show_button_background_stroke_width = 0x7f0703c2;
	public static final int sesl_spinner_item_bottom_padding = 0x7f0703c3;
	public static final int sesl_spinner_item_end_padding = 0x7f0703c4;
	public static final int sesl_spinner_item_start_padding = 0x7f0703c5;
	public static final int sesl_spinner_item_text_size = 0x7f0703c6;
	public static final int sesl_spinner_item_top_padding = 0x7f0703c7;
	public static final int sesl_spot_shadow_alpha_dark = 0x7f0703c8;
	public static final int sesl_spot_shadow_alpha_light = 0x7f0703c9;
	/**
	 * The switch and switchbar entries end at 0x7f0703cf. The next field, sesl_text_size_body_1,
	 * starts at 0x7f0703e3, a step of 0x14.
	 */
	public static final int sesl_switch_divider_height = 0x7f0703ca;
	public static final int sesl_switch_width = 0x7f0703cb;
	public static final int sesl_switchbar_height = 0x7f0703cc;
	public static final int sesl_switchbar_margin_end = 0x7f0703cd;
	public static final int sesl_switchbar_margin_start = 0x7f0703ce;
	public static final int sesl_switchbar_progress_margin_right = 0x7f0703cf;
	/**
	 * Twelve consecutive text size values, 0x7f0703e3 through 0x7f0703ee, run straight on into the
	 * toast and toolbar entries.
	 */
	public static final int sesl_text_size_body_1 = 0x7f0703e3;
	public static final int sesl_text_size_display_1 = 0x7f0703e4;
	public static final int sesl_text_size_display_2 = 0x7f0703e5;
	public static final int sesl_text_size_display_3 = 0x7f0703e6;
	public static final int sesl_text_size_display_4 = 0x7f0703e7;
	public static final int sesl_text_size_headline = 0x7f0703e8;
	public static final int sesl_text_size_large = 0x7f0703e9;
	public static final int sesl_text_size_medium = 0x7f0703ea;
	public static final int sesl_text_size_menu = 0x7f0703eb;
	public static final int sesl_text_size_small = 0x7f0703ec;
	public static final int sesl_text_size_subhead = 0x7f0703ed;
	public static final int sesl_text_size_title = 0x7f0703ee;
	public static final int sesl_toast_padding_bottom = 0x7f0703ef;
	public static final int sesl_toast_padding_end = 0x7f0703f0;
	public static final int sesl_toast_padding_start = 0x7f0703f1;
	public static final int sesl_toast_padding_top = 0x7f0703f2;
	public static final int sesl_toast_text_size = 0x7f0703f3;
	public static final int sesl_toolbar_content_inset = 0x7f0703f4;
	public static final int sesl_toolbar_menu_text_size = 0x7f0703f5;
	public static final int sesl_toolbar_subtitle_margin_top = 0x7f0703f6;
	public static final int sesl_toolbar_subtitle_text_size = 0x7f0703f7;
	public static final int sesl_toolbar_title_text_size = 0x7f0703f8;
	public static final int sesl_toolbar_title_text_size_with_subtitle = 0x7f0703f9;
	/**
	 * The tooltip group closes the table. Its values run on from the toolbar entries without a
	 * gap.
	 */
	public static final int sesl_tooltip_horizontal_padding = 0x7f0703fa;
	public static final int sesl_tooltip_margin = 0x7f0703fb;
	public static final int sesl_tooltip_precise_anchor_extra_offset = 0x7f0703fc;
	public static final int sesl_tooltip_precise_anchor_threshold = 0x7f0703fd;
	public static final int sesl_tooltip_vertical_padding = 0x7f0703fe;
	public static final int sesl_tooltip_y_offset_non_touch = 0x7f0703ff;
	/**
	 * This is the largest value in the class, 0x7f070400, which is 2131166208 in decimal. That is
	 * below Integer.MAX_VALUE (2147483647), so every field here is a positive int, and
	 * sign-sensitive comparisons or sorting treat them in the same order as they are listed.
	 */
	public static final int sesl_tooltip_y_offset_touch = 0x7f070400;

	static {
		// The static block runs once, when the class is first initialized, and gives each of the
		// nine blank finals its only value. The compiler rejects the class if any of them is left
		// unassigned or assigned twice. No assignment reads another field, so their order inside
		// the block does not change the results.
		fastscroll_default_thickness = 0x7f0700e1;
		fastscroll_margin = 0x7f0700e2;
		fastscroll_minimum_range = 0x7f0700e3;
		// These three continue the pattern of the fastscroll ones, as consecutive values
		// 0x7f070105 to 0x7f070107. They also keep the declaration order of the fields above, so
		// each can be checked against its neighbors.
		item_touch_helper_max_drag_scroll_per_frame = 0x7f070105;
		item_touch_helper_swipe_escape_max_velocity = 0x7f070106;
		item_touch_helper_swipe_escape_velocity = 0x7f070107;
		// The go_to_top values are assigned last, but numerically they fall between the
		// sesl_fast_scroller and sesl_hover fields. That is where their declarations sit in the
		// list above.
		sesl_go_to_top_elevation = 0x7f070325;
		sesl_go_to_top_scrollable_view_gap = 0x7f070326;
		sesl_go_to_top_scrollable_view_size = 0x7f070327;
	}

}
