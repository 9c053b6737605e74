/*
 * Wraps one FunctionResponseEvent and turns the whole object into JSON with Gson; its
 * package-private constructor is reached through FunctionCallResponseBuilder.
 */
package com.samsung.android.phoebus.action.response;

import com.samsung.android.phoebus.action.response.params.FunctionResponseEvent;

import com.google.gson.Gson;

public class FunctionCallResponse {

    @SuppressWarnings("FieldCanBeLocal")
    private FunctionResponseEvent FunctionResponseEvent;

    FunctionCallResponse(FunctionResponseEvent responseEvent) {
        this.FunctionResponseEvent = responseEvent;
    }

    @SuppressWarnings("WeakerAccess")
    public FunctionResponseEvent getFunctionResponseEvent() {
        return FunctionResponseEvent;
    }

    // Serializes this response to JSON
    public String getResponseString() {
        return new Gson().toJson(this);
    }
}
