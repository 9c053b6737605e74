/*
 * Parses a JSON string into a config holding a single apiServer value, read through
 * JsonFieldReader with an empty-string fallback; null input, or input that parses to JSON null, is
 * turned into an empty object first.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.playback;

import com.samsung.android.bixby.agent.mediaagent.streaming.JsonFieldReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Optional;

public class ApiServerConfig {

    private final String apiServer;

    public ApiServerConfig(String json) {
        JsonObject data = Optional.ofNullable(JsonParser.parseString(Optional.ofNullable(json).orElse("")))
                .filter(e -> !e.isJsonNull())
                .map(JsonElement::getAsJsonObject)
                .orElseGet(JsonObject::new);

        this.apiServer = JsonFieldReader.getString(data, "apiServer", "");
    }

    public String getApiServer() {
        return apiServer;
    }

}
