package com.samsung.android.bixby.agent.data.common.vo.permission.requestbody;

import d.c.e.y.c_2;

/**
 * Base permission body. AccountPermissionRequestBody extends it and builds through the copy
 * constructor below.
 */
public class PermissionRequestBody {

    @c_2("allowed")
    private boolean mAllowed;
    @c_2("args")
    private ArgsRequestBody mArgs;
    @c_2("type")
    private String mType;

    public PermissionRequestBody(boolean allowed,
                                 ArgsRequestBody args,
                                 String type) {
        mAllowed = allowed;
        mArgs = args;
        mType = type;
    }

    /**
     * Package-private shallow copy: the args reference is shared, not cloned. A null requestBody
     * throws NullPointerException.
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
