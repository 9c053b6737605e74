package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import d.c.e.y.c_2;

/**
 * Pairs a type string with Args. getArgs() returns null until setArgs is called.
 */
public class Payload  {

    @c_2("type")
    private String mType;

    @c_2("args")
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
