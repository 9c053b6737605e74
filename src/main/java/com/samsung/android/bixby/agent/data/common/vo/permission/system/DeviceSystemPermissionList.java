package com.samsung.android.bixby.agent.data.common.vo.permission.system;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Wraps the per-service PermissionItem entries. mItems stays null until setItems is called.
 */
public class DeviceSystemPermissionList {

    @a
    @c_2("items")
    private List<PermissionItem> mItems;

    public List<PermissionItem> getItems() {
        return mItems;
    }

    public void setItems(List<PermissionItem> items) {
        mItems = items;
    }

}
