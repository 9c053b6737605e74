// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sps.sdk.update;

import android.content.Context;

public final class UpdateUtil {
    private UpdateUtil() {
    }

    /** The store page that updates packageName. */
    public static String getUpdateUrl(Context context, String packageName, boolean production) {
        return "market://details?id=" + packageName;
    }
}
