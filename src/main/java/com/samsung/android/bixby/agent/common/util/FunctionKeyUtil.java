package com.samsung.android.bixby.agent.common.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads how the side (function) key is set up.
 */
public final class FunctionKeyUtil {

    private FunctionKeyUtil() {
    }

    /**
     * Whether a long press of the side key still does its default action (waking the assistant):
     * true while the setting is unset or 0. A null context reads as not default.
     */
    public static boolean isLongPressDefault(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.Global.getInt(context.getContentResolver(), "function_key_config_longpress_type", 0) == 0;
    }
}
