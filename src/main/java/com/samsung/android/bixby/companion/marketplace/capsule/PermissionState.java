/*
 * Classifies a granted count against a total. fromCounts(3,3) gives ALL, (3,1) SOME and (3,0)
 * NONE, while (0,0) gives NOT_SUPPORTED because that case is tested before ALL.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

public enum PermissionState {
    NOT_SUPPORTED,
    NONE,
    SOME,
    ALL;

    public static PermissionState fromCounts(int total, int granted) {
        if (total == 0 && granted == 0) {
            return NOT_SUPPORTED;
        }
        if (total == granted) {
            return ALL;
        }
        return granted == 0 ? NONE : SOME;
    }
}
