/*
 * Holds the server's quick command list response: the language code it was fetched for, a
 * last-update time and the QuickCommandDetail entries. QuickCommand can combine each entry with a
 * CommandSet.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response body value object that has a list of quick command data.
 */
public class QuickCommandList {

    @SerializedName("languageCode")
    private String mLanguageCode;

    /**
     * This is a primitive long, so a response without lastUpdateTime leaves it at 0.
     */
    @SerializedName("lastUpdateTime")
    private long mLastUpdateTime;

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

    public void setQuickCmdList(
            List<QuickCommandDetail> quickCmdList) {
        mQuickCmdList = quickCmdList;
    }
}
