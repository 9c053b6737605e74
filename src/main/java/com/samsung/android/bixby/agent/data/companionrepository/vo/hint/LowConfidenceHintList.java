/*
 * Wraps the suggestedHintList array of a hint response as CapsuleHint objects.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LowConfidenceHintList {

    /**
     * The field name differs from the JSON key. A missing key leaves the field null, so callers
     * check it before iterating.
     */
    @SerializedName("suggestedHintList")
    @Expose
    private List<CapsuleHint> mCapsuleHintList = null;

    public List<CapsuleHint> getCapsuleHintList() {
        return mCapsuleHintList;
    }

    public void setCapsuleHintList(List<CapsuleHint> mCapsuleHintList) {
        this.mCapsuleHintList = mCapsuleHintList;
    }
}
