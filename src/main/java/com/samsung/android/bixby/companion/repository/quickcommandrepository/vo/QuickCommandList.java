/*
 * Holds one server list response: a language code, a last update time and the QuickCommandDetail
 * entries under quickCmdList.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandList {
    @SerializedName("languageCode")
    private String mLanguageCode;

    /**
     * A primitive long, so a missing lastUpdateTime key reads as 0, not null.
     */
    @SerializedName("lastUpdateTime")
    private long mLastUpdateTime;

    /**
     * Null rather than empty when the key is absent, so check it before iterating.
     */
    @SerializedName("quickCmdList")
    private List<QuickCommandDetail> mQuickCmdList;

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public List<QuickCommandDetail> getQuickCmdList() {
        return mQuickCmdList;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        mLastUpdateTime = lastUpdateTime;
    }

    public void setQuickCmdList(List<QuickCommandDetail> list) {
        mQuickCmdList = list;
    }
}
