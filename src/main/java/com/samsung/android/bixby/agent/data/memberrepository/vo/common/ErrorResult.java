/*
 * Throwable that carries an error message together with a result code; the code stays null until
 * setResultCode is called.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.common;

public class ErrorResult extends Throwable {
    private String mResultCode;

    public ErrorResult(String errorMessage) {
        super(errorMessage);
    }

    public String getResultCode() {
        return mResultCode;
    }

    public void setResultCode(String mResultCode) {
        this.mResultCode = mResultCode;
    }
}
