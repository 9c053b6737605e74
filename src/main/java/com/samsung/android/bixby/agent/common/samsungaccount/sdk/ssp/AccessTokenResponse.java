/*
 * Holds a token endpoint reply: the access and refresh tokens, their lifetimes and the token type,
 * read through getters. Field names mirror the reply's snake_case keys, so a converter that maps
 * by field name can fill them.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp;

public class AccessTokenResponse {

    private String userId;

    private String access_token;

    private long access_token_expires_in;

    private long expires_in;

    private String refresh_token;

    private long refresh_token_expires_in;

    private String token_type;

    public String getAccessToken() {
        return this.access_token;
    }

    public long getAccessTokenExpiresIn() {
        return this.access_token_expires_in;
    }

    public long getExpiresIn() {
        return this.expires_in;
    }

    public String getRefeshToken() {
        return this.refresh_token;
    }

    public long getRefreshTokenExpiresIn() {
        return this.refresh_token_expires_in;
    }

    public String getTokenType() {
        return this.token_type;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * userId is the only field with a setter, so a caller can attach the user id after the reply
     * is parsed.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
