/*
 * Wraps the items array of system permission state, with one PermissionItem per service id, for
 * Gson to read or write.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.system;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceSystemPermissionList {

    @Expose
    @SerializedName("items")
    private List<PermissionItem> mItems = null;

    public List<PermissionItem> getItems() {
        return mItems;
    }

    public void setItems(List<PermissionItem> items) {
        mItems = items;
    }
}
