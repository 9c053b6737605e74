/*
 * Loads the "native-lib" library and exposes one native method, getSALTKey.
 */
package com.samsung.android.samsunganalytics.sdk.abtest.utils;

public abstract class NativeHelper {

    static {
        System.loadLibrary("native-lib");
    }

    public static native char[] getSALTKey();
}
