/*
 * Reads typed fields from a Gson JsonObject while ignoring the case of field names, and builds a
 * flat JSON string from a map. Each getter first resolves the real key through findKey. It returns
 * the supplied default when that key is absent or its value is JSON null.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

public class JsonFieldReader {
    public static String getString(JsonObject payload, String key, String defValue) {
        String keyFound = findKey(payload, key);
        if (keyFound.isEmpty()) {
            return defValue;
        }
        JsonElement fieldOut = payload.get(keyFound);
        // A present non-null value is converted by Gson's getAs methods, which throw when the
        // value has the wrong shape; the default covers only missing or null fields.
        if (!fieldOut.isJsonNull()) {
            return fieldOut.getAsString();
        }
        return defValue;
    }

    public static boolean getBoolean(JsonObject payload, String key, boolean defValue) {
        String keyFound = findKey(payload, key);
        if (keyFound.isEmpty()) {
            return defValue;
        }
        JsonElement fieldOut = payload.get(keyFound);
        if (!fieldOut.isJsonNull()) {
            return fieldOut.getAsBoolean();
        }
        return defValue;
    }

    public static int getInt(JsonObject payload, String key, int defValue) {
        String keyFound = findKey(payload, key);
        if (keyFound.isEmpty()) {
            return defValue;
        }
        JsonElement fieldOut = payload.get(keyFound);
        if (!fieldOut.isJsonNull()) {
            return fieldOut.getAsInt();
        }
        return defValue;
    }

    public static JsonArray getObject(JsonObject payload, String key, JsonArray defValue) {
        String keyFound = findKey(payload, key);
        if (keyFound.isEmpty()) {
            return defValue;
        }
        JsonElement fieldOut = payload.get(keyFound);
        if (!fieldOut.isJsonNull()) {
            // The value must be a JSON array, because getAsJsonArray throws for any other kind.
            return fieldOut.getAsJsonArray();
        }
        return defValue;
    }

    private static String findKey(JsonObject payload, String key) {
        // Linear scan comparing lowercased names, so a lookup for "trackId" matches a stored
        // "TrackID". If several keys differ only in case, the first in iteration order wins.
        // Returning "" signals no match.
        for (String currKey: payload.keySet()) {
            if (currKey.toLowerCase(Locale.getDefault()).equals(key.toLowerCase(Locale.getDefault()))) return currKey;
        }
        return "";
    }

    public static String toJson(final Map<String, String> map) {
        JsonObject payload = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // addProperty stores a null map value as JSON null rather than skipping the entry.
            payload.addProperty(entry.getKey(), entry.getValue());
        }
        return payload.toString();
    }
}
