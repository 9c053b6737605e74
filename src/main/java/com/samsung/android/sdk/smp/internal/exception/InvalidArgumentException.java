/*
 * Checked exception that can be built with or without a detail message, which getMessage then
 * returns.
 */
package com.samsung.android.sdk.smp.internal.exception;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException() {
        super();
    }

    public InvalidArgumentException(String message) {
        super(message);
    }
}
