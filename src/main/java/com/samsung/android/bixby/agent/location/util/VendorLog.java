/*
 * Writes error and info lines to the Android log under one fixed tag, with the caller's tag in
 * parentheses; for example, error("Vendor", "x") logs (Vendor) x.
 */
package com.samsung.android.bixby.agent.location.util;

import android.util.Log;

public class VendorLog {

    private static final String TAG = "BCL@Vendor";

    public static void error(String tag, String message) {
        Log.e(TAG, format(tag, message));
    }

    public static void info(String tag, String message) {
        Log.i(TAG, format(tag, message));
    }

    private static String format(String tag, String message) {
        return "(" + tag + ") " + message;
    }
}
