/*
 * Copies Android view id values from the nested id class of R into public static final int fields,
 * so other code can name them through this class. There are no methods, and the only runtime
 * behaviour is class initialization. Fields with an initializer on their declaration line get
 * their values first, in the order they appear. The blank final fields, declared with no
 * initializer, are then assigned by the single static block at the foot of the class. The two
 * forms behave differently for callers: a blank final is never a constant variable, so it is
 * always read at run time and can never be a switch case label, while an inline field is a
 * constant only if the R.id field it copies is one.
 */
package com.samsung.android.bixby.onboarding;

/**
 * Final, so it cannot be subclassed. Every field is static, so an instance made through the
 * default constructor carries no state of its own. The file has no import statements, so the
 * unqualified R resolves to a class named R in this same package, and each initializer reads a
 * field of R's nested class id.
 */
public final class OnboardingViewIds {
    /**
     * Fields appear in case-sensitive character order, which is why all the uppercase names and
     * IconLabel and IconOnly come before every lowercase name. The order has no effect at run
     * time, because no initializer reads another field of this class. If R.id.ALT is a
     * compile-time constant, ALT is a constant variable too. The compiler then writes its number
     * straight into the class files of callers, so a later change to R.id.ALT reaches a caller
     * only after that caller is recompiled.
     */
    public static final int ALT = R.id.ALT;
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    /**
     * When a field such as BOTTOM_START is a constant variable, reading it from another class does
     * not initialize this class at all, because the value is already inlined at the call site.
     * Reading a blank field does trigger initialization.
     */
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    public static final int CTRL = R.id.CTRL;
    public static final int FUNCTION = R.id.FUNCTION;
    /**
     * IconLabel and IconOnly keep mixed case, following the rule of copying the R.id field with
     * the same name. Java names are case-sensitive, so IconOnly and icon_only, declared further
     * down, are separate fields that read separate R.id fields.
     */
    public static final int IconLabel = R.id.IconLabel;
    public static final int IconOnly = R.id.IconOnly;
    public static final int META = R.id.META;
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    public static final int SHIFT = R.id.SHIFT;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static final int SYM = R.id.SYM;
    public static final int TOP_END = R.id.TOP_END;
    public static final int TOP_START = R.id.TOP_START;
    public static final int aboveThumb = R.id.aboveThumb;
    public static final int accelerate = R.id.accelerate;
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The numbered accessibility_custom_action fields run from 0 to 31, thirty-two in all. They
     * are listed in character order, not numeric order: after _1 come _10 to _19, then _2, _20 to
     * _29, _3, _30, _31 and finally _4 to _9. To check whether a number is missing, scan the whole
     * run rather than the spot next to its numeric neighbour.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 comes before the action_bar names because the digit 0 sorts below the underscore
     * character. By the same rule, actions comes after action_text, since the underscore sorts
     * below the letter s.
     */
    public static final int action0 = R.id.action0;
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_center_root = R.id.action_center_root;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int add = R.id.add;
    /**
     * additional_term is a blank final. It has no initializer here and receives
     * R.id.additional_term only when the static block at the foot of the class runs. Code that
     * read it during this class's own initialization, before that block, would see 0. No
     * initializer in this class reads it.
     */
    public static final int additional_term;
    public static final int additional_term_title;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    /**
     * The seven agree_to_all fields are all blank finals, so each has exactly one matching
     * assignment line in the static block. Adding a new blank field without such a line, or
     * assigning one twice, fails to compile.
     */
    public static final int agree_to_all;
    public static final int agree_to_all_checkbox;
    public static final int agree_to_all_container;
    public static final int agree_to_all_divider;
    /**
     * The two agree_to_all guideline fields are separate from end_guideline, start_guideline and
     * the term_ guideline fields declared later. Each copies only the R.id field with its own
     * exact name.
     */
    public static final int agree_to_all_end_guideline;
    public static final int agree_to_all_start_guideline;
    public static final int agree_to_all_title;
    public static final int alertTitle = R.id.alertTitle;
    public static final int aligned = R.id.aligned;
    public static final int all = R.id.all;
    public static final int always = R.id.always;
    public static final int animateToEnd = R.id.animateToEnd;
    public static final int animateToStart = R.id.animateToStart;
    /**
     * app_icon through app_title, six fields, are all blank finals. Because a blank final is never
     * a constant variable, writing case OnboardingViewIds.app_name in a switch statement does not
     * compile. Callers have to compare these values with if/else chains or look them up in a map.
     */
    public static final int app_icon;
    public static final int app_list;
    public static final int app_list_title;
    public static final int app_name;
    public static final int app_size;
    public static final int app_title;
    public static final int arc = R.id.arc;
    /**
     * arrow_button is blank. Like every blank field, it also cannot be the value of an annotation
     * element, since annotation element values must be constant expressions.
     */
    public static final int arrow_button;
    public static final int asConfigured = R.id.asConfigured;
    public static final int async = R.id.async;
    public static final int atThumb = R.id.atThumb;
    public static final int auto = R.id.auto;
    public static final int autoComplete = R.id.autoComplete;
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    public static final int automatic = R.id.automatic;
    public static final int badge = R.id.badge;
    public static final int banner_icon = R.id.banner_icon;
    public static final int barrier = R.id.barrier;
    /**
     * The first read of base_container, or of any other blank field, from another class
     * initializes this class if that has not happened yet. Initialization runs every inline
     * initializer in source order and then the static block, so that first read pays for copying
     * all the fields at once.
     */
    public static final int base_container;
    public static final int baseline = R.id.baseline;
    public static final int beginning = R.id.beginning;
    /**
     * bixby is blank and is set in the static block, while the next field,
     * bixby_discover_new_badge, is initialized inline. Both copy R.id fields, but only the inline
     * one can ever be a constant expression to callers.
     */
    public static final int bixby;
    public static final int bixby_discover_new_badge = R.id.bixby_discover_new_badge;
    public static final int blocking = R.id.blocking;
    public static final int body = R.id.body;
    public static final int bottom = R.id.bottom;
    public static final int bottom_bar_overlay = R.id.bottom_bar_overlay;
    public static final int bottom_divider = R.id.bottom_divider;
    public static final int bottom_navigation = R.id.bottom_navigation;
    public static final int bottom_overflow = R.id.bottom_overflow;
    public static final int bounce = R.id.bounce;
    public static final int browser_actions_header_text = R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
    /**
     * button is blank, while buttonBarLayout, buttonPanel and button_container just below are
     * inline. Moving a field from one form to the other changes how callers compile against it,
     * for example whether it may be a case label. Such a move needs every caller recompiled and
     * checked.
     */
    public static final int button;
    public static final int buttonBarLayout = R.id.buttonBarLayout;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int button_container = R.id.button_container;
    /**
     * cancel, cancel_button_container and cancel_container are blank, and cancel_action and
     * cancel_button are inline. The prefix they share has no effect: each field's form is decided
     * only by whether it has an initializer on its own line.
     */
    public static final int cancel;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int cancel_button_container;
    public static final int cancel_container;
    public static final int center = R.id.center;
    public static final int center_anchor = R.id.center_anchor;
    public static final int center_horizontal = R.id.center_horizontal;
    public static final int center_vertical = R.id.center_vertical;
    public static final int chain = R.id.chain;
    /**
     * checkbox and checkbox_container are blank finals and get their values from the static block.
     * test_checkbox_android_button_tint and test_checkbox_app_button_tint further down are inline
     * and unrelated to them.
     */
    public static final int checkbox;
    public static final int checkbox_container;
    public static final int checked = R.id.checked;
    public static final int chip = R.id.chip;
    public static final int chip1 = R.id.chip1;
    public static final int chip2 = R.id.chip2;
    public static final int chip3 = R.id.chip3;
    public static final int chip_group = R.id.chip_group;
    public static final int chronometer = R.id.chronometer;
    public static final int circle_center = R.id.circle_center;
    public static final int clear_text = R.id.clear_text;
    public static final int clip_horizontal = R.id.clip_horizontal;
    public static final int clip_vertical = R.id.clip_vertical;
    public static final int clockwise = R.id.clockwise;
    public static final int collapseActionView = R.id.collapseActionView;
    /**
     * The four collapsing_appbar fields are inline. The collapsing_toolbar and
     * collapsing_toolbar_title fields just after them are blank, so the two groups behave
     * differently in switch statements even though they sit side by side.
     */
    public static final int collapsing_appbar_extended_subtitle = R.id.collapsing_appbar_extended_subtitle;
    public static final int collapsing_appbar_extended_title = R.id.collapsing_appbar_extended_title;
    public static final int collapsing_appbar_title_layout = R.id.collapsing_appbar_title_layout;
    public static final int collapsing_appbar_title_layout_parent = R.id.collapsing_appbar_title_layout_parent;
    public static final int collapsing_toolbar;
    public static final int collapsing_toolbar_title;
    public static final int confirm_button = R.id.confirm_button;
    /**
     * consent_description, container and content are blank. The nearby contentPanel,
     * content_container and content_space are inline, while content_scroll and
     * continue_button_container are blank again.
     */
    public static final int consent_description;
    public static final int container;
    public static final int content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int content_container = R.id.content_container;
    public static final int content_scroll;
    public static final int content_space = R.id.content_space;
    public static final int contiguous = R.id.contiguous;
    public static final int continue_button_container;
    public static final int controlScreen_description = R.id.controlScreen_description;
    public static final int controlScreen_icon = R.id.controlScreen_icon;
    public static final int controlScreen_title = R.id.controlScreen_title;
    public static final int conversation_logo_view = R.id.conversation_logo_view;
    public static final int conversation_logo_view_container = R.id.conversation_logo_view_container;
    public static final int coordinator = R.id.coordinator;
    public static final int cos = R.id.cos;
    public static final int counterclockwise = R.id.counterclockwise;
    /**
     * country_container is inline. The next four country fields (country_list,
     * country_list_container, country_name and country_title) are blank and are assigned in the
     * static block in this same order.
     */
    public static final int country_container = R.id.country_container;
    public static final int country_list;
    public static final int country_list_container;
    public static final int country_name;
    public static final int country_title;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int cut = R.id.cut;
    public static final int dark = R.id.dark;
    public static final int dataBinding = R.id.dataBinding;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int defaultLottieView = R.id.defaultLottieView;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int deltaRelative = R.id.deltaRelative;
    /**
     * description01, description02, description03, description_3 and descriptions are five
     * distinct blank fields, each copying the R.id field with exactly the same name. None is
     * derived from another, so renaming one here leaves the rest unchanged. description_container,
     * in between, is inline.
     */
    public static final int description;
    public static final int description01;
    public static final int description02;
    public static final int description03;
    public static final int description_3;
    public static final int description_container = R.id.description_container;
    public static final int descriptions;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    /**
     * device_country_list and device_list are blank finals, set in the static block after the
     * description fields.
     */
    public static final int device_country_list;
    public static final int device_list;
    public static final int dialog_button = R.id.dialog_button;
    public static final int disableHome = R.id.disableHome;
    public static final int discover_btn = R.id.discover_btn;
    public static final int discover_layout = R.id.discover_layout;
    public static final int disjoint = R.id.disjoint;
    public static final int divider;
    public static final int done = R.id.done;
    public static final int dot_icon;
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int edit_query = R.id.edit_query;
    public static final int elastic = R.id.elastic;
    /**
     * The three enable_on_device fields are blank. Their assignments sit together in the static
     * block, between dot_icon and end_guideline.
     */
    public static final int enable_on_device;
    public static final int enable_on_device_checkbox;
    public static final int enable_on_device_title;
    public static final int end = R.id.end;
    public static final int endToStart = R.id.endToStart;
    /**
     * end_guideline is blank, while guideline, declared later, is inline. A caller that mixes the
     * two in one switch statement can use only guideline, and only if R.id.guideline is itself a
     * constant.
     */
    public static final int end_guideline;
    public static final int end_padder = R.id.end_padder;
    public static final int expand = R.id.expand;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expand_vertical = R.id.expand_vertical;
    public static final int expandable_app_bar;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;
    public static final int fill = R.id.fill;
    public static final int fill_horizontal = R.id.fill_horizontal;
    public static final int fill_vertical = R.id.fill_vertical;
    public static final int filled = R.id.filled;
    public static final int fixed = R.id.fixed;
    public static final int flip = R.id.flip;
    public static final int flipper_expanded_icon = R.id.flipper_expanded_icon;
    public static final int flipper_folded_icon = R.id.flipper_folded_icon;
    public static final int floating = R.id.floating;
    public static final int forever = R.id.forever;
    /**
     * fragment_container is blank, and fragment_container_view_tag on the next line is inline.
     * Both are plain int copies, and neither is computed from the other.
     */
    public static final int fragment_container;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int gone = R.id.gone;
    public static final int group_divider = R.id.group_divider;
    /**
     * guide_container and guide_image are blank and are assigned between fragment_container and
     * how_to_power_off in the static block.
     */
    public static final int guide_container;
    public static final int guide_image;
    public static final int guideline = R.id.guideline;
    public static final int hardware = R.id.hardware;
    public static final int header_title = R.id.header_title;
    public static final int hi_bixby = R.id.hi_bixby;
    public static final int hi_bixby_container = R.id.hi_bixby_container;
    public static final int hidden_layout = R.id.hidden_layout;
    public static final int highLottieView = R.id.highLottieView;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int honorRequest = R.id.honorRequest;
    public static final int how_to_power_off;
    /**
     * icon and icon_container are blank. icon_frame, icon_group, icon_only and the three
     * icon_progress fields after them are inline.
     */
    public static final int icon;
    public static final int icon_container;
    public static final int icon_frame = R.id.icon_frame;
    public static final int icon_group = R.id.icon_group;
    public static final int icon_only = R.id.icon_only;
    public static final int icon_progress_first = R.id.icon_progress_first;
    public static final int icon_progress_second = R.id.icon_progress_second;
    public static final int icon_progress_third = R.id.icon_progress_third;
    public static final int ifRoom = R.id.ifRoom;
    public static final int ignore = R.id.ignore;
    public static final int ignoreRequest = R.id.ignoreRequest;
    /**
     * image and in_progress_bar are blank finals. Each is read at run time from this class, never
     * inlined into callers.
     */
    public static final int image;
    public static final int in_progress_bar;
    public static final int indicator = R.id.indicator;
    public static final int info = R.id.info;
    public static final int input_panel_layout = R.id.input_panel_layout;
    public static final int inside = R.id.inside;
    /**
     * installing is blank. Its neighbours, from inside to italic, are inline.
     */
    public static final int installing;
    public static final int invisible = R.id.invisible;
    public static final int inward = R.id.inward;
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int keyboard_btn = R.id.keyboard_btn;
    public static final int keyboard_btn_layout = R.id.keyboard_btn_layout;
    public static final int labelOnly = R.id.labelOnly;
    public static final int labeled = R.id.labeled;
    /**
     * languages_spinner is blank, while spinner, further down, is inline. They copy different R.id
     * fields.
     */
    public static final int languages_spinner;
    public static final int layout = R.id.layout;
    public static final int left = R.id.left;
    public static final int leftToRight = R.id.leftToRight;
    /**
     * legal_icon is blank and is assigned in the static block right after languages_spinner.
     */
    public static final int legal_icon;
    public static final int light = R.id.light;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int linear = R.id.linear;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int logo = R.id.logo;
    public static final int logo_layout = R.id.logo_layout;
    public static final int lottie_container = R.id.lottie_container;
    public static final int lottie_layer_name = R.id.lottie_layer_name;
    public static final int main_layout = R.id.main_layout;
    public static final int main_tab_touch_background = R.id.main_tab_touch_background;
    /**
     * mandatory_description is blank. The material_ and mtrl_ fields after it are all inline.
     */
    public static final int mandatory_description;
    public static final int masked = R.id.masked;
    public static final int material_clock_display = R.id.material_clock_display;
    public static final int material_clock_face = R.id.material_clock_face;
    public static final int material_clock_hand = R.id.material_clock_hand;
    public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;
    public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
    public static final int material_hour_text_input = R.id.material_hour_text_input;
    public static final int material_hour_tv = R.id.material_hour_tv;
    public static final int material_label = R.id.material_label;
    public static final int material_minute_text_input = R.id.material_minute_text_input;
    public static final int material_minute_tv = R.id.material_minute_tv;
    public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;
    public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    public static final int material_timepicker_container = R.id.material_timepicker_container;
    public static final int material_timepicker_edit_text = R.id.material_timepicker_edit_text;
    public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    public static final int material_timepicker_view = R.id.material_timepicker_view;
    public static final int material_value_index = R.id.material_value_index;
    public static final int media_actions = R.id.media_actions;
    public static final int menu_badge = R.id.menu_badge;
    /**
     * message and name are blank finals, and their static-block assignments come one after the
     * other.
     */
    public static final int message;
    public static final int mic_btn = R.id.mic_btn;
    public static final int middle = R.id.middle;
    public static final int midpoint = R.id.midpoint;
    public static final int mini = R.id.mini;
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int motion_base = R.id.motion_base;
    public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    public static final int multiply = R.id.multiply;
    public static final int name;
    public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
    public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int never = R.id.never;
    /**
     * next_button and next_button_container are blank. one_button_container, further down, is
     * inline and two_buttons_container is blank, so these button-container fields do not share one
     * form.
     */
    public static final int next_button;
    public static final int next_button_container;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    /**
     * The three not_installed_app_list fields are blank and are assigned as a consecutive run in
     * the static block.
     */
    public static final int not_installed_app_list;
    public static final int not_installed_app_list_container;
    public static final int not_installed_app_list_title;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int notifications_badge = R.id.notifications_badge;
    public static final int notifications_badge_container = R.id.notifications_badge_container;
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    public static final int onDateChanged = R.id.onDateChanged;
    public static final int one_button_container = R.id.one_button_container;
    /**
     * optional_permissions and its container, description and title fields are blank, as is
     * optional_terms_description after them. All five get their values from the static block.
     */
    public static final int optional_permissions;
    public static final int optional_permissions_container;
    public static final int optional_permissions_description;
    public static final int optional_permissions_title;
    public static final int optional_terms_description;
    public static final int outline = R.id.outline;
    public static final int outward = R.id.outward;
    public static final int packed = R.id.packed;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    public static final int percent = R.id.percent;
    public static final int performAction_description = R.id.performAction_description;
    public static final int performAction_icon = R.id.performAction_icon;
    public static final int performAction_title = R.id.performAction_title;
    public static final int permissionDialog_description = R.id.permissionDialog_description;
    public static final int pin = R.id.pin;
    public static final int pop_wrapper = R.id.pop_wrapper;
    public static final int position = R.id.position;
    public static final int postLayout = R.id.postLayout;
    /**
     * Every ppmt_pop field is initialized inline from the R.id field of the same name. None of
     * them appears in the static block.
     */
    public static final int ppmt_pop_body_message = R.id.ppmt_pop_body_message;
    public static final int ppmt_pop_body_message_for_rtl = R.id.ppmt_pop_body_message_for_rtl;
    public static final int ppmt_pop_bottom1 = R.id.ppmt_pop_bottom1;
    public static final int ppmt_pop_bottom2 = R.id.ppmt_pop_bottom2;
    public static final int ppmt_pop_button1 = R.id.ppmt_pop_button1;
    public static final int ppmt_pop_button1_text = R.id.ppmt_pop_button1_text;
    public static final int ppmt_pop_button2 = R.id.ppmt_pop_button2;
    public static final int ppmt_pop_button2_text = R.id.ppmt_pop_button2_text;
    public static final int ppmt_pop_button_layout = R.id.ppmt_pop_button_layout;
    public static final int ppmt_pop_button_margin1 = R.id.ppmt_pop_button_margin1;
    public static final int ppmt_pop_button_margin2 = R.id.ppmt_pop_button_margin2;
    public static final int ppmt_pop_button_margin3 = R.id.ppmt_pop_button_margin3;
    public static final int ppmt_pop_close_btn = R.id.ppmt_pop_close_btn;
    public static final int ppmt_pop_layout = R.id.ppmt_pop_layout;
    public static final int ppmt_pop_layout_margin_bottom = R.id.ppmt_pop_layout_margin_bottom;
    public static final int ppmt_pop_layout_margin_top = R.id.ppmt_pop_layout_margin_top;
    public static final int ppmt_pop_line = R.id.ppmt_pop_line;
    public static final int ppmt_pop_line_for_centeralign = R.id.ppmt_pop_line_for_centeralign;
    public static final int ppmt_pop_main_image = R.id.ppmt_pop_main_image;
    public static final int ppmt_pop_webview = R.id.ppmt_pop_webview;
    public static final int pressed = R.id.pressed;
    /**
     * privacy_notice and privacy_policy are blank finals, assigned one after the other in the
     * static block.
     */
    public static final int privacy_notice;
    public static final int privacy_policy;
    public static final int processingLottieView = R.id.processingLottieView;
    /**
     * The progress names use both forms. progress, progress_bar, progress_container,
     * progress_index, progress_percent and progress_percent_divider are blank. progress_circular,
     * progress_horizontal and progress_number are inline.
     */
    public static final int progress;
    public static final int progress_bar;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_container;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int progress_index;
    public static final int progress_number = R.id.progress_number;
    public static final int progress_percent;
    public static final int progress_percent_divider;
    public static final int radio = R.id.radio;
    /**
     * radio_button is blank, while radio, a few lines up, is inline. They are two distinct fields
     * copying two distinct R.id fields.
     */
    public static final int radio_button;
    public static final int rectangles = R.id.rectangles;
    public static final int recycler_view = R.id.recycler_view;
    /**
     * The three required_permissions fields are blank. The two sensitive_required_permissions
     * fields further down are blank too, and the four groups' assignments appear in this same
     * order in the static block.
     */
    public static final int required_permissions;
    public static final int required_permissions_container;
    public static final int required_permissions_title;
    public static final int restart = R.id.restart;
    public static final int reverse = R.id.reverse;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    public static final int right = R.id.right;
    public static final int rightToLeft = R.id.rightToLeft;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int rounded = R.id.rounded;
    public static final int row_index_key = R.id.row_index_key;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int sawtooth = R.id.sawtooth;
    public static final int scale = R.id.scale;
    public static final int screen = R.id.screen;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
    public static final int search_back_btn = R.id.search_back_btn;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_more_btn = R.id.search_more_btn;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int seekbar = R.id.seekbar;
    public static final int seekbar_value = R.id.seekbar_value;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    /**
     * select_scroll, select_terms and selected are blank. selection_type, right after them, is
     * inline.
     */
    public static final int select_scroll;
    public static final int select_terms;
    public static final int selected;
    public static final int selection_type = R.id.selection_type;
    public static final int sem_divider1 = R.id.sem_divider1;
    public static final int sem_divider2 = R.id.sem_divider2;
    public static final int sensitive_required_permissions;
    public static final int sensitive_required_permissions_container;
    /**
     * All the sesl_ fields are inline, so if the R.id fields they copy are constants, they can be
     * used as case labels, unlike the blank fields around them.
     */
    public static final int sesl_action_bar_overflow_button = R.id.sesl_action_bar_overflow_button;
    public static final int sesl_badge_dot = R.id.sesl_badge_dot;
    public static final int sesl_badge_n = R.id.sesl_badge_n;
    public static final int sesl_switch_thumb_on = R.id.sesl_switch_thumb_on;
    public static final int sesl_switch_track_on = R.id.sesl_switch_track_on;
    public static final int sesl_switchbar_container = R.id.sesl_switchbar_container;
    public static final int sesl_switchbar_progress = R.id.sesl_switchbar_progress;
    public static final int sesl_switchbar_switch = R.id.sesl_switchbar_switch;
    public static final int sesl_switchbar_text = R.id.sesl_switchbar_text;
    public static final int shortcut = R.id.shortcut;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int sin = R.id.sin;
    public static final int slide = R.id.slide;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_layout = R.id.snackbar_layout;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int software = R.id.software;
    public static final int spacer = R.id.spacer;
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static final int spinner = R.id.spinner;
    /**
     * The four splash fields are blank and are assigned consecutively in the static block, between
     * sensitive_required_permissions_container and start_guideline.
     */
    public static final int splash;
    public static final int splash_container;
    public static final int splash_default;
    public static final int splash_mask;
    public static final int spline = R.id.spline;
    public static final int split = R.id.split;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int square = R.id.square;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startToEnd = R.id.startToEnd;
    public static final int startVertical = R.id.startVertical;
    /**
     * start_guideline is blank. It pairs by name with end_guideline, but nothing in this class
     * ties their values together.
     */
    public static final int start_guideline;
    public static final int staticLayout = R.id.staticLayout;
    public static final int staticPostLayout = R.id.staticPostLayout;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int step = R.id.step;
    public static final int stop = R.id.stop;
    public static final int stretch = R.id.stretch;
    public static final int sub_menu_title = R.id.sub_menu_title;
    public static final int sub_title = R.id.sub_title;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int tabMode = R.id.tabMode;
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_state_description = R.id.tag_state_description;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    /**
     * term_end_guideline, term_start_guideline, terms, terms_container and terms_margin_bottom are
     * all blank. Their assignments appear in the static block in the same order as these
     * declarations.
     */
    public static final int term_end_guideline;
    public static final int term_start_guideline;
    public static final int terms;
    public static final int terms_container;
    public static final int terms_margin_bottom;
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int textWatcher = R.id.textWatcher;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_error_icon = R.id.text_input_error_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int time = R.id.time;
    /**
     * title is blank, while titleDividerNoCustom, title_parent and title_template, just after it,
     * are inline.
     */
    public static final int title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int title_parent = R.id.title_parent;
    public static final int title_template = R.id.title_template;
    public static final int toast_layout_root = R.id.toast_layout_root;
    /**
     * toolbar is blank. top and topPanel, right after it, are inline.
     */
    public static final int toolbar;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    /**
     * top_description_container, top_margin and touch_block are blank, while touch_outside, right
     * after them, is inline.
     */
    public static final int top_description_container;
    public static final int top_margin;
    public static final int touch_block;
    public static final int touch_outside = R.id.touch_outside;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int translationLottieView = R.id.translationLottieView;
    public static final int translation_bg = R.id.translation_bg;
    public static final int triangle = R.id.triangle;
    /**
     * two_buttons_container is blank, unlike one_button_container, which is inline.
     */
    public static final int two_buttons_container;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int unpressed = R.id.unpressed;
    public static final int up = R.id.up;
    /**
     * usage_data_access is blank and is assigned near the end of the static block, just before
     * web_view.
     */
    public static final int usage_data_access;
    public static final int useLogo = R.id.useLogo;
    public static final int vertical = R.id.vertical;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    public static final int viewflipper = R.id.viewflipper;
    public static final int viewflipper_anim1 = R.id.viewflipper_anim1;
    public static final int viewflipper_anim2 = R.id.viewflipper_anim2;
    public static final int viewflipper_anim3 = R.id.viewflipper_anim3;
    public static final int visible = R.id.visible;
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static final int warning = R.id.warning;
    /**
     * web_view is the last blank field declared. Its assignment is the final line of the static
     * block.
     */
    public static final int web_view;
    public static final int wide = R.id.wide;
    public static final int withText = R.id.withText;
    public static final int withinBounds = R.id.withinBounds;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    /**
     * zero_corner_chip is the last inline field. Static field initializers and static blocks run
     * in the order they appear in the source, so every inline initializer above has finished
     * before the static block below starts.
     */
    public static final int zero_corner_chip = R.id.zero_corner_chip;

    static {
        // The static block assigns every blank final declared above, in the same character order
        // as the declarations. Java requires each blank static final to be definitely assigned
        // exactly once by the end of static initialization, so a field missing from this block, or
        // listed twice, fails to compile. The block runs once, when the class is first
        // initialized.
        additional_term = R.id.additional_term;
        additional_term_title = R.id.additional_term_title;
        agree_to_all = R.id.agree_to_all;
        agree_to_all_checkbox = R.id.agree_to_all_checkbox;
        agree_to_all_container = R.id.agree_to_all_container;
        agree_to_all_divider = R.id.agree_to_all_divider;
        agree_to_all_end_guideline = R.id.agree_to_all_end_guideline;
        agree_to_all_start_guideline = R.id.agree_to_all_start_guideline;
        agree_to_all_title = R.id.agree_to_all_title;
        app_icon = R.id.app_icon;
        app_list = R.id.app_list;
        app_list_title = R.id.app_list_title;
        app_name = R.id.app_name;
        app_size = R.id.app_size;
        app_title = R.id.app_title;
        arrow_button = R.id.arrow_button;
        base_container = R.id.base_container;
        // bixby gets its value here. Code that reads it from another class never sees the
        // pre-assignment 0, because that read waits for initialization to finish.
        bixby = R.id.bixby;
        // button is assigned here, not at its declaration. Callers therefore always read its
        // current value at run time, with no inlined copy.
        button = R.id.button;
        cancel = R.id.cancel;
        cancel_button_container = R.id.cancel_button_container;
        cancel_container = R.id.cancel_container;
        checkbox = R.id.checkbox;
        checkbox_container = R.id.checkbox_container;
        collapsing_toolbar = R.id.collapsing_toolbar;
        collapsing_toolbar_title = R.id.collapsing_toolbar_title;
        consent_description = R.id.consent_description;
        container = R.id.container;
        content = R.id.content;
        content_scroll = R.id.content_scroll;
        continue_button_container = R.id.continue_button_container;
        country_list = R.id.country_list;
        country_list_container = R.id.country_list_container;
        country_name = R.id.country_name;
        country_title = R.id.country_title;
        description = R.id.description;
        description01 = R.id.description01;
        description02 = R.id.description02;
        description03 = R.id.description03;
        description_3 = R.id.description_3;
        descriptions = R.id.descriptions;
        device_country_list = R.id.device_country_list;
        device_list = R.id.device_list;
        divider = R.id.divider;
        dot_icon = R.id.dot_icon;
        enable_on_device = R.id.enable_on_device;
        enable_on_device_checkbox = R.id.enable_on_device_checkbox;
        enable_on_device_title = R.id.enable_on_device_title;
        end_guideline = R.id.end_guideline;
        expandable_app_bar = R.id.expandable_app_bar;
        fragment_container = R.id.fragment_container;
        guide_container = R.id.guide_container;
        guide_image = R.id.guide_image;
        how_to_power_off = R.id.how_to_power_off;
        // icon and icon_container are assigned one after the other here, matching their adjacent
        // declarations above.
        icon = R.id.icon;
        icon_container = R.id.icon_container;
        image = R.id.image;
        in_progress_bar = R.id.in_progress_bar;
        installing = R.id.installing;
        languages_spinner = R.id.languages_spinner;
        legal_icon = R.id.legal_icon;
        mandatory_description = R.id.mandatory_description;
        message = R.id.message;
        name = R.id.name;
        next_button = R.id.next_button;
        next_button_container = R.id.next_button_container;
        not_installed_app_list = R.id.not_installed_app_list;
        not_installed_app_list_container = R.id.not_installed_app_list_container;
        not_installed_app_list_title = R.id.not_installed_app_list_title;
        optional_permissions = R.id.optional_permissions;
        optional_permissions_container = R.id.optional_permissions_container;
        optional_permissions_description = R.id.optional_permissions_description;
        optional_permissions_title = R.id.optional_permissions_title;
        optional_terms_description = R.id.optional_terms_description;
        privacy_notice = R.id.privacy_notice;
        privacy_policy = R.id.privacy_policy;
        // The six blank progress fields are assigned as a run here. The inline progress fields
        // already hold their values by this point.
        progress = R.id.progress;
        progress_bar = R.id.progress_bar;
        progress_container = R.id.progress_container;
        progress_index = R.id.progress_index;
        progress_percent = R.id.progress_percent;
        progress_percent_divider = R.id.progress_percent_divider;
        radio_button = R.id.radio_button;
        required_permissions = R.id.required_permissions;
        required_permissions_container = R.id.required_permissions_container;
        required_permissions_title = R.id.required_permissions_title;
        select_scroll = R.id.select_scroll;
        select_terms = R.id.select_terms;
        selected = R.id.selected;
        sensitive_required_permissions = R.id.sensitive_required_permissions;
        sensitive_required_permissions_container = R.id.sensitive_required_permissions_container;
        splash = R.id.splash;
        splash_container = R.id.splash_container;
        splash_default = R.id.splash_default;
        splash_mask = R.id.splash_mask;
        start_guideline = R.id.start_guideline;
        term_end_guideline = R.id.term_end_guideline;
        term_start_guideline = R.id.term_start_guideline;
        terms = R.id.terms;
        terms_container = R.id.terms_container;
        terms_margin_bottom = R.id.terms_margin_bottom;
        // title is assigned here. It is one of the most general names in the class, and it still
        // copies only R.id.title.
        title = R.id.title;
        toolbar = R.id.toolbar;
        top_description_container = R.id.top_description_container;
        top_margin = R.id.top_margin;
        touch_block = R.id.touch_block;
        two_buttons_container = R.id.two_buttons_container;
        usage_data_access = R.id.usage_data_access;
        // This is the last assignment. Once it runs, class initialization completes and every
        // field holds the value it copied from R.id.
        web_view = R.id.web_view;
    }
}
