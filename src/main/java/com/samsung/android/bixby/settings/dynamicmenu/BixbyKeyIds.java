/*
 * Holds the registry keys, one per menu item.
 */
package com.samsung.android.bixby.settings.dynamicmenu;

public class BixbyKeyIds {
    public static String BIXBY_KEY = "bixby_key_for_bixby";
    public static String BIXBY_KEY_NOT_SUPPORTED = "bixby_key_for_bixby_not_supported";
}
