package com.samsung.android.sdk.smp.gdpr;

import com.samsung.android.sdk.smp.network.request.ApiRequest;
import com.samsung.android.sdk.smp.network.request.JsonApiRequest;

import org.json.JSONObject;

/**
 * Request that fetches a GDPR request from the server.
 *
 * @suppress
 */
class GdprGetRequest extends JsonApiRequest {

    /* RequestId */
    private final String gdprId;

    /* Application Identifier */
    private final String appId;

    /* SMP Identifier */
    private final String smpId;

    /* GUID */
    private final String guid;

    /**
     * Instantiates a new GDPR get request.
     *
     * @param appId the app id
     * @param reqId the req id
     * @param smpId the smp id
     * @param guid  the guid
     */
    protected GdprGetRequest(String appId, String reqId, String smpId, String guid) {
        // reqId is kept as gdprId and becomes a path segment of the URL.
        this.appId = appId;
        this.gdprId = reqId;
        this.smpId = smpId;
        this.guid = guid;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        // This builds <applications>/appId/gdprs/gdprId?smpid=...&guid=... Uri.Builder encodes
        // each path segment and query value.
        return ApiRequest.getApplicationsUri()
                .buildUpon()
                .appendPath(appId)
                .appendPath("gdprs")
                .appendPath(gdprId)
                .appendQueryParameter("smpid", smpId)
                .appendQueryParameter("guid", guid)
                .toString();
    }

    @Override
    protected JSONObject getJsonBody() {
        // There is no body, because all identifiers travel in the URL.
        return null;
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }
}
