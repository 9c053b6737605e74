/*
 * Checked exception that carries a server code and message in its own fields and exposes them
 * through getters.
 */
package com.samsung.android.sdk.smp.internal.exception;

public class ServerErrorException extends Exception {

    private String errorCode;
    private String errorMessage;

    /**
     * super() gets no message, so getMessage() returns null and the text is only available through
     * getErrorMessage.
     */
    public ServerErrorException(String code, String message) {
        super();
        this.errorCode = code;
        this.errorMessage = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
