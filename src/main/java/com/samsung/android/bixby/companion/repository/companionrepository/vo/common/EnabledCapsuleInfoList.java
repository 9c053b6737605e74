/*
 * Adds a list of all built-in capsule ids to the enabled and removable lists inherited from
 * EnabledCapsuleIdList, so one JSON object fills all three. The new list is null when its key is
 * absent.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnabledCapsuleInfoList extends EnabledCapsuleIdList {
    @SerializedName("allBuiltInCapsuleIdList")
    private List<String> mAllBuiltInCapsuleIdList = null;

    public List<String> getAllBuiltInCapsuleIdList() {
        return mAllBuiltInCapsuleIdList;
    }

    public void setAllBuiltInCapsuleIdList(List<String> builtInList) {
        this.mAllBuiltInCapsuleIdList = builtInList;
    }
}
