/*
 * Maps names to fixed int values in one final class with no methods. Fields are declared in
 * case-sensitive character order of their names, and the values climb along that order: ALT
 * through SYM come first with the lowest values, and action0 comes before action_bar. The numbers
 * have gaps between neighbours, so no value can be worked out from the one beside it by adding an
 * offset. Most fields are compile-time constants set on their declaration. A set of blank finals
 * is assigned in the static initializer instead: banner_icon, the two flipper icons, pop_wrapper,
 * the ppmt_pop fields and the viewflipper fields.
 */
package com.samsung.android.sdk.smp;

public final class ResourceIds {
    /**
     * Upper-case letters sort before every lower-case one in this ordering. That is why these six
     * fields open the class and hold its lowest values, starting at 2131296256.
     */
    public final static int ALT = 2131296256;

    public final static int CTRL = 2131296259;
    public final static int FUNCTION = 2131296260;

    public final static int META = 2131296263;
    public final static int SHIFT = 2131296265;
    public final static int SYM = 2131296269;
    /**
     * No field in this class uses a value between SYM at 2131296269 and this field at 2131296279,
     * so the lower-case names start after a gap of ten.
     */
    public final static int accessibility_action_clickable_span = 2131296279;
    /**
     * The number suffixes follow text order, not counting order. _1 is followed by _10 through _19
     * and only then by _2, so accessibility_custom_action_2 holds 2131296292, one above _19 at
     * 2131296291. The thirty-two entries, _0 through _31, hold consecutive values, so look each
     * one up by name rather than adding the suffix to the value of _0.
     */
    public final static int accessibility_custom_action_0 = 2131296280;
    public final static int accessibility_custom_action_1 = 2131296281;
    public final static int accessibility_custom_action_10 = 2131296282;
    public final static int accessibility_custom_action_11 = 2131296283;
    public final static int accessibility_custom_action_12 = 2131296284;
    public final static int accessibility_custom_action_13 = 2131296285;
    public final static int accessibility_custom_action_14 = 2131296286;
    public final static int accessibility_custom_action_15 = 2131296287;
    public final static int accessibility_custom_action_16 = 2131296288;
    public final static int accessibility_custom_action_17 = 2131296289;
    public final static int accessibility_custom_action_18 = 2131296290;
    public final static int accessibility_custom_action_19 = 2131296291;
    public final static int accessibility_custom_action_2 = 2131296292;
    public final static int accessibility_custom_action_20 = 2131296293;
    public final static int accessibility_custom_action_21 = 2131296294;
    public final static int accessibility_custom_action_22 = 2131296295;
    public final static int accessibility_custom_action_23 = 2131296296;
    public final static int accessibility_custom_action_24 = 2131296297;
    public final static int accessibility_custom_action_25 = 2131296298;
    public final static int accessibility_custom_action_26 = 2131296299;
    public final static int accessibility_custom_action_27 = 2131296300;
    public final static int accessibility_custom_action_28 = 2131296301;
    public final static int accessibility_custom_action_29 = 2131296302;
    public final static int accessibility_custom_action_3 = 2131296303;
    public final static int accessibility_custom_action_30 = 2131296304;
    public final static int accessibility_custom_action_31 = 2131296305;
    public final static int accessibility_custom_action_4 = 2131296306;
    public final static int accessibility_custom_action_5 = 2131296307;
    public final static int accessibility_custom_action_6 = 2131296308;
    public final static int accessibility_custom_action_7 = 2131296309;
    public final static int accessibility_custom_action_8 = 2131296310;
    public final static int accessibility_custom_action_9 = 2131296311;

    /**
     * action0 comes before action_bar because the digit 0 sorts before the underscore.
     */
    public final static int action0 = 2131296314;

    public final static int action_bar = 2131296315;
    public final static int action_bar_activity_content = 2131296316;
    public final static int action_bar_container = 2131296317;
    public final static int action_bar_root = 2131296318;
    public final static int action_bar_spinner = 2131296319;
    public final static int action_bar_subtitle = 2131296320;
    public final static int action_bar_title = 2131296321;
    /**
     * The values jump here from 2131296321 for action_bar_title to 2131296326 for
     * action_container, which is one of many gaps. Names that sit next to each other do not always
     * differ by one.
     */
    public final static int action_container = 2131296326;
    public final static int action_context_bar = 2131296327;
    public final static int action_divider = 2131296328;
    public final static int action_image = 2131296330;
    public final static int action_menu_divider = 2131296331;
    public final static int action_menu_presenter = 2131296332;
    public final static int action_mode_bar = 2131296333;
    public final static int action_mode_bar_stub = 2131296334;
    public final static int action_mode_close_button = 2131296335;
    public final static int action_text = 2131296336;
    public final static int actions = 2131296337;
    public final static int activity_chooser_view_content = 2131296338;
    public final static int add = 2131296340;
    public final static int adjust_height = 2131296343;
    public final static int adjust_width = 2131296344;
    public final static int alertTitle = 2131296354;
    public final static int all = 2131296359;
    public final static int always = 2131296362;
    public final static int async = 2131296506;
    public final static int auto = 2131296508;

    /**
     * This blank final gets its value, 2131296516, in the static initializer. It is not a
     * compile-time constant, so it cannot be a switch case label, and every read goes through this
     * class at run time.
     */
    public static final int banner_icon;
    public final static int beginning = 2131296522;
    public final static int blocking = 2131296539;
    public final static int bottom = 2131296541;

    /**
     * It is written with static before final, unlike its neighbours, but it has an initializer, so
     * it is a compile-time constant like the other inline fields.
     */
    public static final int buttonPanel = 2131296567;
    public final static int cancel_action = 2131296582;
    public final static int center = 2131296610;
    public final static int center_horizontal = 2131296614;
    public final static int center_vertical = 2131296616;
    public final static int checkbox = 2131296622;
    public final static int checked = 2131296625;
    public final static int chronometer = 2131296640;

    public final static int clip_horizontal = 2131296644;
    public final static int clip_vertical = 2131296645;
    public final static int collapseActionView = 2131296648;
    /**
     * A name that is a prefix of another sorts first, so content comes before contentPanel, and
     * home comes before homeAsUp further down.
     */
    public final static int content = 2131296668;
    public final static int contentPanel = 2131296669;
    public final static int custom = 2131296704;
    public final static int customPanel = 2131296705;
    public final static int dark = 2131296709;
    public final static int decor_content_parent = 2131296721;
    public final static int default_activity_button = 2131296723;
    public final static int dialog_button = 2131296765;
    public final static int disableHome = 2131296770;
    public final static int edit_query = 2131296797;
    public final static int end = 2131296806;
    public final static int end_padder = 2131296810;
    public final static int expand_activities_button = 2131296827;
    public final static int expanded_menu = 2131296832;
    public final static int fill = 2131296837;
    public final static int fill_horizontal = 2131296838;
    public final static int fill_vertical = 2131296839;

    /**
     * Both flipper icon fields are blank finals set in the static initializer, holding 2131296847
     * and 2131296848.
     */
    public static final int flipper_expanded_icon;
    public static final int flipper_folded_icon;
    public final static int forever = 2131296850;
    public final static int fragment_container_view_tag = 2131296852;

    public final static int group_divider = 2131296865;

    public final static int home = 2131296892;

    public final static int homeAsUp = 2131296893;
    public final static int icon = 2131296897;
    public final static int icon_frame = 2131296899;
    public final static int icon_group = 2131296900;
    public final static int icon_only = 2131296901;
    public final static int ifRoom = 2131296905;
    public final static int image = 2131296908;
    public final static int info = 2131296923;

    public final static int italic = 2131296930;

    public final static int item_touch_helper_previous_elevation = 2131296933;
    public final static int left = 2131296961;
    public final static int light = 2131296968;
    public final static int line1 = 2131296970;
    public final static int line3 = 2131296971;
    public final static int listMode = 2131296973;

    public final static int list_item = 2131296974;
    public final static int media_actions = 2131297018;
    public final static int message = 2131297027;
    public final static int middle = 2131297033;
    public final static int multiply = 2131297066;
    public final static int never = 2131297074;

    public final static int none = 2131297086;

    public final static int normal = 2131297087;
    public final static int notification_background = 2131297093;
    public final static int notification_main_column = 2131297094;
    public final static int notification_main_column_container = 2131297095;
    public final static int off = 2131297106;
    public final static int on = 2131297108;
    public final static int parentPanel = 2131297127;
    /**
     * pop_wrapper and the twenty ppmt_pop fields below it are blank finals. pop_wrapper gets
     * 2131297150 and the ppmt_pop fields get 2131297155 through 2131297174, all set only in the
     * static initializer. Each must be assigned there exactly once, or the class does not compile.
     */
    public static final int pop_wrapper;
    public static final int ppmt_pop_body_message;
    public static final int ppmt_pop_body_message_for_rtl;
    public static final int ppmt_pop_bottom1;
    public static final int ppmt_pop_bottom2;
    public static final int ppmt_pop_button1;
    public static final int ppmt_pop_button1_text;
    public static final int ppmt_pop_button2;
    public static final int ppmt_pop_button2_text;
    public static final int ppmt_pop_button_layout;
    public static final int ppmt_pop_button_margin1;
    public static final int ppmt_pop_button_margin2;
    public static final int ppmt_pop_button_margin3;
    public static final int ppmt_pop_close_btn;
    public static final int ppmt_pop_layout;
    public static final int ppmt_pop_layout_margin_bottom;
    public static final int ppmt_pop_layout_margin_top;
    public static final int ppmt_pop_line;
    public static final int ppmt_pop_line_for_centeralign;
    public static final int ppmt_pop_main_image;
    public static final int ppmt_pop_webview;
    public final static int progress_circular = 2131297188;
    public final static int progress_horizontal = 2131297190;
    public final static int radio = 2131297312;
    public final static int recycler_view = 2131297317;
    public final static int right = 2131297336;
    public final static int right_icon = 2131297339;
    public final static int right_side = 2131297340;
    public final static int screen = 2131297358;
    public final static int scrollIndicatorDown = 2131297360;
    public final static int scrollIndicatorUp = 2131297361;
    public final static int scrollView = 2131297362;
    /**
     * The search_ values skip 2131297372 and 2131297375, so this group is not one unbroken run of
     * numbers.
     */
    public final static int search_badge = 2131297365;
    public final static int search_bar = 2131297366;
    public final static int search_button = 2131297367;
    public final static int search_close_btn = 2131297368;
    public final static int search_edit_frame = 2131297369;
    public final static int search_go_btn = 2131297370;
    public final static int search_mag_icon = 2131297371;
    public final static int search_plate = 2131297373;
    public final static int search_src_text = 2131297374;
    public final static int search_voice_btn = 2131297376;
    public final static int seekbar = 2131297382;
    public final static int seekbar_value = 2131297383;
    public final static int select_dialog_listview = 2131297384;
    public final static int shortcut = 2131297472;
    public final static int showCustom = 2131297474;
    public final static int showHome = 2131297475;
    public final static int showTitle = 2131297476;
    public final static int spacer = 2131297488;
    public final static int special_effects_controller_view_tag = 2131297489;
    public final static int spinner = 2131297490;
    public final static int split_action_bar = 2131297497;
    public final static int square = 2131297500;
    public final static int src_atop = 2131297501;
    public final static int src_in = 2131297502;
    public final static int src_over = 2131297503;
    public final static int standard = 2131297504;
    public final static int start = 2131297506;
    public final static int status_bar_latest_event_content = 2131297514;
    public final static int submenuarrow = 2131297527;
    public final static int submit_area = 2131297528;
    public final static int tabMode = 2131297540;
    /**
     * The tag_ values run from 2131297541 to 2131297552 but skip 2131297545 through 2131297547,
     * between tag_accessibility_pane_title and tag_screen_reader_focusable.
     */
    public final static int tag_accessibility_actions = 2131297541;
    public final static int tag_accessibility_clickable_spans = 2131297542;
    public final static int tag_accessibility_heading = 2131297543;
    public final static int tag_accessibility_pane_title = 2131297544;
    public final static int tag_screen_reader_focusable = 2131297548;
    public final static int tag_state_description = 2131297549;
    public final static int tag_transition_group = 2131297550;
    public final static int tag_unhandled_key_event_manager = 2131297551;
    public final static int tag_unhandled_key_listeners = 2131297552;
    /**
     * text2 comes right after text and holds the next value. textSpacerNoButtons follows text2
     * because the digit 2 sorts before the upper-case S.
     */
    public final static int text = 2131297566;
    public final static int text2 = 2131297567;
    public final static int textSpacerNoButtons = 2131297569;
    public final static int textSpacerNoTitle = 2131297570;
    public final static int time = 2131297588;
    public final static int title = 2131297590;
    public final static int titleDividerNoCustom = 2131297591;
    public final static int title_template = 2131297593;
    public final static int top = 2131297597;
    public final static int topPanel = 2131297598;
    public final static int unchecked = 2131297623;
    public final static int uniform = 2131297630;
    public final static int up = 2131297634;
    public final static int useLogo = 2131297640;
    public final static int view_tree_lifecycle_owner = 2131297658;
    public final static int view_tree_saved_state_registry_owner = 2131297659;
    public final static int view_tree_view_model_store_owner = 2131297660;

    /**
     * The viewflipper fields are also blank finals. viewflipper gets 2131297661 and the three anim
     * fields get the next three values in order.
     */
    public static final int viewflipper;
    public static final int viewflipper_anim1;
    public static final int viewflipper_anim2;
    public static final int viewflipper_anim3;
    public final static int visible_removing_fragment_view_tag = 2131297667;
    public final static int wide = 2131297686;
    public final static int withText = 2131297687;
    public final static int wrap_content = 2131297691;

    static {
        // This block runs once, when the class is first initialized. Every assignment is a plain
        // literal that reads no other field, so the order of the lines inside the block does not
        // change any result.
        banner_icon = 2131296516;
        flipper_expanded_icon = 2131296847;
        flipper_folded_icon = 2131296848;
        pop_wrapper = 2131297150;
        ppmt_pop_body_message = 2131297155;
        ppmt_pop_body_message_for_rtl = 2131297156;
        ppmt_pop_bottom1 = 2131297157;
        ppmt_pop_bottom2 = 2131297158;
        ppmt_pop_button1 = 2131297159;
        ppmt_pop_button1_text = 2131297160;
        ppmt_pop_button2 = 2131297161;
        ppmt_pop_button2_text = 2131297162;
        ppmt_pop_button_layout = 2131297163;
        ppmt_pop_button_margin1 = 2131297164;
        ppmt_pop_button_margin2 = 2131297165;
        ppmt_pop_button_margin3 = 2131297166;
        ppmt_pop_close_btn = 2131297167;
        ppmt_pop_layout = 2131297168;
        ppmt_pop_layout_margin_bottom = 2131297169;
        ppmt_pop_layout_margin_top = 2131297170;
        ppmt_pop_line = 2131297171;
        ppmt_pop_line_for_centeralign = 2131297172;
        ppmt_pop_main_image = 2131297173;
        ppmt_pop_webview = 2131297174;
        viewflipper = 2131297661;
        viewflipper_anim1 = 2131297662;
        viewflipper_anim2 = 2131297663;
        viewflipper_anim3 = 2131297664;
    }
}
