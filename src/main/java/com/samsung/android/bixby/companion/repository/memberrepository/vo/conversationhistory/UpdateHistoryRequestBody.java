/*
 * Request body pairing a count with a list of History entries, serialized as count and histories;
 * nothing here ties count to the list size, so the two are set separately.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory;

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

    public void setCount(Integer count) {
        this.mCount = count;
    }

    public List<History> getHistoryList() {
        return mHistoryList;
    }

    public void setHistoryList(List<History> historyList) {
        this.mHistoryList = historyList;
    }
}
