/*
 * Checked exception that can be built with or without a detail message, which getMessage then
 * returns.
 */
package com.samsung.android.sdk.smp.internal.exception;

public class InvalidStateException extends Exception {
    public InvalidStateException() {
        super();
    }

    public InvalidStateException(String message) {
        super(message);
    }
}
