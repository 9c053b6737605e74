/*
 * Collects public int constants, each set to the value of the R.drawable member with the same
 * name, so other code can read those values through this one final class. No value is computed or
 * changed here. Every field is static and final and is assigned once from its R.drawable
 * counterpart. The class has no methods, so it holds no mutable state and needs no particular call
 * order. The fields are listed in ascending name order, with an underscore sorting before any
 * letter.
 */
package com.samsung.android.bixby.agent.mainui;

/**
 * Declared final so that no subclass can add or hide constants. Every member is static, so callers
 * write the class name, as in DrawableResources.ic_close, and never need an instance.
 */
public final class DrawableResources {
  /**
   * Each field below reads the R.drawable member whose name it repeats exactly. If a member of
   * that name is removed from R.drawable, compilation fails on that field's line. The fields are
   * plain int, so the compiler cannot catch one being passed where an unrelated int is expected.
   */
  public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
  public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
  /**
   * The five abc_ic_menu entries cover copy, cut, paste, selectall and share. Copy and paste end
   * in _mtrl_am_alpha, while cut, selectall and share end in _mtrl_alpha. A name built by joining
   * an action to one fixed suffix therefore matches only some of them.
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
  /**
   * Only the first of these three star entries has the _ic_ segment and a 16dp size. The other two
   * use abc_star_ and 48dp, so the three names do not share one pattern.
   */
  public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
  public static final int abc_star_black_48dp = R.drawable.abc_star_black_48dp;
  public static final int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;
  /**
   * A left, middle and right trio for abc_text_select_handle, each ending in _mtrl. The
   * sesl_text_select_handle trio further down uses no _mtrl suffix but adds _alpha variants.
   */
  public static final int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;
  public static final int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;
  public static final int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;
  public static final int abc_vector_test = R.drawable.abc_vector_test;
  public static final int action_button_item = R.drawable.action_button_item;
  /**
   * The hide and show entries differ only in their middle word. Each is a separate int, so
   * swapping one for the other compiles without complaint.
   */
  public static final int avd_hide_password = R.drawable.avd_hide_password;
  public static final int avd_show_password = R.drawable.avd_show_password;
  public static final int bixby_app_icon = R.drawable.bixby_app_icon;
  public static final int bixby_push_notification_icon = R.drawable.bixby_push_notification_icon;
  /**
   * Only a _light form of btn_ripple exists in this class. Any code that appends a theme suffix to
   * this base name finds no _dark field.
   */
  public static final int btn_ripple_light = R.drawable.btn_ripple_light;
  /**
   * The four camera_bg entries are two gradients, one for the bottom and one for the top, plus a
   * bottom sheet and a center progress entry. Name sorting places the top gradient after
   * center_progress rather than beside the bottom gradient.
   */
  public static final int camera_bg_bottom_gradient = R.drawable.camera_bg_bottom_gradient;
  public static final int camera_bg_bottom_sheet = R.drawable.camera_bg_bottom_sheet;
  public static final int camera_bg_center_progress = R.drawable.camera_bg_center_progress;
  public static final int camera_bg_top_gradient = R.drawable.camera_bg_top_gradient;
  /**
   * The capture and skip button entries sit next to each other only because of name order. They
   * share no value.
   */
  public static final int camera_capture_button = R.drawable.camera_capture_button;
  public static final int camera_skip_button = R.drawable.camera_skip_button;
  /**
   * Four capsule_ entries follow, each reading its own member. Two of them, basic_icon and
   * lock_cancel_icon, end in _icon, while icon_border carries the word in the middle.
   */
  public static final int capsule_basic_icon = R.drawable.capsule_basic_icon;
  public static final int capsule_icon_border = R.drawable.capsule_icon_border;
  public static final int capsule_info_btn_ripple = R.drawable.capsule_info_btn_ripple;
  public static final int capsule_lock_cancel_icon = R.drawable.capsule_lock_cancel_icon;
  /**
   * circle_icon_ripple and common_ui_circle_icon_ripple further down are two separate fields
   * reading two separate R.drawable members. Nothing here makes them equal.
   */
  public static final int circle_icon_ripple = R.drawable.circle_icon_ripple;
  public static final int clearview_ic_close = R.drawable.clearview_ic_close;
  public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;
  /**
   * The _signin_btn_icon_ and _signin_btn_text_ entries form two families of nine fields each.
   * Each family has a dark line and a light line, and each line has a plain, _focused, _normal and
   * _normal_background name. Each family also has one _disabled name with no dark or light part.
   * Any code that picks an entry by swapping icon for text in a name finds a match in both
   * families.
   */
  public static final int common_google_signin_btn_icon_dark = R.drawable.common_google_signin_btn_icon_dark;
  public static final int common_google_signin_btn_icon_dark_focused = R.drawable.common_google_signin_btn_icon_dark_focused;
  public static final int common_google_signin_btn_icon_dark_normal = R.drawable.common_google_signin_btn_icon_dark_normal;
  public static final int common_google_signin_btn_icon_dark_normal_background = R.drawable.common_google_signin_btn_icon_dark_normal_background;
  public static final int common_google_signin_btn_icon_disabled = R.drawable.common_google_signin_btn_icon_disabled;
  /**
   * The light line of the icon family mirrors the dark line above it suffix for suffix.
   */
  public static final int common_google_signin_btn_icon_light = R.drawable.common_google_signin_btn_icon_light;
  public static final int common_google_signin_btn_icon_light_focused = R.drawable.common_google_signin_btn_icon_light_focused;
  public static final int common_google_signin_btn_icon_light_normal = R.drawable.common_google_signin_btn_icon_light_normal;
  public static final int common_google_signin_btn_icon_light_normal_background = R.drawable.common_google_signin_btn_icon_light_normal_background;
  /**
   * The text family repeats the icon family's nine suffixes in the same order.
   */
  public static final int common_google_signin_btn_text_dark = R.drawable.common_google_signin_btn_text_dark;
  public static final int common_google_signin_btn_text_dark_focused = R.drawable.common_google_signin_btn_text_dark_focused;
  public static final int common_google_signin_btn_text_dark_normal = R.drawable.common_google_signin_btn_text_dark_normal;
  public static final int common_google_signin_btn_text_dark_normal_background = R.drawable.common_google_signin_btn_text_dark_normal_background;
  public static final int common_google_signin_btn_text_disabled = R.drawable.common_google_signin_btn_text_disabled;
  public static final int common_google_signin_btn_text_light = R.drawable.common_google_signin_btn_text_light;
  public static final int common_google_signin_btn_text_light_focused = R.drawable.common_google_signin_btn_text_light_focused;
  public static final int common_google_signin_btn_text_light_normal = R.drawable.common_google_signin_btn_text_light_normal;
  public static final int common_google_signin_btn_text_light_normal_background = R.drawable.common_google_signin_btn_text_light_normal_background;
  /**
   * There are three ripple entries here: common_rectangle_ripple, common_ui_base_ripple_effect and
   * common_ui_circle_icon_ripple. Only the middle one ends in _effect.
   */
  public static final int common_rectangle_ripple = R.drawable.common_rectangle_ripple;
  public static final int common_ui_base_ripple_effect = R.drawable.common_ui_base_ripple_effect;
  public static final int common_ui_circle_icon_ripple = R.drawable.common_ui_circle_icon_ripple;
  public static final int common_ui_device_icon_oval_background = R.drawable.common_ui_device_icon_oval_background;
  /**
   * Several fields in this class end in ic_back or ab_back, such as dex_header_ic_back,
   * flex_understanding_view_ic_back, ic_tw_ic_ab_back_mtrl and the sesl_ic_ab_back pair. Each one
   * reads its own member.
   */
  public static final int common_ui_ic_back = R.drawable.common_ui_ic_back;
  /**
   * The background and the selector for common_ui_popup_menu are separate values. A caller setting
   * both needs both constants.
   */
  public static final int common_ui_popup_menu_background = R.drawable.common_ui_popup_menu_background;
  public static final int common_ui_popup_menu_selector = R.drawable.common_ui_popup_menu_selector;
  /**
   * common_ui_wake_up_play sorts before the progress entries because "play" comes before
   * "progress".
   */
  public static final int common_ui_wake_up_play = R.drawable.common_ui_wake_up_play;
  /**
   * The common_ui_wake_up_progress entries run 1, 2, 3 with no gap. They are three separate
   * fields, not an array, so stepping through them in order needs its own list of the three
   * constants.
   */
  public static final int common_ui_wake_up_progress_1 = R.drawable.common_ui_wake_up_progress_1;
  public static final int common_ui_wake_up_progress_2 = R.drawable.common_ui_wake_up_progress_2;
  public static final int common_ui_wake_up_progress_3 = R.drawable.common_ui_wake_up_progress_3;
  /**
   * The driver and hint entries share the conversation_ prefix and the _item_bg suffix. Only the
   * middle word differs.
   */
  public static final int conversation_driver_item_bg = R.drawable.conversation_driver_item_bg;
  public static final int conversation_hint_item_bg = R.drawable.conversation_hint_item_bg;
  /**
   * design_ic_visibility and design_ic_visibility_off are a plain form and an _off form. There is
   * no matching _on name.
   */
  public static final int design_fab_background = R.drawable.design_fab_background;
  public static final int design_ic_visibility = R.drawable.design_ic_visibility;
  public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
  public static final int design_password_eye = R.drawable.design_password_eye;
  /**
   * The three dex_ entries are close, header_ic_back and window_border.
   */
  public static final int dex_close = R.drawable.dex_close;
  public static final int dex_header_ic_back = R.drawable.dex_header_ic_back;
  public static final int dex_window_border = R.drawable.dex_window_border;
  /**
   * The flex_ entries run from init_view_background to view_background in name order. The three
   * flex_input_panel entries sit together: background, bixby_main and keyboard.
   */
  public static final int flex_init_view_background = R.drawable.flex_init_view_background;
  public static final int flex_input_panel_background = R.drawable.flex_input_panel_background;
  public static final int flex_input_panel_bixby_main = R.drawable.flex_input_panel_bixby_main;
  public static final int flex_input_panel_keyboard = R.drawable.flex_input_panel_keyboard;
  public static final int flex_quick_command_close_button_background = R.drawable.flex_quick_command_close_button_background;
  /**
   * The four flex_understanding entries are button, choice_i_made_background, item_background and
   * view_ic_back.
   */
  public static final int flex_understanding_button = R.drawable.flex_understanding_button;
  public static final int flex_understanding_choice_i_made_background = R.drawable.flex_understanding_choice_i_made_background;
  public static final int flex_understanding_item_background = R.drawable.flex_understanding_item_background;
  public static final int flex_understanding_view_ic_back = R.drawable.flex_understanding_view_ic_back;
  public static final int flex_view_background = R.drawable.flex_view_background;
  public static final int googleg_disabled_color_18 = R.drawable.googleg_disabled_color_18;
  public static final int googleg_standard_color_18 = R.drawable.googleg_standard_color_18;
  public static final int guideline_bubble = R.drawable.guideline_bubble;
  /**
   * The two accessibility entries share the ic_accessibility_view_and_ prefix and end in
   * control_screen and perform_actions.
   */
  public static final int ic_accessibility_view_and_control_screen = R.drawable.ic_accessibility_view_and_control_screen;
  public static final int ic_accessibility_view_and_perform_actions = R.drawable.ic_accessibility_view_and_perform_actions;
  public static final int ic_action_center_more_button = R.drawable.ic_action_center_more_button;
  public static final int ic_arrow_down_24dp = R.drawable.ic_arrow_down_24dp;
  /**
   * Entries used for closing or cancelling appear under many prefixes in this class, since sorting
   * by name spreads them out. Examples include clearview_ic_close, dex_close, ic_close,
   * mtrl_ic_cancel, quick_command_close_icon, tw_tb_aero_close_mtrl and wakeupless_ic_cancel.
   */
  public static final int ic_b2_and_rainbow_close = R.drawable.ic_b2_and_rainbow_close;
  public static final int ic_check = R.drawable.ic_check;
  public static final int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;
  public static final int ic_close = R.drawable.ic_close;
  /**
   * ic_discover is a bare name, followed by two entries that extend it with _settings and
   * _you_can_say.
   */
  public static final int ic_discover = R.drawable.ic_discover;
  public static final int ic_discover_settings = R.drawable.ic_discover_settings;
  public static final int ic_discover_you_can_say = R.drawable.ic_discover_you_can_say;
  /**
   * ic_flash_off sorts before ic_flash_on by name, not by state.
   */
  public static final int ic_flash_off = R.drawable.ic_flash_off;
  public static final int ic_flash_on = R.drawable.ic_flash_on;
  public static final int ic_hint_quick_command = R.drawable.ic_hint_quick_command;
  public static final int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;
  /**
   * The two ic_launcher entries are a background and a foreground value, each read on its own.
   */
  public static final int ic_launcher_background = R.drawable.ic_launcher_background;
  public static final int ic_launcher_foreground = R.drawable.ic_launcher_foreground;
  /**
   * Four ic_mtrl entries come next, three of them with "chip" in the name. Only
   * ic_mtrl_checked_circle lacks the chip_ segment.
   */
  public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;
  public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;
  public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;
  public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;
  public static final int ic_tw_ic_ab_back_mtrl = R.drawable.ic_tw_ic_ab_back_mtrl;
  public static final int input_panel_discovery_new_badge = R.drawable.input_panel_discovery_new_badge;
  public static final int listening_bg_033 = R.drawable.listening_bg_033;
  /**
   * mainui_scrollbar_handle has a plain form and an _alpha form. web_view_scrollbar at the end of
   * the class is a separate scrollbar entry.
   */
  public static final int mainui_scrollbar_handle = R.drawable.mainui_scrollbar_handle;
  public static final int mainui_scrollbar_handle_alpha = R.drawable.mainui_scrollbar_handle_alpha;
  public static final int material_cursor_drawable = R.drawable.material_cursor_drawable;
  /**
   * Nine material_ic entries follow, all ending in _black_24dp. The keyboard_arrow group has left,
   * next, previous and right. The menu_arrow group has down and up.
   */
  public static final int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;
  public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;
  public static final int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;
  public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;
  public static final int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;
  public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;
  public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;
  public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;
  public static final int more_button_item_bg = R.drawable.more_button_item_bg;
  /**
   * The mtrl_ entries mix plain names and _ic_ names. mtrl_dropdown_arrow and
   * mtrl_ic_arrow_drop_down are separate fields.
   */
  public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;
  public static final int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;
  public static final int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;
  public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;
  public static final int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;
  public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;
  public static final int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;
  /**
   * mtrl_popupmenu_background has only a _dark variant beside it. The form without a suffix is the
   * other value, not one named _light.
   */
  public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;
  public static final int mtrl_popupmenu_background_dark = R.drawable.mtrl_popupmenu_background_dark;
  public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;
  /**
   * no_blur_typing_command_view_edit_text_background sorts here by its no_ prefix. The other
   * typing_command entries appear near the end of the class.
   */
  public static final int no_blur_typing_command_view_edit_text_background = R.drawable.no_blur_typing_command_view_edit_text_background;
  public static final int notification_action_background = R.drawable.notification_action_background;
  /**
   * The notification_bg entries are a base name, then a low group with plain, _normal and _pressed
   * forms, then a normal group with plain and _pressed forms. The base and low names hold values
   * separate from the normal ones.
   */
  public static final int notification_bg = R.drawable.notification_bg;
  public static final int notification_bg_low = R.drawable.notification_bg_low;
  public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
  public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
  public static final int notification_bg_normal = R.drawable.notification_bg_normal;
  public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
  /**
   * The notification icon and template entries continue the notification_ prefix.
   * notification_tile_bg and notify_panel_notification_icon_bg follow in name order.
   */
  public static final int notification_icon_background = R.drawable.notification_icon_background;
  public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
  public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
  public static final int notification_tile_bg = R.drawable.notification_tile_bg;
  public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
  /**
   * Eleven permission_ic entries follow, from calendar to storage, each ending in _24. Adding one
   * in its sorted place keeps the list easy to scan.
   */
  public static final int permission_ic_calendar_24 = R.drawable.permission_ic_calendar_24;
  public static final int permission_ic_call_logs_24 = R.drawable.permission_ic_call_logs_24;
  public static final int permission_ic_camera_24 = R.drawable.permission_ic_camera_24;
  public static final int permission_ic_contacts_24 = R.drawable.permission_ic_contacts_24;
  public static final int permission_ic_location_24 = R.drawable.permission_ic_location_24;
  public static final int permission_ic_messages_24 = R.drawable.permission_ic_messages_24;
  public static final int permission_ic_mic_24 = R.drawable.permission_ic_mic_24;
  public static final int permission_ic_nearby_devices_24 = R.drawable.permission_ic_nearby_devices_24;
  public static final int permission_ic_phone_24 = R.drawable.permission_ic_phone_24;
  public static final int permission_ic_sensors_24 = R.drawable.permission_ic_sensors_24;
  public static final int permission_ic_storage_24 = R.drawable.permission_ic_storage_24;
  public static final int preference_list_divider_material = R.drawable.preference_list_divider_material;
  public static final int quick_command_close_icon = R.drawable.quick_command_close_icon;
  /**
   * sa_default_profile and sa_default_profile_drawable are two different fields reading two
   * different members. The shorter name is not an alias of the longer one.
   */
  public static final int sa_default_profile = R.drawable.sa_default_profile;
  public static final int sa_default_profile_drawable = R.drawable.sa_default_profile_drawable;
  /**
   * The three sem_snackbar entries are the action button background, the action frame and the
   * frame. The two frames both end in _mtrl.
   */
  public static final int sem_snackbar_action_button_background = R.drawable.sem_snackbar_action_button_background;
  public static final int sem_snackbar_action_frame_mtrl = R.drawable.sem_snackbar_action_frame_mtrl;
  public static final int sem_snackbar_frame_mtrl = R.drawable.sem_snackbar_frame_mtrl;
  public static final int service_no_border_no_press_item_bg = R.drawable.service_no_border_no_press_item_bg;
  /**
   * The sesl_action_bar backgrounds come as a dark and light pair, then a stacked dark and light
   * pair.
   */
  public static final int sesl_action_bar_background_dark = R.drawable.sesl_action_bar_background_dark;
  public static final int sesl_action_bar_background_light = R.drawable.sesl_action_bar_background_light;
  public static final int sesl_action_bar_background_stacked_dark = R.drawable.sesl_action_bar_background_stacked_dark;
  public static final int sesl_action_bar_background_stacked_light = R.drawable.sesl_action_bar_background_stacked_light;
  public static final int sesl_action_bar_icon_current_location_mtrl = R.drawable.sesl_action_bar_icon_current_location_mtrl;
  /**
   * The item background entry is a single value with no theme suffix. The item_text_background
   * that follows comes in dark and light forms.
   */
  public static final int sesl_action_bar_item_background = R.drawable.sesl_action_bar_item_background;
  public static final int sesl_action_bar_item_text_background_dark = R.drawable.sesl_action_bar_item_text_background_dark;
  public static final int sesl_action_bar_item_text_background_light = R.drawable.sesl_action_bar_item_text_background_light;
  public static final int sesl_action_bar_stacked_divider = R.drawable.sesl_action_bar_stacked_divider;
  public static final int sesl_action_bar_stacked_divider_alpha = R.drawable.sesl_action_bar_stacked_divider_alpha;
  /**
   * The show_button_shapes entries pair a background with a shape_mark, once for the action icon
   * button and once for the action text button.
   */
  public static final int sesl_action_icon_button_show_button_shapes_background = R.drawable.sesl_action_icon_button_show_button_shapes_background;
  public static final int sesl_action_icon_button_show_button_shapes_shape_mark = R.drawable.sesl_action_icon_button_show_button_shapes_shape_mark;
  public static final int sesl_action_text_button_show_button_shapes_background = R.drawable.sesl_action_text_button_show_button_shapes_background;
  public static final int sesl_action_text_button_show_button_shapes_shape_mark = R.drawable.sesl_action_text_button_show_button_shapes_shape_mark;
  /**
   * This is the first of four corner entries. The other three, sesl_bottom_right_round,
   * sesl_top_left_round and sesl_top_right_round, appear further down in name order.
   */
  public static final int sesl_bottom_left_round = R.drawable.sesl_bottom_left_round;
  /**
   * This show_button_shapes pair uses the prefix sesl_bottom_nav, while the entries just after it
   * use sesl_bottom_navigation. A name built from the longer prefix finds no show_button_shapes
   * field.
   */
  public static final int sesl_bottom_nav_show_button_shapes_background = R.drawable.sesl_bottom_nav_show_button_shapes_background;
  public static final int sesl_bottom_nav_show_button_shapes_shape = R.drawable.sesl_bottom_nav_show_button_shapes_shape;
  /**
   * The bottom navigation background and ripple mask entries each come in four forms: dark, light,
   * text_dark and text_light. The single item_background sits between the two groups.
   */
  public static final int sesl_bottom_navigation_background_dark = R.drawable.sesl_bottom_navigation_background_dark;
  public static final int sesl_bottom_navigation_background_light = R.drawable.sesl_bottom_navigation_background_light;
  public static final int sesl_bottom_navigation_background_text_dark = R.drawable.sesl_bottom_navigation_background_text_dark;
  public static final int sesl_bottom_navigation_background_text_light = R.drawable.sesl_bottom_navigation_background_text_light;
  public static final int sesl_bottom_navigation_item_background = R.drawable.sesl_bottom_navigation_item_background;
  public static final int sesl_bottom_navigation_ripple_mask_dark = R.drawable.sesl_bottom_navigation_ripple_mask_dark;
  public static final int sesl_bottom_navigation_ripple_mask_light = R.drawable.sesl_bottom_navigation_ripple_mask_light;
  public static final int sesl_bottom_navigation_ripple_mask_text_dark = R.drawable.sesl_bottom_navigation_ripple_mask_text_dark;
  public static final int sesl_bottom_navigation_ripple_mask_text_light = R.drawable.sesl_bottom_navigation_ripple_mask_text_light;
  public static final int sesl_bottom_right_round = R.drawable.sesl_bottom_right_round;
  public static final int sesl_btn_check = R.drawable.sesl_btn_check;
  /**
   * Only the suffixes 000, 001, 002, 024, 025 and 026 exist for sesl_btn_check_to_on in this
   * class. Code that generates these names from a counter must skip the values in between.
   */
  public static final int sesl_btn_check_to_on_000 = R.drawable.sesl_btn_check_to_on_000;
  public static final int sesl_btn_check_to_on_001 = R.drawable.sesl_btn_check_to_on_001;
  public static final int sesl_btn_check_to_on_002 = R.drawable.sesl_btn_check_to_on_002;
  public static final int sesl_btn_check_to_on_024 = R.drawable.sesl_btn_check_to_on_024;
  public static final int sesl_btn_check_to_on_025 = R.drawable.sesl_btn_check_to_on_025;
  public static final int sesl_btn_check_to_on_026 = R.drawable.sesl_btn_check_to_on_026;
  /**
   * The four sesl_btn entries are colored, default, default_background and default_mask, each with
   * its own member.
   */
  public static final int sesl_btn_colored = R.drawable.sesl_btn_colored;
  public static final int sesl_btn_default = R.drawable.sesl_btn_default;
  public static final int sesl_btn_default_background = R.drawable.sesl_btn_default_background;
  public static final int sesl_btn_default_mask = R.drawable.sesl_btn_default_mask;
  public static final int sesl_btn_radio = R.drawable.sesl_btn_radio;
  /**
   * sesl_btn_radio_to_on uses the same six suffixes as the check series above: 000 to 002 and 024
   * to 026.
   */
  public static final int sesl_btn_radio_to_on_000 = R.drawable.sesl_btn_radio_to_on_000;
  public static final int sesl_btn_radio_to_on_001 = R.drawable.sesl_btn_radio_to_on_001;
  public static final int sesl_btn_radio_to_on_002 = R.drawable.sesl_btn_radio_to_on_002;
  public static final int sesl_btn_radio_to_on_024 = R.drawable.sesl_btn_radio_to_on_024;
  public static final int sesl_btn_radio_to_on_025 = R.drawable.sesl_btn_radio_to_on_025;
  public static final int sesl_btn_radio_to_on_026 = R.drawable.sesl_btn_radio_to_on_026;
  public static final int sesl_control_background = R.drawable.sesl_control_background;
  public static final int sesl_dialog_background = R.drawable.sesl_dialog_background;
  /**
   * The dialog button entries pair a default borderless form and its ripple mask with
   * show_button_shapes forms. Those forms are background, borderless, ripple_shape_mask and
   * shape_mask.
   */
  public static final int sesl_dialog_btn_default_borderless = R.drawable.sesl_dialog_btn_default_borderless;
  public static final int sesl_dialog_btn_default_ripple_shape_mask = R.drawable.sesl_dialog_btn_default_ripple_shape_mask;
  public static final int sesl_dialog_btn_show_button_shapes_background = R.drawable.sesl_dialog_btn_show_button_shapes_background;
  public static final int sesl_dialog_btn_show_button_shapes_borderless = R.drawable.sesl_dialog_btn_show_button_shapes_borderless;
  public static final int sesl_dialog_btn_show_button_shapes_ripple_shape_mask = R.drawable.sesl_dialog_btn_show_button_shapes_ripple_shape_mask;
  public static final int sesl_dialog_btn_show_button_shapes_shape_mask = R.drawable.sesl_dialog_btn_show_button_shapes_shape_mask;
  public static final int sesl_dialog_button_disabled_anim = R.drawable.sesl_dialog_button_disabled_anim;
  /**
   * The dialog and dropdown scrollbar handles each come as a dark and light pair. The generic
   * sesl_scrollbar_handle entries appear further down.
   */
  public static final int sesl_dialog_scrollbar_handle_dark = R.drawable.sesl_dialog_scrollbar_handle_dark;
  public static final int sesl_dialog_scrollbar_handle_light = R.drawable.sesl_dialog_scrollbar_handle_light;
  public static final int sesl_dot_badge = R.drawable.sesl_dot_badge;
  public static final int sesl_dropdown_scrollbar_handle_dark = R.drawable.sesl_dropdown_scrollbar_handle_dark;
  public static final int sesl_dropdown_scrollbar_handle_light = R.drawable.sesl_dropdown_scrollbar_handle_light;
  public static final int sesl_edit_text_background_dark = R.drawable.sesl_edit_text_background_dark;
  public static final int sesl_edit_text_background_light = R.drawable.sesl_edit_text_background_light;
  /**
   * The fastscroll entries are a left and right label, then a thumb and a track, each with a plain
   * form and an _alpha form.
   */
  public static final int sesl_fastscroll_label_left = R.drawable.sesl_fastscroll_label_left;
  public static final int sesl_fastscroll_label_right = R.drawable.sesl_fastscroll_label_right;
  public static final int sesl_fastscroll_thumb = R.drawable.sesl_fastscroll_thumb;
  public static final int sesl_fastscroll_thumb_alpha = R.drawable.sesl_fastscroll_thumb_alpha;
  public static final int sesl_fastscroll_track = R.drawable.sesl_fastscroll_track;
  public static final int sesl_fastscroll_track_alpha = R.drawable.sesl_fastscroll_track_alpha;
  /**
   * There are four go_to_top entries here: background_dark, background_light, dark and light. A
   * separate sesl_list_go_to_top pair appears further down.
   */
  public static final int sesl_go_to_top_background_dark = R.drawable.sesl_go_to_top_background_dark;
  public static final int sesl_go_to_top_background_light = R.drawable.sesl_go_to_top_background_light;
  public static final int sesl_go_to_top_dark = R.drawable.sesl_go_to_top_dark;
  public static final int sesl_go_to_top_light = R.drawable.sesl_go_to_top_light;
  public static final int sesl_ic_ab_add_mtrl = R.drawable.sesl_ic_ab_add_mtrl;
  public static final int sesl_ic_ab_app_info_mtrl = R.drawable.sesl_ic_ab_app_info_mtrl;
  public static final int sesl_ic_ab_back_dark = R.drawable.sesl_ic_ab_back_dark;
  public static final int sesl_ic_ab_back_light = R.drawable.sesl_ic_ab_back_light;
  public static final int sesl_ic_cab_done = R.drawable.sesl_ic_cab_done;
  public static final int sesl_ic_clear = R.drawable.sesl_ic_clear;
  public static final int sesl_ic_go_search_api = R.drawable.sesl_ic_go_search_api;
  /**
   * The sesl_ic_menu entries cover six actions: copy, cut, overflow, paste, selectall and share.
   * Each has a dark form and a light form. Overflow has no counterpart in the abc_ic_menu group
   * near the top.
   */
  public static final int sesl_ic_menu_copy_dark = R.drawable.sesl_ic_menu_copy_dark;
  public static final int sesl_ic_menu_copy_light = R.drawable.sesl_ic_menu_copy_light;
  public static final int sesl_ic_menu_cut_dark = R.drawable.sesl_ic_menu_cut_dark;
  public static final int sesl_ic_menu_cut_light = R.drawable.sesl_ic_menu_cut_light;
  public static final int sesl_ic_menu_overflow_dark = R.drawable.sesl_ic_menu_overflow_dark;
  public static final int sesl_ic_menu_overflow_light = R.drawable.sesl_ic_menu_overflow_light;
  public static final int sesl_ic_menu_paste_dark = R.drawable.sesl_ic_menu_paste_dark;
  public static final int sesl_ic_menu_paste_light = R.drawable.sesl_ic_menu_paste_light;
  public static final int sesl_ic_menu_selectall_dark = R.drawable.sesl_ic_menu_selectall_dark;
  public static final int sesl_ic_menu_selectall_light = R.drawable.sesl_ic_menu_selectall_light;
  public static final int sesl_ic_menu_share_dark = R.drawable.sesl_ic_menu_share_dark;
  public static final int sesl_ic_menu_share_light = R.drawable.sesl_ic_menu_share_light;
  /**
   * The search entries here are search_api, search_back, search_more and voice_search_api. The
   * go_search_api entry sorts earlier by its go_ prefix.
   */
  public static final int sesl_ic_search_api = R.drawable.sesl_ic_search_api;
  public static final int sesl_ic_search_back = R.drawable.sesl_ic_search_back;
  public static final int sesl_ic_search_more = R.drawable.sesl_ic_search_more;
  public static final int sesl_ic_voice_search_api = R.drawable.sesl_ic_voice_search_api;
  /**
   * The plain list_choice check and radio entries come first. Each is followed by a to_on series
   * using the same six suffixes as the sesl_btn series.
   */
  public static final int sesl_list_choice_btn_check = R.drawable.sesl_list_choice_btn_check;
  public static final int sesl_list_choice_btn_radio = R.drawable.sesl_list_choice_btn_radio;
  public static final int sesl_list_choice_check_to_on_000 = R.drawable.sesl_list_choice_check_to_on_000;
  public static final int sesl_list_choice_check_to_on_001 = R.drawable.sesl_list_choice_check_to_on_001;
  public static final int sesl_list_choice_check_to_on_002 = R.drawable.sesl_list_choice_check_to_on_002;
  public static final int sesl_list_choice_check_to_on_024 = R.drawable.sesl_list_choice_check_to_on_024;
  public static final int sesl_list_choice_check_to_on_025 = R.drawable.sesl_list_choice_check_to_on_025;
  public static final int sesl_list_choice_check_to_on_026 = R.drawable.sesl_list_choice_check_to_on_026;
  public static final int sesl_list_choice_radio_to_on_000 = R.drawable.sesl_list_choice_radio_to_on_000;
  public static final int sesl_list_choice_radio_to_on_001 = R.drawable.sesl_list_choice_radio_to_on_001;
  public static final int sesl_list_choice_radio_to_on_002 = R.drawable.sesl_list_choice_radio_to_on_002;
  public static final int sesl_list_choice_radio_to_on_024 = R.drawable.sesl_list_choice_radio_to_on_024;
  public static final int sesl_list_choice_radio_to_on_025 = R.drawable.sesl_list_choice_radio_to_on_025;
  public static final int sesl_list_choice_radio_to_on_026 = R.drawable.sesl_list_choice_radio_to_on_026;
  /**
   * The list divider, go_to_top and selector entries each come as a dark and light pair, one pair
   * per feature.
   */
  public static final int sesl_list_divider_dark = R.drawable.sesl_list_divider_dark;
  public static final int sesl_list_divider_light = R.drawable.sesl_list_divider_light;
  public static final int sesl_list_go_to_top_dark = R.drawable.sesl_list_go_to_top_dark;
  public static final int sesl_list_go_to_top_light = R.drawable.sesl_list_go_to_top_light;
  public static final int sesl_list_selector_dark = R.drawable.sesl_list_selector_dark;
  public static final int sesl_list_selector_light = R.drawable.sesl_list_selector_light;
  public static final int sesl_menu_list_divider = R.drawable.sesl_menu_list_divider;
  /**
   * sesl_menu_popup_background has only a _dark sibling, like mtrl_popupmenu_background above it.
   */
  public static final int sesl_menu_popup_background = R.drawable.sesl_menu_popup_background;
  public static final int sesl_menu_popup_background_dark = R.drawable.sesl_menu_popup_background_dark;
  /**
   * The more button's show_button_shapes pair is a background and a shape_mask.
   */
  public static final int sesl_more_button_show_button_shapes_background = R.drawable.sesl_more_button_show_button_shapes_background;
  public static final int sesl_more_button_show_button_shapes_shape_mask = R.drawable.sesl_more_button_show_button_shapes_shape_mask;
  /**
   * The sesl_navbar family mirrors the bottom navigation family. It has four background forms, one
   * item_background and four ripple_mask forms. Its show_button_shapes pair keeps the navbar
   * prefix, and its second member ends in _shape.
   */
  public static final int sesl_navbar_background_dark = R.drawable.sesl_navbar_background_dark;
  public static final int sesl_navbar_background_light = R.drawable.sesl_navbar_background_light;
  public static final int sesl_navbar_background_text_dark = R.drawable.sesl_navbar_background_text_dark;
  public static final int sesl_navbar_background_text_light = R.drawable.sesl_navbar_background_text_light;
  public static final int sesl_navbar_item_background = R.drawable.sesl_navbar_item_background;
  public static final int sesl_navbar_ripple_mask_dark = R.drawable.sesl_navbar_ripple_mask_dark;
  public static final int sesl_navbar_ripple_mask_light = R.drawable.sesl_navbar_ripple_mask_light;
  public static final int sesl_navbar_ripple_mask_text_dark = R.drawable.sesl_navbar_ripple_mask_text_dark;
  public static final int sesl_navbar_ripple_mask_text_light = R.drawable.sesl_navbar_ripple_mask_text_light;
  public static final int sesl_navbar_show_button_shapes_background = R.drawable.sesl_navbar_show_button_shapes_background;
  public static final int sesl_navbar_show_button_shapes_shape = R.drawable.sesl_navbar_show_button_shapes_shape;
  public static final int sesl_noti_badge = R.drawable.sesl_noti_badge;
  public static final int sesl_pen_block_selection = R.drawable.sesl_pen_block_selection;
  /**
   * The sesl_progress entries start with a bare name and a plain _bar. The indeterminate sizes
   * follow in name order: large, medium, small, xlarge, xsmall. This is not size order, so
   * indexing them by position gives that sequence.
   */
  public static final int sesl_progress = R.drawable.sesl_progress;
  public static final int sesl_progress_bar = R.drawable.sesl_progress_bar;
  /**
   * Each indeterminate size has a plain form and a _transition form, so the five sizes make up ten
   * fields.
   */
  public static final int sesl_progress_bar_indeterminate_large = R.drawable.sesl_progress_bar_indeterminate_large;
  public static final int sesl_progress_bar_indeterminate_large_transition = R.drawable.sesl_progress_bar_indeterminate_large_transition;
  public static final int sesl_progress_bar_indeterminate_medium = R.drawable.sesl_progress_bar_indeterminate_medium;
  public static final int sesl_progress_bar_indeterminate_medium_transition = R.drawable.sesl_progress_bar_indeterminate_medium_transition;
  public static final int sesl_progress_bar_indeterminate_small = R.drawable.sesl_progress_bar_indeterminate_small;
  public static final int sesl_progress_bar_indeterminate_small_transition = R.drawable.sesl_progress_bar_indeterminate_small_transition;
  public static final int sesl_progress_bar_indeterminate_xlarge = R.drawable.sesl_progress_bar_indeterminate_xlarge;
  public static final int sesl_progress_bar_indeterminate_xlarge_transition = R.drawable.sesl_progress_bar_indeterminate_xlarge_transition;
  public static final int sesl_progress_bar_indeterminate_xsmall = R.drawable.sesl_progress_bar_indeterminate_xsmall;
  public static final int sesl_progress_bar_indeterminate_xsmall_transition = R.drawable.sesl_progress_bar_indeterminate_xsmall_transition;
  /**
   * The circle, dialog circle background and horizontal entries close out the sesl_progress names.
   * The dialog circle background comes as a dark and light pair.
   */
  public static final int sesl_progress_circle = R.drawable.sesl_progress_circle;
  public static final int sesl_progress_dialog_circle_background_shape_dark = R.drawable.sesl_progress_dialog_circle_background_shape_dark;
  public static final int sesl_progress_dialog_circle_background_shape_light = R.drawable.sesl_progress_dialog_circle_background_shape_light;
  public static final int sesl_progress_horizontal = R.drawable.sesl_progress_horizontal;
  /**
   * The screen background entries come as a dark and light pair.
   */
  public static final int sesl_screen_background_dark = R.drawable.sesl_screen_background_dark;
  public static final int sesl_screen_background_light = R.drawable.sesl_screen_background_light;
  /**
   * The generic scrollbar handle has four forms: alpha, dark, light and mtrl_alpha.
   */
  public static final int sesl_scrollbar_handle_alpha = R.drawable.sesl_scrollbar_handle_alpha;
  public static final int sesl_scrollbar_handle_dark = R.drawable.sesl_scrollbar_handle_dark;
  public static final int sesl_scrollbar_handle_light = R.drawable.sesl_scrollbar_handle_light;
  public static final int sesl_scrollbar_handle_mtrl_alpha = R.drawable.sesl_scrollbar_handle_mtrl_alpha;
  /**
   * The scrubber control has an animated dark and light pair and an off_disabled_alpha dark and
   * light pair. Horizontal and vertical progress entries follow.
   */
  public static final int sesl_scrubber_control_anim_dark = R.drawable.sesl_scrubber_control_anim_dark;
  public static final int sesl_scrubber_control_anim_light = R.drawable.sesl_scrubber_control_anim_light;
  public static final int sesl_scrubber_control_off_disabled_alpha_dark = R.drawable.sesl_scrubber_control_off_disabled_alpha_dark;
  public static final int sesl_scrubber_control_off_disabled_alpha_light = R.drawable.sesl_scrubber_control_off_disabled_alpha_light;
  public static final int sesl_scrubber_progress_horizontal = R.drawable.sesl_scrubber_progress_horizontal;
  public static final int sesl_scrubber_progress_vertical = R.drawable.sesl_scrubber_progress_vertical;
  public static final int sesl_search_icon_background_borderless = R.drawable.sesl_search_icon_background_borderless;
  /**
   * These two names spell the prefix differently, seek_bar and seekbar, so a search for either
   * spelling alone finds only one of them.
   */
  public static final int sesl_seek_bar_background_borderless = R.drawable.sesl_seek_bar_background_borderless;
  public static final int sesl_seekbar_background_borderless_expand = R.drawable.sesl_seekbar_background_borderless_expand;
  /**
   * The seekbar thumb has one entry for each transition direction, each with a plain form and an
   * _anim form.
   */
  public static final int sesl_seekbar_thumb_pressed_to_unpressed = R.drawable.sesl_seekbar_thumb_pressed_to_unpressed;
  public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = R.drawable.sesl_seekbar_thumb_pressed_to_unpressed_anim;
  public static final int sesl_seekbar_thumb_unpressed_to_pressed = R.drawable.sesl_seekbar_thumb_unpressed_to_pressed;
  public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = R.drawable.sesl_seekbar_thumb_unpressed_to_pressed_anim;
  /**
   * The spinner entries include two background families, am_alpha and plain, each in dark and
   * light. A background_mask, a checked_ic_selector, an icon_check and an mtrl_am_alpha entry
   * follow.
   */
  public static final int sesl_spinner_background_am_alpha_dark = R.drawable.sesl_spinner_background_am_alpha_dark;
  public static final int sesl_spinner_background_am_alpha_light = R.drawable.sesl_spinner_background_am_alpha_light;
  public static final int sesl_spinner_background_dark = R.drawable.sesl_spinner_background_dark;
  public static final int sesl_spinner_background_light = R.drawable.sesl_spinner_background_light;
  public static final int sesl_spinner_background_mask = R.drawable.sesl_spinner_background_mask;
  public static final int sesl_spinner_checked_ic_selector = R.drawable.sesl_spinner_checked_ic_selector;
  public static final int sesl_spinner_icon_check = R.drawable.sesl_spinner_icon_check;
  public static final int sesl_spinner_mtrl_am_alpha = R.drawable.sesl_spinner_mtrl_am_alpha;
  /**
   * The three split_seekbar entries are the background progress, the primary progress and the
   * vertical bar.
   */
  public static final int sesl_split_seekbar_background_progress = R.drawable.sesl_split_seekbar_background_progress;
  public static final int sesl_split_seekbar_primary_progress = R.drawable.sesl_split_seekbar_primary_progress;
  public static final int sesl_split_seekbar_vertical_bar = R.drawable.sesl_split_seekbar_vertical_bar;
  /**
   * The switch thumb and track names do not line up one for one. The thumb has dark_disabled_off
   * and dark_disabled_on with selector_dark and selector_light. The track has dark_disabled_off
   * and dark_off with a plain selector and selector_dark. Deriving a track name from a thumb name
   * can therefore ask for a field this class does not have.
   */
  public static final int sesl_switch_background = R.drawable.sesl_switch_background;
  public static final int sesl_switch_thumb_dark_disabled_off = R.drawable.sesl_switch_thumb_dark_disabled_off;
  public static final int sesl_switch_thumb_dark_disabled_on = R.drawable.sesl_switch_thumb_dark_disabled_on;
  public static final int sesl_switch_thumb_disabled_off = R.drawable.sesl_switch_thumb_disabled_off;
  public static final int sesl_switch_thumb_disabled_on = R.drawable.sesl_switch_thumb_disabled_on;
  public static final int sesl_switch_thumb_off = R.drawable.sesl_switch_thumb_off;
  public static final int sesl_switch_thumb_on = R.drawable.sesl_switch_thumb_on;
  public static final int sesl_switch_thumb_selector_dark = R.drawable.sesl_switch_thumb_selector_dark;
  public static final int sesl_switch_thumb_selector_light = R.drawable.sesl_switch_thumb_selector_light;
  /**
   * Among the track entries, only dark_disabled_off and dark_off carry the dark segment. The track
   * has no dark on-state name.
   */
  public static final int sesl_switch_track_dark_disabled_off = R.drawable.sesl_switch_track_dark_disabled_off;
  public static final int sesl_switch_track_dark_off = R.drawable.sesl_switch_track_dark_off;
  public static final int sesl_switch_track_disabled_off = R.drawable.sesl_switch_track_disabled_off;
  public static final int sesl_switch_track_disabled_on = R.drawable.sesl_switch_track_disabled_on;
  public static final int sesl_switch_track_off = R.drawable.sesl_switch_track_off;
  public static final int sesl_switch_track_on = R.drawable.sesl_switch_track_on;
  public static final int sesl_switch_track_selector = R.drawable.sesl_switch_track_selector;
  public static final int sesl_switch_track_selector_dark = R.drawable.sesl_switch_track_selector_dark;
  /**
   * sesl_switchbar_background sorts after every sesl_switch_ entry because an underscore sorts
   * before "b".
   */
  public static final int sesl_switchbar_background = R.drawable.sesl_switchbar_background;
  /**
   * The tab badge has a plain form and an _mtrl form. sesl_noti_badge and tw_noti_badge_mtrl
   * elsewhere in the class are separate badge entries.
   */
  public static final int sesl_tab_n_badge = R.drawable.sesl_tab_n_badge;
  public static final int sesl_tab_n_badge_mtrl = R.drawable.sesl_tab_n_badge_mtrl;
  /**
   * The tablayout main tab has one indicator background and a touch background in dark and light.
   * The subtab entries come in dark and light pairs for the indicator background, ripple and
   * shape.
   */
  public static final int sesl_tablayout_maintab_indicator_opentheme_background = R.drawable.sesl_tablayout_maintab_indicator_opentheme_background;
  public static final int sesl_tablayout_maintab_touch_background_dark = R.drawable.sesl_tablayout_maintab_touch_background_dark;
  public static final int sesl_tablayout_maintab_touch_background_light = R.drawable.sesl_tablayout_maintab_touch_background_light;
  public static final int sesl_tablayout_subtab_indicator_background_dark = R.drawable.sesl_tablayout_subtab_indicator_background_dark;
  public static final int sesl_tablayout_subtab_indicator_background_light = R.drawable.sesl_tablayout_subtab_indicator_background_light;
  public static final int sesl_tablayout_subtab_indicator_ripple_dark = R.drawable.sesl_tablayout_subtab_indicator_ripple_dark;
  public static final int sesl_tablayout_subtab_indicator_ripple_light = R.drawable.sesl_tablayout_subtab_indicator_ripple_light;
  public static final int sesl_tablayout_subtab_indicator_shape_dark = R.drawable.sesl_tablayout_subtab_indicator_shape_dark;
  public static final int sesl_tablayout_subtab_indicator_shape_light = R.drawable.sesl_tablayout_subtab_indicator_shape_light;
  public static final int sesl_tabs_default_indicator = R.drawable.sesl_tabs_default_indicator;
  /**
   * The text cursor comes first, then select handles for left, middle and right, each with a plain
   * form and an _alpha form.
   */
  public static final int sesl_text_cursor = R.drawable.sesl_text_cursor;
  public static final int sesl_text_select_handle_left = R.drawable.sesl_text_select_handle_left;
  public static final int sesl_text_select_handle_left_alpha = R.drawable.sesl_text_select_handle_left_alpha;
  public static final int sesl_text_select_handle_middle = R.drawable.sesl_text_select_handle_middle;
  public static final int sesl_text_select_handle_middle_alpha = R.drawable.sesl_text_select_handle_middle_alpha;
  public static final int sesl_text_select_handle_right = R.drawable.sesl_text_select_handle_right;
  public static final int sesl_text_select_handle_right_alpha = R.drawable.sesl_text_select_handle_right_alpha;
  /**
   * The textfield entries are activated_alpha, default_alpha, and a search pair in dark and light.
   */
  public static final int sesl_textfield_activated_alpha = R.drawable.sesl_textfield_activated_alpha;
  public static final int sesl_textfield_default_alpha = R.drawable.sesl_textfield_default_alpha;
  public static final int sesl_textfield_search_dark = R.drawable.sesl_textfield_search_dark;
  public static final int sesl_textfield_search_light = R.drawable.sesl_textfield_search_light;
  /**
   * The toast frame has a plain form and an _alpha form. The tooltip background follows.
   */
  public static final int sesl_toast_frame = R.drawable.sesl_toast_frame;
  public static final int sesl_toast_frame_alpha = R.drawable.sesl_toast_frame_alpha;
  public static final int sesl_tooltip_background = R.drawable.sesl_tooltip_background;
  public static final int sesl_top_left_round = R.drawable.sesl_top_left_round;
  public static final int sesl_top_right_round = R.drawable.sesl_top_right_round;
  /**
   * The vector and vertical_bar entries close out the sesl_ prefix before the remaining names.
   */
  public static final int sesl_vector_drawable_progress = R.drawable.sesl_vector_drawable_progress;
  public static final int sesl_vertical_bar_alpha = R.drawable.sesl_vertical_bar_alpha;
  public static final int test_custom_background = R.drawable.test_custom_background;
  /**
   * Of the two tw_ entries, both end in _mtrl.
   */
  public static final int tw_noti_badge_mtrl = R.drawable.tw_noti_badge_mtrl;
  public static final int tw_tb_aero_close_mtrl = R.drawable.tw_tb_aero_close_mtrl;
  /**
   * The typing_command button and view background sit together here. The no_blur view background
   * entry sorts far above them.
   */
  public static final int typing_command_button = R.drawable.typing_command_button;
  public static final int typing_command_view_background = R.drawable.typing_command_view_background;
  public static final int unlock_go_to_setting_button_bg = R.drawable.unlock_go_to_setting_button_bg;
  /**
   * The four wakeupless entries are hint_background, hint_bg_center and ic_cancel. Sorting places
   * hint_background before hint_bg_center because "a" comes before "g".
   */
  public static final int viv_circle_dark = R.drawable.viv_circle_dark;
  public static final int wakeupless_hint_background = R.drawable.wakeupless_hint_background;
  public static final int wakeupless_hint_bg_center = R.drawable.wakeupless_hint_bg_center;
  public static final int wakeupless_ic_cancel = R.drawable.wakeupless_ic_cancel;
  /**
   * This is the last entry in name order. A new field whose name sorts after web_view_scrollbar
   * goes below it.
   */
  public static final int web_view_scrollbar = R.drawable.web_view_scrollbar;
}
