// Stand-in for the maker's platform log class (com.samsung.android.util.SemLog), which no registry
// serves: only the members this app calls, writing to the platform log.
package com.samsung.android.util;

import android.util.Log;

public class SemLog {

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
