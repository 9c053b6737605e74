/*
 * Reads five ASCII headers from gRPC Metadata once, at construction, into final public fields; a
 * header that is absent leaves its field null. isInvalid, the two null-safe getters and toString
 * only read these fields, so the object never changes after it is built.
 */
package com.samsung.android.bixby.agent.grpc;

import io.grpc.Metadata;

public class CesErrorMetadata {
    public final String errorId;
    public final String errorCode;
    public final String errorDetail;
    public final String errorName;
    public final String errorExtended;

    public CesErrorMetadata(Metadata metadata) {
        this.errorId = metadata.get(Metadata.Key.of("error-id", Metadata.ASCII_STRING_MARSHALLER));
        this.errorCode = metadata.get(Metadata.Key.of("error-code", Metadata.ASCII_STRING_MARSHALLER));
        // The detail text comes from the header named "details", not from an "error-" prefixed
        // name like the other four.
        this.errorDetail = metadata.get(Metadata.Key.of("details", Metadata.ASCII_STRING_MARSHALLER));
        this.errorName = metadata.get(Metadata.Key.of("error-name", Metadata.ASCII_STRING_MARSHALLER));
        this.errorExtended = metadata.get(Metadata.Key.of("error-extended", Metadata.ASCII_STRING_MARSHALLER));
    }

    public boolean isInvalid() {
        // Only id, code and name decide validity, so metadata carrying just "details" or
        // "error-extended" still counts as invalid.
        return this.errorId == null && this.errorCode == null && this.errorName == null;
    }

    public String getErrorCode() {
        // Returns the four-letter text "null" instead of a null reference, so callers can log or
        // compare without a null check.
        return this.errorCode == null ? "null" : this.errorCode;
    }

    public String getErrorName() {
        return this.errorName == null ? "null" : this.errorName;
    }

    @Override
    public String toString() {
        // Missing headers print as null here too, through string concatenation.
        return "{ error-id [" + this.errorId + "]\n" +
                "error-code [" + this.errorCode + "]\n" +
                "error-name [" + this.errorName + "]\n" +
                "details [" + this.errorDetail + "]\n" +
                "error-extended [" + this.errorExtended + "] }";
    }
}
