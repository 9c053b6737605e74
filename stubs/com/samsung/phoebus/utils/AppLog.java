// Stand-in for the app log helper of the maker's speech platform (phoebus), which no registry
// serves and the tree lacks: only the members its callers use. Writes to android.util.Log.
package com.samsung.phoebus.utils;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Text that may hold personal data, kept out of release logs. */
    public static void secure(String tag, String msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(Throwable e, String tag) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void logException(Throwable e, String tag) {
        Log.e(tag, String.valueOf(e), e);
    }
}
