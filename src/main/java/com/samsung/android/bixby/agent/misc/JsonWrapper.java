/*
 * Base for types backed by a parsed JSON object; a subclass passes a JSON string to the protected
 * constructor, which throws unless the string parses to an object.
 */
package com.samsung.android.bixby.agent.misc;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonWrapper {
    private final JsonObject json;

    protected JsonWrapper(String data) {
        JsonParser parser = new JsonParser();
        json = parser.parse(data).getAsJsonObject();
    }

    public final JsonObject getJson() {
        return json;
    }

    /**
     * Gives null when the member is absent; a member that is not an object fails the cast inside
     * getAsJsonObject.
     */
    protected JsonObject getChild(String memberName) {
        return json != null ? json.getAsJsonObject(memberName) : null;
    }

    @Override public String toString() {
        return super.toString();
    }
}
