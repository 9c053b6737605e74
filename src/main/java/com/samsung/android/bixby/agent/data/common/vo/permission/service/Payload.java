package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import d.c.e.y.c_2;

/**
 * Pairs a type string with its Args. This mType is separate from the mType field inside Args.
 */
public class Payload {

    @c_2("type")
    private String mType;

    @c_2("args")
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
