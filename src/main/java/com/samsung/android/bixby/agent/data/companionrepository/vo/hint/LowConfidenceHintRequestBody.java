/*
 * Request payload naming the capsule ids to ask about and the number of hints wanted, serialized
 * by Gson under the keys capsuleIds and numOfHints.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LowConfidenceHintRequestBody {

    @SerializedName("capsuleIds") private List<String> mCapsuleIds;
    @SerializedName("numOfHints") private int mNumOfHints;

    public LowConfidenceHintRequestBody(List<String> capsuleIds, int numOfHints) {
        this.mCapsuleIds = capsuleIds;
        this.mNumOfHints = numOfHints;
    }

    public List<String> getCapsuleIds() {
        return mCapsuleIds;
    }

    public int getNumOfHints() {
        return mNumOfHints;
    }

    public void setCapsuleIds(List<String> mCapsuleIds) {
        this.mCapsuleIds = mCapsuleIds;
    }

    public void setNumOfHints(int mNumOfHints) {
        this.mNumOfHints = mNumOfHints;
    }
}
