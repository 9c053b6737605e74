/*
 * Single permission decision made of an allowed flag, nested args and a type.
 * AccountPermissionRequestBody extends it, and DevicePermissionRequestBody holds a list of them.
 * Since mAllowed is a primitive boolean, "allowed" is always serialized, even when false.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody;

import com.google.gson.annotations.SerializedName;

public class PermissionRequestBody {
    @SerializedName("allowed")
    private boolean mAllowed;

    @SerializedName("args")
    private ArgsRequestBody mArgs;

    @SerializedName("type")
    private String mType;

    public PermissionRequestBody(boolean allowed, ArgsRequestBody args, String type) {
        this.mAllowed = allowed;
        this.mArgs = args;
        this.mType = type;
    }

    /**
     * Package-private shallow copy used by AccountPermissionRequestBody. The args reference is
     * shared, and a null argument throws NullPointerException at the first getter call.
     */
    PermissionRequestBody(PermissionRequestBody permissionRequestBody) {
        mAllowed = permissionRequestBody.isAllowed();
        mArgs = permissionRequestBody.getArgs();
        mType = permissionRequestBody.getType();
    }

    public ArgsRequestBody getArgs() {
        return mArgs;
    }

    public String getType() {
        return mType;
    }

    public boolean isAllowed() {
        return mAllowed;
    }

    public void setAllowed(boolean allowed) {
        mAllowed = allowed;
    }

    public void setArgs(ArgsRequestBody args) {
        mArgs = args;
    }

    public void setType(String type) {
        mType = type;
    }
}
