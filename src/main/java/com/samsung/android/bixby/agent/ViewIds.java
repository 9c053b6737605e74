/*
 * Declares a fixed table of int constants, each giving a name to one numeric view identifier, with
 * no methods and no mutable state. Every field is public static final with a literal initializer,
 * so each is a compile-time constant: the Java compiler copies the value into any class that reads
 * it, and the value can serve as a switch case label. Names are listed in character-code order,
 * and the values rise strictly in that same order, so no two names share a value. The sequence has
 * gaps, so a value cannot be worked out from a name's position or from a neighbour's value.
 */
package com.samsung.android.bixby.agent;

/**
 * Marked final, so it cannot be subclassed, and it has no instance members, so every value is read
 * as ViewIds.NAME. Because each field is a constant variable, a class compiled against this table
 * holds its own copy of the numbers. Changing a value here therefore does not reach classes
 * compiled earlier until they are recompiled as well, and two classes compiled at different times
 * can disagree about the same name.
 */
public final class ViewIds {

    /**
     * Names in capitals come first because the order is by character code: 'A' to 'Z' are 65 to
     * 90, '_' is 95 and 'a' to 'z' are 97 to 122. ALT holds 2131296256, the smallest value in the
     * table. Each later name through TOP_START adds exactly one, ending at 2131296271.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    /**
     * Only the first differing character decides the order, so IconLabel and IconOnly sit among
     * the all-capital names: 'F' < 'I' < 'M' places them after FUNCTION and before META. IconOnly
     * (2131296262) and icon_only (2131296901) are separate constants with different values, so
     * comparing an id against one never matches the other.
     */
    public static final int IconLabel = 2131296261;
    public static final int IconOnly = 2131296262;
    public static final int META = 2131296263;
    public static final int NO_DEBUG = 2131296264;
    public static final int SHIFT = 2131296265;
    public static final int SHOW_ALL = 2131296266;
    public static final int SHOW_PATH = 2131296267;
    public static final int SHOW_PROGRESS = 2131296268;
    public static final int SYM = 2131296269;
    public static final int TOP_END = 2131296270;
    public static final int TOP_START = 2131296271;
    /**
     * The values jump from TOP_START at 2131296271 to aboveThumb at 2131296277, so the five
     * numbers in between have no name here. A run of consecutive names therefore does not mean a
     * run of consecutive values, and code must refer to each id by its own constant, not by an
     * offset from another one.
     */
    public static final int aboveThumb = 2131296277;
    public static final int accelerate = 2131296278;
    public static final int accessibility_action_clickable_span = 2131296279;
    /**
     * The numbered names follow text order, not numeric order, because the digits are compared as
     * characters. _0 is 2131296280 and _1 is 2131296281, but _10 through _19 come next (2131296282
     * to 2131296291), and only then _2 at 2131296292. For any N other than 0 or 1, the value is
     * therefore not 2131296280 + N. For N = 2 that sum gives 2131296282, which is the value of
     * _10.
     */
    public static final int accessibility_custom_action_0 = 2131296280;
    public static final int accessibility_custom_action_1 = 2131296281;
    public static final int accessibility_custom_action_10 = 2131296282;
    public static final int accessibility_custom_action_11 = 2131296283;
    public static final int accessibility_custom_action_12 = 2131296284;
    public static final int accessibility_custom_action_13 = 2131296285;
    public static final int accessibility_custom_action_14 = 2131296286;
    public static final int accessibility_custom_action_15 = 2131296287;
    public static final int accessibility_custom_action_16 = 2131296288;
    public static final int accessibility_custom_action_17 = 2131296289;
    public static final int accessibility_custom_action_18 = 2131296290;
    public static final int accessibility_custom_action_19 = 2131296291;
    public static final int accessibility_custom_action_2 = 2131296292;
    public static final int accessibility_custom_action_20 = 2131296293;
    public static final int accessibility_custom_action_21 = 2131296294;
    public static final int accessibility_custom_action_22 = 2131296295;
    public static final int accessibility_custom_action_23 = 2131296296;
    public static final int accessibility_custom_action_24 = 2131296297;
    public static final int accessibility_custom_action_25 = 2131296298;
    public static final int accessibility_custom_action_26 = 2131296299;
    public static final int accessibility_custom_action_27 = 2131296300;
    public static final int accessibility_custom_action_28 = 2131296301;
    public static final int accessibility_custom_action_29 = 2131296302;
    public static final int accessibility_custom_action_3 = 2131296303;
    public static final int accessibility_custom_action_30 = 2131296304;
    public static final int accessibility_custom_action_31 = 2131296305;
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
    /**
     * action0 (2131296314) sorts before action_bar (2131296315) because '0' (48) is below '_'
     * (95). For the same reason actions (2131296337) comes after every action_* name, ending with
     * action_text at 2131296336, since '_' (95) is below 's' (115).
     */
    public static final int action0 = 2131296314;
    /**
     * When one name is a prefix of another, the shorter one comes first. action_bar takes
     * 2131296315 and action_bar_activity_content takes the next value, 2131296316, ahead of
     * action_bar_container and the other longer names that begin the same way.
     */
    public static final int action_bar = 2131296315;
    public static final int action_bar_activity_content = 2131296316;
    public static final int action_bar_container = 2131296317;
    public static final int action_bar_root = 2131296318;
    public static final int action_bar_spinner = 2131296319;
    public static final int action_bar_subtitle = 2131296320;
    public static final int action_bar_title = 2131296321;
    public static final int action_center_root = 2131296324;
    public static final int action_container = 2131296326;
    public static final int action_context_bar = 2131296327;
    public static final int action_divider = 2131296328;
    public static final int action_event = 2131296329;
    public static final int action_image = 2131296330;
    public static final int action_menu_divider = 2131296331;
    public static final int action_menu_presenter = 2131296332;
    public static final int action_mode_bar = 2131296333;
    public static final int action_mode_bar_stub = 2131296334;
    public static final int action_mode_close_button = 2131296335;
    public static final int action_text = 2131296336;
    public static final int actions = 2131296337;
    public static final int activity_chooser_view_content = 2131296338;
    public static final int add = 2131296340;
    public static final int adjust_height = 2131296343;
    public static final int adjust_width = 2131296344;
    public static final int alertTitle = 2131296354;
    public static final int alias = 2131296355;
    public static final int aligned = 2131296358;
    public static final int all = 2131296359;
    public static final int always = 2131296362;
    public static final int animateToEnd = 2131296363;
    public static final int animateToStart = 2131296364;
    public static final int applyEndPoint = 2131296372;
    public static final int arc = 2131296373;
    public static final int asConfigured = 2131296375;
    /**
     * asConfigured (2131296375) comes before assign_button because 'C' (67) is below 's' (115).
     * Between the two the values jump by 117, to 2131296492. assign_button sorts before
     * assigned_bucket_layout because '_' (95) is below 'e' (101).
     */
    public static final int assign_button = 2131296492;
    public static final int assigned_bucket_layout = 2131296493;
    public static final int assignment_info = 2131296494;
    public static final int async = 2131296506;
    public static final int atThumb = 2131296507;
    public static final int auto = 2131296508;
    public static final int autoComplete = 2131296509;
    public static final int autoCompleteToEnd = 2131296510;
    public static final int autoCompleteToStart = 2131296511;
    public static final int automatic = 2131296512;
    public static final int badge = 2131296515;
    public static final int banner_icon = 2131296516;
    public static final int barrier = 2131296517;
    public static final int baseline = 2131296519;
    public static final int beginning = 2131296522;
    public static final int bixby_discover_new_badge = 2131296529;
    public static final int bixby_service_version = 2131296534;
    public static final int bixby_version = 2131296535;
    public static final int bixby_wakeup_version = 2131296536;
    public static final int blocking = 2131296539;
    public static final int body = 2131296540;
    public static final int bottom = 2131296541;
    public static final int bottom_bar_overlay = 2131296542;
    public static final int bottom_overflow = 2131296552;
    public static final int bounce = 2131296555;
    public static final int browser_actions_header_text = 2131296557;
    public static final int browser_actions_menu_item_icon = 2131296558;
    public static final int browser_actions_menu_item_text = 2131296559;
    public static final int browser_actions_menu_items = 2131296560;
    public static final int browser_actions_menu_view = 2131296561;
    public static final int bucket_name = 2131296562;
    public static final int buttonBarLayout = 2131296564;
    /**
     * Within the button names, capital letters and then the underscore set the order.
     * buttonDebugEndpointClear (2131296565), buttonDirectoryClear (2131296566) and buttonPanel
     * (2131296567) follow 'D' < 'P'. Debug comes before Directory because 'e' < 'i'. button_copy
     * (2131296569) comes last because '_' (95) is above every capital letter.
     */
    public static final int buttonDebugEndpointClear = 2131296565;
    public static final int buttonDirectoryClear = 2131296566;
    public static final int buttonPanel = 2131296567;
    public static final int button_copy = 2131296569;
    public static final int button_delete = 2131296570;
    /**
     * can_type_id (2131296580) sorts before cancel (2131296581) because the underscore (95) is
     * below 'c' (99). So a name with an underscore is not always listed after the plain name it
     * resembles; it depends on the character at the point where they differ.
     */
    public static final int can_type_id = 2131296580;
    public static final int cancel = 2131296581;
    public static final int cancel_action = 2131296582;
    public static final int cancel_button = 2131296583;
    public static final int capsule_category = 2131296586;
    public static final int center = 2131296610;
    public static final int center_anchor = 2131296611;
    public static final int center_horizontal = 2131296614;
    public static final int center_vertical = 2131296616;
    public static final int ces_hostname = 2131296617;
    public static final int chain = 2131296618;
    public static final int checkbox = 2131296622;
    public static final int checkbox_layout = 2131296624;
    public static final int checked = 2131296625;
    /**
     * chip, chip1, chip2, chip3 and chip_group take the consecutive values 2131296631 to
     * 2131296635. The bare name comes first as the shortest prefix, the digits follow because '1'
     * to '3' are 49 to 51, and the underscore name comes last.
     */
    public static final int chip = 2131296631;
    public static final int chip1 = 2131296632;
    public static final int chip2 = 2131296633;
    public static final int chip3 = 2131296634;
    public static final int chip_group = 2131296635;
    public static final int chronometer = 2131296640;
    public static final int circle_center = 2131296641;
    public static final int clear_text = 2131296643;
    public static final int clip_horizontal = 2131296644;
    public static final int clip_vertical = 2131296645;
    public static final int clockwise = 2131296646;
    public static final int collapseActionView = 2131296648;
    public static final int collapsing_appbar_extended_subtitle = 2131296649;
    public static final int collapsing_appbar_extended_title = 2131296650;
    public static final int collapsing_appbar_title_layout = 2131296651;
    public static final int collapsing_appbar_title_layout_parent = 2131296652;
    public static final int collapsing_toolbar = 2131296653;
    public static final int com_spotify_sdk_login_webview = 2131296655;
    public static final int com_spotify_sdk_login_webview_container = 2131296656;
    public static final int confirm_button = 2131296664;
    public static final int container = 2131296666;
    public static final int content = 2131296668;
    public static final int contentPanel = 2131296669;
    public static final int content_container = 2131296670;
    public static final int content_scroll = 2131296672;
    public static final int content_space = 2131296673;
    public static final int contiguous = 2131296676;
    public static final int controlScreen_description = 2131296678;
    public static final int controlScreen_icon = 2131296679;
    public static final int controlScreen_title = 2131296680;
    public static final int conversation_id = 2131296683;
    public static final int conversation_logo_view = 2131296684;
    public static final int conversation_logo_view_container = 2131296685;
    public static final int coordinator = 2131296687;
    /**
     * copy_button (2131296688) is a different constant from button_copy (2131296569), even though
     * the two names use the same words. A view given one of these ids is matched only by that same
     * constant.
     */
    public static final int copy_button = 2131296688;
    public static final int coresvc_toggle = 2131296689;
    public static final int cos = 2131296690;
    public static final int counterclockwise = 2131296691;
    public static final int custom = 2131296704;
    public static final int customPanel = 2131296705;
    public static final int cut = 2131296708;
    public static final int dark = 2131296709;
    public static final int dataBinding = 2131296710;
    /**
     * datePicker and its three _hour, _minute and _second forms hold 2131296712 to 2131296715.
     * They come before date_picker_actions (2131296716) because the capital 'P' (80) is below '_'
     * (95) at the fifth character.
     */
    public static final int datePicker = 2131296712;
    public static final int datePicker_hour = 2131296713;
    public static final int datePicker_minute = 2131296714;
    public static final int datePicker_second = 2131296715;
    public static final int date_picker_actions = 2131296716;
    public static final int debugsettings_plugin_name = 2131296717;
    public static final int debugsettings_plugin_version = 2131296718;
    public static final int decelerate = 2131296719;
    public static final int decelerateAndComplete = 2131296720;
    public static final int decor_content_parent = 2131296721;
    public static final int defaultLottieView = 2131296722;
    public static final int default_activity_button = 2131296723;
    public static final int deltaRelative = 2131296725;
    public static final int description = 2131296727;
    public static final int design_bottom_sheet = 2131296735;
    public static final int design_menu_item_action_area = 2131296736;
    public static final int design_menu_item_action_area_stub = 2131296737;
    public static final int design_menu_item_text = 2131296738;
    public static final int design_navigation_view = 2131296739;
    public static final int device_model = 2131296752;
    public static final int dialog_button = 2131296765;
    public static final int dialog_editText = 2131296766;
    public static final int disableHome = 2131296770;
    public static final int discover_btn = 2131296773;
    public static final int discover_layout = 2131296774;
    public static final int disjoint = 2131296776;
    public static final int done = 2131296778;
    /**
     * The six drag names run with no gaps from dragDown at 2131296786 to dragUp at 2131296791.
     * They are ordered by the capital that follows the shared prefix: D, E, L, R, S, U.
     */
    public static final int dragDown = 2131296786;
    public static final int dragEnd = 2131296787;
    public static final int dragLeft = 2131296788;
    public static final int dragRight = 2131296789;
    public static final int dragStart = 2131296790;
    public static final int dragUp = 2131296791;
    public static final int dropdown_menu = 2131296792;
    /**
     * easeIn (2131296793) is a prefix of easeInOut (2131296794), so it comes first. easeOut
     * (2131296795) follows because 'I' is below 'O'.
     */
    public static final int easeIn = 2131296793;
    public static final int easeInOut = 2131296794;
    public static final int easeOut = 2131296795;
    public static final int editTextSelectedEndpoint = 2131296796;
    public static final int edit_query = 2131296797;
    public static final int edittext_container = 2131296801;
    public static final int elastic = 2131296802;
    public static final int end = 2131296806;
    public static final int endToStart = 2131296807;
    public static final int end_padder = 2131296810;
    public static final int endpoint = 2131296811;
    public static final int errors = 2131296823;
    public static final int expand = 2131296826;
    public static final int expand_activities_button = 2131296827;
    public static final int expand_vertical = 2131296829;
    public static final int expanded_listView = 2131296831;
    public static final int expanded_menu = 2131296832;
    public static final int experiment_id = 2131296833;
    public static final int experiment_spinner = 2131296834;
    public static final int fade = 2131296836;
    public static final int fill = 2131296837;
    public static final int fill_horizontal = 2131296838;
    public static final int fill_vertical = 2131296839;
    public static final int filled = 2131296840;
    public static final int fixed = 2131296844;
    public static final int flip = 2131296846;
    public static final int flipper_expanded_icon = 2131296847;
    public static final int flipper_folded_icon = 2131296848;
    public static final int floating = 2131296849;
    public static final int forever = 2131296850;
    public static final int fragment_container_view_tag = 2131296852;
    public static final int ghost_view = 2131296854;
    public static final int ghost_view_holder = 2131296855;
    public static final int glide_custom_view_target_tag = 2131296856;
    public static final int goalIdList = 2131296860;
    public static final int gone = 2131296861;
    public static final int group_divider = 2131296865;
    public static final int grpc_toggle = 2131296867;
    public static final int guideText = 2131296868;
    public static final int guideline = 2131296873;
    public static final int hardware = 2131296874;
    public static final int header_textview = 2131296875;
    public static final int header_title = 2131296876;
    public static final int hi_bixby = 2131296878;
    public static final int hi_bixby_container = 2131296879;
    public static final int hidden_layout = 2131296880;
    public static final int highLottieView = 2131296883;
    public static final int home = 2131296892;
    public static final int homeAsUp = 2131296893;
    public static final int honorRequest = 2131296894;
    /**
     * icon through image take twelve consecutive values, 2131296897 to 2131296908. icon_only
     * (2131296901) in this run is not the same as IconOnly, which sits near the top of the table.
     */
    public static final int icon = 2131296897;
    public static final int icon_container = 2131296898;
    public static final int icon_frame = 2131296899;
    public static final int icon_group = 2131296900;
    public static final int icon_only = 2131296901;
    public static final int icon_progress_first = 2131296902;
    public static final int icon_progress_second = 2131296903;
    public static final int icon_progress_third = 2131296904;
    public static final int ifRoom = 2131296905;
    public static final int ignore = 2131296906;
    public static final int ignoreRequest = 2131296907;
    public static final int image = 2131296908;
    public static final int impression = 2131296919;
    public static final int include_log_checkbox = 2131296921;
    public static final int indicator = 2131296922;
    public static final int info = 2131296923;
    public static final int input_panel_layout = 2131296925;
    public static final int inside = 2131296926;
    public static final int invisible = 2131296928;
    public static final int inward = 2131296929;
    public static final int italic = 2131296930;
    public static final int item_touch_helper_previous_elevation = 2131296933;
    public static final int jumpToEnd = 2131296934;
    public static final int jumpToStart = 2131296935;
    public static final int keyboard_btn = 2131296936;
    public static final int keyboard_btn_layout = 2131296937;
    public static final int labelOnly = 2131296938;
    public static final int labeled = 2131296939;
    public static final int layout = 2131296960;
    public static final int left = 2131296961;
    public static final int leftToRight = 2131296962;
    public static final int light = 2131296968;
    /**
     * line1 (2131296970) and line3 (2131296971) hold adjacent values even though their digits skip
     * 2. The digit in a name does not predict its value. linear (2131296972) follows because '3'
     * (51) is below 'a' (97).
     */
    public static final int line1 = 2131296970;
    public static final int line3 = 2131296971;
    public static final int linear = 2131296972;
    public static final int listMode = 2131296973;
    public static final int list_item = 2131296974;
    public static final int list_view_logs = 2131296975;
    public static final int locale = 2131296976;
    public static final int logging_area = 2131296979;
    public static final int logo = 2131296980;
    public static final int logo_layout = 2131296982;
    public static final int lottie_container = 2131296983;
    public static final int lottie_layer_name = 2131296984;
    public static final int main_layout = 2131296987;
    public static final int main_tab_touch_background = 2131296988;
    public static final int mainui_toggle = 2131296990;
    public static final int masked = 2131296998;
    /**
     * The nineteen material_* names take the consecutive values 2131296999 to 2131297017, one per
     * name. This holds only because of where they fall in the order, not because of any grouping
     * rule in the table.
     */
    public static final int material_clock_display = 2131296999;
    public static final int material_clock_face = 2131297000;
    public static final int material_clock_hand = 2131297001;
    public static final int material_clock_period_am_button = 2131297002;
    public static final int material_clock_period_pm_button = 2131297003;
    public static final int material_clock_period_toggle = 2131297004;
    public static final int material_hour_text_input = 2131297005;
    public static final int material_hour_tv = 2131297006;
    public static final int material_label = 2131297007;
    public static final int material_minute_text_input = 2131297008;
    public static final int material_minute_tv = 2131297009;
    public static final int material_textinput_timepicker = 2131297010;
    public static final int material_timepicker_cancel_button = 2131297011;
    public static final int material_timepicker_container = 2131297012;
    public static final int material_timepicker_edit_text = 2131297013;
    public static final int material_timepicker_mode_button = 2131297014;
    public static final int material_timepicker_ok_button = 2131297015;
    public static final int material_timepicker_view = 2131297016;
    public static final int material_value_index = 2131297017;
    public static final int media_actions = 2131297018;
    public static final int menu_badge = 2131297020;
    public static final int message = 2131297027;
    /**
     * mic_btn (2131297031) and mic_button (2131297032) are two separate ids. A comparison written
     * against one name does not match a view tagged with the other.
     */
    public static final int mic_btn = 2131297031;
    public static final int mic_button = 2131297032;
    public static final int middle = 2131297033;
    public static final int midpoint = 2131297034;
    public static final int mini = 2131297035;
    public static final int month_grid = 2131297036;
    public static final int month_navigation_bar = 2131297037;
    public static final int month_navigation_fragment_toggle = 2131297038;
    public static final int month_navigation_next = 2131297039;
    public static final int month_navigation_previous = 2131297040;
    public static final int month_title = 2131297041;
    public static final int motion_base = 2131297042;
    /**
     * The twenty-three mtrl_* names take the consecutive values 2131297043 to 2131297065 in
     * character-code order. For example, mtrl_calendar_* comes before mtrl_card_* because "cale"
     * is below "card".
     */
    public static final int mtrl_anchor_parent = 2131297043;
    public static final int mtrl_calendar_day_selector_frame = 2131297044;
    public static final int mtrl_calendar_days_of_week = 2131297045;
    public static final int mtrl_calendar_frame = 2131297046;
    public static final int mtrl_calendar_main_pane = 2131297047;
    public static final int mtrl_calendar_months = 2131297048;
    public static final int mtrl_calendar_selection_frame = 2131297049;
    public static final int mtrl_calendar_text_input_frame = 2131297050;
    public static final int mtrl_calendar_year_selector_frame = 2131297051;
    public static final int mtrl_card_checked_layer_id = 2131297052;
    public static final int mtrl_child_content_container = 2131297053;
    public static final int mtrl_internal_children_alpha_tag = 2131297054;
    public static final int mtrl_motion_snapshot_view = 2131297055;
    public static final int mtrl_picker_fullscreen = 2131297056;
    public static final int mtrl_picker_header = 2131297057;
    public static final int mtrl_picker_header_selection_text = 2131297058;
    public static final int mtrl_picker_header_title_and_selection = 2131297059;
    public static final int mtrl_picker_header_toggle = 2131297060;
    public static final int mtrl_picker_text_input_date = 2131297061;
    public static final int mtrl_picker_text_input_range_end = 2131297062;
    public static final int mtrl_picker_text_input_range_start = 2131297063;
    public static final int mtrl_picker_title_text = 2131297064;
    public static final int mtrl_view_tag_bottom_padding = 2131297065;
    public static final int multiply = 2131297066;
    public static final int navigation_bar_item_icon_view = 2131297068;
    public static final int navigation_bar_item_labels_group = 2131297069;
    public static final int navigation_bar_item_large_label_view = 2131297070;
    public static final int navigation_bar_item_small_label_view = 2131297071;
    public static final int navigation_header_container = 2131297072;
    public static final int never = 2131297074;
    public static final int no_utterance = 2131297085;
    public static final int none = 2131297086;
    public static final int normal = 2131297087;
    public static final int not_assigned = 2131297088;
    public static final int notification_background = 2131297093;
    public static final int notification_main_column = 2131297094;
    public static final int notification_main_column_container = 2131297095;
    public static final int notification_qa_restriction = 2131297096;
    public static final int notifications_badge = 2131297097;
    public static final int notifications_badge_container = 2131297098;
    public static final int odt_notification_main_content = 2131297103;
    public static final int odt_notification_sub_content = 2131297104;
    public static final int odt_notification_title = 2131297105;
    public static final int off = 2131297106;
    public static final int ok = 2131297107;
    public static final int on = 2131297108;
    public static final int onAttachStateChangeListener = 2131297109;
    public static final int onDateChanged = 2131297110;
    public static final int on_device_bixby_engine_version = 2131297111;
    public static final int on_device_bixby_package_version = 2131297112;
    public static final int outline = 2131297122;
    public static final int outward = 2131297123;
    public static final int packed = 2131297124;
    public static final int parallax = 2131297125;
    public static final int parent = 2131297126;
    public static final int parentPanel = 2131297127;
    public static final int parentRelative = 2131297128;
    public static final int parent_matrix = 2131297129;
    public static final int password_toggle = 2131297130;
    public static final int path = 2131297131;
    public static final int pathRelative = 2131297132;
    public static final int percent = 2131297135;
    public static final int performAction_description = 2131297136;
    public static final int performAction_icon = 2131297137;
    public static final int performAction_title = 2131297138;
    public static final int permissionDialog_description = 2131297139;
    public static final int permissionList = 2131297140;
    public static final int permission_icon = 2131297143;
    public static final int permission_name = 2131297144;
    public static final int pin = 2131297149;
    public static final int pop_wrapper = 2131297150;
    public static final int position = 2131297151;
    public static final int postLayout = 2131297152;
    /**
     * The twenty ppmt_pop_* names fill 2131297155 to 2131297174 without a gap.
     * ppmt_pop_body_message comes directly before ppmt_pop_body_message_for_rtl as its shorter
     * prefix. The numbered forms such as button1 and button1_text sort by digit first and then by
     * suffix.
     */
    public static final int ppmt_pop_body_message = 2131297155;
    public static final int ppmt_pop_body_message_for_rtl = 2131297156;
    public static final int ppmt_pop_bottom1 = 2131297157;
    public static final int ppmt_pop_bottom2 = 2131297158;
    public static final int ppmt_pop_button1 = 2131297159;
    public static final int ppmt_pop_button1_text = 2131297160;
    public static final int ppmt_pop_button2 = 2131297161;
    public static final int ppmt_pop_button2_text = 2131297162;
    public static final int ppmt_pop_button_layout = 2131297163;
    public static final int ppmt_pop_button_margin1 = 2131297164;
    public static final int ppmt_pop_button_margin2 = 2131297165;
    public static final int ppmt_pop_button_margin3 = 2131297166;
    public static final int ppmt_pop_close_btn = 2131297167;
    public static final int ppmt_pop_layout = 2131297168;
    public static final int ppmt_pop_layout_margin_bottom = 2131297169;
    public static final int ppmt_pop_layout_margin_top = 2131297170;
    public static final int ppmt_pop_line = 2131297171;
    public static final int ppmt_pop_line_for_centeralign = 2131297172;
    public static final int ppmt_pop_main_image = 2131297173;
    public static final int ppmt_pop_webview = 2131297174;
    public static final int pressed = 2131297175;
    public static final int processingLottieView = 2131297179;
    public static final int progress = 2131297180;
    public static final int progress_circular = 2131297188;
    public static final int progress_horizontal = 2131297190;
    public static final int progress_number = 2131297192;
    public static final int progress_percent = 2131297193;
    /**
     * From progress_percent at 2131297193 the values jump by 119 to radio at 2131297312. This is
     * one of the widest skips in the table.
     */
    public static final int radio = 2131297312;
    public static final int rectangles = 2131297316;
    public static final int recycler_view = 2131297317;
    public static final int recycler_view_directory = 2131297318;
    public static final int report_button = 2131297323;
    public static final int request_ids_all_page_stack = 2131297324;
    public static final int restart = 2131297331;
    public static final int reverse = 2131297333;
    public static final int reverseSawtooth = 2131297334;
    public static final int revision = 2131297335;
    public static final int right = 2131297336;
    public static final int rightToLeft = 2131297337;
    public static final int right_icon = 2131297339;
    public static final int right_side = 2131297340;
    public static final int rounded = 2131297341;
    public static final int row_index_key = 2131297342;
    public static final int save_non_transition_alpha = 2131297353;
    public static final int save_overlay_view = 2131297354;
    public static final int sawtooth = 2131297355;
    public static final int scale = 2131297357;
    public static final int screen = 2131297358;
    public static final int scrollIndicatorDown = 2131297360;
    public static final int scrollIndicatorUp = 2131297361;
    public static final int scrollView = 2131297362;
    public static final int scrollable = 2131297363;
    /**
     * The thirteen search_* names hold the consecutive values 2131297364 to 2131297376.
     * search_back_btn comes first and search_voice_btn last, following the letters after the
     * shared prefix.
     */
    public static final int search_back_btn = 2131297364;
    public static final int search_badge = 2131297365;
    public static final int search_bar = 2131297366;
    public static final int search_button = 2131297367;
    public static final int search_close_btn = 2131297368;
    public static final int search_edit_frame = 2131297369;
    public static final int search_go_btn = 2131297370;
    public static final int search_mag_icon = 2131297371;
    public static final int search_more_btn = 2131297372;
    public static final int search_plate = 2131297373;
    public static final int search_src_text = 2131297374;
    public static final int search_view = 2131297375;
    public static final int search_voice_btn = 2131297376;
    public static final int seekbar = 2131297382;
    public static final int seekbar_value = 2131297383;
    public static final int select_dialog_listview = 2131297384;
    public static final int select_experiment = 2131297385;
    public static final int select_impression = 2131297386;
    public static final int selected = 2131297389;
    public static final int selectedDirectory = 2131297390;
    public static final int selection_type = 2131297392;
    public static final int sem_divider1 = 2131297393;
    public static final int sem_divider2 = 2131297394;
    public static final int send_action = 2131297395;
    public static final int send_bixby_logcat = 2131297396;
    public static final int sesl_action_bar_overflow_button = 2131297401;
    public static final int sesl_badge_dot = 2131297402;
    public static final int sesl_badge_n = 2131297403;
    public static final int sesl_switch_thumb_on = 2131297404;
    public static final int sesl_switch_track_on = 2131297405;
    public static final int sesl_switchbar_container = 2131297406;
    public static final int sesl_switchbar_progress = 2131297407;
    public static final int sesl_switchbar_switch = 2131297408;
    public static final int sesl_switchbar_text = 2131297409;
    /**
     * shortcut (2131297472) is 63 above sesl_switchbar_text (2131297409). The values in between
     * have no names in this table.
     */
    public static final int shortcut = 2131297472;
    public static final int showCustom = 2131297474;
    public static final int showHome = 2131297475;
    public static final int showTitle = 2131297476;
    public static final int sin = 2131297477;
    public static final int slide = 2131297479;
    public static final int snackbar_action = 2131297481;
    public static final int snackbar_layout = 2131297482;
    public static final int snackbar_text = 2131297483;
    public static final int software = 2131297486;
    public static final int spacer = 2131297488;
    public static final int special_effects_controller_view_tag = 2131297489;
    public static final int spinner = 2131297490;
    public static final int spline = 2131297495;
    public static final int split = 2131297496;
    public static final int split_action_bar = 2131297497;
    public static final int spread = 2131297498;
    public static final int spread_inside = 2131297499;
    public static final int square = 2131297500;
    public static final int src_atop = 2131297501;
    public static final int src_in = 2131297502;
    public static final int src_over = 2131297503;
    public static final int standard = 2131297504;
    /**
     * start (2131297506) comes before its longer forms. startHorizontal, startToEnd and
     * startVertical (2131297507 to 2131297509) are ordered H < T < V. staticLayout (2131297512)
     * follows because "star" is below "stat".
     */
    public static final int start = 2131297506;
    public static final int startHorizontal = 2131297507;
    public static final int startToEnd = 2131297508;
    public static final int startVertical = 2131297509;
    public static final int staticLayout = 2131297512;
    public static final int staticPostLayout = 2131297513;
    public static final int status_bar_latest_event_content = 2131297514;
    public static final int step = 2131297515;
    public static final int stop = 2131297516;
    public static final int store_country = 2131297517;
    public static final int stretch = 2131297522;
    public static final int sub_menu_title = 2131297524;
    public static final int sub_title = 2131297525;
    public static final int submenuarrow = 2131297527;
    public static final int submit_area = 2131297528;
    public static final int svc_id = 2131297536;
    public static final int tabMode = 2131297540;
    /**
     * The thirteen tag_* names take 2131297541 to 2131297553 with no gaps.
     * tag_on_apply_window_listener comes before tag_on_receive_* because 'a' is below 'r'.
     */
    public static final int tag_accessibility_actions = 2131297541;
    public static final int tag_accessibility_clickable_spans = 2131297542;
    public static final int tag_accessibility_heading = 2131297543;
    public static final int tag_accessibility_pane_title = 2131297544;
    public static final int tag_on_apply_window_listener = 2131297545;
    public static final int tag_on_receive_content_listener = 2131297546;
    public static final int tag_on_receive_content_mime_types = 2131297547;
    public static final int tag_screen_reader_focusable = 2131297548;
    public static final int tag_state_description = 2131297549;
    public static final int tag_transition_group = 2131297550;
    public static final int tag_unhandled_key_event_manager = 2131297551;
    public static final int tag_unhandled_key_listeners = 2131297552;
    public static final int tag_window_insets_animation_callback = 2131297553;
    public static final int test_checkbox_android_button_tint = 2131297562;
    public static final int test_checkbox_app_button_tint = 2131297563;
    public static final int test_radiobutton_android_button_tint = 2131297564;
    public static final int test_radiobutton_app_button_tint = 2131297565;
    /**
     * text (2131297566) and text2 (2131297567) are followed by textSpacerNoButtons (2131297569),
     * textSpacerNoTitle (2131297570) and textWatcher (2131297575). The order comes from '2' (50) <
     * 'S' (83) < 'W' (87), and text_input_* comes after them because '_' is 95. The values skip
     * inside this group, so neighbouring names can still be several apart.
     */
    public static final int text = 2131297566;
    public static final int text2 = 2131297567;
    public static final int textSpacerNoButtons = 2131297569;
    public static final int textSpacerNoTitle = 2131297570;
    public static final int textWatcher = 2131297575;
    public static final int text_input_end_icon = 2131297576;
    public static final int text_input_error_icon = 2131297577;
    public static final int text_input_start_icon = 2131297578;
    /**
     * The textinput_* names (2131297581 to 2131297586) come after the text_input_* names because
     * '_' (95) is below 'i' (105) at the fifth character. So textinput_error and
     * text_input_error_icon are separate constants with values five apart.
     */
    public static final int textinput_counter = 2131297581;
    public static final int textinput_error = 2131297582;
    public static final int textinput_helper_text = 2131297583;
    public static final int textinput_placeholder = 2131297584;
    public static final int textinput_prefix_text = 2131297585;
    public static final int textinput_suffix_text = 2131297586;
    public static final int time = 2131297588;
    public static final int time_zone = 2131297589;
    /**
     * title (2131297590) is followed by titleDividerNoCustom (2131297591), then title_parent and
     * title_template. This follows 'D' (68) < '_' (95) and then 'p' < 't'.
     */
    public static final int title = 2131297590;
    public static final int titleDividerNoCustom = 2131297591;
    public static final int title_parent = 2131297592;
    public static final int title_template = 2131297593;
    public static final int toast_layout_root = 2131297594;
    public static final int toolbar = 2131297596;
    public static final int top = 2131297597;
    public static final int topPanel = 2131297598;
    public static final int touch_outside = 2131297608;
    public static final int transition_current_scene = 2131297611;
    public static final int transition_layout_save = 2131297612;
    public static final int transition_position = 2131297613;
    public static final int transition_scene_layoutid_cache = 2131297614;
    public static final int transition_transform = 2131297616;
    public static final int translationLottieView = 2131297617;
    public static final int translation_bg = 2131297618;
    public static final int triangle = 2131297619;
    public static final int unchecked = 2131297623;
    public static final int uniform = 2131297630;
    public static final int unlabeled = 2131297631;
    public static final int unpressed = 2131297633;
    public static final int up = 2131297634;
    public static final int useLogo = 2131297640;
    public static final int user_id = 2131297646;
    public static final int user_type = 2131297647;
    public static final int utterances = 2131297654;
    public static final int version = 2131297655;
    public static final int vertical = 2131297656;
    /**
     * The view_* names (2131297657 to 2131297660) come before viewflipper (2131297661) because '_'
     * (95) is below 'f' (102). viewflipper_anim1 to _anim3 then take the next three values,
     * 2131297662 to 2131297664.
     */
    public static final int view_offset_helper = 2131297657;
    public static final int view_tree_lifecycle_owner = 2131297658;
    public static final int view_tree_saved_state_registry_owner = 2131297659;
    public static final int view_tree_view_model_store_owner = 2131297660;
    public static final int viewflipper = 2131297661;
    public static final int viewflipper_anim1 = 2131297662;
    public static final int viewflipper_anim2 = 2131297663;
    public static final int viewflipper_anim3 = 2131297664;
    public static final int viewport_id = 2131297665;
    /**
     * visible (2131297666) and invisible (2131296928) are unrelated values. Neither can be derived
     * from the other.
     */
    public static final int visible = 2131297666;
    public static final int visible_removing_fragment_view_tag = 2131297667;
    public static final int warning = 2131297682;
    public static final int wide = 2131297686;
    public static final int withText = 2131297687;
    public static final int withinBounds = 2131297688;
    /**
     * wrap (2131297690) and wrap_content (2131297691) are adjacent, with the shorter prefix first.
     */
    public static final int wrap = 2131297690;
    public static final int wrap_content = 2131297691;
    /**
     * zero_corner_chip holds 2131297695, the largest value and the last name in the order. The
     * table spans 2131296256 to 2131297695, which is 1440 numbers, but names only 624 of them. So
     * a number inside that range is not necessarily one of these constants, and a range check
     * cannot show that it is.
     */
    public static final int zero_corner_chip = 2131297695;
}
