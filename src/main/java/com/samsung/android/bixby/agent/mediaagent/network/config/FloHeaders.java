/*
 * Supplies the FLO base URL, falling back to a fixed host when none is given. It also supplies a
 * header set of access token, app name and version, device id and OS type. A JSON Content-Type is
 * added only when the instance was built with jsonContent true.
 */
package com.samsung.android.bixby.agent.mediaagent.network.config;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.mediaagent.network.ServiceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class FloHeaders implements ServiceConfig {

    private final String url;
    private final String token;
    private final boolean jsonContent;

    public FloHeaders(String url, String token, boolean jsonContent) {
        this.url = url;
        this.token = Optional.ofNullable(token).orElse("");
        this.jsonContent = jsonContent;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        if (jsonContent) {
            headers.put("Content-Type", "application/json;charset=utf-8");
        }

        headers.put("x-gm-access-token", token);
        headers.put("x-gm-app-name", "" + "BIXBY_SPEAKER");
        headers.put("x-gm-app-version", "" + "1.0.0");
        // Read on each getHeaders call; RetrofitFactory calls that per request, so the current
        // device id goes out with every request.
        headers.put("x-gm-device-id", ProvisionDataManager.getDeviceId());
        headers.put("x-gm-os-type", "ANDROID");

        return headers;
    }

    @Override
    public String getUrl() {
        return TextUtils.isEmpty(url) ? "https://party-api.music-flo.com" : url;
    }
}
