// Stand-in for the log helper of the maker's speech platform (phoebus), which no registry serves:
// only the members this app calls. Writes to android.util.Log.
package com.samsung.phoebus.utils;

import android.util.Log;

public final class PhLog {
    private PhLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Text that may hold user data: written in debug builds only. */
    public static void secure(String tag, String msg) {
        if (Logger2.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
