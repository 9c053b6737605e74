/*
 * Builds a log line from a message plus any number of extra values and sends it at debug or error
 * level.
 */
package com.samsung.android.bixby.agent.bixbyview.log;

import android.util.Log;

import com.samsung.android.util.SemLog;

import java.util.Arrays;

/**
 * Logging wrapper: uses Log when DEBUG is set and SemLog otherwise.
 */
public final class NRLog {
    /**
     * Public and mutable, so any code can switch all later calls between the two back ends at run
     * time; it starts as true.
     */
    public static boolean DEBUG=true;

    /**
     * A null message gives "null" and drops the arguments. Otherwise each argument follows " : ",
     * and float arrays print element by element, e.g. ("pos", new float[]{1f, 2f}) gives "pos :
     * [1.0, 2.0]".
     */
    public static String concatMessages(String message, Object[] args) {
        if (message == null) {
            return "null";
        }

        if (args.length == 0) {
            return message;
        }
        StringBuilder builder = new StringBuilder(100);
        builder.append(message);
        for (Object objects : args) {
            builder.append(" : ");
            if (objects instanceof float[]) {
                builder.append(Arrays.toString((float[])objects));
            } else {
                builder.append(objects);
            }
        }
        return builder.toString();
    }

    public static void d(String tag, String message, Object... objects) {
        if(DEBUG) {
            Log.d(tag, concatMessages(message, objects));
        }else {
            SemLog.d(tag, concatMessages(message, objects));
        }
    }

    public static void e(String tag, String message, Object... objects) {
        if(DEBUG) {
            Log.e(tag, concatMessages(message, objects));
        }else {
            SemLog.e(tag, concatMessages(message, objects));
        }
    }
}
