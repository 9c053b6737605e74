/*
 * Unchecked exception that only carries a caller-supplied message.
 */
package com.samsung.android.bixby.agent.exception;

public class NotSupportedException extends RuntimeException {

    public NotSupportedException(String message) {
        super(message);
    }
}
