/*
 * Carries the capsule IDs and the number of hints to ask for, which Gson writes as capsuleIds and
 * numOfHints.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for low confidence hints.
 */

public class LowConfidenceHintRequestBody {
    @SerializedName("capsuleIds")
    private List<String> mCapsuleIds;

    /**
     * A primitive int, so numOfHints is always written, as 0 when never set, while a null capsule
     * list is left out under Gson's default null handling.
     */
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

    public void setCapsuleIds(List<String> capsuistIds) {
        mCapsuleIds = capsuistIds;
    }

    public void setNumOfHints(int numOfHints) {
        mNumOfHints = numOfHints;
    }
}
