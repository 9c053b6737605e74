/*
 * Adds a third id list, under "allBuiltInCapsuleIdList", to the two lists inherited from
 * EnabledCapsuleIdList. Gson reads and writes all three keys in one JSON object.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnabledCapsuleInfoList extends EnabledCapsuleIdList{

    @SerializedName("allBuiltInCapsuleIdList")
    public List<String> mAllBuiltInCapsuleIdList = null;

    public List<String> getAllBuiltInCapsuleIdList() {
        return mAllBuiltInCapsuleIdList;
    }

    public void setAllBuiltInCapsuleIdList(List<String> allBuiltInCapsuleIdList) {
        mAllBuiltInCapsuleIdList = allBuiltInCapsuleIdList;
    }

}
