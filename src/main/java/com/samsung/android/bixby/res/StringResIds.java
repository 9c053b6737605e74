/*
 * Holds integer string ids for toolbar, search and menu labels, call types and contact groups.
 * Some are initialized inline and others are set in the static block below.
 */
package com.samsung.android.bixby.res;

public final class StringResIds {

  /**
   * Fields initialized on their declaration are compile-time constants. The number is copied into
   * each class that reads it, so changing a value means recompiling those readers.
   */
  public static final int abc_action_bar_home_description = 2131820545;
  public static final int abc_action_bar_up_description = 2131820546;
  public static final int abc_action_menu_overflow_description = 2131820547;
  public static final int abc_action_mode_done = 2131820548;
  public static final int abc_activity_chooser_view_see_all = 2131820549;
  public static final int abc_activitychooserview_choose_application = 2131820550;
  public static final int abc_capital_off = 2131820551;
  public static final int abc_capital_on = 2131820552;
  public static final int abc_menu_alt_shortcut_label = 2131820553;
  public static final int abc_menu_ctrl_shortcut_label = 2131820554;
  public static final int abc_menu_delete_shortcut_label = 2131820555;
  public static final int abc_menu_enter_shortcut_label = 2131820556;
  public static final int abc_menu_function_shortcut_label = 2131820557;
  public static final int abc_menu_meta_shortcut_label = 2131820558;
  public static final int abc_menu_shift_shortcut_label = 2131820559;
  public static final int abc_menu_space_shortcut_label = 2131820560;
  public static final int abc_menu_sym_shortcut_label = 2131820561;
  public static final int abc_prepend_shortcut_label = 2131820562;
  public static final int abc_search_hint = 2131820563;
  public static final int abc_searchview_description_clear = 2131820564;
  public static final int abc_searchview_description_query = 2131820565;
  public static final int abc_searchview_description_search = 2131820566;
  public static final int abc_searchview_description_submit = 2131820567;
  public static final int abc_searchview_description_voice = 2131820568;
  public static final int abc_shareactionprovider_share_with = 2131820569;
  public static final int abc_shareactionprovider_share_with_application = 2131820570;
  public static final int abc_toolbar_collapse_description = 2131820571;
  public static final int call_callback = 2131820887;
  public static final int call_fax_home = 2131820888;
  public static final int call_fax_work = 2131820889;
  public static final int call_home = 2131820890;
  public static final int call_mobile = 2131820891;
  public static final int call_other = 2131820892;
  public static final int call_pager = 2131820893;
  public static final int call_work = 2131820894;
  /**
   * These blank finals get their values only in the static block. Each must be assigned there
   * exactly once or the class will not compile. Because they are not constant expressions, readers
   * load them at class initialization, and they cannot be used as switch case labels.
   */
  public static final int contactsFavoritesLabel;
  public static final int emergency_contacts;
  public static final int my_contacts;
  public static final int not_assigned;
  public static final int search_menu_title = 2131821548;
  public static final int status_bar_notification_info_overflow = 2131822091;
  public static final int system_group_coworker;
  public static final int system_group_family;
  public static final int system_group_friend;
  public static final int system_group_my_contacts;
  public static final int unknown;

  static {
    // The four system_group_ ids take consecutive values, from 2131822105 to 2131822108, matching
    // their declaration order.
    contactsFavoritesLabel = 2131820950;
    emergency_contacts = 2131821057;
    my_contacts = 2131821194;
    not_assigned = 2131821198;
    system_group_coworker = 2131822105;
    system_group_family = 2131822106;
    system_group_friend = 2131822107;
    system_group_my_contacts = 2131822108;
    unknown = 2131822123;
  }
}
