/*
 * Request body that sends conversation entries with a count. Gson writes them under count and
 * histories, and each History is serialized through its own field names.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 대화목록의 수정 정보를 담는다.
 */
public class UpdateHistoryRequestBody {
    /**
     * count is set separately from the list; nothing here keeps it equal to the list size.
     */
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
        this.mCount = count;
    }

    public void setHistoryList(List<History> historyList) {
        this.mHistoryList = historyList;
    }
}
