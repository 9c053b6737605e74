/*
 * Groups a target href, an HTTP type and an access token with an array of RatingItem entries, all
 * bound by Gson from the keys shown.
 */
package com.samsung.android.bixby.agent.mediaagent.data;

import com.google.gson.annotations.SerializedName;

public class ReportingItem {
    @SerializedName("href")
    private String mHref;

    /**
     * The JSON key is the singular ratingItem even though it holds an array; the field is null
     * when the key is absent.
     */
    @SerializedName("ratingItem")
    private RatingItem[] mRatingItems;

    @SerializedName("accessToken")
    private String mAccessToken;

    @SerializedName("httpType")
    private String mHttpType;

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getHref() {
        return mHref;
    }

    public String getHttpType() {
        return mHttpType;
    }

    public RatingItem[] getRatingItems() {
        return mRatingItems;
    }
}
