package com.samsung.android.sdk.smp.network.request;

import com.samsung.android.sdk.smp.internal.exception.TimeoutException2;

import org.json.JSONObject;

public abstract class JsonApiRequest extends ApiRequest {
    public abstract boolean isGzipEnabled();

    protected abstract JSONObject getJsonBody() throws TimeoutException2;

    /**
     * Final so that JSON subclasses always go through getJsonBody. A null JSON object becomes a
     * null body, not the text "null".
     */
    @Override
    public final String getBody() throws TimeoutException2 {
        JSONObject body = getJsonBody();
        return body == null ? null : body.toString();
    }
}
