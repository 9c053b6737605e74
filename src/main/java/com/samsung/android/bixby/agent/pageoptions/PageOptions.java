package com.samsung.android.bixby.agent.pageoptions;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

/**
 * Class to manage page option components, kept as a json object.
 */
public class PageOptions {
    private static final JsonParser gson = new JsonParser();
    private JsonObject json = null;
    private String resultId = null;

    /** Initialize with empty json */
    public PageOptions() {
        this("{}");
    }

    /** Initialize with result id */
    public static PageOptions fromResultId(String resultId) {
        // escape so the id stays a single json string value
        String escapedId = (resultId != null)
                ? resultId.replace("\\", "\\\\").replace("\"", "\\\"") : null;
        // Backslashes are escaped before quotes, or the backslash added for each quote would be
        // doubled again. For example, id a"b becomes { "resultId": "a\"b" }.
        return new PageOptions(String.format(Locale.ENGLISH, "{ \"resultId\": \"%s\" }", escapedId));
    }

    /** Get resultId string in pageOptions data */
    public String getResultId() {
        return resultId;
    }

    /** set replay flag */
    public void setReplay(boolean replay) {
        // remove existing keys
        json.remove("isReplay");

        // set new data
        json.addProperty("isReplay", replay);
    }

    /** set scroll data */
    public void setScrollData(JsonObject scrollObj) {
        // remove existing keys
        json.remove("scrollData");

        //set new data
        json.add("scrollData", scrollObj);
    }

    /**
     * Falls back to "{}" when parsing failed, so a bad input string still yields json text.
     */
    public String toJsonString() {
        return (json != null) ? json.toString() : "{}";
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /** Initialize PageOptions with page option json string. */
    public PageOptions(String jsonString) {
        // On a parse failure json stays null, and resultId stays null too.
        try {
            JsonElement jsonTree = gson.parse(jsonString);
            json = jsonTree.getAsJsonObject();
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable("PageOptions", "Failed", e);
            json = null;
        }
        if (json != null) {
            if (json.has("resultId")) {
                resultId = json.get("resultId").getAsString();
            }
        }
    }
}
