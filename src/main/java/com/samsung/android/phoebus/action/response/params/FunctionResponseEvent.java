/*
 * Holds a call's failure, result JSON and service call id behind chained setters. Nothing here
 * stops a failure and a result JSON being set together.
 */
package com.samsung.android.phoebus.action.response.params;

public class FunctionResponseEvent {

    private Failure failure;
    private String  resultJson;
    private String  serviceCallId;

    public Failure getFailure() {
        return failure;
    }

    public String getResultJson() {
        return resultJson;
    }

    public String getServiceCallId() {
        return serviceCallId;
    }

    public FunctionResponseEvent setFailure(Failure failure) {
        this.failure = failure;
        return this;
    }

    public FunctionResponseEvent setResultJson(String resultJson) {
        this.resultJson = resultJson;
        return this;
    }

    public FunctionResponseEvent setServiceCallId(String serviceCallId) {
        this.serviceCallId = serviceCallId;
        return this;
    }
}
