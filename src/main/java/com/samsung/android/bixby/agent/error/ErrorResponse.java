package com.samsung.android.bixby.agent.error;

import f.a.s0;

/**
 * Every field read from the s0 source may be null.
 */
public class ErrorResponse {
    public final String errorId;

    public final String errorCode;

    private final String errorName;

    private final String errorDetails;

    private final String errorExtended;

    public ErrorResponse(s0 source) {
        errorId = source.f(s0.g_2.d(
                "error-id",
                s0.b
        ));
        errorCode = source.f(s0.g_2.d(
                "error-code",
                s0.b
        ));
        errorDetails = source.f(s0.g_2.d(
                "details",
                s0.b
        ));
        errorName = source.f(s0.g_2.d(
                "error-name",
                s0.b
        ));
        errorExtended = source.f(s0.g_2.d(
                "error-extended",
                s0.b
        ));
    }

    /**
     * Returns the literal "null" for a missing code, so callers never receive a null.
     */
    public String getErrorCode() {
        return errorCode == null ? "null" : errorCode;
    }

    public String getErrorName() {
        return errorName == null ? "null" : errorName;
    }

    /**
     * @return true if no error id, error code or error name is present
     */
    public boolean isNoError() {
        // details and error-extended are ignored here, so a response carrying only those still
        // counts as no error.
        return errorId == null && errorCode == null && errorName == null;
    }

    @Override
    public String toString() {
        // Missing fields print as "null" inside the brackets.
        String sb = "{ error-id [" + errorId + "]\n" +
                "error-code [" + errorCode + "]\n" +
                "error-name [" + errorName + "]\n" +
                "details [" + errorDetails + "]\n" +
                "error-extended [" + errorExtended + "] }";
        return sb;
    }
}
