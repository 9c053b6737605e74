/*
 * Carries the integer code reported by a failed account token request.
 */
package com.samsung.android.bixby.receiver.token;

public class TokenErrorException extends Exception {
    private final int errorCode;

    public TokenErrorException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
