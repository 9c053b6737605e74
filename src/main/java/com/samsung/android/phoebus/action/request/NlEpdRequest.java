/*
 * Holds the fields of one request as a mutable bean whose setters return the object itself, so a
 * caller can chain them and then call getRequestString to turn the whole request into JSON.
 */
package com.samsung.android.phoebus.action.request;

import com.samsung.android.phoebus.action.request.params.NlEpdParams;

import com.google.gson.Gson;

public class NlEpdRequest {
    private long call;
    private String cmd;
    private NlEpdParams parameters;
    private long requestID;
    private long requestTimeStamp;
    private String type;

    public long getCall() {
        return this.call;
    }

    public String getCmd() {
        return this.cmd;
    }

    public NlEpdParams getParameters() {
        return this.parameters;
    }

    public long getRequestID() {
        return this.requestID;
    }

    /**
     * A new Gson is made per call and serializes every field under its own name, such as
     * requestID; unset long fields appear as 0, while null strings and parameters are left out by
     * Gson's default settings.
     */
    public String getRequestString() {
        return new Gson().toJson(this);
    }

    public long getRequestTimeStamp() {
        return this.requestTimeStamp;
    }

    public String getType() {
        return this.type;
    }

    public NlEpdRequest setCall(long call) {
        this.call = call;
        return this;
    }

    public NlEpdRequest setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public NlEpdRequest setParameters(NlEpdParams nlEpdParams) {
        this.parameters = nlEpdParams;
        return this;
    }

    public NlEpdRequest setRequestID(long requestID) {
        this.requestID = requestID;
        return this;
    }

    public NlEpdRequest setRequestTimeStamp(long requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
        return this;
    }

    public NlEpdRequest setType(String type) {
        this.type = type;
        return this;
    }
}
