/*
 * Holds named int values in one final class with no methods, so other code can use each value by
 * name instead of by its number. Most fields get their value on their own declaration line. Ten
 * are blank finals that get their values in the static initializer at the end of the class. Both
 * forms read the same to callers, but they differ in when the value is fixed and where it is
 * stored.
 */
package com.samsung.android.sdk.smp;

public final class LayoutResIds {
    /**
     * Fields with an initializer on the declaration are compile-time constants. Java copies their
     * values into every class that reads them, so a changed number here does not reach those
     * classes until they are recompiled.
     */
    public final static int abc_activity_chooser_view = 2131492864;
    public final static int abc_activity_chooser_view_list_item = 2131492865;
    public final static int abc_alert_dialog_button_bar_material = 2131492866;
    public final static int abc_expanded_menu_layout = 2131492867;
    public final static int abc_list_menu_item_icon = 2131492868;
    public final static int custom_dialog = 2131493033;
    public final static int expand_button = 2131493051;

    /**
     * This is a blank final, so it is not a constant expression. It cannot be used as a switch
     * case label, and callers read it from this class at run time, after the static initializer
     * has run.
     */
    public static final int expanded_viewflipper;
    public static final int folded_viewflipper;
    public static final int folded_viewflipper_tablet;
    public final static int image_frame = 2131493078;


    public static final int noti_banner;
    public static final int noti_banner_tablet;
    public static final int noti_viewflipper;
    public final static int notification_action = 2131493131;
    public final static int notification_action_tombstone = 2131493132;
    public final static int notification_media_action = 2131493133;
    public final static int notification_media_cancel_action = 2131493134;
    public final static int notification_template_big_media = 2131493135;
    public final static int notification_template_big_media_custom = 2131493136;
    public final static int notification_template_big_media_narrow = 2131493137;
    public final static int notification_template_big_media_narrow_custom = 2131493138;
    public final static int notification_template_custom_big = 2131493139;
    public final static int notification_template_icon_group = 2131493140;
    public final static int notification_template_lines_media = 2131493141;
    public final static int notification_template_media = 2131493142;
    public final static int notification_template_media_custom = 2131493143;
    public final static int notification_template_part_chronometer = 2131493144;
    public final static int notification_template_part_time = 2131493145;
    public final static int pop_bottom = 2131493187;
    public static final int pop_image_only;
    public static final int pop_image_text;
    public static final int pop_text_only;
    public static final int pop_web_view;

    public final static int preference = 2131493192;
    public final static int preference_category_material = 2131493193;
    public final static int preference_dialog_edittext = 2131493194;
    public final static int preference_dropdown_material = 2131493195;
    public final static int preference_information = 2131493196;
    public final static int preference_information_material = 2131493197;
    public final static int preference_list_fragment = 2131493198;
    public final static int preference_material = 2131493199;
    public final static int preference_widget_checkbox = 2131493200;
    public final static int preference_widget_seekbar_material = 2131493201;
    public final static int support_simple_spinner_dropdown_item = 2131493335;

    static {
        // Java requires each blank final declared above to be assigned exactly once in this block,
        // or the class does not compile. A new blank field therefore needs a matching assignment
        // here.
        expanded_viewflipper = 2131493052;
        folded_viewflipper = 2131493073;
        folded_viewflipper_tablet = 2131493074;
        noti_banner = 2131493128;
        noti_banner_tablet = 2131493129;
        noti_viewflipper = 2131493130;
        pop_image_only = 2131493188;
        pop_image_text = 2131493189;
        pop_text_only = 2131493190;
        pop_web_view = 2131493191;
    }
}
