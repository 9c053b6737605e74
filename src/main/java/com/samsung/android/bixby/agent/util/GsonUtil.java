/*
 * Factory for an empty Gson JsonObject, a new instance on every call.
 */
package com.samsung.android.bixby.agent.util;

import com.google.gson.JsonObject;

public class GsonUtil {
    public static JsonObject createJsonObject() {
        return new JsonObject();
    }
}
