package com.samsung.android.bixby.agent.data.promotion.api;

import com.samsung.android.bixby.agent.data.promotion.util.PromoPrefUtils;

import java.util.Map;

/**
 * The promotion server with the SMCS headers saved at sign-in. Requests carry the SMCS token, not
 * the account token.
 */
public class PromotionRequestConfig extends DefaultRequestConfig {
    @Override
    public Map<String, String> getHttpHeaders() {
        Map<String, String> headers = super.getHttpHeaders();
        headers.putAll(PromoPrefUtils.getAuthHeaders());
        headers.put("Authorization", PromoPrefUtils.getJwt());
        return headers;
    }
}
