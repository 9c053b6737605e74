package com.samsung.android.sdk.smp.gdpr;

import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;
import com.samsung.android.sdk.smp.network.request.ApiRequest;
import com.samsung.android.sdk.smp.network.request.JsonApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that reports a handled GDPR request to the server.
 *
 * @suppress
 */
class GdprPostRequest extends JsonApiRequest {

    /* RequestId */
    private final String gdprId;

    /* Application Identifier */
    private final String appId;

    /* SMP Identifier */
    private final String smpId;

    /* GUID */
    private final String guid;

    /**
     * Instantiates a new GDPR post request.
     *
     * @param appId the app id
     * @param reqId the req id
     * @param smpId the smp id
     * @param guid  the guid
     */
    protected GdprPostRequest(String appId, String reqId, String smpId, String guid) {
        this.appId = appId;
        this.gdprId = reqId;
        this.smpId = smpId;
        this.guid = guid;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getUrl() {
        // The path is the same as the one in GdprGetRequest but has no query string, because smpid
        // and guid are sent in the body instead.
        return ApiRequest.getApplicationsUri()
                .buildUpon()
                .appendPath(appId)
                .appendPath("gdprs")
                .appendPath(gdprId)
                .toString();
    }

    @Override
    protected JSONObject getJsonBody() throws InvalidDataException {
        try {
            // The body looks like {"smpid":"...","guid":"..."}. JSONObject.put with a null value
            // drops the key, so a null guid is simply left out.
            JSONObject object = new JSONObject();
            object.put("smpid", smpId);
            object.put("guid", guid);
            return object;
        } catch (JSONException e) {
            // A JSONException while building the body is surfaced as InvalidDataException, the only
            // checked exception this method declares.
            throw new InvalidDataException();
        }
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }
}
