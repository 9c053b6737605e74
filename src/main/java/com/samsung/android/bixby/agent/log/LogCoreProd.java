/*
 * Static logging helpers: d and e prefix the caller's tag in brackets and log under one fixed tag,
 * while secure logs under the caller's own tag only when the shared engineeringMode flag is set.
 */
package com.samsung.android.bixby.agent.log;

import android.util.Log;

public final class LogCoreProd {
    public static boolean engineeringMode;

    public static boolean isEngineeringMode() {
        return engineeringMode;
    }

    public static void setEngineeringMode(boolean engineeringMode) {
        LogCoreProd.engineeringMode = engineeringMode;
    }

    public static void d(String tag, String msg) {
        Log.d("BCL@BLogProd", "[" + tag + "], " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e("BCL@BLogProd", "[" + tag + "], " + msg);
    }

    /**
     * Drops the message entirely unless engineeringMode is true; when logged, it goes at debug
     * level with no prefix.
     */
    public static void secure(String tag, String msg) {
        if (!engineeringMode) {
            return;
        }
        Log.d(tag, msg);
    }
}
