/*
 * Gson request body for capsule hints, serialized as capsuleIds and numOfHints.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LowConfidenceHintRequestBody {
    /**
     * The list is kept by reference, not copied, so changes the caller makes later show up in the
     * serialized body.
     */
    @SerializedName("capsuleIds")
    private List<String> mCapsuleIds;
    @SerializedName("numOfHints")
    private int mNumOfHints;

    public LowConfidenceHintRequestBody(List<String> capsuleIds, int numOfHints) {
        mCapsuleIds = capsuleIds;
        mNumOfHints = numOfHints;
    }

    public List<String> getCapsuleIds() {
        return mCapsuleIds;
    }

    public int getNumOfHints() {
        return mNumOfHints;
    }

    public void setCapsuleIds(List<String> capsuleIds) {
        mCapsuleIds = capsuleIds;
    }

    public void setNumOfHints(int numOfHints) {
        mNumOfHints = numOfHints;
    }
}
