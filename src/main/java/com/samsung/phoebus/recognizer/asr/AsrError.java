/*
 * Wraps a gRPC failure or a plain message as a speech recognition error. A StatusRuntimeException
 * cause supplies the status description as the message and its trailers as the source for the
 * error name; anything else falls back to the stored message or a fixed default.
 */
package com.samsung.phoebus.recognizer.asr;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.Metadata;

public class AsrError {
    private Metadata metadata;
    private Status status;
    private String message;
    private Throwable cause;

    /**
     * Delegates to the message constructor, so getMessage returns "unknown error" and getErrorName
     * returns null.
     */
    public AsrError() {
        this("unknown error");
    }

    /**
     * Returns null for null trailers or a null or empty key; otherwise reads the key as an ASCII
     * string header, which is also null when the trailer is absent.
     */
    private String getMetadataValue(Metadata trailers, String key) {
        if (trailers == null || key == null) {
            return null;
        }
        if (key.isEmpty()) {
            return null;
        }

        return trailers.get(Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER));
    }

    private void applyCause(Throwable cause) {
        this.cause = cause;
        // Only a StatusRuntimeException cause sets status and metadata. For any other Throwable, getMessage returns
        // the fixed default and getErrorName returns null.
        if (cause instanceof StatusRuntimeException) {
            StatusRuntimeException exception = (StatusRuntimeException) cause;
            this.status = exception.getStatus();
            this.metadata = exception.getTrailers();
        }
    }

    /**
     * A status, once set, takes precedence, and its description is returned even when it is null;
     * the stored message is used only without a status.
     */
    public String getMessage() {
        if (status != null) {
            return status.getDescription();
        }
        if (message != null) {
            return message;
        }
        return "unknown error";
    }

    /**
     * Reads the "error-name" trailer, so it can be non-null only for a StatusRuntimeException
     * cause that carried trailers.
     */
    public String getErrorName() {
        return getMetadataValue(metadata, "error-name");
    }

    public AsrError(String message) {
        this.message = message;
    }

    public AsrError(Throwable cause) {
        applyCause(cause);
    }
}
