/*
 * One shared Gson, built once in the static initializer, serves all JSON conversion;
 * serializeNulls writes null fields as JSON null instead of dropping them.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

final class GsonHelper {
    private static final Gson sGson;

    static {
        sGson = new GsonBuilder()
                .serializeNulls()
                .create();
    }

    private GsonHelper() {
    }

    public static <T> T fromJson(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    public static Gson getGson() {
        return sGson;
    }

    public static String toJson(Object object, Type type) {
        return getGson().toJson(object, type);
    }
}
