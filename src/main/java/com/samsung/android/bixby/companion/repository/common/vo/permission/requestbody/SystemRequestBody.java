/*
 * Request payload for a system permission that pairs a serviceId with an int permissionCode. The
 * code is a primitive, so it is always serialized, including 0. The serviceId is omitted under
 * Gson's defaults when null.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import com.google.gson.annotations.SerializedName;

public class SystemRequestBody {
    @SerializedName("serviceId")
    private String mServiceId;

    @SerializedName("permissionCode")
    private int mPermissionCode;

    public SystemRequestBody(String serviceId, int permissionCode) {
        this.mServiceId = serviceId;
        this.mPermissionCode = permissionCode;
    }

    public int getPermissionCode() {
        return mPermissionCode;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setPermissionCode(int permissionCode) {
        mPermissionCode = permissionCode;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }
}
