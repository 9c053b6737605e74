/*
 * Holds one named event with an optional JSON payload and a numeric value, and turns the name and
 * payload into a JSONObject for sending; the numeric value is not put into that JSON.
 */
package com.samsung.sxp.objects;

import com.samsung.sxp.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionEvent {
    private String eventId;
    private JSONObject payload;
    private Long eventValue;

    public ActionEvent(String eventId, JSONObject payload, Long eventValue) {
        this.eventId = eventId;
        this.payload = payload;
        this.eventValue = eventValue;
    }

    public String getEventId() {
        // Trims on every read, so eventId must be non-null here or a NullPointerException follows.
        return eventId.trim();
    }
    public Long getEventValue() {
        return eventValue;
    }
    public JSONObject getPayload() {
        return payload;
    }

    public void setEventId(String eventName) {
        this.eventId = eventName;
    }
    public void setEventValue(long eventValue) {
        this.eventValue = eventValue;
    }
    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        try {
            object.put("name", eventId.trim());
            if (payload != null) {
                object.put("payload", payload);
            }
        } catch (JSONException e) {
            // On a JSONException the error is only printed, and the keys already put are still
            // trimmed and returned.
            e.printStackTrace();
        }
        JsonUtils.trimStringValues(object);
        return object;
    }
}
