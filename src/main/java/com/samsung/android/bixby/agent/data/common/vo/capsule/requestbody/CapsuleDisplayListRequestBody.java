/*
 * Request body that Gson serializes to a JSON object holding one "capsuleIds" array of strings.
 */
package com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleDisplayListRequestBody {

    @SerializedName("capsuleIds")
    private List<String> mCapsuleIds;

    /**
     * The list is stored as given, not copied.
     */
    public CapsuleDisplayListRequestBody(List<String> capsuleIds) {
        mCapsuleIds = capsuleIds;
    }

    public List<String> getCapsuleIds() {
        return mCapsuleIds;
    }

    public void setCapsuleIds(List<String> capsuleIds) {
        mCapsuleIds = capsuleIds;
    }

}
