/*
 * Wraps a list of CapsuleSimple entries together with a total count, which Gson binds to the
 * capsuleSimpleList and totalCount keys.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleSimpleList {
    @SerializedName("capsuleSimpleList")
    private List<CapsuleSimple> mCapsuleList;

    /**
     * Stored separately from the list and not computed from its size; it is 0 when the key is
     * absent.
     */
    @SerializedName("totalCount")
    private int                 mTotalCount;

    public List<CapsuleSimple> getCapsuleList() {
        return mCapsuleList;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setCapsuleList(List<CapsuleSimple> capsuleList) {
        mCapsuleList = capsuleList;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }
}
