package com.samsung.android.bixby.agent.common.util;

import com.google.gson.Gson;

/**
 * Shared Gson conversions for log bodies, experiment payloads and provider arguments.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
