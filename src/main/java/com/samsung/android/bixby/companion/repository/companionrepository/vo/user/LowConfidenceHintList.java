/*
 * Gson model of a response holding suggested hints, read from the JSON field suggestedHintList
 * into a list of CapsuleHint.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.CapsuleHint;

import java.util.List;

public class LowConfidenceHintList {
    @SerializedName("suggestedHintList")
    @Expose
    private List<CapsuleHint> mCapsuleHintList = null;

    public List<CapsuleHint> getCapsuleHintList() {
        return mCapsuleHintList;
    }

    public void setCapsuleHintList(List<CapsuleHint> capsuleHintList) {
        mCapsuleHintList = capsuleHintList;
    }
}
