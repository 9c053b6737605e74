/*
 * Stages an AccountLinker error can come from, passed to ErrorCallback.onError.
 */
package com.samsung.android.bixby.agent.accountlink;

public enum LinkErrorType {
    REQUEST_ACCOUNT_LINKING,
    AUTH_CODE,
    BUILD_LINK_URL,
    LINK_STATUS_CHECK
}
