/*
 * Request whose body is a JSONObject: the final getBody serializes getJsonBody and passes null
 * through, and isGzipEnabled tells RequestSender to gzip that text before sending.
 */
package com.samsung.android.sdk.smp.network.request;

import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;

import org.json.JSONObject;

public abstract class JsonApiRequest extends ApiRequest {
    public abstract boolean isGzipEnabled();

    protected abstract JSONObject getJsonBody() throws InvalidDataException;

    @Override
    public final String getBody() throws InvalidDataException {
        JSONObject body = getJsonBody();
        return body == null ? null : body.toString();
    }
}
