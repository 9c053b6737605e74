// Stand-in for the maker's push SDK link to the device's push provider ids, which the tree's copy
// of the SDK lacks and no registry serves. This host has no such provider: no seed, and an id is
// never stored.
package com.samsung.android.sdk.smp.sps;

import android.content.Context;

public class SpsIdManager {

    public static boolean setDeviceId(Context context, String deviceId) {
        return false;
    }

    public static String getSeed(Context context) {
        return null;
    }
}
