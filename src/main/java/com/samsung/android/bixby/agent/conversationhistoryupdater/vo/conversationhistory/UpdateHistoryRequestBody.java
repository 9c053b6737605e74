/*
 * Request body that sends a count and a list of History records to JSON keys count and histories;
 * nothing here keeps count equal to the list size.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateHistoryRequestBody {
    @SerializedName("count")
    private Integer mCount;

    @SerializedName("histories")
    private List<History> mHistoryList;

    public Integer getCount() {
        return mCount;
    }

    public List<History> getHistoryList() {
        return mHistoryList;
    }

    public void setCount(Integer count) {
        mCount = count;
    }

    public void setHistoryList(List<History> list) {
        mHistoryList = list;
    }
}
