/*
 * Carries a response's call and request numbers, timestamp, command, type, result and status code
 * and message. It is read-only through getters and offers no setters or constructor, so a new
 * instance holds 0 and null unless something fills its fields by reflection, such as a JSON
 * mapper.
 */
package com.samsung.android.phoebus.action.response;

import com.samsung.android.phoebus.action.response.params.NlEpdResult;

public class NlEpdResponse {

    private long        call;
    private String      cmd;
    private long        requestID;
    private long        requestTimeStamp;
    private String      type;
    private NlEpdResult result;
    private long        code;
    private String      message;


    public long getCall() {
        return call;
    }

    public String getCmd() {
        return cmd;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getRequestID() {
        return requestID;
    }

    public long getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public NlEpdResult getResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Puts the string fields in single quotes, so a null cmd prints as cmd='null'. The result
        // is printed through NlEpdResult.toString.
        return "NlEpdResponse{" +
                "call=" + call +
                ", cmd='" + cmd + '\'' +
                ", requestID=" + requestID +
                ", requestTimeStamp=" + requestTimeStamp +
                ", type='" + type + '\'' +
                ", result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
