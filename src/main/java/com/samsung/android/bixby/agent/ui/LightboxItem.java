/*
 * Builds a fixed lightbox item from a JSON object; "uri" is required, and primaryText and
 * secondaryText become null when their keys are absent.
 */
package com.samsung.android.bixby.agent.ui;

import com.google.gson.JsonObject;

public class LightboxItem {
    public final String uri;
    public final String primaryText;
    public final String secondaryText;

    public LightboxItem(JsonObject output) {
        // Gson's get returns null for a missing member, so a JSON object without "uri" throws a
        // NullPointerException here.
        uri = output.get("uri").getAsString();
        primaryText =
                (output.has("primaryText")) ? output.get("primaryText").getAsString() : null;
        secondaryText =
                (output.has("secondaryText")) ? output.get("secondaryText").getAsString() : null;
        String body = (output.has("body")) ? output.get("body").getAsString() : null;
    }

    @Override
    public String toString() {
        // Uses Object's class-name-and-hash form, so the field values do not show up in logs.
        return super.toString();
    }
}
