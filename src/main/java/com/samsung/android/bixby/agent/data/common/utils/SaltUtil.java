/*
 * Wraps NativeHelper.getSALTKey, building a new String from its characters on each call.
 */
package com.samsung.android.bixby.agent.data.common.utils;

public class SaltUtil {
    public static String getSaltKey() {
        return String.copyValueOf(NativeHelper.getSALTKey());
    }
}
