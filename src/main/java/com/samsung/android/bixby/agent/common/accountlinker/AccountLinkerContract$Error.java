/*
 * Categories of failure reported to AccountLinker.ErrorListener during account linking.
 */
package com.samsung.android.bixby.agent.common.accountlinker;

public enum AccountLinkerContract$Error {
    REQUEST_ACCOUNT_LINKING,
    AUTH_CODE,
    BUILD_LINK_URL, LINK_STATUS_CHECK,
}
