package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import d.c.e.y.c_2;

/**
 * Response of the utterance validation.
 */

public class Validation {
    /**
     * A primitive boolean, so it reads false until set.
     */
    @c_2("validation")
    private boolean mIsValid;

    public boolean isValid() {
        return mIsValid;
    }

    public void setValid(boolean valid) {
        mIsValid = valid;
    }
}
