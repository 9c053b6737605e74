/*
 * Describes one call to the server: subclasses give the HTTP method, URL and body that
 * RequestSender sends, and an InvalidDataException from getBody becomes code 1008 there. The
 * static helpers build URIs from a base URL taken from a system property or else picked by
 * DeviceUtils.isChinaCountry().
 */
package com.samsung.android.sdk.smp.network.request;

import android.net.Uri;

import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;
import com.samsung.android.sdk.smp.util.DeviceUtils;

public abstract class ApiRequest {
    public abstract String getBody() throws InvalidDataException;

    public abstract int getMethod();

    public abstract String getUrl();

    private static String getBaseUrl() {
        // This machine's server setting (the system property smp.server_url) comes before the fixed hosts.
        String serverUrl = System.getProperty("smp.server_url", "");
        if (!serverUrl.isEmpty()) {
            return serverUrl;
        }
        return DeviceUtils.isChinaCountry() ? "https://sdk.pushmessage.samsung.com.cn" : "https://sdk.pushmessage.samsung.com";
    }

    public static Uri getBaseUri() {
        return Uri.parse(getBaseUrl());
    }

    public static Uri getApplicationsUri() {
        return Uri.parse(getBaseUrl() + "/v3/applications");
    }
}
