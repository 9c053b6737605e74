// Stand-in for the maker's push SDK reader of the local test-device info, which the tree's copy of
// the SDK lacks and no registry serves. This host carries no test-device info.
package com.samsung.android.sdk.smp.testinfo;

import android.content.Context;

public class TestInfoReader {

    public static boolean hasLocalTestInfo(Context context) {
        return false;
    }

    public static String getDeviceName(Context context) {
        return null;
    }
}
