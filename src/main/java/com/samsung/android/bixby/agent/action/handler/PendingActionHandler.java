/*
 * Handles the delegate-URI action by reading a map of list-valued parameters from the bundle. It
 * Base64-decodes the uri, payload and app_id values as UTF-8 and stores them in a singleton that
 * is created on the first getInstance call, so the getters can read them later. The returned JSON
 * reports success only when exactly one of uri and payload is non-empty; otherwise all three
 * stored values are cleared. Each call to handle starts by clearing whatever the previous call
 * stored.
 */
package com.samsung.android.bixby.agent.action.handler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

public class PendingActionHandler extends ActionHandler {

    private static final String TAG = "PendingActionHandler";

    private String uri = null;
    private String payload = null;
    private String appId = null;

    private PendingActionHandler() {
    }

    public static PendingActionHandler getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public String handle(Context context, Bundle params) {
        // The map must be stored under the key params; when it is absent the cast yields null, and
        // handle then returns null instead of JSON.
        HashMap<String, List<String>> paramHash = (HashMap<String, List<String>>)params.getSerializable("params");
        // Clearing before the null check means a call without parameters also drops values kept
        // from the previous call.
        reset();

        if (paramHash == null) {
            return null;
        }

        // Every parameter value arrives Base64-encoded as the first list element
        for (HashMap.Entry<String, List<String>> param : paramHash.entrySet()) {
            String key = param.getKey();
            List<String> value = param.getValue();

            switch (key) {
                case "uri":
                    // Only the first list element is decoded; any further elements are ignored.
                    uri = new String(Base64.decode(value.get(0), Base64.DEFAULT), StandardCharsets.UTF_8);
                    break;
                case "payload":
                    payload = new String(Base64.decode(value.get(0), Base64.DEFAULT), StandardCharsets.UTF_8);
                    break;
                case "app_id":
                    appId = new String(Base64.decode(value.get(0), Base64.DEFAULT), StandardCharsets.UTF_8);
                    break;
                // Keys other than uri, payload and app_id are skipped.
                default:
                    // pass
            }
        }

        String result = "success";
        // Example: a uri and an empty payload give success; two empty values fail, and so do two
        // set values.
        if ((TextUtils.isEmpty(uri) && TextUtils.isEmpty(payload)) || (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(payload))) {
            String debugMsg = "pending url and payload must be mutually exclusive."
                    + "\nuri: " + uri + "\npayload: " + payload;
            LogModule.CoreSvc.warn(TAG, debugMsg);

            // A failed call also clears appId, so after a failure all three getters return null.
            reset();
            result = "failure";
        }

        JsonObject object = new JsonObject();
        object.addProperty("result", result);

        return object.toString();
    }

    private static class Holder {
        private static final PendingActionHandler INSTANCE = new PendingActionHandler();
    }

    public void reset() {
        uri = null;
        payload = null;
        appId = null;
    }

    public String getAppId() {
        return appId;
    }

    public String getPayload() {
        return payload;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Replaces only the uri; payload and appId are left as they are.
     */
    public void setUri(String uri) {
        this.uri = uri;
    }
}
