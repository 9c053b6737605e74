/*
 * Offers fixed-level logging calls that each forward to PhLogger.log with the tag and message as
 * arguments.
 */
package com.samsung.phoebus.utils;

import android.os.Build;
import android.util.Log;

import java.util.Optional;

public class LogHelper {

    public static boolean enabled = true;

    public static void debug(String tag, String format) {
        PhLogger.log(Log.DEBUG, tag, format);
    }

    public static void exception(String tag, Exception e) {
        // The leading null fills the first argument, so the record prints as a bracketed list such
        // as "[null, EXCEPTION:, ...]" and its getMessage is empty.
        PhLogger.log(Log.ERROR, tag, null, "EXCEPTION:", e.toString(), ":", e.getMessage());
        PhLogger.log(Log.ERROR, tag, null, e.getMessage(), ":",
                Optional.ofNullable(e.getCause()).map(Object::toString).orElse(""), ":");
    }

    public static void error(String tag, String msg) {
        PhLogger.log(Log.ERROR, tag, msg);
    }

    public static void info(String tag, String msg) {
        PhLogger.log(Log.INFO, tag, msg);
    }

    /**
     * Secure messages are logged only when Build.TYPE is not "user".
     */
    private static final boolean DEBUGGABLE = !"user".equals(Build.TYPE);

    public static void debugSecure(String tag, String msg) {
        if (DEBUGGABLE) {
            PhLogger.log(Log.DEBUG, tag, ":Ph:[SECURE]:", msg);
        }
    }

    public static void warning(String tag, String msg) {
        PhLogger.log(Log.WARN, tag, msg);
    }
}
