/*
 * Static logging helpers that pass a tag and message straight to Android's Log at info, error,
 * warn or debug level.
 */
package com.sec.vsg.voiceframework.process;

import android.util.Log;

public class ProcessLOGS {
    public static void info(String name, String content) {
        Log.i(name, content);
    }

    public static void error(String name, String content) {
        Log.e(name, content);
    }

    public static void warn(String name, String content) {
        Log.w(name, content);
    }

    public static void debug(String name, String content) {
        Log.d(name, content);
    }
}
