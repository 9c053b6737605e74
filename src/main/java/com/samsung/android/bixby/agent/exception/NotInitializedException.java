/*
 * Unchecked exception that only carries a caller-supplied message.
 */
package com.samsung.android.bixby.agent.exception;

public class NotInitializedException extends RuntimeException {
    public NotInitializedException(String message) {
        super(message);
    }
}
