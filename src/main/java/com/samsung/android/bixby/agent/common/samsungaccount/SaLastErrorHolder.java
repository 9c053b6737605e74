/*
 * Keeps a process-wide, static network-blocked flag, readable through the field or the accessors.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

public class SaLastErrorHolder {
    /**
     * Starts false; it is public, so code may assign it directly as well as through
     * setNetworkBlocked.
     */
    public static boolean isNetworkBlocked = false;

    public static void setNetworkBlocked(boolean isBlocked) {
        isNetworkBlocked = isBlocked;
    }

    public static boolean isNetworkBlocked() {
        return isNetworkBlocked;
    }

    public static void setLastError(String errorCode, String errorMessage) {}
}
