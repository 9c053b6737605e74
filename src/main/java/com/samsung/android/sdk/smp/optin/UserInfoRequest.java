/*
 * Requests one user's record for one app, using the same applications/appId/users/userId URL shape
 * as OptInRequest, with getBody returning null instead of a body.
 */
package com.samsung.android.sdk.smp.optin;

import com.samsung.android.sdk.smp.network.request.ApiRequest;

public class UserInfoRequest extends ApiRequest {
    private final String appId;
    private final String userId;

    public UserInfoRequest(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return getApplicationsUri().buildUpon().appendPath(this.appId).appendPath("users").appendPath(this.userId).toString();
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
