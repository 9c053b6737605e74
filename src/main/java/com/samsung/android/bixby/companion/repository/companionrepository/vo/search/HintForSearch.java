package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import d.c.e.y.c_2;

/**
 * Hint entry in search data. HintSimple extends this, so field changes here reach that subclass
 * too.
 */
public class HintForSearch {
    @c_2("capsuleId")
    private String mCapsuleId;
    @c_2("hint")
    private String mHint;
    /**
     * Same "capsuleIcon" key as in CapsuleForSearch, held under the name mIconUrl.
     */
    @c_2("capsuleIcon")
    private String mIconUrl;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getHint() {
        return mHint;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }
}
