/*
 * One provider not yet linked, read from JSON by Gson: its identifier, the label shown for logging
 * in, and the URL that starts authorization.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnlinkedProviders {
    @Expose
    @SerializedName("provider")
    public String provider;

    @Expose
    @SerializedName("loginLabel")
    public String loginLabel;

    /**
     * Stored exactly as received; nothing here checks or parses the URL.
     */
    @Expose
    @SerializedName("authUrl")
    public String authUrl;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getLoginLabel() {
        return loginLabel;
    }

    public void setLoginLabel(String loginLabel) {
        this.loginLabel = loginLabel;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }
}
