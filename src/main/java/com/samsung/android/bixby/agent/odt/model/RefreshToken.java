/*
 * Gson maps snake_case token-response JSON keys onto these fields, and Lombok @Data adds
 * accessors, equals, hashCode and toString.
 */
package com.samsung.android.bixby.agent.odt.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RefreshToken {

    @SerializedName("id_token")
    public String idToken;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("scope")
    public String scope;
    @SerializedName("token_type")
    public String tokenType;
}
