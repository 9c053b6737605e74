package com.samsung.android.bixby.agent.common.samsungaccount.data;

/**
 * Turns an error code of the account service ("error_code" of a failed result bundle) into the
 * listener error type the tasks report. Codes without a type of their own take the fallback the
 * caller gives.
 */
public class SaError {
    /** The account service could not reach its server. */
    private static final String NETWORK_ERROR_CODE = "SAC_0301";
    private static final int TYPE_NETWORK = -1004;

    private final String code;
    private final int type;

    public SaError(String code, int defaultType) {
        this.code = code;
        this.type = NETWORK_ERROR_CODE.equalsIgnoreCase(code) ? TYPE_NETWORK : defaultType;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
