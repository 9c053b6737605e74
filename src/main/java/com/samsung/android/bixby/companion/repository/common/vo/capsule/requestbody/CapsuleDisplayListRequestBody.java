/*
 * Request payload that Gson writes as a "capsuleIds" array. The constructor and setter store the
 * caller's list reference as given, so later changes to that list show up in the serialized body.
 */
package com.samsung.android.bixby.companion.repository.common.vo.capsule.requestbody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleDisplayListRequestBody {
    @SerializedName("capsuleIds")
    private List<String> mCapsuleIds;

    public CapsuleDisplayListRequestBody(List<String> capsuleIds) {
        this.mCapsuleIds = capsuleIds;
    }

    public List<String> getCapsuleIds() {
        return mCapsuleIds;
    }

    public void setCapsuleIds(List<String> capsuleIds) {
        mCapsuleIds = capsuleIds;
    }
}
