/*
 * Gson-mapped payload of a ServicePermission, which pairs its own type string with a nested Args
 * object whose type field is separate from this one.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import com.google.gson.annotations.SerializedName;

public class Payload  {

    @SerializedName("type")
    private String mType;

    @SerializedName("args")
    private Args mArgs;

    public Args getArgs() {
        return mArgs;
    }

    public String getType() {
        return mType;
    }

    public void setArgs(Args args) {
        mArgs = args;
    }

    public void setType(String type) {
        mType = type;
    }
}
