/*
 * Holds the three text fields of a linking-check response, which
 * CheckLinkingResponseData$$TypeAdapter fills from the "boolean", "code" and "message" XML
 * elements. The getters return them unchanged, so null means the element was absent.
 */
package com.sybebex.app.signin.sasdk.response;

public class CheckLinkingResponseData {
    /**
     * Package-private so that the adapter in this package can assign the fields directly.
     */
    String mErrorCode;
    String mErrorMessage;
    String mResult;

    public String getErrorCode() {
        return this.mErrorCode;
    }

    public String getErrorMessage() {
        return this.mErrorMessage;
    }

    public String getResult() {
        return this.mResult;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Result : ");
        stringBuilder.append(this.mResult);
        stringBuilder.append(", Error Code : ");
        stringBuilder.append(this.mErrorCode);
        stringBuilder.append(", Error Message : ");
        stringBuilder.append(this.mErrorMessage);
        return stringBuilder.toString();
    }
}
