/*
 * Wraps the web page entries found under the webUrlList key of a response. The list is null when
 * that key is absent.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebPageInfoList {

    @SerializedName("webUrlList")
    private List<WebPageInfo> mWebPageInfoList;

    public List<WebPageInfo> getWebPageInfoList() {
        return mWebPageInfoList;
    }

    public void setWebPageInfoList(List<WebPageInfo> webPageInfoList) {
        mWebPageInfoList = webPageInfoList;
    }
}
