/*
 * Describes one provider that an OauthAccount has not linked yet: the provider name under
 * "provider", a label under "loginLabel" and a URL under "authUrl". Instances arrive in
 * OauthAccount's unlinkedProviders list, and every method only reads or replaces one field.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnlinkedProviders {
    @SerializedName("authUrl")
    @Expose
    private String authUrl;
    @SerializedName("loginLabel")
    @Expose
    private String loginLabel;
    @SerializedName("provider")
    @Expose
    private String provider;

    public String getAuthUrl() {
        return this.authUrl;
    }

    public String getLoginLabel() {
        return this.loginLabel;
    }

    public String getProvider() {
        return this.provider;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setLoginLabel(String loginLabel) {
        this.loginLabel = loginLabel;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
