package com.samsung.android.sdk.smartthings.companionservice;

import android.os.Build;

/**
 * <p>
 * This class is used for debugging
 * </p>
 */

final class DebugHelper {
    /**
     * True on every build type other than "user", such as "eng" or "userdebug".
     */
    static boolean DEBUG = !("user".equals(Build.TYPE));

    public DebugHelper() {}

    public static String dumpFields(Object o) {
        Class<?> clazz = o.getClass();

        return clazz.getSimpleName() + "::" + GsonHelper.getGson().toJson(o);
    }
}
