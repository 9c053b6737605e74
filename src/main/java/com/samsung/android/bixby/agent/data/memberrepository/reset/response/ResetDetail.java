package com.samsung.android.bixby.agent.data.memberrepository.reset.response;

import com.google.gson.annotations.SerializedName;

/**
 * Detail of a reset response: the URL to store for the reset.
 */
public class ResetDetail {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
