package com.samsung.android.bixby.companion.repository.common.vo.permission.system;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * System permissions grouped under one service id.
 */
public class PermissionItem {

    @a
    @c_2("permissions")
    private List<SystemPermission> mPermissions;

    @a
    @c_2("serviceId")
    private String mServiceId;

    /**
     * Stores the given list reference as is, so later changes to that list are visible through
     * getPermissions().
     */
    public PermissionItem(String serviceId, List<SystemPermission> permissions) {
        mServiceId = serviceId;
        mPermissions = permissions;
    }

    public List<SystemPermission> getPermissions() {
        return mPermissions;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setPermissions(List<SystemPermission> permissions) {
        mPermissions = permissions;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }
}
