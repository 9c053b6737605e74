/*
 * Holds a list of Long timestamps that Gson maps from and to the JSON key failTsList.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FailTsList {

    @SerializedName("failTsList")
    private List<Long> mFailTsList;

    public List<Long> getFailList() {
        return mFailTsList;
    }

    public void setFailList(List<Long> list) {
        mFailTsList = list;
    }
}
