/*
 * Parses a JSON string once into a Gson JsonObject and looks up nested objects by member name.
 */
package com.samsung.android.bixby.agent.misc;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonDataWrapper {

    public final JsonObject json;

    public JsonDataWrapper(String jsonString) {
        JsonParser jsonParser = new JsonParser();
        // Throws IllegalStateException if the parsed top-level value is not a JSON object.
        this.json = jsonParser.parse(jsonString).getAsJsonObject();
    }

    public final JsonObject getJson() {
        return json;
    }

    /**
     * Returns null for an absent member. A member that is not an object throws ClassCastException.
     */
    public JsonObject getJsonObject(String objectName) {
        JsonObject jsonObject = null;
        if (null != json) {
            jsonObject = json.getAsJsonObject(objectName);
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
