/*
 * Wraps one utterance string that is sent under the utterance key.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the utterance validation.
 */

public class UtteranceRequestBody {
    @SerializedName("utterance")
    private String mUtterance;

    /**
     * The utterance is stored as given, null included, with no trimming or checks.
     */
    public UtteranceRequestBody(String utterance) {
        mUtterance = utterance;
    }

    public String getUtterance() {
        return mUtterance;
    }

    public void setUtterance(String utterance) {
        mUtterance = utterance;
    }
}
