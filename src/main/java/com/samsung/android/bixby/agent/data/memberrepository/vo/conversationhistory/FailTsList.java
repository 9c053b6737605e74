/*
 * Gson-mapped list of timestamps, read from the failTsList key, that a history operation reports
 * as failed.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FailTsList {
    /**
     * The accessors are named FailList, but the JSON key stays failTsList.
     */
    @SerializedName("failTsList")
    private List<Long> mFailTsList;

    public List<Long> getFailList() {
        return mFailTsList;
    }

    public void setFailList(List<Long> failList) {
        this.mFailTsList = failList;
    }
}
