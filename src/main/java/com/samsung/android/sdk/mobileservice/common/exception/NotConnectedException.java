/*
 * Checked exception signalling that the session is not connected.
 */
package com.samsung.android.sdk.mobileservice.common.exception;

/**
 * <b>SeMobileServiceSession</b> is not connected.
 *
 */
public class NotConnectedException extends Exception {
    public NotConnectedException(String msg) {
        super(msg);
    }
}
