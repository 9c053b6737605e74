package com.samsung.android.bixby.companion.repository.common.vo.permission.system;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Holds PermissionItem entries. mItems is null, not empty, until setItems is called.
 */
public class DeviceSystemPermissionList {

    @a
    @c_2("items")
    private List<PermissionItem> mItems = null;

    public List<PermissionItem> getItems() {
        return mItems;
    }

    public void setItems(List<PermissionItem> items) {
        mItems = items;
    }
}
