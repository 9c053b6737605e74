/*
 * Response model that Gson fills from an object holding a "capsuleDisplayList" array, each element
 * becoming a CapsuleDisplayItem. If the key is absent, the list stays null rather than empty.
 */
package com.samsung.android.bixby.companion.repository.common.vo.capsule.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleDisplay {
    @Expose
    @SerializedName("capsuleDisplayList")
    private List<CapsuleDisplayItem> mCapsuleDisplayList;

    public List<CapsuleDisplayItem> getCapsuleDisplayList() {
        return mCapsuleDisplayList;
    }

    public void setCapsuleDisplayList(List<CapsuleDisplayItem> capsuleDisplayList) {
        mCapsuleDisplayList = capsuleDisplayList;
    }
}
