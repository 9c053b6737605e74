package com.samsung.android.bixby.agent.odt.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The token the device-code grant answers with. Unlike RefreshToken it also carries the refresh
 * token, which the preferences keep encrypted for later refreshes.
 */
@Data
public class Token {

    @SerializedName("id_token")
    public String idToken;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("scope")
    public String scope;
    @SerializedName("token_type")
    public String tokenType;
}
