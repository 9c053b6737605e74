/*
 * Holds 448 named int constants and nothing else, each a public static final field read as
 * Drawables.name with no instance needed. In declaration order the values rise strictly, from
 * 2131230727 to 2131231314, so no two fields share a number. The declaration order also follows
 * the character-code order of the names; for example, assi_home_ comes before assistanthome_
 * because '_' sorts before 's'. The values are not contiguous: many integers inside that span have
 * no field in this class.
 */
package com.samsung.android.bixby.assistanthome;

/**
 * Being final, the class cannot be subclassed. With no constructor declared, Java supplies a
 * default public one, but nothing here needs an instance because every member is static. Each
 * field is a constant variable, because it is static final, of primitive type, and set from a
 * literal. So the compiler copies its number into every class that reads it, and those reads can
 * be used as switch case labels. If a value here changes, any class that reads it keeps the old
 * number until it is recompiled.
 */
public final class Drawables {
    /**
     * The first run of 14 fields, from here through abc_vector_test, holds consecutive values:
     * 2131230727 up to 2131230740, each one more than the line before. Two fields set to the same
     * literal would compile without complaint. The one-value-per-name property holds only because
     * each literal is written distinct.
     */
    public static final int abc_btn_check_material_anim = 2131230727;
    public static final int abc_btn_radio_material_anim = 2131230728;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230729;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230730;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230731;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230732;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230733;
    public static final int abc_ic_star_black_16dp = 2131230734;
    public static final int abc_star_black_48dp = 2131230735;
    public static final int abc_star_half_black_48dp = 2131230736;
    public static final int abc_text_select_handle_left_mtrl = 2131230737;
    public static final int abc_text_select_handle_middle_mtrl = 2131230738;
    public static final int abc_text_select_handle_right_mtrl = 2131230739;
    public static final int abc_vector_test = 2131230740;
    /**
     * The value jumps from 2131230740 to 2131230742 here, so 2131230741 belongs to no field in
     * this class. From this line the values run without a break through bixby_app_icon at
     * 2131230832. That is 91 fields across the assi_home_, assistanthome_, avd_ and bixby_app_
     * names, with each field one higher than the one above it.
     */
    public static final int assi_home_capsule_icon_background = 2131230742;
    public static final int assi_home_capsule_search_ic = 2131230743;
    public static final int assi_home_card_home_subheader_ic = 2131230744;
    public static final int assi_home_history_list_ic = 2131230745;
    public static final int assi_home_history_list_ic_src = 2131230746;
    public static final int assi_home_ic_back = 2131230747;
    public static final int assi_home_info = 2131230748;
    public static final int assi_home_labs_banner_img_1 = 2131230749;
    public static final int assi_home_list_search_ic = 2131230750;
    public static final int assi_home_list_search_ic_src = 2131230751;
    public static final int assi_home_qc_add_command_icon = 2131230752;
    public static final int assi_home_qc_delete_command_icon = 2131230753;
    public static final int assi_home_qc_reorder_command_icon = 2131230754;
    public static final int assi_home_quickcommand_add = 2131230755;
    public static final int assi_home_ripple_switch = 2131230756;
    public static final int assi_home_scrollbar_handle = 2131230757;
    public static final int assi_home_scrollbar_handle_alpha = 2131230758;
    public static final int assi_home_search_popular_keyword_background = 2131230759;
    public static final int assi_home_search_recent_delete = 2131230760;
    public static final int assi_home_search_recent_view_item_background = 2131230761;
    public static final int assi_home_search_target_device_button_unselected_background = 2131230762;
    public static final int assi_home_star_empty = 2131230763;
    public static final int assi_home_star_full = 2131230764;
    public static final int assi_home_switch_off_bg = 2131230765;
    public static final int assi_home_switch_on_bg = 2131230766;
    /**
     * The assistanthome_ names carry on the same unbroken count from the assi_home_ run. This
     * field is 2131230767, one above assi_home_switch_on_bg at 2131230766. Here, 63 assistanthome_
     * fields reach 2131230829 at assistanthome_utterance_view_item_mono_background.
     */
    public static final int assistanthome_background = 2131230767;
    public static final int assistanthome_base_list_index_background = 2131230768;
    public static final int assistanthome_capsule_detail_preference_background = 2131230769;
    public static final int assistanthome_capsule_icon_default_image = 2131230770;
    public static final int assistanthome_close = 2131230771;
    public static final int assistanthome_contained_button_background = 2131230772;
    public static final int assistanthome_contained_color_button_background = 2131230773;
    public static final int assistanthome_contained_color_small_button_background = 2131230774;
    public static final int assistanthome_contained_small_button_background = 2131230775;
    public static final int assistanthome_conversation_history = 2131230776;
    public static final int assistanthome_conversation_history_hidden_capsule_icon = 2131230777;
    public static final int assistanthome_device_icon_dusty_oval_background = 2131230778;
    public static final int assistanthome_divider = 2131230779;
    public static final int assistanthome_divider_dash = 2131230780;
    public static final int assistanthome_expand_close = 2131230781;
    public static final int assistanthome_flat_button_ripple = 2131230782;
    public static final int assistanthome_ic_close = 2131230783;
    public static final int assistanthome_ic_link = 2131230784;
    public static final int assistanthome_ic_more = 2131230785;
    public static final int assistanthome_ic_notice = 2131230786;
    public static final int assistanthome_ic_play = 2131230787;
    public static final int assistanthome_ic_qc_mic_active = 2131230788;
    public static final int assistanthome_ic_unlink = 2131230789;
    public static final int assistanthome_img_loading_error = 2131230790;
    public static final int assistanthome_info_detail = 2131230791;
    public static final int assistanthome_my_capsules = 2131230792;
    public static final int assistanthome_myprofile_card_item_background = 2131230793;
    public static final int assistanthome_myprofile_qc_run_btn_background = 2131230794;
    public static final int assistanthome_myprofile_quickcommand_add_to_home_icon = 2131230795;
    public static final int assistanthome_myprofile_quickcommand_delete_icon = 2131230796;
    public static final int assistanthome_myprofile_quickcommand_done_ic = 2131230797;
    public static final int assistanthome_myprofile_quickcommand_edit_icon = 2131230798;
    public static final int assistanthome_myprofile_quickcommand_save = 2131230799;
    public static final int assistanthome_myprofile_quickcommand_select_command_ic = 2131230800;
    public static final int assistanthome_myprofile_quickcommand_share_icon = 2131230801;
    public static final int assistanthome_myprofile_quickcommand_shortcut_icon = 2131230802;
    public static final int assistanthome_myprofile_quickcommand_type_command_keyboard_ic = 2131230803;
    public static final int assistanthome_preference_off = 2131230804;
    public static final int assistanthome_preference_on = 2131230805;
    public static final int assistanthome_promotion_bixby_logo = 2131230806;
    public static final int assistanthome_promotion_list_dummy = 2131230807;
    /**
     * These six qc_image fields take the consecutive values 2131230808 to 2131230813, in the
     * alphabetical order of their suffixes.
     */
    public static final int assistanthome_qc_image_camera_and_photo_new = 2131230808;
    public static final int assistanthome_qc_image_communication_new = 2131230809;
    public static final int assistanthome_qc_image_daily_routine_new = 2131230810;
    public static final int assistanthome_qc_image_life_style_new = 2131230811;
    public static final int assistanthome_qc_image_place_new = 2131230812;
    public static final int assistanthome_qc_image_produtivity_new = 2131230813;
    /**
     * The quickcommand_ names here continue the count from 2131230814. The sort puts
     * quickcommand_add_command_dialog_bottom_line before the _item_ names because 'd' sorts before
     * 'i'.
     */
    public static final int assistanthome_quickcommand_add_command_dialog_bottom_line = 2131230814;
    public static final int assistanthome_quickcommand_add_command_item_all_corner_background = 2131230815;
    public static final int assistanthome_quickcommand_add_command_item_bottom_corner_background = 2131230816;
    public static final int assistanthome_quickcommand_capsule_search_view_background = 2131230817;
    public static final int assistanthome_quickcommand_command_recyclerview_item_background = 2131230818;
    public static final int assistanthome_quickcommand_edit_command_item_selected = 2131230819;
    public static final int assistanthome_quickcommand_edit_text_bottom_line = 2131230820;
    public static final int assistanthome_quickcommand_edit_text_cursor_color = 2131230821;
    public static final int assistanthome_quickcommand_ic_add = 2131230822;
    public static final int assistanthome_quickcommand_recipe_horiziontal_item_background = 2131230823;
    public static final int assistanthome_quickcommand_voice_input_content_background = 2131230824;
    public static final int assistanthome_settings = 2131230825;
    public static final int assistanthome_tutorial_webview_background = 2131230826;
    public static final int assistanthome_utterance_appwidget_background = 2131230827;
    public static final int assistanthome_utterance_view_item_background = 2131230828;
    public static final int assistanthome_utterance_view_item_mono_background = 2131230829;
    /**
     * The avd_ pair takes 2131230830 and 2131230831, and bixby_app_icon takes 2131230832, closing
     * the unbroken run that began at assi_home_capsule_icon_background.
     */
    public static final int avd_hide_password = 2131230830;
    public static final int avd_show_password = 2131230831;
    public static final int bixby_app_icon = 2131230832;
    /**
     * The values break here. After 2131230832 the next is 2131230837, so 2131230833 through
     * 2131230836 have no field. The next line then jumps again, to 2131230853, leaving another 15
     * values unused.
     */
    public static final int bixby_push_notification_icon = 2131230837;
    public static final int circle_icon_ripple = 2131230853;
    /**
     * The common_ names run from 2131230856 up to common_ui_wake_up_progress_3 at 2131230885.
     * There is one break: the field before common_ui_base_ripple_effect holds 2131230874, and that
     * field holds 2131230876.
     */
    public static final int common_full_open_on_phone = 2131230856;
    public static final int common_google_signin_btn_icon_dark = 2131230857;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230858;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230859;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230860;
    public static final int common_google_signin_btn_icon_disabled = 2131230861;
    public static final int common_google_signin_btn_icon_light = 2131230862;
    public static final int common_google_signin_btn_icon_light_focused = 2131230863;
    public static final int common_google_signin_btn_icon_light_normal = 2131230864;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230865;
    public static final int common_google_signin_btn_text_dark = 2131230866;
    public static final int common_google_signin_btn_text_dark_focused = 2131230867;
    public static final int common_google_signin_btn_text_dark_normal = 2131230868;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230869;
    public static final int common_google_signin_btn_text_disabled = 2131230870;
    public static final int common_google_signin_btn_text_light = 2131230871;
    public static final int common_google_signin_btn_text_light_focused = 2131230872;
    public static final int common_google_signin_btn_text_light_normal = 2131230873;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230874;
    /**
     * This value is 2131230876, two above the 2131230874 on the line before. So 2131230875 has no
     * field here, even though the names on both sides sort next to each other.
     */
    public static final int common_ui_base_ripple_effect = 2131230876;
    public static final int common_ui_circle_icon_ripple = 2131230877;
    public static final int common_ui_device_icon_oval_background = 2131230878;
    public static final int common_ui_ic_back = 2131230879;
    public static final int common_ui_popup_menu_background = 2131230880;
    public static final int common_ui_popup_menu_selector = 2131230881;
    public static final int common_ui_wake_up_play = 2131230882;
    public static final int common_ui_wake_up_progress_1 = 2131230883;
    public static final int common_ui_wake_up_progress_2 = 2131230884;
    public static final int common_ui_wake_up_progress_3 = 2131230885;
    /**
     * After 2131230885 this line holds 2131230888, skipping two values. The design_ names that
     * follow continue consecutively to 2131230892.
     */
    public static final int conversation_history_add_home = 2131230888;
    public static final int design_fab_background = 2131230889;
    public static final int design_ic_visibility = 2131230890;
    public static final int design_ic_visibility_off = 2131230891;
    public static final int design_password_eye = 2131230892;
    /**
     * The discover_ names and fail_img_default take 2131230898 through 2131230901. The two
     * flex_input_panel_ fields after them then take 2131230904 and 2131230905, after another
     * two-value break.
     */
    public static final int discover_dialog_icon = 2131230898;
    public static final int discover_dialog_other_devices = 2131230899;
    public static final int discover_info_detail = 2131230900;
    public static final int fail_img_default = 2131230901;
    public static final int flex_input_panel_bixby_main = 2131230904;
    public static final int flex_input_panel_keyboard = 2131230905;
    /**
     * From here the steps are uneven. The values go 2131230912 to 2131230916, then 2131230918,
     * 2131230921, 2131230922 and 2131230923, and then jump to 2131230931 at
     * ic_keyboard_black_24dp.
     */
    public static final int googleg_disabled_color_18 = 2131230912;
    public static final int googleg_standard_color_18 = 2131230913;
    public static final int guideline_bubble = 2131230914;
    public static final int ic_accessibility_view_and_control_screen = 2131230915;
    public static final int ic_accessibility_view_and_perform_actions = 2131230916;
    public static final int ic_arrow_down_24dp = 2131230918;
    public static final int ic_clock_black_24dp = 2131230921;
    public static final int ic_close = 2131230922;
    public static final int ic_discover = 2131230923;
    /**
     * This field holds 2131230931, eight above ic_discover at 2131230923. The ic_launcher_ and
     * ic_mtrl_ names then follow it consecutively up to 2131230937.
     */
    public static final int ic_keyboard_black_24dp = 2131230931;
    public static final int ic_launcher_background = 2131230932;
    public static final int ic_launcher_foreground = 2131230933;
    public static final int ic_mtrl_checked_circle = 2131230934;
    public static final int ic_mtrl_chip_checked_black = 2131230935;
    public static final int ic_mtrl_chip_checked_circle = 2131230936;
    public static final int ic_mtrl_chip_close_circle = 2131230937;
    /**
     * The value jumps from 2131230937 to 2131230961, leaving 23 integers without a field. The five
     * names from here through location then run 2131230961 to 2131230965.
     */
    public static final int ic_user_star_off = 2131230961;
    public static final int ic_user_star_on = 2131230962;
    public static final int input_panel_discovery_new_badge = 2131230963;
    public static final int listening_bg_033 = 2131230964;
    public static final int location = 2131230965;
    /**
     * The material_ and mtrl_ names run from 2131230969 to 2131230989, with one hole. The field
     * before mtrl_dialog_background holds 2131230978 and that field holds 2131230980, so
     * 2131230979 is unused.
     */
    public static final int material_cursor_drawable = 2131230969;
    public static final int material_ic_calendar_black_24dp = 2131230970;
    public static final int material_ic_clear_black_24dp = 2131230971;
    public static final int material_ic_edit_black_24dp = 2131230972;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230973;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230974;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230975;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230976;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230977;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230978;
    public static final int mtrl_dialog_background = 2131230980;
    public static final int mtrl_dropdown_arrow = 2131230981;
    public static final int mtrl_ic_arrow_drop_down = 2131230982;
    public static final int mtrl_ic_arrow_drop_up = 2131230983;
    public static final int mtrl_ic_cancel = 2131230984;
    public static final int mtrl_ic_error = 2131230985;
    public static final int mtrl_navigation_bar_item_background = 2131230986;
    public static final int mtrl_popupmenu_background = 2131230987;
    public static final int mtrl_popupmenu_background_dark = 2131230988;
    public static final int navigation_empty_icon = 2131230989;
    /**
     * The notification_ and notify_ names hold 2131230991 through 2131231002, twelve consecutive
     * values. The ordering puts notification_ before notify_ because 'i' sorts before 'y'.
     */
    public static final int notification_action_background = 2131230991;
    public static final int notification_bg = 2131230992;
    public static final int notification_bg_low = 2131230993;
    public static final int notification_bg_low_normal = 2131230994;
    public static final int notification_bg_low_pressed = 2131230995;
    public static final int notification_bg_normal = 2131230996;
    public static final int notification_bg_normal_pressed = 2131230997;
    public static final int notification_icon_background = 2131230998;
    public static final int notification_template_icon_bg = 2131230999;
    public static final int notification_template_icon_low_bg = 2131231000;
    public static final int notification_tile_bg = 2131231001;
    public static final int notify_panel_notification_icon_bg = 2131231002;
    /**
     * This is the widest break in the class. After 2131231002 the next value is 2131231042, so 39
     * integers, 2131231003 to 2131231041, have no field. The permission_ and preference_ names
     * then run unbroken to 2131231053.
     */
    public static final int permission_ic_calendar_24 = 2131231042;
    public static final int permission_ic_call_logs_24 = 2131231043;
    public static final int permission_ic_camera_24 = 2131231044;
    public static final int permission_ic_contacts_24 = 2131231045;
    public static final int permission_ic_location_24 = 2131231046;
    public static final int permission_ic_messages_24 = 2131231047;
    public static final int permission_ic_mic_24 = 2131231048;
    public static final int permission_ic_nearby_devices_24 = 2131231049;
    public static final int permission_ic_phone_24 = 2131231050;
    public static final int permission_ic_sensors_24 = 2131231051;
    public static final int permission_ic_storage_24 = 2131231052;
    public static final int preference_list_divider_material = 2131231053;
    /**
     * The shorter name sa_default_profile sorts before sa_default_profile_drawable and holds the
     * lower value, 2131231055 against 2131231056. The sem_ fields then start at 2131231059.
     */
    public static final int sa_default_profile = 2131231055;
    public static final int sa_default_profile_drawable = 2131231056;
    public static final int sem_snackbar_action_button_background = 2131231059;
    public static final int sem_snackbar_action_frame_mtrl = 2131231060;
    public static final int sem_snackbar_frame_mtrl = 2131231061;
    /**
     * The longest unbroken run starts here. It covers 228 sesl_ fields, each one higher than the
     * last, from 2131231063 to sesl_vertical_bar_alpha at 2131231290. Within it the order follows
     * character codes. For example, sesl_seek_bar_background_borderless comes before
     * sesl_seekbar_background_borderless_expand because '_' sorts before 'b'.
     */
    public static final int sesl_action_bar_background_dark = 2131231063;
    public static final int sesl_action_bar_background_light = 2131231064;
    public static final int sesl_action_bar_background_stacked_dark = 2131231065;
    public static final int sesl_action_bar_background_stacked_light = 2131231066;
    public static final int sesl_action_bar_icon_current_location_mtrl = 2131231067;
    public static final int sesl_action_bar_item_background = 2131231068;
    public static final int sesl_action_bar_item_text_background_dark = 2131231069;
    public static final int sesl_action_bar_item_text_background_light = 2131231070;
    public static final int sesl_action_bar_stacked_divider = 2131231071;
    public static final int sesl_action_bar_stacked_divider_alpha = 2131231072;
    public static final int sesl_action_icon_button_show_button_shapes_background = 2131231073;
    public static final int sesl_action_icon_button_show_button_shapes_shape_mark = 2131231074;
    public static final int sesl_action_text_button_show_button_shapes_background = 2131231075;
    public static final int sesl_action_text_button_show_button_shapes_shape_mark = 2131231076;
    public static final int sesl_bottom_left_round = 2131231077;
    public static final int sesl_bottom_nav_show_button_shapes_background = 2131231078;
    public static final int sesl_bottom_nav_show_button_shapes_shape = 2131231079;
    public static final int sesl_bottom_navigation_background_dark = 2131231080;
    public static final int sesl_bottom_navigation_background_light = 2131231081;
    public static final int sesl_bottom_navigation_background_text_dark = 2131231082;
    public static final int sesl_bottom_navigation_background_text_light = 2131231083;
    public static final int sesl_bottom_navigation_item_background = 2131231084;
    public static final int sesl_bottom_navigation_ripple_mask_dark = 2131231085;
    public static final int sesl_bottom_navigation_ripple_mask_light = 2131231086;
    public static final int sesl_bottom_navigation_ripple_mask_text_dark = 2131231087;
    public static final int sesl_bottom_navigation_ripple_mask_text_light = 2131231088;
    public static final int sesl_bottom_right_round = 2131231089;
    public static final int sesl_btn_check = 2131231090;
    /**
     * The numeric suffixes 000, 001, 002, 024, 025 and 026 map to six consecutive values,
     * 2131231091 to 2131231096. The jump in the suffix digits has no matching jump in the values,
     * so a suffix cannot be turned into a value by arithmetic.
     */
    public static final int sesl_btn_check_to_on_000 = 2131231091;
    public static final int sesl_btn_check_to_on_001 = 2131231092;
    public static final int sesl_btn_check_to_on_002 = 2131231093;
    public static final int sesl_btn_check_to_on_024 = 2131231094;
    public static final int sesl_btn_check_to_on_025 = 2131231095;
    public static final int sesl_btn_check_to_on_026 = 2131231096;
    public static final int sesl_btn_colored = 2131231097;
    public static final int sesl_btn_default = 2131231098;
    public static final int sesl_btn_default_background = 2131231099;
    public static final int sesl_btn_default_mask = 2131231100;
    public static final int sesl_btn_radio = 2131231101;
    /**
     * The radio_to_on_ suffixes follow the same pattern as the check_to_on_ group above. Six
     * suffixes take 2131231102 to 2131231107 with no gap.
     */
    public static final int sesl_btn_radio_to_on_000 = 2131231102;
    public static final int sesl_btn_radio_to_on_001 = 2131231103;
    public static final int sesl_btn_radio_to_on_002 = 2131231104;
    public static final int sesl_btn_radio_to_on_024 = 2131231105;
    public static final int sesl_btn_radio_to_on_025 = 2131231106;
    public static final int sesl_btn_radio_to_on_026 = 2131231107;
    public static final int sesl_control_background = 2131231108;
    public static final int sesl_dialog_background = 2131231109;
    public static final int sesl_dialog_btn_default_borderless = 2131231110;
    public static final int sesl_dialog_btn_default_ripple_shape_mask = 2131231111;
    public static final int sesl_dialog_btn_show_button_shapes_background = 2131231112;
    public static final int sesl_dialog_btn_show_button_shapes_borderless = 2131231113;
    public static final int sesl_dialog_btn_show_button_shapes_ripple_shape_mask = 2131231114;
    public static final int sesl_dialog_btn_show_button_shapes_shape_mask = 2131231115;
    public static final int sesl_dialog_button_disabled_anim = 2131231116;
    public static final int sesl_dialog_scrollbar_handle_dark = 2131231117;
    public static final int sesl_dialog_scrollbar_handle_light = 2131231118;
    public static final int sesl_dot_badge = 2131231119;
    public static final int sesl_dropdown_scrollbar_handle_dark = 2131231120;
    public static final int sesl_dropdown_scrollbar_handle_light = 2131231121;
    public static final int sesl_edit_text_background_dark = 2131231122;
    public static final int sesl_edit_text_background_light = 2131231123;
    public static final int sesl_fastscroll_label_left = 2131231124;
    public static final int sesl_fastscroll_label_right = 2131231125;
    public static final int sesl_fastscroll_thumb = 2131231126;
    public static final int sesl_fastscroll_thumb_alpha = 2131231127;
    public static final int sesl_fastscroll_track = 2131231128;
    public static final int sesl_fastscroll_track_alpha = 2131231129;
    public static final int sesl_go_to_top_background_dark = 2131231130;
    public static final int sesl_go_to_top_background_light = 2131231131;
    public static final int sesl_go_to_top_dark = 2131231132;
    public static final int sesl_go_to_top_light = 2131231133;
    public static final int sesl_ic_ab_add_mtrl = 2131231134;
    public static final int sesl_ic_ab_app_info_mtrl = 2131231135;
    public static final int sesl_ic_ab_back_dark = 2131231136;
    public static final int sesl_ic_ab_back_light = 2131231137;
    public static final int sesl_ic_cab_done = 2131231138;
    public static final int sesl_ic_clear = 2131231139;
    public static final int sesl_ic_go_search_api = 2131231140;
    public static final int sesl_ic_menu_copy_dark = 2131231141;
    public static final int sesl_ic_menu_copy_light = 2131231142;
    public static final int sesl_ic_menu_cut_dark = 2131231143;
    public static final int sesl_ic_menu_cut_light = 2131231144;
    public static final int sesl_ic_menu_overflow_dark = 2131231145;
    public static final int sesl_ic_menu_overflow_light = 2131231146;
    public static final int sesl_ic_menu_paste_dark = 2131231147;
    public static final int sesl_ic_menu_paste_light = 2131231148;
    public static final int sesl_ic_menu_selectall_dark = 2131231149;
    public static final int sesl_ic_menu_selectall_light = 2131231150;
    public static final int sesl_ic_menu_share_dark = 2131231151;
    public static final int sesl_ic_menu_share_light = 2131231152;
    public static final int sesl_ic_search_api = 2131231153;
    public static final int sesl_ic_search_back = 2131231154;
    public static final int sesl_ic_search_more = 2131231155;
    public static final int sesl_ic_voice_search_api = 2131231156;
    public static final int sesl_list_choice_btn_check = 2131231157;
    public static final int sesl_list_choice_btn_radio = 2131231158;
    /**
     * The check_to_on_ and radio_to_on_ groups here take twelve consecutive values, 2131231159 to
     * 2131231170. The check_ names come first and take the lower six, because 'c' sorts before
     * 'r'.
     */
    public static final int sesl_list_choice_check_to_on_000 = 2131231159;
    public static final int sesl_list_choice_check_to_on_001 = 2131231160;
    public static final int sesl_list_choice_check_to_on_002 = 2131231161;
    public static final int sesl_list_choice_check_to_on_024 = 2131231162;
    public static final int sesl_list_choice_check_to_on_025 = 2131231163;
    public static final int sesl_list_choice_check_to_on_026 = 2131231164;
    public static final int sesl_list_choice_radio_to_on_000 = 2131231165;
    public static final int sesl_list_choice_radio_to_on_001 = 2131231166;
    public static final int sesl_list_choice_radio_to_on_002 = 2131231167;
    public static final int sesl_list_choice_radio_to_on_024 = 2131231168;
    public static final int sesl_list_choice_radio_to_on_025 = 2131231169;
    public static final int sesl_list_choice_radio_to_on_026 = 2131231170;
    public static final int sesl_list_divider_dark = 2131231171;
    public static final int sesl_list_divider_light = 2131231172;
    public static final int sesl_list_go_to_top_dark = 2131231173;
    public static final int sesl_list_go_to_top_light = 2131231174;
    public static final int sesl_list_selector_dark = 2131231175;
    public static final int sesl_list_selector_light = 2131231176;
    public static final int sesl_menu_list_divider = 2131231177;
    public static final int sesl_menu_popup_background = 2131231178;
    public static final int sesl_menu_popup_background_dark = 2131231179;
    public static final int sesl_more_button_show_button_shapes_background = 2131231180;
    public static final int sesl_more_button_show_button_shapes_shape_mask = 2131231181;
    public static final int sesl_navbar_background_dark = 2131231182;
    public static final int sesl_navbar_background_light = 2131231183;
    public static final int sesl_navbar_background_text_dark = 2131231184;
    public static final int sesl_navbar_background_text_light = 2131231185;
    public static final int sesl_navbar_item_background = 2131231186;
    public static final int sesl_navbar_ripple_mask_dark = 2131231187;
    public static final int sesl_navbar_ripple_mask_light = 2131231188;
    public static final int sesl_navbar_ripple_mask_text_dark = 2131231189;
    public static final int sesl_navbar_ripple_mask_text_light = 2131231190;
    public static final int sesl_navbar_show_button_shapes_background = 2131231191;
    public static final int sesl_navbar_show_button_shapes_shape = 2131231192;
    public static final int sesl_noti_badge = 2131231193;
    public static final int sesl_pen_block_selection = 2131231194;
    public static final int sesl_progress = 2131231195;
    public static final int sesl_progress_bar = 2131231196;
    public static final int sesl_progress_bar_indeterminate_large = 2131231197;
    public static final int sesl_progress_bar_indeterminate_large_transition = 2131231198;
    public static final int sesl_progress_bar_indeterminate_medium = 2131231199;
    public static final int sesl_progress_bar_indeterminate_medium_transition = 2131231200;
    public static final int sesl_progress_bar_indeterminate_small = 2131231201;
    public static final int sesl_progress_bar_indeterminate_small_transition = 2131231202;
    public static final int sesl_progress_bar_indeterminate_xlarge = 2131231203;
    public static final int sesl_progress_bar_indeterminate_xlarge_transition = 2131231204;
    public static final int sesl_progress_bar_indeterminate_xsmall = 2131231205;
    public static final int sesl_progress_bar_indeterminate_xsmall_transition = 2131231206;
    public static final int sesl_progress_circle = 2131231207;
    public static final int sesl_progress_dialog_circle_background_shape_dark = 2131231208;
    public static final int sesl_progress_dialog_circle_background_shape_light = 2131231209;
    public static final int sesl_progress_horizontal = 2131231210;
    /**
     * In matched pairs such as this one, the _dark name sorts before _light and so holds the lower
     * value: 2131231211 here against 2131231212 on the next line.
     */
    public static final int sesl_screen_background_dark = 2131231211;
    public static final int sesl_screen_background_light = 2131231212;
    public static final int sesl_scrollbar_handle_alpha = 2131231213;
    public static final int sesl_scrollbar_handle_dark = 2131231214;
    public static final int sesl_scrollbar_handle_light = 2131231215;
    public static final int sesl_scrollbar_handle_mtrl_alpha = 2131231216;
    public static final int sesl_scrubber_control_anim_dark = 2131231217;
    public static final int sesl_scrubber_control_anim_light = 2131231218;
    public static final int sesl_scrubber_control_off_disabled_alpha_dark = 2131231219;
    public static final int sesl_scrubber_control_off_disabled_alpha_light = 2131231220;
    public static final int sesl_scrubber_progress_horizontal = 2131231221;
    public static final int sesl_scrubber_progress_vertical = 2131231222;
    public static final int sesl_search_icon_background_borderless = 2131231223;
    public static final int sesl_seek_bar_background_borderless = 2131231224;
    public static final int sesl_seekbar_background_borderless_expand = 2131231225;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 2131231226;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 2131231227;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 2131231228;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 2131231229;
    public static final int sesl_spinner_background_am_alpha_dark = 2131231230;
    public static final int sesl_spinner_background_am_alpha_light = 2131231231;
    public static final int sesl_spinner_background_dark = 2131231232;
    public static final int sesl_spinner_background_light = 2131231233;
    public static final int sesl_spinner_background_mask = 2131231234;
    public static final int sesl_spinner_checked_ic_selector = 2131231235;
    public static final int sesl_spinner_icon_check = 2131231236;
    public static final int sesl_spinner_mtrl_am_alpha = 2131231237;
    public static final int sesl_split_seekbar_background_progress = 2131231238;
    public static final int sesl_split_seekbar_primary_progress = 2131231239;
    public static final int sesl_split_seekbar_vertical_bar = 2131231240;
    public static final int sesl_swipe_refresh_animated = 2131231241;
    public static final int sesl_swipe_refresh_dot = 2131231242;
    public static final int sesl_switch_background = 2131231243;
    /**
     * The _dark_disabled_ names sort ahead of the plain _disabled_ ones because "dark" comes
     * before "disabled". Here they take 2131231244 and 2131231245, and the thumb_disabled_ fields
     * take 2131231246 and 2131231247.
     */
    public static final int sesl_switch_thumb_dark_disabled_off = 2131231244;
    public static final int sesl_switch_thumb_dark_disabled_on = 2131231245;
    public static final int sesl_switch_thumb_disabled_off = 2131231246;
    public static final int sesl_switch_thumb_disabled_on = 2131231247;
    public static final int sesl_switch_thumb_off = 2131231248;
    public static final int sesl_switch_thumb_on = 2131231249;
    public static final int sesl_switch_thumb_selector_dark = 2131231250;
    public static final int sesl_switch_thumb_selector_light = 2131231251;
    public static final int sesl_switch_track_dark_disabled_off = 2131231252;
    public static final int sesl_switch_track_dark_off = 2131231253;
    public static final int sesl_switch_track_disabled_off = 2131231254;
    public static final int sesl_switch_track_disabled_on = 2131231255;
    public static final int sesl_switch_track_off = 2131231256;
    public static final int sesl_switch_track_on = 2131231257;
    public static final int sesl_switch_track_selector = 2131231258;
    public static final int sesl_switch_track_selector_dark = 2131231259;
    /**
     * The name sesl_switchbar_background follows every sesl_switch_ name, since '_' sorts before
     * 'b'. Its value, 2131231260, is one above sesl_switch_track_selector_dark.
     */
    public static final int sesl_switchbar_background = 2131231260;
    public static final int sesl_tab_n_badge = 2131231261;
    public static final int sesl_tab_n_badge_mtrl = 2131231262;
    public static final int sesl_tablayout_maintab_indicator_opentheme_background = 2131231263;
    public static final int sesl_tablayout_maintab_touch_background_dark = 2131231264;
    public static final int sesl_tablayout_maintab_touch_background_light = 2131231265;
    public static final int sesl_tablayout_subtab_indicator_background_dark = 2131231266;
    public static final int sesl_tablayout_subtab_indicator_background_light = 2131231267;
    public static final int sesl_tablayout_subtab_indicator_ripple_dark = 2131231268;
    public static final int sesl_tablayout_subtab_indicator_ripple_light = 2131231269;
    public static final int sesl_tablayout_subtab_indicator_shape_dark = 2131231270;
    public static final int sesl_tablayout_subtab_indicator_shape_light = 2131231271;
    public static final int sesl_tabs_default_indicator = 2131231272;
    public static final int sesl_text_cursor = 2131231273;
    public static final int sesl_text_select_handle_left = 2131231274;
    public static final int sesl_text_select_handle_left_alpha = 2131231275;
    public static final int sesl_text_select_handle_middle = 2131231276;
    public static final int sesl_text_select_handle_middle_alpha = 2131231277;
    public static final int sesl_text_select_handle_right = 2131231278;
    public static final int sesl_text_select_handle_right_alpha = 2131231279;
    public static final int sesl_textfield_activated_alpha = 2131231280;
    public static final int sesl_textfield_default_alpha = 2131231281;
    public static final int sesl_textfield_search_dark = 2131231282;
    public static final int sesl_textfield_search_light = 2131231283;
    public static final int sesl_toast_frame = 2131231284;
    public static final int sesl_toast_frame_alpha = 2131231285;
    public static final int sesl_tooltip_background = 2131231286;
    public static final int sesl_top_left_round = 2131231287;
    public static final int sesl_top_right_round = 2131231288;
    public static final int sesl_vector_drawable_progress = 2131231289;
    /**
     * This field closes the 228-value run at 2131231290. The next field in the class holds
     * 2131231308.
     */
    public static final int sesl_vertical_bar_alpha = 2131231290;
    /**
     * After 2131231290 this line holds 2131231308, skipping 17 values. The next field,
     * tw_noti_badge_mtrl, is one higher at 2131231309.
     */
    public static final int test_custom_background = 2131231308;
    public static final int tw_noti_badge_mtrl = 2131231309;
    /**
     * This is the highest value in the class, 2131231314, five above the line before, so
     * 2131231310 to 2131231313 have no field. It is still well below Integer.MAX_VALUE
     * (2147483647), so every field here is a positive int.
     */
    public static final int view_more_button_ic = 2131231314;
}
