/*
 * Holds a single permission decision for JSON: whether it is allowed, its args and a type. Device
 * bodies list it directly, and AccountPermissionRequestBody extends it with account fields.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import com.google.gson.annotations.SerializedName;

public class PermissionRequestBody {

    @SerializedName("allowed")
    private boolean mAllowed;
    @SerializedName("args")
    private ArgsRequestBody mArgs;
    @SerializedName("type")
    private String mType;

    public PermissionRequestBody(boolean allowed,
                                 ArgsRequestBody args,
                                 String type) {
        mAllowed = allowed;
        mArgs = args;
        mType = type;
    }

    /**
     * This package-private copy constructor is used by AccountPermissionRequestBody. It copies the
     * args reference rather than the object, and it needs a non-null source.
     */
    PermissionRequestBody(PermissionRequestBody requestBody) {
        mAllowed = requestBody.isAllowed();
        mArgs = requestBody.getArgs();
        mType = requestBody.getType();
    }

    public boolean isAllowed() {
        return mAllowed;
    }

    public void setAllowed(boolean allowed) {
        this.mAllowed = allowed;
    }

    public ArgsRequestBody getArgs() {
        return mArgs;
    }

    public void setArgs(ArgsRequestBody args) {
        this.mArgs = args;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
