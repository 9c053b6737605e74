/*
 * Carries a deep link's title, text, image URL and detail URL as plain strings, mapped from JSON
 * keys of the same names. Each field starts null and stays null when its key is absent, and the
 * accessors only read and write them.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeeplinkBase {

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDetailUrl(String detailUrl) {
        mDetailUrl = detailUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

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
}
