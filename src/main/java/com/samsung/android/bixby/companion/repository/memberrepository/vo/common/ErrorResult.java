/*
 * Throwable that carries a message plus a result code; the constructor takes only the message, so
 * the code stays null until setResultCode is called.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.common;

public class ErrorResult extends Throwable {
    private String mResultCode;

    public ErrorResult(String message) {
        super(message);
    }

    public String getResultCode() {
        return mResultCode;
    }

    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }
}
