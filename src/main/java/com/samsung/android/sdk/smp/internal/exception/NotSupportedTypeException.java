/*
 * Checked exception with no message or cause, so callers must catch or declare it.
 */
package com.samsung.android.sdk.smp.internal.exception;

public class NotSupportedTypeException extends Exception {
    public NotSupportedTypeException() {
        super();
    }
}
