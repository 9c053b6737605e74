package com.samsung.android.phoebus.action.response.params;

/**
 * The failure of a function call: its code, sub code and message, fixed at construction.
 */
public class Failure {
    private long code;
    private long subCode;
    private String message;

    public Failure(long code, long subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public long getCode() {
        return this.code;
    }

    public long getSubCode() {
        return this.subCode;
    }

    public String getMessage() {
        return this.message;
    }
}
