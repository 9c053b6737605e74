package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import d.c.e.y.c_2;

/**
 * Pairs an utterance with its capsuleId. Unlike HintForSearch it has no icon field and uses key
 * "utterance".
 */
public class Hint {
    @c_2("capsuleId")
    private String mCapsuleId;
    @c_2("utterance")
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
