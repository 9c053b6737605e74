/*
 * Declares five public static final int compile-time constants whose values rise by exactly 1 in
 * declaration order, from 2131034117 to 2131034121.
 */
package app.resources;

public final class ConfigResources {
	public static final int sesl_action_bar_text_item_mode = 2131034117;
	public static final int sesl_config_closeDialogWhenTouchOutside = 2131034118;
	public static final int sesl_config_desktop_mode = 2131034119;
	public static final int sesl_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
	public static final int sesl_seekbar_sliding_animation = 2131034121;
}
