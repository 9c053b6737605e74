package com.samsung.sxp.utils;

import android.util.Log;

/**
 * Log output of the experiment SDK, each line under the caller's tag with an "SXP_" prefix.
 */
public final class SxpLogger {
    private static final String PREFIX = "SXP_";

    private SxpLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(PREFIX + tag, message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(PREFIX + tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }
}
