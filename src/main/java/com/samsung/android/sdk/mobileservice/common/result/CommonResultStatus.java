/*
 * Result status built from a numeric code, an optional message and an optional resolve message.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public class CommonResultStatus {

    public CommonResultStatus(int code) {
        this(code, null, null);
    }

    public CommonResultStatus(int code, String message, String resolveMessage){

    }
}
