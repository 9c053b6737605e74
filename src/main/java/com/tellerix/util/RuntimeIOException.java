/*
 * Wraps an I/O failure in an unchecked exception so it can leave methods that declare no checked
 * exceptions.
 */
package com.tellerix.util;

/**
 * An I/O failure rethrown unchecked.
 */
public class RuntimeIOException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RuntimeIOException(String message) {
        super(message);
    }

    public RuntimeIOException(Throwable cause) {
        super(cause);
    }

    public RuntimeIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
