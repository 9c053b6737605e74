/*
 * Holds string-valued SDK options keyed by OptionKey in a map. put overwrites any earlier value
 * for the key and returns this for chaining, while get returns null for an unset key. toString
 * lists only the keys that are set, each as a short letter and its value, and shows SPP_APPID only
 * as whether it is non-empty.
 */
package com.samsung.android.sdk.smp;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PopupOptions {
    private Map<OptionKey, String> options = new HashMap<>();

    public enum OptionKey {
        ENABLE_USER_BASED_OPT_IN,
        ENABLE_DEBUG_MODE,
        SPP_APPID,
        MULTI_PROCESS_MODE
    }

    public String get(OptionKey key) {
        return options.get(key);
    }
    public boolean has(OptionKey key) {
        return options.containsKey(key);
    }
    public PopupOptions put(OptionKey key, String value) {
        options.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (options.containsKey(OptionKey.ENABLE_DEBUG_MODE)) {
            stringBuilder.append(" D:").append(options.get(OptionKey.ENABLE_DEBUG_MODE));
        }
        if (options.containsKey(OptionKey.ENABLE_USER_BASED_OPT_IN)) {
            stringBuilder.append(" U:").append(options.get(OptionKey.ENABLE_USER_BASED_OPT_IN));
        }
        if (options.containsKey(OptionKey.SPP_APPID)) {
            // Example: an app id of "abc" prints " S:true", while an empty or null value prints "
            // S:false".
            stringBuilder.append(" S:").append(!TextUtils.isEmpty(options.get(OptionKey.SPP_APPID)));
        }
        if (options.containsKey(OptionKey.MULTI_PROCESS_MODE)) {
            stringBuilder.append(" M:").append(options.get(OptionKey.MULTI_PROCESS_MODE));
        }
        return stringBuilder.toString();
    }
}
