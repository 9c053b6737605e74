/*
 * Builds the request sent to the application's smpid/issue path, carrying the device id and the
 * current SMP id when they are known. getUrl appends appId, smpid and issue under the applications
 * URI. getJsonBody adds "did" and "smpid" only when they are non-empty, so with both empty the
 * body is {}. Gzip is off.
 */
package com.samsung.android.sdk.smp.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;
import com.samsung.android.sdk.smp.network.request.ApiRequest;
import com.samsung.android.sdk.smp.network.request.JsonApiRequest;

class SmpIssueRequest extends JsonApiRequest {
    private final String appId;
    private final String deviceId;
    private final String smpId;

    protected SmpIssueRequest(String appId, String deviceId, String smpId) {
        this.appId = appId;
        this.deviceId = deviceId;
        this.smpId = smpId;
    }

    @Override
    public String getUrl() {
        return ApiRequest.getApplicationsUri().buildUpon().appendPath(appId)
                .appendPath("smpid").appendPath("issue").toString();
    }

    @Override
    protected JSONObject getJsonBody() throws InvalidDataException {
        try {
            JSONObject body = new JSONObject();
            // Empty and null values are both left out rather than sent as empty strings.
            if(!TextUtils.isEmpty(deviceId)) {
                body.put("did", deviceId);
            }
            if(!TextUtils.isEmpty(smpId)) {
                body.put("smpid", smpId);
            }
            return body;

        } catch (JSONException e) {
            // Callers see a JSON building error as InvalidDataException.
            throw new InvalidDataException();
        }
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
