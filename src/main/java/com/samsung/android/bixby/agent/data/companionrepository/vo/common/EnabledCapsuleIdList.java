/*
 * Holds two lists of capsule id strings, read from and written to the JSON keys "capsuleIdList"
 * and "removableCapsuleIdList". EnabledCapsuleInfoList extends this class with a third list.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnabledCapsuleIdList {

    /**
     * Both lists start null, so a missing key gives null rather than an empty list.
     */
    @SerializedName("capsuleIdList")
    public List<String> mCapsuleIdList = null;
    @SerializedName("removableCapsuleIdList")
    public List<String> mRemovableCapsuleIdList = null;

    public List<String> getCapsuleIdList() {
        return mCapsuleIdList;
    }

    public void setCapsuleIdList(List<String> capsuleIdList) {
        mCapsuleIdList = capsuleIdList;
    }

    public List<String> getRemovableCapsuleIdList() {
        return mRemovableCapsuleIdList;
    }

    public void setRemovableCapsuleIdList(List<String> removableCapsuleIdList) {
        mRemovableCapsuleIdList = removableCapsuleIdList;
    }
}
