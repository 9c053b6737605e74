/*
 * Describes one web page entry with a readiness flag, a name and a URL, each mapped from its own
 * JSON key.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Model for web page information.
 */
public class WebPageInfo {

    /**
     * Read from the isWebPage key, so the accessor names differ from the JSON name. A missing key
     * reads false.
     */
    @SerializedName("isWebPage")
    private boolean mIsWebPageReady;

    @SerializedName("webName")
    private String mWebPageName;

    @SerializedName("webUrl")
    private String mWebPageUrl;

    public String getWebPageName() {
        return mWebPageName;
    }

    public String getWebPageUrl() {
        return mWebPageUrl;
    }

    public boolean isWebPageReady() {
        return mIsWebPageReady;
    }

    public void setWebPageName(String webPageName) {
        mWebPageName = webPageName;
    }

    public void setWebPageReady(boolean webPageReady) {
        mIsWebPageReady = webPageReady;
    }

    public void setWebPageUrl(String webPageUrl) {
        mWebPageUrl = webPageUrl;
    }
}
