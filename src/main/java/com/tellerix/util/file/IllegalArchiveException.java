/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package com.tellerix.util.file;

public class IllegalArchiveException extends RuntimeException {

    public IllegalArchiveException(final String message) {
        super(message);
    }
}
