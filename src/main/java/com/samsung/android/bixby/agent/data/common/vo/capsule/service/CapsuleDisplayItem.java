package com.samsung.android.bixby.agent.data.common.vo.capsule.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * One capsule entry holding a name, an icon URL and an id. Every field starts null, and the
 * no-argument constructor sets none of them.
 */
public class CapsuleDisplayItem {

    @a
    @c_2("name")
    private String mCapsuleName;
    @a
    @c_2("iconUrl")
    private String mIconUrl;
    @a
    @c_2("id")
    private String mId;

    public CapsuleDisplayItem() {
    }

    /**
     * @return The capsuleName
     */
    public String getCapsuleName() {
        return mCapsuleName;
    }

    /**
     * @param capsuleName The capsuleName
     */
    public void setCapsuleName(String capsuleName) {
        this.mCapsuleName = capsuleName;
    }

    /**
     * @return The iconUrl
     */
    public String getIconUrl() {
        // Handed back exactly as stored; nothing here parses or checks it.
        return mIconUrl;
    }

    /**
     * @param iconUrl The iconUrl
     */
    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    /**
     * @return The id
     */
    public String getId() {
        return mId;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.mId = id;
    }

}
