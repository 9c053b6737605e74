/*
 * Wraps the capsule hints suggested for a low confidence result, read from the suggestedHintList
 * key.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suggested hint messages for a low confidence result.
 */

public class LowConfidenceHintList {
    /**
     * Starts null, so a reply without suggestedHintList leaves the getter returning null, not an
     * empty list.
     */
    @Expose
    @SerializedName("suggestedHintList")
    private List<CapsuleHint> mCapsuleHintList = null;

    public List<CapsuleHint> getCapsuleHintList() {
        return mCapsuleHintList;
    }

    public void setCapsuleHintList(List<CapsuleHint> capsuleHintList) {
        mCapsuleHintList = capsuleHintList;
    }

}
