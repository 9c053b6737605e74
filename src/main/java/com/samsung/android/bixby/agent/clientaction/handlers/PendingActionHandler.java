/*
 * Stores a pending URI or payload, plus an optional app id, that the client sends through the
 * "delegateUri" action, for other code to read later. There is one shared instance, created lazily
 * through LazyHolder. executeAction clears the previous data and then decodes the new Base64
 * values. It accepts the request only when exactly one of uri and payload is non-empty, and it
 * answers with a small JSON object holding "success" or "failure". Callers read the stored values
 * through the getters and can reset them with clearPendingData.
 */
package com.samsung.android.bixby.agent.clientaction.handlers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingActionHandler extends ActionHandler {
    /**
     * These three values hold only the latest accepted request; they are null before any call and
     * after a failed one.
     */
    public String mUri = null;
    public String mPayload = null;
    public String mAppId = null;

    private PendingActionHandler() {
    }

    public static PendingActionHandler getInstance() {
        return LazyHolder.mInstance;
    }

    public String getUri() {
        return mUri;
    }

    public String getPayload() {
        return mPayload;
    }

    public String getAppId() {
        return mAppId;
    }

    public void clearPendingData() {
        mUri = null;
        mPayload = null;
        mAppId = null;
    }

    public void setPendingUriStr(final String uri) {
        mUri = uri;
    }

    @Override
    public String executeAction(Context context, Bundle actionParams) {
        // Expects a serialized map under "params" from each key to a list of strings; only the
        // first value of each list is read, so each list needs at least one element.
        final HashMap<String, List<String>> params =
                (HashMap<String, List<String>>) actionParams.getSerializable("params");

        String responseCode = null;

        // remove pending data when call this api
        clearPendingData();

        if (params == null) {
            return null;
        }

        // Unknown keys are ignored; each recognized value is Base64-decoded into a String, and a
        // later duplicate of the same key could not occur because map keys are unique.
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            switch (entry.getKey()) {
                case "uri":
                    mUri = new String(Base64.decode(entry.getValue().get(0), Base64.DEFAULT));
                    break;
                case "payload":
                    mPayload = new String(Base64.decode(entry.getValue().get(0), Base64.DEFAULT));
                    break;
                case "app_id":
                    mAppId = new String(Base64.decode(entry.getValue().get(0), Base64.DEFAULT));
                    break;
                default:
                    break;
            }
        }

        // Both empty or both set is rejected: uri only, or payload only, succeeds and keeps the
        // decoded values, while both present gives "failure" and clears everything again.
        if ((TextUtils.isEmpty(mUri) && TextUtils.isEmpty(mPayload))
                || (!TextUtils.isEmpty(mUri) && !TextUtils.isEmpty(mPayload))) {
            Log.CoreSvc.d("PendingActionHandler", "pending url and payload must be mutually exclusive.\n"
                    + "uri: " + mUri + "\n"
                    + "payload: " + mPayload);
            clearPendingData();
            responseCode = "failure";
        } else {
            responseCode = "success";
        }

        // make return param
        JsonObject result = new JsonObject();
        result.addProperty("result", responseCode);

        return result.toString();
    }

    /**
     * The holder class is initialized only on the first getInstance call, and class initialization
     * creates the single instance exactly once.
     */
    public static class LazyHolder {
        public static final PendingActionHandler mInstance = new PendingActionHandler();
    }
}
