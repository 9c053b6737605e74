/*
 * Request body carrying the ids of the quick commands to delete, serialized by Gson as a
 * quickCmdIdList array.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteQuickCommandBody {

    @SerializedName("quickCmdIdList")
    private List<String> mQuickCmdIdList;

    public DeleteQuickCommandBody(
            List<String> quickCmdIdList) {
        // The caller's list reference is stored as given, so later changes to that list show up in
        // the body.
        mQuickCmdIdList = quickCmdIdList;
    }

    public List<String> getQuickCmdIdList() {
        return mQuickCmdIdList;
    }

    public void setQuickCmdIdList(List<String> quickCmdIdList) {
        mQuickCmdIdList = quickCmdIdList;
    }
}
