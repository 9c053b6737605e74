package com.samsung.android.bixby.agent.data.common.vo.permission.legalinfo;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Legal items for one capsule id. Both fields are null until set, and the items list is returned
 * without copying.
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

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public List<Item> getItems() {
        return mItems;
    }

    public void setItems(List<Item> items) {
        this.mItems = items;
    }

}
