/*
 * Request body for deleting quick commands, which Gson writes as {"quickCmdIdList":[...]}. The
 * constructor keeps the caller's list object itself, so later changes to that list show up in the
 * body.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteQuickCommandBody {
    @SerializedName("quickCmdIdList")
    private List<String> mQuickCmdIdList;

    public DeleteQuickCommandBody(List<String> list) {
        mQuickCmdIdList = list;
    }

    public List<String> getQuickCmdIdList() {
        return mQuickCmdIdList;
    }

    public void setQuickCmdIdList(List<String> list) {
        mQuickCmdIdList = list;
    }
}
