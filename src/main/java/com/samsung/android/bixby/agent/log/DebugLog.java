/*
 * Sends log lines to logcat and copies each into LogBuffer as "[tag]message". Debug lines pass
 * only while the static switch is on. Info and error lines always go out under one fixed logcat
 * tag, with the caller's tag in brackets.
 */
package com.samsung.android.bixby.agent.log;

import android.util.Log;

import com.samsung.android.bixby.agent.common.logging.LogBuffer;

public final class DebugLog {
    /**
     * Defaults to false until setEnabled is called.
     */
    private static boolean enabled;

    public static void logDebug(String s, String s2) {
        if (!DebugLog.enabled) {
            return;
        }
        Log.println(Log.DEBUG, s, s2);
        LogBuffer.INSTANCE.add("[" + s + "]" + s2);
    }

    public static void logError(String s, String s2) {
        Log.println(Log.ERROR, "BCL@BLogProd", "[" + s + "], " + s2);
        LogBuffer.INSTANCE.add("[" + s + "]" + s2);
    }

    public static void logInfo(String s, String s2) {
        Log.println(Log.INFO, "BCL@BLogProd", "[" + s + "], " + s2);
        LogBuffer.INSTANCE.add("[" + s + "]" + s2);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
