/*
 * Loads a native library on first use and declares one native char-array method.
 */
package com.samsung.android.bixby.agent.data.common.utils;

public class NativeHelper {
    public static native char[] getSALTKey();

    static {
        System.loadLibrary("samsung-analytics-rest-api-utilities");
    }
}
