/*
 * Gson model of the failTsList response field, a list of long values; the accessors use FailList
 * names but read and write that same field.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FailTsList {

    @SerializedName("failTsList")
    private List<Long> mFailTsList;

    public List<Long> getFailList() {
        return mFailTsList;
    }

    public void setFailList(List<Long> failTsList) {
        this.mFailTsList = failTsList;
    }
}
