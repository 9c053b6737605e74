/*
 * Carries the cause and message of a failed request to SxpResponseListener.onError. The cause is
 * sometimes one of the constants below and sometimes a raw response body or exception message, so
 * callers must not assume it matches a constant.
 */
package com.samsung.sxp;

public class SXPSdkResponseErrors {

    private String mMessage;
    private String mCause;

    public static final String NETWORK_NOT_AVAILABLE_ERROR = "NETWORK_NOT_AVAILABLE_ERROR";
    public static final String JSON_PARSING_ERROR = "JSON_PARSING_ERROR";
    public static final String HTTP_CONNECTION_ERROR = "HTTP_CONNECTION_ERROR";
    public static final String SA_CONFIGURATION_INCORRECT_ERROR = "SA_CONFIGURATION_INCORRECT_ERROR";
    public static final String NOT_FOUND_EXPERIMENT_FROM_DB_ERROR = "NOT_FOUND_EXPERIMENT_FROM_DB_ERROR";
    /**
     * The value drops the _ERROR suffix of the constant's name, so compare against the constant
     * itself, not a string built from its name.
     */
    public static final String EXPERIMENT_NOT_FOUND_ERROR = "EXPERIMENT_NOT_FOUND";
    public static final String EXPERIMENT_IN_DRAFT_STATE_ERROR = "EXPERIMENT_IN_DRAFT_STATE";
    public static final String BATCH_ASSIGNMENT_RESPONSE_NULL_ERROR = "BATCH_ASSIGNMENT_RESPONSE_NULL_ERROR";
    public static final String UNASSIGNED_EXPERIMENT_ERROR = "UNASSIGNED_EXPERIMENT_ERROR";
    public static final String SXP_INTERNAL_EXECUTOR_ERROR = "SXP_INTERNAL_EXECUTOR_ERROR";
    public static final String ERROR = "ERROR";
    public static final String NO_ERROR = "NO_ERROR";

    /**
     * Arguments run cause then message; the executor-failure path passes the same constant as
     * both.
     */
    public SXPSdkResponseErrors(final String pCause, final String pMessage) {
        this.mMessage = pMessage;
        this.mCause = pCause;
    }

    public String getCause() {
        return mCause;
    }

    public String getMessage() {
        return mMessage;
    }

}
