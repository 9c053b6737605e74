/*
 * Wraps android.util.Log in a lazily created singleton and prefixes every tag with a fixed "NLEPD
 * " string, so callers pass only a sub-tag. The debug, info, verbose and both error methods each
 * forward directly to the matching Log call.
 */
package com.samsung.nlepd.util;

import android.util.Log;

public class Logger {
    private static Logger INSTANCE = null;
    /**
     * The sub-tag is appended to this tag, so a sub-tag of "Net" logs under "NLEPD Net".
     */
    String TAG = "NLEPD ";

    private Logger() {
    }

    public static Logger getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Logger();
        }

        return INSTANCE;
    }


    public void Logger_D(String subTag, String message) {
        Log.d(TAG + subTag, message);
    }

    public void Logger_E(String subTag, String message, Throwable tr) {
        Log.e(TAG + subTag, message, tr);
    }

    public void Logger_I(String subTag, String message) {
        Log.i(TAG + subTag, message);
    }

    public void Logger_V(String subTag, String message) {
        Log.v(TAG + subTag, message);
    }

    public void Logger_E(String subTag, String message) {
        Log.e(TAG + subTag, message);
    }
}
