package com.samsung.android.phoebus.action.response;

import com.samsung.android.phoebus.action.response.params.FunctionResponseEvent;

import d.c.e.f_2;

public class FunctionCallResponse {

    @SuppressWarnings("FieldCanBeLocal")
    private FunctionResponseEvent FunctionResponseEvent;

    /**
     * Package-private, so only classes in this package, such as FunctionCallResponseBuilder, can
     * create instances.
     */
    FunctionCallResponse(FunctionResponseEvent responseEvent) {
        this.FunctionResponseEvent = responseEvent;
    }

    @SuppressWarnings("WeakerAccess")
    public FunctionResponseEvent getFunctionResponseEvent() {
        return FunctionResponseEvent;
    }

    // Serializes this response to JSON
    public String getResponseString() {
        return new f_2().u(this);
    }
}
