/*
 * Holds a result word and a map of string extras and flattens them into one flat JSON object. The
 * factories fix the result to success or failure, and failure stores its sub-code under reason, so
 * failure("timeout") gives {"result":"failure","reason":"timeout"}.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.playback;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class StreamingResult {

    private final String result;
    private final Map<String, String> extras;

    public StreamingResult(String result, Map<String, String> extras) {
        // A null result becomes failure and null extras become an empty map, so toJson never
        // iterates a null map.
        this.result = Optional.ofNullable(result).orElse("failure");
        this.extras = Optional.ofNullable(extras).orElse(new HashMap<>());
    }

    public static StreamingResult failure(String subCode) {
        Map<String, String> subCodes = new HashMap<>();
        subCodes.put("reason", subCode);
        return new StreamingResult("failure", subCodes);
    }

    public static StreamingResult success() {
        return new StreamingResult("success", null);
    }

    public static StreamingResult successWith(Map<String, String> extras) {
        return new StreamingResult("success", extras);
    }

    public String toJson() {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        for (Map.Entry<String, String> entry: extras.entrySet()) {
            data.addProperty(entry.getKey(), entry.getValue());
        }
        return data.toString();
    }

}
