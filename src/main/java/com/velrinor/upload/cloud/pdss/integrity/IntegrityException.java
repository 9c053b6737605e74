package com.velrinor.upload.cloud.pdss.integrity;

/**
 * {@link Exception} that describes the errors seen when interacting with cloud for
 * data integrity check and sync operations.
 *
 */

public class IntegrityException extends Exception {
    /**
     * Thrown here when PlmInfo is unavailable; the session catches it internally.
     */
    public IntegrityException(String message) {
        super(message);
    }
}
