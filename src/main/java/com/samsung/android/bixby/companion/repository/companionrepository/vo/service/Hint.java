/*
 * Pairs an utterance with the id of the capsule it belongs to, as one element of HintList's hints
 * array. Both strings stay null when their JSON keys are absent.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.google.gson.annotations.SerializedName;

public class Hint {
    @SerializedName("capsuleId")
    private String mCapsuleId;
    @SerializedName("utterance")
    private String mUtterance;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getUtterance() {
        return mUtterance;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setUtterance(String utterance) {
        mUtterance = utterance;
    }
}
