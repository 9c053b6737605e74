/*
 * Loads a native library when the class initializes and exposes one native key getter.
 */
package com.samsung.android.bixby.agent.common.samsunganalyticsrest;

public abstract class NativeHelper {

    static {
        System.loadLibrary("samsung-analytics-rest-api-utilities");
    }

    public static native char[] getSALTKey();
}
