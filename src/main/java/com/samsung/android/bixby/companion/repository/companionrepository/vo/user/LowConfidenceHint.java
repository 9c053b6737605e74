/*
 * Immutable pair of a capsule id and one hint text. Both values are set once in the constructor
 * and only read after that.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

public class LowConfidenceHint {
    private String mCapsuleId;
    private String mHint;

    public LowConfidenceHint(String capsuleId, String hint) {
        mCapsuleId = capsuleId;
        mHint = hint;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getHint() {
        return mHint;
    }
}
