/*
 * Writes SDK messages to the Android log under one fixed tag, prefixing each with the caller id in
 * brackets. Error messages also get an "[Error] " marker, so logError("X", "boom") logs "[X]
 * [Error] boom".
 */
package sdk.util;

import android.util.Log;

public class SdkLogger {

    private static final String TAG = "SA_SDK-1.5.15";

    public static void logError(String callerId, String errorMessage) {
        errorMessage = "[Error] " + errorMessage;
        Log.e(TAG, "[" + callerId + "] " + errorMessage);
    }

    public static void logErrorWithThrowable(String callerId, String errorMessage, Throwable tr) {
        errorMessage = "[Error] " + errorMessage;
        Log.e(TAG, "[" + callerId + "] " + errorMessage, tr);
    }

    public static void logInfo(String callerId, String infoMessage) {
        Log.i(TAG, "[" + callerId + "] " + infoMessage);
    }

    /**
     * The body is empty, so debug messages, including those from Encryption, are discarded.
     */
    public static void logDebug(String callerId, String infoMessage) {
    }
}
