/*
 * Shares one Handler bound to the main Looper, created when the class loads.
 */
package com.samsung.phoebus.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler
{
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler()
    {
        return mainHandler;
    }
}
