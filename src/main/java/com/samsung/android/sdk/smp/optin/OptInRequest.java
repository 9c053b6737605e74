/*
 * Builds the request that sets one user's opt-in flag for one app. getUrl puts appId and userId
 * into a path under the applications URI, and getJsonBody carries only the flag. All three
 * constructor values are final, so each instance describes one fixed request.
 */
package com.samsung.android.sdk.smp.optin;

import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;
import com.samsung.android.sdk.smp.network.request.ApiRequest;
import com.samsung.android.sdk.smp.network.request.JsonApiRequest;
import com.samsung.android.sdk.smp.util.SmpLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OptInRequest extends JsonApiRequest {
    private static final String TAG = "b";
    private final String appId;
    private final String userId;
    private final boolean optIn;

    public OptInRequest(String appId, String userId, boolean optIn) {
        this.appId = appId;
        this.userId = userId;
        this.optIn = optIn;
    }

    @Override
    public String getUrl() {
        // Segments are appended in this order, e.g. appId "a1" and userId "u9" give the
        // applications URI followed by /a1/users/u9. appendPath encodes each segment, so an id
        // containing '/' stays one segment.
        return ApiRequest.getApplicationsUri().buildUpon().appendPath(this.appId).appendPath("users").appendPath(this.userId).toString();
    }

    @Override
    protected JSONObject getJsonBody() throws InvalidDataException {
        // The body holds a single boolean, e.g. {"optin":true}. A JSONException is logged and
        // rethrown as InvalidDataException, so callers deal with one exception type.
        JSONObject body = new JSONObject();
        try {
            body.put("optin", this.optIn);
            return body;
        } catch (JSONException e) {
            SmpLog.error(TAG, e.toString());
            throw new InvalidDataException();
        }
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }
}
