/*
 * Stores objects as JSON strings in named preference files and reads them back with Gson, using a
 * Type from getType when the result is generic.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

import com.samsung.android.bixby.bridge.LogBridge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CacheUtils {
    private static final String TAG = "CacheUtils";

    public static <T> void cacheItem(String prefName, String key, T item) {
        PrefUtils.saveString(prefName, key, new Gson().toJson(item));
    }

    public static <T> T getCachedItem(String prefName, String key, Type type) {
        LogBridge.debug(TAG, "getCachedItem(), key : " + key);
        T item = null;
        try {
            // A missing key reads as the empty string, which Gson turns into null. Malformed JSON
            // or a type mismatch is logged and also gives null.
            item = new Gson().fromJson(PrefUtils.getString(prefName, key), type);
            return item;
        } catch (Exception e) {
            LogBridge.error(TAG, e.toString());
            return item;
        }
    }

    /**
     * For example, getType(List.class, String.class) gives the Type of List<String>.
     */
    public static Type getType(Type rawType, Type... typeArguments) {
        return TypeToken.getParameterized(rawType, typeArguments).getType();
    }

    public static void remove(String prefName, String key) {
        PrefUtils.remove(prefName, key);
    }
}
