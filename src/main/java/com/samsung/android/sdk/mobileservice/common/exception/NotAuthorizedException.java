/*
 * Checked exception signalling that the account is not authorized.
 */
package com.samsung.android.sdk.mobileservice.common.exception;

/**
 * Account is not authorized.
 *
 */
public class NotAuthorizedException extends Exception {
    public NotAuthorizedException(String msg) {
        super(msg);
    }
}
