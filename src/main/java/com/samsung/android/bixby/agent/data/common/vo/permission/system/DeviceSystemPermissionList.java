/*
 * Gson-mapped wrapper holding the list of device system permission items, one PermissionItem per
 * service id.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.system;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceSystemPermissionList {

    @Expose
    @SerializedName("items")
    private List<PermissionItem> mItems;

    public List<PermissionItem> getItems() {
        return mItems;
    }

    public void setItems(List<PermissionItem> items) {
        mItems = items;
    }

}
