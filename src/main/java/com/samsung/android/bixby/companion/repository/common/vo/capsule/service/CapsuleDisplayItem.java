package com.samsung.android.bixby.companion.repository.common.vo.capsule.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * Every field is a String and may be null if never set; id is kept separate from the capsule name.
 */
public class CapsuleDisplayItem {
    @a
    @c_2("id")
    private String mId;

    @a
    @c_2("name")
    private String mCapsuleName;

    @a
    @c_2("iconUrl")
    private String mIconUrl;

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getId() {
        return mId;
    }

    public void setCapsuleName(String capsuleName) {
        mCapsuleName = capsuleName;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setId(String id) {
        mId = id;
    }
}
