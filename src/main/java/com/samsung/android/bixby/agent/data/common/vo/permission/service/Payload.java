/*
 * Gson-mapped payload of a service permission: a type string plus a nested Args object holding
 * from, permissionCode and type.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("type")
    private String mType;

    @SerializedName("args")
    private Args mArgs;

    public Args getArgs() {
        return mArgs;
    }

    public void setArgs(Args args) {
        mArgs = args;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
