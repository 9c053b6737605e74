package com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Detail of the auth url response: the page where the user signs in to the capsule's provider.
 */
public class OauthUrl {

    @Expose
    @SerializedName(value = "url")
    private String url;

    public String getUrl() {
        return this.url;
    }
}
