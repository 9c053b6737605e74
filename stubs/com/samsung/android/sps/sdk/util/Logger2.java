// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
// The SDK's log helper, writing to android.util.Log.
package com.samsung.android.sps.sdk.util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
