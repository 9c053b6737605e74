/*
 * Logs vendor-layer messages under the single tag "BCL@Vendor", prefixing each message with the
 * caller's class name in parentheses.
 */
package com.samsung.android.bixby.agent.vendor;

import android.util.Log;

public class LogVendor {
    private static final String TAG = "BCL@Vendor";

    public static void e(String className, String message) {
        Log.e(TAG, getClassNamePrefixedMessage(className, message));
    }

    public static void i(String className, String message) {
        Log.i(TAG, getClassNamePrefixedMessage(className, message));
    }

    /**
     * Example: className "Vendor" and message "x" give "(Vendor) x".
     */
    public static String getClassNamePrefixedMessage(String className, String message) {
        return "(" + className + ") " + message;
    }
}
