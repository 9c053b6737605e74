/*
 * Checked exception carrying only a message; SmpManager throws it for null or empty arguments.
 */
package com.samsung.android.sdk.smp;

public class SmpException extends Exception {

    public SmpException(String message) {
        super(message);
    }
}
