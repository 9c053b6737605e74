/*
 * Supplies the server settings for promotion requests. The main and fallback addresses both come
 * from McsUtils.getServerUrl, so both are "" when no promotion server is provisioned. Each call to
 * getHttpHeaders builds its headers from the current country and locale. No optional headers are
 * declared and no account token is required.
 */
package com.samsung.android.bixby.agent.data.promotion.api;

import com.samsung.android.bixby.agent.data.config.ServerConfig;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The promotion (SMCS) server named in the provisioning data, with the JSON content type and the
 * country and language headers.
 */
public class DefaultRequestConfig implements ServerConfig {
    @Override
    public String getFallbackUrl() {
        return McsUtils.getServerUrl();
    }

    @Override
    public String getServerUrl() {
        return McsUtils.getServerUrl();
    }

    @Override
    public Map<String, String> getHttpHeaders() {
        // A fresh map on every call lets PromotionRequestConfig add its saved sign-in headers and
        // Authorization value without touching what other callers receive.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("x-smcs-cc2", NetUtils.getCountryCode());
        headers.put("x-smcs-lang", NetUtils.getLocale());
        return headers;
    }

    @Override
    public Set<String> getOptionalHeaders() {
        return new HashSet<>();
    }

    @Override
    public boolean isTokenRequired() {
        return false;
    }
}
