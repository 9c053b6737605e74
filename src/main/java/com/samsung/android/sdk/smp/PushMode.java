/*
 * Lists the three push modes, and parse maps a string to one by exact, case-sensitive name match;
 * it returns null for null or an unknown name such as "fcm_only_mode".
 */
package com.samsung.android.sdk.smp;

import java.util.EnumSet;

public enum PushMode {
    FCM_ONLY_MODE, SPP_ONLY_MODE, FCM_PRIMARY_MODE;

    public static PushMode parse(String pushMode) {
        for (PushMode mode : EnumSet.allOf(PushMode.class)) {
            if (mode.name().equals(pushMode)) {
                return mode;
            }
        }
        return null;
    }
}
