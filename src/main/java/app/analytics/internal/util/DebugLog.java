package app.analytics.internal.util;

import android.util.Log;

/**
 * Debug output of the analytics client, under one tag.
 */
public final class DebugLog {
    private static final String TAG = "Analytics";

    private DebugLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Class<?> from, Exception e) {
        Log.e(TAG, from.getSimpleName() + ": " + e);
    }
}
