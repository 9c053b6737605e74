/*
 * Holds the three server host names from a domain-check response, which Gson fills from the
 * api_server_url, auth_server_url and idm_server_url keys. checkChinaCountryCode may then
 * overwrite all three with fixed hosts. Each getter prefers a non-empty value from
 * ServerUrlOverride over the stored one, and UrlManager reads the auth and idm hosts through
 * SdkConfig to build request URLs.
 */
package com.sybebex.app.signin.sasdk.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import sdk.override.ServerUrlOverride;

public class CheckDomainResponseData {
    private static final String CHINA_COUNTRY_CODE = "CN";
    private static final String CHN_COMMON_SERVER_URL = "cn-auth2.samsungosp.com.cn";
    private static final String CHN_IDM_SERVER_URL = "account.samsung.cn";
    private static final String TAG = "CheckDomainResponseData";
    @SerializedName("api_server_url")
    private String mApiServerUrl;
    @SerializedName("auth_server_url")
    private String mAuthServerUrl;
    @SerializedName("idm_server_url")
    private String mIdmServerUrl;

    /**
     * The match ignores case, so "cn" also switches hosts; null or any other code leaves the
     * parsed values as they are. The api and auth fields get the same host.
     */
    public void checkChinaCountryCode(String countryCode) {
        if (CHINA_COUNTRY_CODE.equalsIgnoreCase(countryCode)) {
            this.mApiServerUrl = CHN_COMMON_SERVER_URL;
            this.mAuthServerUrl = CHN_COMMON_SERVER_URL;
            this.mIdmServerUrl = CHN_IDM_SERVER_URL;
        }
    }

    /**
     * If the override gives null or "", the stored field is returned, which is null when the
     * response had no such key.
     */
    public String getApiServerUrl() {
        if (!TextUtils.isEmpty(ServerUrlOverride.getApiServerUrl())) {
            return ServerUrlOverride.getApiServerUrl();
        }
        return this.mApiServerUrl;
    }

    public String getAuthServerUrl() {
        if (!TextUtils.isEmpty(ServerUrlOverride.getAuthServerUrl())) {
            return ServerUrlOverride.getAuthServerUrl();
        }
        return this.mAuthServerUrl;
    }

    public String getIdmServerUrl() {
        if (!TextUtils.isEmpty(ServerUrlOverride.getIdmServerUrl())) {
            return ServerUrlOverride.getIdmServerUrl();
        }
        return this.mIdmServerUrl;
    }

    /**
     * Prints the stored fields only, so an active override does not show here.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("api_server_url : ");
        stringBuilder.append(this.mApiServerUrl);
        stringBuilder.append(", auth_server_url : ");
        stringBuilder.append(this.mAuthServerUrl);
        stringBuilder.append(", idm_server_url : ");
        stringBuilder.append(this.mIdmServerUrl);
        return stringBuilder.toString();
    }
}
