/*
 * Reads the validation result, a single boolean under the validation key; a reply without that key
 * leaves isValid false.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the utterance validation.
 */

public class Validation {
    @SerializedName("validation")
    private boolean mIsValid;

    public boolean isValid() {
        return mIsValid;
    }

    public void setValid(boolean valid) {
        mIsValid = valid;
    }
}
