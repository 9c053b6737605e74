/*
 * Holds one shared Handler bound to the main Looper, so callbacks posted through it run on the
 * main thread.
 */
package com.samsung.phoebus.utils;

import android.os.Handler;
import android.os.Looper;

public class CommonUtils {

    public static Handler mCallbackHandler = new Handler(Looper.getMainLooper());

    public static Handler getCallBackHandler() {
        return mCallbackHandler;
    }
}
