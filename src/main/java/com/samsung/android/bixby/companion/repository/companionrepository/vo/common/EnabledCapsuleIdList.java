/*
 * Carries two id lists in one JSON object: the enabled capsule ids and the removable capsule ids.
 * Both start null and stay null when their key is absent, so callers must check before iterating.
 * The setters store the given list reference as is.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnabledCapsuleIdList {

    @SerializedName("capsuleIdList")
    private List<String> mCapsuleIdList = null;
    @SerializedName("removableCapsuleIdList")
    private List<String> mRemovableCapsuleIdList = null;

    public List<String> getCapsuleIdList() {
        return mCapsuleIdList;
    }

    public void setCapsuleIdList(List<String> capsuleIdList) {
        this.mCapsuleIdList = capsuleIdList;
    }

    public List<String> getRemovableCapsuleIdList() {
        return mRemovableCapsuleIdList;
    }

    public void setRemovableCapsuleIdList(List<String> removableCapsuleIdList) {
        this.mRemovableCapsuleIdList = removableCapsuleIdList;
    }



}
