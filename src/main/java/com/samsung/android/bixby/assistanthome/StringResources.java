/*
 * Holds 801 public int constants and nothing else: no methods, no instance state, and no field
 * that refers to another. Each field is static, final and set from an int literal, so it is a
 * compile-time constant. The Java compiler copies such a value into every class that references
 * it, so editing a number here reaches only callers that are recompiled. Reading a constant of
 * this kind does not trigger initialization of this class, so no order of access matters. The
 * names run in character order, and the numbers rise with them from 2131820544 to 2131822173 with
 * no value used twice, though many numbers in that span are skipped.
 */
package com.samsung.android.bixby.assistanthome;

/**
 * Declared final, so no subclass can add entries or shadow them. No constructor is written, so
 * Java supplies a public no-argument one; an instance can be created but carries no state, because
 * every member is static. Apart from the name order and the rising values, nothing ties one entry
 * to another, so the fields can be read in any combination.
 */
public final class StringResources {
    /**
     * This field holds the lowest value. It and the 27 fields after it, through
     * abc_toolbar_collapse_description, take every number from 2131820544 to 2131820571 without a
     * gap: 571 minus 544 is 27, plus one for the start gives 28. Over the whole class, the values
     * from 2131820544 to 2131822173 give 1630 possible numbers, of which 801 are used and 829 are
     * skipped.
     */
    public static final int ab_test_sxp = 2131820544;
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
    /**
     * First gap: abc_toolbar_collapse_description holds 2131820571 and this field holds
     * 2131820575, so 2131820572 through 2131820574 belong to no field here. Code that steps
     * through these values one at a time, or sizes an array from the first and last number, would
     * meet holes like this one. Nothing in the class depends on the numbers being contiguous.
     */
    public static final int alert_message_for_sqe_auto_test = 2131820575;
    public static final int android_permissions_guide_dialog_button_cancel = 2131820576;
    public static final int android_permissions_guide_dialog_button_settings = 2131820577;
    /**
     * Nine values are skipped before this field: android_permissions_guide_dialog_button_settings
     * ends at 2131820577 and this field takes 2131820587, leaving 2131820578 through 2131820586.
     * The next field skips two more, 2131820588 and 2131820589, before landing on 2131820590.
     */
    public static final int app_name = 2131820587;
    public static final int app_name_samsung_connect = 2131820590;
    public static final int app_name_samsung_kids = 2131820591;
    public static final int app_name_samsung_kids_jpn = 2131820592;
    public static final int app_name_smart_things = 2131820593;
    /**
     * Two values are skipped here: app_name_smart_things holds 2131820593 and this field holds
     * 2131820596, so 2131820594 and 2131820595 are unused. From this field down to
     * assistanthome_yesterday at 2131820860, the numbers run with no hole: 265 fields over 265
     * consecutive values.
     */
    public static final int appbar_base_behavior = 2131820596;
    public static final int appbar_scrolling_view_behavior = 2131820597;
    /**
     * The ass_home prefix sorts before assi_home because names are compared character by
     * character. At the fourth character, the underscore (code 95) is lower than i (code 105).
     * That is why these two fields sit here, ahead of the assi_home entries that start at
     * 2131820600.
     */
    public static final int ass_home_myprofile_quickcommand_item_new = 2131820598;
    public static final int ass_home_myprofile_quickcommand_send = 2131820599;
    /**
     * Starts the largest single run in the class: 253 fields from 2131820600 here to
     * assi_home_you_can_say at 2131820852, each one more than the last (852 minus 600 is 252, plus
     * one). Because there is no spare number inside this run, a name inserted between two of these
     * fields could not get a value between theirs while keeping the values rising.
     */
    public static final int assi_home_accessibility_role_header = 2131820600;
    public static final int assi_home_activity_message_from_detail = 2131820601;
    public static final int assi_home_add = 2131820602;
    public static final int assi_home_add_to_home = 2131820603;
    public static final int assi_home_agree = 2131820604;
    public static final int assi_home_all = 2131820605;
    public static final int assi_home_all_categories = 2131820606;
    public static final int assi_home_all_devices = 2131820607;
    public static final int assi_home_all_permission_allowed = 2131820608;
    public static final int assi_home_always_ask = 2131820609;
    public static final int assi_home_available_devices = 2131820610;
    public static final int assi_home_average_rating = 2131820611;
    public static final int assi_home_bixby = 2131820612;
    public static final int assi_home_bixby_voice = 2131820613;
    public static final int assi_home_built_in_capsule_devices_guide = 2131820614;
    public static final int assi_home_button = 2131820615;
    public static final int assi_home_button_go_to_settings = 2131820616;
    public static final int assi_home_button_ok = 2131820617;
    public static final int assi_home_cancel = 2131820618;
    public static final int assi_home_capsule_detail_preferences_description = 2131820619;
    public static final int assi_home_capsule_detail_server_error = 2131820620;
    public static final int assi_home_capsule_hint = 2131820621;
    public static final int assi_home_capsule_incompatible_device_dialog_title = 2131820622;
    public static final int assi_home_capsule_info = 2131820623;
    public static final int assi_home_capsule_link_account = 2131820624;
    public static final int assi_home_capsule_remove_description = 2131820625;
    public static final int assi_home_capsule_reviews_already_written_review = 2131820626;
    public static final int assi_home_capsule_reviews_no_reviews_exist = 2131820627;
    public static final int assi_home_capsule_unlink_account = 2131820628;
    public static final int assi_home_card_today_at = 2131820629;
    public static final int assi_home_card_unlock_phone = 2131820630;
    public static final int assi_home_card_unlock_tablet = 2131820631;
    public static final int assi_home_card_yesterday_at = 2131820632;
    public static final int assi_home_category = 2131820633;
    public static final int assi_home_collapse = 2131820634;
    public static final int assi_home_conversation_history = 2131820635;
    public static final int assi_home_conversation_history_hidden_capsule_name = 2131820636;
    public static final int assi_home_couldnt_connect_to_network = 2131820637;
    public static final int assi_home_delete = 2131820638;
    public static final int assi_home_delete_recent_search = 2131820639;
    public static final int assi_home_delete_user_data_description = 2131820640;
    public static final int assi_home_delete_user_data_dialog = 2131820641;
    public static final int assi_home_delete_user_data_title = 2131820642;
    public static final int assi_home_deleted_my_review_by_admin = 2131820643;
    public static final int assi_home_deleted_review_by_admin = 2131820644;
    public static final int assi_home_description = 2131820645;
    public static final int assi_home_device_description_to_add_capsule = 2131820646;
    public static final int assi_home_device_specific_conversation_history = 2131820647;
    public static final int assi_home_device_specific_quick_commands_no_item = 2131820648;
    public static final int assi_home_device_specific_things_you_can_say = 2131820649;
    public static final int assi_home_device_specific_view_more = 2131820650;
    public static final int assi_home_devices = 2131820651;
    public static final int assi_home_disagree = 2131820652;
    public static final int assi_home_discover = 2131820653;
    public static final int assi_home_do_you_prefer = 2131820654;
    public static final int assi_home_edit = 2131820655;
    public static final int assi_home_enter_review = 2131820656;
    public static final int assi_home_expand = 2131820657;
    public static final int assi_home_five_stars = 2131820658;
    public static final int assi_home_four_stars = 2131820659;
    public static final int assi_home_generic_error = 2131820660;
    public static final int assi_home_labs = 2131820661;
    public static final int assi_home_labs_banner_content = 2131820662;
    public static final int assi_home_labs_banner_title = 2131820663;
    public static final int assi_home_labs_description_1 = 2131820664;
    public static final int assi_home_labs_description_2 = 2131820665;
    public static final int assi_home_labs_description_3 = 2131820666;
    public static final int assi_home_labs_turn_on_feature = 2131820667;
    public static final int assi_home_language = 2131820668;
    public static final int assi_home_learn_more = 2131820669;
    public static final int assi_home_learning = 2131820670;
    public static final int assi_home_legal_information = 2131820671;
    public static final int assi_home_legal_information_popup_device_select_guide = 2131820672;
    public static final int assi_home_manage = 2131820673;
    public static final int assi_home_menu_notices = 2131820674;
    public static final int assi_home_menu_settings = 2131820675;
    public static final int assi_home_menu_tutorials = 2131820676;
    public static final int assi_home_more = 2131820677;
    public static final int assi_home_more_ways_to_use_bixby = 2131820678;
    /**
     * This name sorts just before assi_home_my_capusles_no_item_text because, at the first letter
     * where the two differ, s precedes u. The spelling as written decides each slot, not the words
     * the name seems to contain. The values 2131820679 and 2131820680 follow that order.
     */
    public static final int assi_home_my_capsules_guide_information = 2131820679;
    public static final int assi_home_my_capusles_no_item_text = 2131820680;
    public static final int assi_home_myprofile_capsules_my_capsules = 2131820681;
    public static final int assi_home_myprofile_my_quick_commands = 2131820682;
    /**
     * Begins a block of 50 names sharing the assi_home_myprofile_quickcommand_ prefix, from
     * 2131820683 to 2131820732. The shared prefix only keeps them adjacent in name order. Their
     * numbers are still part of the unbroken assi_home run, not a separate range.
     */
    public static final int assi_home_myprofile_quickcommand_add = 2131820683;
    public static final int assi_home_myprofile_quickcommand_air_view_delete_command = 2131820684;
    public static final int assi_home_myprofile_quickcommand_air_view_delete_this_command = 2131820685;
    public static final int assi_home_myprofile_quickcommand_air_view_move_this_command = 2131820686;
    public static final int assi_home_myprofile_quickcommand_all = 2131820687;
    public static final int assi_home_myprofile_quickcommand_android_permissions_guide_dialog_description = 2131820688;
    public static final int assi_home_myprofile_quickcommand_button_say_it = 2131820689;
    public static final int assi_home_myprofile_quickcommand_button_type_it = 2131820690;
    public static final int assi_home_myprofile_quickcommand_custom_actionbar_cancel = 2131820691;
    public static final int assi_home_myprofile_quickcommand_custom_actionbar_discard = 2131820692;
    public static final int assi_home_myprofile_quickcommand_custom_actionbar_save = 2131820693;
    public static final int assi_home_myprofile_quickcommand_delete_all = 2131820694;
    public static final int assi_home_myprofile_quickcommand_enter_command_by_say_command = 2131820695;
    public static final int assi_home_myprofile_quickcommand_enter_command_by_say_command_guide = 2131820696;
    public static final int assi_home_myprofile_quickcommand_enter_command_by_select_command = 2131820697;
    public static final int assi_home_myprofile_quickcommand_enter_command_by_select_command_guide = 2131820698;
    public static final int assi_home_myprofile_quickcommand_enter_command_by_type_command = 2131820699;
    public static final int assi_home_myprofile_quickcommand_enter_command_by_type_command_guide = 2131820700;
    public static final int assi_home_myprofile_quickcommand_enter_command_title = 2131820701;
    public static final int assi_home_myprofile_quickcommand_error_message_network_error = 2131820702;
    public static final int assi_home_myprofile_quickcommand_error_message_server_error = 2131820703;
    public static final int assi_home_myprofile_quickcommand_guide_widget_description_1 = 2131820704;
    public static final int assi_home_myprofile_quickcommand_guide_widget_description_2 = 2131820705;
    public static final int assi_home_myprofile_quickcommand_header_my_quick_commands = 2131820706;
    public static final int assi_home_myprofile_quickcommand_hint_add_a_command = 2131820707;
    public static final int assi_home_myprofile_quickcommand_hint_quick_command_word_or_phrase = 2131820708;
    public static final int assi_home_myprofile_quickcommand_hint_search = 2131820709;
    public static final int assi_home_myprofile_quickcommand_item_more_option_share = 2131820710;
    public static final int assi_home_myprofile_quickcommand_no_result = 2131820711;
    public static final int assi_home_myprofile_quickcommand_not_in_the_list_contents = 2131820712;
    public static final int assi_home_myprofile_quickcommand_not_in_the_list_title = 2131820713;
    public static final int assi_home_myprofile_quickcommand_quickcommand_no_exists = 2131820714;
    public static final int assi_home_myprofile_quickcommand_reach_maximum_number_of_command_popup_text = 2131820715;
    public static final int assi_home_myprofile_quickcommand_reach_maximum_number_of_quickcommand_popup_text = 2131820716;
    public static final int assi_home_myprofile_quickcommand_recommended = 2131820717;
    public static final int assi_home_myprofile_quickcommand_select_capsule_command_view_title = 2131820718;
    public static final int assi_home_myprofile_quickcommand_select_command_guide_text = 2131820719;
    public static final int assi_home_myprofile_quickcommand_share_language_error = 2131820720;
    public static final int assi_home_myprofile_quickcommand_simulation_run = 2131820721;
    public static final int assi_home_myprofile_quickcommand_title = 2131820722;
    public static final int assi_home_myprofile_quickcommand_toast_added_to_my_quickcommand = 2131820723;
    public static final int assi_home_myprofile_quickcommand_type_command_hint_text = 2131820724;
    public static final int assi_home_myprofile_quickcommand_voice_assistant_create_quick_command = 2131820725;
    public static final int assi_home_myprofile_quickcommand_voice_assistant_delete_command = 2131820726;
    public static final int assi_home_myprofile_quickcommand_voice_assistant_move_command = 2131820727;
    public static final int assi_home_myprofile_quickcommand_voice_assistant_select = 2131820728;
    public static final int assi_home_myprofile_quickcommand_voice_assistant_select_all = 2131820729;
    public static final int assi_home_myprofile_quickcommand_voice_input_say_command = 2131820730;
    public static final int assi_home_myprofile_quickcommand_what_bixby_does = 2131820731;
    public static final int assi_home_myprofile_quickcommand_what_you_say_to_bixby = 2131820732;
    public static final int assi_home_myprofile_set_as_preferred_capsule = 2131820733;
    public static final int assi_home_new_badge = 2131820734;
    public static final int assi_home_new_notice = 2131820735;
    public static final int assi_home_no_item = 2131820736;
    public static final int assi_home_no_network_connection = 2131820737;
    public static final int assi_home_no_network_retry = 2131820738;
    public static final int assi_home_no_notices = 2131820739;
    public static final int assi_home_no_results_found = 2131820740;
    public static final int assi_home_not_supported_devices = 2131820741;
    public static final int assi_home_not_supported_devices_confirm = 2131820742;
    public static final int assi_home_not_supported_in_device = 2131820743;
    public static final int assi_home_not_supported_in_retail_mode = 2131820744;
    public static final int assi_home_notice_title = 2131820745;
    public static final int assi_home_one_star = 2131820746;
    public static final int assi_home_optional = 2131820747;
    public static final int assi_home_prefer_this = 2131820748;
    public static final int assi_home_preferences = 2131820749;
    public static final int assi_home_preferences_add = 2131820750;
    public static final int assi_home_preferences_remove = 2131820751;
    public static final int assi_home_preferred_capsule_no_item = 2131820752;
    public static final int assi_home_preferred_capsule_tool_tip = 2131820753;
    public static final int assi_home_privacy_and_location = 2131820754;
    public static final int assi_home_privacy_and_policy = 2131820755;
    public static final int assi_home_privacy_description = 2131820756;
    public static final int assi_home_privacy_title = 2131820757;
    public static final int assi_home_promotion_button_sign_up_to_see_your_details = 2131820758;
    public static final int assi_home_promotion_button_view_detail = 2131820759;
    public static final int assi_home_promotion_ended = 2131820760;
    public static final int assi_home_promotion_hello = 2131820761;
    public static final int assi_home_promotion_list_coupons = 2131820762;
    public static final int assi_home_promotion_title_events = 2131820763;
    public static final int assi_home_promotion_title_promotions = 2131820764;
    public static final int assi_home_promotion_your_rewards = 2131820765;
    /**
     * The qc_ names sort after promotion_ because q follows p. There are 26 of them, from
     * 2131820766 to assi_home_qc_voice_input at 2131820791, still inside the same contiguous
     * numbering.
     */
    public static final int assi_home_qc_added_to_my_quick_commands_on_the_ps = 2131820766;
    public static final int assi_home_qc_already_in_use_on_ps = 2131820767;
    public static final int assi_home_qc_device_specific_guide_description = 2131820768;
    public static final int assi_home_qc_device_type_phone_and_tablet = 2131820769;
    public static final int assi_home_qc_edit_page_add_command_dialog_done = 2131820770;
    public static final int assi_home_qc_edit_page_add_command_dialog_enter_command_description = 2131820771;
    public static final int assi_home_qc_edit_page_add_command_dialog_enter_command_title = 2131820772;
    public static final int assi_home_qc_edit_page_add_command_dialog_or = 2131820773;
    public static final int assi_home_qc_edit_page_add_command_dialog_title = 2131820774;
    public static final int assi_home_qc_edit_page_description = 2131820775;
    public static final int assi_home_qc_edit_page_dialog_text = 2131820776;
    public static final int assi_home_qc_edit_page_run_quickly_description = 2131820777;
    public static final int assi_home_qc_edit_page_run_quickly_title = 2131820778;
    public static final int assi_home_qc_edit_page_when_quick_commands_run = 2131820779;
    public static final int assi_home_qc_for_device_type = 2131820780;
    public static final int assi_home_qc_for_multi_device_type = 2131820781;
    public static final int assi_home_qc_my_command_select_mode_default_text = 2131820782;
    public static final int assi_home_qc_on_this_device = 2131820783;
    public static final int assi_home_qc_recipe_list_description = 2131820784;
    public static final int assi_home_qc_say_a_command_on_your_ps = 2131820785;
    public static final int assi_home_qc_say_quick_command_on_your_ps = 2131820786;
    public static final int assi_home_qc_select_a_capsule_on_your_ps = 2131820787;
    public static final int assi_home_qc_select_a_command_on_your_ps = 2131820788;
    public static final int assi_home_qc_share_title_for_device_type = 2131820789;
    public static final int assi_home_qc_typing_quick_command_char_max = 2131820790;
    public static final int assi_home_qc_voice_input = 2131820791;
    public static final int assi_home_recent_review = 2131820792;
    public static final int assi_home_recent_searches = 2131820793;
    public static final int assi_home_remove = 2131820794;
    public static final int assi_home_remove_account_description = 2131820795;
    public static final int assi_home_remove_account_popup_remove = 2131820796;
    public static final int assi_home_remove_user_data_dialog = 2131820797;
    public static final int assi_home_remove_with_built_in_capsule_devices_guide = 2131820798;
    public static final int assi_home_report = 2131820799;
    public static final int assi_home_report_advertising = 2131820800;
    public static final int assi_home_report_btn_cancel = 2131820801;
    public static final int assi_home_report_btn_send = 2131820802;
    public static final int assi_home_report_copyright_address = 2131820803;
    public static final int assi_home_report_copyright_agreement_content = 2131820804;
    public static final int assi_home_report_copyright_contact_information = 2131820805;
    public static final int assi_home_report_copyright_content_you_want_to_report = 2131820806;
    public static final int assi_home_report_copyright_content_you_want_to_report_guide = 2131820807;
    public static final int assi_home_report_copyright_email = 2131820808;
    public static final int assi_home_report_copyright_information_kept_comment = 2131820809;
    public static final int assi_home_report_copyright_information_share_agreement = 2131820810;
    public static final int assi_home_report_copyright_infringement = 2131820811;
    public static final int assi_home_report_copyright_name = 2131820812;
    public static final int assi_home_report_copyright_phone = 2131820813;
    public static final int assi_home_report_copyright_provide_details = 2131820814;
    public static final int assi_home_report_copyright_see_the_detail = 2131820815;
    public static final int assi_home_report_copyright_signature = 2131820816;
    public static final int assi_home_report_copyright_tool_tip = 2131820817;
    public static final int assi_home_report_copyright_your_copyright_works = 2131820818;
    public static final int assi_home_report_copyright_your_copyright_works_guide = 2131820819;
    public static final int assi_home_report_discard_your_changes = 2131820820;
    public static final int assi_home_report_insulting_content = 2131820821;
    public static final int assi_home_report_next = 2131820822;
    public static final int assi_home_report_other = 2131820823;
    public static final int assi_home_report_replusive_content = 2131820824;
    public static final int assi_home_report_sent = 2131820825;
    public static final int assi_home_report_sexual_content = 2131820826;
    public static final int assi_home_report_title = 2131820827;
    public static final int assi_home_report_tool_tip = 2131820828;
    public static final int assi_home_report_violence = 2131820829;
    public static final int assi_home_review_list_no_item = 2131820830;
    public static final int assi_home_review_not_allowed_word = 2131820831;
    public static final int assi_home_search = 2131820832;
    public static final int assi_home_search_subheader_format = 2131820833;
    public static final int assi_home_search_suggestions = 2131820834;
    public static final int assi_home_selected = 2131820835;
    public static final int assi_home_some_permission_allowed = 2131820836;
    public static final int assi_home_star_rating = 2131820837;
    public static final int assi_home_switch_off = 2131820838;
    public static final int assi_home_switch_on = 2131820839;
    public static final int assi_home_terms_and_conditions = 2131820840;
    public static final int assi_home_this_device = 2131820841;
    public static final int assi_home_three_stars = 2131820842;
    public static final int assi_home_tips_for_using_bixby = 2131820843;
    public static final int assi_home_tooltip_navigate_up = 2131820844;
    public static final int assi_home_transaction_description = 2131820845;
    public static final int assi_home_transaction_title = 2131820846;
    public static final int assi_home_translator = 2131820847;
    public static final int assi_home_two_stars = 2131820848;
    public static final int assi_home_view_all = 2131820849;
    public static final int assi_home_website = 2131820850;
    public static final int assi_home_write_review = 2131820851;
    public static final int assi_home_you_can_say = 2131820852;
    /**
     * The numbers carry straight on from 2131820852 to 2131820853, so the change of prefix from
     * assi_home_ to assistanthome_ uses up no spare value. The eight assistanthome_ fields end at
     * 2131820860.
     */
    public static final int assistanthome_clear_all = 2131820853;
    public static final int assistanthome_delete_button = 2131820854;
    public static final int assistanthome_history_title = 2131820855;
    public static final int assistanthome_no_history = 2131820856;
    public static final int assistanthome_pd_selected = 2131820857;
    public static final int assistanthome_select_history = 2131820858;
    public static final int assistanthome_today = 2131820859;
    public static final int assistanthome_yesterday = 2131820860;
    /**
     * Gap of two: after 2131820860, the values 2131820861 and 2131820862 are unused. Holes like
     * this recur often from here on, so the distance between two values says little about how many
     * fields lie between them. For example, this field and delete at 2131821005 are 142 apart in
     * value but only 112 fields apart.
     */
    public static final int authorization_toast_failed = 2131820863;
    public static final int authorization_toast_success = 2131820864;
    public static final int authorize_on_device_testing = 2131820865;
    /**
     * Single values are skipped twice in a row here: 2131820866 falls between the previous field
     * and this one, and 2131820868 falls between this field and the next.
     */
    public static final int billing_app_name = 2131820867;
    public static final int bixby_button_description = 2131820869;
    public static final int bixby_closed_to_switch_to_dex = 2131820870;
    public static final int bixby_doesnt_work_on_lockscreen_when_in_dexmode = 2131820871;
    public static final int bixby_foreground_notification = 2131820872;
    /**
     * Six contiguous fields share the bixby_key_run_quickcommand_ prefix, from 2131820873 to
     * 2131820878. The field after them jumps to 2131820880, leaving 2131820879 unused.
     */
    public static final int bixby_key_run_quickcommand_go_to_quick_commands = 2131820873;
    public static final int bixby_key_run_quickcommand_no_item_guide_1 = 2131820874;
    public static final int bixby_key_run_quickcommand_no_item_guide_2 = 2131820875;
    public static final int bixby_key_run_quickcommand_press_key_once_description = 2131820876;
    public static final int bixby_key_run_quickcommand_press_key_twice_description = 2131820877;
    public static final int bixby_key_run_quickcommand_title = 2131820878;
    public static final int bixby_main_button_description = 2131820880;
    public static final int bixby_will_wait_for_you_answer = 2131820881;
    public static final int bottom_sheet_behavior = 2131820883;
    public static final int bottomsheet_action_expand_halfway = 2131820884;
    /**
     * Two values, 2131820885 and 2131820886, are skipped before this field. The eight call_ fields
     * then take 2131820887 through 2131820894 without a hole.
     */
    public static final int call_callback = 2131820887;
    public static final int call_fax_home = 2131820888;
    public static final int call_fax_work = 2131820889;
    public static final int call_home = 2131820890;
    public static final int call_mobile = 2131820891;
    public static final int call_other = 2131820892;
    public static final int call_pager = 2131820893;
    public static final int call_work = 2131820894;
    /**
     * This is the widest gap so far. Ten values, 2131820895 through 2131820904, lie between
     * call_work and this field and have no field. Short names such as this one are used exactly as
     * written; the class gives them no further meaning.
     */
    public static final int chan_mkt = 2131820905;
    public static final int chan_ntc = 2131820906;
    public static final int character_counter_content_description = 2131820908;
    public static final int character_counter_overflowed_content_description = 2131820909;
    public static final int character_counter_pattern = 2131820910;
    public static final int chip_text = 2131820911;
    public static final int clear_text_end_icon_content_description = 2131820913;
    /**
     * Single values go unused on either side of this field: 2131820914 is skipped before it, and
     * 2131820917 is skipped between the next field and the common_google_play_services_ block.
     */
    public static final int com_spotify_sdk_login_progress = 2131820915;
    public static final int common_appupdate_mandatory_description = 2131820916;
    /**
     * Fifteen fields share the common_google_play_services_ prefix, contiguous from 2131820918 to
     * 2131820932. The wider common_ prefix continues past them without a gap, through
     * common_withdrawn_under_14_years_dialog_message at 2131820949.
     */
    public static final int common_google_play_services_enable_button = 2131820918;
    public static final int common_google_play_services_enable_text = 2131820919;
    public static final int common_google_play_services_enable_title = 2131820920;
    public static final int common_google_play_services_install_button = 2131820921;
    public static final int common_google_play_services_install_text = 2131820922;
    public static final int common_google_play_services_install_title = 2131820923;
    public static final int common_google_play_services_notification_channel_name = 2131820924;
    public static final int common_google_play_services_notification_ticker = 2131820925;
    public static final int common_google_play_services_unknown_issue = 2131820926;
    public static final int common_google_play_services_unsupported_text = 2131820927;
    public static final int common_google_play_services_update_button = 2131820928;
    public static final int common_google_play_services_update_text = 2131820929;
    public static final int common_google_play_services_update_title = 2131820930;
    public static final int common_google_play_services_updating_text = 2131820931;
    public static final int common_google_play_services_wear_update_text = 2131820932;
    public static final int common_open_on_phone = 2131820933;
    public static final int common_ppmt_marketing_channel_name = 2131820934;
    public static final int common_ppmt_notice_channel_name = 2131820935;
    public static final int common_privacy_contents_updated = 2131820936;
    public static final int common_review_updated_items = 2131820937;
    public static final int common_signin_button_text = 2131820938;
    public static final int common_signin_button_text_long = 2131820939;
    public static final int common_still_resetting_dialog_message = 2131820940;
    public static final int common_ui_collapsed = 2131820941;
    public static final int common_ui_expanded = 2131820942;
    public static final int common_ui_name = 2131820943;
    public static final int common_ui_view_less = 2131820944;
    public static final int common_ui_view_more = 2131820945;
    public static final int common_unlinked_device_dialog_message = 2131820946;
    public static final int common_unlock_phone_tnc = 2131820947;
    public static final int common_withdrawn_dialog_message = 2131820948;
    public static final int common_withdrawn_under_14_years_dialog_message = 2131820949;
    /**
     * The capital F in this name does not affect its slot. The names contacts and context first
     * differ at the fifth character, a against e, so the comparison is settled before letter case
     * could matter. The value 2131820950 directly follows 2131820949 on the line above.
     */
    public static final int contactsFavoritesLabel = 2131820950;
    public static final int context_event_card_title = 2131820951;
    /**
     * Gap of eight: context_event_card_title holds 2131820951 and copy holds 2131820960, leaving
     * 2131820952 through 2131820959 unused. Like every field here, copy is only a number. Nothing
     * in this class ties it to any action.
     */
    public static final int copy = 2131820960;
    public static final int copy_toast_msg = 2131820961;
    public static final int core_service_bixby_voice = 2131820962;
    public static final int core_service_unlock_phone = 2131820963;
    public static final int core_service_unlock_phone_to_use_bixby_key = 2131820964;
    /**
     * This name sorts after the three core_service_ names because, at the fifth character, the
     * underscore (95) is lower than s (115). It still takes the next value, 2131820965, directly
     * after core_service_unlock_phone_to_use_bixby_key.
     */
    public static final int coreservice = 2131820965;
    public static final int coreservice_edgecase_edge_panel_open = 2131820966;
    public static final int custom_long_press_delay = 2131820968;
    /**
     * The debug_ block of 35 fields is contiguous from 2131820970 to 2131821004. It is reached
     * after a one-value gap at 2131820969 and a single skip at 2131820967 before that.
     */
    public static final int debug_assi_home_country_code = 2131820970;
    public static final int debug_assi_home_enable_bixby_labs = 2131820971;
    public static final int debug_assi_home_force_marketplace_ui = 2131820972;
    public static final int debug_assi_home_goal_Id = 2131820973;
    public static final int debug_assi_home_reset_configuration = 2131820974;
    public static final int debug_assi_home_server = 2131820975;
    public static final int debug_assi_home_show_capsule_version = 2131820976;
    public static final int debug_assi_home_show_card_info = 2131820977;
    public static final int debug_assi_home_use_mockserver = 2131820978;
    public static final int debug_build_testcase = 2131820979;
    public static final int debug_can_revision = 2131820980;
    public static final int debug_clear_suggestion_history = 2131820981;
    public static final int debug_data_capture = 2131820982;
    public static final int debug_ea_force_support = 2131820983;
    public static final int debug_enable_automation_debug_mode = 2131820984;
    public static final int debug_enable_mde_feature = 2131820985;
    public static final int debug_enable_prompt_continuous_conversation = 2131820986;
    public static final int debug_enable_result_continuous_conversation = 2131820987;
    public static final int debug_error_toast = 2131820988;
    public static final int debug_grpc_server_address = 2131820989;
    public static final int debug_grpc_server_port = 2131820990;
    public static final int debug_log_viewer = 2131820991;
    public static final int debug_perf_logging = 2131820992;
    public static final int debug_plugin_version = 2131820993;
    public static final int debug_preference_screen = 2131820994;
    public static final int debug_promotion_server_type = 2131820995;
    public static final int debug_renderer_branch = 2131820996;
    public static final int debug_smartthings_server_type = 2131820997;
    public static final int debug_speech_codec = 2131820998;
    public static final int debug_sqe_test = 2131820999;
    public static final int debug_summary = 2131821000;
    public static final int debug_text_processor = 2131821001;
    public static final int debug_trigger_context_event_batch_job = 2131821002;
    public static final int debug_user_language = 2131821003;
    public static final int debug_wakeup_hi_bixby_attach_in_seamless = 2131821004;
    /**
     * Four values, 2131821006 through 2131821009, are skipped after delete at 2131821005. One
     * more, 2131821011, is skipped after the next field.
     */
    public static final int delete = 2131821005;
    public static final int dictation_is_not_avialiable_in_samsung_dex = 2131821010;
    public static final int discover_button_description = 2131821012;
    public static final int discover_dialog_continue = 2131821013;
    public static final int discover_dialog_description_01 = 2131821014;
    public static final int discover_dialog_description_02 = 2131821015;
    public static final int discover_dialog_description_03 = 2131821016;
    public static final int discover_dialog_title = 2131821017;
    public static final int dragndroplist_drag_move = 2131821018;
    public static final int dragndroplist_drag_release = 2131821019;
    public static final int dragndroplist_drag_start = 2131821020;
    public static final int dragndroplist_item_cannot_be_dragged = 2131821021;
    /**
     * Thirty-two contiguous fields run from 2131821022 to 2131821053. The last,
     * edgecse_automatic_time_off, comes after every edgecase_ name because, at the sixth
     * character, s follows a. Its value is decided by that position alone.
     */
    public static final int edgecase_cant_send_message_in_this_app_or_page = 2131821022;
    public static final int edgecase_cant_send_message_in_this_input_field = 2131821023;
    public static final int edgecase_cant_use_bixby_in_ps = 2131821024;
    public static final int edgecase_cant_use_bixby_key_in_ps = 2131821025;
    public static final int edgecase_data_saver = 2131821026;
    public static final int edgecase_data_saver_msg = 2131821027;
    public static final int edgecase_dex_mode = 2131821028;
    public static final int edgecase_during_call = 2131821029;
    public static final int edgecase_emergency_mode = 2131821030;
    public static final int edgecase_game_no_interruption = 2131821031;
    public static final int edgecase_general = 2131821032;
    public static final int edgecase_guest = 2131821033;
    public static final int edgecase_in_pocket_message_screen_off = 2131821034;
    public static final int edgecase_in_pocket_message_screen_off_by_side_key = 2131821035;
    public static final int edgecase_is_carmode = 2131821036;
    public static final int edgecase_is_drivemode = 2131821037;
    public static final int edgecase_kidshome = 2131821038;
    public static final int edgecase_kidsmode = 2131821039;
    public static final int edgecase_kiosk = 2131821040;
    public static final int edgecase_media_recording = 2131821041;
    public static final int edgecase_media_recording_by_app = 2131821042;
    public static final int edgecase_mirrorlink = 2131821043;
    public static final int edgecase_pinned = 2131821044;
    public static final int edgecase_powersaving_mode = 2131821045;
    public static final int edgecase_setting = 2131821046;
    public static final int edgecase_sounddetect = 2131821047;
    public static final int edgecase_top_key = 2131821048;
    public static final int edgecase_video_call = 2131821049;
    public static final int edgecase_videoplaying = 2131821050;
    public static final int edgecase_videorecording = 2131821051;
    public static final int edgecase_xcover_key = 2131821052;
    public static final int edgecse_automatic_time_off = 2131821053;
    /**
     * Three values, 2131821054 through 2131821056, go unused after 2131821053. This field takes
     * 2131821057.
     */
    public static final int emergency_contacts = 2131821057;
    /**
     * Despite its name, this field holds the ordinary nonzero value 2131821058, like every other
     * field. It does not stand for zero or for a missing entry, and a test of a value against 0
     * will never match it. The same holds for unknown, not_assigned and not_set further down.
     */
    public static final int empty = 2131821058;
    public static final int enable_wakeupless = 2131821059;
    public static final int epd_pause_duration = 2131821060;
    public static final int epd_pause_duration_summary = 2131821061;
    /**
     * Four values, 2131821062 through 2131821065, are skipped after epd_pause_duration_summary at
     * 2131821061. The error_ fields then run contiguously to 2131821072.
     */
    public static final int error_icon_content_description = 2131821066;
    public static final int error_message_hc_network_error = 2131821067;
    public static final int error_message_hc_network_error_restoring = 2131821068;
    public static final int error_message_hc_network_error_still = 2131821069;
    public static final int error_message_hc_network_ready = 2131821070;
    public static final int error_message_hc_no_online = 2131821071;
    public static final int error_message_network_error = 2131821072;
    /**
     * Gap of eight between error_message_network_error at 2131821072 and this field at 2131821081,
     * covering 2131821073 through 2131821080.
     */
    public static final int expand_button_title = 2131821081;
    public static final int exposed_dropdown_menu_content_description = 2131821082;
    public static final int fab_transformation_scrim_behavior = 2131821083;
    public static final int fab_transformation_sheet_behavior = 2131821084;
    public static final int fadeout_duration = 2131821085;
    public static final int fadeout_duration_summary = 2131821086;
    public static final int fake_time_date_picker = 2131821087;
    public static final int fake_time_enable = 2131821088;
    public static final int fake_time_manually = 2131821089;
    public static final int fallback_menu_item_copy_link = 2131821090;
    public static final int fallback_menu_item_open_in_browser = 2131821091;
    public static final int fallback_menu_item_share_link = 2131821092;
    public static final int fcm_fallback_notification_channel_label = 2131821093;
    /**
     * From here to google_storage_bucket, each field is a plain int like the rest, and no other
     * text is stored in this class, only the numbers shown. The values skip in pairs here: going
     * from 2131821094 to 2131821097 to 2131821100 leaves 2131821095, 2131821096, 2131821098 and
     * 2131821099 unused.
     */
    public static final int firebase_database_url = 2131821094;
    public static final int gcm_defaultSenderId = 2131821097;
    public static final int google_api_key = 2131821100;
    public static final int google_app_id = 2131821101;
    public static final int google_crash_reporting_api_key = 2131821102;
    public static final int google_storage_bucket = 2131821103;
    /**
     * Four values, 2131821104 through 2131821107, precede this field. Around the next few entries,
     * 2131821110 is skipped, and so are 2131821115 and 2131821116.
     */
    public static final int grpc_connection = 2131821108;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821109;
    public static final int icon_content_description = 2131821111;
    public static final int in_app_noti_clear_history = 2131821112;
    public static final int in_app_noti_force_fetch = 2131821113;
    public static final int input_panel_main_page_button_description = 2131821114;
    public static final int item_view_role_description = 2131821117;
    public static final int itn_cancel_guide = 2131821118;
    public static final int itn_go_back_guide = 2131821119;
    public static final int itn_scroll_down = 2131821120;
    public static final int itn_scroll_left = 2131821121;
    public static final int itn_scroll_right = 2131821122;
    public static final int itn_scroll_up = 2131821123;
    public static final int itn_show_guideline = 2131821124;
    public static final int itn_show_numbers = 2131821125;
    /**
     * This name sorts before keyboard_button_description because the underscore after key (95) is
     * lower than b (98). Its value, 2131821126, is one below that field's 2131821127.
     */
    public static final int key_view_text_limit = 2131821126;
    public static final int keyboard_button_description = 2131821127;
    public static final int library_name = 2131821128;
    public static final int mainui = 2131821130;
    /**
     * This field at 2131821134 follows mainui at 2131821130 across three unused values, 2131821131
     * to 2131821133. The twenty material_ fields after it then run without a hole, from 2131821135
     * to 2131821154.
     */
    public static final int marketing_notification_enable_guide_message = 2131821134;
    public static final int material_clock_display_divider = 2131821135;
    public static final int material_clock_toggle_content_description = 2131821136;
    public static final int material_hour_selection = 2131821137;
    public static final int material_hour_suffix = 2131821138;
    public static final int material_minute_selection = 2131821139;
    public static final int material_minute_suffix = 2131821140;
    public static final int material_motion_easing_accelerated = 2131821141;
    public static final int material_motion_easing_decelerated = 2131821142;
    public static final int material_motion_easing_emphasized = 2131821143;
    public static final int material_motion_easing_linear = 2131821144;
    public static final int material_motion_easing_standard = 2131821145;
    public static final int material_slider_range_end = 2131821146;
    public static final int material_slider_range_start = 2131821147;
    public static final int material_timepicker_am = 2131821148;
    public static final int material_timepicker_clock_mode_description = 2131821149;
    public static final int material_timepicker_hour = 2131821150;
    public static final int material_timepicker_minute = 2131821151;
    public static final int material_timepicker_pm = 2131821152;
    public static final int material_timepicker_select_time = 2131821153;
    public static final int material_timepicker_text_input_mode_description = 2131821154;
    /**
     * Only 2131821155 is skipped between the material_ fields and the mic_ fields.
     */
    public static final int mic_button_description = 2131821156;
    public static final int mic_button_element_type = 2131821157;
    public static final int mic_mute = 2131821158;
    /**
     * From this field at 2131821159 through my_contacts at 2131821194, the numbering has no hole:
     * 36 fields over 36 consecutive values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821159;
    public static final int mtrl_chip_close_icon_content_description = 2131821160;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821161;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821162;
    /**
     * Thirty-one mtrl_picker_ fields take 2131821163 to 2131821193. The prefix sorts after
     * mtrl_exceed_ because p follows e.
     */
    public static final int mtrl_picker_a11y_next_month = 2131821163;
    public static final int mtrl_picker_a11y_prev_month = 2131821164;
    public static final int mtrl_picker_announce_current_selection = 2131821165;
    public static final int mtrl_picker_cancel = 2131821166;
    public static final int mtrl_picker_confirm = 2131821167;
    public static final int mtrl_picker_date_header_selected = 2131821168;
    public static final int mtrl_picker_date_header_title = 2131821169;
    public static final int mtrl_picker_date_header_unselected = 2131821170;
    public static final int mtrl_picker_day_of_week_column_header = 2131821171;
    public static final int mtrl_picker_invalid_format = 2131821172;
    public static final int mtrl_picker_invalid_format_example = 2131821173;
    public static final int mtrl_picker_invalid_format_use = 2131821174;
    public static final int mtrl_picker_invalid_range = 2131821175;
    public static final int mtrl_picker_navigate_to_year_description = 2131821176;
    public static final int mtrl_picker_out_of_range = 2131821177;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821178;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821179;
    public static final int mtrl_picker_range_header_selected = 2131821180;
    public static final int mtrl_picker_range_header_title = 2131821181;
    public static final int mtrl_picker_range_header_unselected = 2131821182;
    public static final int mtrl_picker_save = 2131821183;
    public static final int mtrl_picker_text_input_date_hint = 2131821184;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821185;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821186;
    public static final int mtrl_picker_text_input_day_abbr = 2131821187;
    public static final int mtrl_picker_text_input_month_abbr = 2131821188;
    public static final int mtrl_picker_text_input_year_abbr = 2131821189;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821190;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821191;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821192;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821193;
    public static final int my_contacts = 2131821194;
    /**
     * This field holds a real nonzero value, 2131821198, not zero. The values around it are
     * skipped: 2131821195 to 2131821197 before it, and 2131821199 and 2131821200 after it.
     */
    public static final int not_assigned = 2131821198;
    public static final int not_set = 2131821201;
    public static final int notif_channel_title = 2131821203;
    public static final int notification_main_body = 2131821206;
    /**
     * Five values, 2131821207 through 2131821211, are skipped after notification_main_body at
     * 2131821206. The five on_device_ fields then run contiguously to 2131821216.
     */
    public static final int on_device_mode_turned_off = 2131821212;
    public static final int on_device_pack_is_not_installed = 2131821213;
    public static final int on_device_remote_asset_checker = 2131821214;
    public static final int on_device_test = 2131821215;
    public static final int on_device_toast_display = 2131821216;
    /**
     * Large jump: on_device_toast_display holds 2131821216 and this field holds 2131821305, a
     * difference of 89, so 88 values are unused between them. The on_device_ names sort before
     * this one because the underscore (95) is below b (98).
     */
    public static final int onboarding_provision_appupdate_update_notification_title = 2131821305;
    /**
     * Another large jump: from 2131821305 to 2131821411 leaves 105 values unused. The following
     * field, at 2131821414, skips two more.
     */
    public static final int ondevice_bixby_title = 2131821411;
    public static final int password_toggle_content_description = 2131821414;
    public static final int path_password_eye = 2131821415;
    public static final int path_password_eye_mask_strike_through = 2131821416;
    public static final int path_password_eye_mask_visible = 2131821417;
    public static final int path_password_strike_through = 2131821418;
    public static final int pcm_save = 2131821419;
    /**
     * Twenty-nine contiguous fields run from 2131821420 to 2131821448. The two
     * permissions_dialog_button_ fields close the run because the s after permission sorts above
     * the underscore used by the rest.
     */
    public static final int permission_appear_on_top_dialog = 2131821420;
    public static final int permission_bluetooth_dialog = 2131821421;
    public static final int permission_bluetooth_toast_phone = 2131821422;
    public static final int permission_bluetooth_toast_tablet = 2131821423;
    public static final int permission_capsule_dialog = 2131821424;
    public static final int permission_denied_bloom_folded_appear_on_top = 2131821425;
    public static final int permission_denied_bloom_folded_bluetooth = 2131821426;
    public static final int permission_denied_bloom_folded_mic = 2131821427;
    public static final int permission_denied_bloom_folded_usage_stats = 2131821428;
    public static final int permission_group_calendar = 2131821429;
    public static final int permission_group_call_logs = 2131821430;
    public static final int permission_group_camera = 2131821431;
    public static final int permission_group_contacts = 2131821432;
    public static final int permission_group_location = 2131821433;
    public static final int permission_group_microphone = 2131821434;
    public static final int permission_group_nearby_devices = 2131821435;
    public static final int permission_group_phone = 2131821436;
    public static final int permission_group_sensors = 2131821437;
    public static final int permission_group_sms = 2131821438;
    public static final int permission_group_storage = 2131821439;
    public static final int permission_mic_dialog = 2131821440;
    public static final int permission_mic_toast_phone = 2131821441;
    public static final int permission_mic_toast_tablet = 2131821442;
    public static final int permission_punch_in_dialog = 2131821443;
    public static final int permission_read_public_settings_description = 2131821444;
    public static final int permission_read_public_settings_label = 2131821445;
    public static final int permission_usage_dialog = 2131821446;
    public static final int permissions_dialog_button_cancel = 2131821447;
    public static final int permissions_dialog_button_settings = 2131821448;
    /**
     * From 2131821448 to this field's 2131821529 is a jump of 81, leaving 80 values unused.
     */
    public static final int preference_copied = 2131821529;
    public static final int project_id = 2131821532;
    public static final int quick_command_is_not_avialiable_in_samsung_dex = 2131821537;
    public static final int quick_command_name = 2131821539;
    public static final int quick_command_no_network_rejection_error_message = 2131821540;
    public static final int ramp_code = 2131821541;
    /**
     * This field at 2131821544 follows ramp_code at 2131821541 across two unused values. It and
     * the next four fields then run contiguously to 2131821548.
     */
    public static final int result_share_no_longer_supported = 2131821544;
    public static final int routine_formatter = 2131821545;
    public static final int scene_formatter = 2131821546;
    public static final int sdk_version = 2131821547;
    public static final int search_menu_title = 2131821548;
    /**
     * Four values, 2131821549 to 2131821552, are skipped before this field, and 2131821554 is
     * skipped after it.
     */
    public static final int service_type = 2131821553;
    /**
     * Forty-four contiguous sesl_ fields take 2131821555 to 2131821598. The sesl_ prefix sorts
     * before session_ because l precedes s at the fourth character.
     */
    public static final int sesl_action_bar_home_description = 2131821555;
    public static final int sesl_action_bar_home_description_format = 2131821556;
    public static final int sesl_action_bar_home_subtitle_description_format = 2131821557;
    public static final int sesl_action_bar_up_description = 2131821558;
    public static final int sesl_action_menu_overflow_badge_description = 2131821559;
    public static final int sesl_action_menu_overflow_badge_text_n = 2131821560;
    public static final int sesl_action_menu_overflow_description = 2131821561;
    public static final int sesl_action_mode_done = 2131821562;
    public static final int sesl_activity_chooser_view_see_all = 2131821563;
    public static final int sesl_activitychooserview_choose_application = 2131821564;
    public static final int sesl_blur_header_behavior = 2131821565;
    /**
     * This name is used exactly as spelled, digit included. Java allows a digit inside an
     * identifier, so any reference must match the name character for character.
     */
    public static final int sesl_blur_scroll1ing_behavior = 2131821566;
    public static final int sesl_capital_off = 2131821567;
    public static final int sesl_capital_on = 2131821568;
    public static final int sesl_font_family_bold = 2131821569;
    public static final int sesl_font_family_light = 2131821570;
    public static final int sesl_font_family_medium = 2131821571;
    public static final int sesl_font_family_regular = 2131821572;
    public static final int sesl_immersive_scrolling_behavior = 2131821573;
    public static final int sesl_index_assistant_text = 2131821574;
    public static final int sesl_index_scrollbar = 2131821575;
    public static final int sesl_index_section = 2131821576;
    public static final int sesl_index_selected = 2131821577;
    public static final int sesl_material_badge_description = 2131821578;
    public static final int sesl_material_overflow_badge_text_n = 2131821579;
    public static final int sesl_more_item_label = 2131821580;
    public static final int sesl_preference_off = 2131821581;
    public static final int sesl_preference_on = 2131821582;
    public static final int sesl_preferencecategory_added_title = 2131821583;
    public static final int sesl_search_hint = 2131821584;
    public static final int sesl_search_menu_title = 2131821585;
    public static final int sesl_searchview_description_clear = 2131821586;
    public static final int sesl_searchview_description_query = 2131821587;
    public static final int sesl_searchview_description_search = 2131821588;
    public static final int sesl_searchview_description_submit = 2131821589;
    public static final int sesl_searchview_description_voice = 2131821590;
    public static final int sesl_shareactionprovider_share_with = 2131821591;
    public static final int sesl_shareactionprovider_share_with_application = 2131821592;
    public static final int sesl_switch_off = 2131821593;
    public static final int sesl_switch_on = 2131821594;
    public static final int sesl_switchbar_off_text = 2131821595;
    public static final int sesl_switchbar_on_text = 2131821596;
    public static final int sesl_text_style_medium = 2131821597;
    public static final int sesl_toolbar_collapse_description = 2131821598;
    /**
     * The two session_ fields, at 2131821599 and 2131821600, continue the sesl_ numbering without
     * a break.
     */
    public static final int session_timeout_duration = 2131821599;
    public static final int session_timeout_pref_category = 2131821600;
    /**
     * Jump of 47 from 2131821600, leaving 46 values unused. The eight settings_accessibility_
     * fields then run contiguously to 2131821654.
     */
    public static final int settings_accessibility_dialog_button_allow = 2131821647;
    public static final int settings_accessibility_dialog_button_deny = 2131821648;
    public static final int settings_accessibility_dialog_title = 2131821649;
    public static final int settings_accessibility_service_action_perform_description = 2131821650;
    public static final int settings_accessibility_service_action_perform_title = 2131821651;
    public static final int settings_accessibility_service_screen_control_description = 2131821652;
    public static final int settings_accessibility_service_screen_control_title = 2131821653;
    public static final int settings_accessibility_service_warning_description = 2131821654;
    /**
     * The settings_ entries from here on are spread thinly. From 2131821654 to this field's
     * 2131821690 leaves 35 values unused. The next field, at 2131821748, leaves 57 more, and the
     * one after, at 2131821760, leaves another 11.
     */
    public static final int settings_bixby_voice = 2131821690;
    public static final int settings_dictation_title = 2131821748;
    public static final int settings_in_app_notification_channel_events = 2131821760;
    public static final int settings_in_app_notification_channel_new_features = 2131821761;
    public static final int settings_in_app_notification_useful_commands = 2131821762;
    /**
     * From 2131821762 to 2131821791 leaves 28 values unused. The next two fields skip again: to
     * 2131821812, with 20 unused, and then to 2131821828, with 15 unused.
     */
    public static final int settings_offline_dictation_turned_off_deleted = 2131821791;
    public static final int settings_ondevice_and_offline_dictation_turned_off_deleted = 2131821812;
    public static final int settings_ondevice_turned_off_deleted = 2131821828;
    /**
     * From 2131821828 to 2131821848 leaves 19 values unused. The largest jump in the class comes
     * right after this field.
     */
    public static final int settings_parking_notification_channel_saved_location = 2131821848;
    /**
     * From 2131821848 to 2131822045 is a jump of 197, so 196 values have no field, the widest hole
     * in the class. The 32 sfinder_keyword_ fields then take 2131822045 through 2131822076 without
     * a gap.
     */
    public static final int sfinder_keyword_add_schedule = 2131822045;
    public static final int sfinder_keyword_calculate = 2131822046;
    public static final int sfinder_keyword_call_mom = 2131822047;
    public static final int sfinder_keyword_convert_1_ton_to_grams = 2131822048;
    public static final int sfinder_keyword_decrease_volume = 2131822049;
    public static final int sfinder_keyword_do_i_have_any_missed_calls = 2131822050;
    public static final int sfinder_keyword_hows_the_weather_today = 2131822051;
    public static final int sfinder_keyword_increase_the_font_size = 2131822052;
    public static final int sfinder_keyword_increase_volume = 2131822053;
    public static final int sfinder_keyword_read_notifications = 2131822054;
    public static final int sfinder_keyword_read_the_message = 2131822055;
    public static final int sfinder_keyword_read_todays_schedule = 2131822056;
    public static final int sfinder_keyword_reduce_the_font_size = 2131822057;
    public static final int sfinder_keyword_remind_me_that_i_parked_my_car_on_b3 = 2131822058;
    public static final int sfinder_keyword_remind_me_to_work_out_tomorrow_morning_at_9 = 2131822059;
    public static final int sfinder_keyword_set_alarm = 2131822060;
    public static final int sfinder_keyword_text_serena = 2131822061;
    public static final int sfinder_keyword_the_screen_brighter = 2131822062;
    public static final int sfinder_keyword_the_screen_darker = 2131822063;
    public static final int sfinder_keyword_turn_off_all_alarms = 2131822064;
    public static final int sfinder_keyword_turn_off_bluetooth = 2131822065;
    public static final int sfinder_keyword_turn_off_do_not_disturb = 2131822066;
    public static final int sfinder_keyword_turn_off_mobile_data = 2131822067;
    public static final int sfinder_keyword_turn_off_mobile_hotspot = 2131822068;
    public static final int sfinder_keyword_turn_off_the_flashlight = 2131822069;
    public static final int sfinder_keyword_turn_off_wifi = 2131822070;
    public static final int sfinder_keyword_turn_on_bluetooth = 2131822071;
    public static final int sfinder_keyword_turn_on_do_not_disturb = 2131822072;
    public static final int sfinder_keyword_turn_on_mobile_data = 2131822073;
    public static final int sfinder_keyword_turn_on_mobile_hotspot = 2131822074;
    public static final int sfinder_keyword_turn_on_the_flashlight = 2131822075;
    public static final int sfinder_keyword_turn_on_wifi = 2131822076;
    /**
     * This name sorts after every sfinder_keyword_ name because y follows k. It takes 2131822077,
     * continuing the same unbroken run up to smart_assist_toast_display at 2131822080.
     */
    public static final int sfinder_you_can_say = 2131822077;
    public static final int share_content_bottom_text = 2131822078;
    public static final int share_content_header_text = 2131822079;
    public static final int smart_assist_toast_display = 2131822080;
    /**
     * Two values, 2131822081 and 2131822082, are skipped before the three smartthings_ fields.
     * Those fields take 2131822083 to 2131822085, and spay_app_name follows them at 2131822086.
     */
    public static final int smartthings_hint_list_view_title = 2131822083;
    public static final int smartthings_new_card_title = 2131822084;
    public static final int smartthings_normal_card_title = 2131822085;
    public static final int spay_app_name = 2131822086;
    /**
     * Only 2131822087 is skipped between spay_app_name and this field. The three sps_ fields and
     * status_bar_notification_info_overflow then take 2131822088 through 2131822091.
     */
    public static final int sps_auth_nonce = 2131822088;
    public static final int sps_auth_nonce_intent_string = 2131822089;
    public static final int sps_intent_regenerate = 2131822090;
    public static final int status_bar_notification_info_overflow = 2131822091;
    /**
     * Twelve contiguous fields run from 2131822092 to 2131822103. The last of them,
     * suggestipn_parking_configure_title, sorts after every suggestion_ name because p follows o
     * at the ninth character, and its number comes from that position alone.
     */
    public static final int suggestion_parking_card_view_parking_location = 2131822092;
    public static final int suggestion_parking_notification_channel_group_name = 2131822093;
    public static final int suggestion_parking_notification_channel_home = 2131822094;
    public static final int suggestion_parking_notification_channel_other_locations = 2131822095;
    public static final int suggestion_parking_notification_channel_work = 2131822096;
    public static final int suggestion_parking_notification_feature_introduction_content = 2131822097;
    public static final int suggestion_parking_notification_feature_introduction_title = 2131822098;
    public static final int suggestion_parking_notification_from_image_tag_title = 2131822099;
    public static final int suggestion_parking_notification_reminder_title = 2131822100;
    public static final int suggestion_parking_notification_suggestion_content = 2131822101;
    public static final int suggestion_parking_notification_suggestion_title = 2131822102;
    public static final int suggestipn_parking_configure_title = 2131822103;
    /**
     * This field and the four after it, up to system_group_my_contacts, take 2131822104 to
     * 2131822108. Then 2131822109 is skipped.
     */
    public static final int summary_collapsed_preference_list = 2131822104;
    public static final int system_group_coworker = 2131822105;
    public static final int system_group_family = 2131822106;
    public static final int system_group_friend = 2131822107;
    public static final int system_group_my_contacts = 2131822108;
    public static final int talking_with_cp_description = 2131822110;
    public static final int that_bixby_command_no_longer_supported = 2131822111;
    /**
     * Five tips_ fields take 2131822112 to 2131822116. Six values, 2131822117 to 2131822122, then
     * go unused before the next field.
     */
    public static final int tips_channel_name = 2131822112;
    public static final int tips_notification_bixby = 2131822113;
    public static final int tips_notification_side_key_guide_description = 2131822114;
    public static final int tips_notification_side_key_guide_title = 2131822115;
    public static final int tips_notification_side_key_guide_title_tablet = 2131822116;
    /**
     * This field holds 2131822123, an ordinary value like the rest, not a marker for a missing
     * entry. 2131822124 is skipped after it.
     */
    public static final int unknown = 2131822123;
    /**
     * Eleven contiguous fields run from 2131822125 to 2131822135. Each name ending in
     * _bloom_folded comes directly after the shorter name it extends, because a name that is a
     * prefix of another sorts first. So each pair takes two adjacent numbers, for example
     * 2131822128 and 2131822129 for the two iris fields.
     */
    public static final int unlock_message_with_face_recognition = 2131822125;
    public static final int unlock_message_with_face_recognition_bloom_folded = 2131822126;
    public static final int unlock_message_with_fingerprints = 2131822127;
    public static final int unlock_message_with_iris = 2131822128;
    public static final int unlock_message_with_iris_bloom_folded = 2131822129;
    public static final int unlock_message_with_password = 2131822130;
    public static final int unlock_message_with_password_bloom_folded = 2131822131;
    public static final int unlock_message_with_pattern = 2131822132;
    public static final int unlock_message_with_pattern_bloom_folded = 2131822133;
    public static final int unlock_message_with_pin = 2131822134;
    public static final int unlock_message_with_pin_bloom_folded = 2131822135;
    /**
     * Three values, 2131822136 to 2131822138, are unused before this field. The two utterance_
     * fields and the two v7_ fields then run contiguously to 2131822142.
     */
    public static final int utterance_appwidget_configure_instructions = 2131822139;
    public static final int utterance_appwidget_keyword_hint = 2131822140;
    public static final int v7_preference_off = 2131822141;
    public static final int v7_preference_on = 2131822142;
    /**
     * The final run: 29 contiguous fields from 2131822145 to 2131822173, after 2131822143 and
     * 2131822144 go unused. The wake_up_ names sort before the wakeup_ names because the
     * underscore after wake (95) is lower than u (117).
     */
    public static final int wake_up_hibixby_say_ps = 2131822145;
    public static final int wake_up_quotation = 2131822146;
    public static final int wake_up_registration_error_clipping = 2131822147;
    public static final int wake_up_registration_error_cm_clipping = 2131822148;
    public static final int wake_up_registration_error_early_speak = 2131822149;
    public static final int wake_up_registration_error_low_speak = 2131822150;
    public static final int wake_up_registration_error_message = 2131822151;
    public static final int wake_up_registration_error_message_cm_description_03 = 2131822152;
    public static final int wake_up_registration_error_message_description_01 = 2131822153;
    public static final int wake_up_registration_error_message_description_02 = 2131822154;
    public static final int wake_up_registration_error_message_description_03 = 2131822155;
    public static final int wake_up_registration_error_message_replay = 2131822156;
    public static final int wake_up_registration_error_noisy_place = 2131822157;
    public static final int wake_up_registration_error_result_fail = 2131822158;
    public static final int wake_up_registration_error_tablet_message_cm_description_03 = 2131822159;
    public static final int wake_up_registration_error_tablet_message_description_03 = 2131822160;
    public static final int wake_up_registration_hi_bixby = 2131822161;
    public static final int wake_up_registration_say = 2131822162;
    public static final int wake_up_registration_tablet_error_clipping = 2131822163;
    public static final int wake_up_registration_tablet_error_cm_clipping = 2131822164;
    public static final int wake_up_registration_va_description_01 = 2131822165;
    public static final int wake_up_registration_va_description_02 = 2131822166;
    public static final int wake_up_registration_va_description_03 = 2131822167;
    public static final int wake_up_registration_va_description_04 = 2131822168;
    public static final int wake_up_registration_va_description_05 = 2131822169;
    public static final int wakeup_phrase_bixby = 2131822170;
    public static final int wakeup_phrase_hibixby = 2131822171;
    public static final int wakeupless_category = 2131822172;
    /**
     * This field holds the highest value in the class, 2131822173. An entry placed after it in
     * name order would need a larger number to keep the values rising. The int limit, 2147483647,
     * is still 15661474 above it, so there is plenty of room before overflow.
     */
    public static final int wakeupless_show_asr_text = 2131822173;
}
