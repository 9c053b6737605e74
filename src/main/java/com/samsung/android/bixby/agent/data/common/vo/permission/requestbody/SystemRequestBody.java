/*
 * Pairs a service id with an integer permission code for a JSON request, under the keys
 * "serviceId" and "permissionCode".
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import com.google.gson.annotations.SerializedName;

public class SystemRequestBody {

    @SerializedName("permissionCode")
    private int mPermissionCode;
    @SerializedName("serviceId")
    private String mServiceId;

    public SystemRequestBody(String serviceId,
                             int permissionCode) {
        // The arguments come in the order service id then code, the reverse of the field order.
        // The primitive code is always written, so 0 is sent if 0 is passed.
        this.mServiceId = serviceId;
        this.mPermissionCode = permissionCode;
    }

    public int getPermissionCode() {
        return mPermissionCode;
    }

    public void setPermissionCode(int permissionCode) {
        this.mPermissionCode = permissionCode;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }
}
