package com.samsung.android.bixby.companion.repository.common.vo.permission.legalinfo;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Ties a capsule id to its list of legal items. Either may be null.
 */
public class LegalInformation {
    @a
    @c_2("capsuleId")
    private String mCapsuleId;
    @a
    @c_2("items")
    private List<Item> mItems;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public List<Item> getItems() {
        return mItems;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setItems(List<Item> items) {
        mItems = items;
    }
}
