/*
 * Caches objects as Gson JSON strings in preferences, addressed by a preference name and a key.
 * Reads convert back using a Type, which getParameterizedType builds for generic targets such as a
 * list of items. Any parse failure is logged and turned into null, so callers must treat null as a
 * cache miss.
 */
package com.samsung.android.bixby.companion.repository.service.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.pref.PrefsUtils;

import java.lang.reflect.Type;

public class DiscoveryCacheUtils {
    public static <T> void putCachedItem(String preferenceKey, String key, T item) {
        PrefsUtils.putString(preferenceKey, key, new Gson().toJson(item));
    }

    public static <T> T getCachedItem(String preferenceKey, String key, Type cls) {
        LogBridge.info("DiscoveryCacheUtils", "getCachedItem(), key : " + key);
        try {
            return new Gson().fromJson(PrefsUtils.getString(preferenceKey, key), cls);
        } catch (Exception exc) {
            LogBridge.error("DiscoveryCacheUtils", exc.toString());
            return null;
        }
    }

    public static Type getParameterizedType(Type rawType, Type... typeArguments) {
        return TypeToken.getParameterized(rawType, typeArguments).getType();
    }
}
