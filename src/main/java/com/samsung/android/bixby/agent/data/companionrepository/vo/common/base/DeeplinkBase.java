/*
 * Carries a deeplink's four display strings, which Gson maps from the JSON keys detailUrl,
 * imageUrl, text and title and exposes through plain getters and setters.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeeplinkBase {

    /**
     * No constructor sets defaults, so any key missing from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("detailUrl")
    private String mDetailUrl;

    @Expose
    @SerializedName("imageUrl")
    private String mImageUrl;

    @Expose
    @SerializedName("text")
    private String mText;

    @Expose
    @SerializedName("title")
    private String mTitle;

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.mDetailUrl = detailUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
