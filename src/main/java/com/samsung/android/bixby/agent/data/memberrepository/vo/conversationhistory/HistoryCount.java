/*
 * Gson-mapped count read from the count key; with no setter, only deserialization fills it, and it
 * is null when the key is absent.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

/**
 * 대화 개수 정보를 담는다.
 *
 */
public class HistoryCount {
    @SerializedName("count")
    private Integer mCount;

    public Integer getCount() {
        return mCount;
    }
}
