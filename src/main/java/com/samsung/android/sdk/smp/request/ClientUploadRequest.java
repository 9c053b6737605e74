/*
 * Describes a request against one client record of an application. getUrl chooses the
 * users/<userId> path or the clients/<smpId> path by useUserPath, and adds an optional deviceName
 * query parameter. There is no JSON body, gzip is off, and the method code comes from getMethod.
 * UploadScheduler.resetSmpData sends it before clearing local data.
 */
package com.samsung.android.sdk.smp.request;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import com.samsung.android.sdk.smp.network.request.ApiRequest;
import com.samsung.android.sdk.smp.network.request.JsonApiRequest;

class ClientUploadRequest extends JsonApiRequest {
    private final String appId;
    private final String smpId;
    private final String userId;
    private final boolean useUserPath;
    private final String deviceName;

    protected ClientUploadRequest(String appId, String smpId, String userId, boolean useUserPath, String deviceName) {
        this.appId = appId;
        this.smpId = smpId;
        this.userId = userId;
        this.useUserPath = useUserPath;
        this.deviceName = deviceName;
    }

    @Override
    public String getUrl() {
        // With appId A, useUserPath false, smpId S and deviceName D, the result is the
        // applications URI followed by /A/clients/S?deviceName=D. The user path ignores smpId, and
        // the client path ignores userId.
        Uri.Builder builder = ApiRequest.getApplicationsUri().buildUpon().appendPath(appId);
        if (useUserPath) {
            builder.appendPath("users").appendPath(userId);
        } else {
            builder.appendPath("clients").appendPath(smpId);
        }
        // A null or empty deviceName adds no query parameter.
        if (!TextUtils.isEmpty(deviceName)) {
            builder.appendQueryParameter("deviceName", this.deviceName);
        }
        return builder.toString();
    }

    @Override
    protected JSONObject getJsonBody() {
        return null;
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }

    @Override
    public int getMethod() {
        return 3;
    }
}
