/*
 * Builds a FunctionCallResponse from one FunctionResponseEvent that the builder creates once and
 * fills through chained setters.
 */
package com.samsung.android.phoebus.action.response;

import com.samsung.android.phoebus.action.response.params.Failure;
import com.samsung.android.phoebus.action.response.params.FunctionResponseEvent;

@SuppressWarnings("WeakerAccess")
public class FunctionCallResponseBuilder {

    private final FunctionResponseEvent mFunctionCallResponseEvent = new FunctionResponseEvent();

    /**
     * Hands over the builder's own event rather than a copy. Calling build twice yields responses
     * that share one event, and setters called after build change responses already built.
     */
    public FunctionCallResponse build() {
        return new FunctionCallResponse(mFunctionCallResponseEvent);
    }


    /**
     * Packs the code, sub-code and message into a new Failure; calling this again replaces the
     * earlier failure.
     */
    public FunctionCallResponseBuilder setFailure(long code, long subCode, String message) {
        mFunctionCallResponseEvent.setFailure(new Failure(code, subCode, message));
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public FunctionCallResponseBuilder setResultJson(String jsonString) {
        mFunctionCallResponseEvent.setResultJson(jsonString);
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public FunctionCallResponseBuilder setServiceCallId(String callId) {
        mFunctionCallResponseEvent.setServiceCallId(callId);
        return this;
    }

}
